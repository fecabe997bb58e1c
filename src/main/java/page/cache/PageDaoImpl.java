package page.cache;

import a4.m0_2;

import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

import com.zoho.expense.database.ZExpenseRoomDatabase_Impl;
import com.zoho.expense.expenseV2.common.model.PageDetails;

import common.AppDelegate;

import app.data.dao.MileageEntityInsertAdapter;
import app.data.dao.MultiTaskCallable;

import java.util.TreeMap;

/**
 * Room-backed implementation of PageDao; all work is handed to the database's coroutine helpers,
 * which run it off the calling thread.
 */
public final class PageDaoImpl implements PageDao {
    public final ZExpenseRoomDatabase_Impl database;
    public final DeletePageByEntityQuery deleteByEntityQuery;
    public final DeletePagesQuery deleteAllQuery;
    public final MileageEntityInsertAdapter insertAdapter;

    public PageDaoImpl(ZExpenseRoomDatabase_Impl database) {
        this.database = database;
        // Argument 1 picks the page-details insert variant of the shared adapter class.
        this.insertAdapter = new MileageEntityInsertAdapter(database, 1);
        this.deleteByEntityQuery = new DeletePageByEntityQuery(database);
        // Type 0 makes this statement delete from page_details, not custom_module_list.
        this.deleteAllQuery = new DeletePagesQuery(database, 0);
    }

    @Override
    public final Object savePage(PageDetails pageDetails, kt.i_2 continuation) {
        InsertPageCallable insertPageCallable = new InsertPageCallable(this, pageDetails);
        return m0_2.z(this.database, insertPageCallable, continuation);
    }

    @Override
    public final Object deletePage(String str, kt.i_2 continuation) {
        // Task type 1 selects the page deletion by entity in the shared callable.
        MultiTaskCallable multiTaskCallable = new MultiTaskCallable(1, this, str);
        return m0_2.z(this.database, multiTaskCallable, continuation);
    }

    @Override
    public final Object getPage(String str, kt.c_2 continuation) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // Pooled query with one bind slot; it is released by QueryPageCallable once read.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.a_2.a(1, "SELECT * FROM page_details WHERE entity = ?");
        acquire.bindString(1, str);
        // A fresh signal per call lets a cancelled coroutine abort this read.
        CancellationSignal cancellationSignal = new CancellationSignal();
        QueryPageCallable queryPageCallable = new QueryPageCallable(this, acquire);
        return m0_2.y(this.database, cancellationSignal, queryPageCallable, continuation);
    }

    @Override
    public final Object clearAll(AppDelegate.SyncedDataCleaner.ClearSyncedDataCoroutine continuation) {
        // Type 0 makes the callable clear page_details through this DAO.
        TransactionCallable transactionCallable = new TransactionCallable(0, this);
        return m0_2.z(this.database, transactionCallable, continuation);
    }
}
