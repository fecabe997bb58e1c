package app.mention;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;

import com.zoho.finance.richeditor.model.RichEditorAutoCompleteObject;

/**
 * A user picked from the mention list: the box has already written "@name" in place of the query; the mention
 * is coloured (a coloured "@name" is one mention, which backspace removes whole) and its user id kept for the
 * comment that is sent.
 */
public final class MentionItemClickListener implements AdapterView.OnItemClickListener {

    public final RichCommentEditor owner;

    public MentionItemClickListener(RichCommentEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RichEditorAutoCompleteObject user = owner.getAutoCompleteAdapter().items.get(position);
        String mention = "@" + user.getText();
        owner.getValueMap().put(mention, user.getId());
        Editable text = owner.getCommentsInput().getText();
        int start = text.toString().lastIndexOf(mention, Math.max(owner.getCommentsInput().getSelectionStart() - 1, 0));
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(owner.getDefaultColor()), start, start + mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
