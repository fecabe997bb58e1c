package app.data.dao;

import room.Database;
import room.SharedStatement;

/**
 * Removes every mileage log whose status matches the single bound argument.
 */
public final class DeleteMileageLogsByStatusQuery extends SharedStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM mileagelogs WHERE status = ?";
    }

    public DeleteMileageLogsByStatusQuery(Database database) {
        super(database);
    }
}
