/*
 * Callable that PageDaoImpl.savePage hands to CoroutinesRoom; it writes one PageDetails row
 * through the DAO's shared insert adapter inside a Room transaction.
 */
package page.cache;

import androidx.room.RoomDatabase;

import com.zoho.expense.expenseV2.common.model.PageDetails;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertPageCallable implements Callable<Object> {
    public final PageDaoImpl dao;
    public final PageDetails pageDetails;

    public InsertPageCallable(PageDaoImpl pageDaoImpl, PageDetails pageDetails) {
        this.dao = pageDaoImpl;
        this.pageDetails = pageDetails;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        PageDaoImpl pageDaoImpl = this.dao;
        RoomDatabase database = pageDaoImpl.database;
        database.beginTransaction();
        try {
            pageDaoImpl.insertAdapter.insert(this.pageDetails);
            // This line runs only if the insert did not throw. endTransaction in the finally block
            // then commits, or it rolls back when the success mark is missing.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
