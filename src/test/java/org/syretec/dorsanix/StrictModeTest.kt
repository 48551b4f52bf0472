/*
 * Drives the Strict tab of MainActivity under Robolectric against a local BackendServer whose
 * address is put in the dorsanix.api.base system property before each test. Shared state lives in
 * AppSharedPrefs, VerificationManager.cooldownState and MainActivity.startupFlag, so clear() runs
 * before and after every test. strict() sets the premium flag and the long-sentence guard, starts
 * the activity, drains the activities its launch started and opens the tab. draw() and
 * longSentence() feed the pattern board and the sentence challenge through semantics actions and
 * typing. The time-delay tests put WorkManager in test mode with a synchronous executor so a
 * queued turn-off can be inspected, cancelled or forced due.
 */
package org.syretec.dorsanix

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import app.blocker.ui.VerificationManager
import backend.BackendServer
import com.google.firebase.auth.FirebaseAuth
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.init.PendingActionsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syretec.dorsanix.Screens.click
import org.syretec.dorsanix.Screens.clickLast
import org.syretec.dorsanix.Screens.idle
import org.syretec.dorsanix.Screens.nodes
import org.syretec.dorsanix.Screens.signedInUser
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.switchOf
import org.syretec.dorsanix.Screens.tap
import org.syretec.dorsanix.Screens.texts
import org.syretec.dorsanix.Screens.type
import org.syretec.dorsanix.Screens.waitFor
import org.syretec.dorsanix.core.DorsaNixApp
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivity
import org.syretec.dorsanix.service.MyDeviceAdminReceiver
import v4.PremiumNavigator

