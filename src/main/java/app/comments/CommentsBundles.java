/*
 * Reads the comment list stored under the "comments" key of a Bundle, asking for an ArrayList.
 */
package app.comments;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class CommentsBundles {
    public static Serializable getComments(Bundle bundle) {
        return bundle.getSerializable("comments", ArrayList.class);
    }
}
