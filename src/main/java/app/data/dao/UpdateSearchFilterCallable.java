/*
 * Binds one org id into the DAO's clearSearchFilterStatement and executes it once in a
 * transaction, returning Unit; RalnoNiaDao.saveWorkSchedule creates one per call.
 */
package app.data.dao;

import java.util.concurrent.Callable;

public final class UpdateSearchFilterCallable implements Callable {
    public final RalnoNiaDao dao;
    public final String orgId;

    public UpdateSearchFilterCallable(RalnoNiaDao ralnoNiaDao, String str) {
        this.dao = ralnoNiaDao;
        this.orgId = str;
    }

    @Override
    public final Object call() {
        androidx.room.SharedSQLiteStatement sharedStatement = this.dao.clearSearchFilterStatement;
        androidx.room.RoomDatabase database = this.dao.database;
        // The statement is the DAO's shared instance, and the outer finally gives it back even if
        // the update or the transaction fails.
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
        String str = this.orgId;
        // A null org id is bound as SQL NULL rather than rejected.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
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
