/*
 * Checks what the app shows and does at launch, depending on premium state. The first test uses
 * the start helper's openings count to stand for earlier launches by a lapsed user, then reads the
 * Compose texts. The second test runs a local backend, points the app at it through a system
 * property, signs a user in and marks a device admin active. It then waits for the start-up check
 * to clear premium. tearDown signs out, stops the server and stops Koin after each test.
 */
package org.syretec.dorsanix

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syretec.dorsanix.Screens.clickLast
import org.syretec.dorsanix.Screens.idle
import org.syretec.dorsanix.Screens.nodes
import org.syretec.dorsanix.Screens.signedInUser
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.texts
import org.syretec.dorsanix.Screens.waitFor
import org.syretec.dorsanix.core.DorsaNixApp
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.service.MyDeviceAdminReceiver

/**
 * Premium at start: a lapsed user sees the intro premium page at each opening, the offer with its
 * countdown on every fourth; the store's answer at start takes premium (and the device admin) away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class PremiumPromptTest {
    /**
     * Only the second test starts this server; tearDown stops it after each test.
     */
    private val server = BackendServer()

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        server.stop()
        stopKoin()
    }

    @Test
    fun aLapsedUserSeesTheIntroPremiumAndTheOfferOnEveryFourthOpening() {
        AppSharedPrefs.PREMIUM_SUB_STATUS = false
        // openings = 3 counts three earlier launches, so this is the fourth, which must show the
        // one time offer with its countdown.
        val fourth = start(openings = 3, lapsed = true)
        assertTrue(waitFor(fourth, "One time offer").toString(), texts(fourth).any { it.startsWith("Offer ends in") })
        // Several nodes may carry "Close"; the last one is clicked.
        clickLast(fourth, "Close")
        assertFalse("One time offer" in texts(fourth))

        // The fifth opening is not a fourth one, so only the intro premium page may show.
        val fifth = start(openings = 4, lapsed = true)
        assertTrue(waitFor(fifth, "Get it now").toString(), "Unlock Premium features" in texts(fifth))
        // This Close is matched by content description, and the node holding it may lack a click
        // action itself. The loop below therefore climbs through parents to the first node that
        // has one.
        var close: SemanticsNode? = nodes(fifth).last { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close") == true }
        while (close!!.config.getOrNull(SemanticsActions.OnClick) == null) close = close.parent
        close.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling lets recomposition drop the dismissed page before its text is checked.
        idle()
        assertFalse("Unlock Premium features" in texts(fifth))
    }

    @Test
    fun premiumLostAtTheStoreIsTakenAwayAtStart() {
        // The property is set before the application is fetched, so the server's address is in
        // place when the app starts.
        System.setProperty("dorsanix.api.base", server.start())
        val app = ApplicationProvider.getApplicationContext<DorsaNixApp>()
        // A nanoTime suffix gives each run a distinct user in the server's store.
        signedInUser(server, "lapsed${System.nanoTime()}@mail.example")
        val admin = ComponentName(app, MyDeviceAdminReceiver::class.java)
        val policy = app.getSystemService(DevicePolicyManager::class.java)!!
        // The admin is made active first, so that its removal can be seen at the end.
        shadowOf(policy).setActiveAdmin(admin)
        // Premium is switched on locally so the start-up check has something to take away.
        AppSharedPrefs.PREMIUM_SUB_STATUS = true
        start()
        // The check may finish after a delay, so this polls for up to ten seconds, sleeping 50 ms
        // and idling the main looper each round.
        val end = System.currentTimeMillis() + 10_000
        while (AppSharedPrefs.PREMIUM_SUB_STATUS && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        assertFalse(AppSharedPrefs.PREMIUM_SUB_STATUS)
        // The plan data is cleared to an empty JSON string, stored with its quotes.
        assertEquals("\"\"", AppSharedPrefs.ACTIVE_PREMIUM_PLAN_DATA)
        assertFalse(policy.isAdminActive(admin))
    }
}
