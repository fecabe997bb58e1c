package app.db.user;

import android.database.Cursor;

import app.data.dao.WorkScheduleDao;
import app.trip.listener.ArrivalDateClickListener;

import app.listeners.x1_2;

import app.location.l_2;

import com.zoho.mileage_tracker_library.database.model.WorkScheduleEntity;

import dt.u_2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import k7.p_2;
import k7.y_2;

import o7.a_2;
import o7.b_2;

import r7.f_2;

/**
 * Work chosen by kind. 0 deletes a user by userId; 1 loads the first matching schedule; any other
 * value deletes NonFatalStats rows by id.
 */
public final class ZennonixQueryTask implements Callable {
    public final Object argument;
    public final int kind;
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
                y_2 sharedStatement = userInfoDao.deleteAdapter;
                f_2 acquire = sharedStatement.acquire();
                String str = (String) this.argument;
                if (str == null) {
                    acquire.i0(1);
                } else {
                    acquire.q(1, str);
                }
                p_2 database = userInfoDao.database;
                database.c();
                try {
                    acquire.s();
                    database.p();
                    return u_2.a;
                } finally {
                    // The transaction is ended before the shared statement is released, so the
                    // statement is not reused while it still runs.
                    database.l();
                    sharedStatement.release(acquire);
                }
            case 1:
                // The query stays owned by this task and is released in finalize, so the task can
                // run it more than once.
                Cursor query = b_2.b(((WorkScheduleDao) this.owner).database, (k7.u_2) this.argument, false);
                try {
                    int columnIndexOrThrow = a_2.b(query, "_id");
                    int columnIndexOrThrow2 = a_2.b(query, "orgId");
                    int columnIndexOrThrow3 = a_2.b(query, "ruleId");
                    int columnIndexOrThrow4 = a_2.b(query, "startTime");
                    int columnIndexOrThrow5 = a_2.b(query, "endTime");
                    int columnIndexOrThrow6 = a_2.b(query, "workDays");
                    int columnIndexOrThrow7 = a_2.b(query, "canTrackOutsideWorkHours");
                    WorkScheduleEntity workScheduleEntity = null;
                    // Rows after the first are ignored; returns null when there are no rows.
                    if (query.moveToFirst()) {
                        workScheduleEntity = new WorkScheduleEntity(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0);
                    }
                    return workScheduleEntity;
                } finally {
                    query.close();
                }
            default:
                StringBuilder queryBuilder = x1_2.b("DELETE FROM NonFatalStats WHERE rowId IN (");
                List rowIds = (List) this.argument;
                // Adds one "?" per id; the ids are bound in list order, starting at index 1.
                l_2.e(queryBuilder, rowIds.size());
                queryBuilder.append(")");
                String sb = queryBuilder.toString();
                ArrivalDateClickListener arrivalDateClickListener = (ArrivalDateClickListener) this.owner;
                f_2 compileStatement = arrivalDateClickListener.database.e(sb);
                int i = 1;
                Iterator it = rowIds.iterator();
                while (it.hasNext()) {
                    Integer num = (Integer) it.next();
                    if (num == null) {
                        compileStatement.i0(i);
                    } else {
                        compileStatement.F(i, num.intValue());
                    }
                    i++;
                }
                p_2 database2 = arrivalDateClickListener.database;
                database2.c();
                try {
                    compileStatement.s();
                    database2.p();
                    return u_2.a;
                } finally {
                    database2.l();
                }
        }
    }

    /**
     * Releases the query held by kind 1 once the task is collected.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                ((k7.u_2) this.argument).l();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
