/*
 * Builds the strict-mode screen from two view models and AppSharedPrefs, and links each switch to
 * a handler object that is kept across recompositions. The four view-model-backed switches take
 * their values from the activity-scoped MainActivityPageViewModel. The time-delay and QR switches
 * use local states that start from the preferences and are kept in step by a change listener.
 * Every handler receives the same longSentenceStatus state, and the three dialogs at the bottom of
 * the Box read that same object, so setting it is how a switch reaches a dialog. The pending list
 * comes from StrictPageViewModel and appears below the cards only when it has entries.
 */
package app.strict

import android.content.SharedPreferences
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.actions.PageEventHandler
import app.actions.StrictPageCallbacks
import app.actions.UiActionHandler
import app.brarono.ui.QrBuddyCodeDialog
import app.brarono.ui.QrBuddySetupDialog
import app.buddy.ui.LongSentenceToggleItem
import app.buddy.ui.PatternLockToggleItem
import app.buddy.ui.PremiumQrCard
import app.buddy.ui.ProtectionToggle
import app.buddy.ui.ProtectionToggleItem
import app.buddy.ui.TimeDelayContent
import app.focus.FocusScreens
import app.mainactivity.actions.MainActivityPageState
import app.ui.components.TextLabels
import app.ui.screens.DeviceAdminToggleAction
import app.ui.screens.PermissionResultHandler
import app.util2.SharedUtils
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.compose.mavericksViewModel
import dialogs.LongSentenceDialog
import dialogs.QrBuddyPrompt
import dialogs.TimeDelayCheck
import dimens.Dimens
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.referral.data.ReferralRedeemStatus
import org.syretec.dorsanix.features.strictPage.StrictPageViewModel
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import org.syretec.dorsanix.features.strictPage.data.PendingActionData
import theme.AppTypography
import uc.PendingActionType

/** A time-delay length offered by the picker: [minutes], shown as its [label] ("1 hour"). */
private class TimeDelayOption(val minutes: Int, val label: String) {
    /**
     * Returns the label, so anything that turns an option into text shows "1 hour" rather than the
     * default object form.
     */
    override fun toString(): String = label
}

/**
 * The STRICT screen of the landing page: the "STRICT MODE" header, the protection cards (prevent
 * uninstall, prevent logout, pattern lock, long sentence, time delay) and the changes that wait
 * for the time delay. The switches show MainActivityPageViewModel's state (kept from the
 * preferences) and IS_TIME_DELAY_ENABLED. Turning one off goes through the buddy challenge
 * ([LongSentenceDialog] while the long sentence is on; confirmed at once with no buddy;
 * [TimeDelayCheck] schedules it while the time-delay buddy is on). Prevent logout, pattern lock,
 * prevent uninstall and time delay need premium or 2 referrals to be turned on (for the last two
 * this is inferred from the others: their gate is not in the compiled tree); a locked one opens
 * the premium page. The last row is the QR buddy ([PremiumQrCard], IS_QR_BUDDY_ENABLED): on opens
 * the setup ([QrBuddySetupDialog], which turns it on when done), off goes through the buddy
 * challenge like the others ([QrBuddyPrompt] while the QR buddy itself guards it); its "Download
 * QR code again" chip shows the stored code ([QrBuddyCodeDialog]).
 */
