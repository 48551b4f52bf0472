/*
 * Walks the onboarding flow end to end through the shared Screens helpers, which drive pages by
 * their visible text. The start call, given onboarded = false, returns an activity that must
 * finish and redirect to onboarding. That redirect intent is replayed to build the onboarding
 * activity, and each page is then clicked through. The saved preferences and the next started
 * activity are checked afterwards. A fresh main activity, built after the flow has set the
 * completion flag, must stay open on Home.
 */
package org.syretec.dorsanix

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syretec.dorsanix.Screens.click
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.waitFor
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivity
import org.syretec.dorsanix.features.onboarding.onboardingnew.OnboardingActivity

/** Onboarding: a first start asks the questions, saves the answers and ends on Home; a later start skips it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class OnboardingTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aFirstStartRunsTheOnboardingAndALaterStartSkipsIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A start before onboarding must finish at once and hand over to the onboarding activity;
        // the redirect intent is kept to launch it.
        val first = start(onboarded = false)
        assertTrue(first.isFinishing)
        val redirect = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, redirect.component!!.className)

        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, redirect).setup().get()
        // Idling before the first click lets the first page compose, so its text can be found.
        Screens.idle()
        click(onboarding, "Get Started")
        click(onboarding, "Continue")
        click(onboarding, "Continue")
        // waitFor's result serves as the failure message, so a miss shows what was on screen; the
        // question page follows the three intro steps.
        assertTrue(waitFor(onboarding, "Streaming").toString(), "What distracts you?" in Screens.texts(onboarding))
        click(onboarding, "Social apps")
        click(onboarding, "Streaming")
        // Four Continue presses pass the pages between the chosen options and the page showing
        // "Users love us".
        repeat(4) { click(onboarding, "Continue") }
        waitFor(onboarding, "Users love us")
        click(onboarding, "Continue")
        // "Not now" on the last page must finish onboarding and start the main activity.
        waitFor(onboarding, "Not now")
        click(onboarding, "Not now")

        assertTrue(onboarding.isFinishing)
        assertTrue(AppSharedPrefs.IS_ONBOARDING_COMPLETE)
        // The two chosen options must be stored next to each other, in this order, as quoted
        // snake_case ids.
        assertTrue(AppSharedPrefs.ONBOARDING_ANSWERS, AppSharedPrefs.ONBOARDING_ANSWERS.contains("\"social_apps\",\"streaming\""))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // This plain launch carries the completion flag the flow just set, so no redirect may
        // happen.
        val later = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Screens.idle() }
        assertFalse(later.isFinishing)
        assertTrue(waitFor(later, "Home").toString(), "Home" in Screens.texts(later))
    }
}
