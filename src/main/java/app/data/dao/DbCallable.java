/*
 * Runs one of two database jobs, chosen by kind, on whatever receiver and argument it was built
 * with. Kind 0 treats the receiver as a work schedule DAO and inserts the argument list through
 * its insert adapter in one transaction, returning Unit. Any other kind treats the receiver as a
 * DAO holding a database, runs the argument query there and returns the first column of the first
 * row as an Integer. A receiver or argument of the wrong type for its kind throws
 * ClassCastException when call runs.
 */
package app.data.dao;

import android.database.Cursor;

import com.zoho.zennonix.core.ZennonixDB;

import app.exceptions.CrashStatsDaoImpl;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import kotlin.Unit;

public final class DbCallable implements Callable {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DbCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                WorkScheduleDao workScheduleDao = (WorkScheduleDao) this.receiver;
                RoomDatabase database = workScheduleDao.database;
                database.beginTransaction();
                try {
                    workScheduleDao.insertAdapter.insert((List) this.argument);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction without a preceding setTransactionSuccessful rolls back, so
                    // an insert that throws partway leaves none of the list's rows.
                    database.endTransaction();
                }
            default:
                ZennonixDB zennonixDB_Impl = ((CrashStatsDaoImpl) this.receiver).database;
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(zennonixDB_Impl, roomSQLiteQuery, false);
                try {
                    // No row and a NULL first column both give null, not 0. For example, MAX over
                    // an empty table returns one row holding NULL.
                    if (!cursor.moveToFirst() || cursor.isNull(0)) {
                        return null;
                    }
                    return Integer.valueOf(cursor.getInt(0));
                } finally {
                    cursor.close();
                    // Releasing the query after the read means each instance of this kind should
                    // be called only once.
                    roomSQLiteQuery.release();
                }
        }
    }
}
