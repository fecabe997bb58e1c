/*
 * On click, opens the URL given at construction with ChatUtils.openUrl, using the tapped view's
 * context.
 */
package app.chat.widgets;

import android.view.View;

import app.chat.ChatUtils;

public final class UrlClickListener implements View.OnClickListener {

    public final String url;

    public UrlClickListener(String url) {
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        ChatUtils.openUrl(view.getContext(), url);
    }
}
