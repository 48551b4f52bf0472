package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.accountui.SettingsScreenContent
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.compose.mavericksViewModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.settingsPage.SettingsPageViewModel
import settingspage.SettingsPageState

/**
 * The settings page, opened by the home page's settings icon: while [showSettings] is true a
 * full-screen dialog shows SettingsScreenContent with the rows of SettingsPageViewModel. Source form
 * of the compiled AppUtils.SettingsPageDialog (pending/app/util3/AppUtils.kt, whose dialog content
 * SettingsDialogContent is SettingsScreenContent); that one stays in pending with its grab-bag.
 */
@Composable
fun SettingsSheet(showSettings: MutableState<Boolean>) {
    // While hidden, nothing is resolved or drawn.
    if (!showSettings.value) return
    val context = LocalContext.current
    // The activity-scoped main view model is looked up as the compiled dialog does; the page
    // itself does not read it.
    mavericksActivityViewModel<MainActivityPageViewModel, _>()
    val settingsViewModel: SettingsPageViewModel = mavericksViewModel()
    val settingsState = settingsViewModel.collectAsState(SettingsPageState::result)
    // Both flags start false, are remembered without keys, and are handed to the page: the first
    // is the selected-setting flag ("My account" raises it), the second the account page's
    // logout flag.
    val selectedSetting = remember { mutableStateOf(false) }
    val showDialog = remember { mutableStateOf(false) }
    // Remembered once; dismissing toggles showSettings.
    val onDismiss = remember { { showSettings.value = !showSettings.value } }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true, usePlatformDefaultWidth = false),
    ) {
        SettingsScreenContent(selectedSetting, showDialog, settingsState, showSettings, context)()
    }
}
