package app.session
import x0.*

import android.content.Intent
import androidx.compose.runtime.State
import app.auth.AuthStatus
import app.common.DataClassHelper
import app.context.AppContext
import app.res.StringResources
import app.util2.SharedUtils
import app.writers.SessionStateWriter
import kotlinx.coroutines.delay
import org.syretec.dorsanix.data.database.core.AppDatabase_Impl
import org.syretec.dorsanix.features.mainActivityPage.MainActivity
import org.syretec.dorsanix.features.signInPage.SignInPageViewModel

/**
 * Runs one of several unrelated jobs, and payload is cast to a different type for each mode. A
 * payload of the wrong type throws ClassCastException.
 */
internal class SessionTask(
    private val mode: Mode,
    private val condition: Boolean,
    private val payload: Any,
) {
    internal enum class Mode {
        INSERT_ONE,
        SCHEDULE_SIGN_IN,
        SCHEDULE_DEEP_LINK,
        SCHEDULE_PREMIUM_BADGE,
    }

    /** Runs the work selected by [mode]. */
    suspend fun run() {
        when (mode) {
            Mode.INSERT_ONE     -> {
                val db = ScheduleSessionCreator.getDatabase() ?: return
                // INSERT_ONE expects a String payload; condition is passed to the writer
                // unchanged.
                val session = payload as String

                SharedUtils.executeInTransaction(
                    db.database as AppDatabase_Impl,
                    SessionStateWriter(db, condition, session),
                )
            }

            // Moved to app.session.SessionSignInJobs in src.
            Mode.SCHEDULE_SIGN_IN -> SessionSignInJobs.scheduleSignIn(condition, payload as SignInPageViewModel)

            Mode.SCHEDULE_DEEP_LINK -> SessionSignInJobs.scheduleDeepLink(condition, payload as State<*>)

            Mode.SCHEDULE_PREMIUM_BADGE -> {
                val scopeNode=payload as x0.s_2

                // Calls r only when condition differs from the Boolean in g, so repeated runs with
                // the same value do nothing.
                if (condition != (scopeNode.g.value as Boolean)) {
                    x0.d0_2.r(scopeNode, condition, scopeNode.k.h())
                }
            }
        }
    }
}
