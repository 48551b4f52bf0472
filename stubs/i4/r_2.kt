// Joins androidx.room.RoomDatabase
package i4

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

typealias r_2 = RoomDatabase

fun RoomDatabase.l(): Boolean = isOpenInternal

fun RoomDatabase.g(): SupportSQLiteOpenHelper = openHelper
