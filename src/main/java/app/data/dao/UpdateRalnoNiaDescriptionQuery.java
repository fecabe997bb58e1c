package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Updates only the description; an unknown ralnoNiaId leaves the table unchanged.
 */
public final class UpdateRalnoNiaDescriptionQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE OR IGNORE mileagelogs SET description = ? WHERE ralnoNiaId = ?";
    }

    public UpdateRalnoNiaDescriptionQuery(RoomDatabase database) {
        super(database);
    }
}
