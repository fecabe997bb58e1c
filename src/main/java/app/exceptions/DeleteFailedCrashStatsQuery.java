/*
 * Shared DELETE for CrashStats rows whose failure count is at least the bound value; a limit of 3
 * removes rows at 3.
 */
package app.exceptions;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteFailedCrashStatsQuery extends SharedSQLiteStatement {
    public DeleteFailedCrashStatsQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CrashStats WHERE syncFailedCounter >= ?";
    }
}
