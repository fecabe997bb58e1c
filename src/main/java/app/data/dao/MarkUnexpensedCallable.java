/*
 * Binds the literal "unexpensed", an org id and a filter value into the DAO's
 * markUnexpensedStatement and executes it once in a transaction, returning Unit;
 * RalnoNiaDao.addRalnoNia creates one per call.
 */
package app.data.dao;

import java.util.concurrent.Callable;

public final class MarkUnexpensedCallable implements Callable {
    public final RalnoNiaDao dao;
    public final String filterValue;
    public final String orgId;

    /**
     * str is stored as orgId and bound at index 2; str2 is stored as filterValue and bound at
     * index 3.
     */
    public MarkUnexpensedCallable(RalnoNiaDao ralnoNiaDao, String str, String str2) {
        this.dao = ralnoNiaDao;
        this.orgId = str;
        this.filterValue = str2;
    }

    @Override
    public final Object call() {
        androidx.room.SharedSQLiteStatement sharedStatement = this.dao.markUnexpensedStatement;
        androidx.room.RoomDatabase database = this.dao.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindString(1, "unexpensed");
        statement.bindString(2, this.orgId);
        String str = this.filterValue;
        // Only the third value may be null; it is then bound as SQL NULL, while orgId has no such
        // branch and goes straight to bindString.
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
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
