/*
 * Runs one of three Room database jobs as a Callable chosen by kind. Kind 0 updates a
 * ZennonixUserInfo row through UserInfoDao's update adapter. Kind 1 reads every WorkScheduleEntity
 * a WorkScheduleDao query returns. Any other kind adds one to syncFailedCounter of NonFatalStats
 * rows listed by row id. Owner and argument are cast per kind, so they must match it. Writes run
 * inside a transaction and return Unit.INSTANCE, and kind 1's query is released in finalize(), not
 * in call().
 */
package app.db.user;

import android.database.Cursor;

import app.data.dao.WorkScheduleDao;
import app.exceptions.StatsDaoImpl;

import androidx.room.util.StringUtil;

import com.zoho.mileage_tracker_library.database.model.WorkScheduleEntity;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ZennonixReadWriteTask implements Callable {
    public final Object argument;
    public final int kind;
    public final Object owner;

    public ZennonixReadWriteTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        switch (this.kind) {
            case 0:
                UserInfoDao userInfoDao = (UserInfoDao) this.owner;
                RoomDatabase database = userInfoDao.database;
                database.beginTransaction();
                try {
                    // handle() binds the entity through ZennonixUserInfoUpdateAdapter and finds
                    // the row by rowId; a rowId with no matching row updates nothing and raises no
                    // error.
                    userInfoDao.updateAdapter.handle((ZennonixUserInfo) this.argument);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If setTransactionSuccessful() was not reached, endTransaction() rolls the
                    // update back.
                    database.endTransaction();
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
                    // The list is presized to the cursor's row count; a query with no rows returns
                    // an empty list, never null.
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Same mapping as the single-row read: NULL text becomes null and a
                        // nonzero canTrackOutsideWorkHours becomes true.
                        arrayList.add(new WorkScheduleEntity(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            default:
                // Each listed row gains exactly one: ids [5, 5, 8] give rowId in (?,?,?), and row
                // 5 is incremented once because an IN list matches a row once however often the id
                // repeats.
                StringBuilder queryBuilder = new StringBuilder("UPDATE NonFatalStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (");
                List rowIds = (List) this.argument;
                StringUtil.appendPlaceholders(queryBuilder, rowIds.size());
                queryBuilder.append(")");
                String sb = queryBuilder.toString();
                StatsDaoImpl arrivalDateClickListener = (StatsDaoImpl) this.owner;
                SupportSQLiteStatement compileStatement = arrivalDateClickListener.database.compileStatement(sb);
                // Placeholders start at 1 and follow list order; a null id binds NULL and
                // increments nothing.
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
            // Releases the RoomSQLiteQuery that kind 1 leaves open after closing its cursor.
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
