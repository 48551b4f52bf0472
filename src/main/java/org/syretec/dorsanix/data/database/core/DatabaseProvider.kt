package org.syretec.dorsanix.data.database.core

import androidx.room.Room
import app.context.AppContextHolder

/** Builds the app's Room database once, on first use, and hands out that one instance. */
object DatabaseProvider {
    const val DATABASE_NAME = "dorsanix_database"

    @Volatile
    private var instance: AppDatabase? = null

    @JvmStatic
    fun getDatabase(): AppDatabase =
        instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(AppContextHolder.appContext(), AppDatabase::class.java, DATABASE_NAME)
                .addMigrations(*AppDatabase.ALL_MIGRATIONS)
                .build()
                .also { instance = it }
        }

    @JvmStatic
    fun getInstance(): AppDatabase = getDatabase()

    @JvmStatic
    fun database(): AppDatabase = getDatabase()

    /** Closes and forgets the instance (tests). */
    @JvmStatic
    fun reset() {
        synchronized(this) {
            instance?.close()
            instance = null
        }
    }
}
