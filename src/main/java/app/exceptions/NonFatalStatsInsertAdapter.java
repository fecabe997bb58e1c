/*
 * Supplies and binds the INSERT for a NonFatalRecord into NonFatalStats, filling seven
 * placeholders in column order.
 */
package app.exceptions;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NonFatalStatsInsertAdapter extends EntityInsertionAdapter<NonFatalRecord> {
    public NonFatalStatsInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Here rowId is the fourth placeholder, after sessionId, so bind positions differ from the
        // crash adapter. A rowId of 0 becomes NULL through nullif, and OR ABORT fails the
        // statement on a constraint conflict.
        return "INSERT OR ABORT INTO `NonFatalStats` (`deviceRowId`,`userRowId`,`sessionId`,`rowId`,`nonFatalJson`,`syncFailedCounter`,`sessionStartTime`) VALUES (?,?,?,nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement,
            final NonFatalRecord entity) {
        statement.bindLong(1, entity.deviceRowId);
        statement.bindLong(2, entity.userRowId);
        statement.bindLong(3, entity.sessionId);
        statement.bindLong(4, entity.rowId);
        final String nonFatalJson = entity.nonFatalJson;
        // A null nonFatalJson has to go through bindNull; any other value is bound as text.
        if (nonFatalJson == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, nonFatalJson);
        }
        statement.bindLong(6, entity.syncFailedCounter);
        statement.bindLong(7, entity.sessionStartTime);
    }
}
