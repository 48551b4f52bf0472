package org.syretec.dorsanix.data.database.core

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The query plumbing the hand-written DAO implementations share, the same calls Room's generated
 * code makes: a pooled [RoomSQLiteQuery], a cursor through `DBUtil.query`, and release afterwards.
 */
internal object DaoQueries {

    /** Binds a String or Long (Int, Boolean as 0/1) to each `?` in order; null binds NULL. */
    fun acquire(sql: String, args: Array<out Any?>): RoomSQLiteQuery {
        val statement = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, arg ->
            val index = i + 1
            when (arg) {
                null -> statement.bindNull(index)
                is String -> statement.bindString(index, arg)
                is Boolean -> statement.bindLong(index, if (arg) 1L else 0L)
                is Number -> statement.bindLong(index, arg.toLong())
                else -> statement.bindString(index, arg.toString())
            }
        }
        return statement
    }

    /** Runs the query on the calling thread (Room forbids the main thread) and maps each row. */
    fun <T> list(db: RoomDatabase, sql: String, vararg args: Any?, row: (Cursor) -> T): List<T> {
        db.assertNotSuspendingTransaction()
        return readList(db, acquire(sql, args), row)
    }

    /** The first column of the first row as Int, or null when there is no row or it is NULL. */
    fun intOrNull(db: RoomDatabase, sql: String, vararg args: Any?): Int? {
        val statement = acquire(sql, args)
        val cursor = query(db, statement, false, null)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /** Runs an UPDATE/DELETE/INSERT with bound arguments; returns the changed row count. */
    fun exec(db: RoomDatabase, sql: String, vararg args: Any?): Int =
        db.compileStatement(sql).use { statement ->
            args.forEachIndexed { i, arg ->
                when (arg) {
                    null -> statement.bindNull(i + 1)
                    is String -> statement.bindString(i + 1, arg)
                    is Boolean -> statement.bindLong(i + 1, if (arg) 1L else 0L)
                    is Number -> statement.bindLong(i + 1, arg.toLong())
                    else -> statement.bindString(i + 1, arg.toString())
                }
            }
            statement.executeUpdateDelete()
        }

    /** Suspending read: runs on Room's query executor. */
    suspend fun <T> read(db: RoomDatabase, block: () -> T): T =
        CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable { block() })

    /** Suspending write: runs on Room's transaction executor, inside one transaction. */
    suspend fun <T> write(db: RoomDatabase, block: () -> T): T =
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                val result = block()
                db.setTransactionSuccessful()
                result
            } finally {
                db.endTransaction()
            }
        })

    /** Re-runs the query whenever one of [tables] changes, like a Room `Flow<List<T>>` query. */
    fun <T> observeList(
        db: RoomDatabase,
        tables: Array<String>,
        sql: String,
        vararg args: Any?,
        row: (Cursor) -> T,
    ): Flow<List<T>> {
        val statement = acquire(sql, args)
        return CoroutinesRoom.createFlow(db, false, tables, object : Callable<List<T>> {
            override fun call(): List<T> {
                val cursor = query(db, statement, false, null)
                try {
                    val result = ArrayList<T>(cursor.count)
                    while (cursor.moveToNext()) result.add(row(cursor))
                    return result
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }

    private fun <T> readList(db: RoomDatabase, statement: RoomSQLiteQuery, row: (Cursor) -> T): List<T> {
        val cursor = query(db, statement, false, null)
        try {
            val result = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) result.add(row(cursor))
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }
}

/** Column value by name; a missing column throws like Room's `getColumnIndexOrThrow`. */
internal fun Cursor.str(column: String): String = getString(getColumnIndexOrThrow(column)) ?: ""
internal fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))
internal fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))
internal fun Cursor.bool(column: String): Boolean = getInt(getColumnIndexOrThrow(column)) != 0
