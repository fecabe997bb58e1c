/*
 * Runs the MileageDaoImpl's shared getTripsToUpload statement with repoId and moduleConstant bound
 * to placeholders 1 and 2, inside a transaction, and returns Unit.INSTANCE when it commits. The
 * acquire happens before binding, and the release happens last in an outer finally.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteRemoteKeysCallable implements Callable<Unit> {
    public final MileageDaoImpl dao;
    public final String moduleConstant;
    public final String repoId;

    public DeleteRemoteKeysCallable(MileageDaoImpl mileageDaoImpl, String repoId, String moduleConstant) {
        this.dao = mileageDaoImpl;
        this.repoId = repoId;
        this.moduleConstant = moduleConstant;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SharedSQLiteStatement tmp = this.dao.getTripsToUpload;
        RoomDatabase database = this.dao.database;
        SupportSQLiteStatement stmt = tmp.acquire();
        // repoId has no null branch and goes straight to bindString. A null moduleConstant is
        // bound as SQL NULL instead.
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
                // The success flag is set only after executeUpdateDelete completes, so any
                // exception makes endTransaction discard the change.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The outer finally hands the statement back on every path, including a failed
            // transaction.
            tmp.release(stmt);
        }
    }
}
