/*
 * Converts a page of query rows into model objects for Room's limit/offset paging, choosing the
 * row shape from the kind passed at construction. Room's paging base class runs the query and
 * hands each page's cursor to convertRows. That method resolves every needed column index by name
 * once, then walks the cursor with moveToNext and builds one object per row. Kind 0 yields mileage
 * log entities read from thirty-two columns, and every other kind value yields custom-module list
 * items read from ten columns.
 */
package app.data.dao;

import android.database.Cursor;

import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem;
import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

public final class MixedListCursorMapper extends LimitOffsetPagingSource {
    // 0 maps rows to RalnoNiaEntity, anything else to CustomModuleListItem
    public final int kind;

    /**
     * The query, database and table names go straight to Room's paging base class, which watches
     * those tables for invalidation. Kind is final, so one instance always produces the same row
     * shape.
     */
    public MixedListCursorMapper(RoomSQLiteQuery query, RoomDatabase database, String[] tables, int kind) {
        super(query, database, tables);
        this.kind = kind;
    }

    /**
     * Called by the paging base class once per load with a cursor over that page's rows; this
     * method never closes the cursor.
     */
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Any kind other than 0 falls to default, so kind 1 and kind 7 both map rows to
        // CustomModuleListItem. A query whose columns do not fit the chosen shape fails at the
        // first missing name.
        switch (this.kind) {
            case 0: {
                // getColumnIndexOrThrow throws when the cursor lacks the named column, so a query
                // that drops or renames any of these thirty-two columns fails before any row is
                // read instead of reading the wrong column. Indexes are looked up once per page,
                // not once per row.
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
                // getCount only sizes the list; rows are consumed by moveToNext, which returns
                // false after the last row, so an empty page returns an empty list.
                ArrayList logs = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // _id and distance are read as primitives without an isNull check, so they
                    // have no null form in the entity.
                    int id = cursor.getInt(idIndex);
                    // Each nullable text column checks isNull first so that SQL NULL maps to Java
                    // null instead of relying on how getString treats NULL.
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
                    // Boolean columns are stored as integers: any nonzero value, such as 1 or 2,
                    // reads as true and 0 reads as false.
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
                    // Coordinates are boxed Doubles, so a NULL column stays null instead of
                    // becoming a number that could pass for a real position.
                    Double startLatitude = cursor.isNull(startLatitudeIndex) ? null : Double.valueOf(cursor.getDouble(startLatitudeIndex));
                    Double startLongitude = cursor.isNull(startLongitudeIndex) ? null : Double.valueOf(cursor.getDouble(startLongitudeIndex));
                    Double endLatitude = cursor.isNull(endLatitudeIndex) ? null : Double.valueOf(cursor.getDouble(endLatitudeIndex));
                    // The constructor arguments are positional; their order must match
                    // RalnoNiaEntity exactly, since several neighbours share the type String and
                    // a swap would compile.
                    logs.add(new RalnoNiaEntity(id, orgId, ralnoNiaId, offlineRalnoNiaId, startAddress, endAddress, startWaypointId, endWaypointId, startTime, endTime, distance, mileageUnitFormatted, gpsCoordinates, routeMapUrl, classificationType, description, isAutoClassified, amountFormatted, mileageUnit, startDateFormatted, status, isAllFilter, isDateFilter, isSearchFilter, statusFormatted, expenseId, startDate, isMerged, startLatitude, startLongitude, endLatitude, cursor.isNull(endLongitudeIndex) ? null : Double.valueOf(cursor.getDouble(endLongitudeIndex))));
                }
                // The list holds one RalnoNiaEntity per cursor row, in cursor order, and becomes
                // this load's page data.
                return logs;
            }
            default: {
                // The custom-module shape needs ten columns, again resolved once by name, and any
                // missing one throws before rows are read.
                int moduleRecordIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "moduleRecordId");
                int moduleApiNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "moduleApiName");
                int recordNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordName");
                int recordNameFormattedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordNameFormatted");
                // status and statusFormatted share names with the log shape, but these indexes are
                // resolved against this cursor, so their positions can differ.
                int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int statusFormattedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statusFormatted");
                int firstCustomFieldIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstCustomField");
                int secondCustomFieldIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secondCustomField");
                int thirdCustomFieldIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thirdCustomField");
                int createdByIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdById");
                // Presized like the log list; each pass of the loop reads one row and advances the
                // cursor.
                ArrayList items = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Unlike the nine other text columns, moduleRecordId is read with getString
                    // without an isNull check, and its value is passed to the item exactly as
                    // returned.
                    String moduleRecordId = cursor.getString(moduleRecordIdIndex);
                    String moduleApiName = cursor.isNull(moduleApiNameIndex) ? null : cursor.getString(moduleApiNameIndex);
                    String recordName = cursor.isNull(recordNameIndex) ? null : cursor.getString(recordNameIndex);
                    String recordNameFormatted = cursor.isNull(recordNameFormattedIndex) ? null : cursor.getString(recordNameFormattedIndex);
                    String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                    String statusFormatted = cursor.isNull(statusFormattedIndex) ? null : cursor.getString(statusFormattedIndex);
                    String firstCustomField = cursor.isNull(firstCustomFieldIndex) ? null : cursor.getString(firstCustomFieldIndex);
                    String secondCustomField = cursor.isNull(secondCustomFieldIndex) ? null : cursor.getString(secondCustomFieldIndex);
                    String thirdCustomField = cursor.isNull(thirdCustomFieldIndex) ? null : cursor.getString(thirdCustomFieldIndex);
                    // createdById is read inline as the tenth argument. The arguments follow the
                    // CustomModuleListItem constructor's order, and because all ten are String a
                    // swapped pair would still compile.
                    items.add(new CustomModuleListItem(moduleRecordId, moduleApiName, recordName, recordNameFormatted, status, statusFormatted, firstCustomField, secondCustomField, thirdCustomField, cursor.isNull(createdByIdIndex) ? null : cursor.getString(createdByIdIndex)));
                }
                // Each CustomModuleListItem corresponds to one cursor row, in cursor order.
                return items;
            }
        }
    }
}
