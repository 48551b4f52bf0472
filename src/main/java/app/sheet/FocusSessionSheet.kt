/*
 * Keeps the picker's working choice in two remembered states: selectedApps as AppInfo and websites
 * as FocusChallengeApp. Both are seeded from items and rebuilt when items changes. Taps edit them
 * in place, and only Done passes them on. Two launched effects load the installed apps once and
 * refilter them whenever the search changes. The app list and the website editor share one column,
 * with the list taking whatever space is left over.
 */
package app.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.actions.ActionThunk
import app.actions.AppFilterCoroutine
import app.actions.LoadAppsLaunchCoroutine
import app.actions.RemoveChallengeAppAction
import app.actions.UiActionCallback
import app.actions.WebsiteRemoveAction
import app.blocklist.ui.SelectAppsScreenContent
import app.util.sdp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import theme.AppTypography

/**
 * The focus challenge's picker sheet: the installed apps (a tap adds or removes one), a website
 * field (checked by ActionThunk 0), the chosen apps and websites (a tap removes one) and Done, which
 * hands the choice to [onSelect] through UiActionCallback 0. It starts from the current choice
 * [items]; while a session runs ([isEnabled] false) the choice can't change.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FocusSessionSheet(sheetState: ModalBottomSheetState, isEnabled: Boolean, items: List<*>, onSelect: (List<FocusChallengeApp>) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Entries of items that are not FocusChallengeApp are dropped, so they never reach the working
    // choice.
    val current = items.filterIsInstance<FocusChallengeApp>()
    // Chosen apps are rebuilt as AppInfo from package name and label, with nulls as empty strings,
    // so the list can match them by package. remember(items) rebuilds both states when a new list
    // arrives, which drops any unsaved taps.
    val selectedApps = remember(items) { mutableStateOf(current.filter { !it.isWebsite }.map { AppInfo(it.packageName.orEmpty(), it.name.orEmpty()) }) }
    val websites = remember(items) { mutableStateOf(current.filter { it.isWebsite }) }
    // allApps holds every loaded app and shownApps the filtered slice the list draws. Neither is
    // keyed on items, so both survive a new choice.
    val allApps = remember { mutableStateOf<List<AppInfo>>(emptyList()) }
    val shownApps = remember { mutableStateOf<List<AppInfo>>(emptyList()) }
    val search = remember { mutableStateOf(TextFieldValue("")) }
    // These three states are typed Any? and read back with casts, so every write must keep the
    // type: a TextFieldValue, a Boolean and a String.
    val websiteField = remember { mutableStateOf<Any?>(TextFieldValue("")) }
    val isInputValid = remember { mutableStateOf<Any?>(true) }
    val errorMessage = remember { mutableStateOf<Any?>("") }
    // Keyed on Unit, the app load runs once each time the sheet enters composition.
    LaunchedEffect(Unit) { LoadAppsLaunchCoroutine(context, allApps, shownApps, 0)(this) }
    // Keyed on the search text and the loaded list, the filter reruns when either changes,
    // including once the load has filled allApps.
    LaunchedEffect(search.value.text, allApps.value, block = AppFilterCoroutine(search, allApps, shownApps, null, 0) as suspend CoroutineScope.() -> Unit)

    // A tap while disabled is ignored. Otherwise a lookup by package name tells
    // RemoveChallengeAppAction whether the tapped app is already chosen.
    val onAppClick: (Any?) -> Unit = remember(isEnabled, selectedApps) {
        { app ->
            if (isEnabled) {
                val chosen = selectedApps.value.any { it.packageName == (app as AppInfo).packageName }
                RemoveChallengeAppAction(chosen, app as AppInfo, selectedApps)()
            }
        }
    }
    // hide() suspends while the sheet animates, so it is launched in the composition's scope
    // rather than run in the click handler.
    val onClose: () -> Unit = remember { { scope.launch { sheetState.hide() }; Unit } }
    // As SheetContentLambda 0 holds the sheet: 95 % of the height, of which the app list takes what
    // the website part leaves.
    Column(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.95f)) {
        Box(modifier = Modifier.weight(1f)) {
            SelectAppsScreenContent(onAppClick, onClose, search, shownApps as MutableState<List<*>>, 0)()
        }
        Column(modifier = Modifier.padding(horizontal = 20.sdp)) {
            Row {
                OutlinedTextField(
                    value = websiteField.value as TextFieldValue,
                    onValueChange = { websiteField.value = it; isInputValid.value = true },
                    modifier = Modifier.weight(1f),
                    enabled = isEnabled,
                    placeholder = { Text(stringResource(R.string.enter_website_domain)) },
                    isError = isInputValid.value == false,
                )
                Button(
                    onClick = { ActionThunk(websiteField, isInputValid, errorMessage, websites, 0)() },
                    enabled = isEnabled,
                    modifier = Modifier.padding(start = 8.sdp),
                ) { Text(stringResource(R.string.add_website_title)) }
            }
            // Comparing with false hides the message for true and for any other value the Any?
            // state might hold.
            if (isInputValid.value == false) {
                Text(text = errorMessage.value as String, style = AppTypography.body2.copy(color = colorResource(R.color.color_FF0000)))
            }
            // The chosen apps and websites; a tap takes one off the list.
            selectedApps.value.forEach { app ->
                Text(
                    text = app.appName,
                    modifier = Modifier.padding(vertical = 4.sdp).clickable(enabled = isEnabled, onClick = RemoveChallengeAppAction(true, app, selectedApps)),
                    style = AppTypography.body1.copy(color = colorResource(R.color.color_803FF1)),
                )
            }
            websites.value.forEach { site ->
                Text(
                    text = site.websiteUrl.orEmpty(),
                    modifier = Modifier.padding(vertical = 4.sdp).clickable(enabled = isEnabled, onClick = WebsiteRemoveAction(false, websites, site)),
                    style = AppTypography.body1.copy(color = colorResource(R.color.color_803FF1)),
                )
            }
            // Done is disabled while a session runs, so the running choice can't be replaced from
            // here.
            Button(
                onClick = UiActionCallback(scope, onSelect, sheetState, selectedApps, websites, 0),
                enabled = isEnabled,
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.sdp),
            ) { Text(stringResource(R.string.done)) }
        }
    }
}