@Composable
fun StrictPage() {
    val context = LocalContext.current
    // Activity-scoped, so this screen shares one instance and its state with the activity's other
    // screens; StrictPageViewModel below comes from mavericksViewModel and is scoped to the
    // nearest owner instead.
    val mainActivityViewModel: MainActivityPageViewModel = mavericksActivityViewModel()
    val state: MainActivityPageState by mainActivityViewModel.collectAsState()
    val strictPageViewModel: StrictPageViewModel = mavericksViewModel()
    // Selecting only pendingActions means a StrictPageState change recomposes this screen only
    // when that list changes.
    val pendingActions by strictPageViewModel.collectAsState(StrictPageState::pendingActions)
    // Re-evaluated on each recomposition: premium alone unlocks, otherwise two or more referrals
    // do; for example, no premium and REFERRAL_COUNT 1 gives false, so the gated cards stay
    // locked.
    val isUnlocked = state.premiumStatus || AppSharedPrefs.REFERRAL_COUNT >= 2

    // The one state that every handler and all three dialogs share; the QR branch below sets it
    // back to a fresh LongSentenceShowStatus() after success.
    val longSentenceStatus = remember { mutableStateOf(LongSentenceShowStatus()) }
    val referralRedeemStatus = remember { mutableStateOf(ReferralRedeemStatus()) }
    // Read from the preferences only at first composition; later changes arrive through the
    // listener below or through direct writes such as the picker's onSelect.
    val isTimeDelayEnabled = remember { mutableStateOf(AppSharedPrefs.IS_TIME_DELAY_ENABLED) }
    val showTimeDelayPicker = remember { mutableStateOf(false) }
    val isQrBuddyEnabled = remember { mutableStateOf(AppSharedPrefs.IS_QR_BUDDY_ENABLED) }
    val showQrSetup = remember { mutableStateOf(false) }
    val showQrCode = remember { mutableStateOf(false) }
    // The time-delay and QR switches follow the preferences (the delayed switch-off clears them later).
    DisposableEffect(Unit) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "is_time_delay_enabled") isTimeDelayEnabled.value = AppSharedPrefs.IS_TIME_DELAY_ENABLED
            if (key == "is_qr_buddy_enabled") isQrBuddyEnabled.value = AppSharedPrefs.IS_QR_BUDDY_ENABLED
        }
        AppSharedPrefs.registerOnSharedPreferenceChangeListener(listener)
        onDispose { AppSharedPrefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    // Turning prevent uninstall on asks for device admin; the result sets PREVENT_UNINSTALL.
    val deviceAdminResult = remember(context) { PermissionResultHandler(context, 4) }
    val deviceAdminLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), deviceAdminResult)
    // Keyed on the launcher and context so the toggle never keeps a launcher from an earlier
    // composition.
    val uninstallToggle = remember(deviceAdminLauncher, context) {
        DeviceAdminToggleAction(deviceAdminLauncher, longSentenceStatus, context, 1)
    }
    // These take the shared longSentenceStatus; remember without keys is enough because that state
    // object is itself remembered and never replaced.
    val logoutToggle = remember { PageEventHandler(longSentenceStatus, 16) }
    val patternToggle = remember { PageEventHandler(longSentenceStatus, 17) }
    val longSentenceToggle = remember { PageEventHandler(longSentenceStatus, 18) }
    val timeDelayToggle = remember {
        // The casts go unchecked because generic types are erased at runtime; the same two state
        // objects are handed over, so whatever the callbacks set in them is what this screen
        // reads.
        @Suppress("UNCHECKED_CAST")
        StrictPageCallbacks(
            longSentenceStatus as MutableState<Any?>,
            showTimeDelayPicker,
            isTimeDelayEnabled as MutableState<Any?>,
            1,
        )
    }
    // Each gives one stable State whose value is refreshed to the latest view-model field on every
    // recomposition; the item composables receive the State itself, so they read the current
    // value.
    val preventLogout = rememberUpdatedState(state.isPreventLogOutAndDeleteAccount)
    val patternLock = rememberUpdatedState(state.isPatternLockActive)
    val longSentence = rememberUpdatedState(state.isLongSentence)

    // A Box is used so the dialogs composed after the list are drawn on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.color_FBF8FF), RectangleShape)
    ) {
        LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.scaledDp(20))) {
            item { Spacer(Modifier.size(Dimens.scaledDp(21))) }
            item {
                Text(
                    stringResource(R.string.strict_mode_cap),
                    style = AppTypography.h5.copy(
                        color = colorResource(R.color.color_14213D),
                        fontSize = Dimens.scaledSp(20).sp,
                        fontWeight = FontWeight.SemiBold,
                    ),
                )
            }
            item { Spacer(Modifier.size(Dimens.scaledDp(16))) }
            item {
                // Unlike the next three cards, this one is built directly from
                // state.isPreventUninstall; a change goes to uninstallToggle, which holds the
                // device-admin launcher.
                ProtectionToggle(
                    title = stringResource(R.string.prevent_uninstall_title),
                    description = stringResource(R.string.prevent_uninstall_message),
                    icon = painterResource(R.drawable.ic_prevent_uninstall),
                    checked = state.isPreventUninstall,
                    onCheckedChange = { uninstallToggle(it) },
                    isUnlocked = isUnlocked,
                    stateHolder = referralRedeemStatus,
                    toggleId = "prevent_uninstall",
                )
            }
            item { Spacer(Modifier.size(Dimens.scaledDp(12))) }
            // ProtectionToggleItem(...) returns a value that is then invoked with this, the item's
            // LazyItemScope; the pattern-lock and long-sentence rows use the same two-step call.
            item { ProtectionToggleItem(referralRedeemStatus, preventLogout) { logoutToggle(it) }(this) }
            item { Spacer(Modifier.size(Dimens.scaledDp(12))) }
            item { PatternLockToggleItem(referralRedeemStatus, patternLock) { patternToggle(it) }(this) }
            item { Spacer(Modifier.size(Dimens.scaledDp(12))) }
            item { LongSentenceToggleItem(referralRedeemStatus, longSentence) { longSentenceToggle(it) }(this) }
            item { Spacer(Modifier.size(Dimens.scaledDp(12))) }
            item {
                // Checked comes from the local isTimeDelayEnabled state rather than the view
                // model, so only the listener and the picker's onSelect move this switch.
                ProtectionToggle(
                    title = stringResource(R.string.time_delay_title),
                    description = stringResource(R.string.time_delay_description),
                    icon = painterResource(R.drawable.ic_timer),
                    checked = isTimeDelayEnabled.value,
                    onCheckedChange = { timeDelayToggle(it) },
                    isUnlocked = isUnlocked,
                    stateHolder = referralRedeemStatus,
                    toggleId = "is_time_delay_enabled",
                )
            }
            item { Spacer(Modifier.size(Dimens.scaledDp(12))) }
            item {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(Dimens.scaledDp(16)),
                    backgroundColor = Color.White,
                ) {
                    // The trailing () invokes what PremiumQrCard returns; isPremium receives the
                    // QR buddy flag, and showCrown is true only without premium.
                    PremiumQrCard(
                        isPremium = isQrBuddyEnabled.value,
                        accountName = "is_qr_buddy_enabled",
                        showCrown = !state.premiumStatus,
                        prefs = remember { mutableStateOf(state) },
                        onClick = { checked ->
                            SharedUtils.logAnalyticsEvent("strict", "StrictPage", "is_qr_buddy_enabled_$checked")
                            if (checked) {
                                // Turning on only opens the setup dialog, and nothing here writes
                                // IS_QR_BUDDY_ENABLED, so the switch moves when that preference
                                // changes and the listener copies it; turning off sets the shared
                                // state with an isSuccess that resets it and clears the
                                // preference.
                                showQrSetup.value = true
                            } else {
                                // The QR buddy guards its own switch-off (ScreenResetAction 20's body).
                                longSentenceStatus.value = LongSentenceShowStatus(
                                    isShow = true,
                                    itemType = PendingActionType.SWITCH,
                                    selectedFor = listOf("is_qr_buddy_enabled"),
                                    isSuccess = {
                                        longSentenceStatus.value = LongSentenceShowStatus()
                                        AppSharedPrefs.IS_QR_BUDDY_ENABLED = false
                                    },
                                )
                            }
                        },
                        context = context,
                        summary = stringResource(R.string.qr_buddy_description),
                        showRedownload = AppSharedPrefs.QR_CODE_STORE_DATA.isNotEmpty(),
                        icon = painterResource(R.drawable.qr_code_image),
                        subtitle = stringResource(R.string.qr_buddy),
                        onRedownload = {
                            SharedUtils.logAnalyticsEvent("strict", "StrictPage", "redownload_qr_code_clicked")
                            showQrCode.value = true
                        },
                    )()
                }
            }
            // The heading and rows are added only when at least one action is pending, so an empty
            // list leaves just the bottom spacer.
            if (pendingActions.isNotEmpty()) {
                item { Spacer(Modifier.size(Dimens.scaledDp(20))) }
                item {
                    Text(
                        stringResource(R.string.pending_time_delay),
                        style = AppTypography.body1.copy(
                            color = colorResource(R.color.color_14213D),
                            fontSize = Dimens.scaledSp(16).sp,
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                }
                // Each key joins workerId and selectedFor; keys must differ between rows because
                // LazyColumn rejects a repeated key, and a stable key keeps each row's remembered
                // dialog flag with its action.
                items(pendingActions, key = { it.workerId + it.selectedFor }) { PendingActionRow(it) }
            }
            item { Spacer(Modifier.size(Dimens.scaledDp(24))) }
        }
        // All three get the same state object and sit after the list in the Box, so whichever
        // reacts to the value a handler set is drawn over the page.
        LongSentenceDialog(longSentenceStatus)
        TimeDelayCheck(longSentenceStatus)
        QrBuddyPrompt(longSentenceStatus)
        // Composed only while its flag is true; onClose clears the flag, which removes the dialog
        // on the next recomposition.
        if (showQrSetup.value) QrBuddySetupDialog(onClose = { showQrSetup.value = false })
        if (showQrCode.value) QrBuddyCodeDialog(onClose = { showQrCode.value = false })
        if (showTimeDelayPicker.value) {
            // onSelect stores the minutes before the enabled flag and also sets the local state,
            // so the switch moves without waiting for the listener; choosing "4 hours" stores 240.
            TimeDelayPicker(
                onSelect = { option ->
                    AppSharedPrefs.TIME_DELAY_MINUTES = option.minutes
                    AppSharedPrefs.IS_TIME_DELAY_ENABLED = true
                    isTimeDelayEnabled.value = true
                    showTimeDelayPicker.value = false
                },
                onDismiss = { showTimeDelayPicker.value = false },
            )
        }
    }
}

