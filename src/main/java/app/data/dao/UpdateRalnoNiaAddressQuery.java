package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Updates the start and end addresses together, for one ralnoNiaId only.
 */
public final class UpdateRalnoNiaAddressQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE OR IGNORE mileagelogs SET startAddress = ?, endAddress = ? WHERE ralnoNiaId = ?";
    }

    public UpdateRalnoNiaAddressQuery(RoomDatabase database) {
        super(database);
    }
}
