/*
 * Gathers unrelated static helpers in one companion object: Compose functions for a back handler,
 * a 3x3 pattern board, a horizontal pager, a long-sentence dialog, a rating prompt and a plain
 * layout node, plus scroll arithmetic, range and progression math, coroutine bridges and small
 * lookups. The Compose functions share one sequence: build a dirty mask from `changed` and
 * per-argument checks, either call Q() and skip the body or run it, and keep values across passes
 * by comparing L() with the sentinel k_2.a and handing new values to g0. Each one ends by giving
 * t()'s scope a lambda that holds the same arguments. The class itself is a base decoder. Its
 * element reads forward to the plain reads. A plain read that no subclass overrides fails with a
 * SerializationException.
 */
package app.focus
import E0.*
import D1.*
import y1.*
import x0.*
import Ba.*
import D4.*
import H9.*
import p1.*
import q1.*
import j1.*
import L1.*
import E1.*
import l4.*
import h4.*
import O0.*
import c.*

import Ba.l0_2
import Ba.w0_2
import C0.i_2
import D1.u_2
import E0.X_2
import E0.d0_2
import E0.k_2
import E0.l_2
import E0.p_2
import E0.y_2
import J4.x_2
import L2.G_2
import Q0.o_2
import Ua.S_2
import X0.H_2
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraDevice
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.LifecycleOwner
import app.actions.DispatchLambda
import app.actions.IndexOfAnyLambda
import app.actions.MultiActionLambda
import app.actions.ScreenTaskCoroutine
import app.actions.SuspendTask
import app.blocker.ui.DelayedToggle
import app.blocker.ui.GridPoint
import app.blocker.ui.PointerInputJob
import app.blocker.ui.TimelineCanvasDraw
import app.blocker.ui.isDiagonalNeighbor
import app.blocker.ui.isKnightMove
import app.blocker.ui.midpointIfDiagonal
import app.blocker.ui.midpointIfKnight
import app.buddy.BuddyType
import app.dialogs.DismissDialogAction
import app.longsentence.LongSentenceDialogContent
import app.longsentence.LongSentenceDialogRestart
import app.rating.RatingSingletons
import app.rating.RatingStarsContent
import app.ui.util.AppTypography
import app.util.Dimens
import app.ui.util.AppUiHelpers
import c.B_2
import c.C_2
import c.E_2
import c0.I_2
import ca.v_2
import ca.w_2
import d.g
import g0.N_2
import j0.O_2
import j0.T_2
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.ExecutionException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.SerializationException
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.strictPage.data.LongSentenceEnterTextWithIndexModel
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import q1.i0_2
import res.R
import x0.r2_2
import y1.M_2
import z7.v0_2

/**
 * Base decoder whose subclasses must supply the Short, Int, Long and Byte reads, plus onFailure
 * and onResult. Every other typed read either forwards to one of those or ends in decodeValue's
 * SerializationException unless a subclass overrides it.
 */
abstract class AbstractStreamDecoder : Ta.c_2, Ta.a_2 {

    companion object {

        /**
         * Connects onBack to a back callback while this call runs, with `enabled` forced to true
         * when bit 1 of `defaults` is set. The callback object is built once, its enabled state is
         * refreshed through a second remembered value, and x_2 receives the dispatcher, the
         * lifecycle owner and the callback in an effect that is rebuilt when any of the three
         * differs.
         */
        @JvmStatic
        fun backHandler(enabled: Boolean, onBack: pa.a_2<*>, composer: l_2, changed: Int, defaults: Int) {
            var enabledValue = enabled
            val composerImpl = composer as p_2
            composerImpl.Y(-361453782)
            val enabledDefault = defaults and 1
            // Example: with defaults 0, changed 0, g(enabled) false and f(onBack) false, the mask
            // is 2 or 16 = 18; if f(onBack) is true it becomes 2 or 32 = 34 instead.
            val dirty = (if (enabledDefault != 0) changed or 6
                else if ((changed and 6) == 0) (if (composerImpl.g(enabledValue)) 4 else 2) or changed
                else changed) or (if (composerImpl.f(onBack)) 32 else 16)
            // The mask 0x13 keeps bits 1, 2 and 16, so 18 means bit 16 and bit 2 are set and bit 1
            // is clear; 18 gives 18 and allows skipping when C() is true, while 34 gives 2 and
            // forces the body to run.
            if ((dirty and 0x13) == 18 && composerImpl.C()) {
                composerImpl.Q()
            } else {
                if (enabledDefault != 0) {
                    enabledValue = true
                }
                // The callback d.d_2 is built only on the first pass, from currentOnBack and that
                // pass's enabled value; later passes reuse the same object.
                val currentOnBack = E0.d_2.S(onBack, composerImpl)
                composerImpl.X(-971159753)
                var cachedCallback: Any? = composerImpl.L()
                val empty = k_2.a
                if (cachedCallback == empty) {
                    cachedCallback = d.d_2(currentOnBack, enabledValue)
                    composerImpl.g0(cachedCallback)
                }
                val backCallback = cachedCallback as d.d_2
                composerImpl.p(false)
                composerImpl.X(-971159481)
                // The value built by i_2 is recreated whenever the callback instance or `enabled`
                // differs from the last pass, then handed to E0.d_2.i so the current flag reaches
                // the same callback.
                val enabledChanged = composerImpl.f(backCallback) or composerImpl.g(enabledValue)
                var cachedEnable: Any? = composerImpl.L()
                if (enabledChanged || cachedEnable == empty) {
                    cachedEnable = i_2(backCallback, enabledValue)
                    composerImpl.g0(cachedEnable)
                }
                val enableEffect = cachedEnable as pa.a_2<*>
                composerImpl.p(false)
                E0.d_2.i(enableEffect, composerImpl)
                composerImpl.X(-2068013981)
                // The owner is looked up in three steps: the composition local g.a, then the
                // view-tree search through xa.i_2 starting from the current View, then the Context
                // chain below. Each later step runs only if the earlier ones gave null.
                var owner = composerImpl.k(g.a) as C_2?
                composerImpl.X(1680121597)
                if (owner == null) {
                    val view = composerImpl.k(AndroidCompositionLocals_androidKt.f) as View
                    owner = xa.i_2.Q(xa.i_2.T(xa.i_2.R(view, E_2.b), E_2.c_3)) as C_2?
                }
                composerImpl.p(false)
                if (owner == null) {
                    // Walk up the context wrappers until an owner is found
                    var context: Context? = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                    // ContextWrappers that are not C_2 are unwrapped through baseContext until one
                    // is C_2. Reaching a context that is not a ContextWrapper ends the walk with
                    // null.
                    while (true) {
                        if (context is ContextWrapper) {
                            if (context !is C_2) {
                                context = context.baseContext
                                continue
                            }
                        } else {
                            context = null
                        }
                        owner = context as C_2?
                        break
                    }
                }
                composerImpl.p(false)
                // With no owner from any of the three steps there is no dispatcher to attach to,
                // so the call fails here instead of silently ignoring back presses.
                if (owner == null) {
                    throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                }
                val dispatcher: B_2 = owner.a()
                val lifecycleOwner = composerImpl.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as LifecycleOwner
                composerImpl.X(-971159120)
                // The value from x_2 is keyed on dispatcher, lifecycle owner and callback; a new
                // lifecycle owner or dispatcher produces a new value, which E0.d_2.c receives with
                // the same two keys.
                val anyChanged = composerImpl.f(dispatcher) or composerImpl.f(lifecycleOwner) or composerImpl.f(backCallback)
                var cachedEffect: Any? = composerImpl.L()
                if (anyChanged || cachedEffect == empty) {
                    cachedEffect = x_2(dispatcher, lifecycleOwner, backCallback, 7)
                    composerImpl.g0(cachedEffect)
                }
                val disposableEffect = cachedEffect as pa.c_2<*, *>
                composerImpl.p(false)
                E0.d_2.c(lifecycleOwner, dispatcher, disposableEffect, composerImpl)
            }
            // t() may return null; when it does not, its d field gets a d.c_2 built from the
            // resolved enabled value and the original onBack, changed and defaults.
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = d.c_2(enabledValue, onBack, changed, defaults)
            }
        }

