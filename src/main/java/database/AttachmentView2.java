package database;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Base of ExpenseDatabaseHelper: the context and the company it works for, and its reads through
 * the app's content provider.
 */
public abstract class AttachmentView2 {

    protected Context context;

    protected String companyId;

    public final Context getContext() {
        return this.context;
    }

    public final String getCompanyId() {
        return this.companyId;
    }

    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return this.context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
