/*
 * On click, passes the stored url together with the clicked view's Context to ChatUtils.openUrl,
 * so no Context is held between clicks.
 */
package app.chat.widgets;

import android.content.Context;
import android.view.View;

import app.chat.ChatUtils;

public final class UrlClickListener4 implements View.OnClickListener {
    public final String url;

    public UrlClickListener4(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        String str = this.url;
        Context context = v.getContext();
        ChatUtils.openUrl(context, str);
    }
}
