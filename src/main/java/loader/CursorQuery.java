package loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

/**
 * The content resolver query the screens run at once on the calling thread (a row of a picked
 * policy, branch, rate, report or currency): a CursorLoader whose load() and query() give its
 * cursor.
 */
public final class CursorQuery extends CursorLoader {
    public CursorQuery(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    public Cursor load() {
        return loadInBackground();
    }

    public Cursor query() {
        return loadInBackground();
    }
}
