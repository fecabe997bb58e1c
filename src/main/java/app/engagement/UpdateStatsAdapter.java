/*
 * Binds an EngagementStats to Room's UPDATE for the row with the same rowId, rewriting all six
 * columns.
 */
package app.engagement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateStatsAdapter extends EntityDeletionOrUpdateAdapter<EngagementStats> {
    @Override
    public final void bind(SupportSQLiteStatement statement, EngagementStats entity) {
        statement.bindLong(1, entity.deviceRowId);
        statement.bindLong(2, entity.userRowId);
        // rowId is bound both as the new column value and, at position 7, as the match key, so it
        // is written back unchanged.
        statement.bindLong(3, entity.rowId);
        statement.bindLong(4, entity.sessionStartTime);
        String json = entity.statsJson;
        if (json == null) statement.bindNull(5);
        else statement.bindString(5, json);
        statement.bindLong(6, entity.syncFailedCounter);
        statement.bindLong(7, entity.rowId);  // WHERE rowId = :entity.rowId
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail the update; an entity whose rowId matches no
        // row updates nothing.
        return "UPDATE OR ABORT `EngagementStats` SET " +
                "`deviceRowId` = ?,`userRowId` = ?,`rowId` = ?," +
                "`sessionStartTime` = ?,`statsJson` = ?,`syncFailedCounter` = ? " +
                "WHERE `rowId` = ?";
    }

    public UpdateStatsAdapter(RoomDatabase database) {
        super(database);
    }
}
