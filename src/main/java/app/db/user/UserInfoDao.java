/*
 * Each read acquires its own RoomSQLiteQuery, binds its parameter and hands the query and this DAO
 * to a callable that runs it and then releases it. The callables reach the database through the
 * public database field. Writes pass a task holding this DAO and the argument to
 * CoroutinesRoom.execute with the transaction flag set. Reads run with that flag unset and a fresh
 * CancellationSignal.
 */
package app.db.user;

import android.os.CancellationSignal;

import com.zoho.zennonix.core.ZennonixDB;

import kotlin.coroutines.Continuation;

import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;

/**
 * Room-backed access to the ZennonixUserInfo table; reads go through a cancellable coroutine query
 * and writes through a coroutine write task.
 */
public final class UserInfoDao implements ZennonixDeviceDao
{
    /**
     * The query callables read this field and run their queries on it.
     */
    public final ZennonixDB database;
    public final ZennonixUserInfoInsertAdapter insertionAdapter;
    public final ZennonixUserInfoUpdateAdapter updateAdapter;
    public final ZennonixUserInfoClearCurrentQuery deleteAdapter;
    
    /**
     * All three helpers are built once here from the same database that is passed in.
     */
    public UserInfoDao(ZennonixDB database) {
        this.database = database;
        this.insertionAdapter = new ZennonixUserInfoInsertAdapter(database);
        this.updateAdapter = new ZennonixUserInfoUpdateAdapter(database);
        this.deleteAdapter = new ZennonixUserInfoClearCurrentQuery(database);
    }
    
    @Override
    public final Object getUserByZennonixUserId(final String zennonixUserId, final Continuation continuation) {
        // The second argument is the count of bound parameters and must match the number of
        // placeholders in the SQL.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ZennonixUserInfo WHERE zennonixUserId = ?", 1);
        if (zennonixUserId == null) {
            // A null zennonixUserId binds SQL NULL, and since NULL = NULL is never true in SQL,
            // such a query matches no row and the callable returns null.
            query.bindNull(1);
        }
        else {
            query.bindString(1, zennonixUserId);
        }
        
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ZennonixUserIdQueryCallable(this, query), continuation);
    }
    
    @Override
    public final Object getCurrentUser(final Continuation continuation) {
        // No parameters are bound, and LIMIT 1 means at most one row comes back even if several
        // have isCurrent = 1.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ZennonixUserInfo WHERE isCurrent = 1 LIMIT 1", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ZennonixRowLoader(this, query, 0), continuation);
    }
    
    @Override
    public final Object getRecordByRowId(final int rowId, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ZennonixUserInfo WHERE rowId = ?", 1);
        // The int rowId is widened to long for bindLong.
        query.bindLong(1, rowId);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RowIdQueryCallable(this, query), continuation);
    }
    
    @Override
    public final Object getUserByUserId(final String userId, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ZennonixUserInfo WHERE userId = ?", 1);
        // Unlike getUserByZennonixUserId, userId is bound without a null check.
        query.bindString(1, userId);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new UserIdQueryCallable(this, query), continuation);
    }
    
    @Override
    public final Object saveUserInfo(final ZennonixUserInfo userInfo, final Continuation continuation) {
        // The true flag runs the write inside a Room transaction, and the continuation resumes
        // with the task's result.
        return CoroutinesRoom.execute(this.database, true, new ZennonixWriteTask(0, this, userInfo), continuation);
    }
    
    @Override
    public final Object updateUserInfo(final ZennonixUserInfo userInfo, final Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ZennonixReadWriteTask(0, this, userInfo), continuation);
    }

    @Override
    public final Object executeForUserId(final String userId, final Continuation continuation) {
        // executeForUserId also runs inside a transaction, with a task holding this DAO and
        // userId.
        return CoroutinesRoom.execute(this.database, true, new ZennonixQueryTask(0, this, userId), continuation);
    }
}
