/*
 * Stores and reads location rows in zf_location_table, each copied to or from a ZFLocationObj
 * across seventeen columns. The blocking reads take a pooled RoomSQLiteQuery and run it on the
 * shared database. They copy each column into a new object and close the cursor and release the
 * query in a finally block. The two writes go through adapters bound to that same database: insert
 * is a suspend call that writes in a transaction through CoroutinesRoom, and clearAll runs the
 * deletion adapter's statement in a blocking transaction. A row counts as pending when its event
 * column is NULL or the empty string, and the three pending queries and the LiveData observer all
 * use that filter.
 */
package location.store;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.finance.database.ZFinanceDB_Impl;
import com.zoho.finance.gps.model.ZFLocationObj;

import kotlin.Unit;

import app.card.db.DeleteTransactionOrLocationOrTokenQuery;

import java.util.ArrayList;
import java.util.List;


import kotlin.coroutines.Continuation;

/**
 * Every method works through the one database given to the constructor and keeps no results
 * between calls, so each read queries the table again.
 */
public final class LocationDaoImpl implements LocationDao {
    /**
     * Shared by every query, by both adapters' statements and by the invalidation tracker behind
     * observePendingEvents, so all of them see the same data and transactions.
     */
    public final ZFinanceDB_Impl db;
    /**
     * Builds and binds the INSERT OR REPLACE statement that insert runs, one object per call.
     */
    public final LocationInsertionAdapter insertionAdapter;

    /**
     * Supplies the one statement that clearAll runs; each acquire must be matched by a release, as
     * clearAll does in its outer finally.
     */
    public final DeleteTransactionOrLocationOrTokenQuery deletionAdapter;

    public LocationDaoImpl(final ZFinanceDB_Impl database) {
        this.db = database;
        this.insertionAdapter = new LocationInsertionAdapter(database);
        // Both adapters are built on the same database instance, so their statements run inside
        // the transactions that insert and clearAll begin on it.
        this.deletionAdapter = new DeleteTransactionOrLocationOrTokenQuery(database, 1);
    }

