/*
 * Shared Room statement that sets isAllFilter to 0 on every mileagelogs row, and OR IGNORE skips
 * any row whose update would break a constraint.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearAllFilterQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE OR IGNORE mileagelogs SET isAllFilter = 0";
    }

    public ClearAllFilterQuery(RoomDatabase database) {
        super(database);
    }
}
