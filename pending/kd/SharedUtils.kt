/*
 * Gathers shared helpers: context adjustment, URL rebuilding from a parsed URL object, per-thread
 * Bundle access, cursor column lookup, database calls run inside coroutines, lazily created
 * singleton executors, precondition checks, and composable screens for a rating dialog, a schedule
 * list and a pinnable item wrapper. The URL helpers work as a group: appendUrlTo builds on
 * getAuthority and getEncodedPath, and setEncodedPath replaces the segment list that
 * getEncodedPath reads. putBundleValue writes into the Bundle returned by currentBundle, and both
 * choose per-thread state by comparing the current thread with the one held in zd.a_2.a. The
 * executor getters each keep one instance in a static field behind double-checked locking. The
 * check functions throw with formatted messages, and two of them build those messages through
 * badPositionIndex.
 */
package kd
import E0.*
import D1.*
import y1.*
import x0.*
import m5.*
import Ba.*
import p1.*
import W0.*
import G0.*
import w1.*
import q1.*
import E1.*
import i4.*
import l4.*
import O0.*
import n4.*
import androidx.fragment.app.*
import L9.*

import A9.i0_2
import Ab.L0_2
import Ba.I_2
import Ba.f0_2
import C.x_2
import E0.X_2
import E0.k_2
import E1.C_2
import Eb.s0_2
import F.h_2
import F.i_2
import F.j
import H6.g
import L2.G_2
import L9.A_2
import L9.z_2
import O0.t_2
import Q0.o_2
import X0.T_2
import android.content.Context
import android.database.Cursor
import android.hardware.camera2.CameraCharacteristics
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import com.airbnb.mvrx.MavericksViewModel
import b2.e_2
import ca.l_2
import ca.n_2
import ca.v_2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.internal.zzad
import d1.f_2
import app.schedule.ui.w_2
import app.schedule.ui.y_2
import i4.r_2
import j0.V_2
import java.io.Serializable
import java.nio.BufferUnderflowException
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import l2.F_2
import m0.E_2
import m0.u_2
import m5.B_2
import n1.S_2
import n1.a0_2
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionState
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionViewModel
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionPreset
import org.json.JSONObject
import q1.N_2
import w1.p_2
import x0.r2_2
import y1.M_2
import ya.q_2
import z7.v0_2

@JvmField
var sharedInstance: f_2? = null

/**
 * Returns the application context, not the caller's, adjusted by two API-gated steps so it matches
 * the caller's context on the values those steps compare. When nothing differs, the plain
 * application context comes back, so callers may get the same object on every call.
 */
fun getAppLocalizedContext(context: Context): Context {
    var applicationContext = context.applicationContext
    val sdkInt = Build.VERSION.SDK_INT
    // Keep the caller's device id on the application context
    if (sdkInt >= 34) {
        // A new context is built only when the value read from the caller differs from the one
        // read from the application context; otherwise the application context is kept as it is.
        val deviceId = E.d_2.c(context)
        if (deviceId != E.d_2.c(applicationContext)) {
            applicationContext = E.d_2.a(applicationContext, deviceId)
        }
    }
    // Keep the caller's attribution tag on the application context
    if (sdkInt >= 30) {
        // The replacement context is built from applicationContext, which by now may already be
        // the result of the API 34 step above, so on newer devices both adjustments can be applied
        // together.
        val attributionTag = e_2.b(context)
        if (attributionTag != e_2.b(applicationContext)) {
            return e_2.a(applicationContext, attributionTag)
        }
    }
    return applicationContext
}

/**
 * Builds the authority part from url.e, url.f, url.a and the port in url.c. The password is only
 * written after a user and only when it is non-null, and "@" always closes the user part. For user
 * "bob", password "pw" and port 0 the result is "bob:pw@" followed by url.a, with no colon or
 * port.
 */
fun getAuthority(url: z_2): String {
    val result = StringBuilder()
    val userInfo = StringBuilder()
    val user = url.e
    val password = url.f
    if (user != null) {
        userInfo.append(user)
        if (password != null) {
            userInfo.append(':')
            userInfo.append(password)
        }
        userInfo.append("@")
    }
    result.append(userInfo.toString())
    result.append(url.a)
    // The field c holds the port number; the method c() is a separate member whose b is compared
    // against that port below.
    val port = url.c
    // The port is only written when it differs from the protocol's default
    if (port != 0 && port != url.c().b) {
        result.append(":")
        result.append(url.c.toString())
    }
    return result.toString()
}

/**
 * On the thread held in zd.a_2.a the Bundle comes straight from spec.a; on every other thread it
 * comes from the ThreadLocal in spec.b, so each thread only sees the Bundle installed for it.
 * putBundleValue calls this after its read-only check and so fails here, instead of writing
 * nowhere, when no Bundle is installed.
 */
fun currentBundle(spec: wd.c_2): Bundle {
    val bundle: Bundle? =
        if (zd.a_2.a == Thread.currentThread()) {
            spec.a
        } else {
            (spec.b.value as ThreadLocal<*>).get() as Bundle?
        }
    if (bundle == null) {
        throw IllegalStateException("Bundle property accessed outside with() function! Thread: " + Thread.currentThread())
    }
    return bundle
}

/**
 * Tries three lookups in order and returns the first non-negative index: the plain name, the name
 * in backticks, and on API 25 or lower a scan of all column names. When all fail it throws
 * IllegalArgumentException that lists the available columns, so a caller never receives -1.
 */
fun getColumnIndexOrThrow(
    c: Cursor,
    name: String,
): Int {
    var index = c.getColumnIndex(name)
    if (index < 0) {
        // inner quotes, outer backticks.
        index = c.getColumnIndex("`$name`")
        if (index < 0) {
            // Any negative value from getColumnIndex is normalised to -1 before the scan; the scan
            // is skipped entirely for an empty name.
            index = -1
            // Older platforms may report columns prefixed with their table name
            if (Build.VERSION.SDK_INT <= 25 && name.length != 0) {
                val columnNames = c.columnNames
                val dotSuffix = ".$name"
                val quotedSuffix = mb.a_2.u('`', ".", name)
                for ((position, columnName) in columnNames.withIndex()) {
                    // A column qualifies only if it is at least two characters longer than the
                    // name and passes one of the two q_2.b0 checks, the backtick one only when the
                    // column itself starts with a backtick. For the name "price" (5 characters) a
                    // column must be 7 or more long, so "t.price" can match while ".price" cannot;
                    // the first qualifying position wins.
                    if (columnName.length >= name.length + 2 &&
                        (q_2.b0(columnName, dotSuffix, false) ||
                            columnName[0] == '`' && q_2.b0(columnName, quotedSuffix, false))
                    ) {
                        index = position
                        break
                    }
                }
            }
        }
    }
    if (index >= 0) {
        return index
    }

    // If reading the column names for the message throws, the text "unknown" is used and the cause
    // is only logged, so the caller always sees the IllegalArgumentException below, never the
    // secondary failure.
    @Suppress("detekt:TooGenericExceptionCaught")
    val availableColumns =
        try {
            l_2.C0(63, c.columnNames)
        } catch (e: Exception) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
            "unknown"
        }
    throw IllegalArgumentException(
        mb.a_2.A("column '", name, "' does not exist. Available columns: ", availableColumns),
    )
}

/**
 * Turns the segment list in url.h into one string: an empty list gives "", a single empty segment
 * gives "/", a single non-empty segment is returned as it is, and two or more are passed with "/"
 * to n_2.f0. No leading slash is added here; appendUrlTo decides that for the general case.
 */
