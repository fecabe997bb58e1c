package app.db.user;

import android.os.CancellationSignal;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import kotlin.coroutines.Continuation;

import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;

/**
 * Room-backed access to the ZennonixUserInfo table; reads go through a cancellable coroutine query
 * and writes through a coroutine write task.
 */
public final class UserInfoDao implements ZennonixDeviceDao
{
    public final ZennonixDB_Impl database;
    public final ZennonixUserInfoInsertAdapter insertionAdapter;
    public final ZennonixUserInfoUpdateAdapter updateAdapter;
    public final ZennonixUserInfoClearCurrentQuery deleteAdapter;
    
    public UserInfoDao(ZennonixDB_Impl database) {
        this.database = database;
        this.insertionAdapter = new ZennonixUserInfoInsertAdapter(database);
        this.updateAdapter = new ZennonixUserInfoUpdateAdapter(database);
        this.deleteAdapter = new ZennonixUserInfoClearCurrentQuery(database);
    }
    
    @Override
    public final Object getUserByZennonixUserId(final String zennonixUserId, final Continuation continuation) {
        // The first argument is the count of bound parameters and must match the number of
        // placeholders in the SQL.
        final RoomSQLiteQuery query = RoomSQLiteQuery.Factory.a(1, "SELECT * FROM ZennonixUserInfo WHERE zennonixUserId = ?");
        // A null id is bound as SQL NULL, and "= NULL" never matches, so this lookup then yields
        // null.
        if (zennonixUserId == null) {
            query.i0(1);
        }
        else {
            query.q(1, zennonixUserId);
        }
        
        return CoroutinesRoom.y(this.database, new CancellationSignal(), new ZennonixUserIdQueryCallable(this, query), continuation);
    }
    
    @Override
    public final Object getCurrentUser(final UserInfoManager.FetchCurrentUserAction continuation) {
        // No placeholders, so zero bound parameters; LIMIT 1 picks one row when several are marked
        // current.
        final RoomSQLiteQuery query = RoomSQLiteQuery.Factory.a(0, "SELECT * FROM ZennonixUserInfo WHERE isCurrent = 1 LIMIT 1");
        return CoroutinesRoom.y(this.database, new CancellationSignal(), new ZennonixRowLoader(this, query, 0), continuation);
    }
    
    @Override
    public final Object getRecordByRowId(final int rowId, final UserByRowIdContinuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.Factory.a(1, "SELECT * FROM ZennonixUserInfo WHERE rowId = ?");
        // Binding index 1 fills the single placeholder; bound indices start at 1.
        query.F(1, rowId);
        return CoroutinesRoom.y(this.database, new CancellationSignal(), new RowIdQueryCallable(this, query), continuation);
    }
    
    @Override
    public final Object getUserByUserId(final String userId, final Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.Factory.a(1, "SELECT * FROM ZennonixUserInfo WHERE userId = ?");
        // Unlike getUserByZennonixUserId, userId is bound without a null check.
        query.q(1, userId);
        return CoroutinesRoom.y(this.database, new CancellationSignal(), new UserIdQueryCallable(this, query), continuation);
    }
    
    @Override
    public final Object saveUserInfo(final ZennonixUserInfo userInfo, final Continuation continuation) {
        return CoroutinesRoom.z(this.database, new ZennonixWriteTask(0, this, userInfo), continuation);
    }
    
    @Override
    public final Object updateUserInfo(final ZennonixUserInfo userInfo, final Continuation continuation) {
        return CoroutinesRoom.z(this.database, new ZennonixUpdateTask(0, this, userInfo), continuation);
    }

    @Override
    public final Object executeForUserId(final String userId, final Continuation continuation) {
        return CoroutinesRoom.z(this.database, new ZennonixQueryTask(0, this, userId), continuation);
    }
}
