package app.data.dao;

import android.database.Cursor;

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The completed trips a flow observes: each run reads every offline log row the query matches,
 * and the query is released only when the flow lets go of this reader.
 */
public final class CompletedLogsCallable implements Callable {
    public final MileageDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public CompletedLogsCallable(MileageDaoImpl mileageDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = mileageDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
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
            // The list is presized to the row count so adding rows needs no resizing.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // moveToNext from the initial position visits the first row too, so no row is skipped.
            while (cursor.moveToNext()) {
                // Same NULL handling as the single-row reader: text may be null, numbers and flags
                // default to zero or false.
                arrayList.add(new OfflineRalnoNiaEntity(cursor.getInt(idIndex), cursor.isNull(orgIdIndex) ? null : cursor.getString(orgIdIndex), cursor.isNull(offlineRalnoNiaIdIndex) ? null : cursor.getString(offlineRalnoNiaIdIndex), cursor.isNull(startAddressIndex) ? null : cursor.getString(startAddressIndex), cursor.isNull(endAddressIndex) ? null : cursor.getString(endAddressIndex), cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex), cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex), cursor.isNull(endTimeIndex) ? null : cursor.getString(endTimeIndex), cursor.getFloat(distanceIndex), cursor.isNull(timeZoneIndex) ? null : cursor.getString(timeZoneIndex), cursor.getInt(tripCompletedIndex) != 0, cursor.getInt(syncFailedCountIndex), cursor.isNull(syncFailedReasonIndex) ? null : cursor.getString(syncFailedReasonIndex), cursor.getInt(snapToRoadAppliedIndex) != 0));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