fun getEncodedPath(url: z_2): String {
    val segments = url.h
    if (segments.isEmpty()) {
        return ""
    }
    if (segments.size == 1) {
        if ((n_2.Z(segments) as CharSequence).length == 0) {
            return "/"
        }
        return n_2.Z(segments) as String
    }
    return n_2.f0(segments, "/", null, null, null, 62)
}

/**
 * Double-checked creation of one shared h_2 in the static h_2.c: the unlocked read serves every
 * call after the first, and the second null check under the class lock stops two threads that both
 * saw null from each creating an instance.
 */
fun getIoExecutor(): h_2 {
    if (h_2.c != null) {
        return h_2.c
    }
    synchronized(h_2::class.java) {
        if (h_2.c == null) {
            h_2.c = h_2()
        }
    }
    return h_2.c
}

/**
 * Same double-checked pattern as getIoExecutor, using i_2.c and the i_2 class as the lock.
 */
fun getHighPriorityExecutor(): i_2 {
    if (i_2.c != null) {
        return i_2.c
    }
    synchronized(i_2::class.java) {
        if (i_2.c == null) {
            i_2.c = i_2()
        }
    }
    return i_2.c
}

/**
 * Returns true only when the characteristics hold FLASH_INFO_AVAILABLE with the value true. A
 * BufferUnderflowException during the read is caught and turned into false, and a missing key
 * (null) is logged and also ends as false, so callers never see the exception or a null.
 */
fun hasFlashUnit(characteristics: d3.m_2): Boolean {
    val flashAvailable: Boolean? =
        try {
            (characteristics.b as w.i_2).a(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?
        } catch (e: BufferUnderflowException) {
            // The log call depends on whether the device-specific quirk is registered: a
            // registered quirk is logged with v0_2.m and no exception, an unregistered one with
            // v0_2.q and the caught exception attached. Both paths then fall through to false.
            if (y.a_2.a.b(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
                v0_2.m(
                    "FlashAvailability",
                    String.format(
                        "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                        Build.MANUFACTURER,
                        Build.MODEL,
                        Build.VERSION.SDK_INT,
                    ),
                )
            } else {
                v0_2.q(
                    "FlashAvailability",
                    String.format(
                        "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                        Build.MANUFACTURER,
                        Build.MODEL,
                        Build.VERSION.SDK_INT,
                    ),
                    e,
                )
            }
            false
        }
    // The catch block yields false, not null, so this message is only written when the key itself
    // is absent.
    if (flashAvailable == null) {
        v0_2.b0(
            "FlashAvailability",
            "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.",
        )
    }
    return flashAvailable ?: false
}

/**
 * Same double-checked pattern as the other executor getters, keeping in j.a_3 one F.f_2 built
 * around a Handler bound to the main Looper.
 */
fun getMainThreadExecutor(): F.f_2 {
    if (j.a_3 != null) {
        return j.a_3
    }
    synchronized(j::class.java) {
        if (j.a_3 == null) {
            j.a_3 = F.f_2(Handler(Looper.getMainLooper()))
        }
    }
    return j.a_3
}

/**
 * Does nothing unless a connection was created and no hint text is set on outAttrs.
 */
fun walkViewParents(
    connection: InputConnection?,
    outAttrs: EditorInfo,
    textView: TextView,
) {
    if (connection != null && outAttrs.hintText == null) {
        // Walks the parent chain without reading anything from it
        var current: ViewParent? = textView.parent
        // The loop stops at the first parent that is not a View, which includes null for a
        // detached view, so it always ends at the top of the hierarchy.
        while (current is View) {
            current = current.parent
        }
    }
}

/**
 * A scale of exactly 1f returns the same modifier object, so no new modifier is created; any other
 * value is applied equally on both axes through androidx.compose.ui.graphics.a_2.b.
 */
fun scaleModifier(
    modifier: o_2,
    scale: Float,
): o_2 {
    if (scale == 1f) return modifier

    return androidx.compose.ui.graphics.a_2.b(modifier, scale, scale, 0.0f, null, 131068)
}

/**
 * Whichever list is chosen replaces url.h outright rather than being merged, so the next
 * getEncodedPath or appendUrlTo call sees only the new segments. The value "/" is handled apart
 * from the general case, which hands the value and the '/' delimiter to ya.j.M0 before n_2.w0.
 */
fun setEncodedPath(url: z_2, value: String) {
    val segments: List<String> =
        if (ya.j.A0(value)) {
            v_2.a
        } else if (value == "/") {
            A_2.a
        } else {
            n_2.w0(ya.j.M0(value, charArrayOf('/')))
        }
    url.h = segments
}

/**
 * Only runs when drawable.a.b is non-null and its flag a is set. It adds up F_2.i for every View
 * ancestor, e.g. two ancestors giving 2f and 4f make 6f, stores the sum in drawable.a.l, and calls
 * drawable.m() only when the sum differs from the stored one, so a repeat call with an unchanged
 * hierarchy does no further work.
 */
fun updateParentOffset(view: View, drawable: g) {
    val overlay = drawable.a.b
    if (overlay != null && overlay.a) {
        var current: ViewParent? = view.parent
        var parentElevation = 0f
        while (current is View) {
            parentElevation += F_2.i(current)
            current = current.parent
        }
        val drawableState = drawable.a
        if (drawableState.l != parentElevation) {
            drawableState.l = parentElevation
            drawable.m()
        }
    }
}

/**
 * Visits the subtree of node using stack, taking the entry at stack.c - 1 each time. A child
 * counts only if N_2.v accepts it, its properties lack p_2.i, and its bounds have positive width
 * and height. A counted child with both a scroll action and a scroll range above 0 is passed to
 * block tagged depth + 1 and then recursed into; any other counted child has its own children
 * loaded through continue@outer at the same depth. So depth counts nested scrollable containers
 * rather than tree levels, and a child that fails a check is dropped together with its subtree.
 */
fun traverseSemanticsTree(
    node: w1.m_2,
    depth: Int,
    block: i0_2,
) {
    val stack = G0.d_2(arrayOfNulls<w1.m_2>(16))
    var children = node.g(false, false)
    outer@ while (true) {
        stack.d(stack.c, children)
        while (stack.l()) {
            val child = stack.o(stack.c - 1) as w1.m_2
            val isVisible = N_2.v(child)
            val config = child.d
            val properties = config.a
            if (isVisible && !properties.containsKey(p_2.i)) {
                val coordinator = child.c()
                if (coordinator == null) {
                    // A node that passed the visibility and property checks is required to have a
                    // coordinator; without one it reports through ra.a_2.f0 and throws
                    // NullPointerException rather than skipping the node.
                    ra.a_2.f0("Expected semantics node to have a coordinator.")
                    throw NullPointerException()
                }
                val bounds = C.d_2.E(a0_2.e(coordinator))
                // The first bound must be below the third and the second below the fourth; a rect
                // of 10, 0, 10, 50 has zero width, so the node and all of its children are
                // skipped.
                if (bounds.a < bounds.c && bounds.b < bounds.d) {
                    val scrollAction = config.a.get(w1.i_2.e) as pa.e_2<*, *, *>?
                    val scrollRange = properties.get(p_2.p) as w1.h_2?
                    // Only scrollable nodes are reported; their children are visited one level deeper
                    if (scrollAction != null && scrollRange != null &&
                        ((scrollRange.b as pa.a_2<*>).invoke() as Number).toFloat() > 0.0f
                    ) {
                        val childDepth = depth + 1
                        block.invoke(v1.h_2(child, childDepth, bounds, coordinator))
                        traverseSemanticsTree(child, childDepth, block)
                        // continue goes back to taking entries from the same stack, so the
                        // scrollable node's children are not loaded here; the recursive call above
                        // is what visits them.
                        continue
                    }
                    children = child.g(false, false)
                    continue@outer
                }
            }
        }
        return
    }
}

/**
 * Wraps the packed color with X0.a0_2 and pairs it with the width in a new e0.p_2 each call.
 */
fun solidBorder(width: Float, color: Long): e0.p_2 {
    return e0.p_2(width, X0.a0_2(color))
}

/**
 * Keeps one E_2 per key and pinnedItems across recompositions, writes the current index into it,
 * follows the enclosing pinnable parent read from S_2.a, and composes content with the item
 * provided under that local. A restart lambda capturing all arguments is stored at the end so the
 * function can recompose on its own.
 */
fun PinnableItem(
    key: Any?,
    index: Int,
    pinnedItems: m0.F_2,
    content: M0.c_2,
    composer: E0.l_2,
    changed: Int,
) {
    val composerImpl = composer as E0.p_2
    composerImpl.Y(-2079116560)
    // For each parameter whose bits in changed are all clear, the composer is asked about the
    // argument and one of two bits is set: 4 or 2 for key, 32 or 16 for index, 256 or 128 for
    // pinnedItems, 2048 or 1024 for content. If all four report unchanged, dirty is 2 | 16 | 128 |
    // 1024 = 1170, and 1170 and 0x493 (1171) is still 1170, which selects the skip path below.
    var dirty =
        if ((changed and 6) == 0) {
            (if (composerImpl.h(key)) 4 else 2) or changed
        } else {
            changed
        }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.d(index)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.h(pinnedItems)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.h(content)) 2048 else 1024
    }
    // On the skip path composerImpl.Q() is called and none of the state below is read or written;
    // the restart scope is still set after the if.
    if ((dirty and 0x493) == 1170 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        // The cached E_2 is rebuilt when key or pinnedItems change, or when the slot still holds
        // the empty marker k_2.a on first composition; a new index alone only updates the existing
        // item in place.
        val invalid = composerImpl.f(key) or composerImpl.f(pinnedItems)
        var cachedItem = composerImpl.L()
        val empty = k_2.a
        if (invalid || cachedItem == empty) {
            cachedItem = E_2(key, pinnedItems)
            composerImpl.g0(cachedItem)
        }
        val item = cachedItem as E_2
        val indexState = item.c
        val pinnedParentState = item.e
        val parentState = item.f
        indexState.i(index)
        val localPinnable = S_2.a
        val parentItem = composerImpl.k(localPinnable) as E_2?
        val snapshot = t_2.c()
        val readObserver = snapshot?.f()
        val previous = t_2.e(snapshot)
        try {
            if (parentItem != parentState.value as E_2?) {
                parentState.value = parentItem
                // Move the pin from the old parent to the new one while this item is pinned
                if (item.d.h() > 0) {
                    val pinnedParent = pinnedParentState.value as E_2?
                    pinnedParent?.b()
                    parentItem?.a()
                    pinnedParentState.value = parentItem
                }
            }
        } finally {
            t_2.h(snapshot, previous, readObserver)
        }
        val itemChanged = composerImpl.f(item)
        var disposeEffect = composerImpl.L()
        if (itemChanged || disposeEffect == empty) {
            // The u_2 effect is recreated only when the item instance changes, and E0.d_2.d is
            // keyed on that item.
            disposeEffect = u_2(item, 1)
            composerImpl.g0(disposeEffect)
        }
        E0.d_2.d(item, disposeEffect as pa.c_2<*, *>, composerImpl)
        // The last argument moves content's bits down into the position the callee reads and adds
        // 8: if content reported changed, 2048 shifted right by 6 is 32, masked with 0x70 stays
        // 32, giving 40 in all.
        E0.d_2.a(localPinnable.a(item), content, composerImpl, ((dirty shr 6) and 0x70) or 8)
    }
    // Runs after both the skipped and the composed path, so the restart lambda always reflects the
    // latest arguments.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = O1.m_2(key, index, pinnedItems, content, changed)
    }
}

