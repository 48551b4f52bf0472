package app.actions

import D8.e_2 as TextUnitPacking
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import res.StringResources
import strings.StringHelper
import x0.r2_2 as TextComposable

/**
 * Button content: the btn_get_started label while the state holds 0 and btn_next for any other
 * number, in semi-bold 16 sp. Variant 4 of SettingsContentLambda.
 */
class GetStartedButtonLabel(@JvmField val state: MutableState<*>) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
                val `$this$Button` = p1 as RowScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                // Same skip rule as variant 2. The label is looked up only when the body runs.
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    val textResId: Int
                    // A value of 0 shows the get-started label. Any other number, including
                    // negatives, shows the next label. A non-Number value throws
                    // ClassCastException.
                    if ((state.value as Number).toInt() == 0) {
                        textResId = StringResources.btn_get_started
                    } else {
                        textResId = StringResources.btn_next
                    }
                    val label = StringHelper.stringResource(`$composer`, textResId)
                    TextComposable.b(
                        label,
                        null,
                        0L,
                        TextUnitPacking.M(16),
                        FontWeight.SemiBold,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        199680,
                        0,
                        131030
                    )
                }
                return Unit
    }
}
