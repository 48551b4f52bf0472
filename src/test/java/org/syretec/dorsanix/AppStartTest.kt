/*
 * Starts the Robolectric application and checks that startup brings up Koin, stores the lowercased
 * device brand, and sets RevenueCat to collect device identifiers. It also checks that no
 * integrity check time is recorded and that the application is the one held in
 * DorsaNixApp.instance.
 */
package org.syretec.dorsanix

import androidx.test.core.app.ApplicationProvider
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.syretec.dorsanix.core.DorsaNixApp
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun applicationStartsKoinBillingAndKeepsTheIntegrityCheckRefused() {
        val app = ApplicationProvider.getApplicationContext<DorsaNixApp>()
        assertTrue(GlobalContext.getOrNull() != null)
        assertEquals(android.os.Build.BRAND.lowercase(), AppSharedPrefs.MOBILE_COMPANY_NAME)
        assertTrue(Purchases.sharedInstance.collectsDeviceIdentifiers)
        // Gives the background check time to finish before its timestamp is read.
        Thread.sleep(200)
        // The licence check's stand-in refuses, so no check is recorded and it runs again next start.
        assertEquals(0L, AppSharedPrefs.LAST_INTEGRITY_CHECK_TIMESTAMP)
        assertTrue(app === DorsaNixApp.instance)
    }
}
