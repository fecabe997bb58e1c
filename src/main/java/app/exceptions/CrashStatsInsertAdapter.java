/*
 * Supplies and binds Room's INSERT for a CrashStatsEntity, filling the six placeholders from its
 * fields in column order.
 */
package app.exceptions;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CrashStatsInsertAdapter extends EntityInsertionAdapter<CrashStatsEntity> {
    public CrashStatsInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a rowId of 0, the entity's default, into NULL, so no explicit zero id
        // is written. OR ABORT makes a constraint conflict fail the statement.
        return "INSERT OR ABORT INTO `CrashStats` (`deviceRowId`,`userRowId`,`rowId`,`crashJson`,`syncFailedCounter`,`sessionStartTime`) VALUES (?,?,nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement,
            final CrashStatsEntity entity) {
        statement.bindLong(1, entity.deviceRowId);
        statement.bindLong(2, entity.userRowId);
        statement.bindLong(3, entity.rowId);
        final String crashJson = entity.crashJson;
        // A null crashJson has to go through bindNull; any other value is bound as text.
        if (crashJson == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, crashJson);
        }
        statement.bindLong(5, entity.syncFailedCounter);
        statement.bindLong(6, entity.sessionStartTime);
    }
}
