/*
 * Runs one of six operations chosen by variant, and all of them take the single category string as
 * input. That string plays a different role in each operation: a category for the two blocked
 * counts, a session id for the listener notification, the argument to a DatabaseQueryLambda run, a
 * day token for the active-schedule search and a row id for the lookup. When
 * ScheduleSessionCreator has no database, the database-backed variants return null, except the day
 * search, which returns an empty list.
 */
package app.pageactions
import i4.*

import android.os.CancellationSignal
import android.util.Log
import logging.LoggerHolder
import common.DatabaseQueryLambda
import common.PackedFloatMath
import datetime.SystemClock
import app.session.ScheduleSessionCreator
import app.session.ScheduleSessionQuery
import data.blockstats.BlockStatsCallable
import i4.t_2
import j8.d_2
import j8.e_2
import app.util2.c_2
import org.syretec.dorsanix.data.database.core.AppDatabase_Impl
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel
import w7.h_2
import w7.i_2

internal class StatsSessionTask(
    private val variant: Int,
    private val category: String,
) {
    /**
     * Values other than 0 to 4 select the id lookup, so the result type depends on variant and
     * callers must cast it.
     */
    suspend fun execute(): Any? = when (variant) {
        0 -> blockedCountToday()
        1 -> blockedCountThisWeek()
        2 -> notifySessionChanged()
        3 -> runScheduleSessionTransaction()
        4 -> activeSchedulesForDay()
        else -> scheduleSessionById()
    }

    // Variants 0 and 1 are app.pageactions.CategoryBlockedCount in src.
    private suspend fun blockedCountToday(): Int = CategoryBlockedCount.blockedCountToday(category)

    private suspend fun blockedCountThisWeek(): Int = CategoryBlockedCount.blockedCountThisWeek(category)

    private suspend fun notifySessionChanged() =
        (j8.c_2.a_3.b().values as Iterable<i_2>).forEach { listener ->
            val sessionDetails = e_2(category)
            val message = "App Quality Sessions session changed: $sessionDetails"
            // The first log line is written only when that tag allows debug level, while the
            // SessionLifecycleClient line below is always logged.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }

            val store: h_2 =
                listener.b
            // Locking the store turns the compare and the update of c into one step, so concurrent
            // notifications carrying the same id call h_2.a at most once per change.
            synchronized(store) {
                // Persist only when the session id actually changed
                if (store.c != category) {
                    h_2.a(store.a, store.b, category)
                    store.c = category
                }
            }
            Log.d(
                "SessionLifecycleClient",
                "Notified ${d_2.CRASHLYTICS} of new session ${category}"
            )
        }

    private suspend fun runScheduleSessionTransaction() =
        ScheduleSessionCreator.getDatabase()?.let { dao ->
            c_2.z(dao.db as AppDatabase_Impl, DatabaseQueryLambda(17, dao, category))
            Unit
        }

    private suspend fun activeSchedulesForDay() =
        ScheduleSessionCreator.getDatabase()?.let { dao ->
            val query = t_2.n(
                1,
                "SELECT * FROM schedule_session_table WHERE isEnabled = 1 AND daysOfWeek LIKE '%' || ? || '%'"
            )
            // The placeholder is wrapped in % wildcards, so a value such as Mon matches any
            // daysOfWeek text that contains it, like Mon,Wed. A % or _ inside category also acts
            // as a wildcard.
            query.k(1, category)
            val signal = CancellationSignal()
            c_2.y(dao.db as AppDatabase_Impl, signal, ScheduleSessionQuery(dao, query, 3)) as List<ScheduleSessionModel>?
        }
            ?: emptyList()

    private suspend fun scheduleSessionById() =
        ScheduleSessionCreator.getDatabase()?.let { dao ->
            val query = t_2.n(1, "SELECT * FROM schedule_session_table WHERE id = ?")
            query.k(1, category)
            val signal = CancellationSignal()
            c_2.y(dao.db as AppDatabase_Impl, signal, ScheduleSessionQuery(dao, query, 2)) as ScheduleSessionModel?
        }
}
