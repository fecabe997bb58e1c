/*
 * Implements the DAO on a Room database. Each write pairs with a Callable that holds this object
 * and reaches back into its shared statements, and CoroutinesRoom.execute runs that Callable so
 * the caller suspends until it finishes. Reads are not run here: getAll only builds a paging
 * source over a newest-first query, and the paging library runs it later.
 */
package advancepayment.db;

import androidx.room.CoroutinesRoom;

import com.zoho.expense.database.ZExpenseRoomDatabase_Impl;
import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.TreeMap;

import androidx.room.RoomSQLiteQuery;

public final class AdvancePaymentDaoImpl implements AdvancePaymentDao {
    public final ZExpenseRoomDatabase_Impl database;
    public final DeleteAllAdvancePaymentsQuery deleteAllQuery;
    public final DeleteAdvancePaymentByIdQuery deleteByIdQuery;
    public final AdvancePaymentInsertionAdapter insertionAdapter;

    /**
     * The insertion adapter and both delete statements are created once per DAO. The Callables
     * read them through these public fields, so each write reuses one compiled statement instead
     * of preparing its own.
     */
    public AdvancePaymentDaoImpl(ZExpenseRoomDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new AdvancePaymentInsertionAdapter(database);
        this.deleteAllQuery = new DeleteAllAdvancePaymentsQuery(database);
        this.deleteByIdQuery = new DeleteAdvancePaymentByIdQuery(database);
    }


    @Override // advancepayment.db.AdvancePaymentDao
    public Object deleteById(String advancePaymentId, Continuation entity) {
        // The true flag asks Room to run the Callable in a transaction context.
        return CoroutinesRoom.execute(this.database, true, new DeleteAdvancePaymentByIdCallable(this, advancePaymentId), entity);
    }


    @Override // advancepayment.db.AdvancePaymentDao
    public Object insertAll(ArrayList<AdvancePaymentListItem> arrayList, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertAdvancePaymentsCallable(this, arrayList), continuation);
    }


    @Override // advancepayment.db.AdvancePaymentDao
    public AdvancePaymentListQuery getAll() {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // The query has zero bind arguments, and the table name array lets the paging source
        // invalidate itself when advance_payment_list changes.
        return new AdvancePaymentListQuery(RoomSQLiteQuery.acquire("SELECT * FROM advance_payment_list ORDER BY createdTime DESC", 0), this.database, new String[]{"advance_payment_list"});
    }


    @Override // advancepayment.db.AdvancePaymentDao
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteAllAdvancePaymentsCallable(this), continuation);
    }
}
