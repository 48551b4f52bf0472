/*
 * Starts MainActivity and reads LandingPageViewModel's state to see which bottom navigation item
 * is selected. The state is checked at start and again after a click on a navigation label.
 * stopKoin after each test lets the next start set up dependency injection again.
 */
package org.syretec.dorsanix

import androidx.lifecycle.ViewModelProvider
import com.airbnb.mvrx.MavericksViewModelWrapper
import com.airbnb.mvrx.withState
import navigation.HomeNavTarget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel
import org.syretec.dorsanix.Screens.click
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.texts
import org.syretec.dorsanix.features.mainActivityPage.MainActivity

/** The start: MainActivity shows the landing page, and a bottom navigation choice switches it. */
@RunWith(RobolectricTestRunner::class)
class LandingPageTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Takes the wrapper the activity's ViewModelProvider holds under the view model's class name
     * and unwraps the LandingPageViewModel from it.
     */
    private fun landing(activity: MainActivity) =
        ViewModelProvider(activity)[LandingPageViewModel::class.java.name, MavericksViewModelWrapper::class.java]
            .viewModel as LandingPageViewModel

    @Test
    fun startShowsTheLandingPageWithItsBottomNavigation() {
        val activity = start()
        val texts = texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Blocking", "Stats", "Strict", "Premium")))
        // withState reads the current state at once, so HOME must already be selected when start
        // returns.
        assertEquals(HomeNavTarget.HOME, withState(landing(activity)) { it.selectedNavItem })
    }

    @Test
    fun choosingANavItemSwitchesTheScreen() {
        val activity = start()
        click(activity, "Blocking")
        // The click on the label alone must move the selection to BLOCKING.
        assertEquals(HomeNavTarget.BLOCKING, withState(landing(activity)) { it.selectedNavItem })
    }
}
