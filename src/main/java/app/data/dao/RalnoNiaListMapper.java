package app.data.dao;

import android.database.Cursor;

import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity;

import java.util.ArrayList;

import db.mapping.CursorConverter;
import dbutil.CursorColumns;
import persistence.Database;
import persistence.SqlQuery;

/**
 * Maps every cursor row to a RalnoNiaEntity, tied to the given query, database and table names
 * through CursorConverter.
 */
public final class RalnoNiaListMapper extends CursorConverter<RalnoNiaEntity> {
    public RalnoNiaListMapper(SqlQuery query, Database db, String[] tableNames) {
        super(query, db, tableNames);
    }

    @Override // db.mapping.CursorConverter
    public final ArrayList convert(Cursor cursor) {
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
        // Column indexes are looked up once before the loop; indexOrThrow makes a missing column
        // fail here rather than on the first row.
        int idColumn = CursorColumns.indexOrThrow(cursor, "_id");
        int orgIdColumn = CursorColumns.indexOrThrow(cursor, "orgId");
        int ralnoNiaIdColumn = CursorColumns.indexOrThrow(cursor, "ralnoNiaId");
        int offlineRalnoNiaIdColumn = CursorColumns.indexOrThrow(cursor, "offlineRalnoNiaId");
        int startAddressColumn = CursorColumns.indexOrThrow(cursor, "startAddress");
        int endAddressColumn = CursorColumns.indexOrThrow(cursor, "endAddress");
        int startWaypointIdColumn = CursorColumns.indexOrThrow(cursor, "startWaypointId");
        int endWaypointIdColumn = CursorColumns.indexOrThrow(cursor, "endWaypointId");
        int startTimeColumn = CursorColumns.indexOrThrow(cursor, "startTime");
        int endTimeColumn = CursorColumns.indexOrThrow(cursor, "endTime");
        int distanceColumn = CursorColumns.indexOrThrow(cursor, "distance");
        int mileageUnitFormattedColumn = CursorColumns.indexOrThrow(cursor, "mileageUnitFormatted");
        int gpsCoordinatesColumn = CursorColumns.indexOrThrow(cursor, "gpsCoordinates");
        int routeMapUrlColumn = CursorColumns.indexOrThrow(cursor, "routeMapUrl");
        int classificationTypeColumn = CursorColumns.indexOrThrow(cursor, "classificationType");
        int descriptionColumn = CursorColumns.indexOrThrow(cursor, "description");
        int isAutoClassifiedColumn = CursorColumns.indexOrThrow(cursor, "isAutoClassified");
        int amountFormattedColumn = CursorColumns.indexOrThrow(cursor, "amountFormatted");
        int mileageUnitColumn = CursorColumns.indexOrThrow(cursor, "mileageUnit");
        int startDateFormattedColumn = CursorColumns.indexOrThrow(cursor, "startDateFormatted");
        int statusColumn = CursorColumns.indexOrThrow(cursor, "status");
        int isAllFilterColumn = CursorColumns.indexOrThrow(cursor, "isAllFilter");
        int isDateFilterColumn = CursorColumns.indexOrThrow(cursor, "isDateFilter");
        int isSearchFilterColumn = CursorColumns.indexOrThrow(cursor, "isSearchFilter");
        int statusFormattedColumn = CursorColumns.indexOrThrow(cursor, "statusFormatted");
        int expenseIdColumn = CursorColumns.indexOrThrow(cursor, "expenseId");
        int startDateColumn = CursorColumns.indexOrThrow(cursor, "startDate");
        int isMergedColumn = CursorColumns.indexOrThrow(cursor, "isMerged");
        int startLatitudeColumn = CursorColumns.indexOrThrow(cursor, "startLatitude");
        int startLongitudeColumn = CursorColumns.indexOrThrow(cursor, "startLongitude");
        int endLatitudeColumn = CursorColumns.indexOrThrow(cursor, "endLatitude");
        int endLongitudeColumn = CursorColumns.indexOrThrow(cursor, "endLongitude");
        // The list is presized from getCount so adding each row does not regrow it.
        ArrayList list = new ArrayList(cursor.getCount());
        // moveToNext starts before the first row, so every row is visited exactly once, assuming
        // the cursor is at its initial position.
        while (cursor.moveToNext()) {
            // _id and distance are read without null checks, so a NULL in these columns reads as 0
            // and 0.0.
            int id = cursor.getInt(idColumn);
            // Nullable text columns are checked with isNull so a SQL NULL stays null instead of a
            // string read from it.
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
            String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
            // Integer flags map to true for any non-zero value, for example 1 gives true and 0
            // gives false; NULL reads as false.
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
            // Coordinates stay boxed so a missing location is null, not 0.0, which would be a
            // valid position.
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
        return list;
    }
}
