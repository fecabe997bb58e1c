/*
 * Maps the first row of an already bound query into one OfflineRalnoNiaEntity, or returns null
 * when the result has no rows. The caller passes the RoomSQLiteQuery together with the
 * MileageDaoImpl whose database runs it. Every column is located by name before any row is read,
 * each nullable text column is checked with isNull, and the cursor and the query are both given
 * back in a finally block whether mapping succeeds or throws.
 */
package app.data.dao;

import android.database.Cursor;

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;

import java.util.concurrent.Callable;

public final class OfflineLogFirstCallable implements Callable {
    public final MileageDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public OfflineLogFirstCallable(MileageDaoImpl mileageDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = mileageDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() {
        OfflineRalnoNiaEntity offlineRalnoNiaEntity = null;
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow looks each column up by name, so the order of columns in the
            // query does not matter, but a column missing from the result throws here, before any
            // row is read.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int orgIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "orgId");
            int offlineRalnoNiaIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "offlineRalnoNiaId");
            int startAddressIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startAddress");
            int endAddressIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endAddress");
            int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int startTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int distanceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            int timeZoneIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeZone");
            int tripCompletedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isTripCompleted");
            int syncFailedCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCount");
            int syncFailedReasonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedReason");
            int snapToRoadAppliedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isSnapToRoadApplied");
            // Only the first row is mapped; any further rows are ignored, and an empty cursor
            // leaves the result null.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String orgId = cursor.isNull(orgIdIndex) ? null : cursor.getString(orgIdIndex);
                String offlineRalnoNiaId = cursor.isNull(offlineRalnoNiaIdIndex) ? null : cursor.getString(offlineRalnoNiaIdIndex);
                String startAddress = cursor.isNull(startAddressIndex) ? null : cursor.getString(startAddressIndex);
                String endAddress = cursor.isNull(endAddressIndex) ? null : cursor.getString(endAddressIndex);
                String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                String startTime = cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex);
                String endTime = cursor.isNull(endTimeIndex) ? null : cursor.getString(endTimeIndex);
                // distance, like _id and syncFailedCount, is read as a primitive with no isNull
                // check, unlike the text columns.
                float distance = cursor.getFloat(distanceIndex);
                String timeZone = cursor.isNull(timeZoneIndex) ? null : cursor.getString(timeZoneIndex);
                // The two flag columns become booleans by comparing the stored int with zero: 1
                // gives true, 0 gives false, and any other nonzero value such as 2 also gives
                // true.
                offlineRalnoNiaEntity = new OfflineRalnoNiaEntity(id, orgId, offlineRalnoNiaId, startAddress, endAddress, date, startTime, endTime, distance, timeZone, cursor.getInt(tripCompletedIndex) != 0, cursor.getInt(syncFailedCountIndex), cursor.isNull(syncFailedReasonIndex) ? null : cursor.getString(syncFailedReasonIndex), cursor.getInt(snapToRoadAppliedIndex) != 0);
            }
            return offlineRalnoNiaEntity;
        } finally {
            cursor.close();
            // The query goes back to Room's shared pool here, so each instance is meant for a
            // single call.
            this.query.release();
        }
    }
}
