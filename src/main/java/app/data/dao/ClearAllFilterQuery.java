package app.data.dao;

import room.Database;
import room.SharedStatement;

/**
 * Resets the all-filter flag on every mileage log.
 */
public final class ClearAllFilterQuery extends SharedStatement {
    @Override
    public final String createQuery() {
        return "UPDATE OR IGNORE mileagelogs SET isAllFilter = 0";
    }

    public ClearAllFilterQuery(Database database) {
        super(database);
    }
}
