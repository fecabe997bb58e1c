/*
 * Callable that PageDaoImpl.getPage runs to execute its bound SELECT on page_details. It maps at
 * most the first row into a PageDetails and returns null when the cursor has no rows. The pooled
 * query is released here, so each instance can be called only once.
 */
package page.cache;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zoho.expense.database.ZExpenseRoomDatabase_Impl;
import com.zoho.expense.expenseV2.common.model.PageDetails;

import java.util.concurrent.Callable;

public final class QueryPageCallable implements Callable<Object> {
    public final PageDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public QueryPageCallable(PageDaoImpl pageDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = pageDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ZExpenseRoomDatabase_Impl database = this.dao.database;
        RoomSQLiteQuery query = this.statement;
        Cursor cursor = DBUtil.query(database, query, false);
        PageDetails pageDetails = null;
        try {
            // The column indexes are looked up by name before any row is read, so a missing column
            // throws even when the result is empty.
            int entityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entity");
            int pageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page");
            int perPageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "perPage");
            int hasMorePageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasMorePage");
            // Only the first row is used. Any further rows for the same entity are ignored.
            if (cursor.moveToFirst()) {
                pageDetails = new PageDetails();
                pageDetails.setEntity(cursor.getString(entityIndex));
                // The isNull checks keep SQL NULL as a Java null; without them getInt would return
                // 0 and getString would return null for every type.
                pageDetails.setPage(cursor.isNull(pageIndex) ? null : Integer.valueOf(cursor.getInt(pageIndex)));
                pageDetails.setPerPage(cursor.isNull(perPageIndex) ? null : cursor.getString(perPageIndex));
                pageDetails.setHasMorePage(cursor.isNull(hasMorePageIndex) ? null : cursor.getString(hasMorePageIndex));
            }
        } finally {
            // Closing the cursor and releasing the query in finally returns the pooled statement
            // even if mapping throws.
            cursor.close();
            query.release();
        }
        return pageDetails;
    }
}
