/*
 * Serializable holder for expense search text and a sort key, filled through setters; the int
 * constructor ignores its argument and sets nothing.
 */
package clientapi.expenses;

import java.io.Serializable;

public final class ExpenseQuery implements Serializable {
    public String searchText;
    public String sortBy;

    public ExpenseQuery() {}

    public final void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public final void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public ExpenseQuery(int unused) {}
}
