/*
 * Shows an onboarding screen with a title, a pager of two reviews that advances by itself, and a
 * row of dot indicators, with a Continue button pinned to the bottom. OnboardingReviewScreen
 * builds the review list and the pager state, starts the auto-advance loop and lays everything
 * out. It hands each page to ReviewItem, which draws one review between quote glyphs above a row
 * of stars. The pager state is shared by the timer loop, the pager itself and the dots, so a dot
 * click and the timer both move the same page. The screen keeps no state beyond this, and leaving
 * it is entirely up to onContinue.
 */
@file:OptIn(ExperimentalPagerApi::class)

package app.focus

import D1.*
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.dorsanix.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import dimens.ResponsiveSize
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import onboarding.ReviewData
import theme.AppTypography

/*
 * The onboarding reviews carousel ("Users love us", two reviews that advance every 3 s, Continue),
 * cut verbatim from pending/app/focus/FocusScreensPendingKinds.kt (companion members there,
 * top-level here).
 */

@Composable fun OnboardingReviewScreen(
    onContinue: () -> Unit,
    ) {
    // The column scrolls with this state when its content is taller than the screen.
    val scrollState = rememberScrollState()
    // animateScrollToPage suspends, so a dot click cannot call it directly from its lambda and
    // launches it in this scope instead.
    val scope = rememberCoroutineScope()
    // The list is rebuilt on every composition, but it always holds two entries, so the pager
    // count and the modulo below stay at 2. ReviewItem shows name in large text between the quotes
    // and body under the stars, so the onboarding_review strings are the quoted text.
    val reviews = listOf(
        ReviewData(
            name = stringResource(R.string.onboarding_review_1),
            body = stringResource(R.string.review_1_name),

            ),
        ReviewData(
            name = stringResource(R.string.onboarding_review_2),
            body = stringResource(R.string.review_2_name),
        )

    )
    // The pager starts on the first review, and its first dot is the wide one.
    val pagerState = rememberPagerState(initialPage = 0)

    // Moves the review pager forward on its own
    LaunchedEffect(true) {
        // The true key starts this loop once and keeps it running across recompositions. A dot
        // click does not reset the 3000 ms wait, so the timer can move the page soon after a
        // click.
        while (true) {
            delay(3000)
            // The modulo wraps the last page to the first; with two reviews the pager
            // alternates 0, 1, 0. This loop runs until the screen leaves composition.
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % reviews.size)
        }
    }

    // The content column and the button box are stacked in this Box. The column leaves
    // ResponsiveSize.scaledDp(80) at its bottom, while the button takes a height of scaledDp(56)
    // inside scaledDp(20) of padding on every side.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.color_F3EAFF))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ResponsiveSize.scaledDp(24))
                .padding(top = ResponsiveSize.scaledDp(24), bottom = ResponsiveSize.scaledDp(80))
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The title uses the h4 style at ResponsiveSize.scaledSp(32), colored color_803FF1.
            Text(
                text = stringResource(R.string.users_love_us),
                modifier = Modifier.padding(bottom = ResponsiveSize.scaledDp(32)),
                style = AppTypography.h4.copy(
                    color = colorResource(R.color.color_803FF1),
                    fontSize = ResponsiveSize.scaledSp(32).sp,
                    fontWeight = D1.u_2.Q
                )
            )

            // The page count comes from reviews.size, and each page index selects the matching
            // review.
            HorizontalPager(
                count = reviews.size,
                modifier = Modifier.fillMaxWidth(),
                state = pagerState
            ) { page ->
                ReviewItem(
                    review = reviews[page],
                )
            }
            Spacer(modifier = Modifier.height(ResponsiveSize.scaledDp(40)))
            // There is one dot per review. The current page's dot is scaledDp(24) by 8 in
            // color_FF725E, and the others are 8 by 8 in white. With currentPage 1, dot 0 is small
            // and white and dot 1 is wide and orange. Clicking a dot animates the pager to that
            // index.
            Row(
                modifier = Modifier.padding(vertical = ResponsiveSize.scaledDp(16)),
                horizontalArrangement = Arrangement.Center
            ) {
                for (index in 0 until reviews.size) {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = ResponsiveSize.scaledDp(4))
                            .size(
                                if (pagerState.currentPage == index) ResponsiveSize.scaledDp(24) else ResponsiveSize.scaledDp(8),
                                ResponsiveSize.scaledDp(8)
                            )
                            .background(
                                colorResource(if (pagerState.currentPage == index) R.color.color_FF725E else R.color.white),
                                RoundedCornerShape(4.dp)
                            )
                            .clickable { scope.launch { pagerState.animateScrollToPage(index) } }
                    )
                }
            }
        }
        // This box is aligned to the bottom center of the outer Box, so the button stays in place
        // while the column scrolls.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ResponsiveSize.scaledDp(20))
                .align(Alignment.BottomCenter)
        ) {
            // onContinue runs on every click, so repeated taps call it more than once.
            Button(
                onClick = { onContinue() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ResponsiveSize.scaledDp(56)),
                shape = RoundedCornerShape(ResponsiveSize.scaledDp(100)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.color_803FF1),
                    contentColor = colorResource(R.color.white)
                )
            ) {
                Text(text = stringResource(R.string.txt_continue))
            }
        }
    }
}