/**
 * The time-delay length picker over the page: 1 to 72 hours (the app's hour labels; the lengths
 * the picker offered are not in the compiled tree).
 */
@Composable
private fun TimeDelayPicker(onSelect: (TimeDelayOption) -> Unit, onDismiss: () -> Unit) {
    val hours = listOf(
        1 to R.string.hour_1, 2 to R.string.hours_2, 4 to R.string.hours_4, 8 to R.string.hours_8,
        12 to R.string.hours_12, 24 to R.string.hours_24, 48 to R.string.hours_48, 72 to R.string.hours_72,
    )
    // map is inline, so stringResource may be called inside it; hours become minutes, so 72 gives
    // 4320.
    val options = hours.map { (h, label) -> TimeDelayOption(h * 60, stringResource(label)) }
    // usePlatformDefaultWidth = false lets TimeDelayContent set its own width instead of the
    // platform dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The chosen item is cast back to TimeDelayOption, which holds because only the options
        // built above are passed in.
        TimeDelayContent(options, onSelect = { onSelect(it as TimeDelayOption) }, onDismiss = onDismiss)
    }
}

/**
 * One change waiting for the time delay: what it changes and the time left. A tap opens the
 * countdown ([FocusScreens.PendingActionDialog]); its cancel button drops the change
 * ([UiActionHandler] 8: the stored entry and its work), and the list then loses the row.
 */
