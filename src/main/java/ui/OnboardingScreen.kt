package ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import analytics.logAnalyticsEvent
import app.actions.ActivityExitAction
import app.focus.OnboardingReviewScreen
import app.onboarding.AccessibilityPermissionPage
import app.onboarding.onboardingScreen
import app.plugin.DispatchSupplier
import app.ui.common.ScreenHelpers
import common.isWallpaperEnabled
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import viewmodel.OnboardingViewModel

private const val QUESTIONS = 0
private const val REVIEWS = 1
private const val ACCESSIBILITY = 2

/**
 * The onboarding flow of OnboardingActivity: the questions (app.onboarding.onboardingScreen), the
 * reviews carousel, then the accessibility permission page. Either answer there ends onboarding as
 * DispatchSupplier 9 does (IS_ONBOARDING_COMPLETE, start MainActivity) and closes the activity.
 * The order of the three parts is guessed (the code does not give it).
 */
@Composable
fun OnboardingScreen(viewModel: OnboardingViewModel) {
    val activity = LocalContext.current as Activity
    var part by rememberSaveable { mutableIntStateOf(QUESTIONS) }
    val page by viewModel.currentPage.collectAsState()
    BackHandler(enabled = part != QUESTIONS || page > 0) {
        if (part == QUESTIONS) viewModel.goBack() else part -= 1
    }
    when (part) {
        QUESTIONS -> onboardingScreen(viewModel) { part = REVIEWS }
        REVIEWS -> OnboardingReviewScreen(onContinue = { part = ACCESSIBILITY })
        else -> AccessibilityPermissionPage(
            onAgree = {
                DispatchSupplier(9).invoke()
                // Opens the accessibility settings over the MainActivity just started.
                ActivityExitAction(activity, 1).invoke()
                activity.finish()
            },
            onNotNow = {
                skipAccessibility()
                DispatchSupplier(9).invoke()
                activity.finish()
            }
        )
    }
}

/**
 * What "Not now" of the accessibility page does (ScreenAction kind 6, pending
 * app/ui/screens/ScreenAction.kt) without its MainActivityPageViewModel parts: the view model does
 * not exist while onboarding runs, and MainActivity's reads isWallpaperEnabled (isAccessibilitySkip)
 * when it is made.
 */
private fun skipAccessibility() {
    logAnalyticsEvent("accessibility", "AccessibilityPermissionHome", "not_now")
    isWallpaperEnabled = true
    if (AppSharedPrefs.MAIN_ACTIVITY_OPEN_COUNT == 0) {
        AppSharedPrefs.MAIN_ACTIVITY_OPEN_COUNT++
        ScreenHelpers.isLoggingEnabled = true
    }
}
