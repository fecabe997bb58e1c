/*
 * Binds the literal "expensed" and four caller strings into the RalnoNiaDao's shared updateAdapter
 * statement and runs it once in a transaction; RalnoNiaDao.updateTripDetails creates one per call.
 */
package app.data.dao;

import java.util.concurrent.Callable;

/**
 * Marks a log expensed through the DAO's five-value update (status, formatted status, expense id,
 * amount, then the log id).
 */
public final class MarkExpensedCallable implements Callable {
    public final RalnoNiaDao dao;
    public final String note;
    public final String fromTripId;
    public final String orgId;
    public final String toTripId;

    /**
     * Parameters are stored out of declaration order: str goes to orgId, str2 to fromTripId, str3
     * to toTripId and str4 to note, and call binds them in that field order at indexes 2 to 5.
     */
    public MarkExpensedCallable(RalnoNiaDao ralnoNiaDao, String str, String str2, String str3, String str4) {
        this.dao = ralnoNiaDao;
        this.orgId = str;
        this.fromTripId = str2;
        this.toTripId = str3;
        this.note = str4;
    }

    @Override
    public final Object call() {
        androidx.room.SharedSQLiteStatement sharedStatement = this.dao.updateAdapter;
        androidx.room.RoomDatabase database = this.dao.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedStatement.acquire();
        // All values are bound before the transaction starts; unlike the filter value in
        // MarkUnexpensedCallable, none of these fields has a null branch, so each goes straight to
        // bindString.
        statement.bindString(1, "expensed");
        statement.bindString(2, this.orgId);
        statement.bindString(3, this.fromTripId);
        statement.bindString(4, this.toTripId);
        statement.bindString(5, this.note);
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
