/*
 * Runs the MileageDaoImpl's shared discardLocationsQuery statement once, with moduleConstant bound
 * to its only placeholder, inside a transaction. It returns Unit.INSTANCE after the commit, and it
 * releases the statement whether or not the run succeeds.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteByModuleCallable implements Callable<Unit> {
    public final MileageDaoImpl dao;
    public final String moduleConstant;

    public DeleteByModuleCallable(MileageDaoImpl mileageDaoImpl, String moduleConstant) {
        this.dao = mileageDaoImpl;
        this.moduleConstant = moduleConstant;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SharedSQLiteStatement tmp = this.dao.discardLocationsQuery;
        RoomDatabase database = this.dao.database;
        SupportSQLiteStatement stmt = tmp.acquire();
        String moduleConstant = this.moduleConstant;
        // A null moduleConstant goes through bindNull, so SQL NULL is bound rather than a string.
        if (moduleConstant == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, moduleConstant);
        }
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // Success is marked only after executeUpdateDelete returns, so a throw there lets
                // endTransaction roll the change back.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The release sits in the outer finally, so the shared statement is handed back even
            // when the transaction fails.
            tmp.release(stmt);
        }
    }
}
