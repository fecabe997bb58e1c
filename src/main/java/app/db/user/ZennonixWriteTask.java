/*
 * Runs one of three Room writes as a Callable chosen by kind. Kind 0 inserts a ZennonixUserInfo
 * and returns its new row id as a Long. Kind 1 runs a WorkScheduleDao's shared update statement
 * with one String bound. Any other kind deletes NonFatalStats rows by a list of row ids. Owner and
 * argument are cast per kind, each write commits only if it succeeds, and the kind 1 statement is
 * returned to its DAO on every path.
 */
package app.db.user;

import app.data.dao.WorkScheduleDao;
import app.exceptions.StatsDaoImpl;

import androidx.room.util.StringUtil;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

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
                RoomDatabase database = userInfoDao.database;
                // The transaction commits only when setTransactionSuccessful() is reached; if anything
                // throws before that, endTransaction() ends it without committing.
                database.beginTransaction();
                try {
                    // insertAndReturnId binds through ZennonixUserInfoInsertAdapter; for an entity
                    // with rowId 0 the returned id is the one the database assigned.
                    long insertAndReturnId = userInfoDao.insertionAdapter.insertAndReturnId((ZennonixUserInfo) this.argument);
                    database.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    database.endTransaction();
                }
            case 1:
                WorkScheduleDao workScheduleDao = (WorkScheduleDao) this.owner;
                SharedSQLiteStatement sharedStatement = workScheduleDao.updateAdapter;
                RoomDatabase database2 = workScheduleDao.database;
                // Acquired before the transaction begins; the outer finally returns it even if
                // beginTransaction() itself throws.
                SupportSQLiteStatement acquire = sharedStatement.acquire();
                String str = (String) this.argument;
                // A null argument binds SQL NULL at the single placeholder.
                if (str == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str);
                }
                try {
                    database2.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        database2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database2.endTransaction();
                    }
                } finally {
                    sharedStatement.release(acquire);
                }
            default:
                StringBuilder queryBuilder = new StringBuilder("DELETE FROM NonFatalStats WHERE rowId in (");
                List<Integer> rowIds = (List<Integer>) this.argument;
                // One placeholder per id: [1, 2] gives DELETE FROM NonFatalStats WHERE rowId in
                // (?,?).
                StringUtil.appendPlaceholders(queryBuilder, rowIds.size());
                queryBuilder.append(")");
                String sb = queryBuilder.toString();
                StatsDaoImpl arrivalDateClickListener = (StatsDaoImpl) this.owner;
                SupportSQLiteStatement compileStatement = arrivalDateClickListener.database.compileStatement(sb);
                int i = 1;
                // Binding follows list order from index 1; a null id binds NULL and deletes
                // nothing.
                for (Integer num : rowIds) {
                    if (num == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindLong(i, num.intValue());
                    }
                    i++;
                }
                RoomDatabase database3 = arrivalDateClickListener.database;
                database3.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    database3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database3.endTransaction();
                }
        }
    }
}
