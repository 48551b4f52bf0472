package app.blocklist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.billing.PremiumSource
import app.blocker.ui.VerifyAndAddAction
import app.data.Resource
import app.mainactivity.actions.MainActivityPageState
import app.util.scaledValue
import app.util2.SharedUtils
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import dimens.Dimens
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import theme.AppTypography
import v4.PremiumNavigator

/**
 * The Blocking page: the apps/websites tabs, the blocklist/whitelist filter and the rows of the
 * chosen list ([AppListContent]), with the add button of the chosen tab under them.
 *
 * The lists are the page state's ([MainActivityPageState]) Room lists, which the view model keeps
 * loaded from the tables (MainViewModelLoadLambda 0-3), so a change anywhere shows here.
 * The add button first checks the free limits ([VerifyAndAddAction]: one website per list, apps
 * by referral count; premium lifts them): past the limit it opens the limit dialog and its paywall,
 * otherwise the add-website dialog or the app picker of the chosen list.
 */
@Composable
fun BlockingPage() {
    val viewModel: MainActivityPageViewModel = mavericksViewModel<MainActivityPageViewModel, MainActivityPageState>()
    val context = LocalContext.current

    val websites by viewModel.collectAsState(UserWebsiteListProperty)
    val whitelistWebsites by viewModel.collectAsState(UserWhitelistWebsiteListProperty)
    val blockedApps by viewModel.collectAsState(BlockedAppsListProperty)
    val whitelistedApps by viewModel.collectAsState(WhitelistedAppsListProperty)
    val premium by viewModel.collectAsState(MainActivityPageState::premiumStatus)
    val accessibilityOn by viewModel.collectAsState(MainActivityPageState::isAccessibilityOn)

    // The list builder reads these holders, so it follows the view model's state through them.
    // They are set here, during composition, which reads the values and so recomposes the page
    // whenever one of them changes (as rememberUpdatedState does).
    val websitesState = remember { mutableStateOf<Any?>(null) }.apply { value = websites }
    val whitelistWebsitesState = remember { mutableStateOf<Any?>(null) }.apply { value = whitelistWebsites }
    val blockedAppsState = remember { mutableStateOf<Any?>(null) }.apply { value = blockedApps }
    val whitelistedAppsState = remember { mutableStateOf<Any?>(null) }.apply { value = whitelistedApps }
    val premiumState = remember { mutableStateOf<Any?>(null) }.apply { value = premium }
    val accessibilityOnState = remember { mutableStateOf(false) }.apply { value = accessibilityOn }

    val selectedTab = remember { mutableIntStateOf(0) }
    val selectedFilter = remember { mutableIntStateOf(0) }
    val itemRemoved = remember { mutableStateOf(false) }
    val limitDialog = remember { mutableStateOf<Any?>(false) }
    val addWebsiteDialog = remember { mutableStateOf<Any?>(false) }
    val selectAppsDialog = remember { mutableStateOf<Any?>(false) }

    val listContent = remember(viewModel, context) {
        @Suppress("UNCHECKED_CAST")
        AppListContent(
            topItemState = premiumState,
            contextItemHidden = accessibilityOnState,
            context = context,
            selectedTab = selectedTab,
            selectedFilter = selectedFilter,
            firstTabBlocklist = blockedAppsState as MutableState<Resource<*>>,
            firstTabWhitelist = whitelistedAppsState as MutableState<Resource<*>>,
            viewModel = viewModel,
            selectionState = itemRemoved,
            secondTabBlocklist = websitesState as MutableState<Resource<*>>,
            secondTabWhitelist = whitelistWebsitesState as MutableState<Resource<*>>,
        )
    }
    // Tab 0 (apps) opens the app picker, tab 1 (websites) the add-website dialog, each after the limit check.
    val addApps = remember {
        VerifyAndAddAction(
            limitDialog, selectAppsDialog, selectedFilter, blockedAppsState, whitelistedAppsState, premiumState, 2
        )
    }
    val addWebsites = remember {
        VerifyAndAddAction(
            limitDialog, addWebsiteDialog, selectedFilter, websitesState, whitelistWebsitesState, premiumState, 1
        )
    }

    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize(), content = listContent)
        Button(
            onClick = { if (selectedTab.intValue == 0) addApps() else addWebsites() },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = Dimens.dp(20), vertical = Dimens.dp(16)),
            shape = RoundedCornerShape(Dimens.dp(14)),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.color_803FF1)),
        ) {
            // The labels are the compiled button contents ("ADD APPS" / "Add sites").
            val label = if (selectedTab.intValue == 0) UpgradeLambdas.addAppsButton else UpgradeLambdas.addSitesButton
            label.invoke(this, currentComposer, 0)
        }
    }

    @Suppress("UNCHECKED_CAST")
    if (addWebsiteDialog.value == true) {
        AddWebsiteDialog(selectedFilter.intValue, viewModel, addWebsiteDialog as MutableState<Boolean>)
    }
    @Suppress("UNCHECKED_CAST")
    if (selectAppsDialog.value == true) {
        SelectAppsDialog(selectedFilter.intValue, viewModel, selectAppsDialog as MutableState<Boolean>)
    }
    @Suppress("UNCHECKED_CAST")
    if (limitDialog.value == true) {
        LimitReachedDialog(selectedTab, selectedFilter, limitDialog as MutableState<Boolean>)
    }
}

/**
 * The free limit is reached: the message of the chosen tab, and "Upgrade now", which opens the
 * paywall and closes the dialog (nothing is added).
 */
@Composable
private fun LimitReachedDialog(
    selectedTab: MutableIntState,
    selectedFilter: MutableIntState,
    open: MutableState<Boolean>,
) {
    val context = LocalContext.current
    val apps = selectedTab.intValue == 0
    Dialog(onDismissRequest = { open.value = false }) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.white), RoundedCornerShape(Dimens.dp(20)))
                .padding(Dimens.dp(20)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.limit_reached),
                color = colorResource(R.color.color_14213D),
                style = AppTypography.h6.copy(fontSize = scaledValue(18).sp, fontWeight = FontWeight.Bold),
            )
            Spacer(Modifier.height(Dimens.dp(10)))
            Text(
                text = stringResource(if (apps) R.string.limit_reached_app_dialog_message else R.string.limit_reached_dialog_message) +
                    " " + stringResource(if (apps) R.string.limit_reached_app_dialog_message_2 else R.string.limit_reached_dialog_message_2),
                color = colorResource(R.color.color_53658C),
                style = AppTypography.body2.copy(fontSize = scaledValue(14).sp),
            )
            Spacer(Modifier.height(Dimens.dp(16)))
            Button(
                onClick = {
                    SharedUtils.logAnalyticsEvent(
                        "keyword",
                        if (selectedFilter.intValue == 0) "BlockListScreen" else "WhitelistScreen",
                        "block_keyword_limit_reach_premium",
                    )
                    PremiumNavigator.openPremium(context, PremiumSource.FROM_FLOATING)
                    open.value = false
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(Dimens.dp(14)),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.color_803FF1)),
            ) {
                UpgradeLambdas.upgradeNowButton.invoke(this, currentComposer, 0)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center) {
                TextButton(onClick = { open.value = false }) {
                    Text(stringResource(R.string.cancel), color = colorResource(R.color.color_53658C))
                }
            }
        }
    }
}
