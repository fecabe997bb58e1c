package app.data.dao;

import android.database.Cursor;

import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity;

import k7.p_2;
import k7.u_2;
import db.mapping.d_2;
import o7.a_2;

import java.util.ArrayList;

/**
 * Maps every row of a mileage log cursor to a RalnoNiaEntity, with the same column handling as
 * kind 0 of the mixed mapper.
 */
public final class RalnoNiaCursorMapper extends d_2<RalnoNiaEntity> {
    @Override
    public final ArrayList f(Cursor cursor) {
        // Positions are resolved by column name once, before iterating, so the query's column
        // order does not matter.
        int idIndex = a_2.b(cursor, "_id");
        int orgIdIndex = a_2.b(cursor, "orgId");
        int ralnoNiaIdIndex = a_2.b(cursor, "ralnoNiaId");
        int offlineRalnoNiaIdIndex = a_2.b(cursor, "offlineRalnoNiaId");
        int startAddressIndex = a_2.b(cursor, "startAddress");
        int endAddressIndex = a_2.b(cursor, "endAddress");
        int startWaypointIdIndex = a_2.b(cursor, "startWaypointId");
        int endWaypointIdIndex = a_2.b(cursor, "endWaypointId");
        int startTimeIndex = a_2.b(cursor, "startTime");
        int endTimeIndex = a_2.b(cursor, "endTime");
        int distanceIndex = a_2.b(cursor, "distance");
        int mileageUnitFormattedIndex = a_2.b(cursor, "mileageUnitFormatted");
        int gpsCoordinatesIndex = a_2.b(cursor, "gpsCoordinates");
        int routeMapUrlIndex = a_2.b(cursor, "routeMapUrl");
        int classificationTypeIndex = a_2.b(cursor, "classificationType");
        int descriptionIndex = a_2.b(cursor, "description");
        int isAutoClassifiedIndex = a_2.b(cursor, "isAutoClassified");
        int amountFormattedIndex = a_2.b(cursor, "amountFormatted");
        int mileageUnitIndex = a_2.b(cursor, "mileageUnit");
        int startDateFormattedIndex = a_2.b(cursor, "startDateFormatted");
        int statusIndex = a_2.b(cursor, "status");
        int isAllFilterIndex = a_2.b(cursor, "isAllFilter");
        int isDateFilterIndex = a_2.b(cursor, "isDateFilter");
        int isSearchFilterIndex = a_2.b(cursor, "isSearchFilter");
        int statusFormattedIndex = a_2.b(cursor, "statusFormatted");
        int expenseIdIndex = a_2.b(cursor, "expenseId");
        int startDateIndex = a_2.b(cursor, "startDate");
        int isMergedIndex = a_2.b(cursor, "isMerged");
        int startLatitudeIndex = a_2.b(cursor, "startLatitude");
        int startLongitudeIndex = a_2.b(cursor, "startLongitude");
        int endLatitudeIndex = a_2.b(cursor, "endLatitude");
        int endLongitudeIndex = a_2.b(cursor, "endLongitude");
        // Presized from the row count; an empty cursor returns an empty list.
        ArrayList logs = new ArrayList(cursor.getCount());
        // Iteration starts from the cursor's current position, so it must not have been advanced
        // before this call.
        while (cursor.moveToNext()) {
            // The id, distance and boolean flags skip the isNull check, so NULL reads as 0, 0.0 or
            // false.
            int id = cursor.getInt(idIndex);
            String orgId = cursor.isNull(orgIdIndex) ? null : cursor.getString(orgIdIndex);
            String ralnoNiaId = cursor.isNull(ralnoNiaIdIndex) ? null : cursor.getString(ralnoNiaIdIndex);
            String offlineRalnoNiaId = cursor.isNull(offlineRalnoNiaIdIndex) ? null : cursor.getString(offlineRalnoNiaIdIndex);
            String startAddress = cursor.isNull(startAddressIndex) ? null : cursor.getString(startAddressIndex);
            String endAddress = cursor.isNull(endAddressIndex) ? null : cursor.getString(endAddressIndex);
            String startWaypointId = cursor.isNull(startWaypointIdIndex) ? null : cursor.getString(startWaypointIdIndex);
            String endWaypointId = cursor.isNull(endWaypointIdIndex) ? null : cursor.getString(endWaypointIdIndex);
            String startTime = cursor.isNull(startTimeIndex) ? null : cursor.getString(startTimeIndex);
            String endTime = cursor.isNull(endTimeIndex) ? null : cursor.getString(endTimeIndex);
            double distance = cursor.getDouble(distanceIndex);
            String mileageUnitFormatted = cursor.isNull(mileageUnitFormattedIndex) ? null : cursor.getString(mileageUnitFormattedIndex);
            String gpsCoordinates = cursor.isNull(gpsCoordinatesIndex) ? null : cursor.getString(gpsCoordinatesIndex);
            String routeMapUrl = cursor.isNull(routeMapUrlIndex) ? null : cursor.getString(routeMapUrlIndex);
            String classificationType = cursor.isNull(classificationTypeIndex) ? null : cursor.getString(classificationTypeIndex);
            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
            // Any nonzero integer counts as true.
            boolean isAutoClassified = cursor.getInt(isAutoClassifiedIndex) != 0;
            String amountFormatted = cursor.isNull(amountFormattedIndex) ? null : cursor.getString(amountFormattedIndex);
            String mileageUnit = cursor.isNull(mileageUnitIndex) ? null : cursor.getString(mileageUnitIndex);
            String startDateFormatted = cursor.isNull(startDateFormattedIndex) ? null : cursor.getString(startDateFormattedIndex);
            String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
            boolean isAllFilter = cursor.getInt(isAllFilterIndex) != 0;
            boolean isDateFilter = cursor.getInt(isDateFilterIndex) != 0;
            boolean isSearchFilter = cursor.getInt(isSearchFilterIndex) != 0;
            String statusFormatted = cursor.isNull(statusFormattedIndex) ? null : cursor.getString(statusFormattedIndex);
            // The last seven fields are read inline; argument order must match the
            // RalnoNiaEntity constructor, and coordinates stay null when missing rather than
            // becoming 0.0.
            logs.add(new RalnoNiaEntity(id, orgId, ralnoNiaId, offlineRalnoNiaId, startAddress, endAddress, startWaypointId, endWaypointId, startTime, endTime, distance, mileageUnitFormatted, gpsCoordinates, routeMapUrl, classificationType, description, isAutoClassified, amountFormatted, mileageUnit, startDateFormatted, status, isAllFilter, isDateFilter, isSearchFilter, statusFormatted, cursor.isNull(expenseIdIndex) ? null : cursor.getString(expenseIdIndex), cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex), cursor.getInt(isMergedIndex) != 0, cursor.isNull(startLatitudeIndex) ? null : Double.valueOf(cursor.getDouble(startLatitudeIndex)), cursor.isNull(startLongitudeIndex) ? null : Double.valueOf(cursor.getDouble(startLongitudeIndex)), cursor.isNull(endLatitudeIndex) ? null : Double.valueOf(cursor.getDouble(endLatitudeIndex)), cursor.isNull(endLongitudeIndex) ? null : Double.valueOf(cursor.getDouble(endLongitudeIndex))));
        }
        return logs;
    }

    public RalnoNiaCursorMapper(u_2 query, p_2 database, String[] tables) {
        super(query, database, tables);
    }
}
