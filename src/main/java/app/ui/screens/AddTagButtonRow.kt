@file:JvmName("AddTagButtonRow")
package app.ui.screens

import app.res.Color
import app.res.StringResources
import app.util2.SharedUtils
import app.util.Dimens
import androidx.compose.foundation.layout.RowScope as ButtonScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.Modifier as Modifier2
import strings.ResourceReader
import androidx.compose.foundation.layout.a_2
import theme.AppTypography
import D1.L
import androidx.compose.ui.text.TextStyle
import y1.a

// Split out of the grab-bag app/ui/screens/ItemRenderer.kt (its ButtonRow).

/**
 * Button content. It takes a ButtonScope rather than a LazyItemScope, but uses the same 0x11/16
 * skip check as the list items.
 */
val ButtonRow: Function3<ButtonScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        // Add-tag label in white at 16 sp, with a modifier built from 12 dp. The final mask 65532
        // has bit 1 clear, which matches the non-null modifier passed here; texts that pass a null
        // modifier use 65534.
        x0.r2_2.b(
            ResourceReader.string(
                composer,
                StringResources.plus_add_tag
            ),
            a_2.k(
                Modifier2,
                Dimens.scaled(12)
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
            TextStyle.a(
                AppTypography.current.baseStyle,
                SharedUtils.getThemeColor(
                    composer,
                    Color.white
                ),
                D8.e_2.S(
                    Dimens.sp(16),
                    4294967296L
                ),
                D1.u_2.L,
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
