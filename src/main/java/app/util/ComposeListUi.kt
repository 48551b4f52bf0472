package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Written from its callers (app.actions.IndexOfAnyLambda mode 2, its restart lambda): it exists
// nowhere in the tree. Nothing in the tree builds that mode, so the item type is unknown: each item
// is shown as its text, one under another.
object ComposeListUi {
    /** The items, one [Text] each, in a column. */
    @JvmStatic
    @Composable
    fun showList(items: List<*>) {
        Column {
            for (item in items) {
                Text(item.toString())
            }
        }
    }
}
