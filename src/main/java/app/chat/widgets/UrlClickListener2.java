/*
 * Opens a fixed URL through ChatUtils.openUrl when the view it is attached to is tapped.
 */
package app.chat.widgets;

import android.view.View;

import app.chat.ChatUtils;

public final class UrlClickListener2 implements View.OnClickListener
{
    public final String url;

    public UrlClickListener2(String s) {
        url = s;
    }

    @Override
    public void onClick(View v) {
        ChatUtils.openUrl(url);
    }
}