@Composable
private fun PendingActionRow(action: PendingActionData) {
    val context = LocalContext.current
    // Remembered per row, so each row opens its own dialog.
    val showDialog = remember { mutableStateOf(false) }
    val titles = mapOf(
        "prevent_uninstall" to R.string.prevent_uninstall_title,
        "is_prevent_log_out_and_delete_account" to R.string.prevent_logout_title,
        "is_pattern_lock_enabled" to R.string.pattern_lock_title,
        "long_sentence" to R.string.long_sentence_tag,
        "is_time_delay_enabled" to R.string.time_delay_title,
    )
    // Keys missing from titles fall back to the raw string: "is_qr_buddy_enabled" has no entry, so
    // that key itself becomes the title.
    val title = titles[action.selectedFor]?.let { stringResource(it) } ?: action.selectedFor
    // clickable comes before padding, so the padded area is tappable too.
    Column(modifier = Modifier.fillMaxWidth().clickable { showDialog.value = true }.padding(vertical = Dimens.scaledDp(8))) {
        Text(
            title,
            style = AppTypography.body1.copy(color = colorResource(R.color.color_14213D), fontSize = Dimens.scaledSp(14).sp),
        )
        TextLabels.label(action.selectedFor, null, currentComposer, 0)
    }
    // Always composed, and showDialog decides whether it is visible; onCancel builds a
    // UiActionHandler and invokes it at once, passing a callback that closes the dialog.
    FocusScreens.PendingActionDialog(
        showDialog = showDialog.value,
        prefKey = action.selectedFor,
        onDismiss = { showDialog.value = false },
        onCancel = { UiActionHandler(context, action.selectedFor, { showDialog.value = false }, 8)() },
    )
}
