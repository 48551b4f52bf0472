package org.syretec.dorsanix.features.mainActivityPage

import Fc.LandingPageComposables
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.actions.ComposeContentLambda
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel

/** The landing page: the bottom navigation over the screen of the selected item. */
@Composable
fun LandingScreen() {
    val landing: LandingPageViewModel = mavericksViewModel()
    mavericksViewModel<MainActivityPageViewModel, app.mainactivity.actions.MainActivityPageState>()
    val state by landing.collectAsState()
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
}
