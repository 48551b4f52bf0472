// Joins androidx.sqlite.db.SupportSQLiteDatabase (a wrapper, because Java callers call its renamed members)
package n4

import androidx.sqlite.db.SupportSQLiteDatabase

class b_2(val database: SupportSQLiteDatabase) {
    fun r(sql: String) {
        database.execSQL(sql)
    }
}

fun SupportSQLiteDatabase.z(): Boolean = inTransaction()
