/*
 * Holds the delete-by-age query; the != 0 clause keeps rows whose sessionStartTime is 0, which any
 * positive cutoff would otherwise match.
 */
package app.engagement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteExpiredStatement extends SharedSQLiteStatement {
    public DeleteExpiredStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM EngagementStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
    }
}
