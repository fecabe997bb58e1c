/*
 * One Callable that carries three unrelated Room operations, chosen by taskType. Type 0 reads
 * location rows through a MileageDaoImpl and a prepared query, and type 1 inserts a list through a
 * CardDaoImpl. Any other type inserts one ZFLocationObj through a LocationDaoImpl. The dao and
 * payload fields are untyped, so a caller must pair each taskType with the matching dao and
 * payload classes, or the casts in call throw ClassCastException. For type 0 the query is released
 * in finalize, not after the read.
 */
package app.data.dao;

import android.database.Cursor;

import com.zoho.finance.gps.model.ZFLocationObj;
import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity;

import app.card.db.CardDaoImpl;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import location.store.LocationDaoImpl;

public final class MileageLocationTask implements Callable {
    /**
     * Selects the branch in both call and finalize. Only 0 and 1 are matched explicitly; every
     * other value takes the location-insert path.
     */
    public final int taskType;
    /**
     * Cast to MileageDaoImpl, CardDaoImpl or LocationDaoImpl according to taskType.
     */
    public final Object dao;
    /**
     * A RoomSQLiteQuery for type 0, an ArrayList of rows for type 1, and a ZFLocationObj for any
     * other type.
     */
    public final Object payload;

    public MileageLocationTask(int taskType, Object dao, Object payload) {
        this.taskType = taskType;
        this.dao = dao;
        this.payload = payload;
    }

    @Override
    public Object call() {
        // 0 reads the stored location points; the other types insert the payload in a transaction.
        switch (this.taskType) {
            case 0:
                {
                    // The query runs without copying the cursor and without a cancellation signal.
                    // The result must contain the six columns looked up below, or
                    // getColumnIndexOrThrow throws before any row is read.
                    Cursor _cursor = androidx.room.util.DBUtil.query(((MileageDaoImpl) this.dao).database, (androidx.room.RoomSQLiteQuery) payload, false, null);
                    ArrayList _result;
                    try {
                        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfOfflineRalnoNiaId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offlineRalnoNiaId");
                        final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                        final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                        final int _cursorIndexOfTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                        final int _cursorIndexOfIsDiscarded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscarded");
                        // Sized to the row count up front, so an empty result gives an empty list
                        // rather than null.
                        _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final String _tmpOfflineRalnoNiaId = _cursor.isNull(_cursorIndexOfOfflineRalnoNiaId) ? null : _cursor.getString(_cursorIndexOfOfflineRalnoNiaId);
                            final double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            // A NULL timestamp stays null through the boxed Long. isDiscarded is
                            // stored as an integer in which any non-zero value means true.
                            final Long _tmpTimeStamp = _cursor.isNull(_cursorIndexOfTimeStamp) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTimeStamp));
                            final boolean _tmpIsDiscarded = _cursor.getInt(_cursorIndexOfIsDiscarded) != 0;
                            _result.add(new RalnoNiaLocationEntity(_tmpId, _tmpOfflineRalnoNiaId, _tmpLatitude, _tmpLongitude, _tmpTimeStamp, _tmpIsDiscarded));
                        }
                    } finally {
                        _cursor.close();
                    }
                    return _result;
                }
            case 1:
                {
                    CardDaoImpl cardDao = (CardDaoImpl) this.dao;
                    androidx.room.RoomDatabase database = cardDao.database;
                    database.beginTransaction();
                    try {
                        cardDao.insertionAdapter.insert((ArrayList) payload);
                        database.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                }
            default:
                {
                    LocationDaoImpl locationDao = (LocationDaoImpl) this.dao;
                    androidx.room.RoomDatabase database = locationDao.db;
                    database.beginTransaction();
                    try {
                        locationDao.insertionAdapter.insert((ZFLocationObj) payload);
                        database.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                }
        }
    }

    /**
     * Only type 0 owns a pooled query, so only that branch releases one here. The other types
     * defer to Object's finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (taskType) {
            case 0:
                ((androidx.room.RoomSQLiteQuery) payload).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
