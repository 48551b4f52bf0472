// Joins androidx.room.RoomSQLiteQuery
package i4

import androidx.room.RoomSQLiteQuery

object t_2 {
    @JvmStatic
    fun n(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}

fun RoomSQLiteQuery.k(index: Int, value: String) {
    bindString(index, value)
}

fun RoomSQLiteQuery.y(index: Int, value: Long) {
    bindLong(index, value)
}
