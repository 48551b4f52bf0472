/*
 * Seeds Room with two websites and one app, opens the Blocking page and checks that each tab shows
 * its rows. It then deletes one website through its content description and checks both Room and
 * the screen. Finally it resets DatabaseProvider and opens a new activity to check that only the
 * remaining rows come back.
 */
package org.syretec.dorsanix

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syretec.dorsanix.Screens.click
import org.syretec.dorsanix.Screens.clickDescribed
import org.syretec.dorsanix.Screens.idle
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.texts
import org.syretec.dorsanix.data.database.addedWebsite.AddWebsiteModel
import org.syretec.dorsanix.data.database.blockedApp.BlockedAppModel
import org.syretec.dorsanix.data.database.core.DatabaseProvider
import org.syretec.dorsanix.features.mainActivityPage.MainActivity

/** The Blocking page shows the blocklist kept in Room, removes a row from it, and keeps the rest over a restart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class BlockingPageTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Runs up to 100 idle rounds; the return leaves waitUntil from inside the inline lambda, and
     * the final assert fails if the check never held.
     */
    private fun waitUntil(check: () -> Boolean) {
        repeat(100) { if (check()) return; idle() }
        assertTrue("timed out", check())
    }

    /**
     * The Blocking page is opened first, then the tab named by tab.
     */
    private fun blockingPage(tab: String): MainActivity = start().also { click(it, "Blocking"); click(it, tab) }

    @Test
    fun blocklistShowsRoomRowsRemovesOneAndKeepsTheRestOverARestart() {
        DatabaseProvider.reset()
        val db = DatabaseProvider.getDatabase()
        // The inserts finish before the activity starts, so the first load of each list already
        // contains them.
        runBlocking {
            db.addedWebsitesDao().insert(AddWebsiteModel("example.com", 1L))
            db.addedWebsitesDao().insert(AddWebsiteModel("news.org", 2L))
            db.blockedAppsDao().insert(BlockedAppModel("com.example.game", "Game", 3L))
        }

        val activity = blockingPage("Apps")
        waitUntil { "Game" in texts(activity) }
        click(activity, "Websites")
        waitUntil { texts(activity).containsAll(listOf("example.com", "news.org")) }

        clickDescribed(activity, "Delete example.com")
        waitUntil { "example.com" !in texts(activity) }
        // Room refuses queries on the main thread by default, so the read runs on Dispatchers.IO.
        assertEquals(listOf("news.org"), runBlocking(Dispatchers.IO) { db.addedWebsitesDao().getAll() }.map { it.website })
        assertTrue("news.org" in texts(activity))

        // A new activity with the database opened again from its file.
        DatabaseProvider.reset()
        // This activity can only show rows that were kept in Room, because the deleted row is gone
        // from the table.
        val again = blockingPage("Websites")
        waitUntil { "news.org" in texts(again) }
        assertFalse("example.com" in texts(again))
        click(again, "Apps")
        waitUntil { "Game" in texts(again) }
    }
}
