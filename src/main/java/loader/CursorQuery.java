package loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * A one-off content provider query run on the caller's thread, as the decompiled listeners build it
 * (a cursor loader loaded in place): uri, projection, selection, its arguments and the sort order.
 * query, load and loadCursor are the names its callers use for the same read.
 */
public final class CursorQuery {
    private final Context context;
    private final Uri uri;
    private final String[] projection;
    private final String selection;
    private final String[] selectionArgs;
    private final String sortOrder;

    public CursorQuery(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        this.context = context;
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    /** The matching rows, or null when the provider returns none. */
    public Cursor query() {
        return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }

    public Cursor load() {
        return query();
    }

    public Cursor loadCursor() {
        return query();
    }
}
