/*
 * Draws the small pieces of the premium page: button labels, spacers, a heading, images and
 * footers. Each instance is a composable lambda body that takes a scope, the Composer and the
 * changed bitmask. caseIndex chooses which private composable runs, and the scope must match the
 * RowScope or LazyItemScope that the chosen case casts to. The companion holds one instance per
 * index, so callers pass those shared objects to Compose rather than building new ones.
 */
package app.dialogs
import D1.*
import X0.*

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.benefits.PremiumBenefits
import app.common.PremiumFooter
import app.text.TextHelper
import app.ui.common.AppTypography
import app.ui.common.Dimens
import app.util2.SharedUtils
import org.syretec.dorsanix.R

class PremiumPageContent(val caseIndex: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        // changed arrives boxed as a Number; its bits tell whether inputs may differ from the last
        // composition.
        val changed = (p3 as Number).toInt()
        // Nothing changed since the last composition: skip this group
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The when runs inside the block passed to E0.bridge together with the composer.
        E0.bridge(composer) { when (caseIndex) {
            // Indices 0 to 11 each map to one composable, and any other index draws
            // getItNowButton. A scope of the wrong kind for the case throws ClassCastException.
            0 -> (p1 as RowScope).continueButton()
            1 -> (p1 as LazyItemScope).spacerLarge()
            2 -> (p1 as LazyItemScope).premiumFeaturesText()
            3 -> (p1 as LazyItemScope).spacerMedium()
            4 -> (p1 as LazyItemScope).logoImage()
            5 -> (p1 as LazyItemScope).backedByText()
            6 -> (p1 as LazyItemScope).iconImage()
            7 -> (p1 as LazyItemScope).spacerXLarge()
            8 -> (p1 as LazyItemScope).spacerSmall()
            9 -> (p1 as RowScope).skipButton()
            10 -> (p1 as RowScope).continueButtonPlain()
            11 -> (p1 as RowScope).continueButtonResource()
            else -> (p1 as RowScope).getItNowButton()
        } }
    }
    /**
     * Each field is created once when the companion is initialized, and its index matches the when
     * branch above.
     */
    companion object {
        val continueButton = PremiumPageContent(0)
        val spacerLarge = PremiumPageContent(1)
        val premiumFeaturesText = PremiumPageContent(2)
        val spacerMedium = PremiumPageContent(3)
        val logoImage = PremiumPageContent(4)
        val backedByText = PremiumPageContent(5)
        val iconImage = PremiumPageContent(6)
        val spacerXLarge = PremiumPageContent(7)
        val spacerSmall = PremiumPageContent(8)
        val skipButton = PremiumPageContent(9)
        val continueButtonPlain = PremiumPageContent(10)
        val continueButtonResource = PremiumPageContent(11)
        val getItNowButton = PremiumPageContent(12)
    }
}

/**
 * Uses the button style at scaled 16sp with weight D1.u_2.L; continueButtonPlain and
 * continueButtonResource repeat this exactly, so a style change must be made in all three.
 */
@Composable
private fun RowScope.continueButton() {
    Text(
        text = stringResource(R.string.continue_tag),
        style = AppTypography.styles.button.copy(
            fontSize = Dimens.scaledSp(16).sp,
            fontWeight = D1.u_2.L
        )
    )
}

@Composable
private fun LazyItemScope.spacerLarge() {
    // A full-width gap whose height is scaledDp(32).
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.scaledDp(32))
    )
}

@Composable
private fun LazyItemScope.premiumFeaturesText() {
    // The string resource marks its highlighted span with "$" and "#". Every "$" becomes "<c>" and
    // every "#" becomes "</c>", so "Unlock $premium# features" becomes "Unlock <c>premium</c>
    // features". coloredTagText then receives that text with the color_803FF1 theme color. An
    // unpaired marker leaves an unpaired tag.
    Text(
        text = TextHelper.coloredTagText(
            text = stringResource(R.string.unlock_powerful_premium_features)
                .replace(
                    oldValue = "$",
                    newValue = "<c>",
                    ignoreCase = false
                )
                .replace(
                    oldValue = "#",
                    newValue = "</c>",
                    ignoreCase = false
                ),
            color = SharedUtils.getThemeColor(R.color.color_803FF1)
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.scaledDp(20)),
        color = SharedUtils.getThemeColor(R.color.black),
        style = AppTypography.styles.heading.copy(
            fontSize = 26.sp,
            fontWeight = D1.u_2.M,
            textAlign = TextAlign.Start
        )
    )
}

@Composable
private fun LazyItemScope.spacerMedium() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.scaledDp(23))
    )
}

@Composable
private fun LazyItemScope.logoImage() {
    // Despite its name, this only renders PremiumBenefits with a plain Modifier.
    PremiumBenefits(Modifier)
}

@Composable
private fun LazyItemScope.backedByText() {
    // The color is set inside the copied heading style rather than as a Text argument, so it
    // overrides the style's own color.
    Text(
        text = stringResource(R.string.backed_by),
        style = AppTypography.styles.heading.copy(
            color = SharedUtils.getThemeColor(R.color.color_3C3C3C),
            fontSize = Dimens.scaledSp(14).sp,
            fontWeight = D1.u_2.L,
            textAlign = TextAlign.Start
        )
    )
}

@Composable
private fun LazyItemScope.iconImage() {
    // There is no content description, so accessibility services skip this image; its size is
    // fixed at scaledDp(173) square.
    Image(
        painter = painterResource(R.drawable.ic_y_comninator),
        contentDescription = null,
        modifier = Modifier.size(Dimens.scaledDp(173))
    )
}

@Composable
private fun LazyItemScope.spacerXLarge() {
    // The 450 scaled dp height is far taller than the other spacers and reserves most of a screen
    // height.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.scaledDp(450))
    )
}

@Composable
private fun LazyItemScope.spacerSmall() {
    // Despite its name, this renders PremiumFooter rather than a spacer.
    PremiumFooter(Modifier)
}

@Composable
private fun RowScope.skipButton() {
    // No fontWeight is set, so the weight comes from the button style; only the color
    // (color_A0A0A0) and the 16 scaled sp size change.
    Text(
        text = stringResource(R.string.skip),
        style = AppTypography.styles.button.copy(
            color = SharedUtils.getThemeColor(R.color.color_A0A0A0),
            fontSize = Dimens.scaledSp(16).sp
        )
    )
}

@Composable
private fun RowScope.continueButtonPlain() {
    Text(
        text = stringResource(R.string.continue_tag),
        style = AppTypography.styles.button.copy(
            fontSize = Dimens.scaledSp(16).sp,
            fontWeight = D1.u_2.L
        )
    )
}

@Composable
private fun RowScope.continueButtonResource() {
    Text(
        text = stringResource(R.string.continue_tag),
        style = AppTypography.styles.button.copy(
            fontSize = Dimens.scaledSp(16).sp,
            fontWeight = D1.u_2.L
        )
    )
}

@Composable
private fun RowScope.getItNowButton() {
    // Uses the heading style, not the button style, with 12 scaled dp of vertical padding and the
    // color Color.e.
    Text(
        text = stringResource(R.string.get_it_now),
        modifier = Modifier
            .padding(vertical = Dimens.scaledDp(12)),
        style = AppTypography.styles.heading.copy(
            color = androidx.compose.ui.graphics.Color.e,
            fontSize = Dimens.scaledSp(16).sp,
            fontWeight = D1.u_2.L
        )
    )
}
