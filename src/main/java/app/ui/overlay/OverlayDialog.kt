package app.ui.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The settings page's topmost layer for [showDialog], the flag it hands to the account page
 * (SettingsDialogs), which raises it from its Logout row (PageActionHandler 0). The account page
 * draws what this flag asks for itself (AppUiHelpers.AccountPageScreen: the logout question, with
 * the view model's logout behind Yes, and its own notice while logout is prevented; the compiled
 * single-flag settings alert, AppUtils.InfoAlertDialog with AccountDeleteContent, is that notice),
 * and the flag is only raised while the account page is shown. So nothing is drawn here, and the
 * question is not asked twice.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun OverlayDialog(showDialog: MutableState<*>) {
}
