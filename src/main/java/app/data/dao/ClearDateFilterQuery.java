/*
 * Shared Room statement that sets isDateFilter to 0 on every mileagelogs row, and OR IGNORE skips
 * rows that would break a constraint.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearDateFilterQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE OR IGNORE mileagelogs SET isDateFilter = 0";
    }

    public ClearDateFilterQuery(RoomDatabase database) {
        super(database);
    }
}
