/*
 * Compose screens, cards and a dialog whose state is a set of filter and block toggles, plus one
 * abstract path hook. LandingPage is the largest: it collects each toggle from two Mavericks view
 * models as its own State holder, keeps the open or closed state of its dialogs and sheets in
 * remembered MutableStates, and hands both to a lazy list and to overlays drawn above it. The
 * smaller composables each wrap a Card, list or Dialog around content from other helpers. They
 * create their click actions with remember so one action object survives recompositions.
 * NoticeCard, LandingPage and DarkActionCard cast LocalContext.current to Activity, so they must
 * be composed directly in an Activity.
 */
@file:Suppress("unused")

package app.blocker.ui2

import app.blocker.ui2.ComposeUtils.Companion.WelcomeHeader
import app.blocker.ui2.ComposeUtils.Companion.clipShape
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.KeyEvent
import android.widget.TextView
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.text.PrecomputedTextCompat
import androidx.compose.ui.graphics.painter.Painter
import appctx.AppContextHolder
import auth.AuthProvider
import banners.ReferralRedeemEffect
import banners.TopPremiumCard
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.compose.mavericksViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.GsonBuilder
import common.CommonUtils
import dialogs.LoadingOverlay
import dialogs.LongSentenceDialog
import dialogs.LongSentencePrompt
import dialogs.RatingDialog
import dialogs.RedeemDialog
import dialogs.SettingsSheet
import dialogs.StrictModeDialog
import dimens.Dimens
import app.homepage.state.HomePageState
import homeui.ActivityResultHandler
import homeui.DismissDialogAction
import homeui.LandingListContent
import homeui.OfferCardContent
import homeui.OpenPremiumAction
import homeui.PremiumDialogContent
import homeui.PremiumToggleAction
import homeui.SwitchCardContent
import homeui.SwitchDialogAction
import homeui.UninstallToggleAction
import homeui.tapToOpenPremium
import hourpicker.HourAction
import hourpicker.HourOption
import hourpicker.HourPickerContent
import introstate.IntroPremiumState
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.serialization.gson.GsonConverter
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import kotlinx.io.InternalIoApi
import kotlinx.io.readTo
import launch.LauncherContract
import listui.LauncherListContent
import app.mainactivity.actions.MainActivityPageState
import modifiers.ModifierUtils
import offers.OfferLoader
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.homePage.HomePageViewModel
import org.syretec.dorsanix.features.homePage.data.SwitchPageSwitchesPremiumStatus
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.onboarding.IntroPremiumNewViewModel
import org.syretec.dorsanix.features.referral.data.ReferralRedeemStatus
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel
import org.syretec.dorsanix.features.signInPage.SignInPageViewModel
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import org.joda.time.DateTimeField
import org.joda.time.DateTimeFieldType
import org.joda.time.IllegalFieldValueException
import app.ui.screens.PermissionResultHandler
import rating.RatingManager
import rewards.RewardDialog
import shapes.PathBuilder
import share.ShareDialog
import sheets.LongSentenceHandler
import sheets.ReferralSheet
import sheets.SecondarySheet
import sheets.SheetDefaults
import sheets.SignInErrorDialog
import signinstate.SignInPageState
import signinui.SignInListContent
import spacing.Gap
import text.ColoredText
import theme.AppTheme
import widgets.ActionCardContent
import widgets.BackAction
import widgets.CardContent
import widgets.ClickAction
import widgets.LandingEffects
import widgets.LauncherToggleAction
import widgets.PatternLockToggle
import widgets.PremiumDialogAction
import widgets.PremiumUpgradeAction
import widgets.StateAction
import widgets.tapToGoBack
import widgets.tapToOpenSettings
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormatSymbols
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Members of [ComposeUtils] that still wait for the names they use; moved here verbatim.
 */
public abstract class ComposeUtilsPending {

    /**
     * A subclass decides how the point at x, y goes into path. This is the class's only abstract
     * member, so it is all a subclass must implement.
     */
    public abstract fun addToPath(path: PathBuilder, x: Float, y: Float)

