package app.db.user;

import app.data.dao.WorkScheduleDao;
import app.trip.listener.ArrivalDateClickListener;

import app.listeners.x1_2;

import app.location.l_2;

import dt.u_2;

import java.util.List;
import java.util.concurrent.Callable;

import k7.p_2;
import k7.y_2;

import r7.f_2;

/**
 * Write work run inside a transaction, chosen by kind. 0 inserts a user; 1 runs the schedule
 * update statement with one string; any other value deletes NonFatalStats rows by id.
 */
public final class ZennonixWriteTask implements Callable {
    public final Object argument;
    public final int kind;
    public final Object owner;

    public ZennonixWriteTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                UserInfoDao userInfoDao = (UserInfoDao) this.owner;
                p_2 database = userInfoDao.database;
                // The transaction commits only when p() is reached; if anything throws before
                // that, l() ends it without committing.
                database.c();
                try {
                    long insertAndReturnId = userInfoDao.insertionAdapter.insertAndReturnId((ZennonixUserInfo) this.argument);
                    database.p();
                    // The new rowid as a Long, or -1 if the insert stored no row.
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    database.l();
                }
            case 1:
                WorkScheduleDao workScheduleDao = (WorkScheduleDao) this.owner;
                y_2 sharedStatement = workScheduleDao.updateAdapter;
                p_2 database2 = workScheduleDao.database;
                // The shared statement is acquired before the transaction and released in the
                // outer finally, so it is returned even if the commit fails.
                f_2 acquire = sharedStatement.acquire();
                String str = (String) this.argument;
                if (str == null) {
                    acquire.i0(1);
                } else {
                    acquire.q(1, str);
                }
                try {
                    database2.c();
                    try {
                        acquire.s();
                        database2.p();
                        return u_2.a;
                    } finally {
                        database2.l();
                    }
                } finally {
                    sharedStatement.release(acquire);
                }
            default:
                StringBuilder queryBuilder = x1_2.b("DELETE FROM NonFatalStats WHERE rowId in (");
                List<Integer> rowIds = (List<Integer>) this.argument;
                // Adds one placeholder per id, so an id list of 3 gives "rowId in (?,?,?)". An
                // empty list gives "in ()".
                l_2.e(queryBuilder, rowIds.size());
                queryBuilder.append(")");
                String sb = queryBuilder.toString();
                ArrivalDateClickListener arrivalDateClickListener = (ArrivalDateClickListener) this.owner;
                f_2 compileStatement = arrivalDateClickListener.database.e(sb);
                int i = 1;
                // Placeholders are numbered from 1; a null id binds NULL, which matches no row.
                for (Integer num : rowIds) {
                    if (num == null) {
                        compileStatement.i0(i);
                    } else {
                        compileStatement.F(i, num.intValue());
                    }
                    i++;
                }
                p_2 database3 = arrivalDateClickListener.database;
                database3.c();
                try {
                    compileStatement.s();
                    database3.p();
                    return u_2.a;
                } finally {
                    database3.l();
                }
        }
    }
}
