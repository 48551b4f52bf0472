package landing

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import app.referral.ReferralPage
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.currentComposer
import app.ui.screens.CustomBlockItemContent
import app.ui.screens.CustomBlockUrlProperty
import app.ui.screens.CustomEvviRoMessageProperty
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.actions.ActionThunk
import app.actions.BlockScreenContent
import app.actions.DeferredAction
import app.blocker.ui2.ComposeUtils
import app.homepage.state.ReviewManager
import app.homepage.state.HomePageState
import app.mainactivity.actions.MainActivityPageState
import app.schedule.ui.scheduleTimeRange
import app.util2.SharedUtils
import app.ui.screens.PermissionResultHandler
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.compose.mavericksViewModel
import dialogs.LongSentenceDialog
import dialogs.SettingsSheet
import dimens.Dimens
import homeui.DismissDialogAction
import navigation.HomeNavTarget
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.focusSession.FocusSessionActivity
import org.syretec.dorsanix.features.homePage.HomePageViewModel
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.referral.data.ReferralRedeemStatus
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import theme.AppTypography

/**
 * The parts of the home page (ComposeUtils.LandingPage) that are built, as LandingPage draws them:
 * on the page background, the welcome line with the settings icon, then the list with the focus
 * challenge card (its price from HomePageState), the schedule session card (today's schedules; a tap
 * opens the SCHEDULE page), the category, content and essentials switch sections, the web curtain's row (its dialog from
 * PanicSwitchContent) and the custom block window's card (CustomBlockItemContent; its dialog and
 * pages in CustomBlockHost.kt), over which the long-sentence challenge and the
 * settings page show. The switches read HomePageViewModel's state (kept from the preferences) and
 * the premium status of the activity's view model. A referral card (written here; the list's own
 * referral card and sheet wait) opens the referral page (app.referral.ReferralPage). The rest of
 * LandingPage (the offer and referral cards, its other dialogs and sheets) waits in pending/.
 * Over everything, the start check's prompts: the rating popup and the intro premium pages
 * (StartPromptHosts.kt).
 */
@Composable
fun LandingContent(landingPageViewModel: LandingPageViewModel) {
    val context = LocalContext.current
    val showSettings = remember { mutableStateOf(false) }
    // The second sheet's flag, which WelcomeHeader takes; the sheet itself waits with the rest.
    val showSecondSheet = remember { mutableStateOf(false) }
    // The referral card's page (the Home list's referral card and sheet wait with LandingListContent).
    val showReferral = remember { mutableStateOf(false) }
    val mainActivityViewModel: MainActivityPageViewModel = mavericksActivityViewModel()
    val isPremium by mainActivityViewModel.collectAsState(MainActivityPageState::premiumStatus)
    val switchPremiumStatus by mainActivityViewModel.collectAsState(MainActivityPageState::switchStatusFromRemoteConfig)
    val homePageViewModel: HomePageViewModel = mavericksViewModel()
    val state: HomePageState by homePageViewModel.collectAsState()
    val longSentenceStatus = remember { mutableStateOf(LongSentenceShowStatus()) }
    val referralRedeemStatus = remember { mutableStateOf(ReferralRedeemStatus()) }
    // The web curtain's dialog (PanicSwitchContent: all apps and sites, or the websites alone).
    val showWebCurtainDialog = remember { mutableStateOf(false) }
    val ratingManager = remember { ReviewManager() }
    // The family filter asks for the VPN consent, the prevent-uninstall switch for device admin.
    val vpnResult = remember(ratingManager, context) { PermissionResultHandler(ratingManager, context) }
    val vpnLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), vpnResult)
    val deviceAdminResult = remember(context) { PermissionResultHandler(context, 0) }
    val deviceAdminLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), deviceAdminResult)
    // The custom block window: its card's three pages, unlocked by premium or three referrals (as
    // the referral steps say); locked, a choice opens the referral page.
    val showCustomWallpaper = remember { mutableStateOf(false) }
    val showCustomMessage = remember { mutableStateOf(false) }
    val showCustomUrl = remember { mutableStateOf(false) }
    val notFromSettings = remember { mutableStateOf(false) }
    val customBlockUnlocked = rememberUpdatedState(isPremium || AppSharedPrefs.REFERRAL_COUNT >= 3)
    val customBlockMessage = homePageViewModel.collectAsState(CustomEvviRoMessageProperty)
    val customBlockUrl = homePageViewModel.collectAsState(CustomBlockUrlProperty)
    val calsaRoWindowViewModel: CalsaRoWindowViewModel = mavericksViewModel()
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
            LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.scaledDp(20))) {
                item { Spacer(Modifier.size(Dimens.scaledDp(16))) }
                item { FocusChallengeCard(state.focusSessionPrice) { context.startActivity(Intent(context, FocusSessionActivity::class.java)) } }
                item { Spacer(Modifier.size(Dimens.scaledDp(16))) }
                item {
                    ScheduleSessionCard(state.runningScheduleSessions) {
                        landingPageViewModel.selectNavItem(HomeNavTarget.SCHEDULE)
                        SharedUtils.logAnalyticsEvent("schedule_session", "HomeSwitchPage", "navigate_to_schedule_page")
                    }
                }
                item { Spacer(Modifier.size(Dimens.scaledDp(16))) }
                item { ReferralCard { showReferral.value = true } }
                item { Spacer(Modifier.size(Dimens.scaledDp(16))) }
                item {
                    ComposeUtils.CategoryBlockingSection(
                        homePageViewModel, state.familyFilter, state.adultFilter, state.socialMediaFilter,
                        state.aiAppsFilter, state.gamblingFilter, state.entertainmentFilter, state.shoppingFilter,
                        vpnLauncher, isPremium, longSentenceStatus, referralRedeemStatus, ratingManager,
                    )
                }
                item { Spacer(Modifier.size(Dimens.scaledDp(16))) }
                item {
                    ComposeUtils.ContentBlockingSection(
                        homePageViewModel, state.blockYtShorts, state.blockInstaReels, state.blockInstaSearch,
                        state.blockSnapchatStories, isPremium, longSentenceStatus, referralRedeemStatus, ratingManager,
                    )
                }
                item {
                    ComposeUtils.EssentialsSection(
                        homePageViewModel, state.blockUnSupportedBrowser, state.blockInAppBrowser, state.preventUninstall,
                        state.blockImageSearch, state.blockVideoSearch, deviceAdminLauncher, isPremium,
                        longSentenceStatus, referralRedeemStatus, ratingManager, switchPremiumStatus,
                        state.isPatternLockActive,
                    )
                }
                item {
                    Card(shape = RoundedCornerShape(Dimens.scaledDp(16)), backgroundColor = colorResource(R.color.color_803FF1)) {
                        BlockScreenContent.WebCurtainRow(state.webCurtain, context as Activity, longSentenceStatus, showWebCurtainDialog, isPremium)
                    }
                }
                item { Spacer(Modifier.size(Dimens.scaledDp(16))) }
                item {
                    CustomBlockItemContent(
                        showCustomWallpaper, showCustomMessage, showCustomUrl, notFromSettings, showReferral,
                        customBlockMessage, customBlockUrl, customBlockUnlocked, notFromSettings,
                    )(this, currentComposer, 0)
                }
            }
        }
        LongSentenceDialog(longSentenceStatus)
        dialogs.TimeDelayCheck(longSentenceStatus)
        dialogs.QrBuddyPrompt(longSentenceStatus)
        ComposeUtils.PremiumFeatureDialog(
            showWebCurtainDialog.value, isPremium, switchPremiumStatus, DismissDialogAction(showWebCurtainDialog, 13),
            DeferredAction(context, ratingManager, showWebCurtainDialog)::invoke,
            { ActionThunk(showWebCurtainDialog, mutableStateOf(switchPremiumStatus), mutableStateOf(isPremium), context, 2)() },
        )
        SettingsSheet(showSettings)
        ReferralPage(showReferral)
        CustomBlockPages(
            calsaRoWindowViewModel, showCustomWallpaper, showCustomMessage, showCustomUrl, showReferral,
            state.customEvviRoMessage, state.customBlockUrl, customBlockUnlocked.value,
        )
        // The prompts of the start check (MainActivityPageViewModel.checkFeedbackPrompt).
        RatingPopupHost(mainActivityViewModel)
        IntroPremiumHost(mainActivityViewModel)
    }
}

