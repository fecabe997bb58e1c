/*
 * Implements RalnoNiaDao2 over the mileage tracking Room database. Each method wraps its work in a
 * Callable and passes it to CoroutinesRoom.execute together with the coroutine continuation. The
 * three write methods pass true so the work runs inside a transaction, while updateRemoteKeys runs
 * a SELECT without a transaction and with a cancellation signal. The statement objects built in
 * the constructor are shared by all calls, and the task classes acquire and release them.
 */
package app.data.dao;

import android.os.CancellationSignal;

import com.zoho.mileage_tracker_library.database.MileageTrackingDatabase_Impl;

import java.util.ArrayList;
import java.util.TreeMap;

public final class RemoteKeysDaoImpl implements RalnoNiaDao2 {
    public final MileageTrackingDatabase_Impl database;
    public final RemoteKeysInsertAdapter insertionAdapter;
    public final DeleteByModuleQuery updateAdapter;
    public final DeleteAllQuery deletionAdapter;

    public RemoteKeysDaoImpl(MileageTrackingDatabase_Impl __db) {
        this.database = __db;
        this.insertionAdapter = new RemoteKeysInsertAdapter(__db);
        // The second argument selects which statement the shared class builds; DeleteByModuleQuery
        // and DeleteAllQuery are both built with 0.
        this.updateAdapter = new DeleteByModuleQuery(__db, 0);
        this.deletionAdapter = new DeleteAllQuery(__db, 0);
    }

    @Override
    public Object deleteByModule(final String moduleConstants, kotlin.coroutines.Continuation completion) {
        // Hands the module string to DeleteByKeyInDaoCallable and runs it as a transactional
        // write.
        DeleteByKeyInDaoCallable task = new DeleteByKeyInDaoCallable(this, moduleConstants);
        return androidx.room.CoroutinesRoom.execute(this.database, true, task, completion);
    }

    @Override
    public Object insertMileageLogs(final ArrayList remoteKeys, kotlin.coroutines.Continuation completion) {
        WriteTaskCallable task = new WriteTaskCallable(this, remoteKeys, 0);
        return androidx.room.CoroutinesRoom.execute(this.database, true, task, completion);
    }

    @Override
    public Object insertRemoteKeys(kotlin.coroutines.Continuation completion) {
        // Takes no keys; it runs ClearAllTask, which executes the statement held in
        // deletionAdapter.
        ClearAllTask task = new ClearAllTask(this);
        return androidx.room.CoroutinesRoom.execute(this.database, true, task, completion);
    }

    @Override
    public Object updateRemoteKeys(final String repoId, final String orgId, final String moduleId, kotlin.coroutines.Continuation completion) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        // Acquires a pooled query with three parameters. RemoteKeysQueryTask releases it after
        // reading, so it must not be reused once the task has run.
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM remote_keys WHERE (repoId = ? AND moduleConstant = ? AND orgId = ?)", 3);
        if (repoId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, repoId);
        }
        // moduleId fills the moduleConstant placeholder at position 2, and orgId goes last at
        // position 3. This follows the SQL order, not the order of the method's parameters.
        if (moduleId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, moduleId);
        }
        if (orgId == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, orgId);
        }
        CancellationSignal signal = new CancellationSignal();
        RemoteKeysQueryTask task = new RemoteKeysQueryTask(this, _statement);
        // false means the read runs without a transaction. The signal lets Room cancel the query
        // if the coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, task, completion);
    }
}
