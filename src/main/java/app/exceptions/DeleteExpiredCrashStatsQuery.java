/*
 * Shared DELETE for CrashStats rows older than a cutoff that keeps rows whose start time is 0;
 * with cutoff 1000, a row at 500 goes and a row at 0 stays.
 */
package app.exceptions;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteExpiredCrashStatsQuery extends SharedSQLiteStatement {
    public DeleteExpiredCrashStatsQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CrashStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
    }
}
