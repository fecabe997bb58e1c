/*
 * Asks the live chat SDK holder to refresh, but only while UiUtils reports the UI as active.
 */
package app.trigger;

import app.chat2.ChatApp;

import app.chat3.UiUtils;

public final class ChatRefreshRunnable implements Runnable {
    @Override
    public final void run() {
        if (UiUtils.isActive) {
            ChatApp.LiveChatSdkHolder.refresh();
        }
    }
}
