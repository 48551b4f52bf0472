/*
 * Tests the referral page against a local backend server, and the free plan's app limit against
 * Room. The first test seeds the server's store with a code owner and sets the local referral
 * count and code. It opens the page from Home, checks the clipboard after a copy, and redeems the
 * owner's code twice, expecting the second try to be refused. The second test installs an app,
 * puts one blocked app in a reset database, and compares the add-apps screen with zero referrals
 * and with one. tearDown resets the referral preferences so they do not carry into other tests.
 */
package org.syretec.dorsanix

import android.content.ClipboardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.BackendStore
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syretec.dorsanix.Screens.accessibilityOn
import org.syretec.dorsanix.Screens.click
import org.syretec.dorsanix.Screens.clickLast
import org.syretec.dorsanix.Screens.install
import org.syretec.dorsanix.Screens.signedInUser
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.texts
import org.syretec.dorsanix.Screens.type
import org.syretec.dorsanix.Screens.waitFor
import org.syretec.dorsanix.core.DorsaNixApp
import org.syretec.dorsanix.data.database.blockedApp.BlockedAppModel
import org.syretec.dorsanix.data.database.core.DatabaseProvider
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

/**
 * Referral: the page (from Home's card) shows the count, the benefits and the user's code, copies it, and a
 * friend's code redeemed reaches the backend, which credits its owner; the referral count raises
 * the free plan's app limit on the Blocking page as the code says.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ReferralTest {
    private val server = BackendServer()

    @After
    fun tearDown() {
        // The referral count and code are preferences that outlast the test, so they are reset
        // here.
        AppSharedPrefs.REFERRAL_COUNT = 0
        AppSharedPrefs.MY_REFERRAL_CODE = ""
        FirebaseAuth.getInstance().signOut()
        server.stop()
        stopKoin()
    }

    @Test
    fun thePageShowsTheCountAndARedeemedCodeReachesTheBackend() {
        System.setProperty("dorsanix.api.base", server.start())
        ApplicationProvider.getApplicationContext<DorsaNixApp>()
        val uid = signedInUser(server, "ann${System.nanoTime()}@mail.example")
        // Seeds the owner of code FRIEND01 directly in the store, under its lock, so redeeming
        // that code has an owner to credit.
        synchronized(server.store) { server.store.users["owner1"] = BackendStore.User("owner1", "id-o", "FRIEND01", System.currentTimeMillis()) }
        // A count of 2 shows on the page as the two-digit "02".
        AppSharedPrefs.REFERRAL_COUNT = 2
        AppSharedPrefs.MY_REFERRAL_CODE = "REF12345"
        val activity = start()
        waitFor(activity, "Referral")
        click(activity, "Referral")
        assertTrue(waitFor(activity, "Friends referred").toString(), "02" in texts(activity))
        assertTrue(texts(activity).containsAll(listOf("Access certain switches", "Add apps to blocklist", "Add websites to whitelist")))
        clickLast(activity, "Copy referral code")
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
        // The copied text carries a "Referral Code: " prefix before the code.
        assertEquals("Referral Code: REF12345", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Types the friend's code into the first text field on the page.
        type(activity, 0, "FRIEND01")
        clickLast(activity, "Redeem")
        assertTrue(waitFor(activity, "Referral code redeemed").toString(), "Referral code redeemed" in texts(activity))
        // After one redemption, the owner's total must be 1 and the redeeming user must record the
        // owner's id.
        synchronized(server.store) {
            assertEquals(1, server.store.users["owner1"]!!.totalReferrals)
            assertEquals("owner1", server.store.users[uid]!!.referredBy)
        }
        // Redeeming the same code a second time must be refused.
        type(activity, 0, "FRIEND01")
        clickLast(activity, "Redeem")
        assertTrue(waitFor(activity, "This referral code could not be redeemed").toString(), "This referral code could not be redeemed" in texts(activity))
    }

    @Test
    fun referralsRaiseTheFreeAppLimit() {
        // A second installed app gives the picker something to list once the limit allows it.
        install("com.example.notes", "Notes")
        // The reset comes before the application is fetched, so this test starts from an empty
        // database.
        DatabaseProvider.reset()
        ApplicationProvider.getApplicationContext<DorsaNixApp>()
        // One app is already blocked; with no referrals, that alone fills the free plan's limit,
        // as the check below shows.
        runBlocking(Dispatchers.IO) { DatabaseProvider.getDatabase().blockedAppsDao().insert(BlockedAppModel("com.example.game", "Game", 1L)) }
        val free = start()
        accessibilityOn(free)
        click(free, "Blocking")
        click(free, "ADD APPS")
        assertTrue(texts(free).toString(), "Limit reached" in texts(free))
        // One referral allows five apps.
        AppSharedPrefs.REFERRAL_COUNT = 1
        // A new start reads the raised count; the earlier activity is not reused.
        val referred = start()
        click(referred, "Blocking")
        click(referred, "ADD APPS")
        // Notes being listed shows that the picker opened instead of the limit notice.
        assertTrue(waitFor(referred, "Notes").toString(), "Notes" in texts(referred))
    }
}
