/*
 * Binds an org id and a status into the DAO's updateStatement, an UpdateRalnoNiaStatusQuery, and
 * executes it once in a transaction, returning Unit; RalnoNiaDao.deleteRalnoNia creates one per
 * call.
 */
package app.data.dao;

import java.util.concurrent.Callable;

public final class UpdateStatusCallable implements Callable {
    public final RalnoNiaDao dao;
    public final String status;
    public final String orgId;

    /**
     * The constructor's str lands in orgId at parameter 1 and str2 in status at parameter 2;
     * deleteRalnoNia passes its own two arguments in swapped order.
     */
    public UpdateStatusCallable(RalnoNiaDao ralnoNiaDao, String str, String str2) {
        this.dao = ralnoNiaDao;
        this.orgId = str;
        this.status = str2;
    }

    @Override
    public final Object call() {
        androidx.room.SharedSQLiteStatement sharedStatement = this.dao.updateStatement;
        androidx.room.RoomDatabase database = this.dao.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindString(1, this.orgId);
        String str = this.status;
        // Only status has a null branch; orgId goes straight to bindString.
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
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
