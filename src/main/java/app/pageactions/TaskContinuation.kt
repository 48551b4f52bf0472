package app.pageactions

import app.events.BusEvent
import app.log.Logger
import app.session.ScheduleSessionCreator
import app.statistics.UsageRepository
import org.joda.time.DateTime
import org.syretec.dorsanix.data.database.blockStats.BlockStatsDao
import org.syretec.dorsanix.data.database.core.DatabaseProvider
import app.events.EventBus
import kotlinx.coroutines.delay
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService
import android.support.v4.media.session.b_2
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

// One class for several background tasks; the id picks which one runs.
// Ids 0-6, 8-15 and the fallback are here; the reset task (7) waits in
// TaskContinuationPendingKinds. It is a suspend function of one argument, so Java can launch it.
class TaskContinuation(private val `$id`: Int) : suspend (Any?) -> Any? {
    /**
     * The return type depends on the id: Int sums, Lists, a Boolean or Unit. Callers must cast to
     * match the id they built this with.
     */
    override suspend fun invoke(arg: Any?): Any? {
        return when (`$id`) {
            // toInt truncates toward zero, so 0.9 gives false. A null or non-Number arg throws.
            3 -> (arg as Number).toInt() > 0
            5, 12, 13, 14, 15 -> {
                MyAccessibilityService.syncBlockingRules()
                Unit
            }
            6 -> {
                EventBus.events.emit(BusEvent())
                Unit
            }
            10, 11 -> {
                // Suspends until the coroutine is cancelled.
                delay(Long.MAX_VALUE)
                Unit
            }
            4 -> {
                b_2.I(AppSharedPrefs.MY_REFERRAL_CODE)
                Unit
            }
            0 -> try {
                val startOfDay = DateTime().withTimeAtStartOfDay().millis
                val dao: BlockStatsDao? = DatabaseProvider.getDatabase().blockStatsDao()
                if (dao == null) {
                    0
                } else {
                    // This matches rows whose stored timeStampStartDay equals today's midnight. Id
                    // 2 instead compares the raw timeStamp against midnight.
                    // "SELECT SUM(blockedCount) FROM block_stats_table WHERE timeStampStartDay = ?"
                    // SUM over no rows yields null, so a day with no rows reports 0.
                    dao.sumBlockedByStartDay(startOfDay) ?: 0
                }
            } catch (e: Exception) {
                // Any failure is logged and replaced by the fallback value, so callers never see
                // the exception.
                Logger.log()
                0
            }
            1 -> try {
                // The week's first day (UsageRepository.weekStart).
                val since = UsageRepository.weekStart()
                val dao: BlockStatsDao? = DatabaseProvider.getDatabase().blockStatsDao()
                if (dao == null) {
                    emptyList<Any>()
                } else {
                    // "SELECT * FROM block_stats_table WHERE timeStamp >= ? ORDER BY timeStamp DESC"
                    dao.getStatsSince(since)
                }
            } catch (e: Exception) {
                Logger.log()
                emptyList<Any>()
            }
            2 -> try {
                val startOfDay = DateTime().withTimeAtStartOfDay().millis
                val dao: BlockStatsDao? = DatabaseProvider.getDatabase().blockStatsDao()
                if (dao == null) {
                    0
                } else {
                    // "SELECT SUM(blockedCount) FROM block_stats_table WHERE timeStamp >= ?"
                    dao.sumBlockedSince(startOfDay) ?: 0
                }
            } catch (e: Exception) {
                Logger.log()
                0
            }
            8 -> {
                // Unlike ids 0 to 2, these reads have no try/catch, so a failing query reaches the
                // caller.
                val dao = ScheduleSessionCreator.getDatabase()
                if (dao == null) {
                    emptyList<Any>()
                } else {
                    // There are no placeholders, so acquire is given 0 bind arguments and nothing
                    // is bound.
                    // "SELECT * FROM schedule_session_table ORDER BY createdAt DESC"
                    dao.getAll()
                }
            }
            9 -> {
                val dao = ScheduleSessionCreator.getDatabase()
                if (dao == null) {
                    emptyList<Any>()
                } else {
                    // "SELECT * FROM schedule_session_table WHERE isEnabled = 1 ORDER BY createdAt DESC"
                    dao.getEnabled()
                }
            }
            7 -> throw IllegalArgumentException("TaskContinuation id ${`$id`} is kept in TaskContinuationPendingKinds")
            else -> {
                // Unknown ids fall back to the same rule sync as 5 and 12 to 15.
                MyAccessibilityService.syncBlockingRules()
                Unit
            }
        }
    }
}
