/*
 * Each test starts a local BackendServer, passes its address to the app through a system property,
 * and signs in a fresh user there. It then opens the challenge page from Home and drives it by its
 * visible texts. Results are read back in three places: from the server's store, which holds what
 * the app sent, from AppSharedPrefs, and from MyAccessibilityService. The prefs, the block window,
 * the Joda clock and the sign-in outlive a single test, so tearDown restores them. A test that
 * sets FOCUS_SESSION_CHALLENGE_ID before opening the page goes straight to choosing and starting.
 */
package org.syretec.dorsanix

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.BackendStore
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.joda.time.DateTimeUtils
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.syretec.dorsanix.Screens.accessibilityOn
import org.syretec.dorsanix.Screens.blocks
import org.syretec.dorsanix.Screens.click
import org.syretec.dorsanix.Screens.runningService
import org.syretec.dorsanix.Screens.forgetBlockWindow
import org.syretec.dorsanix.Screens.install
import org.syretec.dorsanix.Screens.signedInUser
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.texts
import org.syretec.dorsanix.Screens.type
import org.syretec.dorsanix.Screens.waitFor
import org.syretec.dorsanix.core.DorsaNixApp
import org.syretec.dorsanix.data.database.core.DatabaseProvider
import org.syretec.dorsanix.data.database.focusSessionApp.FocusSessionAppModel
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService
import org.syretec.dorsanix.features.focusSession.FocusSessionActivity
import java.time.Duration

