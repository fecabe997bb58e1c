/*
 * Opens the stored link through ChatUtils.openLink when the view is clicked; ActionsCard uses it
 * for url actions.
 */
package app.chat.widgets;

import android.view.View;

import app.chat.ChatUtils;

public
final class TextClickListener implements View.OnClickListener {
    public final String text;

    public TextClickListener(String text) {
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        String str = this.text;
        ChatUtils.openLink(str);
    }
}
