/*
 * Renders the labels, plus one spacer, used on the strict page's buttons and list, choosing what
 * to draw from a single integer variant fixed at construction. The companion object wraps one
 * instance per variant in a stored composable lambda. Callers pass these lambdas as button content
 * or lazy-list item content instead of building instances themselves. Content depends only on the
 * variant and the resources it looks up, so each lambda draws the same label every time it
 * composes.
 */
package app.actions

import D1.*
import X0.*

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.util.AppTypography
import app.util.Dimens
import components.VerticalSpacer
import org.syretec.dorsanix.R

/**
 * Variants 0 to 6 each have their own branch in Content. Any other value falls to the else branch,
 * including the 7 that keepFocusingButton passes.
 */
class StrictPageButtons(private val variant: Int) {

    @Composable
    fun Content() {
        // Every font size below goes through Dimens.scaled before conversion to sp, so 16, 18 and
        // 20 are base values rather than final sizes.
        when (variant) {
            0 -> {
                Text(
                    stringResource(R.string.start_new_challenge),
                    style = AppTypography.defaults.labelStyle.copy(
                        fontSize = Dimens.scaled(16).sp,
                        fontWeight = FontWeight.M
                    )
                )
            }

            1 -> {
                // Variant 1 draws no text, only 24 of vertical space, which is why itemContent
                // uses it as a lazy-list item rather than as button content.
                VerticalSpacer(24, Modifier)
            }

            2 -> {
                // Collect and close share one style, size 20 on labelStyle, and differ only in
                // their string.
                Text(
                    stringResource(R.string.collect),
                    style = AppTypography.defaults.labelStyle.copy(
                        fontSize = Dimens.scaled(20).sp,
                        fontWeight = FontWeight.Q
                    )
                )
            }

            3 -> {
                Text(
                    stringResource(R.string.close),
                    style = AppTypography.defaults.labelStyle.copy(
                        fontSize = Dimens.scaled(20).sp,
                        fontWeight = FontWeight.Q
                    )
                )
            }

            4 -> {
                // From here on the labels are built on buttonStyle instead of labelStyle, and each
                // sets its colour explicitly rather than inheriting it.
                Text(
                    stringResource(R.string.start_focusing),
                    style = AppTypography.defaults.buttonStyle.copy(
                        color = Color.e,
                        fontSize = Dimens.scaled(18).sp,
                        fontWeight = FontWeight.M
                    )
                )
            }

            5 -> {
                // Stop focusing matches start focusing in size and weight but takes its colour
                // from a colour resource, so its label stands apart from the start button's.
                Text(
                    stringResource(R.string.stop_focusing),
                    style = AppTypography.defaults.buttonStyle.copy(
                        color = colorResource(R.color.color_803FF1),
                        fontSize = Dimens.scaled(18).sp,
                        fontWeight = FontWeight.M
                    )
                )
            }

            6 -> {
                // Quit anyway and keep focusing form a centred, size-16 pair that differs only in
                // string and colour.
                Text(
                    stringResource(R.string.quit_anyway),
                    style = AppTypography.defaults.buttonStyle.copy(
                        color = Color.e,
                        fontSize = Dimens.scaled(16).sp,
                        fontWeight = FontWeight.L,
                        textAlign = TextAlign.Center
                    )
                )
            }

            else -> {
                // Catches variant 7 and any out-of-range value, so an unexpected variant still
                // shows the keep-focusing label rather than nothing.
                Text(
                    stringResource(R.string.keep_focusing),
                    style = AppTypography.defaults.buttonStyle.copy(
                        color = colorResource(R.color.color_803FF1),
                        fontSize = Dimens.scaled(16).sp,
                        fontWeight = FontWeight.L,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }

    companion object {
        @JvmField
        val itemContent: @Composable LazyItemScope.() -> Unit = { StrictPageButtons(1).Content() }
        @JvmField
        val closeButton: @Composable RowScope.() -> Unit = { StrictPageButtons(3).Content() }
        @JvmField
        val startNewChallengeButton: @Composable RowScope.() -> Unit = { StrictPageButtons(0).Content() }

        @JvmField
        val stopFocusingButton: @Composable RowScope.() -> Unit = { StrictPageButtons(5).Content() }
        @JvmField
        val collectButton: @Composable RowScope.() -> Unit = { StrictPageButtons(2).Content() }
        /**
         * There is no branch for 7, so this relies on the else branch in Content.
         */
        @JvmField
        val keepFocusingButton: @Composable RowScope.() -> Unit = { StrictPageButtons(7).Content() }

        @JvmField
        val startFocusingButton: @Composable RowScope.() -> Unit = { StrictPageButtons(4).Content() }

        @JvmField
        val quitAnywayButton: @Composable RowScope.() -> Unit = { StrictPageButtons(6).Content() }
    }
}
