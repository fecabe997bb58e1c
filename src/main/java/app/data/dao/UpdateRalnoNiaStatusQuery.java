package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Sets status and both formatted fields for one log. With no matching ralnoNiaId, nothing
 * changes.
 */
public final class UpdateRalnoNiaStatusQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE OR IGNORE mileagelogs SET status = ?, statusFormatted = ?, amountFormatted = ? WHERE ralnoNiaId = ?";
    }

    public UpdateRalnoNiaStatusQuery(RoomDatabase database) {
        super(database);
    }
}
