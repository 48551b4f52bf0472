/*
 * Renders one settings row through the composer passed as p0, choosing one of three near-identical
 * branches by kind. Each branch opens an outer row, a weighted column inside it and a title row
 * inside that column. It then emits heading text, an optional crown, subtitle text and a label
 * built from title, followed by a switch whose checked state is isPremium. The switch's change
 * callback is a FloatingToggleAction kept through the composer and rebuilt only when an input
 * reports a change. Each a0() is matched by a later p(true) and each W(int) key by a later
 * p(false), in reverse nesting order, so additions must keep those pairs balanced.
 */
package app.ui.screens
import E0.*
import D1.*
import y1.*
import x0.*
import p1.*

import android.content.Context
import org.syretec.dorsanix.R
import app.ui.components.AppSwitch
import app.ui.components.Spacers
import app.ui.components.TextLabels
import app.util.AppTypography
import app.util.Dimens
import app.util2.SharedUtils
import x0.r2_2
import x0.s2_2

// Row content: icon, heading with optional crown, subtitle, label and a switch; kind selects the icon style.
class PlanCardContent(
    val icon: c1.b_2,
    val isPremium: Boolean,
    val title: String,
    val isSelected: Boolean,
    val state: E0.d0_2<*>,
    val onClick: Function1<*, *>,
    val context: Context,
    val subtitle: String,
    val heading: String,
    val kind: Int
) : Function2<Any?, Any?, Any> {
    /**
     * Always returns Unit. p0 must be an E0.l_2 and flags a Number, or the casts throw
     * ClassCastException before anything is emitted.
     */
    override fun invoke(p0: Any?, flags: Any?): Any {
        // Kinds 0 and 1 differ only in icon size, W keys and the kind handed to
        // FloatingToggleAction. Every other value, such as 2, 3 or -1, takes the last branch with
        // a tinted icon and a different outer-row alignment.
        when (kind) {
            0 -> {
                val composer = p0 as E0.l_2
                // Only the low two bits of flags are tested: flags 2 or 6 give 2 and reach C(),
                // while 0, 1 or 3 go straight to drawing. The cast to E0.p_2 here runs only when
                // that test passes, because && short-circuits.
                if (((flags as Number).toInt() and 3) == 2 && (composer as E0.p_2).C()) {
                    composer.Q()
                } else {
                    // Every later modifier chain in this branch starts again from this same value,
                    // not from fillWidth or rowModifier.
                    val modifier = Q0.l_2.a
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val verticalPadding = Dimens.scaledDp(15)
                    // Both 13 and 15 pass through Dimens.scaledDp before their .value is taken, so
                    // the padding scales the same way as the icon, spacer and crown sizes.
                    val rowModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, Dimens.scaledDp(13).value, verticalPadding.value)
                    val centerVertically = Q0.b_2.Q
                    val startArrangement = j0.i_2.a
                    // The title row further down builds its policy from the same arrangement,
                    // alignment and literal 48.
                    val rowPolicy = j0.T_2.a(startArrangement, centerVertically, composer, 48)
                    val composerImpl = composer as E0.p_2
                    // Hash and locals are read before a0() and written after it; each of the three
                    // node blocks keeps this order.
                    val rowHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = Q0.a_2.c(composer, rowModifier)
                    val nodeFactory = p1.i_2.b
                    composerImpl.a0()
                    // O selects between l(nodeFactory) and j0(). The column and title row repeat
                    // this choice with the same nodeFactory.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = p1.i_2.e
                    E0.d_2.W(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = p1.i_2.d
                    E0.d_2.W(composer, rowLocals, setLocals)
                    val setHash = p1.i_2.f
                    // The hash setter runs when O is set or when the value from L() differs from
                    // rowHash. With O false and an equal value, W8.l_2.S is skipped.
                    if (composerImpl.O || composerImpl.L() != rowHash) {
                        W8.l_2.S(rowHash, composerImpl, rowHash, setHash)
                    }
                    val setModifier = p1.i_2.c
                    E0.d_2.W(composer, rowMaterialized, setModifier)
                    // Kind 0 uses a 46 scaled-dp icon, kind 1 uses 30, and the remaining kinds use
                    // 24 with a tint.
                    val iconModifier = androidx.compose.foundation.layout.c_2.j(modifier, Dimens.scaledDp(46).value)
                    // The tint argument is null here, unlike the last branch, which tints the icon
                    // with color_803FF1 through x0.t0_2.a.
                    ra.a_2.e(icon, null, iconModifier, null, null, 0.0f, null, composer, 432, 120)
                    // A 12-unit gap sits between the icon and the text column; a 12 scaled-dp
                    // spacer also precedes the switch.
                    Spacers.horizontal(12, modifier, composer)
                    // columnModifier combines rowScopeInstance with 1.0f on the base modifier, so
                    // the column's sizing is set within the outer row.
                    val columnModifier = com.google.android.gms.internal.mlkit_common.a_2.F(j0.rowScopeInstance, modifier, 1.0f)
                    val columnPolicy = j0.s_2.a(j0.i_2.c, Q0.b_2.Y, composer, 0)
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = Q0.a_2.c(composer, columnModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    E0.d_2.W(composer, columnPolicy, setMeasurePolicy)
                    E0.d_2.W(composer, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != columnHash) {
                        W8.l_2.S(columnHash, composerImpl, columnHash, setHash)
                    }
                    E0.d_2.W(composer, columnMaterialized, setModifier)
                    val titleRowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val titleRowPolicy = j0.T_2.a(startArrangement, centerVertically, composer, 48)
                    val titleRowHash = composerImpl.P
                    val titleRowLocals = composerImpl.m()
                    val titleRowMaterialized = Q0.a_2.c(composer, titleRowModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    E0.d_2.W(composer, titleRowPolicy, setMeasurePolicy)
                    E0.d_2.W(composer, titleRowLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != titleRowHash) {
                        W8.l_2.S(titleRowHash, composerImpl, titleRowHash, setHash)
                    }
                    E0.d_2.W(composer, titleRowMaterialized, setModifier)
                    // Heading and subtitle both start from typography.e. They differ only in
                    // color, size (14 against 12 scaled sp) and weight (L against H).
                    val typography: s2_2 = AppTypography.typography
                    val headingBase = typography.e
                    val headingSize = D8.e_2.S(Dimens.scaledSp(14), 4294967296L)
                    val headingWeight = D1.u_2.L
                    val headingStyle = y1.M_2.a(headingBase, SharedUtils.resolveColor(composer, R.color.color_14213D), headingSize, headingWeight, null, 0L, null, 0, 0L,
                            null, 16777208)
                    r2_2.b(heading, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 0, 0, 65534)
                    // This key is emitted whether or not the crown is drawn, and the p(false)
                    // right after the crown check matches it. Keys differ per branch and per
                    // position.
                    composerImpl.W(-123597462)
                    val checked = isPremium
                    val selected = isSelected
                    // The crown is drawn only when isPremium and isSelected are both false. For
                    // example, isPremium false with isSelected true draws nothing, and isPremium
                    // true draws nothing regardless of isSelected.
                    if (!selected && !checked) {
                        // A 5 scaled-dp gap precedes a 20 scaled-dp crown tinted color_F59B26.
                        j0.c_2.a(composer, androidx.compose.foundation.layout.c_2.j(modifier, Dimens.scaledDp(5).value))
                        val crownModifier = androidx.compose.foundation.layout.c_2.j(modifier, Dimens.scaledDp(20).value)
                        val crownTint = SharedUtils.resolveColor(composer, R.color.color_F59B26)
                        x0.t0_2.a(L2.G_2.t(R.drawable.ic_crown, composer, 0), null, crownModifier, crownTint, composer, 432, 0)
                    }
                    // p(false) matches the key above and p(true) matches the title row's a0(), so
                    // the subtitle and label that follow sit in the column, not in the title row.
                    composerImpl.p(false)
                    composerImpl.p(true)
                    val subtitleBase = typography.e
                    val subtitleSize = D8.e_2.S(Dimens.scaledSp(12), 4294967296L)
                    val subtitleWeight = D1.u_2.H
                    val subtitleStyle = y1.M_2.a(subtitleBase, SharedUtils.resolveColor(composer, R.color.color_53658C), subtitleSize, subtitleWeight, null, 0L, null, 0, 0L,
                            null, 16777208)
                    r2_2.b(subtitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65534)
                    // This key is matched immediately by p(false), with nothing emitted between
                    // them.
                    composerImpl.W(-1074790210)
                    composerImpl.p(false)
                    val titleText = title
                    // titleText is also the first value checked for changes below, so a new title
                    // both relabels the row and rebuilds the switch handler.
                    TextLabels.label(titleText.toString(), null, composer, 0)
                    // Matches the column's a0(), so the spacer and switch below are siblings of
                    // the column inside the outer row.
                    composerImpl.p(true)
                    j0.c_2.a(composer, androidx.compose.foundation.layout.c_2.m(modifier, Dimens.scaledDp(12).value))
                    composerImpl.W(-1137222880)
                    // Checks are combined with Kotlin's non-short-circuit or, so every check call
                    // runs on each pass even after one returns true. The constant false is checked
                    // in the same slot every time.
                    val invalid = composerImpl.h(titleText) or composerImpl.g(checked) or composerImpl.g(false) or composerImpl.g(selected)
                    val currentState = state
                    // Each step adds to the previous result, so contextChanged is true if any one
                    // of title, isPremium, false, isSelected, state, onClick or context reported a
                    // change.
                    val stateChanged = invalid or composerImpl.f(currentState)
                    val onClickHandler = onClick
                    val clickChanged = stateChanged or composerImpl.f(onClickHandler)
                    val currentContext = context
                    val contextChanged = clickChanged or composerImpl.h(currentContext)
                    // L() is read even when a change was already reported. Its value is reused
                    // only when nothing changed and it is not E0.k_2.a.
                    var remembered = composerImpl.L()
                    // When the stored value is E0.k_2.a, a handler is built even if no input
                    // changed. Otherwise, an unchanged set of inputs keeps the stored instance.
                    if (contextChanged || remembered === E0.k_2.a) {
                        // The kind passed to FloatingToggleAction matches this branch's kind, so
                        // each row style gets its own change behaviour.
                        val handler = FloatingToggleAction(titleText, checked, selected, currentState, currentContext, onClickHandler, 0)
                        // g0 receives the same instance that this pass then hands to the switch.
                        composerImpl.g0(handler)
                        remembered = handler
                    }
                    // Unchecked cast: a stored value that is not a Function1 throws
                    // ClassCastException here.
                    val onCheckedChange = remembered as Function1<*, *>
                    composerImpl.p(false)
                    // checked is isPremium, so the switch position mirrors the premium flag.
                    // Toggles reach onClick only through the FloatingToggleAction, which also gets
                    // title, both flags, state and context.
                    AppSwitch.show(checked, 0L, 0L, 0L, 0L, 0L, 0L, onCheckedChange, composer, 6, 252)
                    composerImpl.p(true)
                }
                // Unit is returned on both the early path and the drawing path.
                return Unit
            }
            // Matches kind 0 except for a 30 scaled-dp icon, its own W keys and a kind 1 handler.
            // Layout changes meant for every row style have to be repeated in all three branches,
            // since nothing is shared between them.
            1 -> {
                val composer = p0 as E0.l_2
                if (((flags as Number).toInt() and 3) == 2 && (composer as E0.p_2).C()) {
                    composer.Q()
                } else {
                    val modifier = Q0.l_2.a
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val verticalPadding = Dimens.scaledDp(15)
                    val rowModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, Dimens.scaledDp(13).value, verticalPadding.value)
                    val centerVertically = Q0.b_2.Q
                    val startArrangement = j0.i_2.a
                    val rowPolicy = j0.T_2.a(startArrangement, centerVertically, composer, 48)
                    val composerImpl = composer as E0.p_2
                    val rowHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = Q0.a_2.c(composer, rowModifier)
                    val nodeFactory = p1.i_2.b
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = p1.i_2.e
                    E0.d_2.W(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = p1.i_2.d
                    E0.d_2.W(composer, rowLocals, setLocals)
                    val setHash = p1.i_2.f
                    if (composerImpl.O || composerImpl.L() != rowHash) {
                        W8.l_2.S(rowHash, composerImpl, rowHash, setHash)
                    }
                    val setModifier = p1.i_2.c
                    E0.d_2.W(composer, rowMaterialized, setModifier)
                    // This 30 scaled-dp icon is the only layout value that differs from kind 0.
                    val iconModifier = androidx.compose.foundation.layout.c_2.j(modifier, Dimens.scaledDp(30).value)
                    ra.a_2.e(icon, null, iconModifier, null, null, 0.0f, null, composer, 432, 120)
                    Spacers.horizontal(12, modifier, composer)
                    val columnModifier = com.google.android.gms.internal.mlkit_common.a_2.F(j0.rowScopeInstance, modifier, 1.0f)
                    val columnPolicy = j0.s_2.a(j0.i_2.c, Q0.b_2.Y, composer, 0)
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = Q0.a_2.c(composer, columnModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    E0.d_2.W(composer, columnPolicy, setMeasurePolicy)
                    E0.d_2.W(composer, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != columnHash) {
                        W8.l_2.S(columnHash, composerImpl, columnHash, setHash)
                    }
                    E0.d_2.W(composer, columnMaterialized, setModifier)
                    val titleRowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val titleRowPolicy = j0.T_2.a(startArrangement, centerVertically, composer, 48)
                    val titleRowHash = composerImpl.P
                    val titleRowLocals = composerImpl.m()
                    val titleRowMaterialized = Q0.a_2.c(composer, titleRowModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    E0.d_2.W(composer, titleRowPolicy, setMeasurePolicy)
                    E0.d_2.W(composer, titleRowLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != titleRowHash) {
                        W8.l_2.S(titleRowHash, composerImpl, titleRowHash, setHash)
                    }
                    E0.d_2.W(composer, titleRowMaterialized, setModifier)
                    val typography: s2_2 = AppTypography.typography
                    val headingBase = typography.e
                    val headingSize = D8.e_2.S(Dimens.scaledSp(14), 4294967296L)
                    val headingWeight = D1.u_2.L
                    val headingStyle = y1.M_2.a(headingBase, SharedUtils.resolveColor(composer, R.color.color_14213D), headingSize, headingWeight, null, 0L, null, 0, 0L,
                            null, 16777208)
                    r2_2.b(heading, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 0, 0, 65534)
                    // Keys differ from kind 0 at every position, while the pairing with the
                    // p(false) after the crown check is the same.
                    composerImpl.W(-842278533)
                    val checked = isPremium
                    val selected = isSelected
                    // Same crown rule as kind 0: drawn only when both flags are false.
                    if (!selected && !checked) {
                        j0.c_2.a(composer, androidx.compose.foundation.layout.c_2.j(modifier, Dimens.scaledDp(5).value))
                        val crownModifier = androidx.compose.foundation.layout.c_2.j(modifier, Dimens.scaledDp(20).value)
                        val crownTint = SharedUtils.resolveColor(composer, R.color.color_F59B26)
                        x0.t0_2.a(L2.G_2.t(R.drawable.ic_crown, composer, 0), null, crownModifier, crownTint, composer, 432, 0)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                    val subtitleBase = typography.e
                    val subtitleSize = D8.e_2.S(Dimens.scaledSp(12), 4294967296L)
                    val subtitleWeight = D1.u_2.H
                    val subtitleStyle = y1.M_2.a(subtitleBase, SharedUtils.resolveColor(composer, R.color.color_53658C), subtitleSize, subtitleWeight, null, 0L, null, 0, 0L,
                            null, 16777208)
                    r2_2.b(subtitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65534)
                    composerImpl.W(653377039)
                    composerImpl.p(false)
                    val titleText = title
                    TextLabels.label(titleText.toString(), null, composer, 0)
                    composerImpl.p(true)
                    j0.c_2.a(composer, androidx.compose.foundation.layout.c_2.m(modifier, Dimens.scaledDp(12).value))
                    composerImpl.W(1347373437)
                    // Same non-short-circuit chain as kind 0, so all seven checks run on every
                    // pass.
                    val invalid = composerImpl.h(titleText) or composerImpl.g(checked) or composerImpl.g(false) or composerImpl.g(selected)
                    val currentState = state
                    val stateChanged = invalid or composerImpl.f(currentState)
                    val onClickHandler = onClick
                    val clickChanged = stateChanged or composerImpl.f(onClickHandler)
                    val currentContext = context
                    val contextChanged = clickChanged or composerImpl.h(currentContext)
                    var remembered = composerImpl.L()
                    if (contextChanged || remembered === E0.k_2.a) {
                        // Kind 1 is passed here, so this row's toggles take FloatingToggleAction's
                        // kind 1 behaviour.
                        val handler = FloatingToggleAction(titleText, checked, selected, currentState, currentContext, onClickHandler, 1)
                        composerImpl.g0(handler)
                        remembered = handler
                    }
                    val onCheckedChange = remembered as Function1<*, *>
                    composerImpl.p(false)
                    // The switch again mirrors isPremium and uses the cached handler.
                    AppSwitch.show(checked, 0L, 0L, 0L, 0L, 0L, 0L, onCheckedChange, composer, 6, 252)
                    composerImpl.p(true)
                }
                // Unit on both paths, as in kind 0.
                return Unit
            }
            else -> {
                // Any kind other than 0 or 1 lands here, so an out-of-range value silently gets
                // this layout.
                val composer = p0 as E0.l_2
                if (((flags as Number).toInt() and 3) == 2 && (composer as E0.p_2).C()) {
                    composer.Q()
                } else {
                    val modifier = Q0.l_2.a
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val verticalPadding = Dimens.scaledDp(15)
                    val rowModifier = androidx.compose.foundation.layout.a_2.l(fillWidth, Dimens.scaledDp(13).value, verticalPadding.value)
                    val startArrangement = j0.i_2.a
                    // The outer row uses Q0.b_2.M with 0, whereas the title row here and both
                    // other branches use Q0.b_2.Q with 48.
                    val rowPolicy = j0.T_2.a(startArrangement, Q0.b_2.M, composer, 0)
                    val composerImpl = composer as E0.p_2
                    val rowHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = Q0.a_2.c(composer, rowModifier)
                    val nodeFactory = p1.i_2.b
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = p1.i_2.e
                    E0.d_2.W(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = p1.i_2.d
                    E0.d_2.W(composer, rowLocals, setLocals)
                    val setHash = p1.i_2.f
                    if (composerImpl.O || composerImpl.L() != rowHash) {
                        W8.l_2.S(rowHash, composerImpl, rowHash, setHash)
                    }
                    val setModifier = p1.i_2.c
                    E0.d_2.W(composer, rowMaterialized, setModifier)
                    // A 24 scaled-dp icon is tinted color_803FF1 and drawn through x0.t0_2.a, the
                    // same call the crown uses, instead of ra.a_2.e.
                    val iconModifier = androidx.compose.foundation.layout.c_2.j(modifier, Dimens.scaledDp(24).value)
                    val iconTint = SharedUtils.resolveColor(composer, R.color.color_803FF1)
                    x0.t0_2.a(icon, null, iconModifier, iconTint, composer, 432, 0)
                    Spacers.horizontal(12, modifier, composer)
                    val columnModifier = com.google.android.gms.internal.mlkit_common.a_2.F(j0.rowScopeInstance, modifier, 1.0f)
                    val columnPolicy = j0.s_2.a(j0.i_2.c, Q0.b_2.Y, composer, 0)
                    val columnHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = Q0.a_2.c(composer, columnModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    E0.d_2.W(composer, columnPolicy, setMeasurePolicy)
                    E0.d_2.W(composer, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != columnHash) {
                        W8.l_2.S(columnHash, composerImpl, columnHash, setHash)
                    }
                    E0.d_2.W(composer, columnMaterialized, setModifier)
                    val titleRowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    // The title row keeps Q0.b_2.Q and 48, matching the other branches.
                    val titleRowPolicy = j0.T_2.a(startArrangement, Q0.b_2.Q, composer, 48)
                    val titleRowHash = composerImpl.P
                    val titleRowLocals = composerImpl.m()
                    val titleRowMaterialized = Q0.a_2.c(composer, titleRowModifier)
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    E0.d_2.W(composer, titleRowPolicy, setMeasurePolicy)
                    E0.d_2.W(composer, titleRowLocals, setLocals)
                    if (composerImpl.O || composerImpl.L() != titleRowHash) {
                        W8.l_2.S(titleRowHash, composerImpl, titleRowHash, setHash)
                    }
                    E0.d_2.W(composer, titleRowMaterialized, setModifier)
                    val typography: s2_2 = AppTypography.typography
                    val headingBase = typography.e
                    val headingSize = D8.e_2.S(Dimens.scaledSp(14), 4294967296L)
                    val headingWeight = D1.u_2.L
                    val headingStyle = y1.M_2.a(headingBase, SharedUtils.resolveColor(composer, R.color.color_14213D), headingSize, headingWeight, null, 0L, null, 0, 0L,
                            null, 16777208)
                    r2_2.b(heading, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 0, 0, 65534)
                    composerImpl.W(-89438831)
                    val checked = isPremium
                    val selected = isSelected
                    // The operands are swapped compared with the other branches, but the condition
                    // is the same: the crown appears only when both flags are false.
                    if (!checked && !selected) {
                        j0.c_2.a(composer, androidx.compose.foundation.layout.c_2.j(modifier, Dimens.scaledDp(5).value))
                        val crownModifier = androidx.compose.foundation.layout.c_2.j(modifier, Dimens.scaledDp(20).value)
                        val crownTint = SharedUtils.resolveColor(composer, R.color.color_F59B26)
                        x0.t0_2.a(L2.G_2.t(R.drawable.ic_crown, composer, 0), null, crownModifier, crownTint, composer, 432, 0)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                    val subtitleBase = typography.e
                    val subtitleWeight = D1.u_2.H
                    val subtitleSize = D8.e_2.S(Dimens.scaledSp(12), 4294967296L)
                    val subtitleStyle = y1.M_2.a(subtitleBase, SharedUtils.resolveColor(composer, R.color.color_53658C), subtitleSize, subtitleWeight, null, 0L, null, 0, 0L,
                            null, 16777208)
                    r2_2.b(subtitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65534)
                    composerImpl.W(1804090149)
                    composerImpl.p(false)
                    val titleText = title
                    TextLabels.label(titleText.toString(), null, composer, 0)
                    composerImpl.p(true)
                    j0.c_2.a(composer, androidx.compose.foundation.layout.c_2.m(modifier, Dimens.scaledDp(12).value))
                    composerImpl.W(-1041344622)
                    // Title is checked with f here, where the other branches use h; the remaining
                    // checks match.
                    val invalid = composerImpl.f(titleText) or composerImpl.g(checked) or composerImpl.g(false) or composerImpl.g(selected)
                    val currentState = state
                    val stateChanged = invalid or composerImpl.f(currentState)
                    val onClickHandler = onClick
                    val clickChanged = stateChanged or composerImpl.f(onClickHandler)
                    val currentContext = context
                    val contextChanged = clickChanged or composerImpl.h(currentContext)
                    var remembered = composerImpl.L()
                    // As in the other branches, a change reported by any check or a stored
                    // E0.k_2.a leads to a fresh handler.
                    if (contextChanged || remembered === E0.k_2.a) {
                        // Kind 2 is passed even for kind values such as 3 or -1, because this
                        // branch handles all of them.
                        val handler = FloatingToggleAction(titleText, checked, selected, currentState, currentContext, onClickHandler, 2)
                        composerImpl.g0(handler)
                        remembered = handler
                    }
                    val onCheckedChange = remembered as Function1<*, *>
                    composerImpl.p(false)
                    // Switch setup is the same as in the other branches: checked follows
                    // isPremium, and toggles go through the cached handler.
                    AppSwitch.show(checked, 0L, 0L, 0L, 0L, 0L, 0L, onCheckedChange, composer, 6, 252)
                    composerImpl.p(true)
                }
                // Unit is returned whether the drawing path ran or not.
                return Unit
            }
        }
    }
}
