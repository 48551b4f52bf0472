package org.syretec.dorsanix

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.auth.FirebaseAuth
import Dc.WallpaperImage
import org.joda.time.DateTimeUtils
import org.robolectric.annotation.Config
import java.time.Duration
import org.robolectric.shadows.ShadowToast
import org.syretec.dorsanix.Screens.click
import org.syretec.dorsanix.Screens.clickLast
import org.syretec.dorsanix.Screens.idle
import org.syretec.dorsanix.Screens.nodes
import org.syretec.dorsanix.Screens.type
import org.syretec.dorsanix.Screens.waitFor
import org.syretec.dorsanix.features.mainActivityPage.MainActivity
import org.syretec.dorsanix.features.onboarding.activity.WeeklyOfferActivity
import v4.PremiumNavigator
import app.blocker.BlockOverlay
import blocker.util.BlockerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.syretec.dorsanix.Screens.accessibilityOn
import org.syretec.dorsanix.Screens.forgetBlockWindow
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.tap
import org.syretec.dorsanix.data.database.addedWebsite.AddWebsiteModel
import org.syretec.dorsanix.data.database.addedWhitelistWebsite.AddWhitelistWebsiteModel
import org.syretec.dorsanix.data.database.blockedApp.BlockedAppModel
import org.syretec.dorsanix.data.database.core.DatabaseProvider
import org.syretec.dorsanix.data.database.whitelistedApp.WhitelistedAppModel
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService

/**
 * Blocking through the accessibility service, with the app started: the service loads the rules
 * from Room as it does when it connects, and is fed the events Android would send. A blocked app
 * or site brings up the block window (with the custom message; a browser is sent to the custom
 * URL) and is counted; whitelisted ones and anything without rules pass. The Home page's web
 * curtain, on by default, is turned off, so that only the lists decide; turned on from Home, it
 * blocks every site in a browser until it is turned off through the challenge. The window shows
 * what the Home page's custom block card set, and its buttons reopen the app on the card's settings
 * and on the premium page; its weekly offer shows for an account older than a week, and after it
 * a later opening of the app shows Home. A site blocklisted after Home opened is refused as the
 * card's address.
 */
@RunWith(RobolectricTestRunner::class)
class BlockingServiceTest {
    private val db get() = DatabaseProvider.getDatabase()
    private lateinit var service: MyAccessibilityService

    @Before
    fun setUp() {
        DatabaseProvider.reset()
        forgetBlockWindow()
        // The web curtain (on by default) covers every browser; turned off, only the lists block.
        AppSharedPrefs.WEB_CURTAIN = false
    }

    @After
    fun tearDown() {
        AppSharedPrefs.WEB_CURTAIN = true
        AppSharedPrefs.LONG_SENTENCE = false
        AppSharedPrefs.IS_QR_BUDDY_ENABLED = true
        AppSharedPrefs.CUSTOM_BLOCK_MESSAGE = ""
        AppSharedPrefs.CUSTOM_BLOCK_URL = ""
        AppSharedPrefs.CUSTOM_WALLPAPER_ACTIVE = false
        AppSharedPrefs.PREMIUM_SUB_STATUS = false
        forgetBlockWindow()
        stopKoin()
    }

    /** Starts the app with [rules] in Room, then the service, which loads them. */
    private fun startWith(rules: suspend () -> Unit): MainActivity {
        runBlocking(Dispatchers.IO) { rules() }
        val activity = start()
        service = Screens.runningService()
        // What the start opened (the permission requests) is not the service's.
        while (shadowOf(service).nextStartedActivity != null) Unit
        return activity
    }

    private fun send(packageName: String, url: String? = null) = Screens.send(service, packageName, url)

    private fun customMessage() = BlockOverlay.overlayView!!.findViewById<TextView>(R.id.txtCustomMessage)!!.text.toString()

    private fun blocks() = runBlocking(Dispatchers.IO) { db.blockStatsDao().sumBlockedSince(0L) } ?: 0

