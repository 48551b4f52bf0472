// Stand-in for firebase datatransport SQLiteEventStore (not served here): only the members the call sites use.
package L5

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

abstract class h_2(
    /** Wall clock; h() is the current time in ms. */
    @JvmField val b: Clock,
    /** Store configuration; d is the event clean-up age in ms. */
    @JvmField val d: Config,
) : c_2, d_2 {
    fun interface Clock {
        fun h(): Long
    }

    class Config(@JvmField val d: Long)

    /** The writable database. */
    abstract fun a(): SQLiteDatabase

    /** Records count dropped events of logSource for reason. */
    abstract fun r(count: Int, reason: H5.c_2, logSource: String)

    /** Runs function(database) inside one transaction and returns its result. */
    fun n(function: Any?): Any? {
        val db = a()
        db.beginTransaction()
        try {
            @Suppress("UNCHECKED_CAST")
            val result = (function as (Any?) -> Any?).invoke(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        /** tryWithCursor: applies function to cursor and always closes the cursor. */
        @JvmStatic
        fun A(cursor: Cursor, function: Any?): Any? {
            try {
                @Suppress("UNCHECKED_CAST")
                return (function as (Any?) -> Any?).invoke(cursor)
            } finally {
                cursor.close()
            }
        }
    }
}
