/*
 * Takes the network away through the ConnectivityManager shadow before MainActivity starts. The
 * test then checks that the no-internet screen shows and that "Turn on" fires the wireless
 * settings action.
 */
package org.syretec.dorsanix

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syretec.dorsanix.Screens.click
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.texts
import org.syretec.dorsanix.Screens.waitFor

/** Without network the app shows the no-internet screen; "Turn on" opens the network settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class NoInternetTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theNoInternetScreenShowsWithoutNetwork() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        // Both are cut, no default network and no active network info, before start, so the app's
        // first check finds no network.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = start()
        assertTrue(waitFor(activity, "No internet connection").toString(), "Check your connection and try again." in texts(activity))
        click(activity, "Turn on")
        // If "Turn on" started nothing, nextStartedActivity is null and reading its action throws.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
