/*
 * Opens the URL captured at construction through ChatUtils.openUrl when the view is clicked, so
 * each row keeps its own link.
 */
package app.chat.widgets;

import android.view.View;

import app.chat.ChatUtils;

public final class UrlClickListener3 implements View.OnClickListener {

    public final String url;

    public UrlClickListener3(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        ChatUtils.openUrl(url);
    }
}
