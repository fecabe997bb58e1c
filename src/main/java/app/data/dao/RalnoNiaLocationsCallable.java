/*
 * Runs a stored RoomSQLiteQuery against a MileageDaoImpl's database and turns every result row
 * into a RalnoNiaLocationEntity, returning the entities as a list in cursor order. The cursor is
 * closed and the query released in finally, so each instance can be called only once.
 */
package app.data.dao;

import android.database.Cursor;

import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RalnoNiaLocationsCallable implements Callable {
    public final MileageDaoImpl database;
    public final androidx.room.RoomSQLiteQuery query;

    public RalnoNiaLocationsCallable(MileageDaoImpl ralnoNiaDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.database = ralnoNiaDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        boolean z;
        MileageDaoImpl ralnoNiaDaoImpl = this.database;
        androidx.room.RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor query2 = androidx.room.util.DBUtil.query(ralnoNiaDaoImpl.database, roomSQLiteQuery, false, null);
        try {
            // All six columns are resolved by name first, so a missing one makes
            // getColumnIndexOrThrow throw before any row is read.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "_id");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "offlineRalnoNiaId");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "latitude");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "longitude");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "timeStamp");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query2, "isDiscarded");
            // Presized from the row count, so no rows give an empty list.
            ArrayList arrayList = new ArrayList(query2.getCount());
            while (query2.moveToNext()) {
                int i = query2.getInt(columnIndexOrThrow);
                String string = query2.isNull(columnIndexOrThrow2) ? null : query2.getString(columnIndexOrThrow2);
                double d = query2.getDouble(columnIndexOrThrow3);
                double d2 = query2.getDouble(columnIndexOrThrow4);
                // timeStamp keeps NULL as a null Long rather than 0, so a missing time can be told
                // apart from zero.
                Long valueOf = query2.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow5));
                // isDiscarded is an integer flag: 0 is false and any other value is true.
                if (query2.getInt(columnIndexOrThrow6) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                arrayList.add(new RalnoNiaLocationEntity(i, string, d, d2, valueOf, z));
            }
            return arrayList;
        } finally {
            query2.close();
            roomSQLiteQuery.release();
        }
    }
}
