/*
 * Runs the device and user grouping query and turns each result row into a DeviceUserPair,
 * returning them in cursor order. An empty table gives an empty list.
 */
package app.exceptions;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FetchDeviceUserPairsCallable implements Callable<List<DeviceUserPair>> {
    public final RoomSQLiteQuery query;
    public final CrashStatsDaoImpl daoImpl;
    public FetchDeviceUserPairsCallable(CrashStatsDaoImpl daoImpl, RoomSQLiteQuery _statement) {
        this.daoImpl = daoImpl;
        this.query = _statement;
    }

    @Override
    public final List<DeviceUserPair> call() {
        final Cursor _cursor = DBUtil.query(daoImpl.database, query, false, null);
        try {
            // The list is presized to the cursor's row count. Columns are read by position, 0 then
            // 1, matching the SELECT order deviceRowId, userRowId.
            final List<DeviceUserPair> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _item_deviceRowId = _cursor.getInt(0);
                final int _item_userRowId = _cursor.getInt(1);
                final DeviceUserPair _item = new DeviceUserPair(_item_deviceRowId, _item_userRowId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }
}
