package org.syretec.dorsanix

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.syretec.dorsanix.Screens.accessibilityOn
import org.syretec.dorsanix.Screens.blocks
import org.syretec.dorsanix.Screens.click
import org.syretec.dorsanix.Screens.runningService
import org.syretec.dorsanix.Screens.clickDescribed
import org.syretec.dorsanix.Screens.forgetBlockWindow
import org.syretec.dorsanix.Screens.install
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.texts
import org.syretec.dorsanix.Screens.type
import org.syretec.dorsanix.Screens.waitFor
import org.syretec.dorsanix.data.database.core.DatabaseProvider
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivity

/**
 * Adding to the block and white lists from the Blocking page: its add button opens the add-website
 * dialog (AddWebsiteContent) or the app picker (SelectAppsScreenContent) of the chosen list, after
 * the free limits; what is added is kept in Room and shown in the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class AddToListsTest {
    private val db get() = DatabaseProvider.getDatabase()

    @Before
    fun setUp() {
        DatabaseProvider.reset()
        AppSharedPrefs.PREMIUM_SUB_STATUS = false
        install("com.example.chess", "Chess Game")
        install("com.example.notes", "Notes")
    }

    @After
    fun tearDown() {
        // The preferences outlive a test.
        AppSharedPrefs.PREMIUM_SUB_STATUS = false
        AppSharedPrefs.IS_QR_BUDDY_ENABLED = true
        AppSharedPrefs.WEB_CURTAIN = true
        forgetBlockWindow()
        stopKoin()
    }

    /** The app started with the accessibility service on, on the Blocking page's [tab]. */
    private fun blockingPage(tab: String): MainActivity {
        val activity = start()
        accessibilityOn(activity)
        click(activity, "Blocking")
        click(activity, tab)
        return activity
    }

    private fun addWebsite(activity: MainActivity, address: String) {
        click(activity, "Add sites")
        type(activity, 0, address)
        click(activity, "Add")
    }

    /** Opens the app picker of the chosen list, searches "chess" and taps the one app left. */
    private fun pickChess(activity: MainActivity) {
        click(activity, "ADD APPS")
        waitFor(activity, "Notes")
        type(activity, 0, "chess")
        assertTrue(texts(activity).toString(), "Chess Game" in texts(activity) && "Notes" !in texts(activity))
        click(activity, "Chess Game")
    }

    /** Room reads stay off the main thread. */
    private fun <T> read(query: () -> T): T = runBlocking(Dispatchers.IO) { query() }

    @Test
    fun twoWebsitesAndAnAppGoToTheBlocklistAndAWebsiteToTheWhitelist() {
        AppSharedPrefs.PREMIUM_SUB_STATUS = true // bought: set here, by the test alone
        val activity = blockingPage("Websites")
        addWebsite(activity, "https://www.Example.com/")
        assertTrue(waitFor(activity, "example.com").toString(), "example.com" in texts(activity))
        addWebsite(activity, "news.org")
        assertTrue(waitFor(activity, "news.org").toString(), texts(activity).containsAll(listOf("example.com", "news.org")))
        assertEquals(listOf("example.com", "news.org"), read { db.addedWebsitesDao().getAll() }.map { it.website }.sorted())

        click(activity, "Whitelist")
        addWebsite(activity, "school.edu")
        assertTrue(waitFor(activity, "school.edu").toString(), "school.edu" in texts(activity))
        assertEquals(listOf("school.edu"), read { db.whitelistWebsiteDao().getAll() }.map { it.website })

        click(activity, "Apps")
        click(activity, "Blocklist")
        pickChess(activity)
        assertEquals("Chess Game added to blocklist", ShadowToast.getTextOfLatestToast())
        assertTrue(waitFor(activity, "Chess Game").toString(), "Chess Game" in texts(activity))
        assertEquals(listOf("com.example.chess"), read { db.blockedAppsDao().getAll() }.map { it.packageName })
    }

    @Test
    fun aBadUrlASecondWebsiteOnTheFreePlanAndADuplicateAreRefusedWithTheirMessages() {
        val activity = blockingPage("Websites")
        addWebsite(activity, "not a url")
        assertEquals("Please enter a valid URL", ShadowToast.getTextOfLatestToast())
        // The dialog stays open for another try.
        type(activity, 0, "example.com")
        click(activity, "Add")
        waitFor(activity, "example.com")

        // One website is the free plan's limit: the add button shows the limit instead of the dialog.
        click(activity, "Add sites")
        assertTrue(texts(activity).toString(), "Limit reached" in texts(activity) && "Enter URL here" !in texts(activity))
        click(activity, "Cancel")

        // Already blocked, so it can't be whitelisted (the whitelist itself is still empty).
        click(activity, "Whitelist")
        addWebsite(activity, "example.com")
        assertEquals("Could not add this website to the whitelist.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("example.com"), read { db.addedWebsitesDao().getAll() }.map { it.website })
        assertTrue(read { db.whitelistWebsiteDao().getAll() }.isEmpty())
    }

    @Test
    fun anAppIsWhitelistedAtOnceWhenNoBuddyIsSet() {
        AppSharedPrefs.IS_QR_BUDDY_ENABLED = false // on by default; its approval dialog is not in the build
        val activity = blockingPage("Apps")
        click(activity, "Whitelist")
        pickChess(activity)
        assertEquals("Chess Game added to whitelist", ShadowToast.getTextOfLatestToast())
        assertTrue(waitFor(activity, "Chess Game").toString(), "Chess Game" in texts(activity))
        assertEquals(listOf("com.example.chess"), read { db.whitelistedAppsDao().getAll() }.map { it.packageName })
    }

    @Test
    fun whatIsAddedIsBlockedAtOnceByTheRunningServiceAndPassesOnceRemoved() {
        AppSharedPrefs.PREMIUM_SUB_STATUS = true // bought: set here, by the test alone
        AppSharedPrefs.WEB_CURTAIN = false // on by default, it covers every site
        val activity = blockingPage("Websites")
        val service = runningService()
        addWebsite(activity, "news.example.org")
        waitFor(activity, "news.example.org")
        assertTrue(blocks(service, "com.android.chrome", "news.example.org/today"))
        click(activity, "Apps")
        pickChess(activity)
        waitFor(activity, "Chess Game")
        assertTrue(blocks(service, "com.example.chess"))

        clickDescribed(activity, "Delete Chess Game")
        assertFalse(blocks(service, "com.example.chess"))
        click(activity, "Websites")
        clickDescribed(activity, "Delete news.example.org")
        assertFalse(blocks(service, "com.android.chrome", "news.example.org/today"))
    }
}
