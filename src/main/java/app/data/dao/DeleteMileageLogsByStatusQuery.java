/*
 * Shared Room statement that deletes every mileagelogs row whose status equals the value the
 * caller binds to its one placeholder.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMileageLogsByStatusQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM mileagelogs WHERE status = ?";
    }

    public DeleteMileageLogsByStatusQuery(RoomDatabase database) {
        super(database);
    }
}