/**
 * Returns early while showRatingDialog holds false. Otherwise it gets MainActivityPageViewModel
 * scoped to the hosting activity, remembers the selected rating (starting at -1), a feedback flag,
 * the feedback text and a country flag, and opens a dialog through r5.a_2.c whose content, Xb.i_2,
 * receives those states together with the model and the context.
 */
fun showRatingDialog(showRatingDialog: E0.d0_2<*>, composer: E0.l_2, changed: Int) {
    val structuralPolicy = X_2.f
    val composerImpl = composer as E0.p_2
    composerImpl.Y(683516748)
    // The body is only skipped when the low two bits of changed equal 2 and composerImpl.C()
    // allows skipping; any other value composes the dialog again.
    if ((changed and 3) == 2 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        // Even on the early return the restart lambda is set, with tag 0 here and 1 at the end, so
        // a later change of the state can bring this function back into composition.
        if (!(showRatingDialog.value as Boolean)) {
            val hiddenScope = composerImpl.t()
            if (hiddenScope != null) {
                hiddenScope.d = Yb.a_2(changed, 0, showRatingDialog)
                return
            }
            return
        }
        val localContext = LocalContext
        val context = composerImpl.k(localContext) as Context
        composerImpl.X(403151030)
        // Both lookups take the same LocalContext value through a7.b_2.P and throw
        // IllegalStateException when it returns null, so the dialog can only be shown inside the
        // kind of activity that call accepts.
        val activity = a7.b_2.P(composerImpl.k(localContext) as Context)
            ?: throw IllegalStateException("LocalContext is not a ComponentActivity!")
        composerImpl.X(512170640)
        val hostActivity = a7.b_2.P(composerImpl.k(localContext) as Context)
            ?: throw IllegalStateException("Composable is not hosted in a ComponentActivity!")
        val savedStateRegistry = activity.d_3.d as Va.j
        val viewModelClass = MainActivityPageViewModel::class
        val view = composerImpl.k(LocalView) as View
        // activity appears twice among the four keys; any key that composerImpl.f reports as
        // changed, or an empty slot, rebuilds the view-model context from the activity's intent
        // extras under "mavericks:arg".
        val keys = arrayOf<Any?>(activity, hostActivity, activity, savedStateRegistry)
        composerImpl.X(-568225417)
        var keysChanged = false
        for (position in 0 until 4) {
            keysChanged = keysChanged or composerImpl.f(keys[position])
        }
        var cachedContext = composerImpl.L()
        val empty = k_2.a
        if (keysChanged || cachedContext == empty) {
            val extras = hostActivity.intent.extras
            val arguments = extras?.get("mavericks:arg")
            val activityContext = m5.a_2(hostActivity, arguments, activity, savedStateRegistry)
            composerImpl.g0(activityContext)
            cachedContext = activityContext
        }
        composerImpl.p(false)
        val viewModelContext = cachedContext as B_2
        composerImpl.X(511388516)
        // A new view model is only requested when the class or the context changed; otherwise the
        // remembered instance is reused, so the same model survives every recomposition.
        val contextChanged = composerImpl.f(viewModelClass) or composerImpl.f(viewModelContext)
        val cachedViewModel = composerImpl.L()
        val viewModel =
            if (contextChanged || cachedViewModel == empty) {
                com.google.android.gms.internal.mlkit_common.a_2.v(
                    viewModelClass,
                    C.d_2.v(viewModelClass),
                    Ib.c_2::class.java,
                    viewModelContext,
                    composerImpl,
                )
            } else {
                cachedViewModel
            }
        composerImpl.p(false)
        val mavericksViewModel = viewModel as MavericksViewModel<*>
        composerImpl.p(false)
        composerImpl.p(false)
        val model = mavericksViewModel as MainActivityPageViewModel
        composerImpl.W(1669142187)
        var cachedRating = composerImpl.L()
        // These remembered states take no keys: each is created once when its slot is empty and
        // then kept for as long as this call stays in composition.
        if (cachedRating == empty) {
            cachedRating = E0.d_2.O(-1, structuralPolicy)
            composerImpl.g0(cachedRating)
        }
        val selectedRating = cachedRating as E0.d0_2<Any?>
        var cachedFeedbackVisible = mb.a_2.t(composerImpl, false, 1669143950)
        if (cachedFeedbackVisible == empty) {
            cachedFeedbackVisible = E0.d_2.O(false, structuralPolicy)
            composerImpl.g0(cachedFeedbackVisible)
        }
        val showFeedback = cachedFeedbackVisible as E0.d0_2<Any?>
        var cachedFeedbackText = mb.a_2.t(composerImpl, false, 1669145787)
        if (cachedFeedbackText == empty) {
            cachedFeedbackText = E0.d_2.O(C_2("", 0L, 6), structuralPolicy)
            composerImpl.g0(cachedFeedbackText)
        }
        val feedbackText = cachedFeedbackText as E0.d0_2<Any?>
        var cachedCountryCheck = mb.a_2.t(composerImpl, false, 1669148328)
        if (cachedCountryCheck == empty) {
            // The flag is computed only when its slot is first created, from the value of
            // AppSharedPrefs.DEVICE_COUNTRY_CODE at that moment; a country code that changes later
            // is not seen until the slot is recreated. For example "DE" gives true and "FR" gives
            // false.
            val countries = HashSet<String>()
            countries.add("US")
            countries.add("UK")
            countries.add("CA")
            countries.add("AU")
            countries.add("CA")
            countries.add("DE")
            cachedCountryCheck = E0.d_2.O(countries.contains(AppSharedPrefs.DEVICE_COUNTRY_CODE), structuralPolicy)
            composerImpl.g0(cachedCountryCheck)
        }
        val isSupportedCountry = cachedCountryCheck as E0.d0_2<Any?>
        composerImpl.p(false)
        val dialogProperties = P1.t_2(true, false, false)
        composerImpl.W(1669157361)
        var cachedDismiss = composerImpl.L()
        if (cachedDismiss == empty) {
            // Created once without keys, so it keeps the showRatingDialog state object that was
            // passed on first composition.
            cachedDismiss = Eb.B_2(showRatingDialog, 14)
            composerImpl.g0(cachedDismiss)
        }
        val onDismiss = cachedDismiss as pa.a_2<*>
        composerImpl.p(false)
        r5.a_2.c(
            onDismiss,
            dialogProperties,
            M0.h_2.b(
                214514339,
                Xb.i_2(isSupportedCountry, showFeedback, feedbackText, model, showRatingDialog, selectedRating, context),
                composerImpl,
            ),
            composerImpl,
            432,
            0,
        )
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = Yb.a_2(changed, 1, showRatingDialog)
    }
}

