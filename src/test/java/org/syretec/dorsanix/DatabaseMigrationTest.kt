/*
 * Builds a schema-version-1 database file by hand, with one row in the added-websites table, and
 * then opens it through DatabaseProvider so that the upgrade path runs. The test then checks four
 * things: the old row survives, every later DAO accepts a write, the version reads 9, and the
 * schedule table gained its websites and keywords columns. getDatabase() is preceded by reset()
 * each time, so each call opens the file anew, and tearDown resets again and stops Koin for the
 * next test.
 */
package org.syretec.dorsanix

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.context.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.syretec.dorsanix.data.database.addedWhitelistWebsite.AddWhitelistWebsiteModel
import org.syretec.dorsanix.data.database.blockWebsiteCount.BlockWebsiteCountModel
import org.syretec.dorsanix.data.database.blockedApp.BlockedAppModel
import org.syretec.dorsanix.data.database.core.DatabaseProvider
import org.syretec.dorsanix.data.database.focusSessionApp.FocusSessionAppModel
import org.syretec.dorsanix.data.database.whitelistedApp.WhitelistedAppModel
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel

@RunWith(RobolectricTestRunner::class)
class DatabaseMigrationTest {
    @After
    fun tearDown() {
        DatabaseProvider.reset()
        org.koin.core.context.stopKoin()
    }

    /**
     * The lambda is not a suspend type, so only plain calls such as getAll() fit in it; the call
     * runs on the IO dispatcher while the caller waits.
     */
    private fun <T> io(block: () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    @Test
    fun migratesVersionOneToNine() {
        // Asked for first, so the application exists before AppContextHolder hands out its
        // context.
        ApplicationProvider.getApplicationContext<android.app.Application>()
        val context = AppContextHolder.appContext()
        // Resetting the provider and deleting the file leave nothing from an earlier open, so
        // openOrCreateDatabase starts from an empty file.
        DatabaseProvider.reset()
        context.deleteDatabase(DatabaseProvider.DATABASE_NAME)
        val file = context.getDatabasePath(DatabaseProvider.DATABASE_NAME)
        // openOrCreateDatabase needs the databases directory to exist.
        file.parentFile?.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { raw ->
            raw.execSQL("CREATE TABLE IF NOT EXISTS `added_websites_table` (`website` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`website`))")
            raw.execSQL("INSERT INTO added_websites_table VALUES ('old.com', 7)")
            // Writing user_version = 1 makes the next open see version 1 and upgrade from there.
            raw.version = 1
        }
        // The first open after the hand-built file; the upgrade happens here.
        val db = DatabaseProvider.getDatabase()
        runBlocking {
            // The row written at version 1 must still read back after the upgrade.
            assertEquals(listOf("old.com"), io { db.addedWebsitesDao().getAll() }.map { it.website })
            db.scheduleSessionDao().insert(ScheduleSessionModel("m", "M", "1", "2", "MON", true, "a", "w", "k", 3, 4))
            // Reading "k" back as keywords shows the upgraded table stores that column.
            assertEquals("k", db.scheduleSessionDao().getById("m")!!.keywords)
            db.blockStatsDao().insertStat("i", "I", "APP", "C", true)
            // Summing from time 0 counts the one stat inserted above, giving 1.
            assertEquals(1, db.blockStatsDao().sumBlockedSince(0))
            // These inserts only have to succeed: each proves its table matches what its DAO
            // expects.
            db.focusSessionAppDao().insertAll(listOf(FocusSessionAppModel(5, "p", "P", "s")))
            db.blockWebsitesCountDao().insert(BlockWebsiteCountModel(1, 1, "z", "c", false))
            db.addedWhitelistWebsitesDao().insertWhitelistWebsite(AddWhitelistWebsiteModel("w", 1))
            db.blockedAppsDao().insert(BlockedAppModel("b", "B", 1))
            db.whitelistedAppsDao().insert(WhitelistedAppModel("c", "C", 1))
            // Read from the open connection, 9 confirms the upgrade went all the way.
            assertEquals(9, db.openHelper.readableDatabase.version)
            val cols = ArrayList<String>()
            db.openHelper.readableDatabase.query("PRAGMA table_info(`schedule_session_table`)").use {
                while (it.moveToNext()) cols.add(it.getString(it.getColumnIndexOrThrow("name")))
            }
            assertTrue(cols.containsAll(listOf("websites", "keywords")))
        }
        // Reopen: identity hash recorded, no migration needed.
        DatabaseProvider.reset()
        // The second open finds the file already at 9; the one whitelisted app inserted above must
        // still count as 1.
        runBlocking { assertEquals(1, DatabaseProvider.getDatabase().whitelistedAppsDao().getCount()) }
    }
}
