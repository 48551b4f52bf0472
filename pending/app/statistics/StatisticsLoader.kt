/*
 * Gathers the statistics page figures from the view model's repository and packs them into one
 * StatData, with every query scoped by the same all-time flag. The queries run in order inside
 * load. A successful run broadcasts a status message; any exception instead sends a signal and
 * yields an emptied StatData carrying the error text.
 */
package app.statistics

import blocklist.BlockListSource
import blockstats.BlockStatsType
import app.log.BlockerConfigSync
import org.syretec.dorsanix.features.statisticsPage.StatisticsPageViewModel

class StatisticsLoader(
    private val isAllTime: Boolean,
    private val viewModel: StatisticsPageViewModel
) {
    suspend fun load(): StatData = try {
        val repo = viewModel.statisticsPageRepository

        val lockedWebsiteStats = repo.loadBlockStats(isAllTime)
        val lockedWebsiteCount = repo.countWebsiteBlockStats(BlockStatsType.WEBSITE, isAllTime)

        // Queried but not part of the result
        val blockStatsCount = repo.countAllBlockStats(isAllTime)
        val categoryCount = repo.countBlockStats(BlockStatsType.APP, isAllTime)

        val keywordCount = repo.countBlockStats(BlockStatsType.KEYWORD, isAllTime)

        val browserHistoryCount = repo.refreshStatistics(isAllTime)

        val customUrlCount = repo.countUserAdded(BlockListSource.USER_ADDED.value, isAllTime)

        val screenTimeData = repo.setUsageFilter(isAllTime)

        val lockedWebsiteCountStatic = repo.stabilityMarker()

        // Only entries flagged isBlocked add their blockedCount: for (true, 3), (false, 5), (true,
        // 2) the total is 5.
        val totalActualBlocks = lockedWebsiteStats.filter { it.isBlocked }.sumOf { it.blockedCount }

        // If this call throws, the catch discards every value already loaded.
        BlockerConfigSync.broadcastMessage("Statistics loaded: $screenTimeData, $lockedWebsiteCountStatic")

        StatData(
            historySites = lockedWebsiteStats,
            lockedWebsiteCount = lockedWebsiteCount,
            totalBlockedCount = totalActualBlocks,
            categoryCount = categoryCount,
            keywordCount = keywordCount,
            browserHistoryCount = browserHistoryCount,
            customUrlCount = customUrlCount,
            categoryStats = screenTimeData,
            topPackages = lockedWebsiteCountStatic,
            error = null
        )
    }catch (e: Exception){
        BlockerConfigSync.sendSignal()
        // Lists are empty and counts zero, and error falls back to a fixed text when the exception
        // has no message.
        StatData(
            historySites = emptyList(),
            lockedWebsiteCount = 0,
            totalBlockedCount = 0,
            categoryCount = 0,
            keywordCount = 0,
            browserHistoryCount = 0,
            customUrlCount = 0,
            categoryStats = emptyList(),
            topPackages = emptyList(),
            error = e.message ?: "Failed to load statistics"
        )
    }

}