    @Test
    fun anAppInTheBlocklistIsBlockedWithTheCustomMessageAndCounted() {
        AppSharedPrefs.CUSTOM_BLOCK_MESSAGE = "Back to work"
        startWith { db.blockedAppsDao().insert(BlockedAppModel("com.example.game", "Game", 1L)) }
        send("com.example.game")
        assertTrue(app.screen.isDialogShown)
        assertEquals("Back to work", customMessage())
        assertEquals(1, blocks())
    }

    @Test
    fun aBlocklistedWebsiteInABrowserIsBlockedAndTheBrowserSentToTheCustomUrl() {
        AppSharedPrefs.CUSTOM_BLOCK_URL = "https://focus.org"
        startWith { db.addedWebsitesDao().insert(AddWebsiteModel("example.com", 1L)) }
        send("com.android.chrome", url = "example.com/news")
        assertTrue(app.screen.isDialogShown)
        val redirect = shadowOf(service).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, redirect.action)
        assertEquals("http://focus.org", redirect.dataString)
        assertEquals("com.android.chrome", redirect.`package`)
        assertEquals(1, blocks())
    }

    @Test
    fun aHostIsCutToItsRegistrableDomainFromTheRight() {
        assertEquals("google.com", BlockerUtils.extractHost("https://www.mail.google.com"))
        assertEquals("bbc.org.uk", BlockerUtils.extractHost("https://www.news.bbc.org.uk"))
    }

    @Test
    fun whitelistedAppsAndSitesPass() {
        startWith {
            db.blockedAppsDao().insert(BlockedAppModel("com.example.game", "Game", 1L))
            db.whitelistedAppsDao().insert(WhitelistedAppModel("com.example.game", "Game", 1L))
            db.addedWebsitesDao().insert(AddWebsiteModel("example", 1L)) // a keyword
            db.whitelistWebsiteDao().insertWhitelistWebsite(AddWhitelistWebsiteModel("example.com", 1L))
        }
        send("com.example.game")
        send("com.android.chrome", url = "example.com/news")
        assertFalse(app.screen.isDialogShown)
        assertNull(shadowOf(service).nextStartedActivity)
        assertEquals(0, blocks())
    }

    @Test
    fun withNoRulesNothingIsBlocked() {
        startWith {}
        send("com.example.game")
        send("com.android.chrome", url = "example.com/news")
        assertFalse(app.screen.isDialogShown)
        assertNull(shadowOf(service).nextStartedActivity)
        assertEquals(0, blocks())
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp") // the web curtain's row is the Home list's last item
    fun homesWebCurtainBlocksEverySiteAndTurnedOffThroughTheChallengeLeavesItToTheLists() {
        AppSharedPrefs.LONG_SENTENCE = true
        AppSharedPrefs.IS_QR_BUDDY_ENABLED = false
        val activity = startWith { db.addedWebsitesDao().insert(AddWebsiteModel("example.com", 1L)) }
        accessibilityOn(activity)
        waitFor(activity, "Web curtain")
        tap(activity, "Web curtain")
        click(activity, "Block all websites except your whitelist.")
        assertTrue(AppSharedPrefs.WEB_CURTAIN)
        send("com.android.chrome", url = "news.org")
        assertTrue(app.screen.isDialogShown)

        forgetBlockWindow()
        tap(activity, "Web curtain")
        type(activity, 0, waitFor(activity, "Submit").first { it.length > 100 })
        click(activity, "Submit")
        assertFalse(AppSharedPrefs.WEB_CURTAIN)
        send("com.android.chrome", url = "news.org")
        assertFalse(app.screen.isDialogShown)
        send("com.android.chrome", url = "example.com/news")
        assertTrue(app.screen.isDialogShown)
    }

    /** Blocks [packageName] again, as a later visit does (the window was closed). */
    private fun blockAgain(packageName: String, url: String? = null) {
        BlockOverlay.removeOverlay()
        forgetBlockWindow()
        send(packageName, url)
    }

    /** The activity that a block-window button started, as Android starts it. */
    private fun reopened(): MainActivity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(service).nextStartedActivity).setup().get().also { idle() }

    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    fun theCustomBlockCardSetsTheMessageAddressAndWallpaperThatTheBlockWindowUses() {
        AppSharedPrefs.PREMIUM_SUB_STATUS = true // bought, by the test alone
        val home = startWith { db.blockedAppsDao().insert(BlockedAppModel("com.example.game", "Game", 1L)) }
        // The site is blocklisted on the Blocking page after Home opened.
        accessibilityOn(home)
        click(home, "Blocking")
        click(home, "Websites")
        click(home, "Add sites")
        type(home, 0, "example.com")
        click(home, "Add")
        waitFor(home, "example.com")
        click(home, "Home")
        click(home, waitFor(home, "Custom message").first { it == "Custom message" })
        waitFor(home, "Set")
        type(home, 0, "Back to work")
        clickLast(home, "Set")
        click(home, "Custom URL")
        for ((url, refusal) in listOf("focus" to "Please enter a valid URL", "example.com" to "This URL is already blocked")) {
            type(home, 0, url)
            clickLast(home, "Set")
            assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        }
        type(home, 0, "focus.org")
        clickLast(home, "Set")
        click(home, "Custom background")
        var tile: SemanticsNode? = nodes(home).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("3") }
        while (tile!!.config.getOrNull(SemanticsActions.OnClick) == null) tile = tile.parent
        tile.config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        send("com.example.game")
        assertEquals("Back to work", customMessage())
        assertEquals(WallpaperImage.IMAGE3.value, AppSharedPrefs.CUSTOM_WALLPAPER)
        assertEquals(View.VISIBLE, BlockOverlay.closeIcon!!.visibility)
        blockAgain("com.android.chrome", url = "example.com/news")
        assertEquals("http://focus.org", shadowOf(service).nextStartedActivity.dataString)
    }

    @Test
    fun theBlockWindowsButtonsOpenTheCustomBlockSettingsAndThePremiumPage() {
        startWith { db.blockedAppsDao().insert(BlockedAppModel("com.example.game", "Game", 1L)) }
        send("com.example.game")
        BlockOverlay.footerRow!!.performClick() // "Customise block window"
        // The settings' dialog shows over Home's card: each choice twice.
        assertEquals(2, waitFor(reopened(), "Cancel").count { it == "Custom URL" })
        blockAgain("com.example.game")
        BlockOverlay.cardView!!.performClick() // "Get Premium"
        assertEquals(PremiumNavigator.PREMIUM_ACTIVITY, shadowOf(reopened()).nextStartedActivity?.component?.className)
    }

    @Test
    fun theWeeklyOfferShowsOnlyForAnAccountOlderThanAWeekAndALaterOpeningShowsHome() {
        startWith { db.blockedAppsDao().insert(BlockedAppModel("com.example.game", "Game", 1L)) }
        val auth = FirebaseAuth.getInstance()
        if (auth.signInWithEmailAndPassword("week@example.org", "secret-1").exception != null) {
            auth.createUserWithEmailAndPassword("week@example.org", "secret-1")
        }
        try {
            send("com.example.game")
            assertEquals(View.GONE, BlockOverlay.rightButton!!.visibility)
            DateTimeUtils.setCurrentMillisOffset(Duration.ofDays(8).toMillis())
            blockAgain("com.example.game")
            assertEquals(View.VISIBLE, BlockOverlay.rightButton!!.visibility)
            BlockOverlay.rightButton!!.findViewById<View>(R.id.getWeeklyPlanButton)!!.performClick()
            Robolectric.buildActivity(WeeklyOfferActivity::class.java, shadowOf(service).nextStartedActivity).setup()
            // The app opened again from the launcher: Home, not the premium page.
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val opened = generateSequence { shadowOf(service).nextStartedActivity }.map { it.component?.className }.toList()
            assertFalse(opened.toString(), PremiumNavigator.PREMIUM_ACTIVITY in opened)
        } finally {
            DateTimeUtils.setCurrentMillisSystem()
            auth.signOut()
        }
    }
}
