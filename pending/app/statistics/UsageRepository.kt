package app.statistics

import appcontext.AppContext
import contextholder.AppContextHolder
import logging.LoggerHolder
import storage.PackedFloatMath
import time.SystemClock
import app.usage.AppUsageCollector
import data.blockstats.BlockStatsItemType
import categories.WebsiteCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syretec.dorsanix.features.statisticsPage.data.AppUsageInfo as AppUsageInfoModel
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/**
 * Reads blocked websites, app usage and block statistics for the statistics page.
 */
class UsageRepository {

    fun loadBlockedWebsites(): List<String> {
        try {
            val database = PackedFloatMath.getInstance()
            val blockedDao = database.addedWebsiteDao()
            val websites = blockedDao?.getAll() ?: return emptyList()
            return websites.map { it.website }
        } catch (e: Exception) {
            // Any failure is logged and gives an empty list, so callers cannot tell an error from
            // having no websites.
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
        // Falls back to an empty string when no home activity resolves, so the exclusion list can
        // still be built.
        val currentHomePackage = resolveInfo?.activityInfo?.packageName ?: ""

        val excludePackageList = listOf(
            currentHomePackage,
            AppContextHolder.getContext().getPackageName(),
            "android",
            "com.sec.android.app.launcher"
        )

        val usageInfos = AppUsageCollector.collectUsageInfos(startTime, endTime, 1)
        val context = AppContextHolder.getContext()
        // A set, so a package with several launcher activities yields one entry.
        val packageNames = HashSet<String>()
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        val packageManager = context.getPackageManager()
        val allApps = packageManager.queryIntentActivities(mainIntent, 0)
        for (ri in allApps) {
            if (ri.activityInfo?.applicationInfo != null) {
                val pkgName = ri.activityInfo!!.applicationInfo!!.packageName
                // This app's own package is skipped, ignoring case. It is also in the exclusion
                // list below.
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
            // A failed label lookup leaves the name empty, but the app is still returned.
            try {
                appInfo = pm.getApplicationInfo(it, 0)
                applicationName = if (appInfo != null) {
                    pm.getApplicationLabel(appInfo).toString()
                } else {
                    ""
                }

            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // Scans the usage list once per package and takes the first match. A package with no
            // usage gets 0, which the one-minute filter then removes.
            val timeInForeground = usageInfos.firstOrNull { info ->
                info?.packageName == it
            }?.timeInForeground ?: 0L
            AppUsageInfoModel(it, timeInForeground, appName = applicationName)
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
            // Both ranges end now. Otherwise the start is today's start moved back by shiftBack.
            val usages = if (isDayWise) {
                loadUsageStats(
                    startTime = SystemClock().startOfDay().millis,
                    endTime = SystemClock().millis
                )
            } else loadUsageStats(
                startTime = SystemClock().startOfDay().shiftBack().millis,
                endTime = SystemClock().millis
            )

            // Package names are dropped, so apps with empty or equal labels give separate pairs.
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
            withContext(Dispatchers.IO) {
                PackedFloatMath.dayBlockStats()
            }
        } else {
            withContext(Dispatchers.IO) {
                PackedFloatMath.periodBlockStats()
            }
        }
        // Counts only website rows whose visits were not blocked.
        val websiteStats = allStats.filter {
            it.itemType == BlockStatsItemType.WEBSITE.value &&
                    !it.isBlocked
        }
        // For example, rows a.com 3, b.com 4 and a.com 2 give [(a.com, 5), (b.com, 4)]. Ties keep
        // first-appearance order because the sort is stable.
        return websiteStats.groupBy { it.itemName }
            .mapValues { it.value.sumOf { stat -> stat.visitCount } }
            .toList()
            .sortedByDescending { it.second }
    }

    suspend fun sumCategoryVisits(isDayWise: Boolean): Int {
        // Four separate queries run one after another, each on the IO dispatcher.
        val socialMediaStats = withContext(Dispatchers.IO) {
            PackedFloatMath.countVisits(
                category = WebsiteCategory.SOCIAL_MEDIA.value,
                isDayWise = isDayWise
            )
        }
        val gamblingStats = withContext(Dispatchers.IO) {
            PackedFloatMath.countVisits(
                category = WebsiteCategory.GAMBLING.value,
                isDayWise = isDayWise
            )
        }
        val entertainmentStats = withContext(Dispatchers.IO) {
            PackedFloatMath.countVisits(
                category = WebsiteCategory.ENTERTAINMENT.value,
                isDayWise = isDayWise
            )
        }
        val newsStats = withContext(Dispatchers.IO) {
            PackedFloatMath.countVisits(
                category = WebsiteCategory.NEWS.value,
                isDayWise = isDayWise
            )
        }

        // Int addition wraps silently if the totals overflow.
        return socialMediaStats + gamblingStats + entertainmentStats + newsStats
    }

}
