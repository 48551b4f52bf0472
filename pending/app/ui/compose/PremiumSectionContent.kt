/*
 * Draws the premium and top-apps section of a lazy list. It reads three state values during
 * composition and passes them, with the action state, to BlockerHelpers.topAppsSection. Reading
 * the values here makes the item recompose whenever one of them changes.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.onboarding.premium.BlockerHelpers

internal class PremiumSectionContent constructor(
    private val `$onAction`: MutableState<*>,
    private val `$premiumEnabled$delegate`: State<Boolean>,
    private val `$websites$delegate`: State<List<String>>,
    private val `$preventUninstallEnabled$delegate`: State<Boolean>,
    private val `$switchId`: Int
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        BlockerHelpers.topAppsSection(
            premiumEnabled = `$premiumEnabled$delegate`.value,
            websites = `$websites$delegate`.value,
            preventUninstallEnabled = `$preventUninstallEnabled$delegate`.value,
            onAction = `$onAction`
        )
    }
}
