/*
 * Reads and writes autocomplete data in a Room database through the ZFinanceDB_Impl passed to the
 * constructor. Insert methods hand model lists, or one search-index row, to insert adapters.
 * Clear, update and delete methods run pooled compiled statements, and each write runs in its own
 * transaction that commits only when the work returns without throwing. The lookup methods bind
 * arguments into a pooled RoomSQLiteQuery, map at most the first row into a model object and close
 * the cursor themselves, while the search methods and rawQuery return an open Cursor that the
 * caller must close. The insert, clear, update, delete and lookup methods all first assert that
 * they are not running inside a suspending transaction, so they are meant for blocking callers.
 */
package app.autocomplete2;

import android.database.Cursor;

import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj;
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj;
import com.zoho.finance.autocomplete.model.SearchIndexingTable;
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;
import com.zoho.finance.database.ZFinanceDB_Impl;

import app.data.dao.DeleteAllQuery;
import app.data.dao.DeleteByModuleQuery;
import app.data.dao.DeleteLogsQuery;
import app.data.dao.OfflineLogStatementQuery;

import java.util.ArrayList;
import java.util.TreeMap;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AutoCompleteDaoImpl implements AutoCompleteDao {
    /**
     * Every transaction, statement and query below goes through this one database, so all methods
     * share its connection and transaction state.
     */
    public final ZFinanceDB_Impl __db;
    /**
     * Insert adapters, one per model type, built once in the constructor and reused by every
     * insert call.
     */
    public final DefaultAutoCompleteInsertAdapter __insertAdapterOfDefaultAutoCompleteObj;
    public final SearchIndexingInsertAdapter __insertAdapterOfSearchIndexingTable;
    public final MultiEntityInsertAdapter __insertAdapterOfUserAutoCompleteObj;
    public final CustomerAutoCompleteInsertAdapter __insertAdapterOfCustomerAutoCompleteObj;
    /**
     * Compiled-statement holders whose SQL is defined in their own classes. As used below,
     * ClearAll serves clearSearchIndex, ClearUsers serves clearUsers, ClearCustomers serves
     * clearCustomers, DeleteByEntity serves deleteByEntity, UpdateSearchResults serves
     * updateSearchIndex and ClearDefaultAutoComplete serves clearDefaultAutoComplete.
     */
    public final DeleteLogsQuery __preparedStmtOfClearAll;
    public final SearchIndexingUpdateQuery __preparedStmtOfUpdateSearchResults;
    public final DeleteByModuleQuery __preparedStmtOfClearCustomers;
    public final DeleteAllQuery __preparedStmtOfDeleteByEntity;
    public final UserAutoCompleteDeleteQuery __preparedStmtOfClearDefaultAutoComplete;
    public final OfflineLogStatementQuery __preparedStmtOfClearUsers;

    /**
     * Builds each adapter and statement holder against the same database; the integer arguments
     * are handed straight to those classes.
     */
    public AutoCompleteDaoImpl(final ZFinanceDB_Impl database) {
        this.__db = database;
        this.__insertAdapterOfDefaultAutoCompleteObj = new DefaultAutoCompleteInsertAdapter(database);
        this.__insertAdapterOfSearchIndexingTable = new SearchIndexingInsertAdapter(database);
        this.__insertAdapterOfUserAutoCompleteObj = new MultiEntityInsertAdapter(database, 0);
        this.__insertAdapterOfCustomerAutoCompleteObj = new CustomerAutoCompleteInsertAdapter(database);
        this.__preparedStmtOfClearDefaultAutoComplete = new UserAutoCompleteDeleteQuery(database);
        this.__preparedStmtOfClearAll = new DeleteLogsQuery(database, 1);
        this.__preparedStmtOfClearUsers = new OfflineLogStatementQuery(database, 1);
        this.__preparedStmtOfClearCustomers = new DeleteByModuleQuery(database, 1);
        this.__preparedStmtOfUpdateSearchResults = new SearchIndexingUpdateQuery(database);
        this.__preparedStmtOfDeleteByEntity = new DeleteAllQuery(database, 1);
    }

    @Override
    public void insertDefaultAutoComplete(final ArrayList<DefaultAutoCompleteObj> objects) {
        // Rejects a call made from inside a suspending transaction, because this method opens its
        // own blocking transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // setTransactionSuccessful is reached only if the insert returns normally. If any
            // object fails, endTransaction rolls everything back, so a list of three whose third
            // object fails leaves none of the three stored.
            this.__insertAdapterOfDefaultAutoCompleteObj.insert(objects);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertSearchIndex(final SearchIndexingTable searchIndexObj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A single row is inserted, but it still gets its own transaction, so a failed insert
            // leaves the table unchanged.
            this.__insertAdapterOfSearchIndexingTable.insert(searchIndexObj);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertUsers(final ArrayList<UserAutoCompleteObj> objects) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The list is inserted in one transaction, so callers get all of the users or none of
            // them.
            this.__insertAdapterOfUserAutoCompleteObj.insert(objects);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertCustomers(final ArrayList<CustomerAutoCompleteObj> objects) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Like insertUsers, the list is committed as a whole or rolled back as a whole.
            this.__insertAdapterOfCustomerAutoCompleteObj.insert(objects);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearDefaultAutoComplete() {
        final RoomDatabase database = this.__db;
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released in the outer
        // finally, so it goes back to its holder even when the delete or the commit throws.
        final SupportSQLiteStatement lCompiledStatement = this.__preparedStmtOfClearDefaultAutoComplete.acquire();
        try {
            database.beginTransaction();
            try {
                // The affected-row count is ignored, so clearing a table that is already empty
                // still commits and returns normally.
                lCompiledStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            this.__preparedStmtOfClearDefaultAutoComplete.release(lCompiledStatement);
        }
    }

    @Override
    public void clearSearchIndex() {
        final RoomDatabase database = this.__db;
        database.assertNotSuspendingTransaction();
        // Runs the statement held in __preparedStmtOfClearAll; the rows it removes depend on that
        // statement's SQL.
        final SupportSQLiteStatement lCompiledStatement = this.__preparedStmtOfClearAll.acquire();
        try {
            database.beginTransaction();
            try {
                lCompiledStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            this.__preparedStmtOfClearAll.release(lCompiledStatement);
        }
    }

    @Override
    public void clearUsers() {
        final RoomDatabase database = this.__db;
        database.assertNotSuspendingTransaction();
        // Same acquire, transaction, release order as clearDefaultAutoComplete, using the users
        // statement holder.
        final SupportSQLiteStatement lCompiledStatement = this.__preparedStmtOfClearUsers.acquire();
        try {
            database.beginTransaction();
            try {
                lCompiledStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            this.__preparedStmtOfClearUsers.release(lCompiledStatement);
        }
    }

    @Override
    public void clearCustomers() {
        final RoomDatabase database = this.__db;
        database.assertNotSuspendingTransaction();
        // Same acquire, transaction, release order as the other clear methods, using the customers
        // statement holder.
        final SupportSQLiteStatement lCompiledStatement = this.__preparedStmtOfClearCustomers.acquire();
        try {
            database.beginTransaction();
            try {
                lCompiledStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            this.__preparedStmtOfClearCustomers.release(lCompiledStatement);
        }
    }

    @Override
    public void updateSearchIndex(final String queryString, final String entity, final int hasMorePage, final Integer allowPagination, final Integer pageIndex) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement lCompiledStatement = this.__preparedStmtOfUpdateSearchResults.acquire();
        // Bind indexes 1 to 5 must match the placeholder order in the statement's SQL:
        // hasMorePage, allowPagination, pageIndex, queryString, then entity. hasMorePage is a
        // primitive int, so it can never be NULL.
        lCompiledStatement.bindLong(1, hasMorePage);
        // The nullable Integers bind SQL NULL instead of being unboxed, which would throw
        // NullPointerException. For example, a null pageIndex binds NULL at index 3.
        if (allowPagination == null) {
            lCompiledStatement.bindNull(2);
        } else {
            lCompiledStatement.bindLong(2, allowPagination);
        }
        if (pageIndex == null) {
            lCompiledStatement.bindNull(3);
        } else {
            lCompiledStatement.bindLong(3, pageIndex);
        }
        if (queryString == null) {
            lCompiledStatement.bindNull(4);
        } else {
            lCompiledStatement.bindString(4, queryString);
        }
        // Unlike the other arguments, entity has no null branch, so callers pass a non-null value.
        lCompiledStatement.bindString(5, entity);
        // Binding happens outside the transaction; only the execute and the commit run inside it.
        try {
            this.__db.beginTransaction();
            try {
                lCompiledStatement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateSearchResults.release(lCompiledStatement);
        }
    }

    @Override
    public void deleteByEntity(final String entityName) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement lCompiledStatement = this.__preparedStmtOfDeleteByEntity.acquire();
        // A null entityName binds SQL NULL rather than being passed to bindString.
        if (entityName == null) {
            lCompiledStatement.bindNull(1);
        } else {
            lCompiledStatement.bindString(1, entityName);
        }
        try {
            this.__db.beginTransaction();
            try {
                lCompiledStatement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteByEntity.release(lCompiledStatement);
        }
    }

    @Override
    public boolean hasSearchIndex(final String searchQuery, final String entityName) {
        // Starts true and is cleared only when a matching row holds 0 in hasMorePage.
        boolean z = true;
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // acquire takes a pooled query object sized for two arguments. The finally block releases
        // it after closing the cursor, so it can be reused.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT hasMorePage FROM search_indexing_table WHERE searchQuery =? and entity =?", 2);
        if (searchQuery == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, searchQuery);
        }
        // entityName has no null branch here, unlike searchQuery.
        acquire.bindString(2, entityName);
        this.__db.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            // Cases: no matching row returns false, a row with hasMorePage 0 returns false, and
            // hasMorePage 1 or any other nonzero value returns true. If several rows match, only
            // the first is read.
            if (query.moveToFirst()) {
                if (query.getInt(0) == 0) {
                    z = false;
                }
                return z;
            } else {
                return false;
            }
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public DefaultAutoCompleteObj getDefaultAutoComplete(final String ids, final String entityName) {
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // Rows are matched on both id and entity, and both arguments may be null, which binds SQL
        // NULL.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM default_autocomplete_object WHERE id  =? and entity =?", 2);
        if (ids == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, ids);
        }
        if (entityName == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, entityName);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            // Column positions are looked up by name once, before any row is read.
            // getColumnIndexOrThrow throws if a column is absent from the result, so a schema
            // mismatch fails here instead of reading the wrong column.
            final int getColumnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int getColumnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "text");
            final int getColumnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "entity");
            final int getColumnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "country");
            final int getColumnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "display_name");
            final int getColumnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "trip_name");
            final int getColumnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "destination");
            final int getColumnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "placeholder");
            final int getColumnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "startDate");
            final int getColumnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "endDate");
            final int getColumnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "purchase_request_number");
            final int getColumnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "amount");
            final int getColumnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "account_name");
            final int getColumnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "description");
            final int getColumnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "purchase_request_id");
            // Stays null when no row matches, so callers must handle a null return.
            DefaultAutoCompleteObj result = null;
            if (query.moveToFirst()) {
                result = new DefaultAutoCompleteObj();
                // id and text are assigned as fields and every other column goes through a setter.
                // Each column is checked with isNull, so SQL NULL maps to Java null.
                if (query.isNull(getColumnIndexOrThrow)) {
                    result.id = null;
                } else {
                    result.id = query.getString(getColumnIndexOrThrow);
                }
                if (query.isNull(getColumnIndexOrThrow2)) {
                    result.text = null;
                } else {
                    result.text = query.getString(getColumnIndexOrThrow2);
                }
                result.setEntity(query.isNull(getColumnIndexOrThrow3) ? null : query.getString(getColumnIndexOrThrow3));
                result.setCountry(query.isNull(getColumnIndexOrThrow4) ? null : query.getString(getColumnIndexOrThrow4));
                result.setDisplay_name(query.isNull(getColumnIndexOrThrow5) ? null : query.getString(getColumnIndexOrThrow5));
                result.setTrip_name(query.isNull(getColumnIndexOrThrow6) ? null : query.getString(getColumnIndexOrThrow6));
                result.setDestination(query.isNull(getColumnIndexOrThrow7) ? null : query.getString(getColumnIndexOrThrow7));
                result.setPlaceholder(query.isNull(getColumnIndexOrThrow8) ? null : query.getString(getColumnIndexOrThrow8));
                result.setStartDate(query.isNull(getColumnIndexOrThrow9) ? null : query.getString(getColumnIndexOrThrow9));
                result.setEndDate(query.isNull(getColumnIndexOrThrow10) ? null : query.getString(getColumnIndexOrThrow10));
                result.setPurchase_request_number(query.isNull(getColumnIndexOrThrow11) ? null : query.getString(getColumnIndexOrThrow11));
                result.setAmount(query.isNull(getColumnIndexOrThrow12) ? null : query.getString(getColumnIndexOrThrow12));
                result.setAccount_name(query.isNull(getColumnIndexOrThrow13) ? null : query.getString(getColumnIndexOrThrow13));
                result.setDescription(query.isNull(getColumnIndexOrThrow14) ? null : query.getString(getColumnIndexOrThrow14));
                result.setPurchase_request_id(query.isNull(getColumnIndexOrThrow15) ? null : query.getString(getColumnIndexOrThrow15));
            }
            return result;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public UserAutoCompleteObj getUserAutoComplete(final String ids) {
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // Looks up a row by id alone. The map and release steps follow getDefaultAutoComplete.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM user_autocomplete_object WHERE id  =?", 1);
        if (ids == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, ids);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            final int getColumnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int getColumnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "text");
            final int getColumnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "email");
            final int getColumnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "employee_number");
            final int getColumnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "zuid");
            final int getColumnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "customer_id");
            final int getColumnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "photo_url");
            final int getColumnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "amexIsEnrolled");
            // null when no user has this id; otherwise only the first row is mapped.
            UserAutoCompleteObj result = null;
            if (query.moveToFirst()) {
                result = new UserAutoCompleteObj();
                if (query.isNull(getColumnIndexOrThrow)) {
                    result.id = null;
                } else {
                    result.id = query.getString(getColumnIndexOrThrow);
                }
                if (query.isNull(getColumnIndexOrThrow2)) {
                    result.text = null;
                } else {
                    result.text = query.getString(getColumnIndexOrThrow2);
                }
                result.setEmail(query.isNull(getColumnIndexOrThrow3) ? null : query.getString(getColumnIndexOrThrow3));
                result.setEmployee_number(query.isNull(getColumnIndexOrThrow4) ? null : query.getString(getColumnIndexOrThrow4));
                result.setZuid(query.isNull(getColumnIndexOrThrow5) ? null : query.getString(getColumnIndexOrThrow5));
                result.setCustomer_id(query.isNull(getColumnIndexOrThrow6) ? null : query.getString(getColumnIndexOrThrow6));
                result.setPhoto_url(query.isNull(getColumnIndexOrThrow7) ? null : query.getString(getColumnIndexOrThrow7));
                // amexIsEnrolled is stored as an integer and read without an isNull check. Any
                // nonzero value becomes true, for example 1 gives true and 0 gives false.
                result.setAmexIsEnrolled(query.getInt(getColumnIndexOrThrow8) != 0);
            }
            return result;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public CustomerAutoCompleteObj getCustomerAutoComplete(final String ids) {
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // Same single-row lookup by id as getUserAutoComplete, against the customer table.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM customer_autocomplete_object WHERE id  =?", 1);
        if (ids == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, ids);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            final int getColumnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int getColumnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "text");
            final int getColumnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "customer_id");
            final int getColumnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "amount");
            // Only four columns are mapped. The result is null when no row has this id.
            CustomerAutoCompleteObj result = null;
            if (query.moveToFirst()) {
                result = new CustomerAutoCompleteObj();
                if (query.isNull(getColumnIndexOrThrow)) {
                    result.id = null;
                } else {
                    result.id = query.getString(getColumnIndexOrThrow);
                }
                if (query.isNull(getColumnIndexOrThrow2)) {
                    result.text = null;
                } else {
                    result.text = query.getString(getColumnIndexOrThrow2);
                }
                result.setCustomer_id(query.isNull(getColumnIndexOrThrow3) ? null : query.getString(getColumnIndexOrThrow3));
                result.setAmount(query.isNull(getColumnIndexOrThrow4) ? null : query.getString(getColumnIndexOrThrow4));
            }
            return result;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public Cursor rawQuery(final SupportSQLiteQuery query) {
        // Runs a query that the caller built and bound, with no cancellation signal. The cursor is
        // returned open, and the caller owns it and must close it.
        return this.__db.query(query, null);
    }

    @Override
    public Cursor searchDefaultAutoComplete(final String text, final String entityName) {
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // Reads the full search_indexing_table rows for one query string and entity, the same
        // match that hasSearchIndex uses.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM search_indexing_table WHERE searchQuery =? and entity =?", 2);
        if (text == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, text);
        }
        acquire.bindString(2, entityName);
        // The cursor is returned unread and open, so the caller iterates it and closes it.
        return this.__db.query(acquire, null);
    }

    @Override
    public Cursor searchUsers(final String text) {
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // The bound text is the whole LIKE pattern, so the caller supplies any wildcards. For
        // example, "ab%" matches text starting with "ab", while plain "ab" matches only text equal
        // to it, ignoring ASCII case under SQLite's default LIKE. limit 200 caps the rows
        // returned.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM user_autocomplete_object WHERE text like ? limit 200", 1);
        if (text == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, text);
        }
        // Returned open; the caller must close it.
        return this.__db.query(acquire, null);
    }

    @Override
    public Cursor searchCustomers(final String text) {
        final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // Same LIKE pattern rules and 200-row cap as searchUsers, applied to the customer table.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM customer_autocomplete_object WHERE text like ? limit 200", 1);
        if (text == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, text);
        }
        // The caller owns the returned cursor and must close it.
        return this.__db.query(acquire, null);
    }
}
