/*
 * Provides the delete query for rows whose syncFailedCounter is at or above the bound threshold;
 * IncrementFailedCounterStatement raises that same counter.
 */
package app.engagement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteFailedStatement extends SharedSQLiteStatement {
    public DeleteFailedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM EngagementStats WHERE syncFailedCounter >= ?";
    }
}
