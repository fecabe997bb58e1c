/*
 * Runs the MileageDaoImpl's shared insertLocations statement with repoId at placeholder 1 and
 * moduleConstant at placeholder 2, in a single transaction, and returns Unit.INSTANCE once it
 * commits. The statement is acquired before binding and released after the transaction ends, on
 * both success and failure.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteRemoteKeysByRepoCallable implements Callable<Unit> {
    public final MileageDaoImpl dao;
    public final String moduleConstant;
    public final String repoId;

    public DeleteRemoteKeysByRepoCallable(MileageDaoImpl mileageDaoImpl, String repoId, String moduleConstant) {
        this.dao = mileageDaoImpl;
        this.repoId = repoId;
        this.moduleConstant = moduleConstant;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SharedSQLiteStatement tmp = this.dao.insertLocations;
        RoomDatabase database = this.dao.database;
        SupportSQLiteStatement stmt = tmp.acquire();
        // repoId is passed to bindString with no null branch; only moduleConstant can be bound as
        // SQL NULL here.
        stmt.bindString(1, this.repoId);
        String moduleConstant = this.moduleConstant;
        if (moduleConstant == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, moduleConstant);
        }
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // Reached only if executeUpdateDelete returned, so a failed statement leaves the
                // transaction unmarked and endTransaction rolls it back.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Returns the statement to its shared holder even when the transaction throws, so
            // later callers can acquire it again.
            tmp.release(stmt);
        }
    }
}
