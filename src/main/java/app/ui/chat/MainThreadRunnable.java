/*
 * Runnable that, when run, calls ChatApp.LiveChatSdkHolder.refresh after reading the default theme
 * mode.
 */
package app.ui.chat;

import app.chat2.ChatApp;

import com.zoho.livechat.android.ui.activities.SalesIQBaseActivity;

public final class MainThreadRunnable implements Runnable {

    @Override
    public final void run() {
        int mode = SalesIQBaseActivity.DEFAULT_THEME_MODE;
        ChatApp.LiveChatSdkHolder.refresh();
    }
}
