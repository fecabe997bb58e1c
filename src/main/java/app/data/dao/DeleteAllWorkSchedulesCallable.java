/*
 * Runs the work schedule DAO's shared delete statement once inside a database transaction and
 * returns Unit, so WorkScheduleDao.getSchedules can hand it to Room's coroutine executor.
 */
package app.data.dao;

import java.util.concurrent.Callable;

public final class DeleteAllWorkSchedulesCallable implements Callable {
    public final WorkScheduleDao dao;

    public DeleteAllWorkSchedulesCallable(WorkScheduleDao workScheduleDao) {
        this.dao = workScheduleDao;
    }

    @Override
    public final Object call() {
        androidx.room.SharedSQLiteStatement sharedStatement = this.dao.deleteAdapter;
        androidx.room.RoomDatabase database = this.dao.database;
        // acquire hands out the DAO's shared compiled statement, and the outer finally always
        // releases it, even when the update or the transaction throws, so later callers can
        // acquire it again.
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
