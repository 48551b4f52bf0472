/*
 * Implements AppDatabase with the schema held as data in the companion. The open-helper delegate
 * creates tables from CREATE_STATEMENTS, drops and clears those named in TABLES, and validates
 * against COLUMNS, so these lists, VERSION and the hashes must change together. createOpenHelper
 * wires the delegate into the platform helper, and onOpen then starts the invalidation tracker
 * that createInvalidationTracker builds over the same TABLES. Each DAO getter builds its
 * implementation on the first call and returns that same object afterwards.
 */
package org.syretec.dorsanix.data.database.core

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import data.blockstats.BlockStatsDao_Impl
import org.syretec.dorsanix.data.database.addedWebsite.AddedWebsiteDao
import org.syretec.dorsanix.data.database.addedWebsite.AddedWebsiteDaoImpl
import org.syretec.dorsanix.data.database.addedWhitelistWebsite.WhitelistWebsiteDao
import org.syretec.dorsanix.data.database.addedWhitelistWebsite.WhitelistWebsiteDaoImpl
import org.syretec.dorsanix.data.database.blockStats.BlockStatsDao
import org.syretec.dorsanix.data.database.blockWebsiteCount.BlockWebsitesCountDao
import org.syretec.dorsanix.data.database.blockWebsiteCount.BlockWebsitesCountDaoImpl
import org.syretec.dorsanix.data.database.blockedApp.BlockedAppDao
import org.syretec.dorsanix.data.database.blockedApp.BlockedAppDaoImpl
import org.syretec.dorsanix.data.database.focusSessionApp.FocusSessionAppDao
import org.syretec.dorsanix.data.database.focusSessionApp.FocusSessionAppDaoImpl
import org.syretec.dorsanix.data.database.scheduleSession.ScheduleSessionDao
import org.syretec.dorsanix.data.database.scheduleSession.ScheduleSessionDaoImpl
import org.syretec.dorsanix.data.database.whitelistedApp.WhitelistedAppDao
import org.syretec.dorsanix.data.database.whitelistedApp.WhitelistedAppDaoImpl

/**
 * What Room's annotation processor would generate for [AppDatabase] (there is none in this build):
 * the open helper with the version-9 schema, the invalidation tracker over the eight tables, and
 * the DAOs, each created once on first use.
 */
class AppDatabase_Impl : AppDatabase() {
    @Volatile private var _addedWebsiteDao: AddedWebsiteDao? = null
    @Volatile private var _whitelistWebsiteDao: WhitelistWebsiteDao? = null
    @Volatile private var _blockWebsitesCountDao: BlockWebsitesCountDao? = null
    @Volatile private var _blockedAppDao: BlockedAppDao? = null
    @Volatile private var _whitelistedAppDao: WhitelistedAppDao? = null
    @Volatile private var _blockStatsDao: BlockStatsDao? = null
    @Volatile private var _focusSessionAppDao: FocusSessionAppDao? = null
    @Volatile private var _scheduleSessionDao: ScheduleSessionDao? = null

