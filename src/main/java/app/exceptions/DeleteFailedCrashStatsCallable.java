/*
 * Runs the shared failed-rows delete for one counter limit inside a database transaction, for
 * CrashStatsDaoImpl.deleteFailedCrashStats.
 */
package app.exceptions;

import kotlin.Unit;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteFailedCrashStatsCallable implements Callable<Unit> {
    public final CrashStatsDaoImpl daoImpl;
    public final int syncFailedCounter;

    public DeleteFailedCrashStatsCallable(CrashStatsDaoImpl daoImpl, int counter) {
        this.daoImpl = daoImpl;
        this.syncFailedCounter = counter;
    }

    @Override
    public final Unit call() {
        final SharedSQLiteStatement sharedStmt = this.daoImpl.deleteFailedQuery;
        // The pooled statement is released in finally, after endTransaction, so it is handed back
        // even when the delete throws.
        final SupportSQLiteStatement _stmt = sharedStmt.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, this.syncFailedCounter);
        this.daoImpl.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this call, endTransaction rolls back, so a failed delete removes nothing.
            this.daoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.daoImpl.database.endTransaction();
            sharedStmt.release(_stmt);
        }
    }
}