fun rectFromOffsetAndSize(offset: Long, size: Long): W0.d_2 {
    val left = W0.c_2.d(offset)
    val top = W0.c_2.e(offset)
    val right = W0.c_2.d(offset) + W0.f_2.d(size)
    val bottom = W0.c_2.e(offset) + W0.f_2.b(size)
    return W0.d_2(left, top, right, bottom)
}

/**
 * Returns early while isShowScheduleSession holds false. Otherwise it gets
 * ScheduleSessionViewModel, preferring a fragment scope over the activity, collects its state, and
 * remembers four values: a dialog flag, the selected preset, the schedule being edited, and a
 * settings flag. It then lays out an outer Box holding a Column with a header row, an add button
 * and a list, runs an error effect, and after the Box shows the schedule dialog and the settings
 * content.
 */
fun ScheduleSessionPage(isShowScheduleSession: E0.d0_2<*>, composer: E0.l_2, changed: Int) {
    val structuralPolicy = X_2.f
    val composerImpl = composer as E0.p_2
    composerImpl.Y(-1136502045)
    if ((changed and 3) == 2 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        if (!(isShowScheduleSession.value as Boolean)) {
            val hiddenScope = composerImpl.t()
            if (hiddenScope != null) {
                hiddenScope.d = Yb.a_2(changed, 4, isShowScheduleSession)
                return
            }
            return
        }
        // The lifecycle owner must also be a ViewModelStoreOwner and a SavedStateRegistryOwner; if
        // either cast fails an IllegalStateException is thrown before any state is created.
        val lifecycleOwner = mb.a_2.s(composerImpl, 512170640) as androidx.lifecycle.t_2
        val activity = a7.b_2.P(composerImpl.k(LocalContext) as Context)
            ?: throw IllegalStateException("Composable is not hosted in a ComponentActivity!")
        val storeOwner = lifecycleOwner as? androidx.lifecycle.a0_2
            ?: throw IllegalStateException("LifecycleOwner must be a ViewModelStoreOwner!")
        val registryOwner = lifecycleOwner as? l4.e_2
            ?: throw IllegalStateException("LifecycleOwner must be a SavedStateRegistryOwner!")
        val savedStateRegistry = registryOwner.g()
        val viewModelClass = ScheduleSessionViewModel::class
        val view = composerImpl.k(LocalView) as View
        val keys = arrayOf<Any?>(lifecycleOwner, activity, storeOwner, savedStateRegistry)
        composerImpl.X(-568225417)
        var keysChanged = false
        for (position in 0 until 4) {
            keysChanged = keysChanged or composerImpl.f(keys[position])
        }
        var cachedContext = composerImpl.L()
        val empty = k_2.a
        if (keysChanged || cachedContext == empty) {
            // The owner itself is used when it is a fragment of type b_2, none is used when it is
            // a c.l_2, and otherwise a7.b_2.R(view) decides. With a fragment, its arguments supply
            // "mavericks:arg" and the context is built through m5.f_2; without one, the activity's
            // intent extras are used with m5.a_2.
            val fragment: androidx.fragment.app.b_2? =
                if (lifecycleOwner is androidx.fragment.app.b_2) {
                    lifecycleOwner
                } else if (lifecycleOwner is c.l_2) {
                    null
                } else {
                    a7.b_2.R(view)
                }
            cachedContext =
                if (fragment != null) {
                    val fragmentArguments = fragment.g_2
                    val arguments = fragmentArguments?.get("mavericks:arg")
                    m5.f_2(activity, arguments, fragment)
                } else {
                    val extras = activity.intent.extras
                    val arguments = extras?.get("mavericks:arg")
                    m5.a_2(activity, arguments, storeOwner, savedStateRegistry)
                }
            composerImpl.g0(cachedContext)
        }
        composerImpl.p(false)
        val viewModelContext = cachedContext as B_2
        composerImpl.X(511388516)
        val contextChanged = composerImpl.f(viewModelClass) or composerImpl.f(viewModelContext)
        val cachedViewModel = composerImpl.L()
        val viewModel =
            if (contextChanged || cachedViewModel == empty) {
                com.google.android.gms.internal.mlkit_common.a_2.v(
                    viewModelClass,
                    C.d_2.v(viewModelClass),
                    ScheduleSessionState::class.java,
                    viewModelContext,
                    composerImpl,
                )
            } else {
                cachedViewModel
            }
        composerImpl.p(false)
        val mavericksViewModel = viewModel as MavericksViewModel<*>
        composerImpl.p(false)
        val model = mavericksViewModel as ScheduleSessionViewModel
        val state = a7.b_2.H(model, composerImpl)
        val context = composerImpl.k(LocalContext) as Context
        composerImpl.W(-300935580)
        var cachedDialogVisible = composerImpl.L()
        if (cachedDialogVisible == empty) {
            cachedDialogVisible = E0.d_2.O(false, structuralPolicy)
            composerImpl.g0(cachedDialogVisible)
        }
        val showScheduleDialog = cachedDialogVisible as E0.d0_2<Any?>
        var cachedPreset = mb.a_2.t(composerImpl, false, -300933605)
        if (cachedPreset == empty) {
            cachedPreset = E0.d_2.O(null, structuralPolicy)
            composerImpl.g0(cachedPreset)
        }
        val selectedPreset = cachedPreset as E0.d0_2<Any?>
        var cachedSchedule = mb.a_2.t(composerImpl, false, -300930630)
        if (cachedSchedule == empty) {
            cachedSchedule = E0.d_2.O(null, structuralPolicy)
            composerImpl.g0(cachedSchedule)
        }
        val editingSchedule = cachedSchedule as E0.d0_2<Any?>
        var cachedSettingsVisible = mb.a_2.t(composerImpl, false, -300927932)
        if (cachedSettingsVisible == empty) {
            cachedSettingsVisible = E0.d_2.O(false, structuralPolicy)
            composerImpl.g0(cachedSettingsVisible)
        }
        val showSettings = cachedSettingsVisible as E0.d0_2<Any?>
        composerImpl.p(false)
        // Without a premium subscription only one schedule may be created
        val isLimitReached =
            (state.value as ScheduleSessionState).schedules.size >= 1 && !AppSharedPrefs.PREMIUM_SUB_STATUS
        composerImpl.W(-300923001)
        var cachedStartEffect = composerImpl.L()
        if (cachedStartEffect == empty) {
            cachedStartEffect = Ac.c_2(2, null, 15)
            composerImpl.g0(cachedStartEffect)
        }
        val startEffect = cachedStartEffect as pa.e_2<*, *, *>
        composerImpl.p(false)
        E0.d_2.f(composerImpl, ba.z_2.a, startEffect)
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val background = androidx.compose.foundation.a_2.b(
            fillMaxSize,
            getThemeColor(composerImpl, bb.a_2.color_FBF8FF),
            T_2.a,
        )
        val topStart = Q0.b_2.a
        val boxPolicy = j0.o_2.e(topStart, false)
        // Each layout node below follows one sequence: composerImpl.a0(), then l(nodeConstructor)
        // when composerImpl.O is true or j0() otherwise, then the measure policy, locals, hash and
        // modifier setters. The hash setter only runs when composerImpl.O is true or the stored
        // slot differs from the hash. The nodes nest as outer Box, Column, header Box, Row; the
        // two p(true) calls after the settings icon close Row and header Box, and later ones close
        // the Column and the outer Box.
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxModifier = Q0.a_2.c(composerImpl, background)
        val nodeConstructor = p1.i_2.b
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.j0()
        }
        val setMeasurePolicy = p1.i_2.e
        E0.d_2.W(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = p1.i_2.d
        E0.d_2.W(composerImpl, boxLocals, setLocals)
        val setCompositeKeyHash = p1.i_2.f
        if (composerImpl.O || composerImpl.L() != boxHash) {
            W8.l_2.S(boxHash, composerImpl, boxHash, setCompositeKeyHash)
        }
        val setModifier = p1.i_2.c
        E0.d_2.W(composerImpl, boxModifier, setModifier)
        val columnPolicy = j0.s_2.a(j0.i_2.c, Q0.b_2.Y, composerImpl, 0)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = Q0.a_2.c(composerImpl, fillMaxSize)
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.j0()
        }
        E0.d_2.W(composerImpl, columnPolicy, setMeasurePolicy)
        E0.d_2.W(composerImpl, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != columnHash) {
            W8.l_2.S(columnHash, composerImpl, columnHash, setCompositeKeyHash)
        }
        E0.d_2.W(composerImpl, columnModifier, setModifier)
        // A fixed 30-unit spacer is placed above the header inside the Column.
        val topSpacing = Lc.a_2.b(30)
        val baseModifier = Q0.l_2.a
        j0.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.j(baseModifier, topSpacing))
        val headerPolicy = j0.o_2.e(topStart, false)
        val headerHash = composerImpl.P
        val headerLocals = composerImpl.m()
        val headerModifier = Q0.a_2.c(composerImpl, baseModifier)
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.j0()
        }
        E0.d_2.W(composerImpl, headerPolicy, setMeasurePolicy)
        E0.d_2.W(composerImpl, headerLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != headerHash) {
            W8.l_2.S(headerHash, composerImpl, headerHash, setCompositeKeyHash)
        }
        E0.d_2.W(composerImpl, headerModifier, setModifier)
        val rowModifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f),
            Lc.a_2.b(20),
            Lc.a_2.b(0),
        )
        val centerVertically = Q0.b_2.Q
        val rowPolicy = j0.T_2.a(j0.i_2.a, centerVertically, composerImpl, 48)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowNodeModifier = Q0.a_2.c(composerImpl, rowModifier)
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.j0()
        }
        E0.d_2.W(composerImpl, rowPolicy, setMeasurePolicy)
        E0.d_2.W(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != rowHash) {
            W8.l_2.S(rowHash, composerImpl, rowHash, setCompositeKeyHash)
        }
        E0.d_2.W(composerImpl, rowNodeModifier, setModifier)
        // The back icon's modifier captures isShowScheduleSession through Ab.o_2, the same state
        // that gates this whole function.
        ra.a_2.e(
            G_2.t(bb.b_2.ic_back, composerImpl, 0),
            null,
            Q0.a_2.a(
                androidx.compose.foundation.layout.c_2.j(baseModifier, Lc.a_2.b(24)),
                Ab.o_2(isShowScheduleSession, 7),
            ),
            null,
            null,
            0.0f,
            null,
            composerImpl,
            48,
            120,
        )
        j0.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.m(baseModifier, Lc.a_2.b(16)))
        val title = r5.a_2.M(composerImpl, bb.g.schedule_session)
        val baseStyle = Gc.f_2.d.e
        val titleWeight = D1.u_2.M
        val titleStyle = M_2.a(
            baseStyle,
            0L,
            D8.e_2.S(Lc.a_2.c(16), 4294967296L),
            titleWeight,
            null,
            0L,
            null,
            5,
            0L,
            null,
            16744441,
        )
        r2_2.b(
            title,
            com.google.android.gms.internal.mlkit_common.a_2.F(j0.rowScopeInstance, baseModifier, 1.0f),
            0L,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            composerImpl,
            0,
            0,
            65532,
        )
        x_2.A(8, baseModifier, composerImpl)
        // The settings icon is handed the showSettings state through Ab.o_2, the same object
        // passed to wa.x_2.l at the end.
        ra.a_2.e(
            G_2.t(bb.b_2.ic_settings_top, composerImpl, 0),
            null,
            Q0.a_2.a(
                androidx.compose.foundation.layout.c_2.j(baseModifier, Lc.a_2.b(43)),
                Ab.o_2(showSettings, 8),
            ),
            null,
            null,
            0.0f,
            null,
            composerImpl,
            48,
            120,
        )
        composerImpl.p(true)
        composerImpl.p(true)
        j0.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.e(baseModifier, Lc.a_2.b(20)))
        val buttonModifier = mb.a_2.o(
            25,
            androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f),
                    Lc.a_2.b(20),
                    0.0f,
                    2,
                ),
                Lc.a_2.b(50),
            ),
        )
        val buttonColors = x0.C_2.a(getThemeColor(composerImpl, bb.a_2.color_14213D), 0L, 0L, composerImpl, 0, 14)
        val buttonElevation = x0.C_2.b(Lc.a_2.b(0), 0.0f, 0.0f, 0.0f, composerImpl, 6, 30)
        composerImpl.W(-315017801)
        // The click handler is rebuilt when isLimitReached or context changes; it always captures
        // the same remembered showScheduleDialog state.
        val addClickChanged = composerImpl.g(isLimitReached) or composerImpl.h(context)
        var cachedAddClick = composerImpl.L()
        if (addClickChanged || cachedAddClick == empty) {
            cachedAddClick = w_2(isLimitReached, context, showScheduleDialog)
            composerImpl.g0(cachedAddClick)
        }
        val onAddClick = cachedAddClick as pa.a_2<*>
        composerImpl.p(false)
        x0.d0_2.c(
            onAddClick,
            buttonModifier,
            false,
            null,
            buttonElevation,
            null,
            null,
            buttonColors,
            null,
            M0.h_2.b(-1051797897, s0_2(3, isLimitReached), composerImpl),
            composerImpl,
            805306368,
            364,
        )
        j0.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.e(baseModifier, Lc.a_2.b(32)))
        val listModifier = androidx.compose.foundation.layout.a_2.m(
            com.google.android.gms.internal.mlkit_common.a_2.E(baseModifier),
            Lc.a_2.b(20),
            0.0f,
            2,
        )
        val listSpacing = j0.i_2.g(Lc.a_2.b(12))
        composerImpl.W(-314936386)
        // The list content is rebuilt when the collected state, the limit flag, the context or the
        // model changes; the three remembered states it also receives keep the same objects, so
        // they are not keys.
        val listChanged = composerImpl.f(state) or composerImpl.g(isLimitReached) or
            composerImpl.h(context) or composerImpl.f(model)
        var cachedListContent = composerImpl.L()
        if (listChanged || cachedListContent == empty) {
            cachedListContent = fc.x_2(
                state,
                isLimitReached,
                context,
                selectedPreset,
                showScheduleDialog,
                model,
                editingSchedule,
            )
            composerImpl.g0(cachedListContent)
        }
        val listContent = cachedListContent as pa.c_2<*, *>
        composerImpl.p(false)
        a.a_2.d(listModifier, null, null, listSpacing, null, null, false, listContent, composerImpl, 24576, 238)
        composerImpl.p(true)
        val errorMessage = (state.value as ScheduleSessionState).errorMessage
        composerImpl.W(811981692)
        // The effect is keyed on the error text itself, so each new non-null message starts it
        // again, while a null message leaves the group empty.
        if (errorMessage != null) {
            composerImpl.W(-314770976)
            val modelChanged = composerImpl.f(model)
            var cachedErrorEffect = composerImpl.L()
            if (modelChanged || cachedErrorEffect == empty) {
                cachedErrorEffect = Ab.Q_2(model, null, 12)
                composerImpl.g0(cachedErrorEffect)
            }
            val errorEffect = cachedErrorEffect as pa.e_2<*, *, *>
            composerImpl.p(false)
            E0.d_2.f(composerImpl, errorMessage, errorEffect)
        }
        composerImpl.p(false)
        composerImpl.p(true)
        composerImpl.W(-300590525)
        // The dialog is composed only while its flag is true. Dismiss is created once, while save
        // and delete are rebuilt when the model changes; the preset and schedule read from the
        // remembered states may each be null.
        if (showScheduleDialog.value as Boolean) {
            composerImpl.W(-300589096)
            var cachedDismiss = composerImpl.L()
            if (cachedDismiss == empty) {
                cachedDismiss = Jb.c_2(showScheduleDialog, selectedPreset, editingSchedule, 3)
                composerImpl.g0(cachedDismiss)
            }
            val onDismiss = cachedDismiss as pa.a_2<*>
            composerImpl.p(false)
            composerImpl.W(-300582492)
            val saveChanged = composerImpl.f(model)
            var cachedSave = composerImpl.L()
            if (saveChanged || cachedSave == empty) {
                cachedSave = y_2(model, editingSchedule, showScheduleDialog, selectedPreset)
                composerImpl.g0(cachedSave)
            }
            val onSave = cachedSave as pa.j
            composerImpl.p(false)
            val preset = selectedPreset.value as ScheduleSessionPreset?
            val schedule = editingSchedule.value as ScheduleSessionModel?
            composerImpl.W(-300551481)
            val deleteChanged = composerImpl.f(model)
            var cachedDelete = composerImpl.L()
            if (deleteChanged || cachedDelete == empty) {
                cachedDelete = Jb.b_2(model, showScheduleDialog, selectedPreset, editingSchedule, 3)
                composerImpl.g0(cachedDelete)
            }
            val onDelete = cachedDelete as pa.c_2<*, *>
            composerImpl.p(false)
            android.support.v4.media.session.b_2.f(onDismiss, onSave, preset, schedule, onDelete, composerImpl, 6)
        }
        composerImpl.p(false)
        // Called on every composition, whether or not the schedule dialog is showing.
        wa.x_2.l(showSettings, composerImpl, 6)
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = Yb.a_2(changed, 5, isShowScheduleSession)
    }
}

