package app.listeners;

import android.net.Uri;

/** A content uri with a row's id joined on (uri, separator, id), as the pickers load one row. */
public final class UriJoiner {
    private UriJoiner() {
    }

    public static Uri join(Uri uri, String separator, long id) {
        return Uri.parse(uri.toString() + separator + id);
    }
}
