/*
 * Tokenizer that treats the text between the nearest preceding '@' and the next space as the word
 * being completed.
 */
package app.mention;

import android.widget.MultiAutoCompleteTextView;

import kotlin.jvm.internal.Intrinsics;

public final class MentionTokenizer implements MultiAutoCompleteTextView.Tokenizer{

    @Override
    public final int findTokenEnd(CharSequence text, int cursor) {
        Intrinsics.checkNotNullParameter(text, "text");
        int length = text.length();
        for (int i = cursor; i < length; i++) {
            if (text.charAt(i) == ' ') {
                return i;
            }
        }
        return length;
    }

    @Override
    public final int findTokenStart(CharSequence text, int cursor) {
        Intrinsics.checkNotNullParameter(text, "text");
        int i = cursor;
        while (i > 0 && text.charAt(i - 1) != '@') {
            i--;
        }

        if (i > 0 && text.charAt(i - 1) == '@') {
            return i;
        } else {
            return cursor;
        }
    }

    @Override
    public final CharSequence terminateToken(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        return "";
    }
}
