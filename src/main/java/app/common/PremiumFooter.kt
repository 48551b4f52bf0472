package app.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.dorsanix.R

/**
 * Written from its callers (app.dialogs.PremiumPageContent, and the premium page
 * paywall.PaywallPage, whose closing reviews these are): it exists nowhere in the tree.
 *
 * The foot of the premium page: the user reviews, each quoted with its author's name below.
 * Guessed: that the compiled page's footer is the reviews (the premium page lists them last).
 */
@Composable
fun PremiumFooter(modifier: Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        for ((review, name) in REVIEWS) {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
                Text("\u201C" + stringResource(review) + "\u201D", fontSize = 14.sp, color = Color.Black)
                Text(stringResource(name), fontSize = 12.sp, color = Color.Gray)
            }
        }
    }
}

/** (review, author) string pairs, in the order the page lists them. */
private val REVIEWS = listOf(
    R.string.onboarding_review_1 to R.string.review_1_name,
    R.string.onboarding_review_2 to R.string.review_2_name,
    R.string.onboarding_review_3 to R.string.review_3_name,
)
