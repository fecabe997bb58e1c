/*
 * Paging source for mileage log rows. The LimitOffsetPagingSource base class runs the query one
 * page at a time and hands each page's cursor to convertRows, which builds RalnoNiaEntity objects
 * from it. convertRows looks up thirty-two column indexes by name once per page, reads each row
 * into numbered temporaries, and passes them positionally to the entity constructor. The tables
 * given to the constructor are the ones the base class watches, so writes to them invalidate the
 * source and lead to a reload.
 */
package app.data.dao;

import android.database.Cursor;

import com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity;

import java.util.ArrayList;

/**
 * Maps each row of the query result to a RalnoNiaEntity, in cursor order, and returns them as
 * one list.
 */
public final class RalnoNiaListQuery extends androidx.room.paging.LimitOffsetPagingSource<RalnoNiaEntity> {
    /**
     * Reads from the cursor's current position to its end. The cursor belongs to the base class
     * and is not closed here.
     */
    @Override
    public ArrayList convertRows(Cursor cursor) {
        // Each lookup throws if the result lacks that column. A projection that drops any of the
        // thirty-two columns therefore fails the whole page before a single row is read.
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
        final int _cursorIndexOfOrgId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "orgId");
        final int _cursorIndexOfRalnoNiaId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ralnoNiaId");
        final int _cursorIndexOfOfflineRalnoNiaId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "offlineRalnoNiaId");
        final int _cursorIndexOfStartAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startAddress");
        final int _cursorIndexOfEndAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endAddress");
        final int _cursorIndexOfStartWaypointId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startWaypointId");
        final int _cursorIndexOfEndWaypointId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endWaypointId");
        final int _cursorIndexOfStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
        final int _cursorIndexOfEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
        final int _cursorIndexOfDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "distance");
        final int _cursorIndexOfMileageUnitFormatted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mileageUnitFormatted");
        final int _cursorIndexOfGpsCoordinates = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gpsCoordinates");
        final int _cursorIndexOfRouteMapUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "routeMapUrl");
        final int _cursorIndexOfClassificationType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "classificationType");
        final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfIsAutoClassified = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAutoClassified");
        final int _cursorIndexOfAmountFormatted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "amountFormatted");
        final int _cursorIndexOfMileageUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mileageUnit");
        final int _cursorIndexOfStartDateFormatted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startDateFormatted");
        final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfIsAllFilter = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAllFilter");
        final int _cursorIndexOfIsDateFilter = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDateFilter");
        final int _cursorIndexOfIsSearchFilter = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isSearchFilter");
        final int _cursorIndexOfStatusFormatted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "statusFormatted");
        final int _cursorIndexOfExpenseId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "expenseId");
        final int _cursorIndexOfStartDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
        final int _cursorIndexOfIsMerged = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isMerged");
        final int _cursorIndexOfStartLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startLatitude");
        final int _cursorIndexOfStartLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startLongitude");
        final int _cursorIndexOfEndLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endLatitude");
        final int _cursorIndexOfEndLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endLongitude");
        // Capacity is this page's row count, so an empty page returns an empty list.
        final ArrayList _result = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            final RalnoNiaEntity _item;
            final int _tmp;
            // _id is read as a primitive int with no NULL check.
            _tmp = cursor.getInt(_cursorIndexOfId);
            final String _tmp_1;
            // Every text column follows the same pattern: SQL NULL becomes Java null, and any
            // other value is read with getString.
            if (cursor.isNull(_cursorIndexOfOrgId)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getString(_cursorIndexOfOrgId);
            }
            final String _tmp_2;
            if (cursor.isNull(_cursorIndexOfRalnoNiaId)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getString(_cursorIndexOfRalnoNiaId);
            }
            final String _tmp_3;
            if (cursor.isNull(_cursorIndexOfOfflineRalnoNiaId)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = cursor.getString(_cursorIndexOfOfflineRalnoNiaId);
            }
            final String _tmp_4;
            if (cursor.isNull(_cursorIndexOfStartAddress)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = cursor.getString(_cursorIndexOfStartAddress);
            }
            final String _tmp_5;
            if (cursor.isNull(_cursorIndexOfEndAddress)) {
                _tmp_5 = null;
            } else {
                _tmp_5 = cursor.getString(_cursorIndexOfEndAddress);
            }
            final String _tmp_6;
            // The two waypoint ids are independent text columns, and either may be null on its
            // own.
            if (cursor.isNull(_cursorIndexOfStartWaypointId)) {
                _tmp_6 = null;
            } else {
                _tmp_6 = cursor.getString(_cursorIndexOfStartWaypointId);
            }
            final String _tmp_7;
            if (cursor.isNull(_cursorIndexOfEndWaypointId)) {
                _tmp_7 = null;
            } else {
                _tmp_7 = cursor.getString(_cursorIndexOfEndWaypointId);
            }
            final String _tmp_8;
            // startTime and endTime are kept as text exactly as stored; nothing here parses them.
            if (cursor.isNull(_cursorIndexOfStartTime)) {
                _tmp_8 = null;
            } else {
                _tmp_8 = cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmp_9;
            if (cursor.isNull(_cursorIndexOfEndTime)) {
                _tmp_9 = null;
            } else {
                _tmp_9 = cursor.getString(_cursorIndexOfEndTime);
            }
            final double _tmp_10;
            // distance is a primitive double read without a NULL check, unlike the boxed
            // coordinate columns at the end of the row.
            _tmp_10 = cursor.getDouble(_cursorIndexOfDistance);
            final String _tmp_11;
            if (cursor.isNull(_cursorIndexOfMileageUnitFormatted)) {
                _tmp_11 = null;
            } else {
                _tmp_11 = cursor.getString(_cursorIndexOfMileageUnitFormatted);
            }
            final String _tmp_12;
            if (cursor.isNull(_cursorIndexOfGpsCoordinates)) {
                _tmp_12 = null;
            } else {
                _tmp_12 = cursor.getString(_cursorIndexOfGpsCoordinates);
            }
            final String _tmp_13;
            if (cursor.isNull(_cursorIndexOfRouteMapUrl)) {
                _tmp_13 = null;
            } else {
                _tmp_13 = cursor.getString(_cursorIndexOfRouteMapUrl);
            }
            final String _tmp_14;
            if (cursor.isNull(_cursorIndexOfClassificationType)) {
                _tmp_14 = null;
            } else {
                _tmp_14 = cursor.getString(_cursorIndexOfClassificationType);
            }
            final String _tmp_15;
            if (cursor.isNull(_cursorIndexOfDescription)) {
                _tmp_15 = null;
            } else {
                _tmp_15 = cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmp_16;
            final int _tmp_17;
            // Flags are stored as integers and converted with != 0. For example, 1 or 5 gives true
            // and 0 gives false. The int temporary only holds the raw value and is not passed to
            // the entity.
            _tmp_17 = cursor.getInt(_cursorIndexOfIsAutoClassified);
            _tmp_16 = _tmp_17 != 0;
            final String _tmp_18;
            if (cursor.isNull(_cursorIndexOfAmountFormatted)) {
                _tmp_18 = null;
            } else {
                _tmp_18 = cursor.getString(_cursorIndexOfAmountFormatted);
            }
            final String _tmp_19;
            if (cursor.isNull(_cursorIndexOfMileageUnit)) {
                _tmp_19 = null;
            } else {
                _tmp_19 = cursor.getString(_cursorIndexOfMileageUnit);
            }
            final String _tmp_20;
            if (cursor.isNull(_cursorIndexOfStartDateFormatted)) {
                _tmp_20 = null;
            } else {
                _tmp_20 = cursor.getString(_cursorIndexOfStartDateFormatted);
            }
            final String _tmp_21;
            if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_21 = null;
            } else {
                _tmp_21 = cursor.getString(_cursorIndexOfStatus);
            }
            final boolean _tmp_22;
            final int _tmp_23;
            // The three filter flags use the same non-zero rule, and each is read independently of
            // the other two.
            _tmp_23 = cursor.getInt(_cursorIndexOfIsAllFilter);
            _tmp_22 = _tmp_23 != 0;
            final boolean _tmp_24;
            final int _tmp_25;
            _tmp_25 = cursor.getInt(_cursorIndexOfIsDateFilter);
            _tmp_24 = _tmp_25 != 0;
            final boolean _tmp_26;
            final int _tmp_27;
            _tmp_27 = cursor.getInt(_cursorIndexOfIsSearchFilter);
            _tmp_26 = _tmp_27 != 0;
            final String _tmp_28;
            if (cursor.isNull(_cursorIndexOfStatusFormatted)) {
                _tmp_28 = null;
            } else {
                _tmp_28 = cursor.getString(_cursorIndexOfStatusFormatted);
            }
            final String _tmp_29;
            if (cursor.isNull(_cursorIndexOfExpenseId)) {
                _tmp_29 = null;
            } else {
                _tmp_29 = cursor.getString(_cursorIndexOfExpenseId);
            }
            final String _tmp_30;
            // startDate is text, read separately from startDateFormatted. Neither value is derived
            // from the other in this method.
            if (cursor.isNull(_cursorIndexOfStartDate)) {
                _tmp_30 = null;
            } else {
                _tmp_30 = cursor.getString(_cursorIndexOfStartDate);
            }
            final boolean _tmp_31;
            final int _tmp_32;
            // isMerged follows the same integer-to-boolean conversion as the other flags.
            _tmp_32 = cursor.getInt(_cursorIndexOfIsMerged);
            _tmp_31 = _tmp_32 != 0;
            final Double _tmp_33;
            // The four coordinates are boxed Doubles, so a NULL column stays null instead of
            // turning into 0.0. Code that reads the entity must handle a missing start or end
            // point.
            if (cursor.isNull(_cursorIndexOfStartLatitude)) {
                _tmp_33 = null;
            } else {
                _tmp_33 = cursor.getDouble(_cursorIndexOfStartLatitude);
            }
            final Double _tmp_34;
            if (cursor.isNull(_cursorIndexOfStartLongitude)) {
                _tmp_34 = null;
            } else {
                _tmp_34 = cursor.getDouble(_cursorIndexOfStartLongitude);
            }
            final Double _tmp_35;
            if (cursor.isNull(_cursorIndexOfEndLatitude)) {
                _tmp_35 = null;
            } else {
                _tmp_35 = cursor.getDouble(_cursorIndexOfEndLatitude);
            }
            final Double _tmp_36;
            if (cursor.isNull(_cursorIndexOfEndLongitude)) {
                _tmp_36 = null;
            } else {
                _tmp_36 = cursor.getDouble(_cursorIndexOfEndLongitude);
            }
            // Arguments are passed by position; the int temporaries behind each flag are skipped,
            // and the order must match the RalnoNiaEntity constructor exactly or values land in
            // the wrong fields.
            _item = new RalnoNiaEntity(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6,_tmp_7,_tmp_8,_tmp_9,_tmp_10,_tmp_11,_tmp_12,_tmp_13,_tmp_14,_tmp_15,_tmp_16,_tmp_18,_tmp_19,_tmp_20,_tmp_21,_tmp_22,_tmp_24,_tmp_26,_tmp_28,_tmp_29,_tmp_30,_tmp_31,_tmp_33,_tmp_34,_tmp_35,_tmp_36);
            // Rows are appended in cursor order, so the list keeps whatever ordering the query
            // applied.
            _result.add(_item);
        }
        // The list holds only this page's rows; the base class pairs it with the page keys.
        return _result;
    }

    public RalnoNiaListQuery(androidx.room.RoomSQLiteQuery query, androidx.room.RoomDatabase database, String[] tables) {
        // query, database and tables go straight to LimitOffsetPagingSource, which wraps the query
        // with its own LIMIT and OFFSET for each page and observes the listed tables.
        super(query, database, tables);
    }
}
