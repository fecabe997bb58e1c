package app.db.user;

import android.database.Cursor;

import app.data.dao.WorkScheduleDao;
import app.trip.listener.ArrivalDateClickListener;

import app.listeners.x1_2;

import app.location.l_2;

import com.zoho.mileage_tracker_library.database.model.WorkScheduleEntity;

import dt.u_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import k7.p_2;

import o7.a_2;
import o7.b_2;

import r7.f_2;

/**
 * Read or write work chosen by kind. 0 updates a user in a transaction; 1 maps every schedule row
 * to a list; any other value adds one to syncFailedCounter for the listed NonFatalStats rows.
 */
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
                p_2 database = userInfoDao.database;
                database.c();
                try {
                    // Updates the row chosen by the entity's rowId; the return value is not used.
                    userInfoDao.updateAdapter.a((ZennonixUserInfo) this.argument);
                    database.p();
                    return u_2.a;
                } finally {
                    database.l();
                }
            case 1:
                // Reads without a transaction. The query is released in finalize, not here, so the
                // same query can be run again.
                Cursor query = b_2.b(((WorkScheduleDao) this.owner).database, (k7.u_2) this.argument, false);
                try {
                    int columnIndexOrThrow = a_2.b(query, "_id");
                    int columnIndexOrThrow2 = a_2.b(query, "orgId");
                    int columnIndexOrThrow3 = a_2.b(query, "ruleId");
                    int columnIndexOrThrow4 = a_2.b(query, "startTime");
                    int columnIndexOrThrow5 = a_2.b(query, "endTime");
                    int columnIndexOrThrow6 = a_2.b(query, "workDays");
                    int columnIndexOrThrow7 = a_2.b(query, "canTrackOutsideWorkHours");
                    // Starts the list at the cursor's row count; an empty result gives an empty
                    // list, not null.
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new WorkScheduleEntity(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            default:
                StringBuilder queryBuilder = x1_2.b("UPDATE NonFatalStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (");
                List rowIds = (List) this.argument;
                // One placeholder per row id; with ids [4, 9], both counters go up by one in a
                // single statement.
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
     * Only kind 1 holds a query to release; the others only call the default finalize.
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
