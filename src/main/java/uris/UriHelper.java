package uris;

import android.net.Uri;

/**
 * Builds the uri of one row under a table's content uri.
 */
public final class UriHelper {

    public static Uri buildItemUri(Uri contentUri, String id) {
        return contentUri.buildUpon().appendPath(id).build();
    }
}