/**
 * The Strict tab: its protections are refused on the free plan (the premium page opens) and work
 * with premium, set by the test: prevent uninstall through device admin, and off through the
 * long-sentence challenge; a pattern set and checked on the board, a wrong one refused; the
 * forgot-pattern code sent by the backend clears the lock; a protection guarded by the long
 * sentence stays on after a wrong sentence; with the time-delay buddy a turn-off is queued, shown
 * with its countdown, can be cancelled, and runs when due.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class StrictModeTest {
    /**
     * JUnit 4 makes a new instance for each test, so each test gets its own server and store.
     */
    private val server = BackendServer()

    @Before
    fun setUp() {
        // The address server.start() returns is stored before any activity is started; clear()
        // then resets the shared state.
        System.setProperty("dorsanix.api.base", server.start())
        clear()
    }

    @After
    fun tearDown() {
        clear()
        // Signs out so a user signed in by signedInUser does not carry into the next test.
        FirebaseAuth.getInstance().signOut()
        server.stop()
        stopKoin()
    }

    /** The preferences and the pattern screen's state outlive a test. */
    private fun clear() {
        // Every protection starts off on the free plan; IS_QR_BUDDY_ENABLED is the one flag reset
        // to true, and strict(longSentence = true) turns it off.
        AppSharedPrefs.PREMIUM_SUB_STATUS = false
        AppSharedPrefs.PREVENT_UNINSTALL = false
        AppSharedPrefs.IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT = false
        AppSharedPrefs.LONG_SENTENCE = false
        AppSharedPrefs.IS_QR_BUDDY_ENABLED = true
        AppSharedPrefs.IS_PATTERN_LOCK_ENABLED = false
        AppSharedPrefs.PATTERN_LOCK_PASSWORD = ""
        AppSharedPrefs.IS_TIME_DELAY_ENABLED = false
        AppSharedPrefs.TIME_DELAY_MINUTES = 0
        // An empty list here drops actions queued by the time-delay tests.
        AppSharedPrefs.PENDING_ACTIONS_JSON = ""
        // cooldownState is read by the assertions as a Boolean, so it is reset to false, not
        // cleared.
        VerificationManager.cooldownState.value = false
        MainActivity.startupFlag = false
    }

    /** Starts the app (bought, by the test alone, when [premium]) and opens the Strict tab. */
    private fun strict(premium: Boolean, longSentence: Boolean = false): MainActivity {
        // Premium is set only in the preferences, with no purchase made.
        AppSharedPrefs.PREMIUM_SUB_STATUS = premium
        // The long-sentence guard goes on together with the QR buddy going off.
        if (longSentence) {
            AppSharedPrefs.LONG_SENTENCE = true
            AppSharedPrefs.IS_QR_BUDDY_ENABLED = false
        }
        val activity = start()
        // Drains every activity the launch started, so later nextStartedActivity checks see only
        // what a tap starts.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        click(activity, "Strict")
        // "Prevent logout" is taken as the sign that the tab's content is on screen.
        waitFor(activity, "Prevent logout")
        return activity
    }

    /**
     * Reads the on/off state from the switch's semantics, not from the preferences.
     */
    private fun state(activity: Activity, title: String) = switchOf(activity, title).config[SemanticsProperties.ToggleableState]

    /** Taps the pattern board's dots [dots] (0-8, row by row). */
    private fun draw(activity: Activity, vararg dots: Int) {
        // Each dot is found by a content description containing "dot N"; with dots 0-8 only, "dot
        // 1" cannot match a longer number.
        dots.forEach { dot ->
            val node = nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("dot $dot") == true }
            // The click action is invoked directly, not through a touch gesture, so dots join the
            // pattern in the order passed.
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }
        // Lets the board recompose with the drawn dots before Continue is pressed.
        idle()
        click(activity, "Continue")
    }

    /** Types a wrong sentence, then the right one (the longest text the challenge shows). */
    private fun longSentence(activity: Activity, right: Boolean) {
        // waitFor returns the screen's texts once Submit shows; the sentence is the first text
        // over 100 characters, which no short label can match.
        val sentence = waitFor(activity, "Submit").first { it.length > 100 }
        // Input 0 is the challenge field; the wrong text is far shorter than the sentence, so it
        // can never equal it.
        type(activity, 0, if (right) sentence else "I will scroll anyway")
        click(activity, "Submit")
    }

    @Test
    fun onTheFreePlanTheProtectionsAreRefused() {
        // On the free plan each tap opens the premium activity and changes nothing: the preference
        // stays false and no cooldown starts.
        val activity = strict(premium = false)
        tap(activity, "Prevent logout")
        assertEquals(PremiumNavigator.PREMIUM_ACTIVITY, shadowOf(activity).nextStartedActivity?.component?.className)
        tap(activity, "Pattern lock")
        assertEquals(PremiumNavigator.PREMIUM_ACTIVITY, shadowOf(activity).nextStartedActivity?.component?.className)
        assertFalse(AppSharedPrefs.IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT)
        assertFalse(VerificationManager.cooldownState.value as Boolean)
    }

    @Test
    fun preventUninstallTurnsOnThroughDeviceAdminAndOffThroughTheChallenge() {
        val activity = strict(premium = true, longSentence = true)
        tap(activity, "Prevent uninstall")
        // Tapping on asks for device admin through a result request; the shadow
        // DevicePolicyManager is told the receiver is active before RESULT_OK is delivered.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.intent.action)
        val app = ApplicationProvider.getApplicationContext<Context>()
        val admin = ComponentName(app, MyDeviceAdminReceiver::class.java)
        val dpm = app.getSystemService(DevicePolicyManager::class.java)!!
        shadowOf(dpm).setActiveAdmin(admin)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        // Lets the result be handled and the switch recompose before both the preference and the
        // switch are checked.
        idle()
        assertTrue(AppSharedPrefs.PREVENT_UNINSTALL)
        assertEquals(ToggleableState.On, state(activity, "Prevent uninstall"))

        // Turning off asks for the sentence; the right one clears the preference and removes the
        // active admin.
        tap(activity, "Prevent uninstall")
        longSentence(activity, right = true)
        assertFalse(AppSharedPrefs.PREVENT_UNINSTALL)
        assertFalse(dpm.isAdminActive(admin))
    }

    @Test
    fun aPatternIsSetAndAWrongOneIsRefused() {
        val activity = strict(premium = true)
        tap(activity, "Pattern lock")
        assertTrue("Set pattern" in waitFor(activity, "Set pattern"))
        // Set and confirm differ only in the last dot (5 against 8), so the board asks again.
        draw(activity, 0, 1, 2, 5)
        draw(activity, 0, 1, 2, 8)
        assertTrue("Patterns did not match. Set it again." in texts(activity))
        // Matching drawings enable the lock and store the dot indices joined by commas.
        draw(activity, 0, 1, 2, 5)
        draw(activity, 0, 1, 2, 5)
        assertTrue(AppSharedPrefs.IS_PATTERN_LOCK_ENABLED)
        assertEquals("0,1,2,5", AppSharedPrefs.PATTERN_LOCK_PASSWORD)

        // Entering it: a wrong pattern is refused, the right one opens.
        var opened = false
        // startCooldown(1) brings up the pattern screen; opened records whether its callback ran.
        VerificationManager.startCooldown(1) { opened = true }
        assertTrue("Enter pattern" in waitFor(activity, "Enter pattern"))
        // A wrong pattern leaves the callback unrun; only the stored 0,1,2,5 runs it.
        draw(activity, 3, 4, 5, 8)
        assertTrue("Enter a valid pattern" in texts(activity))
        assertFalse(opened)
        draw(activity, 0, 1, 2, 5)
        assertTrue(opened)
    }

    @Test
    fun theForgotPatternCodeFromTheBackendClearsTheLock() {
        ApplicationProvider.getApplicationContext<DorsaNixApp>()
        AppSharedPrefs.IS_PATTERN_LOCK_ENABLED = true
        AppSharedPrefs.PATTERN_LOCK_PASSWORD = "0,1,2,5"
        // The app opens under the pattern screen.
        val activity = strict(premium = true)
        waitFor(activity, "Forgot pattern?")
        // Signed out, no code can be mailed, so none is asked for.
        click(activity, "Forgot pattern?")
        click(activity, "OK")
        // While signed out, pressing OK leads to no "Verify" step.
        assertFalse("Verify" in texts(activity))
        // nanoTime makes the address new for each run, so the store holds no earlier code for it.
        val email = "pattern${System.nanoTime()}@mail.example"
        signedInUser(server, email)
        click(activity, "Forgot pattern?")
        click(activity, "OK")
        waitFor(activity, "Verify")
        // The code is read from the server's store, as a mail would carry it; !! fails the test if
        // none was made.
        val code = server.store.patternLockCode(email)!!
        type(activity, 0, code)
        click(activity, "Verify")
        // A right code empties the stored pattern, turns the lock off and leaves no cooldown
        // running.
        assertEquals("", AppSharedPrefs.PATTERN_LOCK_PASSWORD)
        assertFalse(AppSharedPrefs.IS_PATTERN_LOCK_ENABLED)
        assertFalse(VerificationManager.cooldownState.value as Boolean)
    }

    @Test
    fun withTheLockOnTheAppOpensUnderThePattern() {
        AppSharedPrefs.IS_PATTERN_LOCK_ENABLED = true
        AppSharedPrefs.PATTERN_LOCK_PASSWORD = "0,1,2,5"
        // start() alone: the stored pattern is asked for before any tab is chosen.
        val activity = start()
        assertTrue("Enter pattern" in waitFor(activity, "Enter pattern"))
        draw(activity, 3, 4, 5, 8)
        assertTrue("Enter a valid pattern" in texts(activity))
        draw(activity, 0, 1, 2, 5)
        // The right pattern dismisses the screen and leaves no cooldown set.
        assertFalse("Enter pattern" in texts(activity))
        assertFalse(VerificationManager.cooldownState.value as Boolean)
    }

    @Test
    fun aProtectionGuardedByTheLongSentenceStaysOnAfterAWrongSentence() {
        // Prevent logout starts on, so the tap asks for the sentence to turn it off.
        AppSharedPrefs.IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT = true
        val activity = strict(premium = true, longSentence = true)
        tap(activity, "Prevent logout")
        longSentence(activity, right = false)
        // After the mismatch message both the preference and the switch stay on.
        assertTrue("Text does not match" in waitFor(activity, "Text does not match"))
        assertTrue(AppSharedPrefs.IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT)
        assertEquals(ToggleableState.On, state(activity, "Prevent logout"))
    }

    /** Turns the time-delay buddy on (one hour) on the Strict page, then "Prevent logout" off: it is queued. */
    private fun queuePreventLogoutOff(): MainActivity {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Enqueued work is recorded at once and runs on the calling thread only when the test
        // driver marks its delay met.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        AppSharedPrefs.IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT = true
        // With the QR buddy off and no long sentence, the time delay is the guard in force.
        AppSharedPrefs.IS_QR_BUDDY_ENABLED = false
        val activity = strict(premium = true)
        tap(activity, "Time delay")
        // One hour gives the 60-minute countdown checked later.
        click(activity, "1 hour")
        assertTrue(AppSharedPrefs.IS_TIME_DELAY_ENABLED)
        tap(activity, "Prevent logout")
        // The tap is refused and "Turn off schedule" queues the change, so the preference stays on
        // until the work runs.
        assertTrue("Action denied" in waitFor(activity, "Action denied"))
        click(activity, "Turn off schedule")
        assertTrue(AppSharedPrefs.IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT)
        return activity
    }

    /**
     * Work is tagged with the action's workerId; single() fails unless exactly one WorkInfo
     * carries that tag.
     */
    private fun work(workerId: String) =
        WorkManager.getInstance(ApplicationProvider.getApplicationContext()).getWorkInfosByTag(workerId).get().single()

    @Test
    fun aTimeDelayedTurnOffIsQueuedShownWithItsCountdownAndCancelled() {
        val activity = queuePreventLogoutOff()
        // One action, for the prevent-logout preference key, with its work waiting in ENQUEUED.
        val queued = PendingActionsManager.getPendingActions().single()
        assertEquals("is_prevent_log_out_and_delete_account", queued.selectedFor)
        assertEquals(WorkInfo.State.ENQUEUED, work(queued.workerId).state)
        waitFor(activity, "Pending time delay")
        // The card's own label and the pending list's entry both count down, each second of real time.
        fun shown() = texts(activity).filter { it.startsWith("Remaining ") }
        // Up to 15 idles until both countdown labels are composed.
        repeat(15) { if (shown().size < 2) idle() }
        assertEquals(2, shown().size)
        val remaining = shown().last()
        // Accepts "1h 0m 0s" or "59m Ns", since a second or more may pass before the read.
        assertTrue(remaining, remaining.matches(Regex("Remaining (59m \\d+s|1h 0m 0s)")))
        // Taps the last text equal to the remaining label; the dialog shows the usage-limit
        // message with the time left.
        clickLast(activity, remaining)
        assertTrue(texts(activity).any { it.startsWith("Usage limit reached. Try again in ") })
        clickLast(activity, "Cancel")
        // Cancel empties the pending list and cancels the work, while the protection stays on.
        assertTrue(PendingActionsManager.getPendingActions().isEmpty())
        assertEquals(WorkInfo.State.CANCELLED, work(queued.workerId).state)
        assertTrue(AppSharedPrefs.IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT)
    }

    @Test
    fun aTimeDelayedTurnOffRunsWhenDue() {
        queuePreventLogoutOff()
        val queued = PendingActionsManager.getPendingActions().single()
        // The hour has passed (the action's time is read from the real clock).
        AppSharedPrefs.PENDING_ACTIONS_JSON = PendingActionsManager.gson.toJson(listOf(queued.copy(executeAtTime = 0L)))
        val driver = WorkManagerTestInitHelper.getTestDriver(ApplicationProvider.getApplicationContext())!!
        // The synchronous executor runs the work at once; it succeeds, turns Prevent logout off
        // and empties the list.
        driver.setInitialDelayMet(work(queued.workerId).id)
        assertEquals(WorkInfo.State.SUCCEEDED, work(queued.workerId).state)
        assertFalse(AppSharedPrefs.IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT)
        assertTrue(PendingActionsManager.getPendingActions().isEmpty())
    }
}