        /**
         * Draws a 3x3 dot board and tracks a drag across it. Eight remembered state holders
         * (active points, last connected point, touch point, dragging, show lines, clear job,
         * scale, canvas visibility) are shared by reference between the pointer handler
         * PointerInputJob and the draw lambda TimelineCanvasDraw, so changes made by the gesture
         * are what the drawing reads.
         */
        @JvmStatic
        fun showPatternBoard(onPatternComplete: pa.c_2<*, *>, composer: l_2, changed: Int) {
            val policy = X_2.f
            val composerImpl = composer as p_2
            composerImpl.Y(2031620836)
            // Only onPatternComplete is checked: h true adds 4, false adds 2. With changed 0 and
            // an unchanged callback the mask is 2, and 2 and 3 = 2 permits skipping.
            val dirty = changed or (if (composerImpl.h(onPatternComplete)) 4 else 2)
            if ((dirty and 3) == 2 && composerImpl.C()) {
                composerImpl.Q()
            } else {
                // These three sizes are passed to both the gesture handler and the draw lambda, so
                // hit testing and drawing use the same dot size of 12.
                val dotSize = 12f
                val lineThickness = 24f
                val spacing = 3f
                composerImpl.W(857019788)
                var cachedGrid: Any? = composerImpl.L()
                val empty = k_2.a
                if (cachedGrid == empty) {
                    // The grid is built once and never rebuilt: three rows of three GridPoint(row,
                    // col), so rows[1][2] is GridPoint(1, 2).
                    val rows = ArrayList<Any?>(3)
                    cachedGrid = rows
                    for (row in 0 until 3) {
                        val cells = ArrayList<Any?>(3)
                        for (col in 0 until 3) {
                            cells.add(GridPoint(row, col))
                        }
                        rows.add(cells)
                    }
                    composerImpl.g0(cachedGrid)
                }
                val grid = cachedGrid as List<*>
                // Each state holder after the grid is created once by E0.d_2.O with policy X_2.f.
                // Initial values: active points v_2.a, last connected point null, touch point
                // null, dragging false, show lines false.
                var cachedActive: Any? = mb.a_2.t(composerImpl, false, 857025603)
                if (cachedActive == empty) {
                    cachedActive = E0.d_2.O(v_2.a, policy)
                    composerImpl.g0(cachedActive)
                }
                val activePoints = cachedActive as d0_2
                var cachedLast: Any? = mb.a_2.t(composerImpl, false, 857028370)
                if (cachedLast == empty) {
                    cachedLast = E0.d_2.O(null, policy)
                    composerImpl.g0(cachedLast)
                }
                val lastConnectedPoint = cachedLast as d0_2
                var cachedTouch: Any? = mb.a_2.t(composerImpl, false, 857030642)
                if (cachedTouch == empty) {
                    cachedTouch = E0.d_2.O(null, policy)
                    composerImpl.g0(cachedTouch)
                }
                val currentTouchPoint = cachedTouch as d0_2
                var cachedDragging: Any? = mb.a_2.t(composerImpl, false, 857032810)
                if (cachedDragging == empty) {
                    cachedDragging = E0.d_2.O(false, policy)
                    composerImpl.g0(cachedDragging)
                }
                val dragging = cachedDragging as d0_2
                var cachedShowLines: Any? = mb.a_2.t(composerImpl, false, 857034858)
                if (cachedShowLines == empty) {
                    cachedShowLines = E0.d_2.O(false, policy)
                    composerImpl.g0(cachedShowLines)
                }
                val showLines = cachedShowLines as d0_2
                composerImpl.p(false)
                val cachedScope: Any? = composerImpl.L()
                // The coroutine scope is taken from the cached slot, or built through
                // mlkit_common.a_2.j on the first pass; its field a is what PointerInputJob uses.
                val scope = ((if (cachedScope == empty) com.google.android.gms.internal.mlkit_common.a_2.j(E0.d_2.A(composerImpl), composerImpl) else cachedScope) as y_2).a
                composerImpl.W(857039881)
                var cachedClearJob: Any? = composerImpl.L()
                if (cachedClearJob == empty) {
                    cachedClearJob = E0.d_2.O(w_2.a, policy)
                    composerImpl.g0(cachedClearJob)
                }
                val clearDelayJob = cachedClearJob as d0_2
                var cachedScale: Any? = mb.a_2.t(composerImpl, false, 857044419)
                if (cachedScale == empty) {
                    // The scale starts at 1.0f, and the canvas-visible flag below starts true;
                    // both are shared with the gesture and draw code.
                    cachedScale = d0.e_2.a(1.0f)
                    composerImpl.g0(cachedScale)
                }
                val scaleAnimation = cachedScale as d0.d_2
                var cachedShowCanvas: Any? = mb.a_2.t(composerImpl, false, 857047785)
                if (cachedShowCanvas == empty) {
                    cachedShowCanvas = E0.d_2.O(true, policy)
                    composerImpl.g0(cachedShowCanvas)
                }
                val showCanvas = cachedShowCanvas as d0_2
                composerImpl.p(false)
                // Three theme colors are resolved on every pass: white for lines, orange_premium
                // for connected dots and color_FF0000 for the starting dot; a change in any of
                // them rebuilds the draw lambda.
                val lineColor = AppUiHelpers.getThemeColor(composerImpl, R.color.white)
                val connectedDotColor = AppUiHelpers.getThemeColor(composerImpl, R.color.orange_premium)
                val startDotColor = AppUiHelpers.getThemeColor(composerImpl, R.color.color_FF0000)
                val canvasVisible = showCanvas.value as Boolean
                composerImpl.W(857056726)
                var cachedToggle: Any? = composerImpl.L()
                if (cachedToggle == empty) {
                    cachedToggle = DelayedToggle(showCanvas, null, 0)
                    composerImpl.g0(cachedToggle)
                }
                val toggleEffect = cachedToggle as pa.e_2<*, *, *>
                composerImpl.p(false)
                // The DelayedToggle is created once with the showCanvas holder, and E0.d_2.f
                // receives the current canvasVisible value as its key together with it.
                E0.d_2.f(composerImpl, canvasVisible, toggleEffect)
                val paddedModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c, 16f)
                composerImpl.W(857197470)
                // (dirty and 0xe) == 4 is true only when h(onPatternComplete) added 4. For
                // example, a new callback gives 4 and rebuilds the handler, while 2 keeps the
                // cached one unless scope or scale differs.
                val gestureChanged = ((dirty and 0xe) == 4) or composerImpl.h(scope) or composerImpl.h(scaleAnimation)
                var cachedGesture: Any? = composerImpl.L()
                if (gestureChanged || cachedGesture == empty) {
                    val gesture = PointerInputJob(showLines, dragging, lastConnectedPoint, currentTouchPoint, clearDelayJob, dotSize,
                        activePoints, onPatternComplete, scope, showCanvas, scaleAnimation, null)
                    composerImpl.g0(gesture)
                    cachedGesture = gesture
                }
                val gestureHandler = cachedGesture as pa.e_2<*, *, *>
                composerImpl.p(false)
                // The pointer handler is attached to a 16-unit padded base modifier, using
                // ba.z_2.a as its key.
                val pointerModifier = j1.x_2.a(paddedModifier, ba.z_2.a, gestureHandler)
                composerImpl.W(857546739)
                // The draw lambda is rebuilt when the grid, any of the three colors or the scale
                // holder differs. Changes inside the state holders do not rebuild it, because it
                // holds the holders themselves.
                val drawChanged = composerImpl.h(grid) or composerImpl.e(connectedDotColor) or composerImpl.e(startDotColor) or
                    composerImpl.h(scaleAnimation) or composerImpl.e(lineColor)
                var cachedDraw: Any? = composerImpl.L()
                if (drawChanged || cachedDraw == empty) {
                    val draw = TimelineCanvasDraw(grid, connectedDotColor, startDotColor, spacing, scaleAnimation, clearDelayJob,
                        activePoints, showCanvas, dragging, lastConnectedPoint, lineColor, lineThickness, dotSize)
                    composerImpl.g0(draw)
                    cachedDraw = draw
                }
                val onDraw = cachedDraw as pa.c_2<*, *>
                composerImpl.p(false)
                // G_2.a receives the gesture-equipped modifier and the draw lambda, so drawing and
                // touch handling happen on the same area.
                G_2.a(0, composerImpl, pointerModifier, onDraw)
            }
            val restartScope = composerImpl.t()
            if (restartScope != null) {
                // The restart lambda carries onPatternComplete and the original changed value,
                // with the constant 7.
                restartScope.d = MultiActionLambda(onPatternComplete, changed, 7)
            }
        }

        @JvmStatic
        fun isDiagonalMove(from: GridPoint, to: GridPoint): Boolean = from.isDiagonalNeighbor(to)

        @JvmStatic
        fun isKnightMove(from: GridPoint, to: GridPoint): Boolean = from.isKnightMove(to)

        // showSelectedApps: moved to src app/focus/FocusUtils.kt (FocusUtils.showSelectedApps).

        @JvmStatic
        fun showCarousel(
            state: n0.d_2,
            modifier: o_2,
            contentPadding: O_2,
            pageSize: n0.h_2,
            pageSpacing: Float,
            verticalAlignment: Q0.f_2,
            flingBehavior: h0.h_2,
            userScrollEnabled: Boolean,
            pageNestedScrollConnection: i1.a_2,
            snapPosition: h0.n_2,
            pageContent: M0.c_2,
            composer: l_2,
            changed: Int,
        ) {
            // pageSpacing and userScrollEnabled are copied into vars because the defaults branch
            // below replaces them.
            var spacing = pageSpacing
            var scrollEnabled = userScrollEnabled
            val composerImpl = composer as p_2
            composerImpl.Y(1870896258)
            // The constant 0x365b6d80 is ORed in for the arguments that are not checked
            // individually. Only state (4 or 2) and modifier (32 or 16) are actually tested.
            val dirty = changed or (if (composerImpl.f(state)) 4 else 2) or (if (composerImpl.f(modifier)) 32 else 16) or 0x365b6d80
            val padding: O_2
            val size: n0.h_2
            val alignment: Q0.f_2
            val fling: h0.h_2
            val nestedScroll: i1.a_2
            val snap: h0.n_2
            // 0x365b6d80 masked with 0x12492493 is 0x12492480. Adding 2 for an unchanged state and
            // 16 for an unchanged modifier gives exactly 0x12492492, so skipping depends on those
            // two checks and on changed adding no masked bit. Setting bit 1 in changed, for
            // example, breaks the match.
            if ((0x12492493 and dirty) == 306783378 && composerImpl.C()) {
                composerImpl.Q()
                padding = contentPadding
                size = pageSize
                alignment = verticalAlignment
                fling = flingBehavior
                nestedScroll = pageNestedScrollConnection
                snap = snapPosition
            } else {
                composerImpl.S()
                val flags: Int
                // When bit 1 of changed is set and A() is false, the caller's values are kept as
                // passed and Q() is called. Otherwise every optional argument is replaced by a
                // default below.
                if ((changed and 1) != 0 && !composerImpl.A()) {
                    composerImpl.Q()
                    flags = dirty and 0xfe3fffff.toInt()
                    padding = contentPadding
                    size = pageSize
                    alignment = verticalAlignment
                    fling = flingBehavior
                    nestedScroll = pageNestedScrollConnection
                    snap = snapPosition
                } else {
                    // In this branch the passed contentPadding, pageSpacing, verticalAlignment,
                    // flingBehavior, pageSize, nested-scroll connection, snapPosition and
                    // userScrollEnabled are all replaced: zero padding, spacing 0, alignment
                    // Q0.b_2.Q, a new fling, size n0.h_2.a, snap h0.m_2.c and scrolling enabled.
                    val zero = 0f
                    padding = O_2(zero, zero, zero, zero)
                    spacing = 0f
                    alignment = Q0.b_2.Q
                    val flingFlags = (dirty and 0xe) or 0x30000
                    val snapLayoutInfo = n0.u_2()
                    val decay = I_2.a(composerImpl)
                    val snapSpec = d0.e_2.r(1, 1f)
                    val density = composerImpl.k(i0_2.f) as L1.b_2
                    val layoutDirection = composerImpl.k(i0_2.l) as L1.k_2
                    // The state check works out as follows. With state changed the low bits are 4:
                    // 4 xor 6 = 2 is not above 4, but 4 and 6 = 4 makes the test true. Unchanged
                    // gives 2: 2 xor 6 = 4 and 2 and 6 = 2, both false. The fling is then rebuilt
                    // only if decay, snapSpec, snapLayoutInfo, density or layout direction differ.
                    val flingChanged = (((flingFlags and 0xe) xor 6) > 4 && composerImpl.f(state) || (flingFlags and 6) == 4) or
                        composerImpl.f(decay) or composerImpl.f(snapSpec) or composerImpl.f(snapLayoutInfo) or
                        composerImpl.f(density) or composerImpl.f(layoutDirection)
                    var cachedFling: Any? = composerImpl.L()
                    val empty = k_2.a
                    if (flingChanged || cachedFling == empty) {
                        // The fling chain is state and layout direction wrapped by H1.b_2, then
                        // h0.c_2 with the snap layout info, then h0.h_2 with the decay and a snap
                        // spec from d0.e_2.r(1, 1f).
                        val provider = H1.b_2(5, state, layoutDirection)
                        val snapProvider = h0.c_2(state, provider, snapLayoutInfo)
                        cachedFling = h0.h_2(snapProvider, decay, snapSpec)
                        composerImpl.g0(cachedFling)
                    }
                    fling = cachedFling as h0.h_2
                    flags = dirty and 0xfe3fffff.toInt()
                    val orientation = N_2.Horizontal
                    val connectionFlags = (dirty and 0xe) or 0x1b0
                    // Uses the same state test as the fling check; the nested-scroll connection is
                    // rebuilt only when the pager state changes, and always uses horizontal
                    // orientation.
                    val connectionChanged = ((connectionFlags and 0xe) xor 6) > 4 && composerImpl.f(state) || (connectionFlags and 6) == 4
                    var cachedConnection: Any? = composerImpl.L()
                    if (connectionChanged || cachedConnection == empty) {
                        cachedConnection = n0.a_2(state, orientation)
                        composerImpl.g0(cachedConnection)
                    }
                    val connection = cachedConnection as n0.a_2
                    val defaultSnap = h0.m_2.c
                    size = n0.h_2.a
                    snap = defaultSnap
                    nestedScroll = connection
                    scrollEnabled = true
                }
                composerImpl.q()
                // The pager is always horizontal; the two trailing integers are flag masks built
                // from `flags`, where flags clears bits 0x01C00000 of the dirty mask.
                Q.e_2.p(modifier, state, padding, N_2.Horizontal, fling, scrollEnabled, spacing, size, nestedScroll, alignment, snap,
                    pageContent, composerImpl,
                    ((flags shl 3) and 0x70) or (((flags shr 3) and 0xe) or 0x6000) or 0x36d80d80, 224688)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The restart lambda stores the resolved values rather than the caller's original
                // ones, so a rerun passes the defaults computed in this pass.
                scope.d = n0.l_2(state, modifier, padding, size, spacing, alignment, fling, scrollEnabled, nestedScroll, snap,
                    pageContent, changed)
            }
        }

        /**
         * Shows the long-sentence dialog only when the selected buddy is LONG_SENTENCE and isShow
         * is true. Every other case returns early, and each exit gives the restart scope a
         * LongSentenceDialogRestart with its own code 0 to 4.
         */
        @JvmStatic
        fun showLongSentenceDialog(uiState: d0_2, composer: l_2, changed: Int) {
            val policy = X_2.f
            val composerImpl = composer as p_2
            composerImpl.Y(35682957)
            val dirty = if ((changed and 6) == 0) (if (composerImpl.f(uiState)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composerImpl.C()) {
                composerImpl.Q()
            } else {
                // A NONE buddy counts as success: isSuccess is invoked during composition, and
                // this happens on every pass that sees NONE.
                if ((uiState.value as LongSentenceShowStatus).selectedBuddy == BuddyType.NONE) {
                    (uiState.value as LongSentenceShowStatus).isSuccess.invoke()
                    val scope = composerImpl.t()
                    if (scope != null) {
                        scope.d = LongSentenceDialogRestart(changed, 0, uiState)
                        return
                    }
                    return
                }
                // Any buddy other than NONE and LONG_SENTENCE returns with nothing drawn.
                if ((uiState.value as LongSentenceShowStatus).selectedBuddy != BuddyType.LONG_SENTENCE) {
                    val scope = composerImpl.t()
                    if (scope != null) {
                        scope.d = LongSentenceDialogRestart(changed, 1, uiState)
                        return
                    }
                    return
                }
                if (!(uiState.value as LongSentenceShowStatus).isShow) {
                    val scope = composerImpl.t()
                    if (scope != null) {
                        scope.d = LongSentenceDialogRestart(changed, 2, uiState)
                        return
                    }
                    return
                }
                val localContext = AndroidCompositionLocals_androidKt.b
                val activity = composerImpl.k(localContext) as Activity
                if (!(uiState.value as LongSentenceShowStatus).isShow) {
                    // Allow screenshots again once the dialog is hidden
                    runCatching {
                        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                    val scope = composerImpl.t()
                    if (scope != null) {
                        scope.d = LongSentenceDialogRestart(changed, 3, uiState)
                    }
                    return
                }
                // The typed text starts as "" and the hint flag as false; both live across passes
                // and are passed to the dialog content.
                composerImpl.W(-1512127349)
                var cachedText: Any? = composerImpl.L()
                val empty = k_2.a
                if (cachedText == empty) {
                    cachedText = E0.d_2.O("", policy)
                    composerImpl.g0(cachedText)
                }
                val currentText = cachedText as d0_2
                var cachedHint: Any? = mb.a_2.t(composerImpl, false, -1512125362)
                if (cachedHint == empty) {
                    cachedHint = E0.d_2.O(false, policy)
                    composerImpl.g0(cachedHint)
                }
                val showHint = cachedHint as d0_2
                composerImpl.p(false)
                val context = composerImpl.k(localContext) as Context
                composerImpl.W(-1512121934)
                var cachedFocus: Any? = composerImpl.L()
                if (cachedFocus == empty) {
                    cachedFocus = O0.s_2()
                    composerImpl.g0(cachedFocus)
                }
                val focusRequester = cachedFocus as O0.s_2
                // The input holder starts with an E1.C_2 built from "", 0L and 6; its text is what
                // `words` is built from.
                var cachedInput: Any? = mb.a_2.t(composerImpl, false, -1512118981)
                if (cachedInput == empty) {
                    cachedInput = E0.d_2.O(E1.C_2("", 0L, 6), policy)
                    composerImpl.g0(cachedInput)
                }
                val hints = cachedInput as d0_2
                composerImpl.p(false)
                // The input is lowercased, split on single spaces and numbered. For example, "Stay
                // Focused now" gives (stay, 0), (focused, 1), (now, 2). Empty input gives one
                // entry ("", 0), and two adjacent spaces give an empty word between them.
                val words = (hints.value as E1.C_2).a.a.lowercase().split(" ").mapIndexed { index, word ->
                    LongSentenceEnterTextWithIndexModel(word, index)
                }
                val transparent = X0.y_2.f
                val background = X0.y_2.b(0.1f, transparent)
                // The placeholder style uses the transparent color X0.y_2.f for its text, at 16 sp
                // with weight u_2.H, and a background from X0.y_2.b with 0.1f.
                val fontSize = D8.e_2.S(Dimens.sp(16), 4294967296L)
                val weight = u_2.H
                val placeholderStyle = y1.E_2(transparent, fontSize, weight, null, null, null, null, 0L, null, null, null, background, null, null, 63480)
                composerImpl.W(-1512106197)
                var cachedStatus: Any? = composerImpl.L()
                if (cachedStatus == empty) {
                    cachedStatus = E0.d_2.O("", policy)
                    composerImpl.g0(cachedStatus)
                }
                val status = cachedStatus as d0_2
                composerImpl.p(false)
                composerImpl.W(-1512103892)
                // The start task is recreated only when the Activity instance differs. E0.d_2.f
                // then receives it with the fixed key ba.z_2.a.
                val activityChanged = composerImpl.h(activity)
                var cachedStart: Any? = composerImpl.L()
                if (activityChanged || cachedStart == empty) {
                    val startTask = SuspendTask(activity, currentText, focusRequester, null, 9)
                    composerImpl.g0(startTask)
                    cachedStart = startTask
                }
                val startEffect = cachedStart as pa.e_2<*, *, *>
                composerImpl.p(false)
                E0.d_2.f(composerImpl, ba.z_2.a, startEffect)
                val inputValue = hints.value
                composerImpl.W(-1512087408)
                var cachedHintReset: Any? = composerImpl.L()
                if (cachedHintReset == empty) {
                    cachedHintReset = ScreenTaskCoroutine(showHint, null, 18)
                    composerImpl.g0(cachedHintReset)
                }
                val hintResetEffect = cachedHintReset as pa.e_2<*, *, *>
                composerImpl.p(false)
                // The hint-reset coroutine is created once and handed to E0.d_2.f with the current
                // input value as its key.
                E0.d_2.f(composerImpl, inputValue, hintResetEffect)
                val properties = P1.t_2(true, true, false)
                composerImpl.W(-1512077190)
                // The dismiss action is rebuilt only when f(uiState) added 4 to the mask, so it
                // always refers to the current uiState holder.
                val stateChanged = (dirty and 0xe) == 4
                var cachedDismiss: Any? = composerImpl.L()
                if (stateChanged || cachedDismiss == empty) {
                    cachedDismiss = DismissDialogAction(uiState, 1)
                    composerImpl.g0(cachedDismiss)
                }
                val dismissDialog = cachedDismiss as pa.a_2<*>
                composerImpl.p(false)
                // The dialog gets the properties from P1.t_2(true, true, false) and content that
                // receives the context, state, words, style, status, focus requester, text, hint
                // flag and input holder.
                r5.a_2.c(dismissDialog, properties,
                    M0.h_2.b(-786156266, LongSentenceDialogContent(context, uiState, words, placeholderStyle, status, focusRequester,
                        currentText, showHint, hints), composerImpl),
                    composerImpl, 432, 0)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = LongSentenceDialogRestart(changed, 4, uiState)
            }
        }

        /**
         * Draws a full-screen box with a close button in the top end corner, a centered white
         * column holding a message and a star-rating card, and a note image placed over the
         * column. Both the close button and the stars receive onContinue.
         */
        @JvmStatic
        fun showRatingPrompt(onContinue: pa.a_2<*>, composer: l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.Y(370379968)
            // No per-argument check is made, so changed itself decides skipping: (changed and 3)
            // == 2 with C() true calls Q().
            if ((changed and 3) == 2 && composerImpl.C()) {
                composerImpl.Q()
            } else {
                composerImpl.W(-1098300902)
                var cachedRating: Any? = composerImpl.L()
                val empty = k_2.a
                if (cachedRating == empty) {
                    // The selected rating starts at 0 and is shared with RatingStarsContent,
                    // together with the context and the coroutine scope.
                    cachedRating = E0.d_2.O(0, X_2.f)
                    composerImpl.g0(cachedRating)
                }
                val selectedRating = cachedRating as d0_2
                composerImpl.p(false)
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                val cachedScope: Any? = composerImpl.L()
                val coroutineScope = ((if (cachedScope == empty) com.google.android.gms.internal.mlkit_common.a_2.j(E0.d_2.A(composerImpl), composerImpl) else cachedScope) as y_2).a
                val boxModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c,
                    AppUiHelpers.getThemeColor(composerImpl, R.color.color_803FF1), X0.T_2.a)
                val boxPolicy = j0.o_2.e(Q0.b_2.a, false)
                val boxHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxMaterialized = Q0.a_2.c(composerImpl, boxModifier)
                val nodeFactory = p1.i_2.b
                // A layout node is either created with nodeFactory or reused with j0(), depending
                // on O. Then the measure policy, locals, hash and modifier are applied in that
                // order. The column below repeats the same steps.
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                val setPolicy = p1.i_2.e
                E0.d_2.W(composerImpl, boxPolicy, setPolicy)
                val setLocals = p1.i_2.d
                E0.d_2.W(composerImpl, boxLocals, setLocals)
                val setHash = p1.i_2.f
                // The hash is written only for a new node or when the stored slot no longer
                // matches boxHash.
                if (composerImpl.O || composerImpl.L() != boxHash) {
                    W8.l_2.S(boxHash, composerImpl, boxHash, setHash)
                }
                val setModifier = p1.i_2.c
                E0.d_2.W(composerImpl, boxMaterialized, setModifier)
                val topEnd = Q0.b_2.c
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val companion = Q0.l_2.a
                // The close button is aligned top end inside the box, padded 16 dp, and calls
                // onContinue directly.
                x0.d0_2.m(onContinue, androidx.compose.foundation.layout.a_2.k(boxScope.a(companion, topEnd), Dimens.dp(16)), false, null,
                    null, null, RatingSingletons.closeIcon, composerImpl, 805306374, 508)
                // The column is full width with 30 dp horizontal padding, given a white background
                // with corner value 12, centered in the box and padded 24 dp inside.
                val widthModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.c(companion, 1.0f),
                    Dimens.dp(30), 0.0f, 2)
                val white = X0.y_2.e
                val roundedModifier = com.google.android.gms.internal.mlkit_common.a_2.l(12, widthModifier, white)
                val center = Q0.b_2.e
                val columnModifier = androidx.compose.foundation.layout.a_2.k(boxScope.a(roundedModifier, center), Dimens.dp(24))
                val horizontalCenter = Q0.b_2.Z
                val columnPolicy = j0.s_2.a(j0.i_2.c, horizontalCenter, composerImpl, 48)
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = Q0.a_2.c(composerImpl, columnModifier)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                E0.d_2.W(composerImpl, columnPolicy, setPolicy)
                E0.d_2.W(composerImpl, columnLocals, setLocals)
                if (composerImpl.O || composerImpl.L() != columnHash) {
                    W8.l_2.S(columnHash, composerImpl, columnHash, setHash)
                }
                E0.d_2.W(composerImpl, columnMaterialized, setModifier)
                // A 50 dp spacer, the message, then a 24 dp spacer come before the rating card.
                j0.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.e(companion, Dimens.dp(50)))
                val message = r5.a_2.M(composerImpl, R.string.rating_new_message)
                val caption = AppTypography.styles.caption
                val fontSize = D8.e_2.S(Dimens.sp(18), 4294967296L)
                val weight = u_2.L
                // The message uses the caption style at 18 sp with weight u_2.L, which is the same
                // weight headingFontWeight returns.
                val messageStyle = M_2.a(caption, X0.y_2.b, fontSize, weight, null, 0L, null, 0, 0L, null, 16777208)
                r2_2.b(message, null, 0L, 0L, null, 0L, null, J1.i_2(3), 0L, 0, false, 0, 0, null, messageStyle, composerImpl, 0, 0, 65022)
                j0.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.e(companion, Dimens.dp(24)))
                // The card is full width with 16 dp horizontal padding, shape q0.g.b(16 dp) and a
                // white color, and holds the star content.
                x0.d0_2.d(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.c(companion, 1.0f),
                    Dimens.dp(16), 0.0f, 2), q0.g.b(Dimens.dp(16)), white, null, Dimens.dp(0),
                    M0.h_2.b(1670267073, RatingStarsContent(selectedRating, context, coroutineScope, onContinue), composerImpl),
                    composerImpl, 1769862, 24)
                // Closes the column node; the image below is therefore a sibling of the column
                // inside the box.
                composerImpl.p(true)
                // The note image is 121 dp, centered in the box, and given the offsets 0 and -160
                // dp through a_2.i.
                ra.a_2.e(G_2.t(R.drawable.ic_rating_note, composerImpl, 0), null,
                    androidx.compose.foundation.layout.a_2.i(boxScope.a(androidx.compose.foundation.layout.c_2.j(companion,
                        Dimens.dp(121)), center), 0.0f, -Dimens.dp(160), 1), null, null, 0.0f, null, composerImpl, 48, 120)
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The restart lambda carries changed, the constant 4 and onContinue.
                scope.d = DispatchLambda(changed, 4, onContinue)
            }
        }

        /**
         * Emits one layout node for `modifier` with the measure policy w0.C_2.a, then runs
         * `content` inside it with the argument 6.
         */
        @JvmStatic
        fun showScaffoldContent(modifier: o_2, content: M0.c_2, composer: l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.Y(-2105228848)
            // Skipping depends on f(modifier) and on changed: an unchanged modifier adds 2, and
            // bit 16 must come from changed for the masked value to equal 18.
            if ((((if (composerImpl.f(modifier)) 4 else 2) or changed) and 0x13) == 18 && composerImpl.C()) {
                composerImpl.Q()
            } else {
                val hash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = Q0.a_2.c(composerImpl, modifier)
                val nodeFactory = p1.i_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                val setPolicy = p1.i_2.e
                E0.d_2.W(composerImpl, w0.C_2.a, setPolicy)
                E0.d_2.W(composerImpl, locals, p1.i_2.d)
                val setHash = p1.i_2.f
                if (composerImpl.O || composerImpl.L() != hash) {
                    W8.l_2.S(hash, composerImpl, hash, setHash)
                }
                E0.d_2.W(composerImpl, materialized, p1.i_2.c)
                content.invoke(composerImpl, 6)
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The restart lambda K1.a_2 carries modifier, changed, the constant 13 and
                // content.
                scope.d = K1.a_2(modifier, changed, 13, content)
            }
        }

        @JvmStatic
        fun midpointIfDiagonal(from: GridPoint, to: GridPoint): GridPoint? = from.midpointIfDiagonal(to)

        @JvmStatic
        fun midpointIfKnight(from: GridPoint, to: GridPoint): GridPoint? = from.midpointIfKnight(to)

        // Runs the request in a child job that is cancelled together with the calling coroutine, then awaits the result
        @JvmStatic
        suspend fun executeWithCallJob(client: z9.b_2, request: H9.d_2): Any? {
            // The request's job e is the source for the call job created by l0_2.
            val requestJob = request.e
            val callJob: w0_2 = l0_2(requestJob)
            val callContext = client.f().plus(callJob).plus(y9.g.a) as fa.h_2
            // The caller's job is read from the current coroutine context with the key Ba.B_2.b;
            // without one, no completion handlers are linked.
            val callerJob = coroutineContext.get(Ba.B_2.b) as Ba.k0_2?
            if (callerJob != null) {
                // Completion of the caller job invokes j1.w_2 with the call job. The returned
                // handle is then passed to a second handler on the call job, so the call job's
                // completion also gets the first registration.
                val handle = callerJob.invokeOnCompletion(true, true, j1.w_2(callJob, 3))
                callJob.invokeOnCompletion(j1.w_2(handle, 2))
            }
            // The request runs as k8.h_2 in the client's context with the call job, y9.g.a and
            // y9.h_2 added, and o() suspends until its result is ready.
            val deferred = Ba.I_2.g(client, callContext.plus(y9.h_2(callContext)), k8.h_2(client, request, null, 23), 2)
            return deferred.o()
        }

        /**
         * Checks the typed sentence against the expected one. A match logs success and invokes
         * isSuccess; a mismatch logs failure, records the attempt and raises the hint flag.
         */
        @JvmStatic
        fun submitLongSentence(input: d0_2, lastAttempt: d0_2, uiState: d0_2, showHint: d0_2, expectedSentence: d0_2) {
            AppUiHelpers.logEvent("longSentence", "LongSentenceHome", "submit")
            // Only space characters are removed before a case-insensitive compare. For example,
            // "Stay  Focused" matches "stayfocused", while a tab or newline in the input would
            // still count.
            if ((input.value as E1.C_2).a.a.replace(" ", "").equals((expectedSentence.value as String).replace(" ", ""), ignoreCase = true)) {
                AppUiHelpers.logEvent("longSentence", "LongSentenceHome", "submit_success")
                (uiState.value as LongSentenceShowStatus).isSuccess.invoke()
                return
            }
            AppUiHelpers.logEvent("longSentence", "LongSentenceHome", "submit_fail")
            // The stored attempt is the raw text, with its spaces and case kept.
            lastAttempt.value = (input.value as E1.C_2).a.a
            showHint.value = true
        }

        /**
         * Adds `exception` as suppressed on `error` unless both are the same instance, because
         * adding a throwable to itself is skipped.
         */
        @JvmStatic
        fun addSuppressedCompat(error: Throwable, exception: Throwable) {
            if (error !== exception) {
                val sdkVersion = ka.a_2.a
                // A null SDK version takes the else path and calls addSuppressed directly; only a
                // known version below 19 uses the reflective method.
                if (sdkVersion != null && sdkVersion < 19) {
                    // Throwable.addSuppressed is only available from API 19, call it reflectively before that
                    val method = ja.a_2.a
                    // When no reflective method is available on old versions, nothing is recorded.
                    if (method != null) {
                        method.invoke(error, exception)
                        return
                    }
                } else {
                    error.addSuppressed(exception)
                }
            }
        }

        /**
         * Maps `value` into an offset from `start` for a range [start, end), with different rules
         * when `reversed` is set. For example, not reversed with start 5, end 10 and value 7 gives
         * 7 - 5 = 2.
         */
        @JvmStatic
        fun adjustToRange(value: Int, start: Int, end: Int, reversed: Boolean): Int {
            // An empty or inverted range returns 0 when reversed, otherwise end - start, which is
            // zero or negative (start 8, end 5 gives -3).
            if (start >= end) {
                if (reversed) {
                    return 0
                }
                return end - start
            }
            if (if (!reversed) start <= value else end - start > value) {
                if (!reversed) {
                    return value - start
                }
            } else {
                // Not reversed with value below start: start 5, end 8, value 4 gives 0 because 3
                // <= 4, while value 2 falls through and returns 2 unchanged.
                if (if (reversed) start > value else end - start <= value) {
                    if (!reversed) {
                        return 0
                    }
                    return end - start
                }
                // Reversed path: start 2, end 10, value 3 returns 3, because 8 > 3. Value 9 fails
                // both checks and returns 9 - 2 = 7.
                if (reversed) {
                    return value - start
                }
            }
            return value
        }

        /**
         * Suspends until the future completes and returns its value. An already completed future
         * is read at once, without suspending.
         */
        @JvmStatic
        suspend fun awaitFuture(future: W6.e_2): Any? {
            try {
                if (future.isDone) {
                    return Q1.h_2.g(future)
                }
            } catch (e: ExecutionException) {
                // A failure stored in a finished future is rethrown as its cause, not as the
                // ExecutionException wrapper.
                throw e.cause!!
            }
            return suspendCoroutineUninterceptedOrReturn { uninterceptedContinuation ->
                val continuation = Ba.n_2(1, app.ui.util.J_2.A(uninterceptedContinuation))
                // A completion listener is registered with the executor Q1.m_2.INSTANCE, and
                // C0.k_2 with the future is registered for the continuation's cancellation.
                future.a(Q1.o_2(future, continuation, 0), Q1.m_2.INSTANCE)
                continuation.u(C0.k_2(future, 11))
                // r() either returns a value already available or the suspension marker, which
                // suspendCoroutineUninterceptedOrReturn passes back.
                continuation.r()
            }
        }

        @JvmStatic
        fun checkNotNullOrThrow(value: Any?, message: String) {
            // Null input throws a NullPointerException carrying the given message; any non-null
            // value returns with no effect.
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Returns 0 when layoutManager.v() is 0, state.b() is 0 or either view is null. Otherwise
         * the extent is a count of positions or a pixel span, depending on smoothScrollbar.
         */
        @JvmStatic
        fun computeScrollExtent(state: h4.Q_2, helper: G2.g, startView: View?, endView: View?, layoutManager: h4.G_2, smoothScrollbar: Boolean): Int {
            if (layoutManager.v() != 0 && state.b() != 0 && startView != null && endView != null) {
                if (!smoothScrollbar) {
                    // Counts positions inclusively: H values 3 and 7 give |3 - 7| + 1 = 5.
                    return Math.abs(h4.G_2.H(startView) - h4.G_2.H(endView)) + 1
                }
                // The smooth extent is helper.b(endView) - helper.e(startView), capped at
                // helper.l().
                val extent = helper.b(endView) - helper.e(startView)
                return Math.min(helper.l(), extent)
            }
            return 0
        }

        /**
         * Returns 0 under the same empty or null conditions as computeScrollExtent; otherwise the
         * offset is based on how many positions come before the visible pair.
         */
        @JvmStatic
        fun computeScrollOffset(
            state: h4.Q_2,
            helper: G2.g,
            startView: View?,
            endView: View?,
            layoutManager: h4.G_2,
            smoothScrollbar: Boolean,
            reverseLayout: Boolean,
        ): Int {
            if (layoutManager.v() != 0 && state.b() != 0 && startView != null && endView != null) {
                val minPosition = Math.min(h4.G_2.H(startView), h4.G_2.H(endView))
                val maxPosition = Math.max(h4.G_2.H(startView), h4.G_2.H(endView))
                val itemsBefore: Int
                if (reverseLayout) {
                    // Reversed example: state.b() of 20 with H values 5 and 9 gives 20 - 9 - 1 =
                    // 10. The forward case uses the smaller H value, 5. Both are clamped at 0.
                    itemsBefore = Math.max(0, state.b() - maxPosition - 1)
                } else {
                    itemsBefore = Math.max(0, minPosition)
                }
                // Without smoothing the count itself is returned. With smoothing, a span of 400
                // over H values 5 to 9 (5 positions) gives 80 per position, so 5 before gives 400,
                // plus helper.k() - helper.e(startView), rounded.
                if (!smoothScrollbar) {
                    return itemsBefore
                }
                // Average item size times the items before, plus the hidden part of the first visible item
                return Math.round(itemsBefore *
                    (Math.abs(helper.b(endView) - helper.e(startView)).toFloat() / (Math.abs(h4.G_2.H(startView) - h4.G_2.H(endView)) + 1)) +
                    (helper.k() - helper.e(startView)))
            }
            return 0
        }

        /**
         * Returns 0 under the same empty or null conditions as the other two scroll helpers.
         */
        @JvmStatic
        fun computeScrollRange(state: h4.Q_2, helper: G2.g, startView: View?, endView: View?, layoutManager: h4.G_2, smoothScrollbar: Boolean): Int {
            if (layoutManager.v() != 0 && state.b() != 0 && startView != null && endView != null) {
                if (!smoothScrollbar) {
                    // Without smoothing the range is state.b(), so it pairs with the
                    // position-count offset and extent.
                    return state.b()
                }
                // Scales the per-position span up to all positions: 400 over 5 positions with
                // state.b() of 20 gives 80 × 20 = 1600. The result is truncated by toInt, and the
                // span is not made absolute here.
                return ((helper.b(endView) - helper.e(startView)).toFloat() / (Math.abs(h4.G_2.H(startView) - h4.G_2.H(endView)) + 1) * state.b()).toInt()
            }
            return 0
        }

        /**
         * Combines camera state callbacks: an empty list gives a new v.C_2, a single element is
         * returned as is, and two or more are wrapped in v.B_2. Every element must be a
         * CameraDevice.StateCallback, or the single-element cast throws.
         */
        @JvmStatic
        fun createComboCallback(callbacks: ArrayList<*>): CameraDevice.StateCallback {
            if (callbacks.isEmpty()) {
                return v.C_2()
            }
            if (callbacks.size == 1) {
                return callbacks[0] as CameraDevice.StateCallback
            }
            return v.B_2(callbacks)
        }

        @JvmStatic
        fun findSavedStateRegistryOwner(view: View): l4.e_2? {
            // Same xa.i_2 search as backHandler's owner lookup, but with the l4.f_2 steps; a
            // result that is not an l4.e_2 fails the cast.
            return xa.i_2.Q(xa.i_2.T(xa.i_2.R(view, l4.f_2.b), l4.f_2.c)) as l4.e_2?
        }

        /**
         * Lazily creates one shared D4.l_2 with the constant 4. Only the context from the first
         * call is used; later contexts are ignored while the instance exists.
         */
        @JvmStatic
        fun getInstance(context: Context): D4.l_2 {
            if (D4.l_2.d == null) {
                D4.l_2.d = D4.l_2(context, 4)
            }
            return D4.l_2.d!!
        }

        /**
         * Returns u_2.L, the same weight the rating message uses.
         */
        @JvmStatic
        fun headingFontWeight(): u_2 {
            return u_2.L
        }

        /**
         * Keeps one controller per container in the view tag special_effects_controller_view_tag:
         * an existing L2.l_2 tag is returned, and anything else in that tag is replaced by a new
         * controller.
         */
        @JvmStatic
        fun getOrCreateController(container: ViewGroup, factory: v8.b_2): L2.l_2 {
            val tag = container.getTag(K2.b_2.special_effects_controller_view_tag)
            if (tag is L2.l_2) {
                return tag
            }
            val controller = L2.l_2(container)
            container.setTag(K2.b_2.special_effects_controller_view_tag, controller)
            return controller
        }

        // Last element of the progression from start to end with the given step
        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            // Positive step: start 0, end 10, step 3 gives remainders 1 and 0, difference 1,
            // result 9 (0, 3, 6, 9). Start 1, end 10 gives difference 0 and returns 10.
            if (step > 0) {
                if (start < end) {
                    val endMod = end % step
                    val endRemainder = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val difference = (endRemainder - (if (startMod < 0) startMod + step else startMod)) % step
                    return end - (if (difference < 0) difference + step else difference)
                }
            } else {
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // Negative step: start 10, end 0, step -3 gives a remainder of 1 for start and 0
                // for end, difference 1, result 0 + 1 = 1 (10, 7, 4, 1).
                if (start > end) {
                    val negatedStep = -step
                    val startMod = start % negatedStep
                    val startRemainder = if (startMod < 0) startMod + negatedStep else startMod
                    val endMod = end % negatedStep
                    val difference = (startRemainder - (if (endMod < 0) endMod + negatedStep else endMod)) % negatedStep
                    return (if (difference < 0) difference + negatedStep else difference) + end
                }
            }
            // A progression that is empty for its direction, such as start 5, end 2 with step 3,
            // returns end unchanged.
            return end
        }

        @JvmStatic
        fun setSavedStateRegistryOwner(view: View, owner: l4.e_2?) {
            // Stores the owner, or null, in the view tag view_tree_saved_state_registry_owner,
            // replacing any earlier value.
            view.setTag(l4.a_2.view_tree_saved_state_registry_owner, owner)
        }

        @JvmStatic
        fun renderStackTrace(error: Throwable) {
            val writer = StringWriter()
            val printer = PrintWriter(writer)
            error.printStackTrace(printer)
            // The PrintWriter is flushed so the printed trace is in the StringWriter before
            // toString reads it.
            printer.flush()
            writer.toString()
        }

        // Maps indices 0..13 to 1..14, anything else to 0
        @JvmStatic
        fun indexToCode(index: Int): Int {
            return when (index) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                7 -> 8
                8 -> 9
                9 -> 10
                10 -> 11
                11 -> 12
                12 -> 13
                13 -> 14
                else -> 0
            }
        }

        // Returns the value whose ordinal matches, defaulting to the first one
        @JvmStatic
        fun valueForOrdinal(ordinal: Int): Int {
            // Each value's ordinal is value - 1. For example, ordinal 2 gives 3, while ordinal 6
            // or -1 matches nothing and gives 1, the same result as ordinal 0.
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (position in 0 until 6) {
                val value = values[position]
                val valueOrdinal = value - 1
                if (valueOrdinal == ordinal) {
                    return value
                }
            }
            return 1
        }
    }

    /**
     * Element-wise reads ignore the descriptor and index and forward to the matching plain read.
     * So the String element read fails unless q is overridden.
     */
    override fun A(descriptor: Sa.e_2, index: Int): String {
        return q()
    }

    abstract override fun B(): Short

    /**
     * Float, Double, enum, Boolean, Char and String reads all call decodeValue, which throws a
     * SerializationException, unless a subclass overrides them.
     */
    override fun C(): Float {
        decodeValue()
        throw NullPointerException()
    }

    override fun D(): Double {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * previousValue is ignored; the element is always deserialized anew through v.
     */
    override fun E(descriptor: Sa.e_2, index: Int, deserializer: Qa.a_2, previousValue: Any?): Any? {
        return v(deserializer)
    }

    /**
     * Ending a structure does nothing, since c and j hand back this same decoder.
     */
    override fun a(descriptor: Sa.e_2) {
    }

    // Untyped reads are not supported; subclasses override the typed reads they handle
    fun decodeValue() {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    /**
     * Nested structures are read from the same decoder instance, with no separate state per level.
     */
    override fun c(descriptor: Sa.e_2): Ta.a_2 {
        return this
    }

    override fun d(enumDescriptor: Sa.e_2): Int {
        decodeValue()
        throw NullPointerException()
    }

    override fun e(): Boolean {
        decodeValue()
        throw NullPointerException()
    }

    override fun f(descriptor: Sa.e_2, index: Int, deserializer: Qa.a_2, previousValue: Any?): Any? {
        // Returns null only when descriptor.c() is false and u() is false. Since u() returns true
        // here, a subclass must override u for this path to give null.
        if (!deserializer.descriptor.c() && !u()) {
            return null
        }
        return v(deserializer)
    }

    override fun g(): Char {
        decodeValue()
        throw NullPointerException()
    }

    abstract fun onFailure(error: Throwable)

    override fun h(descriptor: Sa.e_2, index: Int): Boolean {
        return e()
    }

    abstract fun onResult(result: Z7.q_2)

    override fun i(descriptor: S_2, index: Int): Ta.c_2 {
        // Takes the element's descriptor from descriptor.i(index) and passes it to j, which
        // returns this decoder.
        return j(descriptor.i(index))
    }

    override fun j(descriptor: Sa.e_2): Ta.c_2 {
        return this
    }

    override fun k(descriptor: S_2, index: Int): Char {
        return g()
    }

    override fun l(descriptor: S_2, index: Int): Short {
        return B()
    }

    abstract override fun n(): Int

    override fun o(descriptor: Sa.e_2, index: Int): Double {
        return D()
    }

    override fun q(): String {
        decodeValue()
        throw NullPointerException()
    }

    override fun r(descriptor: Sa.e_2, index: Int): Float {
        return C()
    }

    override fun s(descriptor: Sa.e_2, index: Int): Long {
        return t()
    }

    abstract override fun t(): Long

    /**
     * Returning true means the nullable element read in f always goes on to deserialize, unless a
     * subclass changes this.
     */
    override fun u(): Boolean {
        return true
    }

    override fun v(deserializer: Qa.a_2): Any? {
        // Hands this decoder to the deserializer, which then calls back into the reads above.
        return deserializer.deserialize(this)
    }

    override fun x(descriptor: S_2, index: Int): Byte {
        return z()
    }

    override fun y(descriptor: Sa.e_2, index: Int): Int {
        return n()
    }

    abstract override fun z(): Byte
}
