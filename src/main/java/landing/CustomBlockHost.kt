package landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.evviro.ui.wallpaperScreen
import app.ui.common.CustomBlockDialog
import app.ui.screens.MultiStateResetAction
import app.ui.util.AppUiHelpers
import app.util3.AppUtils
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel

/**
 * Whether the custom block window's settings (its dialog) show over Home: MainActivity raises it
 * when the block window's "Customise block window" reopened it (mainRelaunchRequested).
 */
val customBlockSettingsShown = mutableStateOf(false)

/**
 * Written from its callers (the Home card's three flags, the dialog's choices through
 * MultiStateResetAction 0-2, EvviRoAction's three pages): the host of the custom block window's
 * settings, which exists nowhere in the tree. Over Home: the dialog while [customBlockSettingsShown]
 * holds (a choice closes it and opens its page), then the wallpaper, message and redirect pages,
 * each shown while its flag holds and closed by its back.
 */
@Composable
internal fun CustomBlockPages(
    viewModel: CalsaRoWindowViewModel,
    showWallpaper: MutableState<Boolean>,
    showMessage: MutableState<Boolean>,
    showUrl: MutableState<Boolean>,
    showReferral: MutableState<Boolean>,
    message: String,
    url: String,
    unlocked: Boolean,
) {
    if (customBlockSettingsShown.value) {
        val dialog = customBlockSettingsShown
        CustomBlockDialog(
            showReferral, false, { dialog.value = false },
            { MultiStateResetAction(dialog, showWallpaper, 0).invoke() },
            { MultiStateResetAction(dialog, showMessage, 1).invoke() },
            { MultiStateResetAction(dialog, showUrl, 2).invoke() },
            message, url, unlocked,
        )
    }
    wallpaperScreen(showWallpaper, viewModel) { showWallpaper.value = false }
    AppUiHelpers.CalsaRoWindowScreen(showMessage, viewModel) { showMessage.value = false }
    AppUtils.CustomUrlScreen(showUrl, viewModel) { showUrl.value = false }
}
