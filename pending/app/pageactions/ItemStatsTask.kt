/*
 * Counts blocked or visited items of one ItemType, either for today or for the last seven days, by
 * running a SUM query against block_stats_table. The constructor's variant chooses one of four
 * private queries through execute. Each query follows the same path: it gets the stats DAO, builds
 * SQL with two placeholders, runs it with a new CancellationSignal and turns a null sum into 0.
 * Any exception is reported through the logger and also yields 0, so a failed read looks the same
 * as an empty one.
 */
package app.pageactions
import i4.*

import android.os.CancellationSignal
import logging.LoggerHolder
import common.PackedFloatMath
import datetime.SystemClock
import data.blockstats.BlockStatsCallable
import data.blockstats.ItemType
import i4.t_2
import java.time.LocalDate
import java.time.ZoneOffset
import app.util2.c_2

internal class ItemStatsTask(
    private val variant: Int,
    private val itemType: ItemType,
) {
    /**
     * Variants 0, 1 and 2 each map to their own query, and every other value, negative ones
     * included, falls through to the weekly visit count.
     */
    suspend fun execute(): Int = when (variant) {
        0 -> blockedToday()
        1 -> visitsToday()
        2 -> blockedThisWeek()
        else -> visitsThisWeek()
    }

    private suspend fun blockedToday(): Int = try {
        val todayStart = SystemClock().startOfDay().time
        // A missing DAO returns 0 straight out of the function instead of going through the try
        // expression.
        val dao = PackedFloatMath.database().blockStatsDao() ?: return 0
        // The day is matched by equality on timeStampStartDay, so only rows stored with exactly
        // the same start-of-day value as SystemClock().startOfDay() are summed.
        val query = t_2.n(
            2,
            "SELECT SUM(blockedCount) FROM block_stats_table WHERE itemType = ? AND timeStampStartDay = ?"
        )
        query.k(1, itemType.value)
        query.y(2, todayStart)
        val signal = CancellationSignal()
        (c_2.y(dao.db, signal, BlockStatsCallable(dao, query, 2)) as Int?) ?: 0
    } catch (e: Exception) {
        LoggerHolder.logger.sendSignal()
        0
    }

    private suspend fun visitsToday(): Int = try {
        val todayStart = SystemClock().startOfDay().time
        val dao = PackedFloatMath.database().blockStatsDao() ?: return 0
        val query = t_2.n(
            2,
            "SELECT SUM(visitCount) FROM block_stats_table WHERE itemType = ? AND timeStampStartDay = ?"
        )
        query.k(1, itemType.value)
        query.y(2, todayStart)
        val signal = CancellationSignal()
        (c_2.y(dao.db, signal, BlockStatsCallable(dao, query, 1)) as Int?) ?: 0
    } catch (e: Exception) {
        LoggerHolder.logger.sendSignal()
        0
    }

    /**
     * LocalDate.now() reads the device zone, but midnight is taken in UTC and the query has no
     * upper bound. On a Friday, for example, every row stamped from 00:00 UTC on the previous
     * Saturday onward is counted.
     */
    private suspend fun blockedThisWeek(): Int = try {
        // Start of the day six days back, so the range spans seven days including today
        val sevenDaysAgo = LocalDate.now().minusDays(6)
            .atStartOfDay()
            .toInstant(ZoneOffset.UTC)
            .toEpochMilli()
        val dao = PackedFloatMath.database().blockStatsDao() ?: return 0
        val query = t_2.n(
            2,
            "SELECT SUM(blockedCount) FROM block_stats_table WHERE itemType = ? AND timeStamp >= ?"
        )
        query.k(1, itemType.value)
        query.y(2, sevenDaysAgo)
        val signal = CancellationSignal()
        (c_2.y(dao.db, signal, BlockStatsCallable(dao, query, 6)) as Int?) ?: 0
    } catch (e: Exception) {
        LoggerHolder.logger.sendSignal()
        0
    }

    private suspend fun visitsThisWeek(): Int = try {
        // Start of the day six days back, so the range spans seven days including today
        val sevenDaysAgo = LocalDate.now().minusDays(6)
            .atStartOfDay()
            .toInstant(ZoneOffset.UTC)
            .toEpochMilli()
        val dao = PackedFloatMath.database().blockStatsDao() ?: return 0
        val query = t_2.n(
            2,
            "SELECT SUM(visitCount) FROM block_stats_table WHERE itemType = ? AND timeStamp >= ?"
        )
        query.k(1, itemType.value)
        query.y(2, sevenDaysAgo)
        val signal = CancellationSignal()
        (c_2.y(dao.db, signal, BlockStatsCallable(dao, query, 5)) as Int?) ?: 0
    } catch (e: Exception) {
        LoggerHolder.logger.sendSignal()
        0
    }
}
