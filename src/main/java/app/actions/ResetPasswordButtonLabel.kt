package app.actions

import D8.e_2 as TextUnitPacking
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.a_2 as PaddingModifiers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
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
 * Button content: reset_password_sending while the state holds true and reset_password otherwise,
 * in white medium 16 sp body text with a vertical padding of 8. Variant 11 of
 * SettingsContentLambda.
 */
class ResetPasswordButtonLabel(@JvmField val state: MutableState<*>) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
                val `$this$Button` = p1 as RowScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else {
                    val composerImpl: ComposerImpl
                    val resetPasswordSending: Int
                    // state must hold a Boolean. True picks reset_password_sending, false picks
                    // reset_password.
                    if (state.value as Boolean) {
                        composerImpl = `$composer` as ComposerImpl
                        composerImpl.startReplaceGroup(-1981092876)
                        resetPasswordSending = StringResources.reset_password_sending
                    } else {
                        composerImpl = `$composer` as ComposerImpl
                        composerImpl.startReplaceGroup(-1981091188)
                        resetPasswordSending = StringResources.reset_password
                    }
                    val label = StringHelper.stringResource(composerImpl, resetPasswordSending)
                    // Closing the group here, before the Text call, keeps the text node outside
                    // the branch groups. Flipping state then swaps only the looked-up string.
                    composerImpl.endReplaceGroup()
                    val textColor = Colors.e
                    // The body style is copied with size 16 and medium weight, and the colour is
                    // passed to the Text call separately.
                    val textStyle = AppTypography.typography.body
                    val fontWeight = FontWeight.Medium
                    val buttonTextStyle = TextStyle.a(
                        textStyle,
                        0L,
                        TextUnitPacking.M(16),
                        fontWeight,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        16777209
                    )
                    // Only vertical padding of 8 is applied to the label; the horizontal value is
                    // 0.
                    val verticalPadding = Dimens.scaled(8)
                    TextComposable.b(
                        label,
                        PaddingModifiers.m(Modifier, 0.0f, verticalPadding, 1),
                        textColor,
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
                        buttonTextStyle,
                        `$composer`,
                        432,
                        0,
                        65528
                    )
                }
                return Unit
    }
}
