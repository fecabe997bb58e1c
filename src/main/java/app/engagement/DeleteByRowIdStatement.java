/*
 * Supplies the SQL that deletes the EngagementStats row whose rowId equals the one bound
 * parameter; if no row matches, nothing is deleted.
 */
package app.engagement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByRowIdStatement extends SharedSQLiteStatement {
    public DeleteByRowIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM EngagementStats WHERE rowId = ?";
    }
}