    /**
     * Pairs a RoomOpenHelper, which handles versioning, creation, migration and validation, with
     * the platform helper that the configured factory makes under the configured name.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openHelperCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Creates the eight tables in CREATE_STATEMENTS order, and IF NOT EXISTS leaves
                // any table already present untouched.
                CREATE_STATEMENTS.forEach(db::execSQL)
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                // Records IDENTITY_HASH in room_master_table, and RoomOpenHelper compares the
                // stored value with it on later opens.
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Runs when a destructive migration is allowed: it drops every table in TABLES,
                // then notifies the builder's callbacks.
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The base class needs the open database before the invalidation tracker sets up
                // its tracking on it, and the callbacks run last, once tracking is in place.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Clears Room's FTS sync triggers before any migration runs.
                androidx.room.util.dropFtsSyncTriggers(db)
            }

            // None of the tables is an FTS table, so no triggers are rebuilt after migrating.
            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            /** Lenient check: every table is there with at least the columns the DAOs read. */
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Checks column names only, not types, nullability or keys, and extra columns
                // pass. For example, a blocked_apps_table with packageName and timeStamp but no
                // appName yields missing [appName] and an invalid result, and Room refuses the
                // open with that message.
                for ((table, columns) in COLUMNS) {
                    val found = HashSet<String>()
                    db.query("PRAGMA table_info(`$table`)").use { c ->
                        val nameIndex = c.getColumnIndexOrThrow("name")
                        while (c.moveToNext()) found.add(c.getString(nameIndex))
                    }
                    // Keeps the order of COLUMNS, so the message lists the missing names as
                    // declared.
                    val missing = columns.filter { it !in found }
                    if (missing.isNotEmpty()) {
                        // Returns at the first table that fails, so the message names only that
                        // table.
                        return RoomOpenHelper.ValidationResult(
                            false, "$table: expected columns $columns, missing $missing (found $found)",
                        )
                    }
                }
                // Every table in COLUMNS had all of its listed columns.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, LEGACY_HASH)
        // The callback routes SQLite's create, upgrade and open events to the delegate above.
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(openHelperCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * Uses no shadow tables or views, and every table in TABLES is tracked, which is what lets
     * observed queries re-run after writes.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), *TABLES)

    override fun clearAllTables() {
        // Room's assertion throws when this is called on the main thread, unless the builder
        // allowed main-thread queries.
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // Deletes the rows but keeps the tables, all in one transaction, so either every table
            // empties or, on failure, none does.
            TABLES.forEach { db.execSQL("DELETE FROM `$it`") }
            super.setTransactionSuccessful()
        } finally {
            // If setTransactionSuccessful did not run, ending the transaction rolls the deletes
            // back.
            super.endTransaction()
            // Moves the write-ahead log into the main file so VACUUM can shrink it, and the cursor
            // is closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    /**
     * No type converters, auto-migration specs or auto-migrations are declared, so these methods
     * return empty collections.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = HashMap()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = ArrayList()

    /**
     * Uses double-checked locking: the quick read skips the lock once the field is set, and inside
     * the lock the field is read again. When two threads race on first use, the second finds the
     * first one's instance, and both get the same DAO.
     */
    override fun addedWebsitesDao(): AddedWebsiteDao =
        _addedWebsiteDao ?: synchronized(this) { _addedWebsiteDao ?: AddedWebsiteDaoImpl(this).also { _addedWebsiteDao = it } }

    override fun addedWhitelistWebsitesDao(): WhitelistWebsiteDao =
        _whitelistWebsiteDao ?: synchronized(this) {
            _whitelistWebsiteDao ?: WhitelistWebsiteDaoImpl(this).also { _whitelistWebsiteDao = it }
        }

    override fun blockWebsitesCountDao(): BlockWebsitesCountDao =
        _blockWebsitesCountDao ?: synchronized(this) {
            _blockWebsitesCountDao ?: BlockWebsitesCountDaoImpl(this).also { _blockWebsitesCountDao = it }
        }

    override fun blockedAppsDao(): BlockedAppDao =
        _blockedAppDao ?: synchronized(this) { _blockedAppDao ?: BlockedAppDaoImpl(this).also { _blockedAppDao = it } }

    override fun whitelistedAppsDao(): WhitelistedAppDao =
        _whitelistedAppDao ?: synchronized(this) {
            _whitelistedAppDao ?: WhitelistedAppDaoImpl(this).also { _whitelistedAppDao = it }
        }

    /**
     * Unlike the other getters, this one builds BlockStatsDao_Impl from data.blockstats.
     */
    override fun blockStatsDao(): BlockStatsDao =
        _blockStatsDao ?: synchronized(this) { _blockStatsDao ?: BlockStatsDao_Impl(this).also { _blockStatsDao = it } }

    override fun focusSessionAppDao(): FocusSessionAppDao =
        _focusSessionAppDao ?: synchronized(this) {
            _focusSessionAppDao ?: FocusSessionAppDaoImpl(this).also { _focusSessionAppDao = it }
        }

    override fun scheduleSessionDao(): ScheduleSessionDao =
        _scheduleSessionDao ?: synchronized(this) {
            _scheduleSessionDao ?: ScheduleSessionDaoImpl(this).also { _scheduleSessionDao = it }
        }

    companion object {
        /**
         * Compared with the file's stored version on open. An older file is upgraded to this
         * version through the builder's migrations, or recreated through dropAllTables if
         * destructive migration is allowed.
         */
        const val VERSION = 9
        /**
         * Written at creation and checked on each open, and a file holding a different hash fails
         * to open unless it matches LEGACY_HASH.
         */
        const val IDENTITY_HASH = "5e1d2c0a9b7f4e3d8c6a1f0b2e4d6c89"
        const val LEGACY_HASH = "5e1d2c0a9b7f4e3d8c6a1f0b2e4d6c89"

        /**
         * dropAllTables, clearAllTables and the invalidation tracker all use this list. A new
         * table must also be added to CREATE_STATEMENTS and COLUMNS, or it is never created or
         * checked.
         */
        @JvmField
        val TABLES = arrayOf(
            "added_websites_table", "block_websites_count_table", "added_whitelist_websites_table",
            "blocked_apps_table", "whitelisted_apps_table", "block_stats_table", "focus_session_apps_table",
            "schedule_session_table",
        )

        /** The version-9 schema: what migrations 1→9 leave behind, created in one go. */
        @JvmField
        val CREATE_STATEMENTS = listOf(
            "CREATE TABLE IF NOT EXISTS `added_websites_table` (`website` TEXT NOT NULL PRIMARY KEY, `timeStamp` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `block_websites_count_table` (`timeStamp` INTEGER NOT NULL PRIMARY KEY, " +
                "`timeStampStartDay` INTEGER NOT NULL, `website` TEXT NOT NULL, `category` TEXT NOT NULL, `isBlocked` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `added_whitelist_websites_table` (`website` TEXT NOT NULL PRIMARY KEY, `timeStamp` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `blocked_apps_table` (`packageName` TEXT NOT NULL PRIMARY KEY, `appName` TEXT NOT NULL, " +
                "`timeStamp` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `whitelisted_apps_table` (`packageName` TEXT NOT NULL PRIMARY KEY, `appName` TEXT NOT NULL, " +
                "`timeStamp` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `block_stats_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`timeStamp` INTEGER NOT NULL, `timeStampStartDay` INTEGER NOT NULL, `itemName` TEXT NOT NULL, " +
                "`displayName` TEXT NOT NULL, `itemType` TEXT NOT NULL, `category` TEXT NOT NULL, `isBlocked` INTEGER NOT NULL, " +
                "`blockedCount` INTEGER NOT NULL, `visitCount` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `focus_session_apps_table` (`timeStamp` INTEGER NOT NULL PRIMARY KEY, " +
                "`packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `sessionId` TEXT NOT NULL, " +
                "`type` TEXT NOT NULL DEFAULT 'APP', `websiteUrl` TEXT NOT NULL DEFAULT '')",
            "CREATE TABLE IF NOT EXISTS `schedule_session_table` (`id` TEXT NOT NULL PRIMARY KEY, `name` TEXT NOT NULL, " +
                "`startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `daysOfWeek` TEXT NOT NULL, " +
                "`isEnabled` INTEGER NOT NULL DEFAULT 1, `apps` TEXT NOT NULL DEFAULT '', " +
                "`createdAt` INTEGER NOT NULL DEFAULT 0, `updatedAt` INTEGER NOT NULL DEFAULT 0, " +
                "`websites` TEXT NOT NULL DEFAULT '', `keywords` TEXT NOT NULL DEFAULT '')",
        )

        /** The columns each table must have for the DAOs. */
        @JvmField
        val COLUMNS = mapOf(
            "added_websites_table" to listOf("website", "timeStamp"),
            "block_websites_count_table" to listOf("timeStamp", "timeStampStartDay", "website", "category", "isBlocked"),
            "added_whitelist_websites_table" to listOf("website", "timeStamp"),
            "blocked_apps_table" to listOf("packageName", "appName", "timeStamp"),
            "whitelisted_apps_table" to listOf("packageName", "appName", "timeStamp"),
            "block_stats_table" to listOf(
                "id", "timeStamp", "timeStampStartDay", "itemName", "displayName", "itemType", "category",
                "isBlocked", "blockedCount", "visitCount",
            ),
            "focus_session_apps_table" to listOf("timeStamp", "packageName", "appName", "sessionId", "type", "websiteUrl"),
            "schedule_session_table" to listOf(
                "id", "name", "startTime", "endTime", "daysOfWeek", "isEnabled", "apps", "websites", "keywords",
                "createdAt", "updatedAt",
            ),
        )
    }
}
