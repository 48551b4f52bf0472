/*
 * Holds one process-wide AppDatabase reference in a static field that callers assign and read.
 */
package app.db.holder;

import org.syretec.dorsanix.data.database.core.AppDatabase;

public final class DatabaseHolder {
    public static final DatabaseHolder INSTANCE = new DatabaseHolder();
    public static AppDatabase database;
}