// setBooleanState is SharedUtils.setBooleanState in src/main/java/app/util2/SharedUtils.kt.

fun appendUrlTo(url: z_2, out: StringBuilder) {
    // Writes the value from url.c().a first, then chooses a shape by it: "about" gets ":" and
    // url.a; "file" gets "://", url.a and the encoded path; "mailto" gets ":", the optional user
    // and password part, then url.a. Any other value falls through to "://", the authority, the
    // path, the query and the fragment.
    out.append(url.c().a)
    when (url.c().a) {
        "about" -> {
            val host = url.a
            out.append(":")
            out.append(host)
            return
        }
        "file" -> {
            val host = url.a
            val encodedPath = getEncodedPath(url)
            out.append("://")
            out.append(host)
            // A '/' is put between the host and the path unless ya.j.N0 accepts the path with '/',
            // so the two never run together.
            if (!ya.j.N0(encodedPath, '/')) {
                out.append('/')
            }
            out.append(encodedPath)
            return
        }
        "mailto" -> {
            val userInfo = StringBuilder()
            val user = url.e
            val password = url.f
            if (user != null) {
                userInfo.append(user)
                if (password != null) {
                    userInfo.append(':')
                    userInfo.append(password)
                }
                userInfo.append("@")
            }
            val host = url.a
            out.append(":")
            out.append(userInfo.toString())
            out.append(host)
            return
        }
    }
    out.append("://")
    out.append(getAuthority(url))
    val encodedPath = getEncodedPath(url)
    val queryParameters = url.i
    val trailingQuery = url.b
    // The separator '/' is only written when ya.j.A0 rejects the path and q_2.l0 does not match it
    // against "/", so an empty path adds nothing after the authority.
    if (!ya.j.A0(encodedPath) && !q_2.l0(encodedPath, "/", false)) {
        out.append('/')
    }
    out.append(encodedPath)
    // trailingQuery lets "?" be written even when there are no parameters.
    if (!queryParameters.isEmpty() || trailingQuery) {
        out.append("?")
    }
    // Flatten every key to key/value pairs; a key without values becomes a single pair with a null value
    val pairs = ArrayList<Any?>()
    @Suppress("UNCHECKED_CAST")
    for (entry in queryParameters.a() as Iterable<Map.Entry<*, *>>) {
        val key = entry.key as String
        val values = entry.value as List<*>
        val keyPairs: List<*> =
            if (values.isEmpty()) {
                C.d_2.A(ba.j(key, null))
            } else {
                val valuePairs = ArrayList<Any?>(ca.p_2.N(values, 10))
                for (value in values) {
                    valuePairs.add(ba.j(key, value as String))
                }
                valuePairs
            }
        ca.t_2.P(pairs, keyPairs)
    }
    n_2.e0(pairs, out, "&", A9.d_2(23), 60)
    // An empty fragment writes no '#', so only a non-empty url.g gets one.
    if (url.g.length > 0) {
        out.append('#')
        out.append(url.g)
    }
}

