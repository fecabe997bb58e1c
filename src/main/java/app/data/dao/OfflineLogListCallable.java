package app.data.dao;

import android.database.Cursor;

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every offline log row the query matches; an empty result gives an empty list, never null.
 */
public final class OfflineLogListCallable implements Callable {
    public final MileageDaoImpl dao;
    public final k7.u_2 query;

    public OfflineLogListCallable(MileageDaoImpl mileageDaoImpl, k7.u_2 query) {
        this.dao = mileageDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = o7.b_2.b(this.dao.database, this.query, false);
        try {
            int idIndex = o7.a_2.b(cursor, "_id");
            int orgIdIndex = o7.a_2.b(cursor, "orgId");
            int offlineRalnoNiaIdIndex = o7.a_2.b(cursor, "offlineRalnoNiaId");
            int startAddressIndex = o7.a_2.b(cursor, "startAddress");
            int endAddressIndex = o7.a_2.b(cursor, "endAddress");
            int dateIndex = o7.a_2.b(cursor, "date");
            int startTimeIndex = o7.a_2.b(cursor, "startTime");
            int endTimeIndex = o7.a_2.b(cursor, "endTime");
            int distanceIndex = o7.a_2.b(cursor, "distance");
            int timeZoneIndex = o7.a_2.b(cursor, "timeZone");
            int tripCompletedIndex = o7.a_2.b(cursor, "isTripCompleted");
            int syncFailedCountIndex = o7.a_2.b(cursor, "syncFailedCount");
            int syncFailedReasonIndex = o7.a_2.b(cursor, "syncFailedReason");
            int snapToRoadAppliedIndex = o7.a_2.b(cursor, "isSnapToRoadApplied");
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
            // The query is released after closing the cursor even if mapping throws.
            this.query.l();
        }
    }
}
