package app.expense.listeners2;

import android.database.Cursor;
import android.text.TextUtils;

/**
 * Failure listener that ignores the exception; also holds a cursor helper.
 */
public final class RecordMileageErrorHandler implements com.google.android.gms.tasks.OnFailureListener {

    /**
     * Failures are swallowed, so no marker is added and no error is shown.
     */
    @Override
    public void onFailure(Exception e) {
    }

    public static boolean isColumnEmpty(Cursor cursor, String col) {
        // An unknown column gives index -1, on which getString throws.
        return TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(col)));
    }
}
