/*
 * Runs the two SessionTask modes that SessionTask itself rejects. `run` branches on `mode` and
 * casts `payload` to the type that branch needs, so a payload of the wrong type throws
 * ClassCastException. Any other mode throws IllegalArgumentException.
 */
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
 * The SessionTask modes that still wait (INSERT_ONE: SessionStateWriter exists nowhere;
 * SCHEDULE_PREMIUM_BADGE: material3 internals); the others live in SessionTask in src.
 */
internal class SessionTaskPendingKinds(
    private val mode: Mode,
    private val condition: Boolean,
    private val payload: Any,
) {
    /**
     * Has the same four names as SessionTask.Mode. SCHEDULE_SIGN_IN and SCHEDULE_DEEP_LINK reach
     * the else branch here.
     */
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
                // With no database handle the insert is skipped quietly. `payload` must be the
                // session String.
                val db = ScheduleSessionCreator.getDatabase() ?: return
                val session = payload as String

                // The writer gets the handle, `condition` and the session, and is run as one
                // transaction on the handle's database cast to AppDatabase_Impl.
                SharedUtils.executeInTransaction(
                    db.database as AppDatabase_Impl,
                    SessionStateWriter(db, condition, session),
                )
            }

            Mode.SCHEDULE_PREMIUM_BADGE -> {
                val scopeNode=payload as x0.s_2

                // `d0_2.r` is called only when `condition` differs from the stored Boolean, so an
                // equal value leaves everything unchanged.
                if (condition != (scopeNode.g.value as Boolean)) {
                    x0.d0_2.r(scopeNode, condition, scopeNode.k.h())
                }
            }

            else -> throw IllegalArgumentException("SessionTask mode $mode lives in SessionTask")
        }
    }
}
