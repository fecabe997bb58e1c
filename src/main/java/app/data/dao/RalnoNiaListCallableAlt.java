/*
 * Reads every row the bound query yields from the DAO's mileage tracking database into a list of
 * OfflineRalnoNiaEntity objects, one per row, in cursor order. Columns are found by name once,
 * before the loop, so the SQL may list them in any order. Text columns map SQL NULL to Java null.
 * An empty result gives an empty list rather than null.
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

/**
 * Same row mapping as RalnoNiaListCallable, but for a separately built query. It also releases
 * the query after one run.
 */
public final class RalnoNiaListCallableAlt implements Callable {
    public final MileageDaoImpl dao;
    public final RoomSQLiteQuery query;

    public RalnoNiaListCallableAlt(MileageDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        MileageTrackingDatabase_Impl database = this.dao.database;
        RoomSQLiteQuery query = this.query;
        // The cursor is opened before the try. If the query itself fails, nothing is closed, and
        // the query is not released here.
        Cursor cursor = DBUtil.query(database, query, false);
        ArrayList list;
        try {
            // Throws if any of these fourteen columns is missing from the result, before any row
            // is mapped.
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
            // Initial capacity equals the row count, so five rows fill the list without growing
            // it.
            list = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so this loop visits each row exactly once,
            // first to last.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String orgId = cursor.isNull(orgIdIndex) ? null : cursor.getString(orgIdIndex);
                String offlineRalnoNiaId = cursor.isNull(offlineRalnoNiaIdIndex) ? null : cursor.getString(offlineRalnoNiaIdIndex);
                String startAddress = cursor.isNull(startAddressIndex) ? null : cursor.getString(startAddressIndex);
                String endAddress = cursor.isNull(endAddressIndex) ? null : cursor.getString(endAddressIndex);
                String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                String startTime = cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex);
                String endTime = cursor.isNull(endTimeIndex) ? null : cursor.getString(endTimeIndex);
                // distance and the integer columns are read without a NULL check, unlike the text
                // columns.
                float distance = cursor.getFloat(distanceIndex);
                String timeZone = cursor.isNull(timeZoneIndex) ? null : cursor.getString(timeZoneIndex);
                // A stored 0 becomes false; any other integer, such as 1, becomes true.
                boolean isTripCompleted = cursor.getInt(isTripCompletedIndex) != 0;
                int syncFailedCount = cursor.getInt(syncFailedCountIndex);
                String syncFailedReason = cursor.isNull(syncFailedReasonIndex) ? null : cursor.getString(syncFailedReasonIndex);
                boolean isSnapToRoadApplied = cursor.getInt(isSnapToRoadAppliedIndex) != 0;
                list.add(new OfflineRalnoNiaEntity(id, orgId, offlineRalnoNiaId, startAddress, endAddress, date, startTime, endTime, distance, timeZone, isTripCompleted, syncFailedCount, syncFailedReason, isSnapToRoadApplied));
            }
        } finally {
            // Closing in finally still runs when a column lookup throws, so no cursor is left
            // open.
            cursor.close();
            query.release();
        }
        return list;
    }
}
