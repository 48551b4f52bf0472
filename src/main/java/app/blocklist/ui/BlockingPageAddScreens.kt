package app.blocklist.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

// The add screens the Blocking page opens. Adding is the other part of the page (the add-website
// dialog app.ui.screens.AddWebsiteContent and the app picker SelectAppsScreenContent with the
// view model's add members); these two functions are where the page hands over to it.

/**
 * The add-website dialog for the list [mode] (0 = blocklist, 1 = whitelist), open while [open]
 * is true; it sets [open] false when it closes.
 */
@Composable
internal fun AddWebsiteDialog(mode: Int, viewModel: MainActivityPageViewModel, open: MutableState<Boolean>) {
    Dialog(onDismissRequest = { open.value = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        AddWebsiteDialogContent(mode, viewModel, open)
    }
}

/**
 * The app picker for the list [mode] (0 = blocklist, 1 = whitelist), open while [open] is true;
 * it sets [open] false when it closes.
 */
@Composable
internal fun SelectAppsDialog(mode: Int, viewModel: MainActivityPageViewModel, open: MutableState<Boolean>) {
    Dialog(onDismissRequest = { open.value = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        SelectAppsPicker(mode, viewModel, open)
    }
}