/**
 * Draws one ReviewData as a full-width column: quoted name, stars, then body.
 */
@Composable
fun ReviewItem(
    review: ReviewData,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Opening and closing quote glyphs sit at the start and end edges respectively.
        Text(
            text = "\u275d",
            modifier = Modifier.align(Alignment.Start),
            style = AppTypography.h1.copy(
                color = colorResource(R.color.white),
                fontSize = ResponsiveSize.scaledSp(100).sp,
                fontWeight = D1.u_2.X
            )
        )
        // The name is centered and padded by scaledDp(16) on each side, so it can wrap between the
        // quote glyphs.
        Text(
            text = review.name,
            modifier = Modifier.padding(horizontal = ResponsiveSize.scaledDp(16)),
            style = AppTypography.h5.copy(
                color = colorResource(R.color.color_14213D),
                fontSize = ResponsiveSize.scaledSp(24).sp,
                fontWeight = D1.u_2.L,
                textAlign = TextAlign.Center
            ),
        )
        Text(
            text = "\u275e",
            modifier = Modifier.align(Alignment.End),
            style = AppTypography.h1.copy(
                color = colorResource(R.color.white),
                fontSize = ResponsiveSize.scaledSp(100).sp,
                fontWeight = D1.u_2.X
            )
        )
        // This spacer separates the closing quote from the star row by scaledDp(20).
        Spacer(modifier = Modifier.height(ResponsiveSize.scaledDp(20)))
        Row(
            modifier = Modifier.padding(bottom = ResponsiveSize.scaledDp(12)),
            horizontalArrangement = Arrangement.Center
        ) {
            // Always draws five stars, whatever the review.
            for (i in 0 until 5) {
                // Every star uses the same ic_rating_star_on drawable tinted color_F8930F. A
                // scaledDp(4) spacer follows each star, including the last.
                Icon(
                    painter = painterResource(id = R.drawable.ic_rating_star_on),
                    contentDescription = null,
                    modifier = Modifier.size(ResponsiveSize.scaledDp(24)),
                    tint = colorResource(R.color.color_F8930F)
                )
                Spacer(Modifier.width(ResponsiveSize.scaledDp(4)))
            }
        }
        // The body sets no textAlign, unlike the name above it.
        Text(
            text = review.body,
            style = AppTypography.h6.copy(
                color = colorResource(R.color.black),
                fontSize = ResponsiveSize.scaledSp(16).sp,
                fontWeight = D1.u_2.M
            ),
        )
    }
}