/**
 * Rejects the write when the spec is read-only for this thread, then stores value under key with
 * the first Bundle setter whose type test matches, checked in the order below. The order matters:
 * String is tested before CharSequence and Binder before Parcelable, and a value that passes none
 * of the tests throws UnsupportedOperationException, except null.
 */
@Suppress("UNCHECKED_CAST")
fun putBundleValue(spec: wd.c_2, key: String, value: Any?) {
    val readOnly: Boolean =
        if (zd.a_2.a == Thread.currentThread()) {
            spec.c
        } else {
            // Off the thread held in zd.a_2.a the flag comes from the ThreadLocal in spec.d, and a
            // missing value counts as writable.
            val flag = (spec.d.value as ThreadLocal<*>).get() as Boolean?
            flag ?: false
        }
    if (readOnly) {
        throw IllegalStateException("The BundleSpec is in read only mode! If you're trying to mutate extras of an Activity, use putExtras instead of withExtras.")
    }
    val bundle = currentBundle(spec)
    if (value is String) {
        bundle.putString(key, value)
        return
    }
    if (value is IntArray) {
        bundle.putIntArray(key, value)
        return
    }
    if (value is ShortArray) {
        bundle.putShortArray(key, value)
        return
    }
    if (value is LongArray) {
        bundle.putLongArray(key, value)
        return
    }
    if (value is ByteArray) {
        bundle.putByteArray(key, value)
        return
    }
    if (value is FloatArray) {
        bundle.putFloatArray(key, value)
        return
    }
    if (value is DoubleArray) {
        bundle.putDoubleArray(key, value)
        return
    }
    if (value is BooleanArray) {
        bundle.putBooleanArray(key, value)
        return
    }
    if (value is CharArray) {
        bundle.putCharArray(key, value)
        return
    }
    if (value is CharSequence) {
        bundle.putCharSequence(key, value)
        return
    }
    if (value is Bundle) {
        bundle.putBundle(key, value)
        return
    }
    if (value is Array<*>) {
        // For an Array only CharSequence, String and Parcelable component types are accepted; an
        // Array<Int>, for example, throws UnsupportedOperationException.
        val componentType = value.javaClass.componentType!!
        if (CharSequence::class.java.isAssignableFrom(componentType)) {
            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
            return
        }
        if (String::class.java.isAssignableFrom(componentType)) {
            bundle.putStringArray(key, value as Array<String>)
            return
        }
        if (!Parcelable::class.java.isAssignableFrom(componentType)) {
            throw UnsupportedOperationException("Array type " + value.javaClass.canonicalName + " is not supported")
        }
        bundle.putParcelableArray(key, value as Array<Parcelable>)
        return
    }
    if (value is ArrayList<*>) {
        // The element type is taken from the first element
        val first = n_2.b0(value)
        if (first is CharSequence) {
            bundle.putCharSequenceArrayList(key, value as ArrayList<CharSequence?>)
            return
        }
        if (first is String) {
            bundle.putStringArrayList(key, value as ArrayList<String?>)
            return
        }
        if (first is Parcelable) {
            bundle.putParcelableArrayList(key, value as ArrayList<Parcelable?>)
            return
        }
        // A first element that is an Int or null falls through to putIntegerArrayList; any other
        // first element throws.
        if (first !is Int && first != null) {
            throw UnsupportedOperationException(
                "Type " + (n_2.Z(value) as Any).javaClass.canonicalName + " in ArrayList is not supported",
            )
        }
        bundle.putIntegerArrayList(key, value as ArrayList<Int?>)
        return
    }
    if (value is SparseArray<*>) {
        bundle.putSparseParcelableArray(key, value as SparseArray<out Parcelable>)
        return
    }
    if (value is Binder) {
        bundle.putBinder(key, value as IBinder)
        return
    }
    if (value is Parcelable) {
        bundle.putParcelable(key, value)
        return
    }
    if (value is Serializable) {
        bundle.putSerializable(key, value)
        return
    }
    // A null value is stored as a null String under the key instead of throwing.
    if (value != null) {
        throw UnsupportedOperationException("Type " + value.javaClass.canonicalName + " is not supported")
    }
    bundle.putString(key, null)
}

