/*
 * Each test sets AppSharedPrefs and starts MainActivity through home(), then taps one switch card
 * by its label. It then checks the preference, the next intent the activity started (read from its
 * shadow), or the switch's toggle state in Compose semantics. clear() runs before and after every
 * test because the preferences and MainActivity.startupFlag persist, and stopKoin lets the next
 * start set up dependency injection again. Off-switches guarded by a buddy are passed by typing
 * the long sentence the dialog shows, as the longest text on screen.
 */
package org.syretec.dorsanix

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.init.PendingActionsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import org.syretec.dorsanix.Screens.accessibilityOn
import org.syretec.dorsanix.Screens.blocks
import org.syretec.dorsanix.Screens.click
import org.syretec.dorsanix.Screens.runningService
import org.syretec.dorsanix.Screens.idle
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.switchOf
import org.syretec.dorsanix.Screens.tap
import org.syretec.dorsanix.Screens.text
import org.syretec.dorsanix.Screens.type
import org.syretec.dorsanix.Screens.waitFor
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivity
import org.syretec.dorsanix.features.vpnService.MyVpnService
import org.syretec.dorsanix.service.MyDeviceAdminReceiver
import v4.PremiumNavigator

/**
 * The Home page's switch cards, from the start: on the free plan a switch that is off opens the
 * premium page; with premium, turning one on needs the accessibility service (else its settings
 * open) and then sets the preference, turning one off goes through the long-sentence challenge,
 * and the family filter asks for the VPN consent, then starts the VPN service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class HomeSwitchTest {
    /**
     * Clearing before as well as after covers whatever state an earlier test class left.
     */
    @Before
    fun setUp() = clear()

    @After
    fun tearDown() {
        clear()
        stopKoin()
    }

    /** The preferences and the settings-opened flag outlive a test. */
    private fun clear() {
        AppSharedPrefs.PREMIUM_SUB_STATUS = false
        AppSharedPrefs.SOCIAL_MEDIA_FILTER = false
        AppSharedPrefs.FAMILY_FILTER = false
        AppSharedPrefs.LONG_SENTENCE = false
        // The QR buddy starts on; tests that want the long-sentence challenge turn it off.
        AppSharedPrefs.IS_QR_BUDDY_ENABLED = true
        AppSharedPrefs.PREVENT_UNINSTALL = false
        AppSharedPrefs.WEB_CURTAIN = true
        AppSharedPrefs.BLOCK_YT_SHORTS = false
        AppSharedPrefs.IS_TIME_DELAY_ENABLED = false
        AppSharedPrefs.TIME_DELAY_MINUTES = 0
        AppSharedPrefs.PENDING_ACTIONS_JSON = ""
        // Static, so it is reset with the preferences or it would carry into the next start.
        MainActivity.startupFlag = false
    }

    /** Starts the app (bought, by the test alone, when [premium]) and forgets what the start opened. */
    private fun home(premium: Boolean): MainActivity {
        // Set before start, so Home reads the plan as it is built.
        AppSharedPrefs.PREMIUM_SUB_STATUS = premium
        val activity = start()
        waitFor(activity, "Social media sites")
        // Each call pops one intent, so the loop empties the queue; the asserts then see only what
        // the tap opened.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        return activity
    }

    @Test
    fun onTheFreePlanASwitchThatIsOffOpensThePremiumPage() {
        val activity = home(premium = false)
        accessibilityOn(activity)
        tap(activity, "Social media sites")
        assertEquals(PremiumNavigator.PREMIUM_ACTIVITY, shadowOf(activity).nextStartedActivity?.component?.className)
        assertFalse(AppSharedPrefs.SOCIAL_MEDIA_FILTER)
    }

    @Test
    fun turningACategoryOnWithoutTheServiceOpensTheAccessibilitySettings() {
        val activity = home(premium = true)
        // accessibilityOn is not called here, so the service counts as off.
        tap(activity, "Social media sites")
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
        assertFalse(AppSharedPrefs.SOCIAL_MEDIA_FILTER)
    }

    @Test
    fun turningACategoryOnWithTheServiceSetsItsPreferenceAndTheSwitch() {
        val activity = home(premium = true)
        accessibilityOn(activity)
        tap(activity, "Social media sites")
        assertTrue(AppSharedPrefs.SOCIAL_MEDIA_FILTER)
        // A null intent means the tap opened nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        waitFor(activity, "Social media sites")
        // Reads the toggle from semantics rather than the preference, so the screen itself is
        // checked.
        assertEquals(ToggleableState.On, switchOf(activity, "Social media sites").config[SemanticsProperties.ToggleableState])
    }

    @Test
    fun turningACategoryOffGoesThroughTheLongSentenceChallenge() {
        AppSharedPrefs.SOCIAL_MEDIA_FILTER = true
        // The long-sentence buddy, as the Strict page sets it (the QR buddy is on by default).
        AppSharedPrefs.LONG_SENTENCE = true
        AppSharedPrefs.IS_QR_BUDDY_ENABLED = false
        val activity = home(premium = true)
        tap(activity, "Social media sites")
        // The sentence to type is three of the app's sentences, the longest text shown.
        val sentence = waitFor(activity, "Submit").first { it.length > 100 }

        // A wrong sentence is refused and the filter stays on.
        type(activity, 0, "I will scroll anyway")
        click(activity, "Submit")
        assertTrue("Text does not match" in waitFor(activity, "Text does not match"))
        assertTrue(AppSharedPrefs.SOCIAL_MEDIA_FILTER)

        type(activity, 0, sentence)
        click(activity, "Submit")
        assertFalse(AppSharedPrefs.SOCIAL_MEDIA_FILTER)
        // Submit is gone once the challenge passes and the dialog closes.
        assertFalse("Submit" in waitFor(activity, "Social media sites"))
        assertEquals(ToggleableState.Off, switchOf(activity, "Social media sites").config[SemanticsProperties.ToggleableState])
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp") // the Essentials section is the list's last item
    fun preventUninstallTurnedOffGivesUpTheDeviceAdminOnceTheChallengeIsPassed() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val admin = ComponentName(app, MyDeviceAdminReceiver::class.java)
        val dpm = app.getSystemService(DevicePolicyManager::class.java)!!
        // Registers the receiver as active admin first, so the test can see it being given up.
        shadowOf(dpm).setActiveAdmin(admin)
        AppSharedPrefs.PREVENT_UNINSTALL = true
        AppSharedPrefs.LONG_SENTENCE = true
        AppSharedPrefs.IS_QR_BUDDY_ENABLED = false
        val activity = home(premium = true)
        tap(activity, "Prevent uninstall")
        val sentence = waitFor(activity, "Submit").first { it.length > 100 }
        // The admin is still active while the challenge is open.
        assertTrue(dpm.isAdminActive(admin))
        type(activity, 0, sentence)
        click(activity, "Submit")
        assertFalse(AppSharedPrefs.PREVENT_UNINSTALL)
        assertFalse(dpm.isAdminActive(admin))
    }

    @Test
    fun theShortVideosSwitchTurnedOffUnderTheTimeDelayQueuesItsOwnPreference() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The test WorkManager must exist before the app queues work; the synchronous executor
        // runs that work at once.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        AppSharedPrefs.BLOCK_YT_SHORTS = true
        AppSharedPrefs.IS_TIME_DELAY_ENABLED = true
        AppSharedPrefs.TIME_DELAY_MINUTES = 60
        AppSharedPrefs.IS_QR_BUDDY_ENABLED = false
        val activity = home(premium = true)
        tap(activity, "Short videos")
        // Under a time delay the change is denied, and "Turn off schedule" queues it as a pending
        // action.
        waitFor(activity, "Action denied")
        click(activity, "Turn off schedule")
        val queued = PendingActionsManager.getPendingActions().single()
        assertEquals("block_yt_shorts", queued.selectedFor)
        // Rewriting the queued action with executeAtTime 0 makes it already due, so
        // executeDuePendingActions runs it now instead of 60 minutes later.
        AppSharedPrefs.PENDING_ACTIONS_JSON = PendingActionsManager.gson.toJson(listOf(queued.copy(executeAtTime = 0L)))
        PendingActionsManager.executeDuePendingActions()
        assertFalse(AppSharedPrefs.BLOCK_YT_SHORTS)
    }

    @Test
    fun theFamilyFilterAsksForTheVpnConsentThenStartsTheVpnService() {
        val activity = home(premium = true)
        tap(activity, "Adult content blocker")
        // The VPN consent is started for a result, and the preference stays off until that result
        // arrives.
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(consent)
        assertFalse(AppSharedPrefs.FAMILY_FILTER)

        // With prepare returning null, the app treats consent as given.
        ShadowVpnService.setPrepareResult(null) // the user allowed the VPN
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        idle()
        assertTrue(AppSharedPrefs.FAMILY_FILTER)
        // The VPN service is started through the application, so it is read from the application's
        // shadow.
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(MyVpnService::class.java.name, service?.component?.className)
    }

    @Test
    fun theRunningServiceFollowsACategorySwitchOnAndOffAtOnce() {
        AppSharedPrefs.LONG_SENTENCE = true
        AppSharedPrefs.IS_QR_BUDDY_ENABLED = false
        AppSharedPrefs.WEB_CURTAIN = false // on by default, it covers every site
        val activity = home(premium = true)
        accessibilityOn(activity)
        val service = runningService()
        // The blocking is asked about instagram.com in the Chrome package; it is false while the
        // switch is off.
        assertFalse(blocks(service, "com.android.chrome", "instagram.com"))
        tap(activity, "Social media sites")
        assertTrue(blocks(service, "com.android.chrome", "instagram.com"))

        tap(activity, "Social media sites")
        // Turning the switch off passes the long-sentence challenge here, and the running service
        // stops blocking right after Submit.
        type(activity, 0, waitFor(activity, "Submit").first { it.length > 100 })
        click(activity, "Submit")
        assertFalse(blocks(service, "com.android.chrome", "instagram.com"))
    }
}
