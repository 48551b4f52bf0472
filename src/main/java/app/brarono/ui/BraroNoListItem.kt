/*
 * Renders one of seven list item layouts, picked by caseIndex and fed by the single value read
 * from valueState during composition. The Compose runtime calls invoke with the item scope, the
 * composer and the changed flags. Each branch first tests those flags and the composer's skipping
 * state, and skips its whole group when the test passes. The branch also decides how
 * valueState.value is cast: cases 0 and 1 need a String, cases 2 and 4 a Boolean, and cases 3, 5
 * and the default a Number, so a value of another type throws ClassCastException. Cases 3, 5 and
 * the default emit a layout node by hand and must pair startReusableNode with endNode.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.brarono.ui

import app.blocklist.ui.DividerHelper
import androidx.compose.ui.text.font.FontWeight
import D1.H
import D1.Q
import androidx.compose.foundation.lazy.LazyItemScope
import painters.PainterResources
import app.res.Color
import app.res.Drawable2
import res.StringResources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import scaling.Dimens
import app.util2.SharedUtils
import strings.StringResolver
import androidx.compose.ui.text.TextStyle
import y1.a
import theme.AppTypography
import widgets.StatWidgets

/**
 * Item content for the keyword blocking list; [caseIndex] selects which item is drawn
 * from the value held in [valueState].
 */
