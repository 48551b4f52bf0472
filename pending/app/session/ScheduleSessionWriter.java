package app.session;

import dbadapter.InsertionAdapter;
import dbadapter.UpdateAdapter;

import app.lazy.Unit;

import roomdb.RoomDatabase;

import java.util.concurrent.Callable;

import sqlite.SupportSQLiteStatement;

import org.syretec.dorsanix.data.database.core.AppDatabase_Impl;
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel;

/**
 * operation 0 inserts the session; any other value updates it. Both run inside one transaction.
 */
public final class ScheduleSessionWriter implements Callable {
    public final int operation;
    public final DatabaseHandle dao;
    public final ScheduleSessionModel session;

    public ScheduleSessionWriter(DatabaseHandle databaseHandle, ScheduleSessionModel scheduleSessionEntity, int n) {
        this.operation = n;
        this.dao = databaseHandle;
        this.session = scheduleSessionEntity;
    }

    @Override
    public final Object call() {
        switch (this.operation) {
            case 0: {
                DatabaseHandle databaseHandle = this.dao;
                final RoomDatabase database = (AppDatabase_Impl) databaseHandle.database;
                // endTransaction in finally commits only if setTransactionSuccessful was reached;
                // an exception from the write rolls it back.
                database.beginTransaction();
                try {
                    ((InsertionAdapter) databaseHandle.insertionAdapter).insert(this.session);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    database.endTransaction();
                }
            }
            default: {
                DatabaseHandle databaseHandle2 = this.dao;
                final RoomDatabase database2 = (AppDatabase_Impl) databaseHandle2.database;
                database2.beginTransaction();
                try {
                    final UpdateAdapter updateAdapter = (UpdateAdapter) databaseHandle2.updateAdapter;
                    final ScheduleSessionModel scheduleSessionEntity = this.session;
                    // The statement is released in finally, so release runs even if bind or
                    // execute throws.
                    final SupportSQLiteStatement statement = updateAdapter.acquire();
                    try {
                        updateAdapter.bind(statement, scheduleSessionEntity);
                        statement.execute();
                    }
                    finally {
                        updateAdapter.release(statement);
                    }
                    // Marked successful only after execute returns.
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
