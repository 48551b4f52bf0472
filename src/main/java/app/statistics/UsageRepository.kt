/*
 * Gathers data for a statistics page: blocked websites from the database, per-app foreground time
 * from a usage collector, and per-website visit counts from block statistics. Usage figures are
 * joined onto the set of launcher apps by package name. Home, system and own packages are then
 * removed, and short usage is dropped. getUsageSummary and getBlockStatsByWebsite choose between
 * today and the last seven days, and both ranges start at local midnight. Loading blocked websites
 * and the usage summary turn failures into an empty list after a log signal, while block
 * statistics let exceptions propagate to the caller.
 */
package app.statistics

import appcontext.AppContext
import contextholder.AppContextHolder
import logging.LoggerHolder
import org.syretec.dorsanix.data.database.core.DatabaseProvider
import time.TimeSnapshot
import app.usage.AppUsageCollector
import data.blockstats.BlockStatsItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syretec.dorsanix.features.statisticsPage.data.AppUsageInfo as AppUsageInfoModel
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import org.joda.time.DateTime

class UsageRepository {

    fun loadBlockedWebsites(): List<String> {
        try {
            val database = DatabaseProvider.getDatabase()
            val blockedDao = database.addedWebsiteDao()
            // A missing DAO gives an empty list, the same result as a failed query.
            val websites = blockedDao?.getAll() ?: return emptyList()
            return websites.map { it.website }
        } catch (e: Exception) {
            LoggerHolder.logger.sendSignal()
            return emptyList()
        }
    }

    suspend fun loadUsageStats(startTime: Long, endTime: Long): List<AppUsageInfoModel> {
        val pm = AppContext.applicationContext().getPackageManager()

        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        val resolveInfo = pm?.resolveActivity(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        val currentHomePackage = resolveInfo?.activityInfo?.packageName ?: ""

        // Packages removed from the result after the join: the current home launcher, this app,
        // the system package and one fixed launcher package.
        val excludePackageList = listOf(
            currentHomePackage,
            AppContextHolder.getContext().getPackageName(),
            "android",
            "com.sec.android.app.launcher"
        )

        val usageInfos = AppUsageCollector.instance.collectUsageInfos(startTime, endTime, 1)
        val context = AppContextHolder.getContext()
        // A set, so a package that exposes several launcher activities appears only once.
        val packageNames = HashSet<String>()
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        val packageManager = context.getPackageManager()
        val allApps = packageManager.queryIntentActivities(mainIntent, 0)
        for (ri in allApps) {
            if (ri.activityInfo?.applicationInfo != null) {
                val pkgName = ri.activityInfo!!.applicationInfo!!.packageName
                // This app's own package is skipped here without regard to case, ahead of the
                // exact-match exclusion at the end.
                if (pkgName != null && !pkgName.equals(
                        context.getPackageName(),
                        ignoreCase = true
                    )
                ) {
                    packageNames.add(ri.activityInfo!!.applicationInfo!!.packageName!!)
                }
            }
        }
        val launchAbleApps = packageNames.map {
            val context = AppContextHolder.getContext()
            val pm: PackageManager = context.getPackageManager()
            val appInfo: ApplicationInfo?
            var applicationName = ""
            try {
                appInfo = pm.getApplicationInfo(it, 0)
                applicationName = if (appInfo != null) {
                    pm.getApplicationLabel(appInfo).toString()
                } else {
                    ""
                }

            } catch (e: PackageManager.NameNotFoundException) {
                // A package whose info cannot be found keeps an empty label but still stays in the
                // list.
                e.printStackTrace()
            }
            // Scans the usage list once per package and takes the first match. A package with no
            // usage gets 0, which the one-minute filter then removes. Its launch count and icon are kept.
            val usage = usageInfos.firstOrNull { info ->
                info?.packageName == it
            }
            val timeInForeground = usage?.timeInForeground ?: 0L
            AppUsageInfoModel(it, timeInForeground, usage?.launchCount ?: 0L, applicationName, usage?.imageBitmap)
        }
        // only apps used for at least one minute
        return launchAbleApps
            .filterNot { it.packageName in excludePackageList }
            .filter { it.timeInForeground >= 60000L }
            .sortedByDescending { it.timeInForeground }
    }


    suspend fun getUsageSummary(
        isDayWise: Boolean
    ): List<Pair<String, Long>> {
        return try {
            // Both ranges end now. Otherwise the start is today's start moved back six days
            // (the week is seven days with today).
            val usages = if (isDayWise) {
                loadUsageStats(
                    startTime = TimeSnapshot().startOfDay().millis,
                    endTime = TimeSnapshot().millis
                )
            } else loadUsageStats(
                startTime = weekStart(),
                endTime = TimeSnapshot().millis
            )

            // Only names and times are kept; launch counts and icons are discarded.
            usages.map {
                it.appName to it.timeInForeground
            }
        } catch (e: Exception) {
            LoggerHolder.logger.sendSignal()
            emptyList()
        }
    }

    suspend fun getBlockStatsByWebsite(isDayWise: Boolean): List<Pair<String, Int>> {
        val allStats = if (isDayWise) {
            // Both queries run on the IO dispatcher. Today's stats are looked up by today's
            // start-of-day millis, and the weekly ones are taken since weekStart.
            withContext(Dispatchers.IO) {
                DatabaseProvider.getDatabase().blockStatsDao().getStatsByStartDay(TimeSnapshot().startOfDay().millis)
            }
        } else {
            withContext(Dispatchers.IO) {
                DatabaseProvider.getDatabase().blockStatsDao().getStatsSince(weekStart())
            }
        }
        // Only website entries that were not blocked are counted.
        val websiteStats = allStats.filter {
            it.itemType == BlockStatsItemType.WEBSITE.value &&
                    !it.isBlocked
        }
        // Sums visits per site name, so (a,3), (a,2), (b,4) becomes [(a,5), (b,4)], highest count
        // first.
        return websiteStats.groupBy { it.itemName }
            .mapValues { it.value.sumOf { stat -> stat.visitCount } }
            .toList()
            .sortedByDescending { it.second }
    }

    companion object {
        /** Local midnight six days back: the first day of the seven-day week that ends today. */
        fun weekStart(): Long = DateTime().withTimeAtStartOfDay().minusDays(6).millis
    }

}
