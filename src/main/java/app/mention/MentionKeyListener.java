/*
 * Key listener for the comment input of a RichCommentEditor. It treats a ForegroundColorSpan
 * touching the character before the cursor as a mention and deletes that whole span in one
 * keystroke.
 */
package app.mention;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.MultiAutoCompleteTextView;

import kotlin.jvm.internal.Intrinsics;

public final class MentionKeyListener implements View.OnKeyListener{

    public final RichCommentEditor owner;

    public MentionKeyListener(RichCommentEditor owner) {
        this.owner = owner;
    }

    // Backspace right after a highlighted mention removes the whole mention.
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        RichCommentEditor ownr = this.owner;
        Intrinsics.checkNotNullParameter(ownr, "this$0");

        // Only the key-down of delete is handled; every other key and the key-up fall through to
        // default handling.
        if (keyCode != KeyEvent.KEYCODE_DEL ||
                event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        MultiAutoCompleteTextView resetStyles  = ownr.getCommentsInput();
        int  selectionStart =  resetStyles.getSelectionStart();
        Spanned text = resetStyles.getText();

        if (text == null) {
            return false;
        }
        if (selectionStart == 0) {
            return false;
        }
        // Looks for spans covering the character just before the cursor. For "hi @Ann" with a span
        // over 3..7 and the cursor at 7, the span is found and the text becomes "hi " with the
        // cursor at 3.
        ForegroundColorSpan[] spans = text.getSpans(selectionStart-1,selectionStart, ForegroundColorSpan.class);
        Intrinsics.checkNotNull(spans);
        if (spans.length == 0) {
            return false;
        }

        // When several spans overlap that character, the last one returned is the one removed.
        ForegroundColorSpan targetSpan = spans[spans.length - 1];

        int spanStart = text.getSpanStart(targetSpan);
        int spanEnd = text.getSpanEnd(targetSpan);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(resetStyles.getText());
        spannableStringBuilder.delete(spanStart, spanEnd);
        // setText replaces the whole content and resets the cursor, so the selection is put back
        // at the point where the mention started.
        resetStyles.setText(spannableStringBuilder);
        resetStyles.setSelection(spanStart);

        // Consuming the event keeps the default single-character delete from also running.
        return true;
    }
}
