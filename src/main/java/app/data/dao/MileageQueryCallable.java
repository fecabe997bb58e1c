/*
 * Packs three unrelated Room jobs into one Callable chosen by kind, and casts owner and argument
 * to the types each branch needs, so whoever creates it must pair them correctly. Kind 0 reads the
 * first matching offline mileage row through a MileageDaoImpl query. Kind 1 inserts a list through
 * CardDaoImpl inside a transaction. Any other kind reads every location row into ZFLocationObj
 * objects. Kind 0 closes its cursor and releases its query inside call, while the location branch
 * only closes its cursor and leaves the query to finalize.
 */
package app.data.dao;

import android.database.Cursor;

import location.store.LocationDaoImpl;
import app.card.db.CardDaoImpl;
import com.zoho.finance.gps.model.ZFLocationObj;
import com.zoho.mileage_tracker_library.database.MileageTrackingDatabase_Impl;
import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MileageQueryCallable implements Callable {
    // 0: single offline mileage log, 1: bulk insert, otherwise: location list
    public final int kind;
    public final Object owner;
    /**
     * A RoomSQLiteQuery for kind 0 and the location branch, and an ArrayList of rows to insert for
     * kind 1.
     */
    public final Object argument;

    public MileageQueryCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                MileageDaoImpl ralnoNiaDaoImpl = (MileageDaoImpl) this.owner;
                MileageTrackingDatabase_Impl mileageTrackingDatabase_Impl = ralnoNiaDaoImpl.database;
                androidx.room.RoomSQLiteQuery roomSQLiteQuery = (androidx.room.RoomSQLiteQuery) this.argument;
                // Queries the MileageTrackingDatabase_Impl held by the DAO without copying the
                // cursor (false) and without a cancellation signal (null).
                Cursor query = androidx.room.util.DBUtil.query(mileageTrackingDatabase_Impl, roomSQLiteQuery, false, null);
                try {
                    // Columns are looked up by name once, before any row is read.
                    // getColumnIndexOrThrow throws if the result lacks any of them, so the query
                    // must select all fourteen.
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "_id");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "orgId");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "offlineRalnoNiaId");
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "startAddress");
                    int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "endAddress");
                    int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "date");
                    int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "startTime");
                    int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "endTime");
                    int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "distance");
                    int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "timeZone");
                    int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isTripCompleted");
                    int columnIndexOrThrow12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "syncFailedCount");
                    int columnIndexOrThrow13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "syncFailedReason");
                    int columnIndexOrThrow14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isSnapToRoadApplied");
                    // Stays null when the query returns no rows, and that null is what call
                    // returns.
                    OfflineRalnoNiaEntity offlineRalnoNiaEntity = null;
                    // Only the first row is read; any further rows are ignored.
                    if (query.moveToFirst()) {
                        int i = query.getInt(columnIndexOrThrow);
                        // Text columns pass NULL through as Java null, while the numeric columns
                        // below, such as distance and syncFailedCount, are read without a null
                        // check.
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        String string7 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        float f = query.getFloat(columnIndexOrThrow9);
                        String string8 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                        // isTripCompleted is stored as an integer: 0 gives false, and any nonzero
                        // value, such as 1 or 2, gives true.
                        boolean z = true;
                        if (query.getInt(columnIndexOrThrow11) == 0) {
                            z = false;
                        }
                        int i2 = query.getInt(columnIndexOrThrow12);
                        String string9 = null;
                        if (!query.isNull(columnIndexOrThrow13)) {
                            string9 = query.getString(columnIndexOrThrow13);
                        }
                        // The constructor arguments follow the column order above, with
                        // isSnapToRoadApplied converted by the same nonzero-is-true rule.
                        offlineRalnoNiaEntity = new OfflineRalnoNiaEntity(i, string, string2, string3, string4, string5, string6, string7, f, string8, z, i2, string9, query.getInt(columnIndexOrThrow14) != 0);
                    }
                    return offlineRalnoNiaEntity;
                } finally {
                    // The cursor is closed and the query released whether mapping succeeded or
                    // threw, so the RoomSQLiteQuery must not be reused after this call.
                    query.close();
                    roomSQLiteQuery.release();
                }
            case 1:
                CardDaoImpl cardDaoImpl = (CardDaoImpl) this.owner;
                androidx.room.RoomDatabase database = cardDaoImpl.database;
                // The insert runs in its own transaction. If insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back the whole
                // list, so the rows go in all or nothing.
                database.beginTransaction();
                try {
                    cardDaoImpl.updateAdapter.insert((ArrayList) this.argument);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                // Queries LocationDaoImpl's db with the same no-copy, no-signal call that kind 0
                // uses.
                Cursor query2 = androidx.room.util.DBUtil.query(((LocationDaoImpl) this.owner).db, (androidx.room.RoomSQLiteQuery) this.argument, false, null);
                try {
                    int columnIndexOrThrow15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "_id");
                    int columnIndexOrThrow16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "latitude");
                    int columnIndexOrThrow17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "longitude");
                    int columnIndexOrThrow18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "time");
                    int columnIndexOrThrow19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "locationReceivedTime");
                    int columnIndexOrThrow20 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "locationAccuracy");
                    int columnIndexOrThrow21 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "locationSpeed");
                    int columnIndexOrThrow22 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "locationMode");
                    int columnIndexOrThrow23 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "isSpoofedLocation");
                    int columnIndexOrThrow24 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "internetAvailability");
                    int columnIndexOrThrow25 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "batterySaver");
                    int columnIndexOrThrow26 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "batteryOptimisation");
                    int columnIndexOrThrow27 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "batteryCharging");
                    int columnIndexOrThrow28 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "batteryPercent");
                    int columnIndexOrThrow29 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "ramUsage");
                    int columnIndexOrThrow30 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "event");
                    int columnIndexOrThrow31 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "locationProvider");
                    // Presized to the row count, so an empty result returns an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    // moveToNext starts before the first row, so each row is visited once, in
                    // cursor order.
                    while (query2.moveToNext()) {
                        ZFLocationObj zFLocationObj = new ZFLocationObj();
                        // Each ZFLocationObj is filled through setters. Text columns map NULL to
                        // null, while time, accuracy, speed, mode and batteryPercent are read
                        // without a null check.
                        zFLocationObj.set_id(query2.getInt(columnIndexOrThrow15));
                        zFLocationObj.setLatitude(query2.getDouble(columnIndexOrThrow16));
                        zFLocationObj.setLongitude(query2.getDouble(columnIndexOrThrow17));
                        zFLocationObj.setTime(query2.getLong(columnIndexOrThrow18));
                        zFLocationObj.setLocationReceivedTime(query2.isNull(columnIndexOrThrow19) ? null : query2.getString(columnIndexOrThrow19));
                        zFLocationObj.setLocationAccuracy(query2.getFloat(columnIndexOrThrow20));
                        zFLocationObj.setLocationSpeed(query2.getFloat(columnIndexOrThrow21));
                        zFLocationObj.setLocationMode(query2.getInt(columnIndexOrThrow22));
                        // isSpoofedLocation is an integer flag in which any nonzero value means
                        // true.
                        zFLocationObj.setSpoofedLocation(query2.getInt(columnIndexOrThrow23) != 0);
                        zFLocationObj.setInternetAvailability(query2.isNull(columnIndexOrThrow24) ? null : query2.getString(columnIndexOrThrow24));
                        zFLocationObj.setBatterySaver(query2.isNull(columnIndexOrThrow25) ? null : query2.getString(columnIndexOrThrow25));
                        zFLocationObj.setBatteryOptimisation(query2.isNull(columnIndexOrThrow26) ? null : query2.getString(columnIndexOrThrow26));
                        zFLocationObj.setBatteryCharging(query2.isNull(columnIndexOrThrow27) ? null : query2.getString(columnIndexOrThrow27));
                        zFLocationObj.setBatteryPercent(query2.getInt(columnIndexOrThrow28));
                        zFLocationObj.setRamUsage(query2.isNull(columnIndexOrThrow29) ? null : query2.getString(columnIndexOrThrow29));
                        zFLocationObj.setEvent(query2.isNull(columnIndexOrThrow30) ? null : query2.getString(columnIndexOrThrow30));
                        zFLocationObj.setLocationProvider(query2.isNull(columnIndexOrThrow31) ? null : query2.getString(columnIndexOrThrow31));
                        arrayList.add(zFLocationObj);
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query itself is left open.
                    query2.close();
                }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Matches kind 2 exactly; every other kind, including 0 and 1, goes to the superclass
        // finalize.
        switch (this.kind) {
            case 2:
                // the location query is released here rather than after reading
                ((androidx.room.RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