class BraroNoListItem(
    @JvmField val valueState: State<*>,
    @JvmField val caseIndex: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Any caseIndex outside 0 to 5, negatives included, reaches the else branch, so the counted
     * text row with the icon is the fallback. Every branch returns right after its own work.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // The same skip test opens every branch. When it passes, nothing below is emitted
                // and the output already recorded for this group is kept.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Q0.l_2.a
                    // DividerHelper.space is called with 6 before the text and 16 after it, both
                    // on the same base modifier, so these calls run even when the string is empty.
                    DividerHelper.space(6, modifier, composer)
                    val value = valueState.value as String
                    val text = if (value.length == 0) "" else value
                    val baseStyle = AppTypography.body
                    // The font size is derived from Dimens.sp(12). The style then layers the theme
                    // colour for color_404040 and FontWeight.H on top of AppTypography.body.
                    val fontSize = D8.e_2.S(Dimens.sp(12), 4294967296L)
                    val weight = FontWeight.H
                    val style = TextStyle.a(
                        baseStyle, SharedUtils.getThemeColor(composer, Color.color_404040), fontSize, weight,
                        null, 0L, null, 0, 0L, null, 16777208
                    )
                    // The text is passed with a modifier built from fraction 1.0f and the scaled
                    // values 21, 0, 12, 0, together with the style built above.
                    x0.r2_2.b(
                        text,
                        androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                            Dimens.scaled(21), Dimens.scaled(0), Dimens.scaled(12), Dimens.scaled(0)
                        ),
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532
                    )
                    DividerHelper.space(16, modifier, composer)
                }
                return
            }

            1 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // An empty string emits nothing for this item, unlike case 0, which still
                    // makes its two space calls around an empty text.
                    if ((valueState.value as String).length > 0) {
                        val text = valueState.value as String
                        val baseStyle = AppTypography.body
                        val fontSize = D8.e_2.S(Dimens.sp(12), 4294967296L)
                        val weight = FontWeight.H
                        // Unlike case 0, this style takes X0.y_2.c directly rather than a theme
                        // colour, and the scaled values below are 21, 8, 12, 8.
                        val style = TextStyle.a(
                            baseStyle, X0.y_2.c, fontSize, weight,
                            null, 0L, null, 3, 0L, null, 16744440
                        )
                        x0.r2_2.b(
                            text,
                            androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.layout.c_2.c(Q0.l_2.a, 1.0f),
                                Dimens.scaled(21), Dimens.scaled(8), Dimens.scaled(12), Dimens.scaled(8)
                            ),
                            0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532
                        )
                    }
                }
                return
            }

            2 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The Boolean picks the scaled value handed to c_2.e: true gives
                    // Dimens.scaled(400) and false gives Dimens.scaled(0), so the call is made
                    // with either value.
                    j0.c_2.a(
                        composer,
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.c(Q0.l_2.a, 1.0f),
                            Dimens.scaled(if (valueState.value as Boolean) 400 else 0)
                        )
                    )
                }
                return
            }

            3 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Q0.l_2.a
                    val rowModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), Dimens.scaled(20), Dimens.scaled(0)
                    )
                    val verticalAlignment = Q0.b_2.Q
                    val measurePolicy = j0.T_2.a(
                        j0.i_2.a, verticalAlignment, composer, 48
                    )
                    // Emits the row node inline, then applies its policy, locals and modifier.
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    // The modifier is materialized before the node starts, but it is handed over
                    // only after the measure policy and locals, in the same order used by case 5
                    // and the default branch.
                    val materialized = Q0.a_2.c(composer, rowModifier)
                    val factory = p1.i_2.b
                    composerImpl.startReusableNode()
                    // A node is created from the factory only while inserting. On recomposition
                    // the existing node is reused, so the three steps below run in both cases.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    E0.d_2.W(composer, measurePolicy, p1.i_2.e)
                    E0.d_2.W(composer, locals, p1.i_2.d)
                    val setKeyHash = p1.i_2.f
                    // W8.l_2.S runs only on first insert or when the remembered value differs from
                    // the current compoundKeyHash; otherwise this step is skipped.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        W8.l_2.S(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    E0.d_2.W(composer, materialized, p1.i_2.c)
                    // The count is valueState.value truncated with toInt. For example, 12.9
                    // becomes 12, and a Long above Int.MAX_VALUE wraps around. The label is the
                    // localized from_keyword_blocklist string.
                    StatWidgets.countRow(
                        com.google.android.gms.internal.mlkit_common.a_2.F(j0.rowScopeInstance, modifier, 1.0f),
                        (valueState.value as Number).toInt(),
                        StringResolver.stringResource(composer, StringResources.from_keyword_blocklist),
                        composer,
                        0
                    )
                    // endNode closes the node opened by startReusableNode. Without it, the
                    // composer's node nesting would stay open for everything emitted after this
                    // item.
                    composerImpl.endNode()
                }
                return
            }

            4 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else if (!(valueState.value as Boolean)) {
                    // valueState is cast to MutableState here, so this case also needs the state
                    // to be mutable or the cast throws. The item scope is passed on along with the
                    // constant 23.
                    E0.bridge(composer) { app.components.StateItemContent(valueState as MutableState<*>, 23)(item) }
                }
                return
            }

            5 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val horizontal = Dimens.scaled(20)
                    val vertical = Dimens.scaled(0)
                    // The scaled values 20 and 0 match the row modifiers of case 3 and the default
                    // branch, but here they are applied without the 1.0f fraction.
                    val boxModifier = androidx.compose.foundation.layout.a_2.l(
                        Q0.l_2.a, horizontal, vertical
                    )
                    val measurePolicy = j0.o_2.e(Q0.b_2.a, false)
                    // Emits the box node inline, then applies its policy, locals and modifier.
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = Q0.a_2.c(composer, boxModifier)
                    val factory = p1.i_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    E0.d_2.W(composer, measurePolicy, p1.i_2.e)
                    E0.d_2.W(composer, locals, p1.i_2.d)
                    val setKeyHash = p1.i_2.f
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        W8.l_2.S(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    E0.d_2.W(composer, materialized, p1.i_2.c)
                    // Both colours are resolved from the theme through the composer on each
                    // composition, before the card call.
                    val accentColor = SharedUtils.getThemeColor(composer, Color.color_803FF1)
                    val alertColor = SharedUtils.getThemeColor(composer, Color.color_FF0000)
                    // The same integer from valueState is passed as both the fifth and the seventh
                    // argument, with 100 and 0 alongside and the localized keywords_blocked label.
                    // For example, a value of 40 is passed as 40 in both places.
                    StatWidgets.progressCard(
                        null,
                        100,
                        accentColor,
                        alertColor,
                        (valueState.value as Number).toInt(),
                        0,
                        (valueState.value as Number).toInt(),
                        StringResolver.stringResource(composer, StringResources.keywords_blocked),
                        composer,
                        1573296
                    )
                    // This closes the box node started above. It has to run after progressCard so
                    // the card is emitted inside that node.
                    composerImpl.endNode()
                }
                return
            }

            else -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Q0.l_2.a
                    val rowModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), Dimens.scaled(20), Dimens.scaled(0)
                    )
                    val verticalAlignment = Q0.b_2.Q
                    val measurePolicy = j0.T_2.a(
                        j0.i_2.a, verticalAlignment, composer, 48
                    )
                    // Emits the row node inline, then applies its policy, locals and modifier.
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = Q0.a_2.c(composer, rowModifier)
                    val factory = p1.i_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    E0.d_2.W(composer, measurePolicy, p1.i_2.e)
                    E0.d_2.W(composer, locals, p1.i_2.d)
                    val setKeyHash = p1.i_2.f
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        W8.l_2.S(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    E0.d_2.W(composer, materialized, p1.i_2.c)
                    // The painter comes from ic_nav_blocking with a null second argument and a
                    // modifier sized with Dimens.scaled(24). A scaled 10 follows before the text.
                    ra.a_2.e(
                        PainterResources.painterResource(Drawable2.ic_nav_blocking, composer, 0),
                        null,
                        androidx.compose.foundation.layout.c_2.j(modifier, Dimens.scaled(24)),
                        null,
                        n1.i_2.b,
                        0.0f,
                        null,
                        composer,
                        25008,
                        104
                    )
                    j0.c_2.a(composer, androidx.compose.foundation.layout.c_2.j(modifier, Dimens.scaled(10)))
                    // The count and the label are joined with one space, so a value of 7 yields "7
                    // " followed by the localized blocked_keywords string.
                    val text = "${(valueState.value as Number).toInt()} " +
                        StringResolver.stringResource(composer, StringResources.blocked_keywords)
                    val baseStyle = AppTypography.h6
                    val weight = FontWeight.Q
                    // The style is AppTypography.h6 with its size from Dimens.sp(16) and
                    // FontWeight.Q. The text gets the bare base modifier, with no fraction or
                    // padding of its own.
                    x0.r2_2.b(
                        text, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle.a(
                            baseStyle, 0L, D8.e_2.S(Dimens.sp(16), 4294967296L), weight,
                            null, 0L, null, 5, 0L, null, 16744441
                        ),
                        composer, 48, 0, 65532
                    )
                    composerImpl.endNode()
                }
                return
            }
        }
    }
}
