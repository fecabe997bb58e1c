/*
 * Reads at most one remote_keys row from a prepared query and maps it to a RemoteKeysEntity, or
 * returns null when nothing matches. Column indexes are looked up first and only the first row is
 * converted. Both the cursor and the pooled query are released in a finally block, so a task
 * instance should run only once.
 */
package app.data.dao;

import android.database.Cursor;

import com.zoho.mileage_tracker_library.database.model.RemoteKeysEntity;

import java.util.concurrent.Callable;

public final class RemoteKeysQueryTask implements Callable {
    public final RemoteKeysDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public RemoteKeysQueryTask(RemoteKeysDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        // Stays null when the cursor has no rows.
        RemoteKeysEntity _result = null;
        RemoteKeysDaoImpl keysDao = dao;
        Cursor _cursor = androidx.room.util.DBUtil.query(keysDao.database, this.statement, false, null);
        try {
            final int _cursorIndexOfRepoId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "repoId");
            final int _cursorIndexOfModule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "moduleConstant");
            final int _cursorIndexOfPrevKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
            final int _cursorIndexOfNextKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
            final int _cursorIndexOfOrgId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            // Only the first row is read; any further matches are ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpRepoId;
                if (_cursor.isNull(_cursorIndexOfRepoId)) {
                    _tmpRepoId = null;
                } else {
                    _tmpRepoId = _cursor.getString(_cursorIndexOfRepoId);
                }
                final String _tmpModule;
                if (_cursor.isNull(_cursorIndexOfModule)) {
                    _tmpModule = null;
                } else {
                    _tmpModule = _cursor.getString(_cursorIndexOfModule);
                }
                // prevKey and nextKey are boxed, so a NULL key comes back as null, not 0.
                final Integer _tmpPrevKey;
                if (_cursor.isNull(_cursorIndexOfPrevKey)) {
                    _tmpPrevKey = null;
                } else {
                    _tmpPrevKey = _cursor.getInt(_cursorIndexOfPrevKey);
                }
                final Integer _tmpNextKey;
                if (_cursor.isNull(_cursorIndexOfNextKey)) {
                    _tmpNextKey = null;
                } else {
                    _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
                }
                final String _tmpOrgId;
                if (_cursor.isNull(_cursorIndexOfOrgId)) {
                    _tmpOrgId = null;
                } else {
                    _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
                }
                _result = new RemoteKeysEntity(_tmpRepoId, _tmpModule, _tmpPrevKey, _tmpNextKey, _tmpOrgId);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing after close returns the query to Room's pool. The statement must not be
            // touched again afterwards.
            this.statement.release();
        }
    }
}
