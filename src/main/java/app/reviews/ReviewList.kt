package app.reviews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.focus.ReviewItem
import onboarding.ReviewData

// Written from its callers (app.dialogs.OnboardingListItem): it exists nowhere in the tree.
/** The onboarding reviews one under another, each drawn as the review carousel's [ReviewItem]. */
@Composable
fun ReviewList(items: List<*>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        for (item in items) {
            ReviewItem(review = item as ReviewData)
        }
    }
}
