/*
 * One class renders Compose content in three ways chosen by kind. Kind 1 draws a full-size surface
 * and builds a kind-0 instance from its own fields as that surface's content. Kind 0 creates a
 * full-size node and shows either ProgressOverlay while uiState holds true, or QrBuilder with a
 * PatternLockHandler as its content. Kind 2 reads uiState as a SetupStatus and, by ordinal, calls
 * IntroStep, DetailsStep, PurchaseCard or ConfirmStep with callbacks built from ScreenResetAction,
 * FenroTroActionHandler and ActionThunk. Those callbacks are kept through the composer and rebuilt
 * only under the checks in each branch, and every branch returns z_2.a.
 */
package button
import E0.*
import x0.*
import p1.*
import q1.*

import app.actions.ActionThunk

import E0.P0_2
import E0.X_2
import E0.d0_2
import E0.k0_2
import E0.p_2

import app.blocker.ui.PatternLockHandler

import X0.T_2

import android.content.Context

import androidx.compose.foundation.layout.FillElement

import app.lazy.z_2

import colors.ColorHelper

import groupswitch.GroupSwitch

import j0.o_2

import kotlin.NoWhenBranchMatchedException

import n1.J_2

import nodes.NodeKeyHash

import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel
import org.syretec.dorsanix.features.fenroTroDialog.data.FenroTroPurchaseDataItem

import p1.n_2

import q1.e0_2

import app.brarono.ui.FenroTroActionHandler

import res.R

import app.coroutines2.ScreenResetAction

import screens.QrBuddyScreens

import app.buddy.ui.SetupStatus

import slots.SlotReads

import app.util3.AppUtils