/**
 * If bit 1 of defaultsMask is set, owner is dropped even when one was given, and the callback is
 * registered with dispatcher.b, which is not tied to a lifecycle. Otherwise a non-null owner is
 * passed to dispatcher.a with the callback. For example, a mask of 1 with a valid owner still
 * takes the unbound path.
 */
fun addBackCallback(dispatcher: c.B_2, owner: P1.w_2?, onBack: pa.c_2<*, *>, defaultsMask: Int) {
    var lifecycleOwner = owner
    if ((defaultsMask and 1) != 0) {
        lifecycleOwner = null
    }
    val callback = L2.C_2(onBack)
    if (lifecycleOwner != null) {
        dispatcher.a(lifecycleOwner, callback)
        return
    }
    dispatcher.b(callback)
}

/**
 * Obtains FirebaseAuth at most once into Mc.e_2.b; if that throws, the error goes to a.a_2.s, the
 * field stays null and the next call tries again. When the signed-in user's email equals one fixed
 * address, an extra coroutine built from Ab.g is launched. Every call then sends one parameter,
 * "click", built from pageName, "_" and eventName, to the tracker from G_2.s() as JSON. This only
 * happens when the tracker exists and tracker.e() is false, and any exception is swallowed.
 */
fun logAnalyticsEvent(event: String, pageName: String, eventName: String) {
    if (Mc.e_2.b == null) {
        try {
            Mc.e_2.b = FirebaseAuth.getInstance(a7.g.d())
        } catch (e: Throwable) {
            a.a_2.s(e)
        }
    }
    val auth = Mc.e_2.b
    val user: FirebaseUser? = auth?.f
    // The current user is cast to zzad to read the email, so any other FirebaseUser implementation
    // would throw ClassCastException here, outside the try below.
    val email = if (user != null) (user as zzad).b.e else null
    if (email == "qa.tester@sample.example") {
        val task = Ab.g(event, pageName, eventName, null, 1)
        I_2.x(f0_2.a, Ga.m_2.a, null, task, 2)
    }
    val clickTag = x_2.o(pageName, "_", eventName)
    val pairs = arrayOf(ba.j("click", clickTag))
    val eventParams = HashMap<Any?, Any?>(ca.C_2.G(1))
    ca.B_2.P(eventParams, pairs)

    try {
        val tracker = G_2.s()
        if (tracker != null) {
            val properties = JSONObject(m8.g().f(eventParams))
            if (!tracker.e()) {
                tracker.i(event, properties, false)
            }
        }
    } catch (e: Exception) {
        Q7.f_2.l()
    }
}

