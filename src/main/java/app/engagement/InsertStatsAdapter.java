/*
 * Binds an EngagementStats to Room's INSERT for the EngagementStats table; InsertStatsCallable
 * drives it.
 */
package app.engagement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertStatsAdapter extends EntityInsertionAdapter<EngagementStats> {
    @Override
    public final void bind(SupportSQLiteStatement statement, EngagementStats entity) {
        // Bind positions 1 to 6 follow the column list in createQuery, so changing one means
        // changing the other.
        statement.bindLong(1, entity.deviceRowId);
        statement.bindLong(2, entity.userRowId);
        statement.bindLong(3, entity.rowId);
        statement.bindLong(4, entity.sessionStartTime);
        String json = entity.statsJson;
        // A null statsJson is bound as SQL NULL, so bindString only ever receives non-null text.
        if (json == null) statement.bindNull(5);
        else statement.bindString(5, json);
        statement.bindLong(6, entity.syncFailedCounter);
    }

    @Override
    public final String createQuery() {
        // nullif turns a rowId of 0 into NULL, so an entity left at the default 0 never inserts 0
        // as its key. OR ABORT makes a constraint clash fail the insert.
        return "INSERT OR ABORT INTO `EngagementStats` " +
                "(`deviceRowId`,`userRowId`,`rowId`,`sessionStartTime`,`statsJson`,`syncFailedCounter`) " +
                "VALUES (?,?,nullif(?, 0),?,?,?)";
    }

    public InsertStatsAdapter(RoomDatabase database) {
        super(database);
    }
}