/**
 * The focus challenge from the Home page's card: choosing apps and a website in the picker sheet,
 * starting (a challenge bought earlier is stored by the test: the store stand-in sells nothing),
 * the timer and the blocking, quitting, the refusal with nothing chosen, the history, the restore
 * of a running challenge, and the price and the purchase that ends unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's height, so that the picker sheet lists the apps
class FocusChallengeTest {
    /**
     * One server per test instance: start() in setUp gives its base URL, and stop() in tearDown
     * ends it.
     */
    private val server = BackendServer()
    /**
     * Keys this test's records in server.store.
     */
    private lateinit var uid: String
    /**
     * Kept so a test can end the page's lifecycle while its challenge keeps running.
     */
    private lateinit var pageController: ActivityController<FocusSessionActivity>

    @Before
    fun setUp() {
        // Set before the application is requested below, so the app sees the server's address from
        // its start.
        System.setProperty("dorsanix.api.base", server.start())
        DatabaseProvider.reset()
        // Called at both ends of every test, so no block window carries over from another test.
        forgetBlockWindow()
        // The web curtain (on by default) would cover every browser; only the challenge decides here.
        AppSharedPrefs.WEB_CURTAIN = false
        // These two packages are what the picker sheet lists and what the tests choose.
        install("com.example.game", "Game")
        install("com.example.chat", "Chat")
        ApplicationProvider.getApplicationContext<DorsaNixApp>()
        // nanoTime makes each email distinct, so every test gets a new user with no challenges.
        uid = signedInUser(server, "focus${System.nanoTime()}@mail.example")
    }

    @After
    fun tearDown() {
        // These prefs persist between tests, so each is put back to the value the next test
        // expects.
        AppSharedPrefs.FOCUS_SESSION_CHALLENGE_ID = ""
        AppSharedPrefs.FOCUS_SESSION_START_TIME = 0L
        AppSharedPrefs.WEB_CURTAIN = true
        // Undoes setCurrentMillisFixed from the time-up test; otherwise Joda time would stay
        // frozen for later tests.
        DateTimeUtils.setCurrentMillisSystem()
        forgetBlockWindow()
        FirebaseAuth.getInstance().signOut()
        server.stop()
        stopKoin()
    }

    /** Starts the app and opens the focus challenge through the Home page's card. */
    private fun openChallenge(): FocusSessionActivity {
        val home = start()
        accessibilityOn(home)
        waitFor(home, "Focus challenge")
        click(home, "Focus challenge")
        // Robolectric does not launch the started activity, so its intent is taken from the shadow
        // and built with buildActivity, keeping the same extras.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(FocusSessionActivity::class.java.name, opened.component!!.className)
        // setup() takes the page through create, start and resume, so it is showing.
        pageController = Robolectric.buildActivity(FocusSessionActivity::class.java, opened).setup()
        return pageController.get().also { frames() }
    }

    /**
     * Advances the main looper in 50 ms steps (1000 ms gives 20 steps), sleeping 10 ms each time
     * so that work off the main thread gets time to post its results.
     */
    private fun frames(ms: Long = 1000) = repeat((ms / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    /**
     * Reads under the store's lock, since the server may write the store from its own thread; the
     * !! fails if the user is missing.
     */
    private fun challenges() = synchronized(server.store) { server.store.users[uid]!!.challenges.values.toList() }

    /** Picks Game, Chat and news.example.com in the sheet and starts the challenge. */
    private fun startChallenge(page: FocusSessionActivity) {
        click(page, "Select apps to block")
        frames()
        waitFor(page, "Game")
        click(page, "Game")
        click(page, "Chat")
        type(page, 1, "https://www.news.example.com")
        click(page, "Add website")
        click(page, "Done")
        frames()
        // The page's texts are the failure message, so a failure shows what was on screen.
        assertTrue(texts(page).toString(), "Game, Chat, news.example.com" in texts(page))
        click(page, "Start focusing")
        assertTrue(waitFor(page, "Stop focusing").toString(), "Stop focusing" in texts(page))
    }

    /** Sends the service a window change to [packageName], as Android does. */
    private fun open(service: MyAccessibilityService, packageName: String) = Screens.send(service, packageName)

    @Test
    fun aStartedChallengeShowsItsTimerAndBlocksItsApps() {
        AppSharedPrefs.FOCUS_SESSION_CHALLENGE_ID = "bought-earlier"
        val page = openChallenge()
        // The service runs before the challenge starts: starting it hands the service its rules.
        val service = Robolectric.setupService(MyAccessibilityService::class.java)
        startChallenge(page)
        // Right after the start, a two-hour challenge shows 2:00:00 or a few seconds less, hence
        // 1:59:5x.
        assertTrue(texts(page).toString(), texts(page).any { it.matches(Regex("1:59:5\\d|2:00:00")) })
        val challenge = challenges().single()
        assertEquals("active", challenge.status)
        // The order follows the clicks, Game then Chat.
        assertEquals(listOf("com.example.game", "com.example.chat"), challenge.apps.map { it["packageName"] })
        assertEquals(listOf("news.example.com"), challenge.websites)
        open(service, "com.example.game")
        // Set once the service has met the game's window change and shown its block.
        assertTrue(app.screen.isDialogShown)
    }

    @Test
    fun aChallengeWhoseTimeIsUpStopsBlockingWithItsPageClosed() {
        AppSharedPrefs.FOCUS_SESSION_CHALLENGE_ID = "bought-earlier"
        val page = openChallenge()
        val service = runningService()
        startChallenge(page)
        // Once the page is destroyed, any blocking checked below comes from the service alone.
        pageController.pause().stop().destroy()
        assertTrue(blocks(service, "com.example.game"))
        // Two hours later, the page still closed.
        DateTimeUtils.setCurrentMillisFixed(AppSharedPrefs.FOCUS_SESSION_START_TIME + FocusSessionViewModel.SESSION_DURATION_MS + 1000)
        // Idling two hours lets delayed main-thread work scheduled for the end run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2))
        assertFalse(blocks(service, "com.example.game"))
    }

    @Test
    fun quittingThroughItsDialogEndsTheChallengeAsARelapseAndUnblocks() {
        AppSharedPrefs.FOCUS_SESSION_CHALLENGE_ID = "bought-earlier"
        val page = openChallenge()
        val service = Robolectric.setupService(MyAccessibilityService::class.java)
        startChallenge(page)
        open(service, "com.example.game")
        assertTrue(app.screen.isDialogShown)
        // Clears the block window from the open above before the page is clicked.
        forgetBlockWindow()
        click(page, "Stop focusing")
        // "Keep focusing" dismisses the quit dialog and the challenge goes on; only "Quit anyway"
        // ends it.
        click(page, "Keep focusing")
        assertTrue("Stop focusing" in texts(page))
        click(page, "Stop focusing")
        click(page, "Quit anyway")
        assertTrue(waitFor(page, "Oh no!").toString(), "Oh no!" in texts(page))
        // Gives the app time to report the relapse to the server before the store is read.
        frames()
        assertEquals("relapse", challenges().single().status)
        // A start time of 0 marks no running challenge, which is why the game is let through
        // below.
        assertEquals(0L, AppSharedPrefs.FOCUS_SESSION_START_TIME)
        open(service, "com.example.game")
        assertFalse(app.screen.isDialogShown)
    }

    @Test
    fun startingWithNothingChosenIsRefused() {
        AppSharedPrefs.FOCUS_SESSION_CHALLENGE_ID = "bought-earlier"
        val page = openChallenge()
        click(page, "Start focusing")
        frames()
        assertEquals("Select at least one app or website.", ShadowToast.getTextOfLatestToast())
        // A refused start sends nothing to the server.
        assertTrue(challenges().isEmpty())
        assertTrue("Start focusing" in texts(page))
    }

    @Test
    fun theChoiceCanBeChangedWhenTheSheetOpensAgain() {
        // No challenge id is set here; choosing apps works without one.
        val page = openChallenge()
        click(page, "Select apps to block")
        frames()
        waitFor(page, "Game")
        click(page, "Game")
        click(page, "Done")
        frames()
        // After a first choice the button reads "Apps selected", and tapping it reopens the sheet
        // with Game still chosen, so adding Chat gives both.
        click(page, "Apps selected")
        frames()
        click(page, "Chat")
        click(page, "Done")
        frames()
        assertTrue(texts(page).toString(), "Game, Chat" in texts(page))
    }

    @Test
    fun theHistoryListsTheUsersChallenges() {
        synchronized(server.store) {
            // Written straight into the store with status "complete", which the history lists as
            // "Completed".
            server.store.users[uid]!!.challenges["c1"] = BackendStore.Challenge(
                "c1", uid, "bought-1", 7_200_000L, listOf(mapOf("packageName" to "com.example.game", "name" to "Game")),
                listOf("news.example.com"), System.currentTimeMillis(), "complete",
            )
        }
        val page = openChallenge()
        click(page, "History")
        assertTrue(waitFor(page, "Completed").toString(), "Completed" in texts(page))
    }

    @Test
    fun aRunningChallengeIsRestoredWhenThePageOpensAgain() {
        AppSharedPrefs.FOCUS_SESSION_CHALLENGE_ID = "bought-earlier"
        AppSharedPrefs.FOCUS_SESSION_START_TIME = System.currentTimeMillis() - 10 * 60 * 1000L
        runBlocking(Dispatchers.IO) {
            DatabaseProvider.getDatabase().focusSessionAppDao()
                .insertAll(listOf(FocusSessionAppModel(1L, "com.example.game", "Game", "c1", "APP", "")))
        }
        val page = openChallenge()
        assertTrue(waitFor(page, "Stop focusing").toString(), "Stop focusing" in texts(page))
        assertTrue(texts(page).toString(), texts(page).any { it.matches(Regex("1:(49|50):\\d\\d")) })
        assertTrue("Game" in texts(page))
    }

    @Test
    fun theChallengeIsPricedFromTheStoreAndBuyingItEndsUnpaid() {
        val page = openChallenge()
        assertTrue(texts(page).toString(), "Start focus challenge · \$10.00" in texts(page))
        // The purchase never completes, so no challenge id is stored, the buy button returns and
        // "Start focusing" never shows.
        click(page, "Start focus challenge · \$10.00")
        frames()
        assertEquals("", AppSharedPrefs.FOCUS_SESSION_CHALLENGE_ID)
        assertTrue(waitFor(page, "Start focus challenge · \$10.00").toString(), "Start focus challenge · \$10.00" in texts(page))
        assertFalse("Start focusing" in texts(page))
    }
}