/** The home page's referral card: its name and what referrals unlock; a tap opens the referral page. */
@Composable
private fun ReferralCard(onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick), shape = RoundedCornerShape(Dimens.scaledDp(16))) {
        Column(modifier = Modifier.padding(Dimens.scaledDp(16))) {
            Text(stringResource(R.string.referral), style = AppTypography.h5.copy(color = colorResource(R.color.color_14213D)))
            Text(stringResource(R.string.unlock_features_at_every_step), style = AppTypography.body2.copy(color = colorResource(R.color.color_53658C)))
        }
    }
}

/**
 * The home page's schedule session card: its name and what it does, then today's schedules (name
 * and "start - end"); a tap anywhere opens the schedule session page.
 */
@Composable
private fun ScheduleSessionCard(todaySchedules: List<ScheduleSessionModel>, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick), shape = RoundedCornerShape(Dimens.scaledDp(16))) {
        Column(modifier = Modifier.padding(Dimens.scaledDp(16))) {
            Text(stringResource(R.string.schedule_session), style = AppTypography.h5.copy(color = colorResource(R.color.color_14213D)))
            Text(stringResource(R.string.schedule_session_description), style = AppTypography.body2.copy(color = colorResource(R.color.color_53658C)))
            if (todaySchedules.isNotEmpty()) {
                Spacer(Modifier.size(Dimens.scaledDp(8)))
                Text(stringResource(R.string.today_tag), style = AppTypography.body2.copy(color = colorResource(R.color.color_803FF1)))
                todaySchedules.forEach { schedule ->
                    Row(modifier = Modifier.fillMaxWidth().padding(top = Dimens.scaledDp(4))) {
                        Text(schedule.name, modifier = Modifier.weight(1f), style = AppTypography.body1.copy(color = colorResource(R.color.color_14213D)))
                        Text(scheduleTimeRange(schedule), style = AppTypography.body2.copy(color = colorResource(R.color.color_53658C)))
                    }
                }
            }
        }
    }
}

/** The home page's focus challenge card: its name, what it is and its price; a tap opens the challenge. */
@Composable
private fun FocusChallengeCard(price: String, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick), shape = RoundedCornerShape(Dimens.scaledDp(16))) {
        Column(modifier = Modifier.padding(Dimens.scaledDp(16))) {
            Text(stringResource(R.string.focus_challenge), style = AppTypography.h5.copy(color = colorResource(R.color.color_14213D)))
            Text(stringResource(R.string.focus_challenge_subtitle) + " · " + price, style = AppTypography.body1.copy(color = colorResource(R.color.color_803FF1)))
            Text(stringResource(R.string.focus_challenge_description), style = AppTypography.body2.copy(color = colorResource(R.color.color_53658C)))
        }
    }
}
