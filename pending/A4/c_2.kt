/*
 * Runs one of many suspend lambda bodies in a single class, choosing the body by the integer kind
 * fixed at construction. The constructors store the kind and up to two captured values in c and d.
 * invoke then switches on the kind, casts c, d and the invoke argument to the types that branch
 * expects, and calls into them. Most branches return Unit. Kind 3 returns whatever its stored
 * block returns, and kind 12 returns a wrapped image result. Kinds 13 and 14 never return
 * normally.
 */
package A4
import E0.*
import x0.*
import i0.*
import Ba.*
import D4.*
import Da.*
import q1.*
import j1.*
import u4.*
import io.ktor.utils.io.*

import A9.s_2
import Ab.L0_2
import Ba.E0_2
import Ba.E_2
import Ba.I_2
import C2.m_2
import C2.t_2
import D0.r_2
import D0.x_2
import Da.u_2
import E0.d0_2
import E0.m0_2
import Ea.M_2
import J4.n_2
import S4.j
import S4.p_2
import Z7.q_2
import analytics.AnalyticsLogger
import android.net.Uri
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import d0.k_2
import g0.A_2
import g0.F_2
import g0.x0_2
import i8.J_2
import io.ktor.client.plugins.internal.SaveBodyAbandonedReadException
import io.ktor.utils.io.C_2
import io.ktor.utils.io.y_2
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.z_2
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionViewModel
import q1.r0_2
import schedule.ScheduleSessionReducer
import schedule.ScheduleSessionTask
import storage.ScheduleRepositoryTask
import x0.K0_2
import z5.o_2

/**
 * Bodies of several suspend blocks, chosen by [a_3]. [c] and [d] hold the values a body captures;
 * bodies that run on a receiver get it as the invoke argument.
 */
class c_2 : suspend (Any?) -> Any? {
    /**
     * Selects the branch in invoke; a value outside 0..28 falls through to the else branch.
     */
    val a_3: Int
    val c: Any?
    val d: Any?

    constructor(captured: Any?, value: Any?, kind: Int) {
        a_3 = kind
        c = captured
        d = value
    }

    /**
     * c stays null here, so any branch that casts c to a non-null type throws if it was built with
     * this constructor.
     */
    constructor(value: Any?, kind: Int) {
        a_3 = kind
        c = null
        d = value
    }

    /**
     * Always kind 3: the block goes in d and its argument in c, so invoke ignores its own argument
     * and calls the block with c.
     */
    constructor(block: suspend (Any?) -> Any?, argument: Any?) {
        a_3 = 3
        d = block
        c = argument
    }

