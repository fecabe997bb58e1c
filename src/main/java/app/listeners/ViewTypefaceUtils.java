/*
 * Static helpers. One applies a typeface to a text view, enables links on a second text view and
 * returns the view found by id under a given root. The other lists a pattern's regex matches at a
 * given index through RegexHelper.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.chat.widgets.MessageViewHolder2;
import app.text.RegexHelper;

import java.util.List;

public final class ViewTypefaceUtils {
    public static View applyTypefaceAndFindView(TextView textView, Typeface typeface, TextView linkTextView, View view, int viewId) {
        textView.setTypeface(typeface);
        MessageViewHolder2.enableLinks(linkTextView);
        return view.findViewById(viewId);
    }

    public static List createList(int index, String pattern, String input) {
        // A new RegexHelper is built from the pattern on every call.
        return new RegexHelper(pattern).listMatches(index, input);
    }

    /** The same, under the name the per diem date pickers split a date by. */
    public static List split(int index, String pattern, String input) {
        return createList(index, pattern, input);
    }
}
