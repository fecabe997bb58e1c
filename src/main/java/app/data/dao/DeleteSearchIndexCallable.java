/*
 * Runs the MileageDaoImpl's shared deleteLocationsQuery statement with entity bound to its only
 * placeholder, inside a transaction, and returns Unit.INSTANCE once it commits. The statement is
 * acquired first and released in an outer finally.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteSearchIndexCallable implements Callable<Unit> {
    public final MileageDaoImpl dao;
    public final String entity;

    public DeleteSearchIndexCallable(MileageDaoImpl mileageDaoImpl, String entity) {
        this.dao = mileageDaoImpl;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SharedSQLiteStatement tmp = this.dao.deleteLocationsQuery;
        RoomDatabase database = this.dao.database;
        SupportSQLiteStatement stmt = tmp.acquire();
        String entity = this.entity;
        // A null entity is bound through bindNull, so the statement receives SQL NULL rather than
        // a string.
        if (entity == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entity);
        }
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // Marked successful only after executeUpdateDelete returns, so a failure is rolled
                // back by endTransaction.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released on every path, so the shared statement stays reusable after an error.
            tmp.release(stmt);
        }
    }
}
