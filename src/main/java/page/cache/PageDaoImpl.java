/*
 * Room DAO for the page_details cache. Each method wraps its work in a Callable and passes it to
 * CoroutinesRoom.execute, which runs it on Room's executor and resumes the continuation with the
 * result. The writes pass inTransaction true, while getPage reads with false and adds a
 * CancellationSignal. The Callables read this object's public fields back (database,
 * insertAdapter, deleteAllQuery), so these shared statement objects are created once in the
 * constructor and reused on every call.
 */
package page.cache;

import androidx.room.CoroutinesRoom;

import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

import com.zoho.expense.database.ZExpenseRoomDatabase_Impl;
import com.zoho.expense.expenseV2.common.model.PageDetails;

import common.AppDelegate;

import app.data.dao.MileageEntityInsertAdapter;
import app.data.dao.MultiTaskCallable;

import java.util.TreeMap;

import kotlin.coroutines.Continuation;

public final class PageDaoImpl implements PageDao {
    public final ZExpenseRoomDatabase_Impl database;
    public final DeletePageByEntityQuery deleteByEntityQuery;
    public final DeletePagesQuery deleteAllQuery;
    public final MileageEntityInsertAdapter insertAdapter;

    public PageDaoImpl(ZExpenseRoomDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new MileageEntityInsertAdapter(database, 1);
        this.deleteByEntityQuery = new DeletePageByEntityQuery(database);
        // Type 0 makes this statement target page_details and not custom_module_list.
        this.deleteAllQuery = new DeletePagesQuery(database, 0);
    }

    @Override
    public final Object savePage(PageDetails pageDetails, Continuation continuation) {
        InsertPageCallable insertPageCallable = new InsertPageCallable(this, pageDetails);
        return CoroutinesRoom.execute(this.database, true, insertPageCallable, continuation);
    }

    @Override
    public final Object deletePage(String str, Continuation continuation) {
        // Type 1, this DAO and the entity key go to MultiTaskCallable, which runs as a write.
        MultiTaskCallable multiTaskCallable = new MultiTaskCallable(1, this, str);
        return CoroutinesRoom.execute(this.database, true, multiTaskCallable, continuation);
    }

    @Override
    public final Object getPage(String str, Continuation continuation) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // Takes a pooled query with one bind slot. QueryPageCallable gives it back to the pool in
        // its finally block, so it must not be reused after execution.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM page_details WHERE entity = ?", 1);
        // Bind indexes start at 1 and fill the single ? in the WHERE clause.
        acquire.bindString(1, str);
        CancellationSignal cancellationSignal = new CancellationSignal();
        QueryPageCallable queryPageCallable = new QueryPageCallable(this, acquire);
        // The signal lets Room cancel the running query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, queryPageCallable, continuation);
    }

    @Override
    public final Object clearAll(Continuation continuation) {
        // Task type 0 selects the branch of TransactionCallable that casts this DAO and empties
        // page_details.
        TransactionCallable transactionCallable = new TransactionCallable(0, this);
        return CoroutinesRoom.execute(this.database, true, transactionCallable, continuation);
    }
}
