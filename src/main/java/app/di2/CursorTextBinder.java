package app.di2;

import android.database.Cursor;
import android.widget.TextView;

/**
 * Sets the text of a view from a column of the cursor's current row.
 */
public final class CursorTextBinder {

    /**
     * getColumnIndex returns -1 for an unknown column, so the name must exist in the cursor. The
     * cursor must already be on a row.
     */
    public static void bindTextFromColumn(Cursor cursor, String columnName, TextView targetView) {
        String cursorValue = cursor.getString(cursor.getColumnIndex(columnName));
        ExpenseListAdapter.bindText(targetView, cursorValue);
    }

}
