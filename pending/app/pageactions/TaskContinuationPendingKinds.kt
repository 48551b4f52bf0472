package app.pageactions

import android.os.CancellationSignal
import android.support.v4.media.session.b_2
import app.db.DatabaseHolder
import app.events.BusEvent
import app.events.EventBus
import app.log.Logger
import app.query.RoomSqlQuery
import app.reset.ResetManager
import app.room.QueryRunner
import data.blockstats.BlockStatsCallable
import data.schedule.ScheduleSessionCallable
import data.schedule.ScheduleSessionRepository
import kotlinx.coroutines.delay
import org.syretec.dorsanix.data.database.core.AppDatabase_Impl
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService
import org.joda.time.DateTime

// The TaskContinuation ids that still wait (Room queries, referral link, reset); the others live in
// TaskContinuation in src.
class TaskContinuationPendingKinds(private val `$id`: Int) {
    /**
     * The return type depends on the id: Int sums, Lists, a Boolean or Unit. Callers must cast to
     * match the id they built this with.
     */
    suspend fun invoke(arg: Any?): Any? {
        return when (`$id`) {
            0 -> try {
                val startOfDay = DateTime().withTimeAtStartOfDay().millis
                val dao = DatabaseHolder.database().blockStatsDao()
                if (dao == null) {
                    0
                } else {
                    // This matches rows whose stored timeStampStartDay equals today's midnight. Id
                    // 2 instead compares the raw timeStamp against midnight.
                    val query = RoomSqlQuery.acquire(1, "SELECT SUM(blockedCount) FROM block_stats_table WHERE timeStampStartDay = ?")
                    query.bindLong(1, startOfDay)
                    // SUM over no rows yields null, so a day with no rows reports 0.
                    QueryRunner.execute(dao.database, CancellationSignal(), BlockStatsCallable(dao, query, 0)) as Int? ?: 0
                }
            } catch (e: Exception) {
                // Any failure is logged and replaced by the fallback value, so callers never see
                // the exception.
                Logger.log()
                0
            }
            1 -> try {
                val since = DateTime().f().withTimeAtStartOfDay().millis
                val dao = DatabaseHolder.database().blockStatsDao()
                if (dao == null) {
                    emptyList<Any>()
                } else {
                    val query = RoomSqlQuery.acquire(1, "SELECT * FROM block_stats_table WHERE timeStamp >= ? ORDER BY timeStamp DESC")
                    query.bindLong(1, since)
                    QueryRunner.execute(dao.database, CancellationSignal(), BlockStatsCallable(dao, query, 4)) as List<*>? ?: emptyList<Any>()
                }
            } catch (e: Exception) {
                Logger.log()
                emptyList<Any>()
            }
            2 -> try {
                val startOfDay = DateTime().withTimeAtStartOfDay().millis
                val dao = DatabaseHolder.database().blockStatsDao()
                if (dao == null) {
                    0
                } else {
                    val query = RoomSqlQuery.acquire(1, "SELECT SUM(blockedCount) FROM block_stats_table WHERE timeStamp >= ?")
                    query.bindLong(1, startOfDay)
                    QueryRunner.execute(dao.database, CancellationSignal(), BlockStatsCallable(dao, query, 8)) as Int? ?: 0
                }
            } catch (e: Exception) {
                Logger.log()
                0
            }
            7 -> {
                ResetManager.reset()
                Unit
            }
            8 -> {
                // Unlike ids 0 to 2, these reads have no try/catch, so a failing query reaches the
                // caller.
                val dao = ScheduleSessionRepository.dao()
                if (dao == null) {
                    emptyList<Any>()
                } else {
                    // There are no placeholders, so acquire is given 0 bind arguments and nothing
                    // is bound.
                    val query = RoomSqlQuery.acquire(0, "SELECT * FROM schedule_session_table ORDER BY createdAt DESC")
                    QueryRunner.execute(dao.database as AppDatabase_Impl, CancellationSignal(), ScheduleSessionCallable(dao, query, 0)) as List<*>? ?: emptyList<Any>()
                }
            }
            9 -> {
                val dao = ScheduleSessionRepository.dao()
                if (dao == null) {
                    emptyList<Any>()
                } else {
                    val query = RoomSqlQuery.acquire(0, "SELECT * FROM schedule_session_table WHERE isEnabled = 1 ORDER BY createdAt DESC")
                    QueryRunner.execute(dao.database as AppDatabase_Impl, CancellationSignal(), ScheduleSessionCallable(dao, query, 1)) as List<*>? ?: emptyList<Any>()
                }
            }
            else -> throw IllegalArgumentException("TaskContinuation id ${`$id`} lives in TaskContinuation")
        }
    }
}
