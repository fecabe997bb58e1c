/*
 * Runs the shared expired-rows delete for one cutoff time inside a database transaction, for
 * CrashStatsDaoImpl.deleteExpiredCrashStats.
 */
package app.exceptions;

import kotlin.Unit;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteExpiredCrashStatsCallable implements Callable<Unit> {
    public final CrashStatsDaoImpl daoImpl;
    public final long sessionStartTime;

    public DeleteExpiredCrashStatsCallable(CrashStatsDaoImpl daoImpl, long time) {
        this.daoImpl = daoImpl;
        this.sessionStartTime = time;
    }

    @Override
    public final Unit call() {
        final SharedSQLiteStatement sharedStmt = this.daoImpl.deleteExpiredQuery;
        // acquire lends out the shared compiled statement. The release in finally, after
        // endTransaction, hands it back even when the delete throws.
        final SupportSQLiteStatement _stmt = sharedStmt.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, this.sessionStartTime);
        this.daoImpl.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this call, endTransaction rolls back, so a failed delete leaves the table
            // unchanged.
            this.daoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.daoImpl.database.endTransaction();
            sharedStmt.release(_stmt);
        }
    }
}
