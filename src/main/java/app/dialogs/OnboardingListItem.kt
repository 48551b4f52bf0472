/*
 * Renders one onboarding entry inside a lazy list, choosing between an item list and a review list
 * by variant, each followed by a spacer of 45.
 */
package app.dialogs

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.list.ItemList
import app.reviews.ReviewList
import components.VerticalSpacer

class OnboardingListItem(
    val variant: Int,
    val items: List<*>,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Only variant 0 uses ItemList; any other value, such as 1 or -3, falls to ReviewList.
        when (variant) {
            0 -> {
                ItemList(items)
                VerticalSpacer(45, Modifier)
            }
            else -> {
                ReviewList(items)
                Spacer(Modifier.height(45.dp))
            }
        }
    }
}