/**
 * Builds the message for an out-of-range position and does not check range itself. A negative
 * index gives the "must not be negative" message whatever size is; otherwise a negative size
 * throws IllegalArgumentException; otherwise the index is reported as greater than size. For index
 * -1 and size -5 the first branch wins.
 */
fun badPositionIndex(index: Int, size: Int, desc: String): String {
    if (index < 0) {
        return G_2.q("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        throw IllegalArgumentException(mb.a_2.x("negative size: ", size))
    }
    return G_2.q("%s (%s) must not be greater than size (%s)", desc, index, size)
}

/**
 * The message is only built from template and value when the check fails, so a passing call does
 * no formatting.
 */
fun checkArgument(value: Long, template: String, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(G_2.q(template, value))
    }
}

/**
 * Valid indexes run from 0 to size - 1. For size 3, index 3 gives the "must be less than size"
 * message and index -1 the "must not be negative" one. With index 0 and size -1 an
 * IllegalArgumentException is thrown instead of IndexOutOfBoundsException.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message =
        if (index >= 0) {
            if (size < 0) {
                throw IllegalArgumentException(mb.a_2.x("negative size: ", size))
            }
            G_2.q("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            G_2.q("%s (%s) must not be negative", "index", index)
        }
    throw IndexOutOfBoundsException(message)
}

/**
 * Accepts the same range as checkElementIndex but builds its message through mb.a_2.y and has no
 * separate negative-size check.
 */
fun checkListElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(mb.a_2.y("index: ", index, size, ", size: "))
    }
}

fun checkNotNull(reference: Any?, message: String) {
    if (reference == null) {
        throw NullPointerException(message)
    }
}

/**
 * Unlike the element checks, index may equal size: for size 3, positions 0 through 3 pass.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
    }
}

fun checkListPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(mb.a_2.y("index: ", index, size, ", size: "))
    }
}

/**
 * Passes when 0 <= start <= end <= size. The message is chosen in order of priority: a bad start
 * first, then a bad end, and only when both are in range the end-before-start text. For start 2,
 * end 1 and size 5 the end-before-start message is used; for start -1, end 1 the start message
 * wins.
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        val message =
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    G_2.q("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    badPositionIndex(end, size, "end index")
                }
            } else {
                badPositionIndex(start, size, "start index")
            }
        throw IndexOutOfBoundsException(message)
    }
}

/**
 * Out-of-bounds ends throw IndexOutOfBoundsException before the ordering is checked, so fromIndex
 * -1 with toIndex -3 reports bounds; only in-range ends with fromIndex > toIndex, such as 3 and 2
 * with size 5, throw IllegalArgumentException.
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException(
            mb.a_2.E(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: ").append(size).toString(),
        )
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException(mb.a_2.y("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
    }
}

fun checkState(message: String, expression: Boolean) {
    if (!expression) {
        throw IllegalStateException(message)
    }
}

/**
 * Reads the Context from LocalContext through the composer, so it has to be called during
 * composition; the color resource is then resolved with u1.a_2.a.a and returned as a Long.
 */
fun getThemeColor(composer: E0.l_2, colorRes: Int): Long {
    val localContext = LocalContext
    val context = (composer as E0.p_2).k(localContext) as Context
    return u1.a_2.a.a(context, colorRes)
}

/**
 * Only a cornerFamily of 1 gives H6.d_2; 0 and any other value, such as 2 or -1, give H6.i_2, so
 * unknown values do not throw.
 */
fun createCornerTreatment(cornerFamily: Int): h1.c_2 {
    if (cornerFamily != 0) {
        if (cornerFamily != 1) {
            return H6.i_2()
        }
        return H6.d_2()
    }
    return H6.i_2()
}

/**
 * Wraps a block holding inTransaction, db, tableNames and callable in an Ea.j; building the flow
 * does not run callable, it is only stored in the i4.c_2 block.
 */
fun createFlow(db: r_2, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<*>): Ea.j {
    val block = i4.c_2(inTransaction, db, tableNames, callable, null)
    return Ea.j(block)
}

/**
 * Same double-checked pattern as the other executor getters, keeping one F.a_2(0) in F.a_2.b.
 */
fun getDirectExecutor(): F.a_2 {
    if (F.a_2.b != null) {
        return F.a_2.b
    }
    synchronized(F.a_2::class.java) {
        if (F.a_2.b == null) {
            F.a_2.b = F.a_2(0)
        }
    }
    return F.a_2.b
}

/**
 * When db.l() and db.g().D().z() are both true, callable runs at once on the calling thread.
 * Otherwise a cancellable continuation is prepared with s(), a job running callable through L0_2
 * is launched on the chosen dispatcher, and a C2.h_2 handler holding both signal and job is
 * attached with u(). Attaching after the launch means the handler always has a job to hold. r()
 * supplies the return value.
 */
fun executeCancellable(
    db: r_2,
    signal: CancellationSignal?,
    callable: Callable<*>,
    continuation: Continuation<Any?>,
): Any? {
    // Already inside a transaction on this thread: run directly
    if (db.l() && db.g().D().z()) {
        return callable.call()
    }
    // A transaction element in the coroutine context takes precedence, so the work runs on its
    // dispatcher a_3; only without one is G_2.k(db) used.
    val transactionElement = continuation.context.get(i4.w_2.c) as i4.w_2?
    val dispatcher = if (transactionElement != null) transactionElement.a_3 else G_2.k(db)
    val cancellable = Ba.n_2(1, app.ui.util.J_2.A(continuation))
    cancellable.s()
    val task = L0_2(callable, cancellable, null, 10)
    val job = I_2.x(f0_2.a, dispatcher, null, task, 2)
    cancellable.u(C2.h_2(26, signal, job))
    return cancellable.r()
}

/**
 * Shares the same-thread shortcut and dispatcher choice with executeCancellable, but falls back to
 * G_2.l(db) rather than G_2.k(db) and hands callable, wrapped in Ab.Q_2, to I_2.G together with
 * the caller's continuation, with no CancellationSignal and no separate job.
 */
fun execute(db: r_2, callable: Callable<*>, continuation: Continuation<Any?>): Any? {
    // Already inside a transaction on this thread: run directly
    if (db.l() && db.g().D().z()) {
        return callable.call()
    }
    val transactionElement = continuation.context.get(i4.w_2.c) as i4.w_2?
    return I_2.G(
        if (transactionElement != null) transactionElement.a_3 else G_2.l(db),
        Ab.Q_2(callable, null, 13),
        continuation,
    )
}
