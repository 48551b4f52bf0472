/*
 * Declares the Room database as abstract DAO accessors, alias accessors that delegate to them, a
 * static way to reach the shared instance, and a chain of schema migrations. Callers get the
 * instance from getInstance, which hands off to DatabaseProvider, and then read a DAO under either
 * of its names. Each alias returns whatever its abstract accessor returns.
 */
package org.syretec.dorsanix.data.database.core

import androidx.room.RoomDatabase
import app.db.migrations.SchemaMigration
import org.syretec.dorsanix.data.database.addedWebsite.AddedWebsiteDao
import org.syretec.dorsanix.data.database.addedWhitelistWebsite.WhitelistWebsiteDao
import org.syretec.dorsanix.data.database.blockStats.BlockStatsDao
import org.syretec.dorsanix.data.database.blockWebsiteCount.BlockWebsitesCountDao
import org.syretec.dorsanix.data.database.blockedApp.BlockedAppDao
import org.syretec.dorsanix.data.database.focusSessionApp.FocusSessionAppDao
import org.syretec.dorsanix.data.database.scheduleSession.ScheduleSessionDao
import org.syretec.dorsanix.data.database.whitelistedApp.WhitelistedAppDao

/**
 * Every accessor is abstract, so DAO instances come from the Room-generated subclass
 * ([AppDatabase_Impl], written by hand here). Schema version 9.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun addedWebsitesDao(): AddedWebsiteDao
    abstract fun addedWhitelistWebsitesDao(): WhitelistWebsiteDao
    abstract fun blockWebsitesCountDao(): BlockWebsitesCountDao
    abstract fun blockedAppsDao(): BlockedAppDao
    abstract fun whitelistedAppsDao(): WhitelistedAppDao
    abstract fun blockStatsDao(): BlockStatsDao
    abstract fun focusSessionAppDao(): FocusSessionAppDao
    abstract fun scheduleSessionDao(): ScheduleSessionDao

    // The other names the callers read the same DAOs by.
    fun addedWebsiteDao(): AddedWebsiteDao = addedWebsitesDao()
    /**
     * Both this and addedWebsiteDao resolve to the same added-website DAO.
     */
    fun blockedWebsiteDao(): AddedWebsiteDao = addedWebsitesDao()
    fun addedWhitelistWebsiteDao(): WhitelistWebsiteDao = addedWhitelistWebsitesDao()
    fun whitelistWebsiteDao(): WhitelistWebsiteDao = addedWhitelistWebsitesDao()
    /**
     * This name returns the website-count DAO.
     */
    fun blockedItemDao(): BlockWebsitesCountDao = blockWebsitesCountDao()
    fun blockedAppDao(): BlockedAppDao = blockedAppsDao()
    fun whitelistedAppDao(): WhitelistedAppDao = whitelistedAppsDao()
    fun whitelistAppDao(): WhitelistedAppDao = whitelistedAppsDao()
    fun scheduleSessionHandle(): ScheduleSessionDao = scheduleSessionDao()

    companion object {

        /** The one database of the app (see [DatabaseProvider]). */
        @JvmStatic
        fun getInstance(): AppDatabase = DatabaseProvider.getDatabase()

        // Each step moves the schema forward by exactly one version, so versions 1 through 9 are
        // covered with no gap.
        @JvmField val MIGRATION_1_2 = SchemaMigration(1, 2, 0)
        @JvmField val MIGRATION_2_3 = SchemaMigration(2, 3, 1)
        @JvmField val MIGRATION_3_4 = SchemaMigration(3, 4, 2)
        @JvmField val MIGRATION_4_5 = SchemaMigration(4, 5, 3)
        @JvmField val MIGRATION_5_6 = SchemaMigration(5, 6, 4)
        @JvmField val MIGRATION_6_7 = SchemaMigration(6, 7, 5)
        @JvmField val MIGRATION_7_8 = SchemaMigration(7, 8, 6)
        @JvmField val MIGRATION_8_9 = SchemaMigration(8, 9, 7)

        // Lists the migrations in ascending order. A new schema version needs its step added here
        // as well as a field above, or it is left out of this array.
        @JvmField
        val ALL_MIGRATIONS = arrayOf(
            MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
            MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9,
        )
    }
}
