/*
 * Callable that runs a prepared Room query against the DAO's database and maps each row to a
 * ScheduleSessionModel. queryType picks the result shape: 2 returns the first row or null, and
 * every other value returns a list of all rows. Every branch closes its cursor and releases the
 * query in finally. After call returns or throws, the query has been given back to Room's pool and
 * must not be run again, so each instance is meant for one call.
 */
package app.session;

import dbutil.DbUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.syretec.dorsanix.data.database.core.AppDatabase_Impl;
import org.syretec.dorsanix.data.database.scheduleSession.ScheduleSessionDaoImpl;
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel;

import androidx.room.util.CursorUtil;

public final class ScheduleSessionQuery implements Callable {
    public final int queryType;
    public final ScheduleSessionDaoImpl dao;
    public final RoomSQLiteQuery roomSql;

    /**
     * n is stored as queryType. Values other than 0, 1 and 2 fall to the default branch, which
     * maps rows the same way as case 0.
     */
    public ScheduleSessionQuery(ScheduleSessionDaoImpl databaseHandle, RoomSQLiteQuery roomSQLiteQuery, int n) {
        this.queryType = n;
        this.dao = databaseHandle;
        this.roomSql = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        ScheduleSessionModel session;
        // Cases 0, 1 and default share one row mapping, so a change to the model's columns has to
        // be made in all four branches.
        switch (this.queryType) {
            case 0: {
                RoomSQLiteQuery query = this.roomSql;
                // The cast needs dao.database to be an AppDatabase_Impl, otherwise
                // ClassCastException is thrown before the try starts.
                Cursor cursor = DbUtil.query((AppDatabase_Impl) this.dao.database, query);
                ArrayList list;
                try {
                    // Column indexes are looked up once by name, so the column order in the SQL
                    // does not matter. A missing column makes getColumnIndexOrThrow throw
                    // IllegalArgumentException inside the try, and the cursor is still closed.
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "daysOfWeek");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "isEnabled");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "apps");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "websites");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // getCount sizes the list up front. An empty result gives an empty list, never
                    // null.
                    list = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row once
                    // and stops after the last.
                    while (cursor.moveToNext()) {
                        boolean enabled;
                        // isEnabled is stored as an integer. Any nonzero value, such as 1 or 2,
                        // maps to true, and only 0 maps to false.
                        if (cursor.getInt(columnIndexOrThrow6) != 0) {
                            enabled = true;
                        } else {
                            enabled = false;
                        }
                        // Arguments follow the model constructor's order: five strings, the
                        // enabled flag, three more strings, then createdAt and updatedAt read as
                        // longs.
                        list.add(new ScheduleSessionModel(cursor.getString(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), enabled, cursor.getString(columnIndexOrThrow7), cursor.getString(columnIndexOrThrow8), cursor.getString(columnIndexOrThrow9), cursor.getLong(columnIndexOrThrow10), cursor.getLong(columnIndexOrThrow11)));
                    }
                }
                finally {
                    // The cursor is closed before the query is released, on success and on
                    // exception alike.
                    cursor.close();
                    query.release();
                }
                // The list is built only inside the try, so this return runs only when every row
                // was read without error.
                return list;
            }
            // Same mapping as case 0. The two branches differ only in the query the caller
            // supplied.
            case 1: {
                RoomSQLiteQuery query2 = this.roomSql;
                Cursor cursor2 = DbUtil.query((AppDatabase_Impl) this.dao.database, query2);
                ArrayList list2;
                try {
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor2, "name");
                    final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor2, "startTime");
                    final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor2, "endTime");
                    final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor2, "daysOfWeek");
                    final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor2, "isEnabled");
                    final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor2, "apps");
                    final int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor2, "websites");
                    final int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor2, "keywords");
                    final int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor2, "createdAt");
                    final int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor2, "updatedAt");
                    list2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        boolean enabled2;
                        if (cursor2.getInt(columnIndexOrThrow17) != 0) {
                            enabled2 = true;
                        } else {
                            enabled2 = false;
                        }
                        // Each model takes the same eleven columns in the same order as case 0.
                        list2.add(new ScheduleSessionModel(cursor2.getString(columnIndexOrThrow12), cursor2.getString(columnIndexOrThrow13), cursor2.getString(columnIndexOrThrow14), cursor2.getString(columnIndexOrThrow15), cursor2.getString(columnIndexOrThrow16), enabled2, cursor2.getString(columnIndexOrThrow18), cursor2.getString(columnIndexOrThrow19), cursor2.getString(columnIndexOrThrow20), cursor2.getLong(columnIndexOrThrow21), cursor2.getLong(columnIndexOrThrow22)));
                    }
                }
                finally {
                    cursor2.close();
                    query2.release();
                }
                return list2;
            }
            // Single-row read. It returns only the first row, ignoring any later rows, and yields
            // null when the result is empty.
            case 2: {
                RoomSQLiteQuery query3 = this.roomSql;
                Cursor cursor3 = DbUtil.query((AppDatabase_Impl) this.dao.database, query3);
                try {
                    final int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor3, "id");
                    final int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor3, "name");
                    final int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor3, "startTime");
                    final int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor3, "endTime");
                    final int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor3, "daysOfWeek");
                    final int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor3, "isEnabled");
                    final int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor3, "apps");
                    final int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor3, "websites");
                    final int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor3, "keywords");
                    final int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursor3, "createdAt");
                    final int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursor3, "updatedAt");
                    // moveToFirst returns false on an empty cursor, which leads to the null branch
                    // below.
                    if (cursor3.moveToFirst()) {
                        boolean enabled3;
                        if (cursor3.getInt(columnIndexOrThrow28) != 0) {
                            enabled3 = true;
                        }
                        else {
                            enabled3 = false;
                        }
                        session = new ScheduleSessionModel(cursor3.getString(columnIndexOrThrow23), cursor3.getString(columnIndexOrThrow24), cursor3.getString(columnIndexOrThrow25), cursor3.getString(columnIndexOrThrow26), cursor3.getString(columnIndexOrThrow27), enabled3, cursor3.getString(columnIndexOrThrow29), cursor3.getString(columnIndexOrThrow30), cursor3.getString(columnIndexOrThrow31), cursor3.getLong(columnIndexOrThrow32), cursor3.getLong(columnIndexOrThrow33));
                    }
                    else {
                        session = null;
                    }
                }
                finally {
                    cursor3.close();
                    query3.release();
                }
                // session is set on both paths above, and an exception in the try skips this
                // return after the finally runs.
                return session;
            }
            // Any other queryType lands here, such as 3 or -1, and returns a full list built the
            // same way as case 0.
            default: {
                RoomSQLiteQuery query4 = this.roomSql;
                Cursor cursor4 = DbUtil.query((AppDatabase_Impl) this.dao.database, query4);
                ArrayList list3;
                try {
                    final int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursor4, "id");
                    final int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursor4, "name");
                    final int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursor4, "startTime");
                    final int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(cursor4, "endTime");
                    final int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(cursor4, "daysOfWeek");
                    final int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(cursor4, "isEnabled");
                    final int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(cursor4, "apps");
                    final int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(cursor4, "websites");
                    final int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(cursor4, "keywords");
                    final int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(cursor4, "createdAt");
                    final int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(cursor4, "updatedAt");
                    list3 = new ArrayList(cursor4.getCount());
                    while (cursor4.moveToNext()) {
                        boolean enabled4;
                        if (cursor4.getInt(columnIndexOrThrow39) != 0) {
                            enabled4 = true;
                        }
                        else {
                            enabled4 = false;
                        }
                        list3.add(new ScheduleSessionModel(cursor4.getString(columnIndexOrThrow34), cursor4.getString(columnIndexOrThrow35), cursor4.getString(columnIndexOrThrow36), cursor4.getString(columnIndexOrThrow37), cursor4.getString(columnIndexOrThrow38), enabled4, cursor4.getString(columnIndexOrThrow40), cursor4.getString(columnIndexOrThrow41), cursor4.getString(columnIndexOrThrow42), cursor4.getLong(columnIndexOrThrow43), cursor4.getLong(columnIndexOrThrow44)));
                    }
                }
                finally {
                    cursor4.close();
                    query4.release();
                }
                return list3;
            }
        }
    }
}