    /**
     * The casts are unchecked until run time, so a kind paired with the wrong captured values
     * fails with ClassCastException at its first cast.
     */
    override suspend fun invoke(argument: Any?): Any? {
        when (a_3) {
            0 -> {
                val scope = argument as u_2
                val controller = d as d_2
                val listener = b_2(controller, scope)
                val tracker = controller.a
                // The first listener starts tracking; every new listener gets the current state.
                synchronized(tracker.c) {
                    if (tracker.d.add(listener)) {
                        if (tracker.d.size == 1) {
                            tracker.e = tracker.a()
                            u4.x_2.d().a(B4.i_2.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                            tracker.c()
                        }
                        listener.a(tracker.e)
                    }
                }
                // Runs only after registration, so the block handed to fa.e_2.m sees the listener
                // already in the set.
                fa.e_2.m(scope, a_2(0, d as d_2, listener))
                return Unit
            }
            1 -> {
                C.d_2.h(d as List<*>, argument as t_2)
                return Unit
            }
            2 -> {
                val actor = d as D4.i_2
                val remaining = actor.d as AtomicInteger
                // Throws IllegalStateException if the counter is not positive on entry.
                check(remaining.get() > 0)
                // Consume queued messages until the counter drops back to zero.
                do {
                    // Called at the start of every pass, before a message is taken.
                    I_2.k((actor.a as E_2).f())
                    val consume = actor.b as m_2
                    val messages = actor.c as Da.h_2
                    val message = messages.j()
                    consume.invoke(message)
                } while (remaining.decrementAndGet() != 0)
                return Unit
            }
            3 -> {
                // The result of the stored block is returned unchanged.
                return (d as suspend (Any?) -> Any?).invoke(c)
            }
            4 -> {
                val scope = argument as E_2
                val node = d as r_2
                M_2.k(node.Z.a, D0.f_2(1, node, scope))
                return Unit
            }
            5 -> {
                val animatable = (c as x_2).c as d0.d_2
                d0.d_2.b(animatable, 0.0f, d as k_2, null, 12)
                return Unit
            }
            6 -> {
                val writer = argument as C_2
                val body = (d as z_2).a!! as D9.a_2
                // When J() is false, the abandoned-read exception is passed to body.b.b, but the
                // bytes below are still written.
                if (!(body.b.c as E0_2).J()) {
                    (body.b.b as io.ktor.utils.io.k_2).b(SaveBodyAbandonedReadException())
                }
                val bytes = (body.a as Ba.u_2).o() as ByteArray
                // Writes the whole array from offset 0; an empty array writes nothing.
                y_2.n(writer.a, bytes, 0, bytes.size)
                return Unit
            }
            7 -> {
                (c as Ea.g).b(E0.K0_2(d as m0_2, 1))
                return Unit
            }
            8 -> {
                (d as M9.g).e((argument as C_2).a)
                return Unit
            }
            9 -> {
                (d as Fa.d_2).c(argument as u_2)
                return Unit
            }
            10 -> {
                (d as Fa.e_2).f(argument as Ea.h_2)
                return Unit
            }
            11 -> {
                (d as Ea.h_2).i(argument)
                return Unit
            }
            12 -> {
                val painter = d as n_2
                val request = argument as j
                val imageLoader = painter.r0.value as H4.g
                // Copies the incoming request, then attaches painter-bound values built with the
                // numbers 11 and 12.
                val builder = j.a(request)
                builder.d = u8.d_2(painter, 11)
                builder.b()
                val defined = request.y
                // y records what the request set itself, so only settings the request left unset
                // are filled in here.
                if (defined.a == null) {
                    builder.m = B.f_2(painter, 12)
                    builder.b()
                }
                if (defined.b == null) {
                    val contentScale = painter.m0
                    // Content scale n1.i_2.b or n1.i_2.d maps to FIT; every other scale maps to
                    // FILL.
                    builder.n = if (contentScale == n1.i_2.b || contentScale == n1.i_2.d) T4.g.FIT else T4.g.FILL
                }
                // Any precision other than EXACT is replaced by INEXACT.
                if (defined.c != T4.d_2.EXACT) {
                    builder.e = T4.d_2.INEXACT
                }
                val newRequest = builder.a()
                val loader = imageLoader as H4.j
                val result = I_2.i(s_2(newRequest, loader, null, 9)) as S4.k_2
                // p_2 wraps painter.j of its value. S4.f_2 passes null through when it has no
                // drawable. Any other result type throws NoWhenBranchMatchedException.
                return when (result) {
                    is p_2 -> J4.i_2(painter.j(result.a), result)
                    is S4.f_2 -> {
                        val drawable = result.a
                        J4.g(if (drawable != null) painter.j(drawable) else null, result)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            13 -> {
                M_2.k(Cc.d_2.b.a, D0.f_2(4, c as d0_2, d as d0_2))
                // Reached only if M_2.k returns, so this kind never completes with a value.
                throw KotlinNothingValueException()
            }
            14 -> {
                val pager = c as o_2
                // Move to the next page every five seconds, wrapping around at the end.
                I_2.j(5000L)
                while (true) {
                    // With 3 items and current page 2, (2 + 1) % 3 gives 0, wrapping to the first
                    // page. The list must be non-empty, since a size of 0 makes the modulo throw
                    // ArithmeticException.
                    val page = (pager.i() + 1) % (d as List<*>).size
                    pager.f(page)
                    I_2.j(5000L)
                }
            }
            15 -> {
                val scope = argument as E_2
                // Each frame, re-read the view's position on screen and call k() when it moved.
                while (I_2.t(scope)) {
                    val frameBlock = P1.c_2.c
                    // If the context carries an r0_2.a element, the loop throws here instead of
                    // waiting for a frame.
                    if (coroutineContext[r0_2.a] != null) {
                        throw ClassCastException()
                    }
                    E0.d_2.I(coroutineContext).r(frameBlock)
                    val popup = d as P1.z_2
                    val location = popup.B0
                    // B0 serves as the cache of the last position: its values are saved before
                    // getLocationOnScreen overwrites the same array in place. A move from (10,20)
                    // to (10,25) calls k().
                    val oldX = location[0]
                    val oldY = location[1]
                    popup.m0.getLocationOnScreen(location)
                    if (oldX != location[0] || oldY != location[1]) {
                        popup.k()
                    }
                }
                return Unit
            }
            16 -> {
                val pointerScope = argument as j1.C_2
                val gestures = d as Vc.i_2
                x0_2.d(pointerScope, Vc.c_2(gestures, 1), Vc.c_2(gestures, 2), 6)
                return Unit
            }
            17 -> {
                (c as d4.a_2).a.I(d as Uri)
                return Unit
            }
            18 -> {
                (c as i0.i_2).a(d as i0.f_2)
                return Unit
            }
            19 -> {
                (c as i0.i_2).a(d as i0.g)
                return Unit
            }
            20 -> {
                (d as e0.e_2).z0(argument as j1.C_2)
                return Unit
            }
            21 -> {
                r5.a_2.h(argument as j1.C_2, e0.g(d as e0.h_2, null, 0))
                return Unit
            }
            22 -> {
                val viewModel = c as ScheduleSessionViewModel
                try {
                    // Any Exception from the delete, the logging, the reload or the launch skips
                    // the remaining steps and goes to uiState through the reducer built with kind
                    // 2.
                    I_2.G(Ia.e_2.c, ScheduleRepositoryTask(d as String, null, 3))
                    AnalyticsLogger.logEvent("schedule_session", "ScheduleSessionViewModel", "schedule_deleted")
                    viewModel.reload()
                    I_2.x(viewModel.scope, null, null, ScheduleSessionTask(viewModel, null, 0), 3)
                } catch (e: Exception) {
                    viewModel.uiState.update(ScheduleSessionReducer(e, 2))
                }
                return Unit
            }
            23 -> {
                r5.a_2.h(argument as j1.C_2, e0.g(C0.k_2(d as f0.k_2, 24), null, 1))
                return Unit
            }
            24 -> {
                // d() runs only when the state holds a non-null value.
                if ((d as d0_2).value != null) {
                    (c as K0_2).d()
                }
                return Unit
            }
            25 -> {
                // Refresh the remaining-time text every second until it reads "0s".
                while (true) {
                    val remaining = D8.e_2.J(c as String)
                    (d as d0_2).value = remaining
                    // The loop ends only on an exact match with "0s"; any other text keeps it
                    // polling once per second.
                    if (remaining == "0s") {
                        return Unit
                    }
                    I_2.j(1000L)
                }
            }
            26 -> {
                val pointerScope = argument as j1.C_2
                // One fresh tracker per invocation is shared by the start, drag and release
                // callbacks, so they all work on the same tracker instance.
                val tracker = P.h_2()
                val state = d as F_2
                val onStart = H1.b_2(4, state, tracker)
                val onDrag = C2.h_2(22, tracker, state)
                val onStop = A_2(state, 0)
                val onCancel = A_2(state, 1)
                val onRelease = K1.a_2(5, tracker, state)
                I_2.i(P9.b_2(state, pointerScope, onStart, onDrag, onStop, onCancel, onRelease, null))
                return Unit
            }
            27 -> {
                // A new empty list is created on every invocation and passed on together with d.
                val interactions = ArrayList<Any?>()
                M_2.k((c as i0.i_2).a, D0.f_2(5, interactions, d as d0_2))
                return Unit
            }
            28 -> {
                try {
                    val context = (c as i8.z_2).a
                    // Index 0 of i8.w_2.a selects which store is opened for the context.
                    val dataStore = i8.z_2.f.a(context, i8.w_2.a[0]) as C2.e_2
                    dataStore.c(F2.c_2(L0_2(d as String, null, 11), null, 1))
                } catch (e: IOException) {
                    // Only IOException is caught and logged; any other exception propagates to the
                    // caller.
                    Log.w("FirebaseSessionsRepo", "Failed to update session Id: " + e)
                }
                return Unit
            }
            else -> {
                val messages = d as ArrayList<*>
                val client = c as q_2
                val subscribers = j8.c_2.a_3.b() as Map<*, *>
                // With no registered subscribers, nothing is sent and only a debug line is logged.
                if (subscribers.isEmpty()) {
                    Log.d("SessionLifecycleClient",
                            "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent.")
                } else if (subscribers.values.any { (it as w7.i_2).a.f() }) {
                    // Builds one message with q_2.b for each of the codes 2 and 1 from the same
                    // list, combines them through the ca helpers, and orders them with ca.n_2.o0
                    // using a J_2 instance.
                    val sorted = ca.n_2.o0(J_2(), ca.n_2.X(ca.o_2.J(arrayOf<Message?>(q_2.b(client, messages, 2), q_2.b(client, messages, 1))))) as List<Message>
                    for (message in sorted) {
                        // Without a messenger in client.b, the message goes straight to client.l.
                        // A RemoteException on send also routes it there, so every message that
                        // could not be sent reaches client.l.
                        if ((client.b as Messenger?) != null) {
                            try {
                                Log.d("SessionLifecycleClient",
                                        "Sending lifecycle " + message.what + " to service")
                                val messenger = client.b as Messenger?
                                messenger?.send(message)
                            } catch (e: RemoteException) {
                                Log.w("SessionLifecycleClient",
                                        "Unable to deliver message: " + message.what, e)
                                client.l(message)
                            }
                        } else {
                            client.l(message)
                        }
                    }
                    return Unit
                } else {
                    Log.d("SessionLifecycleClient",
                            "Data Collection is disabled for all subscribers. Skipping this Event")
                }
                return Unit
            }
        }
    }
}
