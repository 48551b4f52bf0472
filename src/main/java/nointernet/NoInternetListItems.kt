package nointernet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * The no-internet screen's rows as lazy-list item contents, under the names SettingsListBuilder
 * reads. Each one draws the matching [NoInternetItems] instance (a compiled lambda that takes the
 * item scope and the composer); the mapping follows that class's companion order.
 */
object NoInternetListItems {
    val topSpacer: @Composable LazyItemScope.() -> Unit = { draw(NoInternetItems.topSpacer) }

    val illustration: @Composable LazyItemScope.() -> Unit = { draw(NoInternetItems.noInternetBanner) }

    val illustrationSpacer: @Composable LazyItemScope.() -> Unit = { draw(NoInternetItems.bannerSpacer) }

    val title: @Composable LazyItemScope.() -> Unit = { draw(NoInternetItems.titleItem) }

    val titleSpacer: @Composable LazyItemScope.() -> Unit = { draw(NoInternetItems.titleSpacer) }

    val description: @Composable LazyItemScope.() -> Unit = { draw(NoInternetItems.descriptionItem) }

    val descriptionSpacer: @Composable LazyItemScope.() -> Unit = { draw(NoInternetItems.descriptionSpacer) }

    val bottomSpacer: @Composable LazyItemScope.() -> Unit = { draw(NoInternetItems.bottomSpacer) }

    /** Runs the compiled item with this composition's composer; changed 0 makes it always draw. */
    @Composable
    private fun LazyItemScope.draw(item: (LazyItemScope, Composer, Int) -> Unit) {
        item(this, currentComposer, 0)
    }
}
