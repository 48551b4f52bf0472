// Joins androidx.room.migration.Migration (abstract migrate renamed to a, receiving n4.b_2)
package j4

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class a_2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    abstract fun a(database: n4.b_2)

    override fun migrate(db: SupportSQLiteDatabase) {
        a(n4.b_2(db))
    }
}
