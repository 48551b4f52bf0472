@file:JvmName("ActiveSessionsHeading")
package app.ui.screens

import app.res.Color
import app.res.StringResources
import app.util2.SharedUtils
import app.util.Dimens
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

// Split out of the grab-bag app/ui/screens/ItemRenderer.kt (its SessionsTextItem).

val SessionsTextItem: Function3<LazyItemScope, Composer, Int, Unit> = { _, composer, i ->
    if ((i and 0x11) != 16 || !(composer as ComposerImpl).skipping) {
        // Active-sessions heading in color_14213D at 16 sp. Only the fourth size slot gets 12 dp.
        // Mask 7 sets bits 0 to 2, one bit for each of the three leading 0.0f values.
        x0.r2_2.b(
            ResourceReader.string(
                composer,
                StringResources.active_sessions
            ),
            a_2.o(
                Modifier2,
                0.0f,
                0.0f,
                0.0f,
                Dimens.scaled(12),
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
            TextStyle.a(
                AppTypography.current.baseStyle,
                SharedUtils.getThemeColor(
                    composer,
                    Color.color_14213D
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
