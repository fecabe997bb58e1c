/*
 * Turns a ZFLocationObj into the seventeen parameters of an INSERT OR REPLACE on
 * zf_location_table, for use by the DAO's insert. The superclass prepares the statement from
 * createQuery and calls bind for each object, so the parameter indexes 1 to 17 in bind must follow
 * the column list in that query.
 */
package location.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.finance.gps.model.ZFLocationObj;

public final class LocationInsertionAdapter extends EntityInsertionAdapter<ZFLocationObj> {
    @Override
    public final void bind(SupportSQLiteStatement statement, final ZFLocationObj value) {
        statement.bindLong(1, value.get_id());
        statement.bindDouble(2, value.getLatitude());
        statement.bindDouble(3, value.getLongitude());
        statement.bindLong(4, value.getTime());
        // Nullable text is bound as SQL NULL, not as a string, so the DAO reads it back as Java
        // null. A null event also makes the row pending.
        if (value.getLocationReceivedTime() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getLocationReceivedTime());
        }
        // Float fields such as accuracy and speed are widened to double for bindDouble.
        statement.bindDouble(6, value.getLocationAccuracy());
        statement.bindDouble(7, value.getLocationSpeed());
        statement.bindLong(8, value.getLocationMode());
        // Stored as 1 or 0; the DAO's reads turn any nonzero value back into true.
        final int tmp = value.isSpoofedLocation()?1:0;
        statement.bindLong(9, tmp);
        if (value.getInternetAvailability() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.getInternetAvailability());
        }
        if (value.getBatterySaver() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.getBatterySaver());
        }
        if (value.getBatteryOptimisation() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, value.getBatteryOptimisation());
        }
        if (value.getBatteryCharging() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, value.getBatteryCharging());
        }
        statement.bindLong(14, value.getBatteryPercent());
        if (value.getRamUsage() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, value.getRamUsage());
        }
        if (value.getEvent() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, value.getEvent());
        }
        if (value.getLocationProvider() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, value.getLocationProvider());
        }
    }

    // An id of 0 is stored as NULL so that SQLite assigns a new row id.
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `zf_location_table` (`_id`,`latitude`,`longitude`,`time`,`locationReceivedTime`,`locationAccuracy`,`locationSpeed`,`locationMode`,`isSpoofedLocation`,`internetAvailability`,`batterySaver`,`batteryOptimisation`,`batteryCharging`,`batteryPercent`,`ramUsage`,`event`,`locationProvider`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }


    /**
     * The database goes to the superclass, which prepares the insert statement on it.
     */
    public LocationInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
