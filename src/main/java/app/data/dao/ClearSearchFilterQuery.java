package app.data.dao;

/**
 * Clears isSearchFilter on every mileage log row, with no WHERE clause.
 */
public final class ClearSearchFilterQuery extends k7.y_2 {

    public ClearSearchFilterQuery(k7.p_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR IGNORE mileagelogs SET isSearchFilter = 0";
    }

}
