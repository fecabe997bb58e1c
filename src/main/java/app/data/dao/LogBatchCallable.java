/*
 * Puts two unrelated database jobs behind one Callable, chosen by kind: a batch insert of a list
 * through the mileage log DAO, or a read of one integer from the Zennonix database. owner and
 * argument are untyped and cast inside each branch, so a caller must pair kind 0 with a
 * RalnoNiaDao and an ArrayList, and any other kind with an EngagementStatsDaoImpl and a
 * RoomSQLiteQuery.
 */
package app.data.dao;

import android.database.Cursor;

import app.binding.EngagementStatsDaoImpl;
import com.zoho.zennonix.core.ZennonixDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LogBatchCallable implements Callable {
    // 0: insert mileage logs; any other value: read a single integer from the Zennonix database
    public final int kind;
    public final Object owner;
    public final Object argument;

    public LogBatchCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                RalnoNiaDao ralnoNiaDao = (RalnoNiaDao) this.owner;
                androidx.room.RoomDatabase database = ralnoNiaDao.database;
                // The insert runs inside a transaction, marked successful after it and always ended,
                // so a failed insert leaves no partial batch.
                database.beginTransaction();
                try {
                    ralnoNiaDao.insertAdapter.insert((ArrayList) this.argument);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                EngagementStatsDaoImpl engagementStatsDaoImpl = (EngagementStatsDaoImpl) this.owner;
                ZennonixDB zennonixDB_Impl = (ZennonixDB) engagementStatsDaoImpl.rootOrDatabase;
                androidx.room.RoomSQLiteQuery query = (androidx.room.RoomSQLiteQuery) this.argument;
                // The false argument tells DBUtil not to copy the cursor into memory, and null
                // means no cancellation signal.
                Cursor cursor = androidx.room.util.DBUtil.query(zennonixDB_Impl, query, false, null);
                try {
                    // Only the first column of the first row is read: an empty result or a SQL
                    // NULL gives null, while a stored 7 gives Integer 7.
                    Integer value = (cursor.moveToFirst() && !cursor.isNull(0)) ? Integer.valueOf(cursor.getInt(0)) : null;
                    return value;
                } finally {
                    cursor.close();
                    // Releasing hands the query back to Room's pool, so this instance is good for
                    // one call only.
                    query.release();
                }
        }
    }
}
