/*
 * Renders one lazy-list item body, chosen by the index given at construction. The companion makes
 * one shared instance for each index from 0 to 19, and invoke switches on that index every time
 * the item is composed. Every branch first applies the same skip test to the change flags in p3
 * and the composer, and only then emits its content. Most branches only call DividerHelper.space
 * with a size. The others draw a message text, a thin colored Box, a title and subtitle pair, a
 * single title, a crown image or the tag input. The first argument p1 is never read.
 */
package app.buddy.ui

import app.blocklist.ui.DividerHelper
import colors.ColorResources
import dimens.Dimens
import D1.H
import D1.L
import D1.Q
import E0.bridge
import androidx.compose.foundation.layout.Box
import painters.PainterResources
import strings.StringResources
import resources.ColorIds
import resources.DrawableIds
import resources.StringIds
import androidx.compose.runtime.Composer
import tags.TagInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import theme.AppTypography
import androidx.compose.ui.Modifier as ModifierCompanion
import y1.a

/**
 * index has no range check: any value outside 0 to 18, negatives included, takes the else branch.
 */
class LazyItemRenderer(val index: Int) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        when (index) {
            0 -> {
                // Skips the item when the composer reports nothing changed
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    DividerHelper.space(11, ModifierCompanion, p2)
                }
            }
            1 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // Case 1 resolves the long-sentence prompt from resources on each composition
                    // and styles it at 18 sp, in color_14213D, with weight L.
                    val message = StringResources.getString(p2, StringIds.enter_long_sentence_message)
                    val baseStyle = AppTypography.e
                    // 4294967296L is the sp unit marker of a packed text unit
                    val fontSize = D8.e_2.S(Dimens.sp(18), 4294967296L)
                    val weight = FontWeight.L
                    // The style starts from AppTypography.e with the color, size and weight above;
                    // every other argument is passed as zero or null.
                    val style = TextStyle.a(baseStyle, ColorResources.colorOf(p2, ColorIds.color_14213D), fontSize, weight, null, 0L, null, 0, 0L, null,
                            16777208)
                    // The text modifier passes 1.0F to c_2.c and then scaled 19, 0, 15 and 0 to
                    // a_2.n. The style goes in as the fifteenth argument, followed by the composer
                    // and the flags 48, 0 and 65532.
                    x0.r2_2.b(message,
                            androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.c(ModifierCompanion,
                            1.0F), Dimens.scaled(19), Dimens.scaled(0), Dimens.scaled(15), Dimens.scaled(0)), 0L, 0L, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, style, p2, 48, 0, 65532)
                }
            }
            2 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    DividerHelper.space(13, ModifierCompanion, p2)
                }
            }
            3 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // Case 3 draws a Box through bridge with the composer. Its modifier chain
                    // takes 1.0F, a scaled 1, color_E9E9E9 and X0.T_2.a.
                    bridge(p2) { Box(
                            androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(ModifierCompanion,
                            1.0F), Dimens.scaled(1)), ColorResources.colorOf(p2, ColorIds.color_E9E9E9), X0.T_2.a)) }
                }
            }
            4 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    DividerHelper.space(11, ModifierCompanion, p2)
                }
            }
            5 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    DividerHelper.space(21, ModifierCompanion, p2)
                }
            }
            6 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    DividerHelper.space(14, ModifierCompanion, p2)
                }
            }
            7 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    DividerHelper.space(21, ModifierCompanion, p2)
                }
            }
            8 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // Case 8 runs these calls in this order: mb.a_2.I(40), a 24 sp white title
                    // with weight Q, mb.a_2.I(12), a 16 sp white subtitle with weight H, and a
                    // closing mb.a_2.I(40).
                    val modifier = ModifierCompanion
                    mb.a_2.I(40, modifier, p2)
                    val title = StringResources.getString(p2, StringIds.generate_qr_buddy)
                    val titleModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
                    val typography = AppTypography
                    val titleStyle = typography.e
                    val titleSize = D8.e_2.S(Dimens.sp(24), 4294967296L)
                    val titleWeight = FontWeight.Q
                    // Both styles in this branch pass 5 in the slot after the second null, where
                    // case 9 passes 3 and case 1 passes 0. Their mask of 16744440 also differs
                    // from the 16777208 used in case 1.
                    x0.r2_2.b(title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyle.a(titleStyle, ColorResources.colorOf(p2, ColorIds.white), titleSize, titleWeight, null, 0L, null, 5, 0L, null, 16744440), p2,
                            48, 0, 65532)
                    mb.a_2.I(12, modifier, p2)
                    val subtitle = StringResources.getString(p2, StringIds.scan_this_qr_code)
                    val subtitleModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
                    val subtitleStyle = typography.e
                    val subtitleSize = D8.e_2.S(Dimens.sp(16), 4294967296L)
                    val subtitleWeight = FontWeight.H
                    x0.r2_2.b(subtitle, subtitleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyle.a(subtitleStyle, ColorResources.colorOf(p2, ColorIds.white), subtitleSize, subtitleWeight, null, 0L, null, 5, 0L, null, 16744440),
                            p2, 48, 0, 65532)
                    mb.a_2.I(40, modifier, p2)
                }
            }
            9 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // Case 9 is case 8 without the 12 gap and the subtitle: only the
                    // qr_buddy_generated title, placed between two I(40) calls.
                    val modifier = ModifierCompanion
                    mb.a_2.I(40, modifier, p2)
                    val title = StringResources.getString(p2, StringIds.qr_buddy_generated)
                    val titleModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
                    val titleStyle = AppTypography.e
                    val titleSize = D8.e_2.S(Dimens.sp(24), 4294967296L)
                    val titleWeight = FontWeight.Q
                    x0.r2_2.b(title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyle.a(titleStyle, ColorResources.colorOf(p2, ColorIds.white), titleSize, titleWeight, null, 0L, null, 3, 0L, null, 16744440), p2,
                            48, 0, 65532)
                    mb.a_2.I(40, modifier, p2)
                }
            }
            10 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // Case 10 passes 100, the largest size of any branch.
                    DividerHelper.space(100, ModifierCompanion, p2)
                }
            }
            11 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // Case 11 loads ic_crown with flag 0 and draws it with the fixed description
                    // "Crown Icon" and a modifier sized from scaled 20.
                    val painter = PainterResources.load(DrawableIds.ic_crown, p2, 0)
                    val iconSize = Dimens.scaled(20)
                    ra.a_2.e(painter, "Crown Icon", androidx.compose.foundation.layout.c_2.j(ModifierCompanion, iconSize), null,
                            n1.i_2.b, 0.0F, null, p2, 25008, 104)
                }
            }
            12 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    DividerHelper.space(30, ModifierCompanion, p2)
                }
            }
            13 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // Case 13 hands all rendering to TagInput.show, passing only the composer and
                    // 0.
                    TagInput.show(p2, 0)
                }
            }
            14 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    DividerHelper.space(43, ModifierCompanion, p2)
                }
            }
            15 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // Cases 15 to 18 and the else branch are identical, each passing 20, so
                    // instances 15 through 19 all render the same body.
                    DividerHelper.space(20, ModifierCompanion, p2)
                }
            }
            16 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    DividerHelper.space(20, ModifierCompanion, p2)
                }
            }
            17 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    DividerHelper.space(20, ModifierCompanion, p2)
                }
            }
            18 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    DividerHelper.space(20, ModifierCompanion, p2)
                }
            }
            else -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    DividerHelper.space(20, ModifierCompanion, p2)
                }
            }
        }
    }

    companion object {
        /**
         * Each instance holds only its index, so one shared instance per index is enough. The
         * names do not track the sizes: SpacerItemTiny (7) passes 21 while SpacerItemSmall (2)
         * passes 13, and SpacerItemHalf (16) passes the same 20 as SpacerItemDouble (18).
         */
        @JvmField val SpacerItem = LazyItemRenderer(0)
        @JvmField val LongSentenceItem = LazyItemRenderer(1)
        @JvmField val SpacerItemSmall = LazyItemRenderer(2)
        @JvmField val DividerItem = LazyItemRenderer(3)
        @JvmField val SpacerItemMedium = LazyItemRenderer(4)
        @JvmField val SpacerItemLarge = LazyItemRenderer(5)
        /**
         * FenroTroItem (6) only calls DividerHelper.space with 14, like the spacer entries.
         */
        @JvmField val FenroTroItem = LazyItemRenderer(6)
        @JvmField val SpacerItemTiny = LazyItemRenderer(7)
        @JvmField val QrCodeItem = LazyItemRenderer(8)
        @JvmField val QrGeneratedItem = LazyItemRenderer(9)
        @JvmField val SpacerItemWide = LazyItemRenderer(10)
        @JvmField val CrownItem = LazyItemRenderer(11)
        @JvmField val SpacerItemXL = LazyItemRenderer(12)
        @JvmField val TagInputItem = LazyItemRenderer(13)
        @JvmField val SpacerItemBig = LazyItemRenderer(14)
        @JvmField val SpacerItemHuge = LazyItemRenderer(15)
        @JvmField val SpacerItemHalf = LazyItemRenderer(16)
        @JvmField val SpacerItemQuarter = LazyItemRenderer(17)
        @JvmField val SpacerItemDouble = LazyItemRenderer(18)
        @JvmField val SpacerItemTriple = LazyItemRenderer(19)
    }
}
