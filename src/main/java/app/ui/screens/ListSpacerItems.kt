@file:JvmName("ListSpacerItems")
package app.ui.screens

import app.util.Dimens
import app.blocklist.ui.DividerHelper
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.foundation.layout.c_2

// Split out of the grab-bag app/ui/screens/ItemRenderer.kt (its LargeSpacerItem, SpacerItem1, SpacerItem2, SpacerItem3, SpacerItem4, SpacerItem5, SpacerItem6, SpacerItem7, IconItem1, IconItem2, IconItem3, IconItem4, FallbackItem).

/**
 * Lazy-list item content. When bits 0x11 of i equal 16 and the composer is skipping, the body is
 * skipped and the group is jumped to its end. Every item in this file uses the same check.
 */
val LargeSpacerItem: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        // Spacer built from a 1.0 fraction and 100 dp. It is the largest gap in this file, four
        // times the 24 dp spacers.
        j0.c_2.a(
            composer,
            c_2.e(
                c_2.c(
                    Modifier2,
                    1.0f
                ), Dimens.scaled(100)
            )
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
            Modifier2,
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
        j0.c_2.a(
            composer,
            c_2.e(
                c_2.c(
                    Modifier2,
                    1.0f
                ), Dimens.scaled(24)
            )
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val SpacerItem3: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        j0.c_2.a(
            composer,
            c_2.e(
                c_2.c(
                    Modifier2,
                    1.0f
                ), Dimens.scaled(24)
            )
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val SpacerItem4: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        j0.c_2.a(
            composer,
            c_2.e(
                c_2.c(
                    Modifier2,
                    1.0f
                ), Dimens.scaled(24)
            )
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val SpacerItem5: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        j0.c_2.a(
            composer,
            c_2.e(
                c_2.c(
                    Modifier2,
                    1.0f
                ), Dimens.scaled(24)
            )
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val SpacerItem6: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        j0.c_2.a(
            composer,
            c_2.e(
                c_2.c(
                    Modifier2,
                    1.0f
                ), Dimens.scaled(24)
            )
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}

val SpacerItem7: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        j0.c_2.a(
            composer,
            c_2.e(
                c_2.c(
                    Modifier2,
                    1.0f
                ), Dimens.scaled(24)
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
            Modifier2,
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
            Modifier2,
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
            Modifier2,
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
            Modifier2,
            composer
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
            Modifier2,
            composer
        )
    } else {
        (composer as ComposerImpl).skipToGroupEnd()
    }
}
