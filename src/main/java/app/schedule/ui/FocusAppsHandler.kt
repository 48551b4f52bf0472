/*
 * Acts as a callback for a list of picked apps: it writes a filtered list into the shared
 * selection state, then launches a coroutine in the given scope to hide the bottom sheet. Mode 0
 * stores the app objects themselves and other modes store URL strings, which is why the state
 * holds List<*>.
 */
package app.schedule.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp

class FocusAppsHandler(
    private val scope: CoroutineScope,
    private val selection: MutableState<List<*>>,
    private val sheetState: ModalBottomSheetState,
    private val mode: Int,
) : (List<FocusChallengeApp>) -> Unit {
    override fun invoke(apps: List<FocusChallengeApp>) {
        // Mode 0 keeps the non-website apps, any other mode keeps the website URLs.
        when (mode) {
            0 -> {
                selection.value = apps.filter { it.type != "WEBSITE" }
                scope.launch { sheetState.hide() }
            }
            else -> {
                // mapNotNull drops websites that have no URL.
                selection.value = apps.filter { it.type == "WEBSITE" }.mapNotNull { it.websiteUrl }
                scope.launch { sheetState.hide() }
            }
        }
    }
}
