/*
 * Runs one deferred action chosen by kind; the only handled kind, 1, moves a work item named by a
 * UUID into the foreground. Under the lock object processor.k it moves the entry for that id from
 * map g to map f, keeps the object stored in a_3 acquired, and starts a foreground service. It
 * then sends an ACTION_NOTIFY intent to WorkManager's SystemForegroundService carrying the
 * notification and the item's identity. Kind 1 returns null; any other kind returns Unit and does
 * nothing.
 */
package app.actions
import u4.*
import v4.*
import store.actionDispatcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import androidx.work.impl.foreground.SystemForegroundService
import app.billing.PremiumSource
import app.buddy.ui.SetupStatus
import app.common.AppInitializers
import app.focus.FocusScreens
import app.http.plugins.SuspendTask
import app.res.StringResources
import app.ui.screens.ActionLambda
import app.util2.SharedUtils
import blocker.util.BlockerUtils
import java.util.UUID
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.homePage.data.SwitchPageSwitchesPremiumStatus
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel

/**
 * The kinds of ActionThunk not in src (src has 0 and 2-8), moved here until they
 * compile: a no-argument action whose four
 * slots are cast per kind; unknown kinds do nothing and return Unit.
 */
class ActionThunkPendingKinds(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : Function0<Any?> {


         /**
          * Each slot must hold the type its kind casts it to; a wrong type throws
          * ClassCastException before any effect happens.
          */
         override fun invoke(): Any? {
            when (kind) {

                // Kind 6 is in src/main/java/app/actions/ActionThunk.kt.


                // Kind 8 (the custom URL's save) is in src/main/java/app/actions/ActionThunk.kt.

                1 -> {
                    val updater = first as E4.q_2
                    val uuid = second as UUID
                    val foregroundInfo = third as u4.o_2
                    val context = fourth as Context
                    // The UUID's string form is the key used for the lookup and for both maps
                    // below.
                    val workSpecId = uuid.toString()
                    val workSpec = updater.c.h(workSpecId)
                    // A missing entry, or one that reports finished, means the work has already
                    // ended, so the move to the foreground is refused with an exception.
                    if (workSpec == null || workSpec.b.isFinished()) {
                        throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    } else {
                        val processor = updater.b
                        synchronized(processor.k) {
                            u4.x_2.d().e(v4.d_2.l, "Moving WorkSpec (" + workSpecId + ") to the foreground")
                            // Removing from g before adding to f keeps the id in only one map. If
                            // the id is absent, nothing is moved and no service starts, but the
                            // notify intent below is still sent.
                            val delegate = processor.g.remove(workSpecId) as v4.C_2?
                            if (delegate != null) {
                                // a_3 is created and acquired only while it is null, so several
                                // moves share one acquisition.
                                if (processor.a_3 == null) {
                                    val wakeLock = E4.n_2.a(processor.b, "ProcessorForegroundLck")
                                    processor.a_3 = wakeLock
                                    wakeLock.acquire()
                                }
                                processor.f.put(workSpecId, delegate)
                                ContextCompat.startForegroundService(
                                    processor.b, C4.a_2.b(processor.b, FocusScreens.toBounds(delegate.a_3), foregroundInfo))
                            }
                        }
                        // The extras below identify the notification by foregroundInfo fields a, b
                        // and c, and the work item by id.a and id.b; the service reads them back
                        // by these key strings.
                        val id = FocusScreens.toBounds(workSpec)
                        val intent = Intent(context, SystemForegroundService::class.java)
                        intent.action = "ACTION_NOTIFY"
                        intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                        intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                        intent.putExtra("KEY_WORKSPEC_ID", id.a)
                        intent.putExtra("KEY_GENERATION", id.b)
                        context.startService(intent)
                        // Success returns null, unlike the Unit returned for unknown kinds.
                        return null
                    }
                }

            }
            return Unit
        }
}