    /**
     * Blocking: returns every row ordered by ascending _id as a new list. An empty table gives an
     * empty list, not null.
     */
    @Override
    public final ArrayList<ZFLocationObj> getAllEvents() {
        String sql = "SELECT * FROM zf_location_table ORDER BY _id asc";
        // The SQL has no placeholders, so the query is acquired with zero bind arguments. The
        // query object comes from a pool and is handed back in the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        // Room check that stops this blocking read from running inside a suspending transaction on
        // the same thread.
        db.assertNotSuspendingTransaction();
        // Runs on the calling thread and returns an open cursor that this method owns and must
        // close.
        Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
            // Column positions are looked up by name once, before the loop, so SELECT * still maps
            // correctly if the table's column order differs. A missing column throws here instead
            // of reading the wrong data.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfLocationReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "locationReceivedTime");
            int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAccuracy");
            int _cursorIndexOfLocationSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSpeed");
            int _cursorIndexOfLocationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationMode");
            int _cursorIndexOfIsSpoofedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpoofedLocation");
            int _cursorIndexOfInternetAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "internetAvailability");
            int _cursorIndexOfBatterySaver = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySaver");
            int _cursorIndexOfBatteryOptimisation = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryOptimisation");
            int _cursorIndexOfBatteryCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCharging");
            int _cursorIndexOfBatteryPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPercent");
            int _cursorIndexOfRamUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "ramUsage");
            int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
            int _cursorIndexOfLocationProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "locationProvider");
            // Sized from the cursor's row count so the list does not grow while filling; with zero
            // rows the loop below never runs and this empty list is returned.
            ArrayList<ZFLocationObj> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one,
            // and the loop ends after the last row.
            while (_cursor.moveToNext()) {
                final ZFLocationObj _item;
                _item = new ZFLocationObj();
                // The id column is read with getInt, so the object holds it as an int.
                final int _tmp = _cursor.getInt(_cursorIndexOfId);
                _item.set_id(_tmp);
                final double _tmp_1 = _cursor.getDouble(_cursorIndexOfLatitude);
                _item.setLatitude(_tmp_1);
                final double _tmp_2 = _cursor.getDouble(_cursorIndexOfLongitude);
                _item.setLongitude(_tmp_2);
                final long _tmp_3 = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmp_3);
                final String _tmp_4;
                // Text columns are tested for SQL NULL before reading, so a NULL becomes Java null
                // on the object. The numeric columns in this mapping are read without such a test.
                if (_cursor.isNull(_cursorIndexOfLocationReceivedTime)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfLocationReceivedTime);
                }
                _item.setLocationReceivedTime(_tmp_4);
                final float _tmp_5 = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
                _item.setLocationAccuracy(_tmp_5);
                final float _tmp_6 = _cursor.getFloat(_cursorIndexOfLocationSpeed);
                _item.setLocationSpeed(_tmp_6);
                final int _tmp_7 = _cursor.getInt(_cursorIndexOfLocationMode);
                _item.setLocationMode(_tmp_7);
                final boolean _tmp_8;
                final int _tmp_9 = _cursor.getInt(_cursorIndexOfIsSpoofedLocation);
                // The flag is stored as an integer. Any nonzero value maps to true: 1 gives true
                // and 0 gives false, matching the 1 or 0 the insertion adapter writes.
                _tmp_8 = _tmp_9 != 0;
                _item.setSpoofedLocation(_tmp_8);
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfInternetAvailability)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfInternetAvailability);
                }
                _item.setInternetAvailability(_tmp_10);
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfBatterySaver)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfBatterySaver);
                }
                _item.setBatterySaver(_tmp_11);
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfBatteryOptimisation)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfBatteryOptimisation);
                }
                _item.setBatteryOptimisation(_tmp_12);
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfBatteryCharging)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfBatteryCharging);
                }
                _item.setBatteryCharging(_tmp_13);
                final int _tmp_14 = _cursor.getInt(_cursorIndexOfBatteryPercent);
                _item.setBatteryPercent(_tmp_14);
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfRamUsage)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfRamUsage);
                }
                _item.setRamUsage(_tmp_15);
                final String _tmp_16;
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getString(_cursorIndexOfEvent);
                }
                _item.setEvent(_tmp_16);
                final String _tmp_17;
                if (_cursor.isNull(_cursorIndexOfLocationProvider)) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfLocationProvider);
                }
                _item.setLocationProvider(_tmp_17);
                // Rows are appended in cursor order, so the list keeps the ascending _id order of
                // the SQL.
                _result.add(_item);
            }
            return _result;
        } finally {
            // This runs on success and also when a column lookup or setter throws. The cursor is
            // closed first, then the pooled query is released; neither may be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the suspend-style result through the continuation. The row is written in a
     * transaction through the insertion adapter.
     */
    @Override
    public final Object insert(final ZFLocationObj zfLocationObj,
            final Continuation continuation) {
        // The true flag makes CoroutinesRoom treat the block as a transaction, and the result
        // reaches the caller through the continuation. On success that result is Unit.
        return CoroutinesRoom.execute(db, true, () -> {
            // The insert commits only if insertionAdapter.insert returns normally. An exception
            // skips setTransactionSuccessful, so endTransaction rolls the write back.
            db.beginTransaction();
            try {
                // The statement is INSERT OR REPLACE, so an object whose _id matches a stored row
                // overwrites it. For example, _id 5 replaces row 5, while _id 0 gets a new row id.
                insertionAdapter.insert(zfLocationObj);
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Runs on every path so the transaction is always closed, whether it is committed
                // or rolled back.
                db.endTransaction();
            }
        }, continuation);
    }

    /**
     * Blocking: runs the deletion adapter's statement once inside a transaction. It returns
     * nothing, so callers cannot see how many rows were affected.
     */
    @Override
    public final void clearAll() {
        // Same Room guard as the reads: this blocking write must not run inside a suspending
        // transaction on this thread.
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins. It is released in the outer
        // finally, so it is handed back even if beginTransaction or the update throws.
        final SupportSQLiteStatement _stmt = deletionAdapter.acquire();
        try {
            db.beginTransaction();
            try {
                // executeUpdateDelete returns the count of affected rows, and that count is not
                // used here.
                _stmt.executeUpdateDelete();
                // Only reached when the update did not throw, so a failure leaves the transaction
                // unmarked and endTransaction rolls it back.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            deletionAdapter.release(_stmt);
        }
    }

    /**
     * Blocking: returns the pending row with the smallest _id, or null when none is pending.
     * Example: rows 1 (event "stop"), 2 (NULL) and 3 ("") give row 2.
     */
    @Override
    public final ZFLocationObj getFirstPendingEvent() {
        // Both tests are needed because NULL never equals '' in SQL: a row with NULL event matches
        // only IS NULL, and a row with '' matches only the equality. LIMIT 1 keeps the cursor to
        // one row.
        String sql = "SELECT * FROM zf_location_table WHERE event IS NULL or event == '' ORDER BY _id asc LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfLocationReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "locationReceivedTime");
            int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAccuracy");
            int _cursorIndexOfLocationSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSpeed");
            int _cursorIndexOfLocationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationMode");
            int _cursorIndexOfIsSpoofedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpoofedLocation");
            int _cursorIndexOfInternetAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "internetAvailability");
            int _cursorIndexOfBatterySaver = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySaver");
            int _cursorIndexOfBatteryOptimisation = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryOptimisation");
            int _cursorIndexOfBatteryCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCharging");
            int _cursorIndexOfBatteryPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPercent");
            int _cursorIndexOfRamUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "ramUsage");
            int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
            int _cursorIndexOfLocationProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "locationProvider");
            final ZFLocationObj _result;
            // moveToFirst returns false when no row matched, which leads to the null result below
            // rather than an empty object.
            if (_cursor.moveToFirst()) {
                _result = new ZFLocationObj();
                final int _tmp;
                // Every column is copied, so the returned object mirrors the stored row and can be
                // passed back to insert to overwrite that same row by its _id.
                _tmp = _cursor.getInt(_cursorIndexOfId);
                _result.set_id(_tmp);
                final double _tmp_1;
                _tmp_1 = _cursor.getDouble(_cursorIndexOfLatitude);
                _result.setLatitude(_tmp_1);
                final double _tmp_2;
                _tmp_2 = _cursor.getDouble(_cursorIndexOfLongitude);
                _result.setLongitude(_tmp_2);
                final long _tmp_3;
                _tmp_3 = _cursor.getLong(_cursorIndexOfTime);
                _result.setTime(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfLocationReceivedTime)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfLocationReceivedTime);
                }
                _result.setLocationReceivedTime(_tmp_4);
                final float _tmp_5;
                _tmp_5 = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
                _result.setLocationAccuracy(_tmp_5);
                final float _tmp_6;
                _tmp_6 = _cursor.getFloat(_cursorIndexOfLocationSpeed);
                _result.setLocationSpeed(_tmp_6);
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfLocationMode);
                _result.setLocationMode(_tmp_7);
                final boolean _tmp_8;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsSpoofedLocation);
                // Same integer-to-boolean rule as the list reads: nonzero is true.
                _tmp_8 = _tmp_9 != 0;
                _result.setSpoofedLocation(_tmp_8);
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfInternetAvailability)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfInternetAvailability);
                }
                _result.setInternetAvailability(_tmp_10);
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfBatterySaver)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfBatterySaver);
                }
                _result.setBatterySaver(_tmp_11);
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfBatteryOptimisation)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfBatteryOptimisation);
                }
                _result.setBatteryOptimisation(_tmp_12);
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfBatteryCharging)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfBatteryCharging);
                }
                _result.setBatteryCharging(_tmp_13);
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfBatteryPercent);
                _result.setBatteryPercent(_tmp_14);
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfRamUsage)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfRamUsage);
                }
                _result.setRamUsage(_tmp_15);
                final String _tmp_16;
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getString(_cursorIndexOfEvent);
                }
                // For any row this query returns, event is null or empty, since the WHERE clause
                // admits nothing else.
                _result.setEvent(_tmp_16);
                final String _tmp_17;
                if (_cursor.isNull(_cursorIndexOfLocationProvider)) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfLocationProvider);
                }
                _result.setLocationProvider(_tmp_17);
            } else {
                // No pending row: callers must handle null here.
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and releases the pooled query on every path, including the null
            // result.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same filter and mapping as getFirstPendingEvent, but ordered by descending _id. With the
     * rows 1, 2 and 3 above it returns row 3, and it returns null when nothing is pending.
     */
    @Override
    public final ZFLocationObj getLatestPendingEvent() {
        // Only the sort direction differs from the query in getFirstPendingEvent; both rely on
        // larger _id meaning a later insert when SQLite assigns ids.
        String sql = "SELECT * FROM zf_location_table WHERE event IS NULL or event == '' ORDER BY _id desc LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfLocationReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "locationReceivedTime");
            int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAccuracy");
            int _cursorIndexOfLocationSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSpeed");
            int _cursorIndexOfLocationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationMode");
            int _cursorIndexOfIsSpoofedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpoofedLocation");
            int _cursorIndexOfInternetAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "internetAvailability");
            int _cursorIndexOfBatterySaver = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySaver");
            int _cursorIndexOfBatteryOptimisation = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryOptimisation");
            int _cursorIndexOfBatteryCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCharging");
            int _cursorIndexOfBatteryPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPercent");
            int _cursorIndexOfRamUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "ramUsage");
            int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
            int _cursorIndexOfLocationProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "locationProvider");
            final ZFLocationObj _result;
            // False when no row is pending, giving a null return.
            if (_cursor.moveToFirst()) {
                _result = new ZFLocationObj();
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfId);
                _result.set_id(_tmp);
                final double _tmp_1;
                _tmp_1 = _cursor.getDouble(_cursorIndexOfLatitude);
                _result.setLatitude(_tmp_1);
                final double _tmp_2;
                _tmp_2 = _cursor.getDouble(_cursorIndexOfLongitude);
                _result.setLongitude(_tmp_2);
                final long _tmp_3;
                _tmp_3 = _cursor.getLong(_cursorIndexOfTime);
                _result.setTime(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfLocationReceivedTime)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfLocationReceivedTime);
                }
                _result.setLocationReceivedTime(_tmp_4);
                final float _tmp_5;
                _tmp_5 = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
                _result.setLocationAccuracy(_tmp_5);
                final float _tmp_6;
                _tmp_6 = _cursor.getFloat(_cursorIndexOfLocationSpeed);
                _result.setLocationSpeed(_tmp_6);
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfLocationMode);
                _result.setLocationMode(_tmp_7);
                final boolean _tmp_8;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsSpoofedLocation);
                _tmp_8 = _tmp_9 != 0;
                _result.setSpoofedLocation(_tmp_8);
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfInternetAvailability)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfInternetAvailability);
                }
                _result.setInternetAvailability(_tmp_10);
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfBatterySaver)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfBatterySaver);
                }
                _result.setBatterySaver(_tmp_11);
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfBatteryOptimisation)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfBatteryOptimisation);
                }
                _result.setBatteryOptimisation(_tmp_12);
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfBatteryCharging)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfBatteryCharging);
                }
                _result.setBatteryCharging(_tmp_13);
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfBatteryPercent);
                _result.setBatteryPercent(_tmp_14);
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfRamUsage)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfRamUsage);
                }
                _result.setRamUsage(_tmp_15);
                final String _tmp_16;
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getString(_cursorIndexOfEvent);
                }
                // As with the first pending row, event here is always null or the empty string
                // because of the filter.
                _result.setEvent(_tmp_16);
                final String _tmp_17;
                if (_cursor.isNull(_cursorIndexOfLocationProvider)) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfLocationProvider);
                }
                _result.setLocationProvider(_tmp_17);
            } else {
                // Null rather than an empty object, matching getFirstPendingEvent.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking: returns all pending rows in ascending _id order. With the example rows it returns
     * rows 2 and 3, and it returns an empty list when none match. With no writes in between, its
     * first element matches getFirstPendingEvent and its last matches getLatestPendingEvent.
     */
    @Override
    public final ArrayList<ZFLocationObj> getPendingEvents() {
        // The filter and order here decide what observePendingEvents delivers, since that observer
        // loads its data by calling this method.
        String sql = "SELECT * FROM zf_location_table WHERE event IS NULL or event == '' ORDER BY _id asc";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfLocationReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "locationReceivedTime");
            int _cursorIndexOfLocationAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAccuracy");
            int _cursorIndexOfLocationSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSpeed");
            int _cursorIndexOfLocationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationMode");
            int _cursorIndexOfIsSpoofedLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpoofedLocation");
            int _cursorIndexOfInternetAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "internetAvailability");
            int _cursorIndexOfBatterySaver = CursorUtil.getColumnIndexOrThrow(_cursor, "batterySaver");
            int _cursorIndexOfBatteryOptimisation = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryOptimisation");
            int _cursorIndexOfBatteryCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCharging");
            int _cursorIndexOfBatteryPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryPercent");
            int _cursorIndexOfRamUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "ramUsage");
            int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
            int _cursorIndexOfLocationProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "locationProvider");
            // Pre-sized from the number of matching rows; zero matches leave it empty.
            ArrayList<ZFLocationObj> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ZFLocationObj _item;
                _item = new ZFLocationObj();
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfId);
                _item.set_id(_tmp);
                final double _tmp_1;
                _tmp_1 = _cursor.getDouble(_cursorIndexOfLatitude);
                _item.setLatitude(_tmp_1);
                final double _tmp_2;
                _tmp_2 = _cursor.getDouble(_cursorIndexOfLongitude);
                _item.setLongitude(_tmp_2);
                final long _tmp_3;
                _tmp_3 = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfLocationReceivedTime)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfLocationReceivedTime);
                }
                _item.setLocationReceivedTime(_tmp_4);
                final float _tmp_5;
                _tmp_5 = _cursor.getFloat(_cursorIndexOfLocationAccuracy);
                _item.setLocationAccuracy(_tmp_5);
                final float _tmp_6;
                _tmp_6 = _cursor.getFloat(_cursorIndexOfLocationSpeed);
                _item.setLocationSpeed(_tmp_6);
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfLocationMode);
                _item.setLocationMode(_tmp_7);
                final boolean _tmp_8;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsSpoofedLocation);
                _tmp_8 = _tmp_9 != 0;
                _item.setSpoofedLocation(_tmp_8);
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfInternetAvailability)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfInternetAvailability);
                }
                _item.setInternetAvailability(_tmp_10);
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfBatterySaver)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfBatterySaver);
                }
                _item.setBatterySaver(_tmp_11);
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfBatteryOptimisation)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfBatteryOptimisation);
                }
                _item.setBatteryOptimisation(_tmp_12);
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfBatteryCharging)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfBatteryCharging);
                }
                _item.setBatteryCharging(_tmp_13);
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfBatteryPercent);
                _item.setBatteryPercent(_tmp_14);
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfRamUsage)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfRamUsage);
                }
                _item.setRamUsage(_tmp_15);
                final String _tmp_16;
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getString(_cursorIndexOfEvent);
                }
                // Filtered by the WHERE clause, so each item's event is null or empty.
                _item.setEvent(_tmp_16);
                final String _tmp_17;
                if (_cursor.isNull(_cursorIndexOfLocationProvider)) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfLocationProvider);
                }
                _item.setLocationProvider(_tmp_17);
                _result.add(_item);
            }
            // Returned even when empty, so callers never receive null from this method.
            return _result;
        } finally {
            _cursor.close();
            // Released after the cursor is closed, on success and on failure alike.
            _statement.release();
        }
    }

    /**
     * Returns an observable of the pending rows instead of reading them now. Each emission runs
     * getPendingEvents.
     */
    @Override
    public final LiveData<List<ZFLocationObj>> observePendingEvents() {
        final String _sql = "SELECT * FROM zf_location_table WHERE event IS NULL or event == '' ORDER BY _id asc";
        // Observed through the database's table tracker, so it re-runs when zf_location_table changes.
        return db.getInvalidationTracker().createLiveData(new String[]{"zf_location_table"}, false, () -> (List<ZFLocationObj>) getPendingEvents());
    }
}
