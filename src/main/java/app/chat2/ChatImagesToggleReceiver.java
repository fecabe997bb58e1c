/*
 * Broadcast receiver that switches a view stored in a static field of the chat images activity
 * between visible and invisible on every broadcast.
 */
package app.chat2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zoho.livechat.android.ViewChatImagesActivity;

public final class ChatImagesToggleReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Because the view is static, it must be set before a broadcast arrives; a GONE view also
        // becomes VISIBLE.
        View view = ViewChatImagesActivity.t;
        view.setVisibility(view.getVisibility() == 0 ? 4 : 0);
    }
}
