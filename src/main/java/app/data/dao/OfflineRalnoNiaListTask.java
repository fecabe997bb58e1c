/*
 * Turns the rows of a prepared query into OfflineRalnoNiaEntity objects, in cursor order. call
 * opens the cursor on the MileageDaoImpl database, looks up fourteen column indexes once, and then
 * walks the rows. The cursor is closed in a finally block, while the query itself is released only
 * from finalize. Nothing is written and no transaction is opened.
 */
package app.data.dao;

import android.database.Cursor;

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Loads every offline mileage log matching the bound query as a list of OfflineRalnoNiaEntity.
 */
public final class OfflineRalnoNiaListTask implements Callable {
    /**
     * Supplies the database that the cursor is opened on.
     */
    public final MileageDaoImpl dao;
    /**
     * Prepared and bound by the caller. call only reads it and leaves its release to finalize.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    public OfflineRalnoNiaListTask(MileageDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // Frees the query held by this task once the task is collected.
    @Override
    public void finalize() {
        statement.release();
    }

    /**
     * Returns an ArrayList of OfflineRalnoNiaEntity in the order the cursor yields the rows.
     */
    @Override
    public Object call() {
        ArrayList arrayList;
        MileageDaoImpl mileageDao = dao;
        // false asks DBUtil not to copy the cursor into memory, and null means the query cannot be
        // cancelled.
        Cursor _cursor = androidx.room.util.DBUtil.query(mileageDao.database, this.statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop. A column missing from the
            // result throws here, before any row is converted.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfOrgId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfOfflineRalnoNiaId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offlineRalnoNiaId");
            final int _cursorIndexOfStartAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
            final int _cursorIndexOfEndAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endAddress");
            final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfTimeZone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
            final int _cursorIndexOfIsTripCompleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isTripCompleted");
            final int _cursorIndexOfSyncFailedCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCount");
            final int _cursorIndexOfSyncFailedReason = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedReason");
            final int _cursorIndexOfIsSnapToRoadApplied = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSnapToRoadApplied");
            // Capacity is the row count, so zero rows give an empty list.
            arrayList = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpId;
                // _id, distance, syncFailedCount and the two flags are read as primitives with no
                // isNull check. Every text column becomes null when the stored value is NULL.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpOrgId;
                if (_cursor.isNull(_cursorIndexOfOrgId)) {
                    _tmpOrgId = null;
                } else {
                    _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
                }
                final String _tmpOfflineRalnoNiaId;
                if (_cursor.isNull(_cursorIndexOfOfflineRalnoNiaId)) {
                    _tmpOfflineRalnoNiaId = null;
                } else {
                    _tmpOfflineRalnoNiaId = _cursor.getString(_cursorIndexOfOfflineRalnoNiaId);
                }
                final String _tmpStartAddress;
                if (_cursor.isNull(_cursorIndexOfStartAddress)) {
                    _tmpStartAddress = null;
                } else {
                    _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
                }
                final String _tmpEndAddress;
                if (_cursor.isNull(_cursorIndexOfEndAddress)) {
                    _tmpEndAddress = null;
                } else {
                    _tmpEndAddress = _cursor.getString(_cursorIndexOfEndAddress);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpStartTime;
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _tmpStartTime = null;
                } else {
                    _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                }
                final String _tmpEndTime;
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _tmpEndTime = null;
                } else {
                    _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
                }
                final float _tmpDistance;
                // Read as a float, whereas the paging sources read their distance column as a
                // double.
                _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
                final String _tmpTimeZone;
                if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                    _tmpTimeZone = null;
                } else {
                    _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                }
                final boolean _tmpIsTripCompleted;
                final int _tmp;
                // Booleans are stored as integers, and any non-zero value counts as true. For
                // example, 2 reads as true and 0 reads as false.
                _tmp = _cursor.getInt(_cursorIndexOfIsTripCompleted);
                _tmpIsTripCompleted = _tmp != 0;
                final int _tmpSyncFailedCount;
                _tmpSyncFailedCount = _cursor.getInt(_cursorIndexOfSyncFailedCount);
                final String _tmpSyncFailedReason;
                if (_cursor.isNull(_cursorIndexOfSyncFailedReason)) {
                    _tmpSyncFailedReason = null;
                } else {
                    _tmpSyncFailedReason = _cursor.getString(_cursorIndexOfSyncFailedReason);
                }
                final boolean _tmpIsSnapToRoadApplied;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSnapToRoadApplied);
                _tmpIsSnapToRoadApplied = _tmp_1 != 0;
                // Constructor arguments are positional and must follow the OfflineRalnoNiaEntity
                // field order.
                final OfflineRalnoNiaEntity _item = new OfflineRalnoNiaEntity(_tmpId, _tmpOrgId, _tmpOfflineRalnoNiaId, _tmpStartAddress, _tmpEndAddress, _tmpDate, _tmpStartTime, _tmpEndTime, _tmpDistance, _tmpTimeZone, _tmpIsTripCompleted, _tmpSyncFailedCount, _tmpSyncFailedReason, _tmpIsSnapToRoadApplied);
                arrayList.add(_item);
            }
            // Returning inside try still runs the finally block, so the cursor is closed on
            // success and on exception.
            return arrayList;
        } finally {
            _cursor.close();
        }
    }
}