class FenroTroDialogContent : pa.e_2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke: 0 and 1 get their own branches and every other value, not just
     * 2, runs the purchase-flow branch.
     */
    @JvmField val kind: Int
    /**
     * Cast to Boolean in kind 0 and to SetupStatus in kind 2, so the value it holds must match the
     * branch or the cast throws ClassCastException.
     */
    @JvmField val uiState: d0_2
    /**
     * Captured by PatternLockHandler in kind 0 and by ScreenResetAction and ActionThunk in kind 2;
     * the result of f(holder) is one of the conditions for rebuilding those callbacks.
     */
    @JvmField val stateHolder: d0_2
    /**
     * Typed Any? because the meaning depends on kind. For kind 2 it is a FenroTroPurchaseDataItem;
     * for kinds 0 and 1 it is a d0_2 state. viewModel and onAction vary the same way.
     */
    @JvmField val purchaseItem: Any?
    @JvmField val viewModel: Any?
    @JvmField val context: Context
    @JvmField val onAction: Any?

    constructor(uiState: d0_2, stateHolder: d0_2, purchaseItem: FenroTroPurchaseDataItem, viewModel: FenroTroViewModel, context: Context, onAction: pa.a_2<*>) {
        this.kind = 2
        this.uiState = uiState
        this.stateHolder = stateHolder
        this.purchaseItem = purchaseItem
        this.viewModel = viewModel
        this.context = context
        this.onAction = onAction
    }

    /**
     * Kind should be 0 or 1 here, because those branches cast the fields to d0_2 and e0_2. Kind 2
     * would instead need a FenroTroPurchaseDataItem, a FenroTroViewModel and a pa.a_2.
     */
    constructor(uiState: d0_2, context: Context, stateHolder: d0_2, purchaseItem: d0_2, viewModel: d0_2, onAction: e0_2, kind: Int) {
        this.kind = kind
        this.uiState = uiState
        this.context = context
        this.stateHolder = stateHolder
        this.purchaseItem = purchaseItem
        this.viewModel = viewModel
        this.onAction = onAction
    }

    /**
     * Dispatches on kind, and every branch casts composerArg to E0.l_2 and changed to Number, so
     * other argument types fail before anything is drawn.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = composerArg as E0.l_2
                // When the low two bits of changed equal 2 and C() returns true, only Q() runs and
                // nothing is built; for example changed = 6 gives 6 and 3 = 2 and may skip, while
                // changed = 7 gives 3 and always builds.
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).C()) {
                    (composer as p_2).Q()
                } else {
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    // These casts hold only for instances made by the second constructor, which is
                    // how the kind 1 branch builds this one.
                    val purchaseItemState = this.purchaseItem as d0_2
                    val viewModelState = this.viewModel as d0_2
                    val actionTarget = this.onAction as e0_2
                    val boxPolicy: J_2 = o_2.e(Q0.b_2.a, false)
                    val composerImpl = composer as p_2
                    val keyHash = composerImpl.P
                    val localMap: k0_2 = composerImpl.m()
                    val materialized: Q0.o_2 = Q0.a_2.c(composer, fillMaxSize)
                    val nodeConstructor: n_2 = p1.i_2.b
                    composerImpl.a0()
                    // O decides whether the node is created with l(nodeConstructor) or j0() is
                    // called; after that the policy, the locals, the key hash and the modifier are
                    // written.
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.j0()
                    }
                    E0.d_2.W(composer, boxPolicy, p1.i_2.e)
                    E0.d_2.W(composer, localMap, p1.i_2.d)
                    val setKeyHash: p1.h_2 = p1.i_2.f
                    // The key hash is written only when O is true or L() returns something other
                    // than keyHash, so an unchanged hash skips NodeKeyHash.update.
                    if (composerImpl.O || composerImpl.L() != keyHash) {
                        NodeKeyHash.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    E0.d_2.W(composer, materialized, p1.i_2.c)
                    val overlayState: P0_2 = this.uiState
                    // The flag is read here to pick the branch and again as ProgressOverlay's
                    // argument, so the overlay only ever receives true.
                    val showOverlay = overlayState.value as Boolean
                    val dialogContext = this.context
                    if (showOverlay) {
                        composerImpl.W(542716416)
                        AppUtils.ProgressOverlay(dialogContext, overlayState.value as Boolean, null, ColorHelper.colorResource(composer, R.color.overlay_dark_40), composer, 0, 4)
                        composerImpl.p(false)
                    } else {
                        composerImpl.W(543345437)
                        val background: Q0.o_2 = androidx.compose.foundation.a_2.b(fillMaxSize, ColorHelper.colorResource(composer, R.color.color_FBF8FF), T_2.a)
                        val alignment: Q0.e_2 = Q0.b_2.Z
                        composerImpl.W(987367755)
                        val holder = this.stateHolder
                        // Uses the non-short-circuit or, so f or h runs on all five captured
                        // values on every pass; the handler is rebuilt when any of them returns
                        // true or when L() yields E0.k_2.a.
                        val invalid = composerImpl.f(holder) or composerImpl.f(purchaseItemState) or composerImpl.h(dialogContext) or composerImpl.f(viewModelState) or composerImpl.h(actionTarget)
                        var content: Any? = composerImpl.L()
                        if (invalid || content === E0.k_2.a) {
                            // The new handler is passed to g0 and then used as the content, and a
                            // pass with no change reuses the object returned by L().
                            val handler = PatternLockHandler(dialogContext, viewModelState, actionTarget, holder, purchaseItemState)
                            composerImpl.g0(handler)
                            content = handler
                        }
                        // If no rebuild happened, this cast depends on L() returning the handler
                        // kept from an earlier pass.
                        val contentBuilder = content as pa.c_2<*, *>
                        composerImpl.p(false)
                        QrBuddyScreens.QrBuilder(background, null, null, null, alignment, null, false, contentBuilder, composer, 196608, 222)
                        composerImpl.p(false)
                    }
                    composerImpl.p(true)
                }
                return z_2.a
            }
            1 -> {
                val composer = composerArg as E0.l_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as p_2).C()) {
                    (composer as p_2).Q()
                } else {
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val surfaceColor = ColorHelper.colorResource(composer, R.color.color_FBF8FF)
                    val purchaseItemState = this.purchaseItem as d0_2
                    val viewModelState = this.viewModel as d0_2
                    val actionTarget = this.onAction as e0_2
                    // A fresh kind-0 instance is built on every pass through this branch and
                    // handed to M0.h_2.b under key -482916128, and the result goes to x0.d0_2.k
                    // with surfaceColor.
                    x0.d0_2.k(fillMaxSize, null, surfaceColor, 0L, null, 0.0f,
                            M0.h_2.b(-482916128, FenroTroDialogContent(this.uiState, this.context, this.stateHolder, purchaseItemState, viewModelState, actionTarget, 0), composer), composer, 1572870, 58)
                }
                return z_2.a
            }
            else -> {
                val composer = composerArg as E0.l_2
                // Both casts run before the skip check, so a kind-2 instance holding the wrong
                // types fails even on a pass that draws nothing.
                val changedFlags = (changed as Number).toInt()
                val action = this.onAction as pa.a_2<*>
                val model = this.viewModel as FenroTroViewModel
                if ((changedFlags and 3) == 2 && (composer as p_2).C()) {
                    (composer as p_2).Q()
                } else {
                    val stage = this.uiState
                    val status = stage.value as SetupStatus
                    // Ordinal 0 calls IntroStep, 1 DetailsStep, 2 PurchaseCard and 3 ConfirmStep;
                    // any higher ordinal throws.
                    val ordinal = status.ordinal
                    val empty: X_2 = E0.k_2.a
                    val holder = this.stateHolder
                    when (ordinal) {
                        0 -> {
                            val composerImpl = composer as p_2
                            // This callback captures stage, but it is rebuilt only when the read
                            // returns E0.k_2.a, never because stage changed.
                            var first: Any? = SlotReads.startGroupsAndRead(composerImpl, -2016591514, -2016589455)
                            if (first === empty) {
                                // Each ScreenResetAction site passes its own integer: 4 and 5
                                // here, 6 and 7 for details, 8 and 9 for the purchase card.
                                first = ScreenResetAction(stage, 4)
                                composerImpl.g0(first)
                            }
                            val onFirst = first as pa.a_2<*>
                            composerImpl.p(false)
                            composerImpl.W(-2016582817)
                            val holderChanged = composerImpl.f(holder)
                            var second: Any? = composerImpl.L()
                            // Unlike onFirst, this callback is also rebuilt whenever f(holder)
                            // returns true.
                            if (holderChanged || second === empty) {
                                second = ScreenResetAction(holder, 5)
                                composerImpl.g0(second)
                            }
                            val onSecond = second as pa.a_2<*>
                            composerImpl.p(false)
                            QrBuddyScreens.IntroStep(onFirst, onSecond, composerImpl, 6)
                            composerImpl.p(false)
                        }
                        1 -> {
                            val composerImpl = composer as p_2
                            var first: Any? = SlotReads.startGroupsAndRead(composerImpl, -2016579720, -2016578067)
                            if (first === empty) {
                                first = ScreenResetAction(stage, 6)
                                composerImpl.g0(first)
                            }
                            val onFirst = first as pa.a_2<*>
                            composerImpl.p(false)
                            composerImpl.W(-2016571457)
                            val holderChanged = composerImpl.f(holder)
                            var second: Any? = composerImpl.L()
                            if (holderChanged || second === empty) {
                                second = ScreenResetAction(holder, 7)
                                composerImpl.g0(second)
                            }
                            val onSecond = second as pa.a_2<*>
                            composerImpl.p(false)
                            QrBuddyScreens.DetailsStep(onFirst, onSecond, composerImpl, 6)
                            composerImpl.p(false)
                        }
                        2 -> {
                            val composerImpl = composer as p_2
                            composerImpl.W(-2016567894)
                            // The purchase item is cast only once ordinal 2 is reached, so the
                            // other stages never touch it.
                            val item = this.purchaseItem as FenroTroPurchaseDataItem
                            composerImpl.W(-2016564513)
                            val modelChanged = composerImpl.h(model)
                            val dialogContext = this.context
                            // FenroTroActionHandler captures both the view model and the context,
                            // so onSelect is rebuilt when either one changes.
                            val invalid = modelChanged or composerImpl.h(dialogContext)
                            var select: Any? = composerImpl.L()
                            if (invalid || select === empty) {
                                select = FenroTroActionHandler(model, dialogContext, 1)
                                composerImpl.g0(select)
                            }
                            val onSelect = select as pa.c_2<*, *>
                            composerImpl.p(false)
                            composerImpl.W(-2016554369)
                            val holderChanged = composerImpl.f(holder)
                            var dismiss: Any? = composerImpl.L()
                            if (holderChanged || dismiss === empty) {
                                dismiss = ScreenResetAction(holder, 8)
                                composerImpl.g0(dismiss)
                            }
                            val onDismiss = dismiss as pa.a_2<*>
                            // onBack, like onFirst in stages 0 and 1, ignores changes to stage and
                            // is rebuilt only when E0.k_2.a comes back.
                            var back: Any? = GroupSwitch.endStartAndRead(composerImpl, false, -2016551850)
                            if (back === empty) {
                                back = ScreenResetAction(stage, 9)
                                composerImpl.g0(back)
                            }
                            val onBack = back as pa.a_2<*>
                            composerImpl.p(false)
                            QrBuddyScreens.PurchaseCard(item, onSelect, onDismiss, onBack, composerImpl, 3072)
                            composerImpl.p(false)
                        }
                        3 -> {
                            val composerImpl = composer as p_2
                            composerImpl.W(-2016543763)
                            composerImpl.W(-2016540615)
                            // ActionThunk also captures stage, but stage is not among the inputs
                            // checked, so a new stage object alone keeps the old thunk.
                            val invalid = composerImpl.h(model) or composerImpl.f(action) or composerImpl.f(holder)
                            var confirm: Any? = composerImpl.L()
                            if (invalid || confirm === empty) {
                                confirm = ActionThunk(stage, model, action, holder)
                                composerImpl.g0(confirm)
                            }
                            val onConfirm = confirm as pa.a_2<*>
                            composerImpl.p(false)
                            // ConfirmStep receives the model directly as well as inside onConfirm.
                            QrBuddyScreens.ConfirmStep(model, onConfirm, composerImpl, 0)
                            composerImpl.p(false)
                        }
                        else -> {
                            val composerImpl = composer as p_2
                            composerImpl.W(-2016592113)
                            composerImpl.p(false)
                            // Reached only when the SetupStatus ordinal is above 3.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                return z_2.a
            }
        }
    }
}
