package common.text.builder.helper;

import android.net.Uri;

/** Builders for the chat library's content uris. */
public class StringUtils {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static Uri appendPath(Uri base, String path) {
        return Uri.withAppendedPath(base, path);
    }
}
