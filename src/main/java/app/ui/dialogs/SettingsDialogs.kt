package app.ui.dialogs

import account.AccountPageState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.session.SessionTask
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.blocker.ui2.ComposeUtils
import app.ui.util.AppUiHelpers
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accountPage.AccountPageViewModel
import org.syretec.dorsanix.features.accountPage.getLogin
import org.syretec.dorsanix.features.signInPage.SignInPageViewModel

/**
 * What the settings page opens over itself. While [selectedSetting] is true (the "My account" row,
 * UiClickAction 3 SIGN_IN) it shows the account part over the page: the account page when a
 * sign-in is stored, else the sign-in page. Closing either sets [selectedSetting] back to false.
 *
 * "Signed in" is AccountPageState.isLoggedIn: the account page's own test of a stored sign-in
 * (AccountPageViewModel.loadAccount, AppSharedPrefs.getLogin() = a backend AUTH_TOKEN is stored,
 * set by SignInPageViewModel.signIn after a successful sign-in and cleared by logout and delete).
 * The view model reloads it on every preference change, so a finished sign-in turns the sign-in
 * page into the account page, and a logout or delete (which also closes the account page) leaves the
 * sign-in page for the next visit. [showDialog] is the account page's logout flag.
 */
@Composable
fun SettingsDialogs(selectedSetting: MutableState<*>, showDialog: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    val open = selectedSetting as MutableState<Boolean>
    if (!open.value) return
    @Suppress("UNCHECKED_CAST")
    val logoutFlag = showDialog as MutableState<Boolean>
    val accountViewModel: AccountPageViewModel = mavericksViewModel()
    val storedSignIn by accountViewModel.collectAsState(AccountPageState::isLoggedIn)
    // The view model's copy follows the preferences one load later; the preference itself is read
    // too, so the first frame already shows the right page.
    val isLoggedIn = storedSignIn || AppSharedPrefs.getLogin()
    // Reads 1 once a sign-in is stored (the sign-in page's own scope may end before its view model
    // hears the answer: the account page replaces it as soon as the token is stored).
    val signInCompleted = accountViewModel.collectAsState { if (it.isLoggedIn) 1 else 0 }
    val scope = rememberCoroutineScope()
    val deepLink = remember {
        scope.launch(start = CoroutineStart.LAZY) {
            SessionTask(SessionTask.Mode.SCHEDULE_DEEP_LINK, false, signInCompleted).run()
        }
    }
    // Opened from the home page's welcome header, so the sign-in page shows its back icon.
    val isOpenFromWelcomeScreen = remember { mutableStateOf(true) }
    val close = remember(open) { { open.value = false } }
    // Drawn in place, as the last child of the settings page's Box, so it covers the page (both
    // pages fill the screen with their own background and handle system back themselves).
    if (isLoggedIn) {
        AppUiHelpers.AccountPageScreen(open, logoutFlag)
    } else {
        // The sign-in page's view model lives as long as the activity, while the sign-in that set
        // its loading cover ran in the page's own scope and ended with it: a page opened again
        // starts without the cover.
        val signInViewModel: SignInPageViewModel = mavericksViewModel()
        LaunchedEffect(signInViewModel) { signInViewModel.setLoading(false) }
        // A finished sign-in stores the token, isLoggedIn turns true and the account page
        // replaces this one. The sign-in page starts SessionTask's deep-link job (isSignIn), which
        // outlives it: once the sign-in is complete it reopens the app, whose start pulls the
        // user's lists from the backend.
        ComposeUtils.SignInPage(isOpenFromWelcomeScreen, close) { deepLink.start() }
    }
}
