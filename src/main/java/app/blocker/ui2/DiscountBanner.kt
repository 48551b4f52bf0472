/*
 * Draws a full-width orange gradient banner that opens the premium page with the in-app source
 * when tapped. It reads two values from the intro premium view model's state: whether an offer is
 * running, and the countdown text. It also calls the view model's startTimer once when it enters
 * composition. While the offer runs, the left column shows a bold headline over a timer icon and
 * the countdown; otherwise it shows two smaller static lines. A white rounded card on the right
 * holds an arrow tinted in the gradient's start color.
 */
package app.blocker.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.billing.PremiumSource
import app.premium.IntroPremiumPurchaseState
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import dimens.Dimens
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.onboarding.IntroPremiumNewViewModel
import theme.AppTheme
import v4.PremiumNavigator

// The discount banner, moved out of the ComposeUtils grab-bag. Its names point at src: the offer
// state's isOfferRunning/offerCountdownTimer, the view model's startTimer, and a tap opens the
// premium page.
@Composable
fun DiscountBanner() {
    val context = LocalContext.current
    // mavericksViewModel resolves the view model from the composition's owner. Each collectAsState
    // below subscribes to one state property, so the banner recomposes when either the offer flag
    // or the countdown text changes.
    val introViewModel: IntroPremiumNewViewModel = mavericksViewModel()
    val isDiscountActive = introViewModel.collectAsState(IntroPremiumPurchaseState::isOfferRunning)
    val discountTimeLeft = introViewModel.collectAsState(IntroPremiumPurchaseState::offerCountdownTimer)
    // The timer starts once when the banner enters composition; recomposition does not
    // restart it.
    LaunchedEffect(Unit) {
        introViewModel.startTimer()
    }
    // Both colors feed the horizontal gradient. The start color is also the tint of discountArrow,
    // so the arrow matches the banner's left end.
    val startColor = colorResource(R.color.color_F59B26)
    val endColor = colorResource(R.color.color_E3870D)
    // The clickable sits on the outer Box, so a tap on the text, the timer or the white card all
    // open the premium page. The context captured from LocalContext is what the navigator
    // receives.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.horizontalGradient(listOf(startColor, endColor)))
            .clickable { PremiumNavigator.openPremium(context, PremiumSource.FROM_IN_APP) }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.scaledDp(16), vertical = Dimens.scaledDp(12)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight 1f, the text column takes all the width the card leaves, and
            // SpaceBetween keeps the card at the right edge.
            Column(modifier = Modifier.weight(1.0f)) {
                // While the discount is active, the banner shows the headline with the
                // countdown; otherwise it shows two static lines.
                if (isDiscountActive.value) {
                    Text(
                        stringResource(R.string.avail_discount_now),
                        style = AppTheme.typography.body1.copy(
                            color = Color.White,
                            fontSize = Dimens.scaledSp(16).sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Spacer(Modifier.width(Dimens.scaledDp(8)))
                    Row {
                        Icon(
                            painterResource(R.drawable.ic_timer),
                            null,
                            Modifier.size(Dimens.scaledDp(20)),
                            tint = Color.White
                        )
                        Spacer(Modifier.width(Dimens.scaledDp(4)))
                        // The countdown is shown exactly as the state holds it; nothing here
                        // formats or checks it, so an empty string draws an empty label beside the
                        // icon.
                        Text(
                            discountTimeLeft.value,
                            style = AppTheme.typography.body1.copy(
                                color = Color.White,
                                fontSize = Dimens.scaledSp(16).sp,
                                fontWeight = FontWeight.Medium
                            )
                        )
                    }
                } else {
                    // The fallback puts unlock_premium_features at 14 scaled sp semibold above
                    // avail_discount_now at 12 scaled sp normal weight. It is the same string the
                    // active headline shows in bold at 16.
                    Column {
                        Text(
                            stringResource(R.string.unlock_premium_features),
                            style = AppTheme.typography.body1.copy(
                                color = colorResource(R.color.white),
                                fontSize = Dimens.scaledSp(14).sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                        Text(
                            stringResource(R.string.avail_discount_now),
                            style = AppTheme.typography.body1.copy(
                                color = colorResource(R.color.white),
                                fontSize = Dimens.scaledSp(12).sp,
                                fontWeight = FontWeight.Normal
                            )
                        )
                    }
                }
            }
            // The card's content is the private discountArrow lambda at the end of the file. The
            // start padding of 12 scaled dp separates it from the text column.
            Card(
                modifier = Modifier.padding(start = Dimens.scaledDp(12)),
                shape = RoundedCornerShape(Dimens.scaledDp(8)),
                backgroundColor = colorResource(R.color.white),
                content = discountArrow
            )
        }
    }
}

// Written from its caller (the banner's white card, `HomeComposables.discountArrow`): it exists
// nowhere in the tree. The card holds a forward arrow in the banner's orange.
private val discountArrow: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_right_arrow),
        null,
        Modifier.padding(Dimens.scaledDp(8)).size(Dimens.scaledDp(16)),
        tint = colorResource(R.color.color_F59B26)
    )
}
