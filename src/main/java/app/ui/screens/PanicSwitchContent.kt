/*
 * Draws a white rounded card with a heading, a centered message that ends in an inline crown icon,
 * two tappable option rows and a close button in the top-right corner. The composable holds no
 * state of its own. It only forwards taps to onCrownClick, onSubscribeClick and onCloseClick. The
 * isPremiumUser parameter sets the crown's size and the second row's highlight. The first row's
 * border is read from AppSharedPrefs.PREMIUM_SUB_STATUS rather than from that parameter.
 */
package app.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import components.VerticalSpacer
import app.ui.modifiers.bounceClick
import app.ui.screens.noRippleClickable
import app.ui.theme.AppTypography
import app.util.ssp as scaled
import app.util.sdp as scaledDp
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.homePage.data.SwitchPageSwitchesPremiumStatus

/**
 * Of premiumStatus only the webcurtain_website flag is read; it is used together with
 * isPremiumUser to decide whether the website row is highlighted.
 */
@Composable
fun PanicSwitchContent(
    isPremiumUser: Boolean,
    onCrownClick: () -> Unit,
    premiumStatus: SwitchPageSwitchesPremiumStatus,
    onSubscribeClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Padding placed in the Surface modifier insets the card 16 from its parent, and the Column's
    // own 24 padding then insets the content inside the card.
    Surface(
        modifier = Modifier.fillMaxWidth().padding(16.scaledDp),
        shape = RoundedCornerShape(16.scaledDp),
        color = Color.White,
    ) {
        // The Box lets the close button be laid over the Column; because it is declared after the
        // Column, it is drawn on top of it.
        Box {
            Column(
                modifier = Modifier.fillMaxWidth().padding(24.scaledDp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.web_curtain),
                    style = AppTypography.headlineLarge.copy(
                        color = colorResource(R.color.color_14213D),
                        fontSize = 24.scaled.sp,
                        fontWeight = FontWeight.SemiBold,
                    ),
                )

                VerticalSpacer(16, Modifier)

                val messageStyle = AppTypography.headlineMedium.copy(
                    color = colorResource(R.color.color_53658C),
                    fontSize = 16.scaled.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                )
                // The inline content id "crownImage" must match the key in the inlineContent map
                // given to BasicText so the placeholder is filled with the crown composable.
                val message = buildAnnotatedString {
                    append(stringResource(R.string.panic_switch_title_message_1))
                    // A space separates the two message parts, but none is added before the crown,
                    // so the icon sits directly after the second part.
                    append(" ")
                    append(stringResource(R.string.panic_switch_title_message_2))
                    appendInlineContent("crownImage", "[crown]")
                }
                // The crown placeholder collapses to zero size for premium users
                val crownImage = InlineTextContent(
                    Placeholder(
                        width = if (isPremiumUser) 0.scaled.sp else 20.scaled.sp,
                        height = if (isPremiumUser) 0.scaled.sp else 20.scaled.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                    )
                ) {
                    // For premium users the placeholder is 0 by 0, so whatever CrownImage draws
                    // takes no room in the line of text.
                    CrownImage(isPremiumUser)
                }
                BasicText(
                    text = message,
                    style = messageStyle,
                    inlineContent = mapOf("crownImage" to crownImage),
                )

                Spacer(modifier = Modifier.height(24.scaledDp))

                val isPremiumSubscribed = AppSharedPrefs.PREMIUM_SUB_STATUS
                // The first row calls onCrownClick; its border is 0 wide and transparent when
                // PREMIUM_SUB_STATUS is true, and otherwise 1 wide in color_F59B26.
                Surface(
                    modifier = Modifier.fillMaxWidth().bounceClick(onCrownClick),
                    shape = RoundedCornerShape(16.scaledDp),
                    color = colorResource(R.color.color_803FF1).copy(alpha = 0.15f),
                    border = BorderStroke(
                        if (AppSharedPrefs.PREMIUM_SUB_STATUS) 0.scaledDp else 1.scaledDp,
                        if (AppSharedPrefs.PREMIUM_SUB_STATUS) Color.Transparent else colorResource(R.color.color_F59B26),
                    ),
                    tonalElevation = 0.scaledDp,
                ) {
                    PanicSwitchPremiumOption()
                }

                Spacer(modifier = Modifier.height(12.scaledDp))

                // Highlight the website option when it is a premium feature and the user is not premium
                val showPremiumHighlight = premiumStatus.webcurtain_website == true && !isPremiumUser
                // Example: if webcurtain_website is true and the user is not premium, the border
                // is color_F59B26; if the flag is false or null, or the user is premium, the
                // border uses the same color_F6F6F6 as the fill and cannot be seen.
                Surface(
                    modifier = Modifier.fillMaxWidth().bounceClick(onSubscribeClick),
                    shape = RoundedCornerShape(16.scaledDp),
                    color = colorResource(R.color.color_F6F6F6),
                    border = BorderStroke(
                        1.scaledDp,
                        if (showPremiumHighlight) colorResource(R.color.color_F59B26) else colorResource(R.color.color_F6F6F6),
                    ),
                ) {
                    // The same flag is passed to the row's content so that the content can match
                    // the border highlight.
                    PanicSwitchWebsiteOption(showPremiumHighlight)
                }
            }

            // The close icon is aligned to the card's top-end corner and inset 12 from it; a tap
            // calls onCloseClick through noRippleClickable.
            Box(modifier = Modifier.align(Alignment.TopEnd)) {
                Image(
                    painter = painterResource(R.drawable.ic_close_button),
                    contentDescription = "Close Icon",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 12.scaledDp, end = 12.scaledDp)
                        .noRippleClickable(onCloseClick),
                )
            }
        }
    }
}
