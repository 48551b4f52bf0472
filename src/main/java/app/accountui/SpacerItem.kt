/*
 * Gives a lazy list a full-width blank item, 100 dp tall. It is an extension on LazyItemScope, so
 * it can only be called inside an item's content.
 */
package app.accountui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SpacerItem {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(Modifier.fillMaxWidth().height(100.dp))
    }
}
