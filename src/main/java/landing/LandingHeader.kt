package landing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import app.blocker.ui2.ComposeUtils
import dialogs.SettingsSheet
import dimens.Dimens
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel

/**
 * The header part of the home page as ComposeUtils.LandingPage draws it: on the page background,
 * the welcome line with the settings icon, and the settings page the icon opens. The rest of the
 * home page (cards, filter list, its dialogs and sheets) waits with ComposeUtils.LandingPage.
 */
@Composable
fun LandingHeader(landingPageViewModel: LandingPageViewModel) {
    val showSettings = remember { mutableStateOf(false) }
    // The second sheet's flag, which WelcomeHeader takes; the sheet itself waits with the rest.
    val showSecondSheet = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.color_FBF8FF), RectangleShape)
    ) {
        Column {
            Spacer(Modifier.size(Dimens.scaledDp(21)))
            Box(modifier = Modifier.padding(horizontal = Dimens.scaledDp(20))) {
                ComposeUtils.WelcomeHeader(showSettings, showSecondSheet)
            }
        }
        SettingsSheet(showSettings)
    }
}
