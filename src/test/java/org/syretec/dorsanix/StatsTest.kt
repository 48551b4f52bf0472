/*
 * Drives the Stats tab of MainActivity under Robolectric on a tall screen, seeding data before or
 * just after the activity starts and reading results off the texts on screen. setUp resets the
 * database, calls forgetBlockWindow, turns WEB_CURTAIN off and installs com.example.game, the one
 * app every assertion looks for; tearDown restores the preference and stops Koin. Block counts
 * come from one earlier-day row written with SQL plus one block sent to the running service. Usage
 * comes from resumed/paused event pairs given to the shadow UsageStatsManager. The permission case
 * sets the usage-stats app-op to ignored and checks the intent the request button starts.
 */
package org.syretec.dorsanix

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Process
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syretec.dorsanix.Screens.click
import org.syretec.dorsanix.Screens.forgetBlockWindow
import org.syretec.dorsanix.Screens.install
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.Screens.texts
import org.syretec.dorsanix.Screens.waitFor
import org.syretec.dorsanix.data.database.blockedApp.BlockedAppModel
import org.syretec.dorsanix.data.database.core.DatabaseProvider
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivity

/**
 * The Stats tab: blocks made by the accessibility service are counted for today and the week;
 * app usage is read from UsageStatsManager by period; without usage access the request is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class StatsTest {
    private val app get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so each use takes whatever database DatabaseProvider holds after reset() in setUp.
     */
    private val db get() = DatabaseProvider.getDatabase()

    @Before
    fun setUp() {
        // Runs before any activity starts, so each test begins with empty tables and inserts only
        // the rows it needs.
        DatabaseProvider.reset()
        forgetBlockWindow()
        // The preference outlives the test, which is why tearDown sets it back to true.
        AppSharedPrefs.WEB_CURTAIN = false
        install("com.example.game", "Game")
    }

    @After
    fun tearDown() {
        AppSharedPrefs.WEB_CURTAIN = true
        forgetBlockWindow()
        stopKoin()
    }

    /**
     * Seeded data must be in place before this call; it starts the activity, switches to Stats and
     * waits until "Statistics" is on screen.
     */
    private fun stats(): MainActivity {
        val activity = start()
        click(activity, "Stats")
        waitFor(activity, "Statistics")
        return activity
    }

    /** The text that follows [label] on the screen (a count beside its title). */
    private fun after(activity: MainActivity, label: String) = texts(activity).let { it[it.indexOf(label) + 1] }

    @Test
    fun blocksByTheServiceAreCountedForTodayAndTheWeek() {
        runBlocking(Dispatchers.IO) {
            // Puts Game in the blocked-apps table; the block sent to the running service later
            // names the same package.
            db.blockedAppsDao().insert(BlockedAppModel("com.example.game", "Game", 1L))
            // Two blocks of Game three days ago (a row of an earlier day, as the service writes them).
            val earlier = System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L
            // timeStampStartDay is earlier rounded down to a whole day of milliseconds: an earlier
            // of 129,600,000 (1.5 days) gives 86,400,000. blockedCount 2 stands for two blocks
            // that day.
            db.openHelper.writableDatabase.execSQL(
                "INSERT INTO block_stats_table (timeStamp, timeStampStartDay, itemName, displayName, itemType, category, isBlocked, blockedCount, visitCount) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any>(earlier, earlier - earlier % (24 * 60 * 60 * 1000L), "com.example.game", "Game", "APP", "", 1, 2, 0),
            )
        }
        val activity = stats()
        // One block of Game by the service today, on top of the two in the earlier row.
        Screens.send(Screens.runningService(), "com.example.game")
        click(activity, "Apps")
        click(activity, "Weekly")
        // Weekly counts the earlier row's 2 plus today's 1, giving 3; the full text list is the
        // failure message.
        assertEquals(texts(activity).toString(), "3", after(activity, "Apps blocked"))
        click(activity, "Today")
        // Today leaves out the row three days back, so only the block just sent counts.
        assertEquals(texts(activity).toString(), "1", after(activity, "Apps blocked"))
    }

    @Test
    fun appUsageShowsWhatUsageStatsManagerReportsByPeriod() {
        // The usage list asks for every launchable app.
        val game = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "com.example.game"; name = "Main"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.game"; nonLocalizedLabel = "Game" }
            }
        }
        // Only the MAIN/LAUNCHER intent resolves to Game, so the usage list has this single app to
        // report.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), game)
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        val now = System.currentTimeMillis()
        // Today: resumed 5 minutes ago and paused 3 minutes ago, one launch of 2 minutes, shown as
        // "2m".
        usage.addEvent("com.example.game", now - 5 * 60_000L, UsageEvents.Event.ACTIVITY_RESUMED)
        usage.addEvent("com.example.game", now - 3 * 60_000L, UsageEvents.Event.ACTIVITY_PAUSED)
        // Three days back, a 65-minute session; the week then has 2 launches and 2 + 65 = 67
        // minutes, shown as "1h 7m".
        val earlier = now - 3 * 24 * 60 * 60 * 1000L
        usage.addEvent("com.example.game", earlier, UsageEvents.Event.ACTIVITY_RESUMED)
        usage.addEvent("com.example.game", earlier + 65 * 60_000L, UsageEvents.Event.ACTIVITY_PAUSED)
        val activity = stats()
        click(activity, "Top apps by usage")
        // What waitFor returns serves as the failure message; the daily view is expected before
        // Weekly is picked.
        assertTrue(waitFor(activity, "Launches: 1").toString(), "2m" in texts(activity) && "Launches: 1" in texts(activity))
        click(activity, "Weekly")
        assertTrue(waitFor(activity, "Launches: 2").toString(), "1h 7m" in texts(activity))
    }

    @Test
    fun withoutUsageAccessTheRequestIsShown() {
        // MODE_IGNORED for the usage-stats op, set before the activity starts, makes the app lack
        // usage access.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val activity = stats()
        click(activity, "Top apps by usage")
        click(activity, "Give usage access permission")
        // The button must start the usage-access settings screen aimed at this package through a
        // package: data URI.
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, request.action)
        assertEquals("package:${app.packageName}", request.dataString)
    }
}
