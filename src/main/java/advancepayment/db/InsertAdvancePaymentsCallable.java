/*
 * Writes a list of items for the DAO's insertAll by passing them to the DAO's insertion adapter
 * inside one transaction, then returns Unit.
 */
package advancepayment.db;

import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class InsertAdvancePaymentsCallable implements Callable {
    public final ArrayList<AdvancePaymentListItem> items;
    public final AdvancePaymentDaoImpl dao;

    public InsertAdvancePaymentsCallable(AdvancePaymentDaoImpl advancePaymentDaoImpl, ArrayList<AdvancePaymentListItem> arrayList) {
        this.dao = advancePaymentDaoImpl;
        this.items = arrayList;
    }


    @Override // java.util.concurrent.Callable
    public Object call() {
        RoomDatabase database;
        AdvancePaymentDaoImpl advancePaymentDaoImpl = this.dao;
        database = advancePaymentDaoImpl.database;
        database.beginTransaction();
        try {
            // The adapter inserts each item in turn. Because all of them run in one transaction, a
            // failure on any item rolls back the earlier ones too, and an empty list commits with
            // no change.
            advancePaymentDaoImpl.insertionAdapter.insert(this.items);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
