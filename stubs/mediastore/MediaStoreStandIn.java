// Stands in for the device's MediaStore provider (authority "media"), which a Robolectric device
// does not have: the app keeps receipts and attachments under Documents/<app>/<folder> through it.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * An insert makes a row whose "_data" is the file RELATIVE_PATH/DISPLAY_NAME under external
 * storage and answers its uri; a row's uri opens that file; a query by row uri gives its columns,
 * a query of the collection every row whose "_data" is like the first argument and unlike the second.
 */
public final class MediaStoreStandIn extends ContentProvider {

    private final List<String[]> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File folder = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        folder.mkdirs();
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        rows.add(new String[] {new File(folder, name).getPath(), name});
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE});
        int id = rowId(uri);
        for (int i = 0; i < rows.size(); i++) {
            // A selection's arguments are taken as "_data LIKE ?" and then "_data NOT LIKE ?".
            String data = rows.get(i)[0];
            boolean selected = selectionArgs == null
                    || (selectionArgs.length < 1 || like(data, selectionArgs[0])) && (selectionArgs.length < 2 || !like(data, selectionArgs[1]));
            if ((id == 0 || id == i + 1) && selected) {
                cursor.addRow(rows.get(i));
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int id = rowId(uri);
        if (id < 1 || id > rows.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(rows.get(id - 1)[0]), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private static boolean like(String value, String pattern) {
        return value.matches(("\\Q" + pattern + "\\E").replace("%", "\\E.*\\Q"));
    }

    private static int rowId(Uri uri) {
        try {
            return (int) ContentUris.parseId(uri);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
