/*
 * Renders the full-width button row shared by both list screens. Its click handler is a
 * TurnOnAction built from the shared BlockerState, with the action kind derived from this item's
 * kind. The action is kept across recompositions by remember. Its label and colors are looked up
 * from resources and the theme on each composition.
 */
package app.blocker.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.res.Color
import app.res.StringResources
import androidx.compose.ui.res.stringResource
import app.util2.SharedUtils.getThemeColor
import app.dorsanix.util.ActionButton

/**
 * Kind 0 selects action kind 0; any other value, such as the 1 passed by SettingsListBuilder,
 * selects action kind 2.
 */
class TurnOnButtonItem(
    private val state:      BlockerState,
    private val kind:       Int
)
{
    
    @Composable
    operator fun LazyItemScope.invoke() {

        // Keyed on state only, so a new TurnOnAction is built when a different BlockerState
        // arrives and is otherwise reused; each call site in SettingsListBuilder passes a fixed
        // kind.
        val action =
                
            remember(state) {
                
                // Kind 0 uses action 0, any other kind uses action 2
                TurnOnAction(
                    state   =   state,
                    kind    =   if (kind == 0) 0 else 2
                )
                
            }
        
        // 16 dp side padding keeps the button inset from the list edges while the row spans the
        // full width.
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    horizontal = 16.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {

            // The TurnOnAction object itself is passed as onClick, so it must be usable as the
            // click function type that ActionButton expects.
            ActionButton(
                buttonText = stringResource(
                    StringResources.turn_on
                ),
                textColor = getThemeColor(
                    Color.white
                ),
                backgroundColor = getThemeColor(
                    Color.color_803FF1
                ),
                onClick = action
            )
        }
    }
}
