/*
 * Callable that writes one ScheduleSessionModel through the DAO's Room adapters inside a single
 * transaction. An operation of 0 inserts, and any other value passes the model to the update
 * adapter. Both paths return Unit.INSTANCE and end the transaction in finally.
 */
package app.session;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;


import org.syretec.dorsanix.data.database.core.AppDatabase_Impl;
import org.syretec.dorsanix.data.database.scheduleSession.ScheduleSessionDaoImpl;
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel;

public final class ScheduleSessionWriter implements Callable {
    public final int operation;
    public final ScheduleSessionDaoImpl dao;
    public final ScheduleSessionModel session;

    /**
     * n is stored as operation. Only 0 inserts, and every other value, such as 1 or 2, takes the
     * update path.
     */
    public ScheduleSessionWriter(ScheduleSessionDaoImpl databaseHandle, ScheduleSessionModel scheduleSessionEntity, int n) {
        this.operation = n;
        this.dao = databaseHandle;
        this.session = scheduleSessionEntity;
    }

    @Override
    public final Object call() {
        switch (this.operation) {
            case 0: {
                ScheduleSessionDaoImpl databaseHandle = this.dao;
                final RoomDatabase database = (AppDatabase_Impl) databaseHandle.database;
                // endTransaction in finally commits only if setTransactionSuccessful ran first, so
                // an exception from insert rolls the write back.
                database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) databaseHandle.insertionAdapter).insert(this.session);
                    database.setTransactionSuccessful();
                    // Returning from inside the try still runs the finally, so the transaction is
                    // ended after being marked successful.
                    return Unit.INSTANCE;
                }
                finally {
                    database.endTransaction();
                }
            }
            default: {
                ScheduleSessionDaoImpl databaseHandle2 = this.dao;
                final RoomDatabase database2 = (AppDatabase_Impl) databaseHandle2.database;
                database2.beginTransaction();
                try {
                    // The update adapter is read from the DAO on each call, so this path needs
                    // updateAdapter to hold an EntityDeletionOrUpdateAdapter.
                    final EntityDeletionOrUpdateAdapter updateAdapter = (EntityDeletionOrUpdateAdapter) databaseHandle2.updateAdapter;
                    final ScheduleSessionModel scheduleSessionEntity = this.session;
                    // handle() acquires the shared statement, binds the entity, executes it and
                    // releases the statement in finally, even if bind or execute throws (bind
                    // itself is protected in the adapter).
                    updateAdapter.handle(scheduleSessionEntity);
                    // This is reached only after handle returns. If handle throws, it is skipped
                    // and endTransaction rolls the update back.
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    database2.endTransaction();
                }
            }
        }
    }
}
