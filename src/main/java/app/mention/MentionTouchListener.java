package app.mention;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.MultiAutoCompleteTextView;

/**
 * A tap inside a mention puts the cursor at the mention's end, so typing never splits a mention; the box still
 * handles the tap itself.
 */
public final class MentionTouchListener implements View.OnTouchListener {

    public final RichCommentEditor owner;

    public MentionTouchListener(RichCommentEditor owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            MultiAutoCompleteTextView input = owner.getCommentsInput();
            view.post(() -> {
                Spanned text = input.getText();
                int cursor = input.getSelectionStart();
                if (text == null || cursor < 0) {
                    return;
                }
                for (ForegroundColorSpan span : text.getSpans(cursor, cursor, ForegroundColorSpan.class)) {
                    int start = text.getSpanStart(span);
                    int end = text.getSpanEnd(span);
                    if (cursor > start && cursor < end) {
                        input.setSelection(end);
                    }
                }
            });
        }
        return false;
    }
}
