package app.actions

import D8.e_2 as TextUnitPacking
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import dimens.Dimens
import res.StringResources
import strings.StringHelper
import theme.body
import typography.AppTypography
import x0.r2_2 as TextComposable
import X0.y_2 as Colors
import y1.a

/**
 * Button content: the edit label while the state holds a non-empty string and done while it is
 * empty, in white medium 16 sp body text. Variant 26 of SettingsContentLambda.
 */
class EditDoneButtonLabel(@JvmField val state: MutableState<*>) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
                val `$this$Button` = p1 as RowScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    val label = StringHelper.stringResource(
                        `$composer`,
                        if ((state.value as String).length > 0) StringResources.edit else StringResources.done
                    )
                    val textStyle = AppTypography.typography.body
                    // Size 16 matches the section headers; colour and weight are set on the copied
                    // style rather than passed to the Text call.
                    val fontSize = TextUnitPacking.S(Dimens.spValue(16), 4294967296L)
                    val fontWeight = FontWeight.Medium
                    TextComposable.b(
                        label,
                        null,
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
                        TextStyle.a(textStyle, Colors.e, fontSize, fontWeight, null, 0L, null, 0, 0L, null, 16777208),
                        `$composer`,
                        0,
                        0,
                        65534
                    )
                }
                return Unit
    }
}
