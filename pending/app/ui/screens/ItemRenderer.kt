package app.ui.screens

import app.res.Color
import app.res.StringResources
import app.util2.SharedUtils
import app.util.Dimens
import app.dorsanix.util.ScheduleUtils
import app.blocker.ui2.ComposeUtils
import app.blocklist.ui.DividerHelper
import layout.ButtonScope
import layout.ComposeSpacing
import lazylist.LazyItemScope
import material.TextComposable
import runtime.Composer
import runtime.ComposerImpl
import ui.Modifier2
import strings.ResourceReader
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import theme.AppTypography
import app.coroutines.FontWeight
import text.TextStyle
import kotlin.jvm.functions.Function3

/**
 * Lazy-list item content. When bits 0x11 of i equal 16 and the composer is skipping, the body is
 * skipped and the group is jumped to its end. Every item in this file uses the same check.
 */
val LargeSpacerItem: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        // Spacer built from a 1.0 fraction and 100 dp. It is the largest gap in this file, four
        // times the 24 dp spacers.
        ComposeSpacing.spacer(
            composer,
            c_2.e(
                c_2.c(
                    Modifier2.INSTANCE,
                    1.0f
                ), Dimens.dp(100)
            )
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

/**
 * Button content. It takes a ButtonScope rather than a LazyItemScope, but uses the same 0x11/16
 * skip check as the list items.
 */
val ButtonRow: Function3<ButtonScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        // Add-tag label in white at 16 sp, with a modifier built from 12 dp. The final mask 65532
        // has bit 1 clear, which matches the non-null modifier passed here; texts that pass a null
        // modifier use 65534.
        TextComposable.text(
            ResourceReader.string(
                composer,
                StringResources.plus_add_tag
            ),
            a_2.k(
                Modifier2.INSTANCE,
                Dimens.dp(12)
            ),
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
            TextStyle.copy(
                AppTypography.current.baseStyle,
                SharedUtils.getThemeColor(
                    composer,
                    Color.white
                ),
                ScheduleUtils.packFloatWithBits(
                    Dimens.sp(16),
                    4294967296L
                ),
                FontWeight.labelWeight,
                null,
                0L,
                null,
                0,
                0L,
                null,
                16777208
            ),
            composer,
            48,
            0,
            65532
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

/**
 * Divider with argument 25. IconItem2 and IconItem4 pass 25 as well, while IconItem1, IconItem3
 * and FallbackItem pass 18.
 */
val SpacerItem1: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        DividerHelper.divider(
            25,
            Modifier2.INSTANCE,
            composer
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val SpacerItem2: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        // 24 dp spacer. SpacerItem2 through SpacerItem7 are built the same way, so a change to
        // this spacing has to be repeated in each.
        ComposeSpacing.spacer(
            composer,
            c_2.e(
                c_2.c(
                    Modifier2.INSTANCE,
                    1.0f
                ), Dimens.dp(24)
            )
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val SpacerItem3: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        ComposeSpacing.spacer(
            composer,
            c_2.e(
                c_2.c(
                    Modifier2.INSTANCE,
                    1.0f
                ), Dimens.dp(24)
            )
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val SpacerItem4: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        ComposeSpacing.spacer(
            composer,
            c_2.e(
                c_2.c(
                    Modifier2.INSTANCE,
                    1.0f
                ), Dimens.dp(24)
            )
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val SpacerItem5: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        ComposeSpacing.spacer(
            composer,
            c_2.e(
                c_2.c(
                    Modifier2.INSTANCE,
                    1.0f
                ), Dimens.dp(24)
            )
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val SpacerItem6: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        ComposeSpacing.spacer(
            composer,
            c_2.e(
                c_2.c(
                    Modifier2.INSTANCE,
                    1.0f
                ), Dimens.dp(24)
            )
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val SpacerItem7: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        ComposeSpacing.spacer(
            composer,
            c_2.e(
                c_2.c(
                    Modifier2.INSTANCE,
                    1.0f
                ), Dimens.dp(24)
            )
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val IconItem1: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        // Divider with argument 18, the smaller of the two divider values in this file.
        DividerHelper.divider(
            18,
            Modifier2.INSTANCE,
            composer
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val IconItem2: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        DividerHelper.divider(
            25,
            Modifier2.INSTANCE,
            composer
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val IconItem3: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        DividerHelper.divider(
            18,
            Modifier2.INSTANCE,
            composer
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val IconItem4: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        DividerHelper.divider(
            25,
            Modifier2.INSTANCE,
            composer
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

/**
 * The three divider items differ only in which ComposeUtils function they call. Each passes 0 as
 * the second argument.
 */
val DividerItem1: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        ComposeUtils.sectionDivider(composer, 0)
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val DividerItem2: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        ComposeUtils.bottomDivider(composer, 0)
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val DividerItem3: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        ComposeUtils.listDivider(composer, 0)
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val SessionsTextItem: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        // Active-sessions heading in color_14213D at 16 sp. Only the fourth size slot gets 12 dp.
        // Mask 7 sets bits 0 to 2, one bit for each of the three leading 0.0f values.
        TextComposable.text(
            ResourceReader.string(
                composer,
                StringResources.active_sessions
            ),
            a_2.o(
                Modifier2.INSTANCE,
                0.0f,
                0.0f,
                0.0f,
                Dimens.dp(12),
                7
            ),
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
            TextStyle.copy(
                AppTypography.current.baseStyle,
                SharedUtils.getThemeColor(
                    composer,
                    Color.color_14213D
                ),
                ScheduleUtils.packFloatWithBits(
                    Dimens.sp(16),
                    4294967296L
                ),
                FontWeight.labelWeight,
                null,
                0L,
                null,
                0,
                0L,
                null,
                16777208
            ),
            composer,
            48,
            0,
            65532
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val FallbackItem: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        // Same divider as IconItem1 and IconItem3, with argument 18.
        DividerHelper.divider(
            18,
            Modifier2.INSTANCE,
            composer
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}
