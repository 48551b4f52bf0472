/*
 * Draws a padded badge: a column holding a row and a label. The row shows the zero-padded number
 * in large type, a small spacer, then the localized blocked tag; the label sits below it in a
 * second color. Each container is set up the same way: capture P, m() and the resolved modifier,
 * call a0(), call l(nodeFactory) or j0() depending on O, then write measure policy, locals, key
 * hash and modifier through E0.d_2.W. The two p(true) calls near the end balance those two a0()
 * calls, row first.
 */
package app.ui.compose
import E0.*
import D1.*
import y1.*
import x0.*
import p1.*

import E0.p_2
import app.measurement.Dimens
import app.res.Color
import app.res.ComposeStrings
import app.res.StringResources
import app.res.ThemeColors
import app.dorsanix.util.ScheduleUtils
import app.util2.SharedUtils
import j0.T_2
import j0.s_2
import x0.r2_2
import y1.M_2

/**
 * The instance holds only label and number, so everything drawn beyond the fixed strings, sizes
 * and colors comes from these two fields.
 */
class BlockedSiteBadge(val label: String, val number: Int) : Function2<E0.l_2, Int, Unit> {
    override fun invoke(composer: E0.l_2, changed: Int) {
        // The skip path runs only when the low two bits of changed equal 2 and C() returns true:
        // changed = 6 gives 6 and 3 = 2 and may skip via Q(), while changed = 7 gives 3 and always
        // builds the content.
        if ((changed and 3) == 2 && (composer as p_2).C()) {
            (composer as p_2).Q()
        } else {
            // Padding is asymmetric (12 start, 9 top, 9 end, 15 bottom) and is passed to a_2.n in
            // that order.
            val paddingStart = Dimens.dp(12)
            val paddingTop = Dimens.dp(9)
            val paddingEnd = Dimens.dp(9)
            val paddingBottom = Dimens.dp(15)
            val modifier = Q0.l_2.a
            val modColumn = androidx.compose.foundation.layout.a_2.n(
                modifier,
                paddingStart,
                paddingTop,
                paddingEnd,
                paddingBottom
            )
            val horizontalAlignment = Q0.b_2.Y
            val columnPolicy = s_2.a(j0.i_2.c, horizontalAlignment, composer, 48)
            val composerImpl = composer as p_2
            // The key hash and locals are read before a0(), and the hash is compared against L()
            // after it, so these reads must stay ahead of the node call.
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = Q0.a_2.c(composer, modColumn)
            val nodeFactory = p1.i_2.b
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.j0()
            }
            val setMeasurePolicy = p1.i_2.e
            E0.d_2.W(composer, columnPolicy, setMeasurePolicy)
            val setLocals = p1.i_2.d
            E0.d_2.W(composer, columnLocals, setLocals)
            val setKeyHash = p1.i_2.f
            // The key hash is written only when O is true or L() no longer matches the value
            // captured before a0(); otherwise the write is skipped.
            if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                ComposeOutlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = p1.i_2.c
            E0.d_2.W(composer, columnModifier, setModifier)
            // The row shares nodeFactory and the setter references with the column, so both
            // containers go through identical node setup.
            val modRow = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val verticalAlignment = Q0.b_2.Q
            val rowPolicy = T_2.a(j0.i_2.a, verticalAlignment, composer, 48)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowModifier = Q0.a_2.c(composer, modRow)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.j0()
            }
            E0.d_2.W(composer, rowPolicy, setMeasurePolicy)
            E0.d_2.W(composer, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                ComposeOutlines.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            E0.d_2.W(composer, rowModifier, setModifier)
            // numbers below ten get a leading zero
            val numberText = if (number < 10) SharedUtils.concat("0", number) else number.toString()
            val typography = AppTypography.typography
            val numberBaseStyle = typography.e
            val userProperties = D1.u_2.L
            // The number uses 30 sp while the tag and label use 14 sp, each packed with the same
            // second argument before going into M_2.a.
            val numberFontSize = ScheduleUtils.packFloatWithBits(Dimens.sp(30), 4294967296L)
            // The number and the label both take typography.e with u_2.L, while the blocked tag
            // takes u_2.H; the number and tag share color_14213D and the label uses color_803FF1.
            r2_2.b(
                numberText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                M_2.a(
                    numberBaseStyle,
                    ThemeColors.getThemeColor(composer, Color.color_14213D),
                    numberFontSize,
                    userProperties,
                    null, 0L, null, 0, 0L, null, 16777208
                ),
                composer, 0, 0, 65534
            )
            // A spacer of 4 separates the number from the tag within the row.
            DividerHelper.space(4, modifier, composer)
            val blockedText = ComposeStrings.stringResource(composer, StringResources.blocked_tag)
            val blockedBaseStyle = typography.e
            val titleTextStyle = D1.u_2.H
            val blockedFontSize = ScheduleUtils.packFloatWithBits(Dimens.sp(14), 4294967296L)
            val blockedStyle = M_2.a(
                blockedBaseStyle,
                ThemeColors.getThemeColor(composer, Color.color_14213D),
                blockedFontSize,
                titleTextStyle,
                null, 0L, null, 0, 0L, null, 16777208
            )
            // Only the tag gets a modifier, with 8 dp in a_2.o's second position and 0 elsewhere.
            // Its call also passes 48 and 65532, where the other two text calls pass 0 and 65534.
            r2_2.b(
                blockedText,
                androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, Dimens.dp(8), 0.0f, 0.0f, 13),
                0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                blockedStyle, composer, 48, 0, 65532
            )
            // This first p(true) balances the row's a0(), so the label that follows is placed
            // after the row inside the column.
            composerImpl.p(true)
            val labelBaseStyle = typography.e
            val labelFontSize = ScheduleUtils.packFloatWithBits(Dimens.sp(14), 4294967296L)
            val labelStyle = M_2.a(
                labelBaseStyle,
                ThemeColors.getThemeColor(composer, Color.color_803FF1),
                labelFontSize,
                userProperties,
                null, 0L, null, 0, 0L, null, 16777208
            )
            r2_2.b(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65534)
            // The second p(true) balances the column's a0(); it must stay last so that every child
            // above is emitted before it.
            composerImpl.p(true)
        }
    }
}
