package app.data.dao;

import room.Database;
import room.SharedStatement;

/**
 * Resets the date-filter flag on every mileage log.
 */
public final class ClearDateFilterQuery extends SharedStatement {
    @Override
    public final String createQuery() {
        return "UPDATE OR IGNORE mileagelogs SET isDateFilter = 0";
    }

    public ClearDateFilterQuery(Database database) {
        super(database);
    }
}
