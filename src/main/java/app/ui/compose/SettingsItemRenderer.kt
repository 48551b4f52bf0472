/*
 * Emits one kind of filler row inside a lazy list, chosen by the index fixed at construction.
 * Indices 0 and 4 to 8 call DataClassHelper.spacer, and 1 to 3 call DividerHelper.divider. Any
 * other index draws a line whose height comes from Dimens.dp(1), colored with color_DFDFDF. The
 * companion keeps one prebuilt instance for each index from 0 to 9, and ITEM_9 is the only one
 * that reaches the line branch.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dimens.Dimens
import app.blocklist.ui.DividerHelper
import helpers.DataClassHelper
import res.ColorResources

internal class SettingsItemRenderer(private val caseIndex: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(items: LazyItemScope, composer: Composer, changed: Int) {
        // skip the item when its inputs are unchanged and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Skipping leaves the content this group emitted earlier in place, so nothing is
            // emitted again.
            composer.skipToGroupEnd()
        } else {
            // Several indices give the same output. Index 0 and 5 to 7 pass 32 to spacer, and 4
            // and 8 pass 37. Indices 1 and 3 pass 24 to divider, and 2 passes 30.
            when (caseIndex) {
                0 -> DataClassHelper.spacer(32, Modifier, composer)
                1 -> DividerHelper.divider(24, Modifier, composer)
                2 -> DividerHelper.divider(30, Modifier, composer)
                3 -> DividerHelper.divider(24, Modifier, composer)
                4 -> DataClassHelper.spacer(37, Modifier, composer)
                5 -> DataClassHelper.spacer(32, Modifier, composer)
                6 -> DataClassHelper.spacer(32, Modifier, composer)
                7 -> DataClassHelper.spacer(32, Modifier, composer)
                8 -> DataClassHelper.spacer(37, Modifier, composer)
                else -> {
                    // Only the numeric value of the one-dp dimension is passed on, and the color
                    // is resolved through the composer.
                    val line_height = Dimens.dp(1).value
                    j0.c_2.a(
                        composer,
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f), line_height),
                            kd.c_2.u(composer, ColorResources.color_DFDFDF),
                            X0.T_2.a
                        )
                    )
                }
            }
        }
    }

    /**
     * The instances hold no state beyond their index, so one shared object per index is enough.
     */
    companion object {
        internal val ITEM_0 = SettingsItemRenderer(0)
        internal val ITEM_1 = SettingsItemRenderer(1)
        internal val ITEM_2 = SettingsItemRenderer(2)
        internal val ITEM_3 = SettingsItemRenderer(3)
        internal val ITEM_4 = SettingsItemRenderer(4)
        internal val ITEM_5 = SettingsItemRenderer(5)
        internal val ITEM_6 = SettingsItemRenderer(6)
        internal val ITEM_7 = SettingsItemRenderer(7)
        internal val ITEM_8 = SettingsItemRenderer(8)
        internal val ITEM_9 = SettingsItemRenderer(9)
    }
}
