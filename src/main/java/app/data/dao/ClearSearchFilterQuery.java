/*
 * Supplies Room with a reusable, parameterless statement that resets isSearchFilter to 0 on every
 * mileagelogs row.
 */
package app.data.dao;

public final class ClearSearchFilterQuery extends androidx.room.SharedSQLiteStatement {

    public ClearSearchFilterQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR IGNORE mileagelogs SET isSearchFilter = 0";
    }

}
