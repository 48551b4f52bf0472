package app.pageactions

import app.log.LoggerHolder
import app.statistics.UsageRepository
import org.joda.time.DateTime
import kotlin.coroutines.cancellation.CancellationException
import org.syretec.dorsanix.data.database.core.DatabaseProvider

/**
 * The blocked count of one [category] today and this week (moved out of the StatsSessionTask
 * grab-bag, variants 0 and 1, which now call these). Both read as 0 when there is no stats DAO,
 * no matching row or any failure.
 */
object CategoryBlockedCount {

    suspend fun blockedCountToday(category: String): Int {
        return try {
            val todayStart = DateTime().withTimeAtStartOfDay().millis
            // With no stats DAO the count is 0 and no query runs.
            val dao = DatabaseProvider.getDatabase().blockStatsDao() ?: return 0
            // "SELECT SUM(blockedCount) FROM block_stats_table WHERE category = ? AND timeStampStartDay = ?"
            // SUM over no matching rows yields NULL, which ?: 0 turns into 0.
            dao.sumBlockedByCategoryAndStartDay(category, todayStart) ?: 0
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Any failure is reported and reads as 0, the same as a day with no blocks.
            LoggerHolder.logger.sendSignal()
            0
        }
    }

    suspend fun blockedCountThisWeek(category: String): Int {
        return try {
            // Compared with timeStamp rather than timeStampStartDay, so every row from the first
            // day of the week onward counts.
            val startOfWeek = UsageRepository.weekStart()
            val dao = DatabaseProvider.getDatabase().blockStatsDao() ?: return 0
            // "SELECT SUM(blockedCount) FROM block_stats_table WHERE category = ? AND timeStamp >= ?"
            dao.sumBlockedByCategorySince(category, startOfWeek) ?: 0
        } catch (e: Exception) {
            LoggerHolder.logger.sendSignal()
            0
        }
    }
}
