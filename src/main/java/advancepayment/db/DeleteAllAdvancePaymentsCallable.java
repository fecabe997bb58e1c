/*
 * Empties advance_payment_list for the DAO's deleteAll. It borrows the shared DELETE statement,
 * runs it in a transaction and returns Unit, then releases the statement even when the delete
 * fails.
 */
package advancepayment.db;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAllAdvancePaymentsCallable implements Callable {
    public final AdvancePaymentDaoImpl dao;

    public DeleteAllAdvancePaymentsCallable(AdvancePaymentDaoImpl advancePaymentDaoImpl) {
        this.dao = advancePaymentDaoImpl;
    }


    @Override // java.util.concurrent.Callable
    public Object call() {
        RoomDatabase database;
        AdvancePaymentDaoImpl advancePaymentDaoImpl = this.dao;
        SharedSQLiteStatement query = advancePaymentDaoImpl.deleteAllQuery;
        database = advancePaymentDaoImpl.database;
        SupportSQLiteStatement statement = query.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // endTransaction commits only if this line is reached. An exception from the
                // delete skips it, so endTransaction rolls back and the table keeps its rows.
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
