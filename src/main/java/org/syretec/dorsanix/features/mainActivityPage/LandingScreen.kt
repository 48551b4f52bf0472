package org.syretec.dorsanix.features.mainActivityPage

import Fc.LandingPageComposables
import android.app.Activity
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.actions.ComposeContentLambda
import app.blocker.ui3.NoInternetHost
import app.blocker.ui.VerificationManager
import app.focus.FocusScreens
import app.plugin.DispatchSupplier
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel
import patternlock.PATTERN_MODE_OPEN

/**
 * The landing page: the bottom navigation over the screen of the selected item, under the pattern lock screen while it is
 * asked for, and under the no-internet screen while the device is offline.
 */
@Composable
fun LandingScreen() {
    val landing: LandingPageViewModel = mavericksViewModel()
    mavericksViewModel<MainActivityPageViewModel, app.mainactivity.actions.MainActivityPageState>()
    val state by landing.collectAsState()
    Box {
        Scaffold(bottomBar = {
            @Suppress("UNCHECKED_CAST")
            (LandingPageComposables(state.loadRequest, state.selectedNavItem, landing, 1) as (Composer, Int) -> Any?)
                .invoke(currentComposer, 0)
        }) { padding ->
            Box(Modifier.padding(padding)) {
                Crossfade(state.selectedNavItem) { screen ->
                    @Suppress("UNCHECKED_CAST")
                    (ComposeContentLambda(landing, 1) as (Any?, Composer, Int) -> Any?).invoke(screen, currentComposer, 0)
                }
            }
        }
        PatternLockHost()
        NoInternetHost()
    }
}

/**
 * While VerificationManager.cooldownState is true the pattern lock screen covers the app, in the mode
 * given to startCooldown (2 = set a pattern, PATTERN_MODE_OPEN = the app's opening). A drawn pattern
 * runs DispatchSupplier 7 (runs the stored callback, e.g. DispatchSupplier 3 that switches the lock
 * on, and ends the state); a reset through "Forgot pattern?" (the lock is then off, so the callback
 * is not run) only ends it, as do close and back, which at the opening leave the app instead.
 */
@Composable
private fun PatternLockHost() {
    if (VerificationManager.cooldownState.value != true) return
    val mode = VerificationManager.cooldownSecondsState.value as Int
    val activity = LocalContext.current as? Activity
    val end = { VerificationManager.cooldownState.value = false }
    FocusScreens.PatternLockScreen(
        mode,
        onPatternSuccess = { DispatchSupplier(7).invoke() },
        onForgotPattern = end,
        onClose = if (mode == PATTERN_MODE_OPEN) ({ activity?.finish(); Unit }) else end,
    )
}
