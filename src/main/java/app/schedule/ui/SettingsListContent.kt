package app.schedule.ui

import E0.bridge
import app.dialogs.UiClickAction
import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
            // Mode 0 (the wheel label) waits in pending/ (SettingsListContentPendingKinds) until the names it uses exist.
            0 -> throw IllegalArgumentException("SettingsListContent mode 0 is in SettingsListContentPendingKinds")

            else -> {
                val item = this.items[index] as SettingsPageDataModel
                val context = this.context as Context

                // Rebuilt only when item or context changes. The state holder is cast each time
                // the action is built, and a value that is not a MutableState throws there.
                val clickAction = remember(item, context) {
                    @Suppress("UNCHECKED_CAST")
                    UiClickAction(item, this.state as MutableState<Boolean>, context)
                }

                SettingsItemIcon(item, clickAction)

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(14.dp)
                )
            }
        }
    }
}
