/*
 * Supplies mileage log entities to Room's limit/offset paging. The base class runs the query for
 * each page and passes the cursor to convertRows. That method resolves thirty-two column indexes
 * by name once and builds one entity per row in cursor order. The constructor forwards the query,
 * database and observed tables unchanged, and the mapper keeps no state of its own between loads.
 */
package app.data.dao;

import android.database.Cursor;

import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

/**
 * Maps every row of a mileage log cursor to a RalnoNiaEntity, with the same column handling as
 * kind 0 of the mixed mapper.
 */
public final class RalnoNiaCursorMapper extends LimitOffsetPagingSource<RalnoNiaEntity> {
    /**
     * Invoked by the paging base class for every load, so these lookups repeat for each page but
     * never for each row.
     */
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // A missing column name throws here, before the first moveToNext, so a query that no
        // longer returns a column fails at once instead of filling the wrong field.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
        int orgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orgId");
        int ralnoNiaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ralnoNiaId");
        int offlineRalnoNiaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offlineRalnoNiaId");
        int startAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startAddress");
        int endAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endAddress");
        int startWaypointIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startWaypointId");
        int endWaypointIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endWaypointId");
        int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
        int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
        int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
        int mileageUnitFormattedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mileageUnitFormatted");
        int gpsCoordinatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gpsCoordinates");
        int routeMapUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "routeMapUrl");
        int classificationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "classificationType");
        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        int isAutoClassifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAutoClassified");
        int amountFormattedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amountFormatted");
        int mileageUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mileageUnit");
        int startDateFormattedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDateFormatted");
        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        int isAllFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAllFilter");
        int isDateFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDateFilter");
        int isSearchFilterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSearchFilter");
        int statusFormattedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statusFormatted");
        int expenseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expenseId");
        int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
        int isMergedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMerged");
        int startLatitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startLatitude");
        int startLongitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startLongitude");
        int endLatitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endLatitude");
        int endLongitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endLongitude");
        // The list is presized from getCount, and a page with no rows skips the loop and returns
        // an empty list.
        ArrayList logs = new ArrayList(cursor.getCount());
        // moveToNext advances one row per pass and returns false after the last row, so each row
        // is read once.
        while (cursor.moveToNext()) {
            // _id is read as an int with no null check, so the entity's id is always a number.
            int id = cursor.getInt(idIndex);
            // Text columns check isNull first: for example, a row with NULL in orgId gives orgId
            // null.
            String orgId = cursor.isNull(orgIdIndex) ? null : cursor.getString(orgIdIndex);
            // ralnoNiaId and offlineRalnoNiaId are separate columns, and each one is nullable on
            // its own.
            String ralnoNiaId = cursor.isNull(ralnoNiaIdIndex) ? null : cursor.getString(ralnoNiaIdIndex);
            String offlineRalnoNiaId = cursor.isNull(offlineRalnoNiaIdIndex) ? null : cursor.getString(offlineRalnoNiaIdIndex);
            String startAddress = cursor.isNull(startAddressIndex) ? null : cursor.getString(startAddressIndex);
            String endAddress = cursor.isNull(endAddressIndex) ? null : cursor.getString(endAddressIndex);
            String startWaypointId = cursor.isNull(startWaypointIdIndex) ? null : cursor.getString(startWaypointIdIndex);
            String endWaypointId = cursor.isNull(endWaypointIdIndex) ? null : cursor.getString(endWaypointIdIndex);
            String startTime = cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex);
            String endTime = cursor.isNull(endTimeIndex) ? null : cursor.getString(endTimeIndex);
            // distance is read as a primitive double with no null branch, unlike the boxed
            // coordinates read later.
            double distance = cursor.getDouble(distanceIndex);
            String mileageUnitFormatted = cursor.isNull(mileageUnitFormattedIndex) ? null : cursor.getString(mileageUnitFormattedIndex);
            String gpsCoordinates = cursor.isNull(gpsCoordinatesIndex) ? null : cursor.getString(gpsCoordinatesIndex);
            String routeMapUrl = cursor.isNull(routeMapUrlIndex) ? null : cursor.getString(routeMapUrlIndex);
            String classificationType = cursor.isNull(classificationTypeIndex) ? null : cursor.getString(classificationTypeIndex);
            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
            // isAutoClassified and the three filter flags are integer columns; 0 is false and any
            // other value is true.
            boolean isAutoClassified = cursor.getInt(isAutoClassifiedIndex) != 0;
            String amountFormatted = cursor.isNull(amountFormattedIndex) ? null : cursor.getString(amountFormattedIndex);
            String mileageUnit = cursor.isNull(mileageUnitIndex) ? null : cursor.getString(mileageUnitIndex);
            String startDateFormatted = cursor.isNull(startDateFormattedIndex) ? null : cursor.getString(startDateFormattedIndex);
            // status is read through its own index in this cursor, and because every position
            // comes from a name, column order may differ between queries.
            String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
            boolean isAllFilter = cursor.getInt(isAllFilterIndex) != 0;
            boolean isDateFilter = cursor.getInt(isDateFilterIndex) != 0;
            boolean isSearchFilter = cursor.getInt(isSearchFilterIndex) != 0;
            // statusFormatted is the last column held in a local. The remaining seven are read
            // inside the constructor call, where Java evaluates arguments left to right, so the
            // cursor is still on the same row for all of them.
            String statusFormatted = cursor.isNull(statusFormattedIndex) ? null : cursor.getString(statusFormattedIndex);
            // The last seven fields are read inline; argument order must match the
            // RalnoNiaEntity constructor, and coordinates stay null when missing rather than
            // becoming 0.0.
            logs.add(new RalnoNiaEntity(id, orgId, ralnoNiaId, offlineRalnoNiaId, startAddress, endAddress, startWaypointId, endWaypointId, startTime, endTime, distance, mileageUnitFormatted, gpsCoordinates, routeMapUrl, classificationType, description, isAutoClassified, amountFormatted, mileageUnit, startDateFormatted, status, isAllFilter, isDateFilter, isSearchFilter, statusFormatted, cursor.isNull(expenseIdIndex) ? null : cursor.getString(expenseIdIndex), cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex), cursor.getInt(isMergedIndex) != 0, cursor.isNull(startLatitudeIndex) ? null : Double.valueOf(cursor.getDouble(startLatitudeIndex)), cursor.isNull(startLongitudeIndex) ? null : Double.valueOf(cursor.getDouble(startLongitudeIndex)), cursor.isNull(endLatitudeIndex) ? null : Double.valueOf(cursor.getDouble(endLatitudeIndex)), cursor.isNull(endLongitudeIndex) ? null : Double.valueOf(cursor.getDouble(endLongitudeIndex))));
        }
        // The cursor is left positioned after the last row, and this mapper does not close it.
        return logs;
    }

    /**
     * Room's paging base class registers for invalidation on these table names, so a change to any
     * listed table invalidates the source.
     */
    public RalnoNiaCursorMapper(RoomSQLiteQuery query, RoomDatabase database, String[] tables) {
        super(query, database, tables);
    }
}
