/*
 * Broadcast receiver that switches a view held by the given activity between visible and invisible
 * on every broadcast, whatever the intent contains.
 */
package app.chat2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zoho.livechat.android.ViewBotCardImageActivity;

public final class BotCardToggleReceiver extends BroadcastReceiver {
    public final ViewBotCardImageActivity activity;

    public BotCardToggleReceiver(ViewBotCardImageActivity viewBotCardImageActivity) {
        this.activity = viewBotCardImageActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        View view = this.activity.s;
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the view keeps its layout space; any state
        // other than visible, including GONE, becomes visible.
        view.setVisibility(view.getVisibility() == 0 ? 4 : 0);
    }
}
