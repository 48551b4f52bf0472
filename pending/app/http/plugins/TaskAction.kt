/*
 * Gathers unrelated no-argument actions in one function object whose integer kind, fixed at
 * construction, picks the branch and the cast applied to target. Some branches return a value
 * derived from target, such as a channel, a trimmed list, a size, an iterator, a hash or an
 * integrity manager. Others change state and return Unit. RequestTransformer's kind 2 uses kind 1
 * to reopen a saved body as a channel.
 */
package app.http.plugins
import v4.*

import callback.Analytics
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.work.impl.WorkDatabase
import com.google.android.play.core.integrity.IntegrityManagerFactory
import concurrency.JobController
import descriptors.Descriptor
import hashing.DescriptorHashing
import integrity.IntegrityChecker
import io.ktor.utils.io.ByteReadChannel
import jobs.JobSchedulerProvider
import jobs.JobSchedulers
import lock.PatternLockState
import org.syretec.dorsanix.features.webview.LoadAllWebViewActivity
import saving.SavedBody
import scheduling.WorkEnqueuer
import timer.TimerModel
import v4.PendingWork
import v4.WorkRuntime
import v4.WorkSchedulers

/**
 * Runs one of several small actions on [target], chosen by [kind].
 */
class TaskAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as JobController).complete()
                return Unit
            }
            // Calls openChannel again on every invocation, so each read gets the channel returned
            // at that moment.
            1 -> return (target as SavedBody).openChannel()
            2 -> return target as ByteReadChannel
            3 -> {
                val mode = (target as MutableState<*>)
                // Logs the back-navigation event on every call, but hides the pattern lock only
                // when the state's value is 2.
                Analytics.logEvent("pattern_lock", "PatternLockScreen", "back_nav")
                if ((mode.value as Number).toInt() == 2) {
                    PatternLockState.visible.value = false
                }
                return Unit
            }
            4 -> {
                return (target as ArrayList<Any?>).let {
                    // Drops a blank first entry (when more follow) and a blank last entry
                    if (it.isEmpty()) {
                        emptyList<Any?>()
                    } else {
                        // Starts at 1 only when the first entry is empty and more follow; entries
                        // must be CharSequence or the cast throws.
                        val firstIndex = when ((it.first() as CharSequence).length == 0 && it.size > 1) {
                            true -> 1
                            else -> 0
                        }
                        // subList's end is exclusive, so lastIndex + 1 keeps the last entry and
                        // lastIndex drops it. For example, ["", "a", ""] gives ["a"], and [""]
                        // gives an empty list through this check.
                        val lastIndex = when ((it.last() as CharSequence).length == 0) {
                            true -> it.lastIndex
                            else -> (it.lastIndex + 1)
                        }
                        // Returns a view backed by the original list, not a copy.
                        it.subList(firstIndex, lastIndex)
                    }
                }
            }
            5 -> return (target as List<*>).size
            6 -> {
                val timeLeft = (target as TimerModel).timeLeft
                // Decrements by one only while the value is positive, so this branch stops at
                // zero.
                if ((timeLeft.value as Number).toInt() > 0) {
                    timeLeft.updateState(
                        null,
                        (timeLeft.value as Number).toInt() - 1
                    )
                }
                return Unit
            }
            // Creates a new integrity manager from the checker's context on each call.
            7 -> return IntegrityManagerFactory.create((target as IntegrityChecker).context)
            8 -> {
                return (target as Descriptor).let {
                    DescriptorHashing.hashOf(it, it.typeParameters)
                }
            }
            9 -> {
                return (target as Array<*>).iterator()
            }
            10 -> {
                WorkEnqueuer.enqueue(target as PendingWork)
                return Unit
            }
            11 -> {
                return (target as WorkRuntime).let {
                    val context = it.context
                    JobSchedulers.tag
                    // On API 34 and above, it first cancels everything through the provider's
                    // scheduler; the system scheduler's pending jobs are then cancelled one by one
                    // at any API level.
                    if (Build.VERSION.SDK_INT >= 34) {
                        val scheduler = JobSchedulerProvider.get(context)
                        scheduler.cancelAll()
                    }

                    val jobScheduler =
                        context.getSystemService("jobscheduler") as JobScheduler
                    val list = JobSchedulers.pendingJobs(context, jobScheduler)
                    // A null or empty list skips the cancel loop.
                    if (list != null && !list.isEmpty()) {
                        for (o in list) {
                            JobSchedulers.cancel(jobScheduler, (o as JobInfo).id)
                        }
                    }

                    // Runs the store's shared statement inside one transaction
                    val workManagerImpl: WorkDatabase = it.database
                    val workDatabase = workManagerImpl.w()
                    workDatabase.database.checkAccess()
                    // The statement is acquired before the transaction and released in the outer
                    // finally, so it returns to the store even when the update or the transaction
                    // throws.
                    val N = workDatabase.updateStatement.acquire()
                    try {
                        workDatabase.database.beginTransaction()
                        try {
                            N.executeUpdate()
                            workDatabase.database.setTransactionSuccessful()
                        } finally {
                            // endTransaction always runs; if the update threw before
                            // setTransactionSuccessful, the transaction is rolled back.
                            workDatabase.database.endTransaction()
                        }
                    } finally {
                        workDatabase.updateStatement.release(N)
                    }

                    // Scheduling happens only after cancellation and a committed update; an
                    // exception earlier skips it.
                    WorkSchedulers.schedule(
                        it.configuration,
                        workManagerImpl,
                        it.schedulers
                    )
                    return Unit
                }
            }
            // Returns target unchanged.
            12 -> return target
            else -> {
                (target as LoadAllWebViewActivity).finish()
                // Any kind not listed above finishes the activity held in target.
                return Unit
            }
        }
    }

}
