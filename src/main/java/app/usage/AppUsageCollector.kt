/*
 * Works out per-app foreground time and launch counts for a time range from usage events, and
 * records block statistics in the database. Resume and pause events are grouped by package, and
 * the time between each resume and the next pause is summed. Apps already running at the start of
 * the range get extra time, bounded by launcher usage stats when cacheType is nonzero. Each result
 * is then rebuilt with the app label and a 40 dp icon.
 */
package app.usage

import Q7.f_2
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import app.context.AppContextHolder
import app.db.AppDatabase
import data.blockstats.BlockStatsItemType as StatType
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.statisticsPage.data.AppUsageInfo

class AppUsageCollector {

    suspend fun collectUsageInfos(
        startTime: Long,
        endTime: Long,
        cacheType: Int,
    ): List<AppUsageInfo?> {
        // The two maps are filled together, so every key in eventMap is also in usageTracker and
        // the getValue calls below cannot miss.
        val usageTracker = HashMap<String, AppUsageInfo>()
        val eventMap = HashMap<String, ArrayList<UsageEvents.Event>>()
        val collected: Collection<AppUsageInfo?> = try {
            @Suppress("WrongConstant")
            val usage = AppContextHolder.getContext().getSystemService("usagestats") as UsageStatsManager
            val usageEvents = usage.queryEvents(startTime, endTime)
            // With cacheType 0 the launcher list is empty, so the start-of-range bound below
            // always uses the 86400000 default.
            val launchers = if (cacheType == 0) emptyList<Pair<String, Long>>() else collectLauncherUsage(startTime, endTime)

            while (usageEvents.hasNextEvent()) {
                // A fresh Event is created each time, because getNextEvent fills the object passed
                // in.
                val event = UsageEvents.Event()
                usageEvents.getNextEvent(event)
                if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED || event.eventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                    val packageName = event.packageName
                    usageTracker.getOrPut(packageName) { AppUsageInfo(packageName) }
                    eventMap.getOrPut(packageName) { arrayListOf() }.add(event)
                }
            }

            for ((packageName, events) in eventMap) {
                if (events.size > 1) {
                    // Walks adjacent pairs. Every RESUMED event except the last counts one launch.
                    // A RESUMED directly followed by PAUSED adds their gap: resumed at 1000 and
                    // paused at 4000 adds 3000. Two RESUMED events in a row add a launch but no
                    // time.
                    for (i in 0 until events.size - 1) {
                        val firstEvent = events[i]
                        val secondEvent = events[i + 1]
                        if (firstEvent.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                            usageTracker.getValue(secondEvent.packageName).launchCount++
                        }
                        if (firstEvent.eventType == UsageEvents.Event.ACTIVITY_RESUMED && secondEvent.eventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                            val difference = secondEvent.timeStamp - firstEvent.timeStamp
                            val appInfo = usageTracker.getValue(firstEvent.packageName)
                            appInfo.timeInForeground += difference
                        }
                    }
                }
                // An app already in the foreground at the start of the range only shows its pause event
                if (events[0].eventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                    val launcher = launchers.find { it.first == events[0].packageName }
                    // events[0] always exists, because a list is created only when an event is
                    // added. The bound is the package's launcher foreground total, or 86400000,
                    // plus 600000. With startTime 0, no launcher entry and a pause at 500000,
                    // 500000 is added.
                    val maxDuration = launcher?.second ?: 86400000L
                    val difference = events[0].timeStamp - startTime
                    if (difference <= maxDuration + 600000) {
                        usageTracker.getValue(events[0].packageName).timeInForeground += difference
                    }
                }
            }

            usageTracker.values
        } catch (e: Exception) {
            f_2.l()
            ArrayList<AppUsageInfo>()
        }

        // Each entry is rebuilt with its label and icon, foreground time and launch count in the
        // constructor's order. An uninstalled package gets an empty name and the fallback icon.
        return collected.map { usageInfo ->
            usageInfo?.let {
                val name = getAppName(it.packageName, AppContextHolder.getContext())
                val iconName = getAppIconResourceName(it.packageName, AppContextHolder.getContext())
                AppUsageInfo(
                    it.packageName,
                    it.timeInForeground,
                    it.launchCount,
                    name, iconName
                )
            }
        }
    }

    private fun getAppName(packageName: String, context: Context): String {
        var appName = ""
        try {
            val applicationInfo = context.packageManager.getApplicationInfo(packageName, 0)
            if (applicationInfo != null) appName =
                context.packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (exception: PackageManager.NameNotFoundException) {
            exception.printStackTrace()
            return ""
        }
        return appName
    }

    /**
     * Returns null when no drawable is loaded or the conversion gives null; any lookup error falls
     * back to ic_website_blocker.
     */
    private fun getAppIconResourceName(packageName: String, context: Context): X0.h_2? {
        var drawable: Drawable? = null
        try {
            drawable = context.packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            drawable = a2.h_2.getDrawable(context, R.drawable.ic_website_blocker)
        } catch (e: Exception) {
            e.printStackTrace()
            drawable = a2.h_2.getDrawable(context, R.drawable.ic_website_blocker)
        }
        return if (drawable != null) {
            // Unit 1 is dip, so 40 is scaled by the system display density: at density 2.0 both
            // sides are 80 px.
            val width = TypedValue.applyDimension(1, 40.0f, Resources.getSystem().displayMetrics).toInt()
            val height = TypedValue.applyDimension(1, 40.0f, Resources.getSystem().displayMetrics).toInt()
            val bitmap = z7.v0_2.W(drawable, width, height, 4)
            if (bitmap != null) X0.h_2(bitmap) else null
        } else null
    }

    /**
     * Returns daily usage totals only for packages that have a MAIN/LAUNCHER activity, in
     * UsageTimeComparator order; find in collectUsageInfos takes the first match in that order.
     */
    fun collectLauncherUsage(start: Long, end: Long): ArrayList<Pair<String, Long>> {
        val launcherIntent = Intent("android.intent.action.MAIN").apply { addCategory("android.intent.category.LAUNCHER") }
        val launcherPackages = AppContextHolder.getContext().packageManager.queryIntentActivities(launcherIntent, 0).map { it.activityInfo.packageName }

        val stats = (AppContextHolder.getContext().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager).queryUsageStats(UsageStatsManager.INTERVAL_DAILY, start, end).filter {
            it.packageName in launcherPackages
        }.sortedWith(UsageTimeComparator())

        return ArrayList(stats.map { Pair(it.packageName, it.totalTimeInForeground) })
    }

    /**
     * If the DAO is null the insert is skipped. A failing insert calls f_2.s and returns before
     * f_2.m, and a failure in f_2.m also ends in f_2.s, so no exception leaves this method.
     */
    suspend fun reportUsage(
        usageType: String,
        packageName: String,
        timestamp: StatType,
        eventType: String,
        isDuringAWebsiteLoad: Boolean,
    ) {
        try {
            AppDatabase.getInstance().blockStatsDao()
                ?.insertStat(
                    usageType,
                    packageName,
                    timestamp.value,
                    eventType,
                    isDuringAWebsiteLoad
                )
        } catch (e: Exception) {
            f_2.s()
            return
        }
        try {
            f_2.m()
        } catch (e: Exception) {
            f_2.s()
        }
    }

    /**
     * The collector keeps no state between calls, since each call builds its own maps, so the two
     * instances behave alike.
     */
    companion object {
        @JvmField
        val instance = AppUsageCollector()

        @JvmField
        val secondInstance = AppUsageCollector()
    }
}
