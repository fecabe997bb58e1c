package app.listeners;

import android.text.TextUtils;
import android.widget.TextView;

/** Text helpers of the screens' listeners and the DAOs' query building. */
public final class StringBuilderUtil {

    private StringBuilderUtil() {
    }

    /** Whether the view shows no text. */
    public static boolean isTextEmpty(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }

    /** A builder that starts with the query's fixed head. */
    public static StringBuilder toStringBuilder(String head) {
        return new StringBuilder(head);
    }
}
