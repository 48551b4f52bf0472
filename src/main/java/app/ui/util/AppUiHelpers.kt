package app.ui.util

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import account.AccountPageState
import app.account.AccountJob
import app.accountui.AccountDeleteContent
import app.actions.DeferredAction
import app.actions.StateUpdateAction
import app.coroutines2.PageActionHandler
import app.util.DataClassHelper
import app.util2.SharedUtils
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import kotlinx.coroutines.CoroutineScope
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.accountPage.AccountPageViewModel
import org.syretec.dorsanix.features.settingsPage.data.SettingsPageDataModel
import theme.AppTypography
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import app.evviro.ui.CustomMessageLoader
import app.evviro.ui.TextFieldLambda
import calsaro.CalsaRoWindowHandler
import calsaro.CalsaRoWindowState
import dimens.Dimens
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel

/** Small UI helpers shared by the screens. */
object AppUiHelpers {
    /** The close ("X") icon used by close, clear and remove buttons. */
    @JvmStatic
    fun getCloseIcon(): ImageVector = Icons.Filled.Close

    /** The magnifier icon at the start of search fields. */
    @JvmStatic
    fun createSearchLeadingIcon(): ImageVector = Icons.Filled.Search

    /**
     * The account page: the signed-in e-mail, the premium status and plan, and the Logout and
     * Delete account rows (AccountPageViewModel's pageItemsList), over the settings page.
     *
     * The two states come from the settings page, which composes this page (the compiled
     * restart lambda is app.ui.screens.SwitchStateAction variant 1; it shares its shape with
     * WelcomeHeader, variant 0, so the names there say nothing about these two):
     * - [primaryState]: the flag that shows this page. The settings page's "My account" row sets
     *   it true (UiClickAction 3, SIGN_IN, "account"); the back icon (StateUpdateAction 9,
     *   "AccountPageHome"/"back") and system back ("back_nav", as ScreenResetAction 0) set it
     *   false. It also goes false once a logout or a delete has signed the user out, since no
     *   account is left to show.
     * - [secondaryState]: the logout flag, PageActionHandler kind 0's `logoutState`: the Logout
     *   row raises it when logging out is allowed. While it is true this page asks for
     *   confirmation; Yes logs out through the view model, Yes and No both lower it. It is the
     *   settings page's second flag (its dialog content gets two remembered false flags), so the
     *   settings page must not ask a second time.
     * The other two flags PageActionHandler kind 0 takes are this page's own: the notice shown
     * while IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT refuses both actions (AccountDeleteContent), and
     * the delete confirmation, whose Delete runs DeferredAction 14 (AccountJob 1: the view
     * model's delete, server first, then the local copy).
     */
    @Composable
    @JvmStatic
    fun AccountPageScreen(primaryState: MutableState<Boolean>, secondaryState: MutableState<Boolean>) {
        val viewModel: AccountPageViewModel = mavericksViewModel()
        val pageItems by viewModel.collectAsState(AccountPageState::pageItemsList)
        val deleteStatus by viewModel.collectAsState(AccountPageState::deleteAccountStatus)
        val scope = rememberCoroutineScope()
        // PageActionHandler's showLogOutAndDeleteAccountConfirmationDialog: raised by either row
        // while logout and delete are prevented.
        val showPreventedNotice = remember { mutableStateOf(false) }
        // PageActionHandler's showCannotLogoutAccountDialog: raised by the Delete row.
        val showDeleteConfirmation = remember { mutableStateOf(false) }

        // Load on enter: the view model lives as long as the activity, so the rows are read again
        // each time the page opens.
        LaunchedEffect(Unit, block = asEffect(AccountJob(viewModel, null, 0)))
        BackHandler {
            SharedUtils.logAnalyticsEvent("setting", "AccountPageHome", "back_nav")
            primaryState.value = false
        }
        // A delete answered while the page is open: 200 closes the page (the user is signed out),
        // anything else is reported. A status left from an earlier visit is ignored.
        val statusAtEnter = remember { deleteStatus }
        LaunchedEffect(deleteStatus) {
            val status = deleteStatus
            if (status === statusAtEnter) return@LaunchedEffect
            when {
                status is Success && status() == 200 -> primaryState.value = false
                status is Success || status is Fail -> DataClassHelper.showMessage(R.string.something_went_wrong_try_again)
            }
        }

        Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.color_FBF8FF))) {
            Column(modifier = Modifier.fillMaxSize()) {
                Spacer(modifier = Modifier.size(Dimens.scaledDp(30)))
                Box(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.scaledDp(19)),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    Text(
                        text = stringResource(R.string.my_account),
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.color_14213D),
                        style = AppTypography.headlineMedium.copy(
                            fontSize = Dimens.scaledSp(16).sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                        ),
                    )
                    val back = remember(primaryState) { StateUpdateAction(primaryState, 9) }
                    Image(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier
                            .size(Dimens.scaledDp(24))
                            .clickable(remember { MutableInteractionSource() }, indication = null) { back.invoke() },
                    )
                }
                Spacer(modifier = Modifier.size(Dimens.scaledDp(30)))
                val rows = (pageItems() as? List<*>).orEmpty().filterIsInstance<SettingsPageDataModel>()
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(Dimens.scaledDp(12)),
                ) {
                    items(rows) { row ->
                        // Only the Logout and Delete rows carry an arrow and an action.
                        val onClick = if (row.hasArrow) {
                            remember(row) { PageActionHandler(row, secondaryState, showPreventedNotice, showDeleteConfirmation) }
                        } else {
                            null
                        }
                        AccountPageRow(row, onClick)
                    }
                }
            }

            // A progress ring over the page while the account is being deleted.
            dialogs.LoadingOverlay(
                LocalContext.current, deleteStatus is Loading,
                overlayColor = colorResource(R.color.overlay_dark_40),
            )
            if (secondaryState.value) {
                AccountPageConfirmOverlay(
                    title = R.string.logout,
                    message = R.string.are_you_sure,
                    confirmLabel = R.string.yes,
                    dismissLabel = R.string.no,
                    onConfirm = {
                        secondaryState.value = false
                        if (viewModel.logout()) primaryState.value = false else showPreventedNotice.value = true
                    },
                    onDismiss = { secondaryState.value = false },
                )
            }
            if (showDeleteConfirmation.value) {
                AccountPageConfirmOverlay(
                    title = R.string.delete_account,
                    message = R.string.delete_account_alert_message,
                    confirmLabel = R.string.delete,
                    dismissLabel = R.string.cancel,
                    onConfirm = {
                        showDeleteConfirmation.value = false
                        DeferredAction(14, scope, viewModel).invoke()
                    },
                    onDismiss = { showDeleteConfirmation.value = false },
                )
            }
            if (showPreventedNotice.value) {
                AccountPageOverlay(onDismiss = { showPreventedNotice.value = false }, containerColor = R.color.color_14213D) {
                    AccountDeleteContent.TITLE.Content()
                    Spacer(modifier = Modifier.size(Dimens.scaledDp(8)))
                    AccountDeleteContent.DESCRIPTION.Content()
                    TextButton(onClick = { showPreventedNotice.value = false }, modifier = Modifier.align(Alignment.End)) {
                        Text(stringResource(R.string.ok), color = colorResource(R.color.white))
                    }
                }
            }
        }
    }

    /**
     * Written from its callers (EvviRoAction 0/1, which the custom block window's settings call it
     * through): it exists nowhere in the tree. The block window's message page, shown while
     * [isShowCustomMessage] holds: it starts from the saved message (CustomMessageLoader), the field
     * (TextFieldLambda 0) takes up to 24 characters (CalsaRoWindowHandler 1), and Set saves the
     * trimmed message in CUSTOM_BLOCK_MESSAGE, which the block window shows (CalsaRoWindowHandler 0),
     * and closes the page; back closes it unsaved.
     */
    @Composable
    @JvmStatic
    fun CalsaRoWindowScreen(isShowCustomMessage: MutableState<Boolean>, viewModel: CalsaRoWindowViewModel, onDismiss: () -> Unit) {
        if (!isShowCustomMessage.value) return
        val message = viewModel.collectAsState(CalsaRoWindowState::customMessage)
        LaunchedEffect(Unit, asEffect(CustomMessageLoader(viewModel, null, 0)))
        CustomBlockPage(R.string.set_custom_message, 1f, onDismiss, {
            viewModel.e(CalsaRoWindowHandler(viewModel, 0))
            onDismiss()
        }) { TextFieldLambda(viewModel, message, 0)() }
    }

    /**
     * A page of the custom block window's settings, over the page below: back arrow and [titleRes],
     * [content], and the Set button ([saveAlpha] dims it while the entry is not valid).
     */
    @Composable
    internal fun CustomBlockPage(titleRes: Int, saveAlpha: Float, onBack: () -> Unit, onSave: () -> Unit, content: @Composable () -> Unit) {
        BackHandler(onBack = onBack)
        Column(
            modifier = Modifier.fillMaxSize().background(colorResource(R.color.color_FBF8FF)).padding(Dimens.scaledDp(16)),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = "Back",
                    modifier = Modifier.size(Dimens.scaledDp(24)).clickable(onClick = onBack),
                )
                Spacer(Modifier.size(Dimens.scaledDp(16)))
                Text(
                    stringResource(titleRes),
                    style = AppTypography.h5.copy(color = colorResource(R.color.color_803FF1), fontWeight = FontWeight.Bold),
                )
            }
            Spacer(Modifier.size(Dimens.scaledDp(40)))
            content()
            Spacer(Modifier.weight(1f))
            androidx.compose.material.Button(
                onClick = onSave,
                modifier = Modifier.fillMaxWidth().height(Dimens.scaledDp(56)),
                shape = RoundedCornerShape(Dimens.scaledDp(28)),
                colors = androidx.compose.material.ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.color_803FF1).copy(alpha = saveAlpha),
                    contentColor = Color.White,
                ),
            ) { Text(stringResource(R.string.set)) }
        }
    }

    /** A Java suspend lambda (SuspendLambda subclass, seen by Kotlin as a Continuation) as an effect body. */
    @Suppress("UNCHECKED_CAST")
    private fun asEffect(job: kotlin.coroutines.Continuation<Any?>) = job as suspend CoroutineScope.() -> Unit
}
