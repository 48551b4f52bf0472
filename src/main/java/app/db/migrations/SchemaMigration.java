/*
 * Defines Room schema migrations in one class whose instances each run a different schema change,
 * picked by the version field rather than by the start and end versions given to Room. Room calls
 * migrate with the open database when upgrading from startVersion to endVersion. Each branch runs
 * fixed SQL that creates, recreates or alters tables, then returns.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SchemaMigration extends Migration {
    /**
     * Selects the branch in migrate; it is independent of startVersion and endVersion, so a caller
     * must pair each selector with the matching range.
     */
    public final int version;

    public SchemaMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    // Runs the schema change selected by version.
    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Values 0 through 6 pick a branch. Any other value, negative ones included, falls to
        // default and alters schedule_session_table.
        switch (this.version) {
            case 0:
                // CREATE TABLE IF NOT EXISTS makes this and the other create-only branches
                // harmless if the table already exists.
                database.execSQL("CREATE TABLE IF NOT EXISTS `block_websites_count_table` (\n    `timeStamp` INTEGER NOT NULL PRIMARY KEY,\n    `timeStampStartDay` INTEGER NOT NULL,\n    `website` TEXT NOT NULL,\n    `category` TEXT NOT NULL,\n    `isBlocked` INTEGER NOT NULL\n)");
                return;
            case 1:
                database.execSQL("CREATE TABLE IF NOT EXISTS `added_whitelist_websites_table` (\n    `website` TEXT NOT NULL PRIMARY KEY,\n    `timeStamp` INTEGER NOT NULL\n)");
                return;
            case 2:
                database.execSQL("CREATE TABLE IF NOT EXISTS `blocked_apps_table` (\n    `packageName` TEXT NOT NULL PRIMARY KEY,\n    `appName` TEXT NOT NULL,\n    `timeStamp` INTEGER NOT NULL\n)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `whitelisted_apps_table` (\n    `packageName` TEXT NOT NULL PRIMARY KEY,\n    `appName` TEXT NOT NULL,\n    `timeStamp` INTEGER NOT NULL\n)");
                return;
            case 3:
                database.execSQL("CREATE TABLE IF NOT EXISTS `block_stats_table` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT,\n    `timeStamp` INTEGER NOT NULL,\n    `timeStampStartDay` INTEGER NOT NULL,\n    `itemName` TEXT NOT NULL,\n    `displayName` TEXT NOT NULL,\n    `itemType` TEXT NOT NULL,\n    `category` TEXT NOT NULL,\n    `isBlocked` INTEGER NOT NULL,\n    `blockedCount` INTEGER NOT NULL,\n    `visitCount` INTEGER NOT NULL\n)");
                return;
            case 4:
                // Dropping first discards every existing row, so that the id column can be
                // recreated as NOT NULL.
                database.execSQL("DROP TABLE IF EXISTS `block_stats_table`");
                database.execSQL("CREATE TABLE IF NOT EXISTS `block_stats_table` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `timeStamp` INTEGER NOT NULL,\n    `timeStampStartDay` INTEGER NOT NULL,\n    `itemName` TEXT NOT NULL,\n    `displayName` TEXT NOT NULL,\n    `itemType` TEXT NOT NULL,\n    `category` TEXT NOT NULL,\n    `isBlocked` INTEGER NOT NULL,\n    `blockedCount` INTEGER NOT NULL,\n    `visitCount` INTEGER NOT NULL\n)");
                return;
            case 5:
                database.execSQL("CREATE TABLE IF NOT EXISTS `focus_session_apps_table` (\n    `timeStamp` INTEGER NOT NULL PRIMARY KEY,\n    `packageName` TEXT NOT NULL,\n    `appName` TEXT NOT NULL,\n    `sessionId` TEXT NOT NULL,\n    `type` TEXT NOT NULL DEFAULT 'APP',\n    `websiteUrl` TEXT NOT NULL DEFAULT ''\n)");
                return;
            case 6:
                database.execSQL("CREATE TABLE IF NOT EXISTS `schedule_session_table` (\n    `id` TEXT NOT NULL PRIMARY KEY,\n    `name` TEXT NOT NULL,\n    `startTime` TEXT NOT NULL,\n    `endTime` TEXT NOT NULL,\n    `daysOfWeek` TEXT NOT NULL,\n    `isEnabled` INTEGER NOT NULL DEFAULT 1,\n    `apps` TEXT NOT NULL DEFAULT '',\n    `createdAt` INTEGER NOT NULL DEFAULT 0,\n    `updatedAt` INTEGER NOT NULL DEFAULT 0\n)");
                return;
            default:
                // Needs schedule_session_table, which is created by version 6. SQLite rejects ADD
                // COLUMN for a column that already exists, so running this branch twice fails. The
                // DEFAULT '' lets existing rows satisfy NOT NULL.
                database.execSQL("ALTER TABLE `schedule_session_table` ADD COLUMN `websites` TEXT NOT NULL DEFAULT ''");
                database.execSQL("ALTER TABLE `schedule_session_table` ADD COLUMN `keywords` TEXT NOT NULL DEFAULT ''");
                return;
        }
    }
}
