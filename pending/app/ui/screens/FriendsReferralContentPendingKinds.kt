package app.ui.screens

// The other functions of FriendsReferralContent.kt, kept verbatim until the names they use exist;
// referralItemContent and longSentenceItemContent are built in src/main/java/app/ui/screens/FriendsReferralContent.kt.

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import java.util.Locale
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.strictPage.data.LongSentenceEnterTextWithIndexModel

/**
 * The values are read inside the composable lambda, so changes to isVisible or isEnabled recompose
 * this item.
 */
fun toggleSectionItemContent(
    selectionState: MutableState<Boolean>,
    config: SectionConfig,
    expandedState: MutableState<Boolean>,
    isVisible: State<Boolean>,
    isEnabled: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
    SettingsToggleSection(isVisible.value, selectionState, config, expandedState, isEnabled.value)
}

/**
 * Fills 95% of the sheet's height.
 */
fun focusChallengeSheetContent(
    sheetState: ModalBottomSheetState,
    viewModel: FocusChallengeViewModel,
    selectionType: MutableState<FocusChallengeSelectionType?>,
    selectedApps: MutableState<List<FocusChallengeApp>>,
    selectedWebsites: MutableState<List<String>>,
): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxHeight(0.95f)
            .fillMaxWidth()
    ) {
        when (selectionType.value) {
            // Nothing is selected yet, so a 1dp spacer keeps the Box from being empty.
            null -> Spacer(modifier = Modifier.height(scaledDp(1)))
            FocusChallengeSelectionType.APPS -> {
                // The app branch passes 0 here, and the website branch passes 1 in the same
                // position. Results go back through onAppsSelected along with selectedApps and
                // sheetState.
                FocusChallengeAppPicker(
                    false,
                    0,
                    sheetState,
                    false,
                    selectedApps.value,
                    { apps -> viewModel.onAppsSelected(apps, selectedApps, sheetState) }
                )
            }
            // The first field is empty, and the website string fills both the second and fourth
            // fields.
            FocusChallengeSelectionType.WEBSITES -> {
                // Websites are shown in the picker as apps of type "WEBSITE"
                val websiteApps = selectedWebsites.value.map { website ->
                    FocusChallengeApp("", website, "WEBSITE", website)
                }
                // The picker's result goes to onWebsitesSelected with selectedWebsites, not to the
                // app list.
                FocusChallengeAppPicker(
                    false,
                    1,
                    sheetState,
                    false,
                    websiteApps,
                    { apps -> viewModel.onWebsitesSelected(apps, selectedWebsites, sheetState) }
                )
            }
        }
    }
}

// longSentenceItemContent is built in src/main/java/app/ui/screens/FriendsReferralContent.kt.

/**
 * The switch does not change the setting directly. It records the requested value in
 * pendingChecked and opens the confirm dialog. The remember blocks have no keys, so they keep the
 * first state objects they were given. Callers must pass the same MutableState instances on every
 * recomposition.
 */
fun fenroTroItemContent(
    settingState: MutableState<Boolean>,
    fenroTroEnabled: State<Boolean>,
    pendingChecked: MutableState<Boolean>,
    showConfirmDialog: MutableState<Boolean>,
    showInfoDialog: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
    SettingsFeatureCard(
        stringResource(R.string.qr_buddy),
        stringResource(R.string.qr_buddy_description),
        painterResource(id = R.drawable.qr_code_image),
        fenroTroEnabled.value,
        remember {
            { checked: Boolean ->
                pendingChecked.value = checked
                // fenroTroEnabled is not touched here, so the switch shows its old value until
                // something else changes that state.
                showConfirmDialog.value = true
            }
        },
        true,
        settingState,
        "is_qr_buddy_enabled",
        fenroTroEnabled.value,
        remember { { showInfoDialog.value = true } },
    )
}
