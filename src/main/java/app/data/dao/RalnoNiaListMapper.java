/*
 * Supplies the row-conversion step for a Room LimitOffsetPagingSource of RalnoNiaEntity rows: the
 * superclass runs each page query and passes its cursor to convertRows. convertRows resolves 32
 * column indices by name once. It then walks the rows, copying nullable text and coordinate
 * columns with an explicit NULL check, primitive columns directly, and integer flags as booleans.
 * It builds one entity per row.
 */
package app.data.dao;

import android.database.Cursor;

import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity;

import java.util.ArrayList;

import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Maps every cursor row to a RalnoNiaEntity, tied to the given query, database and table names
 * through LimitOffsetPagingSource.
 */
public final class RalnoNiaListMapper extends LimitOffsetPagingSource<RalnoNiaEntity> {
    /**
     * Passes the query, database and table names unchanged to LimitOffsetPagingSource, which pages
     * the query and invalidates itself when any named table changes. This class adds only the row
     * mapping.
     */
    public RalnoNiaListMapper(RoomSQLiteQuery query, RoomDatabase db, String[] tableNames) {
        super(query, db, tableNames);
    }

    /**
     * Called by LimitOffsetPagingSource with the cursor for one page. It returns an ArrayList of
     * RalnoNiaEntity in cursor order, one element per row.
     */
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // These locals are assigned on every pass through the loop before they are used, so each
        // row overwrites the previous row's values and nothing carries over between rows.
        String orgId;
        String ralnoNiaId;
        String offlineRalnoNiaId;
        String startAddress;
        String endAddress;
        String startWaypointId;
        String endWaypointId;
        String startTime;
        String endTime;
        String mileageUnitFormatted;
        String gpsCoordinates;
        String routeMapUrl;
        String classificationType;
        Double startLatitude;
        Double startLongitude;
        Double endLatitude;
        Double endLongitude;
        // Each index is resolved once per page, not per row. getColumnIndexOrThrow throws when a
        // named column is absent, so a query projecting fewer than these 32 columns fails before
        // any row is converted.
        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
        int orgIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "orgId");
        int ralnoNiaIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ralnoNiaId");
        int offlineRalnoNiaIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "offlineRalnoNiaId");
        int startAddressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startAddress");
        int endAddressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endAddress");
        int startWaypointIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startWaypointId");
        int endWaypointIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endWaypointId");
        int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
        int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
        int distanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
        int mileageUnitFormattedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mileageUnitFormatted");
        int gpsCoordinatesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gpsCoordinates");
        int routeMapUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "routeMapUrl");
        int classificationTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "classificationType");
        int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        int isAutoClassifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isAutoClassified");
        int amountFormattedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "amountFormatted");
        int mileageUnitColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mileageUnit");
        int startDateFormattedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startDateFormatted");
        int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        int isAllFilterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isAllFilter");
        int isDateFilterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDateFilter");
        int isSearchFilterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSearchFilter");
        int statusFormattedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "statusFormatted");
        int expenseIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expenseId");
        int startDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
        int isMergedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isMerged");
        int startLatitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startLatitude");
        int startLongitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startLongitude");
        int endLatitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endLatitude");
        int endLongitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endLongitude");
        // Pre-sizing to getCount avoids regrowth: a 20-row page reserves 20 slots, and an empty
        // cursor gives capacity 0.
        ArrayList list = new ArrayList(cursor.getCount());
        // moveToNext advances from the cursor's current position. A cursor still before its first
        // row yields every row, so a 20-row page produces 20 entities, while rows already passed
        // are skipped.
        while (cursor.moveToNext()) {
            // _id is read with getInt and no isNull check, so it is treated as always present.
            int id = cursor.getInt(idColumn);
            // Each nullable text column is tested with isNull first, so SQL NULL becomes Java null
            // instead of going through getString.
            if (cursor.isNull(orgIdColumn)) {
                orgId = null;
            } else {
                orgId = cursor.getString(orgIdColumn);
            }
            if (cursor.isNull(ralnoNiaIdColumn)) {
                ralnoNiaId = null;
            } else {
                ralnoNiaId = cursor.getString(ralnoNiaIdColumn);
            }
            if (cursor.isNull(offlineRalnoNiaIdColumn)) {
                offlineRalnoNiaId = null;
            } else {
                offlineRalnoNiaId = cursor.getString(offlineRalnoNiaIdColumn);
            }
            if (cursor.isNull(startAddressColumn)) {
                startAddress = null;
            } else {
                startAddress = cursor.getString(startAddressColumn);
            }
            if (cursor.isNull(endAddressColumn)) {
                endAddress = null;
            } else {
                endAddress = cursor.getString(endAddressColumn);
            }
            if (cursor.isNull(startWaypointIdColumn)) {
                startWaypointId = null;
            } else {
                startWaypointId = cursor.getString(startWaypointIdColumn);
            }
            if (cursor.isNull(endWaypointIdColumn)) {
                endWaypointId = null;
            } else {
                endWaypointId = cursor.getString(endWaypointIdColumn);
            }
            if (cursor.isNull(startTimeColumn)) {
                startTime = null;
            } else {
                startTime = cursor.getString(startTimeColumn);
            }
            if (cursor.isNull(endTimeColumn)) {
                endTime = null;
            } else {
                endTime = cursor.getString(endTimeColumn);
            }
            // distance, like _id, is read as a primitive double with no null check.
            double distance = cursor.getDouble(distanceColumn);
            if (cursor.isNull(mileageUnitFormattedColumn)) {
                mileageUnitFormatted = null;
            } else {
                mileageUnitFormatted = cursor.getString(mileageUnitFormattedColumn);
            }
            if (cursor.isNull(gpsCoordinatesColumn)) {
                gpsCoordinates = null;
            } else {
                gpsCoordinates = cursor.getString(gpsCoordinatesColumn);
            }
            if (cursor.isNull(routeMapUrlColumn)) {
                routeMapUrl = null;
            } else {
                routeMapUrl = cursor.getString(routeMapUrlColumn);
            }
            if (cursor.isNull(classificationTypeColumn)) {
                classificationType = null;
            } else {
                classificationType = cursor.getString(classificationTypeColumn);
            }
            // The remaining text columns follow the same NULL-to-null rule, written as conditional
            // expressions.
            String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
            // Flags stored as integers become true for any nonzero value: 1 gives true and 0 gives
            // false.
            boolean isAutoClassified = cursor.getInt(isAutoClassifiedColumn) != 0;
            String amountFormatted = cursor.isNull(amountFormattedColumn) ? null : cursor.getString(amountFormattedColumn);
            String mileageUnit = cursor.isNull(mileageUnitColumn) ? null : cursor.getString(mileageUnitColumn);
            String startDateFormatted = cursor.isNull(startDateFormattedColumn) ? null : cursor.getString(startDateFormattedColumn);
            String status = cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn);
            boolean isAllFilter = cursor.getInt(isAllFilterColumn) != 0;
            boolean isDateFilter = cursor.getInt(isDateFilterColumn) != 0;
            boolean isSearchFilter = cursor.getInt(isSearchFilterColumn) != 0;
            String statusFormatted = cursor.isNull(statusFormattedColumn) ? null : cursor.getString(statusFormattedColumn);
            String expenseId = cursor.isNull(expenseIdColumn) ? null : cursor.getString(expenseIdColumn);
            String startDate = cursor.isNull(startDateColumn) ? null : cursor.getString(startDateColumn);
            boolean isMerged = cursor.getInt(isMergedColumn) != 0;
            // Coordinates are boxed into Double only when present, so a missing latitude or
            // longitude stays null rather than becoming 0.0.
            if (cursor.isNull(startLatitudeColumn)) {
                startLatitude = null;
            } else {
                startLatitude = Double.valueOf(cursor.getDouble(startLatitudeColumn));
            }
            if (cursor.isNull(startLongitudeColumn)) {
                startLongitude = null;
            } else {
                startLongitude = Double.valueOf(cursor.getDouble(startLongitudeColumn));
            }
            if (cursor.isNull(endLatitudeColumn)) {
                endLatitude = null;
            } else {
                endLatitude = Double.valueOf(cursor.getDouble(endLatitudeColumn));
            }
            if (cursor.isNull(endLongitudeColumn)) {
                endLongitude = null;
            } else {
                endLongitude = Double.valueOf(cursor.getDouble(endLongitudeColumn));
            }
            // The constructor argument order must match the RalnoNiaEntity constructor exactly;
            // many neighbours share type String, so a swap compiles but mixes fields.
            list.add(new RalnoNiaEntity(id, orgId, ralnoNiaId, offlineRalnoNiaId, startAddress, endAddress, startWaypointId, endWaypointId, startTime, endTime, distance, mileageUnitFormatted, gpsCoordinates, routeMapUrl, classificationType, description, isAutoClassified, amountFormatted, mileageUnit, startDateFormatted, status, isAllFilter, isDateFilter, isSearchFilter, statusFormatted, expenseId, startDate, isMerged, startLatitude, startLongitude, endLatitude, endLongitude));
        }
        // The list holds exactly one entity per visited row. An empty page returns an empty list,
        // not null.
        return list;
    }
}
