/*
 * Runs one of twenty suspending jobs chosen by the integer kind, casting the untyped target to
 * whatever type that branch needs. The kind is fixed at construction, so an instance repeats the
 * same branch on every call, and a target of the wrong type fails with a ClassCastException at the
 * branch's cast. count is read only by kinds 11 and 18, and receiver only by kind 7. Most branches
 * return Unit, while kinds 1, 3, 7, 8, 9, 10, 12 and 15 return whatever their delegate call
 * yields.
 */
package app.coroutines
import E0.*
import Ba.*
import j1.*
import io.ktor.utils.io.*

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import events.EventObserver
import java.io.EOFException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.signInPage.SignInPageViewModel
import org.syretec.dorsanix.utils.workManager.PeriodicTaskWorker
import scheduler.TaskScheduler
import tasks.TaskAction

/** Runs one of several suspending tasks, chosen by [kind], against [target]. */
class TaskCoroutine(
    private val kind: Int,
    private val target: Any?,
    private val count: Int = 0,
) {
    /**
     * The opt-in covers resumeUndispatched and resumeUndispatchedWithException in kind 5, which
     * kotlinx.coroutines marks experimental.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(receiver: Any?): Any? {
        // A kind outside 0 to 19 is not rejected; it falls to the else branch, which casts target
        // to t0.g.
        return when (kind) {
            0 -> {
                (target as SuspendTask).run()
                Unit
            }

            1 -> {
                // Fallback frame clock: wait roughly one frame, then report the current time.
                delay(16L)
                // Generic types are erased at runtime, so this cast accepts any one-argument
                // function; a function expecting another parameter type fails only when it is
                // called.
                val onFrame = target as (Long) -> Any?
                onFrame(System.nanoTime())
            }

            2 -> {
                (target as Ea.m_2).b(Fa.r_2.a)
                Unit
            }

            3 -> {
                ConstraintTrackingWorker.e(target as ConstraintTrackingWorker)
            }

            4 -> {
                val painter = target as J4.n_2
                val requests = E0.d_2.X(C2.p_2(painter, 9))
                val latest = Fa.j(
                    A9.a_2(A4.c_2(painter, null, 12), null),
                    requests,
                    EmptyCoroutineContext,
                    -2,
                    BufferOverflow.SUSPEND
                )
                latest.b(J4.k_2(painter))
                Unit
            }

            5 -> {
                val waiter = target as Ja.a_2
                val continuation = waiter.g
                // Only computing the value is inside the try, so a failure resumes the
                // continuation with the exception and returns early, and the success resume below
                // never runs after it.
                val value = try {
                    // The value comes from c() when the field read through Ja.f_2.f holds a
                    // Ja.d_2, and from d() otherwise.
                    if (Ja.f_2.f.get(waiter) is Ja.d_2) waiter.c() else waiter.d()
                } catch (e: Throwable) {
                    // With a dispatcher in the context, the continuation resumes in the current
                    // call stack instead of being posted to that dispatcher; without one, plain
                    // resumeWith is used.
                    val dispatcher = continuation.context[CoroutineDispatcher]
                    if (dispatcher != null) {
                        with(continuation) { dispatcher.resumeUndispatchedWithException(e) }
                    } else {
                        continuation.resumeWith(Result.failure(e))
                    }
                    return Unit
                }
                val dispatcher = continuation.context[CoroutineDispatcher]
                if (dispatcher != null) {
                    with(continuation) { dispatcher.resumeUndispatched(value) }
                } else {
                    continuation.resumeWith(Result.success(value))
                }
                Unit
            }

            6 -> {
                (target as TaskAction).invoke()
                Unit
            }

            // Moved to jobs.SuspendTask kind 7, the name the HTTP error handler launches it by.
            7 -> jobs.SuspendTask(target, null, 7).invoke(receiver)

            // Moved to app.player.PlayerPositionPoll, the job VideoPlayerListener launches.
            8 -> app.player.PlayerPositionPoll(target as app.player.VideoPlayerListener).run()

            9 -> {
                val worker = target as PeriodicTaskWorker
                val params = worker.params
                try {
                    Q7.f_2.m(emptyArray<Any?>())
                    // A missing task_type counts as all_tasks. Any value other than focus_session
                    // or all_tasks skips runTasks but still reschedules and reports success.
                    val taskType = params.inputData.getString("task_type") ?: "all_tasks"
                    if (taskType == "focus_session") {
                        worker.runTasks()
                    } else if (taskType == "all_tasks") {
                        worker.runTasks()
                    }
                    // Rescheduling happens only when runTasks returns normally; an exception skips
                    // it and goes to the catch block.
                    TaskScheduler.reschedule()
                    Q7.f_2.m(emptyArray<Any?>())
                    ListenableWorker.Result.success()
                } catch (e: Exception) {
                    Q7.f_2.s(emptyArray<Any?>())
                    // WorkManager counts attempts from 0, so failures on attempts 0, 1 and 2 ask
                    // for a retry and a failure on attempt 3 gives up, for at most four runs.
                    if (params.runAttemptCount < 3) ListenableWorker.Result.retry() else ListenableWorker.Result.failure()
                }
            }

            10 -> {
                (target as io.ktor.utils.io.n_2).c(1)
            }

            11 -> {
                val channel = target as Y9.d_2
                val source = channel.b
                val buffer = channel.d
                // Read until the buffer holds the requested amount or the source is exhausted.
                var read = 0L
                // read starts at 0 so the first pass can run. Each pass resets it to -1 before
                // reading, so an EOFException leaves -1 and ends the loop. With count 0 the loop
                // never runs.
                while (W6.b_2.g0(buffer) < count && read >= 0L) {
                    read = -1L
                    try {
                        read = source.t(buffer, Long.MAX_VALUE)
                    } catch (e: EOFException) {
                    }
                }
                // The source is closed and channel.c replaced only when the last read ended at -1;
                // stopping because count was reached leaves the source open.
                if (read == -1L) {
                    source.close()
                    channel.e.Z()
                    channel.c = io.ktor.utils.io.z_2(null)
                }
                Unit
            }

            12 -> {
                (target as d4.a_2).a.G()
            }

            13 -> {
                val owner = target as e0.w_2
                val flow = owner.Z.a
                Ea.M_2.k(
                    flow,
                    Fa.i_2(
                        kotlin.jvm.internal.x_2(),
                        kotlin.jvm.internal.x_2(),
                        kotlin.jvm.internal.x_2(),
                        owner,
                        2
                    )
                )
                Unit
            }

            14 -> {
                r5.a_2.F(target as e0.D_2, null)
                Unit
            }

            15 -> {
                val owner = target as e0.X_2
                owner.v0?.j()
                // This loop has no exit condition, so the branch ends only when a call inside it
                // throws. q0 is read again on every pass.
                while (true) {
                    if (owner.q0 != null) {
                        E0.d_2.I(coroutineContext).r(E0.Z_2(e0.m_2.d, 0))
                        (owner.q0 as e0.j0_2?)?.d()
                    }
                    owner.v0?.j()
                }
            }

            16 -> {
                val observer = target as EventObserver
                observer.events.b(Ea.v_2(observer, 1))
                Unit
            }

            17 -> {
                val node = target as j1.C_2
                node.n0.invoke(node)
                Unit
            }

            18 -> {
                val state = target as l0.v_2
                val position = state.b
                // k.d() runs only when the position changes: with count 5, a current position of
                // (5, 0) skips it, while (4, 0) triggers it.
                if (position.b.h() != count || position.c.h() != 0) {
                    state.k.d()
                }
                // The position is written and e cleared on every call, whether or not it changed.
                position.a(count, 0)
                position.e = null
                state.h?.k()
                Unit
            }

            19 -> {
                (target as SignInPageViewModel).signIn("custom")
                Unit
            }

            else -> {
                Ba.I_2.i(Ab.L0_2(target as t0.g, null, 15))
                Unit
            }
        }
    }
}
