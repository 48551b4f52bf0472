/*
 * Supplies the content for each item of a lazy settings list, and `mode` decides how the untyped
 * `items`, `context` and `state` fields are read. In mode 0, `items` holds numeric resource ids,
 * `context` is a `CoroutineScope` and `state` is the list's `LazyListState`. In other modes,
 * `items` holds `SettingsPageDataModel` entries, `context` is an Android `Context` and `state` is
 * a `MutableState<Boolean>`. `invoke` hands off to `render`, which casts the fields for the
 * current mode, so a field of the wrong type throws `ClassCastException` during composition.
 */
package app.schedule.ui

import E0.bridge
import app.dialogs.UiClickAction
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.SettingsItemLabel
import dimens.scaledDp
import kotlinx.coroutines.CoroutineScope
import org.syretec.dorsanix.features.settingsPage.data.SettingsPageDataModel
import settings.SettingsItemIcon

// Mode 0 renders one clickable label that scrolls the list to its index; any other mode renders one settings row.
class SettingsListContent(
    val items: List<Any?>,
    val context: Any?,
    val state: Any?,
    val mode: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /** The compiled item-content call (scope, index, composer, changed): draws [render] in [composer]. */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        bridge(composer) { render(scope, index) }
    }

    @Composable
    fun render(scope: LazyItemScope, index: Int) {
        when (this.mode) {
            0 -> {
                // The item must be a `Number`, and `toInt` drops any fractional part, so 3.7
                // becomes 3.
                val resId = (this.items[index] as Number).toInt()
                val coroutineScope = this.context as CoroutineScope
                val listState = this.state as LazyListState

                // This `remember` has no keys, so the derived state created on first composition
                // stays in this slot even if `listState` or `index` later change. It is
                // recalculated only when snapshot state read inside `ScrollOffsetFraction`
                // changes.
                val computedOffset by remember {
                    derivedStateOf(ScrollOffsetFraction(listState, index))
                }

                // These keys rebuild the click action whenever the scope, list state or index
                // changes, so a reused slot does not keep an action built for an earlier index.
                val scrollAction = remember(coroutineScope, listState, index) {
                    ScrollToIndexAction(coroutineScope, listState, index)
                }

                SettingsItemLabel(
                    resourceId = resId,
                    offsetFraction = computedOffset,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(scaledDp(40))
                        .clickable(onClick = scrollAction)
                )
            }

            else -> {
                val item = this.items[index] as SettingsPageDataModel
                val context = this.context as Context

                // This is keyed on `item` and `context` only, so a different `state` object passed
                // later is not picked up until one of those two keys changes.
                val clickAction = remember(item, context) {
                    @Suppress("UNCHECKED_CAST")
                    UiClickAction(item, this.state as MutableState<Boolean>, context)
                }

                SettingsItemIcon(item, clickAction)

                // Adds a fixed 14dp gap below every settings row, whatever the screen scale; the
                // label in mode 0 uses `scaledDp` instead.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(14.dp)
                )
            }
        }
    }
}
