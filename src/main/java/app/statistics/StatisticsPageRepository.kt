package app.statistics

import data.blockstats.BlockStatsItemType
import org.syretec.dorsanix.data.database.blockStats.BlockStatsModel
import org.syretec.dorsanix.data.database.core.DatabaseProvider
import org.syretec.dorsanix.features.statisticsPage.data.AppUsageInfo
import time.TimeSnapshot

/**
 * What the statistics page shows for a period, read from the block stats table (the accessibility
 * service counts each block there) and from UsageStatsManager through [UsageRepository]. The
 * period is today (from local midnight) or the week (the seven days ending today,
 * [UsageRepository.weekStart]).
 */
class StatisticsPageRepository(private val usageRepository: UsageRepository = UsageRepository()) {

    /**
     * The period's block counts by item type. [StatData.stats] holds the most blocked websites as
     * (site, times blocked) pairs, most first; [StatData.mostVisitedWebsites] the sites visited
     * without a block (UsageRepository.getBlockStatsByWebsite). Keywords are counted as websites
     * by the service, so no keyword count exists.
     */
    suspend fun getStatistics(isWeek: Boolean): StatData {
        val dao = DatabaseProvider.getDatabase().blockStatsDao()
        val app = BlockStatsItemType.APP.value
        val website = BlockStatsItemType.WEBSITE.value
        val rows: List<BlockStatsModel>
        val websitesVisited: Int
        val websitesBlocked: Int
        val appsBlocked: Int
        if (isWeek) {
            val since = UsageRepository.weekStart()
            rows = dao.getStatsSince(since)
            websitesVisited = dao.sumVisitsByItemTypeSince(website, since) ?: 0
            websitesBlocked = dao.sumBlockedByItemTypeSince(website, since) ?: 0
            appsBlocked = dao.sumBlockedByItemTypeSince(app, since) ?: 0
        } else {
            val day = TimeSnapshot().startOfDay().millis
            rows = dao.getStatsByStartDay(day)
            websitesVisited = dao.sumVisitsByItemTypeAndStartDay(website, day) ?: 0
            websitesBlocked = dao.sumBlockedByItemTypeAndStartDay(website, day) ?: 0
            appsBlocked = dao.sumBlockedByItemTypeAndStartDay(app, day) ?: 0
        }
        val blockedWebsiteRows = rows.filter { it.itemType == website && it.blockedCount > 0 }
        val mostBlockedWebsites = blockedWebsiteRows.groupBy { it.itemName }
            .map { (site, siteRows) -> site to siteRows.sumOf { it.blockedCount } }
            .sortedByDescending { it.second }
        return StatData(
            mostBlockedWebsites,
            websitesVisited,
            websitesBlocked,
            appsBlocked,
            0,
            blockedWebsiteRows.filter { it.category.isNotEmpty() }.sumOf { it.blockedCount },
            blockedWebsiteRows.filter { it.category.isEmpty() }.sumOf { it.blockedCount },
            usageRepository.getBlockStatsByWebsite(isDayWise = !isWeek),
            usageRepository.loadBlockedWebsites(),
            null,
        )
    }

    /**
     * The period's app usage (label, foreground time, launch count, icon), apps used under a
     * minute, the home app and this app left out, most used first.
     */
    suspend fun getAppUsage(isWeek: Boolean): List<AppUsageInfo> {
        val start = if (isWeek) UsageRepository.weekStart() else TimeSnapshot().startOfDay().millis
        return usageRepository.loadUsageStats(start, TimeSnapshot().millis)
    }
}
