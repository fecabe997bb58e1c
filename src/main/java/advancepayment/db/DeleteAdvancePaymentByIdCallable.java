/*
 * Runs a single-row delete for the DAO inside a Room transaction. It borrows the DAO's shared
 * DELETE-by-id statement, binds the id, executes it and returns Unit to the suspending caller.
 */
package advancepayment.db;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAdvancePaymentByIdCallable implements Callable {
    public final String advancePaymentId;
    public final AdvancePaymentDaoImpl dao;

    public DeleteAdvancePaymentByIdCallable(AdvancePaymentDaoImpl advancePaymentDaoImpl, String str) {
        this.dao = advancePaymentDaoImpl;
        this.advancePaymentId = str;
    }


    @Override // java.util.concurrent.Callable
    public Object call() {
        RoomDatabase database;
        AdvancePaymentDaoImpl advancePaymentDaoImpl = this.dao;
        SharedSQLiteStatement query = advancePaymentDaoImpl.deleteByIdQuery;
        database = advancePaymentDaoImpl.database;
        // The statement is released in the outer finally, after the transaction has ended, so it
        // goes back for reuse even if beginTransaction or the delete throws.
        SupportSQLiteStatement statement = query.acquire();
        statement.bindString(1, this.advancePaymentId);
        try {
            database.beginTransaction();
            try {
                // The affected row count is discarded, so an id with no matching row deletes
                // nothing and the transaction still commits.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            query.release(statement);
        }
    }
}
