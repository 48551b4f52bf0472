/*
 * Fills a LazyListScope with one of two fixed nine-row screens chosen by kind. Kind 0 uses
 * AutoTimeItemRenderer instances, and every other kind uses ready-made NoInternetListItems
 * content. Both place a TurnOnButtonItem bound to the same BlockerState in the eighth row. Rows
 * appear in the order the scope.item calls run, so reordering those calls reorders the screen.
 */
package app.blocker.ui3

import androidx.compose.foundation.lazy.LazyListScope
import nointernet.NoInternetListItems

/**
 * Kind is fixed at construction, so one builder always emits the same screen for the state it
 * holds.
 */
class SettingsListBuilder(
    private val state:      BlockerState,
    private val kind:       Int
)
:   (LazyListScope) -> Unit
{
    
    override fun invoke(
        scope:     LazyListScope
    ) {
        
        when (kind) {
            
            0 -> {
                // None of the items is given a key, so the list identifies rows by position;
                // inserting a row shifts the identity of every row after it.
                scope.item { with(AutoTimeItemRenderer.SPACER_80) { invoke() } }
                scope.item { with(AutoTimeItemRenderer.TOGGLE_LAYOUT) { invoke() } }
                scope.item { with(AutoTimeItemRenderer.SPACER_40) { invoke() } }
                scope.item { with(AutoTimeItemRenderer.TITLE_TEXT) { invoke() } }
                scope.item { with(AutoTimeItemRenderer.SPACER_8) { invoke() } }
                scope.item { with(AutoTimeItemRenderer.DESCRIPTION_TEXT) { invoke() } }
                scope.item { with(AutoTimeItemRenderer.SPACER_32) { invoke() } }
                // Button kind 0, which TurnOnButtonItem maps to action kind 0.
                scope.item { with(TurnOnButtonItem(state, 0)) { invoke() } }
                scope.item { with(AutoTimeItemRenderer.SPACER_100) { invoke() } }
            }
            
            else -> {
                // These are passed directly as item content lambdas, not wrapped in with(...) as
                // in the kind-0 branch.
                scope.item(content = NoInternetListItems.topSpacer)
                scope.item(content = NoInternetListItems.illustration)
                scope.item(content = NoInternetListItems.illustrationSpacer)
                scope.item(content = NoInternetListItems.title)
                scope.item(content = NoInternetListItems.titleSpacer)
                scope.item(content = NoInternetListItems.description)
                scope.item(content = NoInternetListItems.descriptionSpacer)
                // Button kind 1, which TurnOnButtonItem maps to action kind 2.
                scope.item { with(TurnOnButtonItem(state, 1)) { invoke() } }
                scope.item(content = NoInternetListItems.bottomSpacer)
            }
        }
        
    }
}
