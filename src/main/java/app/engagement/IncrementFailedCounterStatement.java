/*
 * Supplies the UPDATE that raises syncFailedCounter by one for the row with the bound rowId; the
 * sum is computed in SQL, so the value is not read first.
 */
package app.engagement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class IncrementFailedCounterStatement extends SharedSQLiteStatement {
    public IncrementFailedCounterStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE EngagementStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId = ?";
    }
}
