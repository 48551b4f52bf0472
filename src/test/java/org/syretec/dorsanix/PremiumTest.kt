/*
 * Drives the premium screens through the shared start, click and waitFor helpers and the Compose
 * text list. The first test opens the tab from the main activity. It checks the listed prices,
 * then reads a failed purchase from the latest toast and the premium preference. The second test
 * writes when the intro offer began and builds the premium and offer activities directly. It then
 * moves the main looper forward and checks that the countdown drops.
 */
package org.syretec.dorsanix

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.syretec.dorsanix.Screens.click
import org.syretec.dorsanix.Screens.clickLast
import org.syretec.dorsanix.Screens.idle
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.texts
import org.syretec.dorsanix.Screens.waitFor
import org.syretec.dorsanix.core.DorsaNixApp
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.onboarding.activity.OneTimeOfferActivity
import org.syretec.dorsanix.features.onboarding.activity.PremiumFlotingActivity
import org.syretec.dorsanix.features.onboarding.activity.WeeklyOfferActivity
import java.time.Duration

/**
 * Premium: the PREMIUM tab shows the store stand-in's plans with their prices, and buying one ends
 * unpaid (the app stays on the free plan); the premium page and the offer pages open with their
 * plans and the offer's countdown, which ends with the offer's window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class PremiumTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun thePremiumTabShowsThePlansWithTheirPricesAndBuyingEndsUnpaid() {
        // Signed out (a sign-in kept by an earlier test would change the flow's message).
        ApplicationProvider.getApplicationContext<DorsaNixApp>()
        // The application is fetched first, so FirebaseAuth has an initialized app when signOut
        // runs.
        FirebaseAuth.getInstance().signOut()
        val activity = start()
        // The last node with the text "Premium" is clicked.
        clickLast(activity, "Premium")
        // The page is ready once "Get it now" shows; the annual plan and its $29.99 price must be
        // listed.
        assertTrue(waitFor(activity, "Get it now").toString(), "Annual" in texts(activity) && "$29.99" in texts(activity))
        click(activity, "View all plans")
        // The monthly plan must appear once "View all plans" is clicked.
        assertTrue(texts(activity).toString(), "Monthly" in texts(activity))
        click(activity, "Get it now")
        // Waiting for "Get it now" again lets the failed purchase return to the page before the
        // toast is read.
        waitFor(activity, "Get it now")
        assertEquals("Something went wrong. Try again.", ShadowToast.getTextOfLatestToast())
        // A failed purchase must leave the premium flag off.
        assertFalse(AppSharedPrefs.PREMIUM_SUB_STATUS)
    }

    @Test
    fun theOfferPagesOpenWithTheirPlansAndCountdown() {
        // start runs first, so the app and its preferences exist before the offer timer is
        // written.
        start()
        // The offer's window has closed: no countdown.
        AppSharedPrefs.INTRO_PURCHASE_OFFER_START_TIMER = System.currentTimeMillis() - 3_600_000
        // Built directly rather than reached by navigation; idle lets the first composition
        // finish.
        val premium = Robolectric.buildActivity(PremiumFlotingActivity::class.java).setup().get().also { idle() }
        assertTrue(waitFor(premium, "$59.99").toString(), "Upgrade to Premium" in texts(premium) && "$59.99" in texts(premium))
        assertTrue(texts(premium).none { it.startsWith("Offer ends in") })
        // One minute into the offer's window, so the countdown shows and its remaining time begins
        // with 13m, as read below.
        AppSharedPrefs.INTRO_PURCHASE_OFFER_START_TIMER = System.currentTimeMillis() - 60_000
        val oneTime = Robolectric.buildActivity(OneTimeOfferActivity::class.java).setup().get().also { idle() }
        assertTrue(waitFor(oneTime, "$19.99").toString(), "One time offer" in texts(oneTime))
        val weekly = Robolectric.buildActivity(WeeklyOfferActivity::class.java).setup().get().also { idle() }
        assertTrue(waitFor(weekly, "$1.99").toString(), "Limited time offer" in texts(weekly))
        // Reads the one time offer's countdown text, which must still be in its 13m range.
        val countdown = { texts(oneTime).first { it.startsWith("Offer ends in 13m") } }
        val before = countdown()
        // Advancing the main looper's clock by two seconds runs the countdown's ticks. The later
        // text must then sort below the earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idle()
        assertTrue(before + " / " + countdown(), countdown() < before)
    }
}
