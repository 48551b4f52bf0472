package org.syretec.dorsanix.data.database.core

import androidx.room.RoomDatabase
import blockedapp.BlockedAppDao
import data.blockstats.BlockStatsDao
import db.AddedWebsiteDao
import focussession.BlockedAppDaoImpl
import app.db.migrations.SchemaMigration
import app.session.DatabaseHandle
import usage.UsageDao
import whitelistedapp.WhitelistedAppDao
import whitelistwebsite.WhitelistWebsiteDao

/**
 * Every accessor is abstract, so DAO instances come from the Room-generated subclass.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun blockedAppDao(): AddedWebsiteDao
    abstract fun whitelistedAppDao(): WhitelistWebsiteDao
    abstract fun focusSessionAppDao(): BlockStatsDao
    abstract fun usageDao(): UsageDao
    abstract fun scheduleDao(): BlockedAppDao
    abstract fun sessionDao(): BlockedAppDaoImpl
    abstract fun settingsDao(): DatabaseHandle
    abstract fun statisticsDao(): WhitelistedAppDao

    companion object {

        private var instance: AppDatabase? = null
        private val lock = Any()

        /**
         * Migrations chain one version at a time from 1 to 9; the third argument is always the
         * start version minus one, e.g. 3→4 passes 2.
         */
        val MIGRATION_1_2 = SchemaMigration(1, 2, 0)
        val MIGRATION_2_3 = SchemaMigration(2, 3, 1)
        val MIGRATION_3_4 = SchemaMigration(3, 4, 2)
        val MIGRATION_4_5 = SchemaMigration(4, 5, 3)
        val MIGRATION_5_6 = SchemaMigration(5, 6, 4)
        val MIGRATION_6_7 = SchemaMigration(6, 7, 5)
        val MIGRATION_7_8 = SchemaMigration(7, 8, 6)
        val MIGRATION_8_9 = SchemaMigration(8, 9, 7)
    }
}
