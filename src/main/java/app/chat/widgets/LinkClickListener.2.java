package app.chat.widgets;

import android.view.View;

import app.chat.ChatUtils;

/**
 * Opens the given URL when the view is tapped.
 */
public final class LinkClickListener implements View.OnClickListener
{
    public final String url;

    public LinkClickListener(String s) {
        url=s;
    }

    @Override
    public void onClick(View v)
    {
        ChatUtils.openUrl(url);
    }
}
