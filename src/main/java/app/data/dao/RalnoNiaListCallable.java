/*
 * Runs a bound query once on the DAO's mileage tracking database and returns every result row as
 * an OfflineRalnoNiaEntity, in cursor order. Column positions are resolved by name before the
 * loop. Rows are then read by moving the cursor forward until it is exhausted. Both the cursor and
 * the query are released in the finally block, so an instance must be called only once.
 */
package app.data.dao;

import android.database.Cursor;

import com.zoho.mileage_tracker_library.database.MileageTrackingDatabase_Impl;
import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class RalnoNiaListCallable implements Callable {
    public final MileageDaoImpl dao;
    public final RoomSQLiteQuery query;

    public RalnoNiaListCallable(MileageDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        MileageTrackingDatabase_Impl database = this.dao.database;
        RoomSQLiteQuery query = this.query;
        // The cursor is opened outside the try, so a failing query throws before there is anything
        // to close or release here.
        Cursor cursor = DBUtil.query(database, query, false);
        ArrayList list;
        try {
            // Each lookup throws if the query did not select that column. All fourteen must be
            // present, in any order.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int orgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orgId");
            int offlineRalnoNiaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offlineRalnoNiaId");
            int startAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startAddress");
            int endAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endAddress");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            int timeZoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeZone");
            int isTripCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTripCompleted");
            int syncFailedCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCount");
            int syncFailedReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedReason");
            int isSnapToRoadAppliedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSnapToRoadApplied");
            // The list is sized to the row count, so three rows fit with no regrowth. No rows give
            // an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row, so the first call lands on row 0 and the
            // loop stops after the last row.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                // SQL NULL in a text column becomes Java null. distance and the integer columns
                // are read without that check.
                String orgId = cursor.isNull(orgIdIndex) ? null : cursor.getString(orgIdIndex);
                String offlineRalnoNiaId = cursor.isNull(offlineRalnoNiaIdIndex) ? null : cursor.getString(offlineRalnoNiaIdIndex);
                String startAddress = cursor.isNull(startAddressIndex) ? null : cursor.getString(startAddressIndex);
                String endAddress = cursor.isNull(endAddressIndex) ? null : cursor.getString(endAddressIndex);
                String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                String startTime = cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex);
                String endTime = cursor.isNull(endTimeIndex) ? null : cursor.getString(endTimeIndex);
                float distance = cursor.getFloat(distanceIndex);
                String timeZone = cursor.isNull(timeZoneIndex) ? null : cursor.getString(timeZoneIndex);
                // A nonzero integer reads as true, so 1 and 2 both give true and only 0 gives
                // false.
                boolean isTripCompleted = cursor.getInt(isTripCompletedIndex) != 0;
                int syncFailedCount = cursor.getInt(syncFailedCountIndex);
                String syncFailedReason = cursor.isNull(syncFailedReasonIndex) ? null : cursor.getString(syncFailedReasonIndex);
                boolean isSnapToRoadApplied = cursor.getInt(isSnapToRoadAppliedIndex) != 0;
                list.add(new OfflineRalnoNiaEntity(id, orgId, offlineRalnoNiaId, startAddress, endAddress, date, startTime, endTime, distance, timeZone, isTripCompleted, syncFailedCount, syncFailedReason, isSnapToRoadApplied));
            }
        } finally {
            cursor.close();
            // release hands the query back to Room's pool, so running this callable again
            // afterwards is not allowed.
            query.release();
        }
        return list;
    }
}
