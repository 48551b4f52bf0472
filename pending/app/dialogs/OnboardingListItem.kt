package app.dialogs

import androidx.compose.foundation.layout.e
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.BlankSpace
import app.list.ItemList
import app.reviews.ReviewList
import app.spacing.FixedSpacer

class OnboardingListItem(
    val variant: Int,
    val items: List<*>,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Only variant 0 shows ItemList; every other value, including unknown ones, shows
        // ReviewList.
        when (variant) {
            0 -> {
                ItemList(items)
                // Same 45 gap as the review branch below.
                FixedSpacer(45, Modifier)
            }
            else -> {
                ReviewList(items)
                BlankSpace(Modifier.e(45.dp))
            }
        }
    }
}
