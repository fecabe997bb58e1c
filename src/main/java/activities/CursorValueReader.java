package activities;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

/**
 * Small helpers the callers share: a cursor column as text, string building, list elements
 * counted from the end, and an insert operation with its first value.
 */
public final class CursorValueReader {

    /**
     * The column's text in the cursor's current row (the owner is the caller, unused).
     */
    public static String readString(Object owner, String column, Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(column));
    }

    public static StringBuilder appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        return appendAll(builder, first, second, third, fourth);
    }

    /**
     * The n-th element from the end: 1 is the last one.
     */
    public static Object elementFromEnd(int n, List<?> list) {
        return list.get(list.size() - n);
    }

    public static Object getItem(int n, List<?> list) {
        return elementFromEnd(n, list);
    }

    public static ContentProviderOperation.Builder newInsertWithValue(Uri uri, String label, String key, Object value) {
        return ContentProviderOperation.newInsert(uri).withValue(key, value);
    }
}