    public companion object {
        @Composable
        @JvmStatic
        public fun NoticeCard() {
            // The composition's context must itself be an Activity; a wrapping context fails this
            // cast.
            val activity = LocalContext.current as Activity
            // The colour and the 16 scaled corner radius are read on each composition. CardContent
            // is also called by HourOptionItem, with 4 as its second argument there and 1 here.
            val color = colorResource(R.color.color_FFECEC)
            val shape = RoundedCornerShape(Dimens.scaledDp(16))
            Card(modifier = Modifier, shape = shape, backgroundColor = color) {
                CardContent(activity, 1)
            }
        }

        @Composable
        @JvmStatic
        public fun RemainingTimeText(timeValue: String, modifier: Modifier = Modifier, style: TextStyle) {
            // The initial text is computed only once. When timeValue changes, the effect restarts,
            // but the text for the previous value stays until updateRemaining writes a new one.
            val remaining = remember { mutableStateOf(CommonUtils.formatRemaining(timeValue)) }
            LaunchedEffect(timeValue) {
                // updateRemaining gets the MutableState itself, so it can write new text into
                // remaining while the effect runs. The effect is cancelled when timeValue changes
                // or the text leaves composition.
                CommonUtils.updateRemaining(timeValue, remaining)
            }
            // The "Remaining " prefix is a literal rather than a string resource, so it stays the
            // same in every locale.
            Text("Remaining " + remaining.value, modifier = modifier, style = style)
        }

        @Composable
        @JvmStatic
        public fun LandingPage(landingPageViewModel: LandingPageViewModel) {
            var context = LocalContext.current
            val searchText = remember { mutableStateOf(TextFieldValue("")) }
            val showPremiumDialog = remember { mutableStateOf(false) }
            // The activity-scoped view model is shared with other composables in the same
            // Activity. homePageViewModel below comes from mavericksViewModel, which scopes it to
            // the nearer owner.
            val mainActivityViewModel: MainActivityPageViewModel = mavericksActivityViewModel()
            // Each collectAsState call follows one property, so a change to that property alone
            // recomposes the readers of that State.
            val isPremium = mainActivityViewModel.collectAsState(MainActivityPageState::isPremium)
            val homePageViewModel: HomePageViewModel = mavericksViewModel()
            val switchPremiumStatus = mainActivityViewModel.collectAsState(MainActivityPageState::switchPremiumStatus)
            // Every filter and block toggle becomes its own State holder. LandingListContent
            // receives these holders, not their values.
            val familyFilter = homePageViewModel.collectAsState(HomePageState::familyFilter)
            val additionalFilter = homePageViewModel.collectAsState(HomePageState::additionalFilter)
            val socialMediaFilter = homePageViewModel.collectAsState(HomePageState::socialMediaFilter)
            val aiAppsFilter = homePageViewModel.collectAsState(HomePageState::aiAppsFilter)
            val gamblingFilter = homePageViewModel.collectAsState(HomePageState::gamblingFilter)
            val entertainmentFilter = homePageViewModel.collectAsState(HomePageState::entertainmentFilter)
            val shoppingFilter = homePageViewModel.collectAsState(HomePageState::shoppingFilter)
            val unsupportedBrowserBlock = homePageViewModel.collectAsState(HomePageState::unsupportedBrowserBlock)
            val inAppBrowserBlock = homePageViewModel.collectAsState(HomePageState::inAppBrowserBlock)
            val preventUninstall = homePageViewModel.collectAsState(HomePageState::preventUninstall)
            val imageSearchBlock = homePageViewModel.collectAsState(HomePageState::imageSearchBlock)
            val videoSearchBlock = homePageViewModel.collectAsState(HomePageState::videoSearchBlock)
            val ytShortsBlock = homePageViewModel.collectAsState(HomePageState::ytShortsBlock)
            val instaReelsBlock = homePageViewModel.collectAsState(HomePageState::instaReelsBlock)
            val instaSearchBlock = homePageViewModel.collectAsState(HomePageState::instaSearchBlock)
            val snapchatStoriesBlock = homePageViewModel.collectAsState(HomePageState::snapchatStoriesBlock)
            val contentPremiumFlag = homePageViewModel.collectAsState(HomePageState::contentPremiumFlag)
            val referralCode = homePageViewModel.collectAsState(HomePageState::referralCode)
            val referralLink = homePageViewModel.collectAsState(HomePageState::referralLink)
            val isReferralClaimed = homePageViewModel.collectAsState(HomePageState::isReferralClaimed)
            val patternLock = homePageViewModel.collectAsState(HomePageState::patternLock)
            val isHomeLoaded = homePageViewModel.collectAsState(HomePageState::isHomeLoaded)
            homePageViewModel.collectAsState(HomePageState::homeSyncState)
            val showRewardDialog = remember { mutableStateOf(false) }
            val showShareDialog = remember { mutableStateOf(false) }
            val showRatingDialog = remember { mutableStateOf(false) }
            val showRedeemDialog = remember { mutableStateOf(false) }
            val showStrictDialog = remember { mutableStateOf(false) }
            // SheetDefaults.initialVisible is read on first composition only, and it decides
            // whether the referral sheet starts shown.
            val showReferralSheet = remember { mutableStateOf(SheetDefaults.initialVisible) }
            val longSentenceStatus = remember { mutableStateOf(LongSentenceShowStatus()) }
            val referralRedeemStatus = remember { mutableStateOf(ReferralRedeemStatus()) }
            val showSettings = remember { mutableStateOf(false) }
            val showSecondSheet = remember { mutableStateOf(false) }
            // These are read from preferences once, on first composition. A later change to
            // REFERRAL_COUNT is not seen until this screen leaves composition and enters it again.
            val hasReferralLevel1 = remember { mutableStateOf(AppSharedPrefs.REFERRAL_COUNT >= 1) }
            val hasReferralLevel2 = remember { mutableStateOf(AppSharedPrefs.REFERRAL_COUNT >= 2) }
            val hasReferralLevel3 = remember { mutableStateOf(AppSharedPrefs.REFERRAL_COUNT >= 3) }
            // This is built once per composition. The context must be an Activity, and a null
            // rating manager throws right here through !!.
            val ratingManager = remember { CommonUtils.createRatingManager(context as Activity) }!!
            // Keyed on ratingManager and context. ratingManager is remembered without keys and
            // never changes, so in practice only a new context rebuilds this handler.
            val premiumResult = remember(ratingManager, context) { ActivityResultHandler(ratingManager, context) }
            // Both launchers use LauncherContract(4) and differ only in their callback.
            // premiumResult is built from ratingManager and context, and settingsResult from
            // context and 0.
            val premiumLauncher = rememberLauncherForActivityResult(LauncherContract(4), premiumResult)
            val settingsResult = remember(context) { ActivityResultHandler(context, 0) }
            val settingsLauncher = rememberLauncherForActivityResult(LauncherContract(4), settingsResult)
            // This runs once each time the screen enters composition, not on every recomposition.
            LaunchedEffect(Unit) {
                LandingEffects.syncPremiumState(mainActivityViewModel, homePageViewModel)
            }
            // The background colour fills the whole screen behind both the list and the overlays.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.color_FBF8FF), RectangleShape)
            ) {
                Column {
                    Spacer(Modifier.size(Dimens.scaledDp(21)))
                    Box(modifier = Modifier.padding(horizontal = Dimens.scaledDp(20))) {
                        // WelcomeHeader receives the same MutableState objects that SettingsSheet
                        // and SecondarySheet read below, so a write to either one shows or hides
                        // that sheet.
                        WelcomeHeader(showSettings, showSecondSheet)
                    }
                    // A null is_show_top_card counts as hidden. The card needs an explicit true
                    // together with a non-premium user.
                    if (!isPremium.value && switchPremiumStatus.value.is_show_top_card == true) {
                        Spacer(Modifier.height(Dimens.scaledDp(8)))
                        // Keyed on context only, so the action is rebuilt only when the context
                        // object changes.
                        val openPremium = remember(context) { OpenPremiumAction(context, 0) }
                        TopPremiumCard(openPremium)
                    }
                    // The keys are State holders from collectAsState plus remembered states, not
                    // their values. The list lambda is therefore rebuilt only when a holder
                    // instance changes, not each time a held value changes.
                    val listContent = remember(
                        isHomeLoaded, landingPageViewModel, homePageViewModel, familyFilter, additionalFilter,
                        socialMediaFilter, aiAppsFilter, gamblingFilter, entertainmentFilter, shoppingFilter,
                        premiumLauncher, isPremium, ratingManager, unsupportedBrowserBlock, inAppBrowserBlock,
                        preventUninstall, imageSearchBlock, videoSearchBlock, settingsLauncher, switchPremiumStatus,
                        patternLock, ytShortsBlock, instaReelsBlock, instaSearchBlock, snapchatStoriesBlock,
                        contentPremiumFlag, referralCode, referralLink, isReferralClaimed
                    ) {
                        // This call also receives states that are not keys, such as
                        // showStrictDialog and the referral levels. Those are remembered with no
                        // keys, so their holders never change and cannot make the lambda stale.
                        LandingListContent(
                            isHomeLoaded, landingPageViewModel, showStrictDialog, homePageViewModel, premiumLauncher,
                            hasReferralLevel1, longSentenceStatus, referralRedeemStatus, ratingManager, familyFilter,
                            additionalFilter, socialMediaFilter, aiAppsFilter, gamblingFilter, entertainmentFilter,
                            shoppingFilter, isPremium, settingsLauncher, hasReferralLevel2, unsupportedBrowserBlock,
                            inAppBrowserBlock, preventUninstall, imageSearchBlock, videoSearchBlock,
                            switchPremiumStatus, patternLock, showPremiumDialog, ytShortsBlock, instaReelsBlock,
                            instaSearchBlock, snapchatStoriesBlock, contentPremiumFlag, showRewardDialog,
                            showShareDialog, showRedeemDialog, hasReferralLevel3, referralCode, referralLink,
                            isReferralClaimed, showRatingDialog
                        )
                    }
                    // The vertical padding is zero, so only the horizontal padding of 20 scaled
                    // units applies.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimens.scaledDp(20), vertical = Dimens.scaledDp(0)),
                        content = listContent
                    )
                }
                // These overlays come after the list in the Box, so anything they draw in place
                // sits above it.
                LongSentenceDialog(longSentenceStatus)
                // Both actions are built from the one longSentenceStatus holder, with 11 and 12 as
                // their numbers. This makes dismiss and confirm separate objects over a shared
                // state.
                val dismissLongSentence = remember { StateAction(longSentenceStatus, 11) }
                val confirmLongSentence = remember { StateAction(longSentenceStatus, 12) }
                // The prompt receives "StrictPage" as a fixed string argument.
                LongSentencePrompt(longSentenceStatus, dismissLongSentence, confirmLongSentence, "StrictPage")
                SettingsSheet(showSettings)
                val closePremiumDialog = remember { StateAction(showPremiumDialog, 13) }
                // Keyed only on context and ratingManager. showPremiumDialog is a remembered
                // holder that never changes, so it needs no key.
                val premiumPrimaryAction = remember(context, ratingManager) {
                    PremiumDialogAction(context, ratingManager, showPremiumDialog)
                }
                // This action also captures the switchPremiumStatus and isPremium holders, so they
                // are part of its keys as well.
                val premiumSecondaryAction = remember(switchPremiumStatus, isPremium, context, ratingManager) {
                    PremiumUpgradeAction(context, ratingManager, showPremiumDialog, switchPremiumStatus, isPremium)
                }
                // Plain values are read here rather than holders, so LandingPage itself recomposes
                // when showPremiumDialog, isPremium or switchPremiumStatus changes.
                PremiumFeatureDialog(
                    showPremiumDialog.value, isPremium.value, switchPremiumStatus.value,
                    closePremiumDialog, premiumPrimaryAction, premiumSecondaryAction
                )
                StrictModeDialog(showStrictDialog)
                // Each dialog gets its own close action, numbered 14 here, 15 for share and 20 for
                // redeem, over that dialog's own state.
                val closeRewardDialog = remember { StateAction(showRewardDialog, 14) }
                RewardDialog(showRewardDialog, null, closeRewardDialog)
                val closeShareDialog = remember { StateAction(showShareDialog, 15) }
                ShareDialog(showShareDialog, null, closeShareDialog)
                val closeRedeemDialog = remember { StateAction(showRedeemDialog, 20) }
                RedeemDialog(showRedeemDialog, null, closeRedeemDialog)
                // The sheet's actions are remembered inside the if, so they are dropped whenever
                // the sheet hides and created fresh the next time it shows.
                if (showReferralSheet.value) {
                    val closeReferralSheet = remember { StateAction(showReferralSheet, 26) }
                    // Each switch action gets both the sheet's state and one target dialog's
                    // state. These are the same holders that RewardDialog, ShareDialog and
                    // RedeemDialog read above.
                    val openReward = remember { SwitchDialogAction(showReferralSheet, showRewardDialog, 0) }
                    val openShare = remember { SwitchDialogAction(showReferralSheet, showShareDialog, 1) }
                    val openRedeem = remember { SwitchDialogAction(showReferralSheet, showRedeemDialog, 2) }
                    ReferralSheet(
                        referralRedeemStatus, isPremium.value, closeReferralSheet, openReward, openShare, openRedeem,
                        referralCode.value, referralLink.value, isReferralClaimed.value
                    )
                }
                SecondarySheet(showSecondSheet)
                RatingDialog(showRatingDialog)
                LongSentenceHandler(longSentenceStatus)
                // The effect gets showReferralSheet as visibleState, the same holder that the if
                // above tests.
                ReferralRedeemEffect(context, referralRedeemStatus, visibleState = showReferralSheet)
            }
        }

        @Composable
        @JvmStatic
        public fun PremiumOfferCard() {
            // The preference is read on every composition but not observed, so a change only takes
            // effect on the next recomposition. When it is set, nothing below is composed and no
            // state is created.
            if (AppSharedPrefs.PREMIUM_SUB_STATUS) {
                return
            }
            // Reached only when the subscription flag is false, so the view model, prices and
            // effect are only set up in that case.
            val context = LocalContext.current
            val introViewModel: IntroPremiumNewViewModel = mavericksViewModel()
            // Both values are State holders that go to OfferCardContent as they are. The card
            // content reads them itself, so price or billing changes need not recompose this
            // function.
            val productDetails = introViewModel.collectAsState(IntroPremiumState::productDetails)
            val billingReady = introViewModel.collectAsState(IntroPremiumState::billingReady)
            val firstPrice = remember { mutableStateOf("") }
            val secondPrice = remember { mutableStateOf("") }
            val thirdPrice = remember { mutableStateOf("") }
            // Prices load once per entry into composition; the price states stay empty until then.
            LaunchedEffect(Unit) {
                // loadPrices receives all three price holders and productDetails, so it can fill
                // the prices from the view model once the effect runs.
                OfferLoader.loadPrices(introViewModel, firstPrice, secondPrice, thirdPrice, productDetails)
            }
            // composed builds the tapToOpenPremium modifier inside composition, once for each
            // element it is applied to, using the context read above.
            Card(
                modifier = Modifier.fillMaxWidth().composed { tapToOpenPremium(context, 0) },
                shape = RoundedCornerShape(Dimens.scaledDp(16)),
                elevation = Dimens.scaledDp(0),
            ) {
                OfferCardContent(productDetails, billingReady, firstPrice, secondPrice)
            }
        }

        @Composable
        @JvmStatic
        public fun HoursPickerDialog(show: Boolean, onDismiss: () -> Unit, onTimeSelected: (Int) -> Unit) {
            // Nothing is composed while hidden, so the remembered state below is dropped and
            // created again each time the dialog opens.
            if (!show) {
                return
            }
            // The offered durations are 1, 2, 4, 8, 12, 24, 48 and 72 hours, each paired with its
            // label resource. The list is rebuilt on every composition while the dialog shows.
            val options = listOf(
                HourOption(1, R.string.hour_1), HourOption(2, R.string.hours_2),
                HourOption(4, R.string.hours_4), HourOption(8, R.string.hours_8),
                HourOption(12, R.string.hours_12), HourOption(24, R.string.hours_24),
                HourOption(48, R.string.hours_48), HourOption(72, R.string.hours_72)
            )
            // Both a back press and a tap outside dismiss the dialog. usePlatformDefaultWidth =
            // false lets the content set its own width instead of the platform's dialog width.
            val properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
            // Remembered without a key, so it keeps the onDismiss from when the dialog opened. A
            // different onDismiss passed later is picked up only after the dialog closes and opens
            // again.
            val dismissAction = remember { HourAction(4, onDismiss) }
            Dialog(onDismissRequest = dismissAction, properties = properties) {
                // The content receives the option list, the selection callback and onDismiss
                // itself, not dismissAction.
                HourPickerContent(options, onTimeSelected, onDismiss, 1)
            }
        }

        @Composable
        @JvmStatic
        public fun HourOptionItem(option: HourOption, onClick: () -> Unit) {
            // Keyed on onClick, so a new callback yields a new HourAction. HoursPickerDialog's
            // dismiss action keeps its first callback instead.
            val clickAction = remember(onClick) { HourAction(5, onClick) }
            Card(
                modifier = Modifier.fillMaxWidth().clickable(onClick = clickAction),
                shape = RoundedCornerShape(Dimens.scaledDp(12)),
                backgroundColor = colorResource(R.color.color_803FF1).copy(alpha = 0.1f),
                elevation = Dimens.scaledDp(0),
            ) {
                CardContent(option, 4)
            }
        }

        @Composable
        @JvmStatic
        public fun ActionListPage() {
            val context = LocalContext.current
            // Remembered once with no key. The launcher below registers it as the callback for
            // LauncherContract(4), the same contract LandingPage uses.
            val resultHandler = remember { PermissionResultHandler(11) }
            val launcher = rememberLauncherForActivityResult(LauncherContract(4), resultHandler)
            Box(
                modifier = Modifier
                    .background(Color.White, RectangleShape)
                    .fillMaxSize()
            ) {
                // Keyed on launcher, so the list content is rebuilt only if the launcher object
                // changes.
                val listContent = remember(launcher) { LauncherListContent(launcher, 1) }
                LazyColumn(horizontalAlignment = Alignment.CenterHorizontally, content = listContent)
            }
        }

        @Composable
        @JvmStatic
        public fun DarkActionCard(
            isActive: Boolean,
            primaryState: MutableState<Boolean>,
            ratingManager: RatingManager,
            secondaryState: MutableState<Boolean>,
            isPremium: Boolean,
        ) {
            // Like NoticeCard, this needs the composition's context to be an Activity, or the cast
            // throws ClassCastException.
            val activity = LocalContext.current as Activity
            Card(
                modifier = Modifier,
                shape = RoundedCornerShape(Dimens.scaledDp(16)),
                backgroundColor = colorResource(R.color.black),
            ) {
                // The content gets the isActive and isPremium values along with both MutableState
                // holders themselves, so it reads their current values when it runs.
                ActionCardContent(isActive, activity, primaryState, secondaryState, isPremium)
            }
        }

    }
}
