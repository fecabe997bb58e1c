/*
 * Runs one of three Room database jobs as a Callable chosen by kind. Kind 0 deletes through a
 * UserInfoDao's shared delete statement. Kind 1 reads the first WorkScheduleEntity from a
 * WorkScheduleDao query. Any other kind deletes NonFatalStats rows by a list of row ids through a
 * StatsDaoImpl. Owner and argument are untyped and cast per kind, so a mismatch throws
 * ClassCastException in call(). Writes return Unit.INSTANCE for Kotlin callers, kind 1 returns the
 * entity or null, and kind 1's query is released only in finalize().
 */
package app.db.user;

import android.database.Cursor;

import app.data.dao.WorkScheduleDao;
import app.exceptions.StatsDaoImpl;

import androidx.room.util.StringUtil;

import com.zoho.mileage_tracker_library.database.model.WorkScheduleEntity;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ZennonixQueryTask implements Callable {
    /**
     * Per-kind input: a String bound to the delete for kind 0, a RoomSQLiteQuery already holding
     * its bindings for kind 1, otherwise a List of Integer row ids.
     */
    public final Object argument;
    public final int kind;
    /**
     * The DAO whose database and statements are used; its class must match kind.
     */
    public final Object owner;

    public ZennonixQueryTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                UserInfoDao userInfoDao = (UserInfoDao) this.owner;
                SharedSQLiteStatement sharedStatement = userInfoDao.deleteAdapter;
                // acquire() hands out the DAO's shared compiled statement, and the finally below
                // must give it back with release() on every path.
                SupportSQLiteStatement acquire = sharedStatement.acquire();
                String str = (String) this.argument;
                // A null argument binds SQL NULL at placeholder 1 instead of failing.
                if (str == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str);
                }
                RoomDatabase database = userInfoDao.database;
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction() commits only if setTransactionSuccessful() ran, so an
                    // exception from executeUpdateDelete() rolls the delete back; release follows
                    // so the statement is returned either way.
                    database.endTransaction();
                    sharedStatement.release(acquire);
                }
            case 1:
                Cursor query = DBUtil.query(((WorkScheduleDao) this.owner).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "orgId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "ruleId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "endTime");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "workDays");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "canTrackOutsideWorkHours");
                    WorkScheduleEntity workScheduleEntity = null;
                    // Only the first row is read: with no rows the result stays null, and with
                    // several the rest are ignored.
                    if (query.moveToFirst()) {
                        // NULL text columns map to null; canTrackOutsideWorkHours is stored as an
                        // integer and any nonzero value becomes true.
                        workScheduleEntity = new WorkScheduleEntity(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0);
                    }
                    return workScheduleEntity;
                } finally {
                    // The cursor is closed here, but the RoomSQLiteQuery is not released;
                    // finalize() does that.
                    query.close();
                }
            default:
                StringBuilder queryBuilder = new StringBuilder("DELETE FROM NonFatalStats WHERE rowId IN (");
                List rowIds = (List) this.argument;
                // One placeholder per list element: ids [3, 7, 12] give DELETE FROM NonFatalStats
                // WHERE rowId IN (?,?,?).
                StringUtil.appendPlaceholders(queryBuilder, rowIds.size());
                queryBuilder.append(")");
                String sb = queryBuilder.toString();
                StatsDaoImpl arrivalDateClickListener = (StatsDaoImpl) this.owner;
                SupportSQLiteStatement compileStatement = arrivalDateClickListener.database.compileStatement(sb);
                // Placeholders are numbered from 1 in list order; a null id binds NULL, which
                // matches no row in an IN list.
                int i = 1;
                Iterator it = rowIds.iterator();
                while (it.hasNext()) {
                    Integer num = (Integer) it.next();
                    if (num == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindLong(i, num.intValue());
                    }
                    i++;
                }
                RoomDatabase database2 = arrivalDateClickListener.database;
                database2.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database2.endTransaction();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            // Kind 1 leaves its query unreleased after call(), so release happens here; other
            // kinds go to Object's finalize().
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
