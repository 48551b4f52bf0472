package app.actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.c_2 as SizeModifiers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.res.Color
import colors.ColorResources
import res.StringResources
import strings.StringHelper
import x0.Y0_2 as ProgressIndicators
import x0.r2_2 as TextComposable

/**
 * Button content: while the state holds true a white 24 circular progress indicator, otherwise
 * the verify label in medium weight. Variant 5 of SettingsContentLambda.
 */
class VerifyButtonContent(@JvmField val state: MutableState<*>) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
                val `$this$Button` = p1 as RowScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && (`$composer` as ComposerImpl).skipping) {
                    (`$composer` as ComposerImpl).skipToGroupEnd()
                } else if (state.value as Boolean) {
                    val composerImpl = `$composer` as ComposerImpl
                    // Each branch opens a replace group with its own key. Flipping state between
                    // spinner and label therefore drops the other branch's slots instead of
                    // reusing them.
                    composerImpl.startReplaceGroup(-908480386)
                    val btnColor = ColorResources.colorResource(composerImpl, Color.white)
                    ProgressIndicators.a(
                        SizeModifiers.j(Modifier, 24f),
                        btnColor,
                        2f,
                        0L,
                        0,
                        composerImpl,
                        390,
                        24
                    )
                    // This end closes the spinner branch's replace group and must stay inside that
                    // branch. The label branch closes its own group below.
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = `$composer` as ComposerImpl
                    composerImpl.startReplaceGroup(-908152561)
                    val verifyLabel = StringHelper.stringResource(composerImpl, StringResources.verify)
                    TextComposable.b(
                        verifyLabel,
                        null,
                        0L,
                        0L,
                        FontWeight.Medium,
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
                        composerImpl,
                        196608,
                        0,
                        131038
                    )
                    composerImpl.endReplaceGroup()
                }
                return Unit
    }
}
