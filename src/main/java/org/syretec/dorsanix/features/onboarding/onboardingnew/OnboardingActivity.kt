/*
 * Shows OnboardingScreen as Compose content backed by an activity-scoped view model.
 */
package org.syretec.dorsanix.features.onboarding.onboardingnew

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import ui.OnboardingScreen
import viewmodel.OnboardingViewModel

class OnboardingActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lazy viewModels delegate makes declaring this before super.onCreate fine; the
        // instance is created only when the setContent lambda reads it.
        val viewModel by viewModels<OnboardingViewModel>()
        super.onCreate(savedInstanceState)

        setContent {
            OnboardingScreen(viewModel)
        }
    }
}
