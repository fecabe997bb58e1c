package app.data.dao;

import android.database.Cursor;

import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem;
import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity;

import k7.p_2;
import k7.u_2;
import db.mapping.d_2;
import o7.a_2;

import java.util.ArrayList;

/**
 * Turns a query cursor into a list whose element type depends on kind, so one mapper class serves
 * two unrelated tables; callers must pick kind to match the query's columns.
 */
public final class MixedListCursorMapper extends d_2 {
    // 0 maps rows to RalnoNiaEntity, anything else to CustomModuleListItem
    public final int kind;

    /**
     * The query, database and table names go unchanged to the base class; kind only selects which
     * row mapping f applies.
     */
    public MixedListCursorMapper(u_2 query, p_2 database, String[] tables, int kind) {
        super(query, database, tables);
        this.kind = kind;
    }

    @Override
    public final ArrayList f(Cursor cursor) {
        // Any kind other than 0 falls through to the custom module mapping, so an unexpected kind
        // silently yields CustomModuleListItem rows instead of failing.
        switch (this.kind) {
            case 0: {
                // Column positions are looked up once by name before the loop, so the mapping does
                // not depend on the SELECT column order, only on these names being present.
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
                // Sized from getCount so the list need not grow while rows are added; an empty
                // cursor gives an empty list, never null.
                ArrayList logs = new ArrayList(cursor.getCount());
                // moveToNext starts before the first row, so this assumes the cursor has not been
                // advanced yet; rows already passed are not mapped.
                while (cursor.moveToNext()) {
                    // The id, distance and the boolean flags are read without an isNull check, so
                    // a SQL NULL there comes back as 0, 0.0 or false.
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
                    // Booleans are stored as integers; any nonzero value reads as true.
                    boolean isAutoClassified = cursor.getInt(isAutoClassifiedIndex) != 0;
                    String amountFormatted = cursor.isNull(amountFormattedIndex) ? null : cursor.getString(amountFormattedIndex);
                    String mileageUnit = cursor.isNull(mileageUnitIndex) ? null : cursor.getString(mileageUnitIndex);
                    String startDateFormatted = cursor.isNull(startDateFormattedIndex) ? null : cursor.getString(startDateFormattedIndex);
                    String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                    boolean isAllFilter = cursor.getInt(isAllFilterIndex) != 0;
                    boolean isDateFilter = cursor.getInt(isDateFilterIndex) != 0;
                    boolean isSearchFilter = cursor.getInt(isSearchFilterIndex) != 0;
                    String statusFormatted = cursor.isNull(statusFormattedIndex) ? null : cursor.getString(statusFormattedIndex);
                    String expenseId = cursor.isNull(expenseIdIndex) ? null : cursor.getString(expenseIdIndex);
                    String startDate = cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex);
                    boolean isMerged = cursor.getInt(isMergedIndex) != 0;
                    // Coordinates are boxed so a missing value stays null instead of becoming 0.0,
                    // which would be a real position.
                    Double startLatitude = cursor.isNull(startLatitudeIndex) ? null : Double.valueOf(cursor.getDouble(startLatitudeIndex));
                    Double startLongitude = cursor.isNull(startLongitudeIndex) ? null : Double.valueOf(cursor.getDouble(startLongitudeIndex));
                    Double endLatitude = cursor.isNull(endLatitudeIndex) ? null : Double.valueOf(cursor.getDouble(endLatitudeIndex));
                    // The constructor arguments are positional; their order must match
                    // RalnoNiaEntity exactly, since several neighbours share the type String and
                    // a swap would compile.
                    logs.add(new RalnoNiaEntity(id, orgId, ralnoNiaId, offlineRalnoNiaId, startAddress, endAddress, startWaypointId, endWaypointId, startTime, endTime, distance, mileageUnitFormatted, gpsCoordinates, routeMapUrl, classificationType, description, isAutoClassified, amountFormatted, mileageUnit, startDateFormatted, status, isAllFilter, isDateFilter, isSearchFilter, statusFormatted, expenseId, startDate, isMerged, startLatitude, startLongitude, endLatitude, cursor.isNull(endLongitudeIndex) ? null : Double.valueOf(cursor.getDouble(endLongitudeIndex))));
                }
                return logs;
            }
            default: {
                // Custom module rows need only these ten columns; any other columns in the cursor
                // are ignored.
                int moduleRecordIdIndex = a_2.b(cursor, "moduleRecordId");
                int moduleApiNameIndex = a_2.b(cursor, "moduleApiName");
                int recordNameIndex = a_2.b(cursor, "recordName");
                int recordNameFormattedIndex = a_2.b(cursor, "recordNameFormatted");
                int statusIndex = a_2.b(cursor, "status");
                int statusFormattedIndex = a_2.b(cursor, "statusFormatted");
                int firstCustomFieldIndex = a_2.b(cursor, "firstCustomField");
                int secondCustomFieldIndex = a_2.b(cursor, "secondCustomField");
                int thirdCustomFieldIndex = a_2.b(cursor, "thirdCustomField");
                int createdByIdIndex = a_2.b(cursor, "createdById");
                ArrayList items = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // moduleRecordId is read without an isNull check, unlike the other fields, so
                    // this column is expected to be non-null.
                    String moduleRecordId = cursor.getString(moduleRecordIdIndex);
                    String moduleApiName = cursor.isNull(moduleApiNameIndex) ? null : cursor.getString(moduleApiNameIndex);
                    String recordName = cursor.isNull(recordNameIndex) ? null : cursor.getString(recordNameIndex);
                    String recordNameFormatted = cursor.isNull(recordNameFormattedIndex) ? null : cursor.getString(recordNameFormattedIndex);
                    String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                    String statusFormatted = cursor.isNull(statusFormattedIndex) ? null : cursor.getString(statusFormattedIndex);
                    String firstCustomField = cursor.isNull(firstCustomFieldIndex) ? null : cursor.getString(firstCustomFieldIndex);
                    String secondCustomField = cursor.isNull(secondCustomFieldIndex) ? null : cursor.getString(secondCustomFieldIndex);
                    String thirdCustomField = cursor.isNull(thirdCustomFieldIndex) ? null : cursor.getString(thirdCustomFieldIndex);
                    // createdById is read inline as the last argument, with the same null handling
                    // as the other text columns.
                    items.add(new CustomModuleListItem(moduleRecordId, moduleApiName, recordName, recordNameFormatted, status, statusFormatted, firstCustomField, secondCustomField, thirdCustomField, cursor.isNull(createdByIdIndex) ? null : cursor.getString(createdByIdIndex)));
                }
                return items;
            }
        }
    }
}
