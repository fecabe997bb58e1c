package advancepayment.db;

import a4.m0_2;

import com.zoho.expense.database.ZExpenseRoomDatabase_Impl;
import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.TreeMap;

import k7.u_2;

/**
 * Owns one insertion adapter and one instance of each delete query per database, shared by every
 * call on this DAO.
 */
public final class AdvancePaymentDaoImpl implements AdvancePaymentDao {
    public final ZExpenseRoomDatabase_Impl database;
    public final DeleteAllAdvancePaymentsQuery deleteAllQuery;
    public final DeleteAdvancePaymentByIdQuery deleteByIdQuery;
    public final AdvancePaymentInsertionAdapter insertionAdapter;

    public AdvancePaymentDaoImpl(ZExpenseRoomDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new AdvancePaymentInsertionAdapter(database);
        this.deleteAllQuery = new DeleteAllAdvancePaymentsQuery(database);
        this.deleteByIdQuery = new DeleteAdvancePaymentByIdQuery(database);
    }


    @Override // advancepayment.db.AdvancePaymentDao
    public Object deleteById(String advancePaymentId, Continuation entity) {
        // Each write is wrapped in a callable and run through the database helper, which completes
        // the given continuation with the callable's result.
        return m0_2.z(this.database, new DeleteAdvancePaymentByIdCallable(this, advancePaymentId), entity);
    }


    @Override // advancepayment.db.AdvancePaymentDao
    public Object insertAll(ArrayList<AdvancePaymentListItem> arrayList, Continuation continuation) {
        return m0_2.z(this.database, new InsertAdvancePaymentsCallable(this, arrayList), continuation);
    }


    @Override // advancepayment.db.AdvancePaymentDao
    public AdvancePaymentListQuery getAll() {
        // Reading the shared query pool has no effect here.
        TreeMap<Integer, u_2> treeMap = u_2.z;
        // The query has zero bind arguments. Ordering is by createdTime as stored text, and rows
        // with a NULL createdTime sort last in descending order.
        return new AdvancePaymentListQuery(u_2.a_2.a(0, "SELECT * FROM advance_payment_list ORDER BY createdTime DESC"), this.database, new String[]{"advance_payment_list"});
    }


    @Override // advancepayment.db.AdvancePaymentDao
    public Object deleteAll(Continuation continuation) {
        return m0_2.z(this.database, new DeleteAllAdvancePaymentsCallable(this), continuation);
    }
}
