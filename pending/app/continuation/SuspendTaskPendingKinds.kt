package app.continuation
import E0.*
import x0.*
import i0.*
import Ba.*
import H9.*
import Da.*
import p1.*
import q1.*
import j1.*
import E1.*
import u4.*
import io.ktor.utils.io.*

import actions.ResponseReducer
import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import blocking.BlockCategory
import blocks.BitmapTask
import blocks.SuspendBlock
import clock.CurrentTime
import context.AppContext
import database.DatabaseProvider
import io.ktor.client.engine.ClientEngineClosedException
import java.util.Collections
import java.util.Objects
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeHistoryResponse
import reducers.StateReducer
import session.SessionFlag
import ui.UiUtils

/**
 * Suspend blocks grouped by [kind]; [first] and [second] hold the values each block captured.
 * Some blocks take their scope from the value passed to [invoke] instead of [first].
 * The kinds that compile (4 and 16) live in [SuspendTask]; the rest wait here on their names.
 */
class SuspendTaskPendingKinds(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Kinds that need only one captured value leave first null.
     */
    constructor(second: Any?, kind: Int) : this(null, second, kind)

    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val store = second as k8.j
                val preferences = store.a_3.e().first()
                // The map is copied into a new mutable instance before being written back.
                val map = Collections.unmodifiableMap((preferences as F2.b_2).a)
                k8.j.a(store, F2.b_2(map.toMutableMap(), true))
                Unit
            }
            1 -> {
                r5.a_2.h(first as j1.C_2, Ba.s0_2(second as n0.d_2, null, 1))
                Unit
            }
            3 -> {
                val node = first as o0.g
                if (node.Y) {
                    val target: o0.a_2? = if (!node.a_3.Y) {
                        null
                    } else {
                        (p1.f_2.j(node, o0.g.n0) as o0.a_2?) ?: o0.h_2(node)
                    }
                    if (target != null) {
                        target.i0(p1.f_2.s(node), second as e0.j)
                    }
                }
                Unit
            }
            4 -> SuspendTask(first, second, 4).invoke(input)
            5 -> {
                val scope = input as q1.s0_2
                val owner = second as q1.T_2
                // This never resumes and ends only through cancellation, which runs the handler
                // registered below.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val holder = owner.b
                    val state = holder.a
                    state.b()
                    holder.b.set(E1.J_2(holder, state))
                    continuation.invokeOnCancellation(m0.Q_2(5, scope, owner))
                }
            }
            6 -> {
                val recomposer = first as E0.u0_2
                val view = second as View
                try {
                    recomposer.r.first(A9.f_2(2, null, 1))
                } finally {
                    // Detach the composition context only if it is still this one.
                    if (q1.e1_2.b(view) == recomposer) {
                        view.setTag(androidx.compose.ui.R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                Unit
            }
            7 -> {
                (first as Ea.V_2).collect(Ea.v_2(second as q1.v0_2, 2))
            }
            8 -> {
                g0.x0_2.d(first as j1.C_2, null, r0.p_2(second as w0.G_2, 1))
                Unit
            }
            9 -> {
                val state = first as r0.V_2
                val interactions = second as i0.i_2
                val items = a0.y_2()
                interactions.a.collect(D0.f_2(8, items, state))
                Unit
            }
            10 -> {
                r5.a_2.h(input as j1.C_2, Ba.s0_2(second as s0.a_2, null, 2))
                Unit
            }
            11 -> {
                E0.d_2.I(coroutineContext).r(E0.Z_2(t0.a_2.b, 0))
                // With no flow to collect this returns without collecting anything.
                val flow = (first as t0.b_2).i() ?: return Unit
                (flow as Ea.M_2).collect(Ea.v_2(second as t0.n_2, 3))
            }
            12 -> {
                val handle = second as t0.g
                val previous = first as Job?
                if (previous != null) {
                    // Joining waits for the old loop's finally block, so its final i(0F) cannot
                    // run after this loop has started.
                    previous.cancel(null)
                    previous.join()
                }
                // Blink every 500 ms until cancelled, then leave it hidden.
                try {
                    while (true) {
                        handle.b.i(1.0F)
                        delay(500L)
                        handle.b.i(0.0F)
                        delay(500L)
                    }
                } finally {
                    handle.b.i(0.0F)
                }
            }
            13 -> {
                q1.A0.a(first as t0.o_2, second as Ab.l_2)
            }
            14 -> {
                val job = second as t5.b_2
                val scope = input as CoroutineScope
                try {
                    if (scope.isActive) {
                        val uri = job.c
                        val result: J0.n_2
                        if (uri != null) {
                            result = t5.g.c(
                                job.a_3, uri, job.e, job.f, job.g, job.H, job.L, job.M, job.Q, job.X,
                                job.Y, job.Z, job.m0
                            )
                        } else {
                            val bitmap = job.d
                            // With neither a URI nor a bitmap the job gets an empty result and no
                            // resize is started.
                            if (bitmap == null) {
                                t5.b_2.a(job, t5.a_2(null, null, null, 1))
                                return Unit
                            }
                            result = t5.g.e(bitmap, job.e, job.f, job.L, job.M, job.Q, job.Z, job.m0)
                        }
                        val resized = t5.g.u(result.c as Bitmap, job.X, job.Y, job.n0)
                        // The resized bitmap is handed off on the IO dispatcher in a child of this
                        // scope.
                        scope.launch(Dispatchers.IO, block = rb.c_2(job, resized, result, null, 1))
                    }
                    Unit
                } catch (e: Exception) {
                    t5.b_2.a(job, t5.a_2(null, null, e, 1))
                    Unit
                }
            }
            15 -> {
                val job = second as t5.d_2
                val context = job.a_3
                val uri = job.b
                val scope = input as CoroutineScope
                try {
                    // Checking isActive before and after the decode skips the work and the
                    // callback once the scope is cancelled.
                    if (!scope.isActive) {
                        return Unit
                    }
                    val decoded = t5.g.i(context, uri, job.c, job.d)
                    if (!scope.isActive) {
                        return Unit
                    }
                    val bitmap = decoded.c as Bitmap
                    // Missing or unreadable EXIF data leaves the image unrotated.
                    val exif: J2.g? = try {
                        context.contentResolver.openInputStream(uri)?.use { J2.g(it) }
                    } catch (e: Throwable) {
                        null
                    }
                    val orientation = if (exif != null) {
                        val value = exif.c(1, "Orientation")
                        // EXIF orientation 3 is 180 degrees, 6 is 90 and 8 is 270; 5 and 7 combine
                        // the 90-degree turn with a flip.
                        val degrees = when (value) {
                            3 -> 180
                            5, 6, 7 -> 90
                            8 -> 270
                            else -> 0
                        }
                        // Orientation 2 is a plain horizontal flip and 4 a plain vertical flip,
                        // each with 0 degrees.
                        val flipHorizontally = value == 2 || value == 5
                        val flipVertically = value == 4 || value == 7
                        t5.e_2(bitmap, degrees, flipHorizontally, flipVertically)
                    } else {
                        t5.e_2(bitmap, 0, false, false)
                    }
                    val result = t5.c_2(
                        uri, orientation.a, decoded.b, orientation.b, orientation.c, orientation.d, null
                    )
                    withContext(Dispatchers.Main, SuspendBlock(job, result, null, 7))
                    Unit
                } catch (e: Exception) {
                    val result = t5.c_2(uri, null, 0, 0, false, false, e)
                    // Failures reach the same callback on the main thread as successes, carrying
                    // the exception and no bitmap.
                    withContext(Dispatchers.Main, SuspendBlock(job, result, null, 7))
                    Unit
                }
            }
            16 -> SuspendTask(first, second, 16).invoke(input)
            17 -> {
                withContext(Dispatchers.IO, BitmapTask(first as Context, second as Bitmap, null, 19))
                // withContext suspends until the IO block returns, so the toast follows the save.
                UiUtils.showToast(
                    UiUtils.getString(R.string.qr_code_downloaded, "resources.getString(stringResId)")
                )
                Unit
            }
            18 -> {
                val state = first as v1.c_2
                val offset = state.e
                offset.b(0.0F - offset.b)
                state.c.a.value = false
                (second as Runnable).run()
                Unit
            }
            19 -> {
                (input as j1.C_2).v0(e0.g(second as pa.c_2<*, *>, null, 3))
                Unit
            }
            20 -> {
                coroutineScope(SuspendBlock(input as j1.C_2, second as r0.d0_2, null, 5))
                Unit
            }
            21 -> {
                g0.x0_2.d(input as j1.C_2, null, g0.w_2(2, second as pa.a_2<*>))
                Unit
            }
            22 -> {
                val data = first as x0.j1_2?
                if (data == null) {
                    return Unit
                }
                val duration = data.c
                val hasAction = data.b != null
                val accessibility = second as q1.f_2?
                val baseMillis = when (duration) {
                    x0.e1_2.Indefinite -> Long.MAX_VALUE
                    x0.e1_2.Long -> 10000L
                    x0.e1_2.Short -> 4000L
                }
                // Accessibility settings may ask for a longer timeout.
                var timeoutMillis = Long.MAX_VALUE
                if (accessibility != null) {
                    val manager = (accessibility as q1.g).a
                    // Indefinite gives Long.MAX_VALUE, which fails this check, so toInt() below
                    // never overflows and the timeout stays unlimited.
                    if (baseMillis < Int.MAX_VALUE) {
                        // Flag 7 adds one more bit to 3 when data.b carries an action, so the
                        // recommended timeout may come back longer.
                        val flags = if (hasAction) 7 else 3
                        if (Build.VERSION.SDK_INT >= 29) {
                            val recommended = q1.b0_2.a.a(manager, baseMillis.toInt(), flags)
                            if (recommended != Int.MAX_VALUE) {
                                timeoutMillis = recommended.toLong()
                            }
                        } else if (!hasAction || !manager.isTouchExplorationEnabled) {
                            timeoutMillis = baseMillis
                        }
                    } else {
                        timeoutMillis = baseMillis
                    }
                } else {
                    timeoutMillis = baseMillis
                }
                // With Long.MAX_VALUE this waits until cancellation, and the resume below never
                // runs.
                delay(timeoutMillis)
                val continuation = data.d
                // Checking isActive keeps the resume from running after data.d has already been
                // resumed or cancelled.
                if (continuation.isActive) {
                    continuation.resume(x0.q1_2.Dismissed)
                }
                Unit
            }
            23 -> {
                val engine = first as y9.b_2
                val job = (engine as y9.d_2).f()[Job]
                // A missing Job or an inactive one both count as a closed engine.
                if (job?.isActive != true) {
                    throw ClientEngineClosedException()
                }
                (engine as z9.b_2).a(second as H9.d_2)
            }
            24 -> {
                val viewModel = first as FocusSessionViewModel
                try {
                    viewModel.stateHolder.update(StateReducer(20))
                    val response = viewModel.repository
                        .getChallengeHistory(second as String) as FocusChallengeHistoryResponse
                    response.status
                    response.message
                    Q7.f_2.m()
                    Objects.toString(response.data?.data)
                    Q7.f_2.m()
                    viewModel.stateHolder.update(ResponseReducer(response, 26))
                    Unit
                } catch (e: Exception) {
                    Q7.f_2.s()
                    viewModel.stateHolder.update(StateReducer(21))
                    Unit
                }
            }
            25 -> {
                val viewModel = first as FocusSessionViewModel
                try {
                    val result = viewModel.purchaseManager.purchase(second as Activity) as Pair<*, *>?
                    Analytics.logEvent("focus_session", "FocusSessionPage", "purchase_success_10_dollar")
                    // A null result applies nothing and only calls r().
                    if (result != null) {
                        viewModel.applyPurchase(result.first as String, result.second as String)
                    } else {
                        Q7.f_2.r()
                    }
                } catch (e: Exception) {
                    Q7.f_2.s()
                }
                Unit
            }
            // Kinds 26 and 27 read second and first differently from the other branches.
            26 -> restoreFocusSession()
            27 -> reportNetworkTimeout()
            else -> {
                // Every kind not listed above, including negative values, lands here.
                val writer = input as io.ktor.utils.io.C_2
                (second as M9.g).e(writer.a)
                Unit
            }
        }
    }

    private suspend fun restoreFocusSession(): Any? {
        val viewModel = second as FocusSessionViewModel
        try {
            val startTime = AppSharedPrefs.FOCUS_SESSION_START_TIME
            val challengeId = AppSharedPrefs.FOCUS_SESSION_CHALLENGE_ID
            // A start time of 0 means no session is stored, so nothing is restored.
            if (startTime != 0L) {
                // When the flag is enabled the stored session is left as is and no timer is
                // started.
                if ((first as SessionFlag).enabled) {
                    Q7.f_2.m()
                    return Unit
                }
                val now = CurrentTime().millis
                // For example, a start at 1,000,000 ms ends at 8,200,000; at 5,000,000 ms the
                // timer starts with 3,200,000 ms left.
                val endTime = startTime + SESSION_DURATION_MS
                val remaining = endTime - now
                // A session already past its end is completed at once instead of starting a timer
                // with zero or negative time.
                if (remaining <= 0L) {
                    viewModel.completeSession(challengeId)
                    return Unit
                }
                viewModel.startSessionTimer(startTime, endTime, remaining, challengeId, SESSION_DURATION_MS)
            }
            return Unit
        } catch (e: Exception) {
            Q7.f_2.s()
            viewModel.clearSession()
            viewModel.stateHolder.update(StateReducer(16))
            return Unit
        }
    }

    private suspend fun reportNetworkTimeout(): Any? {
        val timeoutMillis = (first as z4.e_2).b
        // Cancellation during this delay throws out of it, so nothing is logged or sent.
        delay(timeoutMillis)
        u4.x_2.d().a(
            z4.i_2.a_3,
            "NetworkRequestConstraintController didn't receive neither  onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after $timeoutMillis ms"
        )
        (second as Da.t_2).h(z4.b_2(7))
        return Unit
    }

    private companion object {
        // A focus session lasts two hours.
        const val SESSION_DURATION_MS = 7200000L
    }
}
