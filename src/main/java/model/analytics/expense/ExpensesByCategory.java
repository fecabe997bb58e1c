/*
 * Holds one category's expense totals for analytics. An instance is either built empty and filled
 * through the setters, or read straight from a database row by the Cursor constructor. Every
 * value, including count and amount, is kept as a String exactly as supplied, so callers must
 * parse any numbers themselves.
 */
package model.analytics.expense;

import android.database.Cursor;

import java.io.Serializable;

public final class ExpensesByCategory implements Serializable {
    public static final int $stable = 8;
    private String amount;
    private String amount_formatted;
    private String category_id;
    private String category_name;
    private String count;

    /**
     * Leaves all five fields null until the setters fill them.
     */
    public ExpensesByCategory() {}

    public final String getAmount() {
        return this.amount;
    }

    public final String getAmount_formatted() {
        return this.amount_formatted;
    }

    public final String getCategory_id() {
        return this.category_id;
    }

    public final String getCategory_name() {
        return this.category_name;
    }

    public final String getCount() {
        return this.count;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setAmount_formatted(String amount_formatted) {
        this.amount_formatted = amount_formatted;
    }

    public final void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public final void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public final void setCount(String count) {
        this.count = count;
    }

    // Reads one row of the category analytics query
    public ExpensesByCategory(Cursor cursor) {
        // The cursor must already sit on a row, because nothing here moves it. Each column is
        // looked up by name, and getColumnIndex gives -1 for a name missing from the result, so
        // all five columns must be selected.
        category_name = cursor.getString(cursor.getColumnIndex("category_name"));
        category_id = cursor.getString(cursor.getColumnIndex("category_id"));
        count = cursor.getString(cursor.getColumnIndex("count"));
        amount = cursor.getString(cursor.getColumnIndex("amount"));
        amount_formatted = cursor.getString(cursor.getColumnIndex("amount_formatted"));
    }
}
