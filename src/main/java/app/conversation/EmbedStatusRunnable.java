/*
 * Stores a new online status in AppState.hasPermission only when it differs from the current
 * value; PresenceThread posts it to the SDK handler after each completed presence fetch.
 */
package app.conversation;

import app.chat.AppState;
import app.chat.ChatUtils;

import app.chat2.ChatApp;

import java.util.concurrent.ThreadPoolExecutor;

import livechat.floating.LauncherManager;

/* To store a changed status */
public final class EmbedStatusRunnable implements Runnable {

    /**
     * True when at least one department reported available in the latest presence fetch.
     */
    public final boolean onlineStatus;

    public EmbedStatusRunnable(boolean online) {
        onlineStatus = online;
    }

    @Override
    public final void run() {
        try {
            // A null hasPermission counts as a change, so the first run always stores a value; an
            // equal value leaves the state untouched.
            if (AppState.hasPermission != null && onlineStatus == AppState.hasPermission.booleanValue()) {
            } else {
                if (onlineStatus) {
                    ThreadPoolExecutor threadPoolExecutor = ChatUtils.executor;
                    LauncherManager manager = ChatApp.LiveChatSdkHolder;
                } else {
                    ThreadPoolExecutor threadPoolExecutor = ChatUtils.executor;
                    LauncherManager manager = ChatApp.LiveChatSdkHolder;
                }
                // Autoboxed into the shared Boolean, so the next run compares against this value.
                AppState.hasPermission = onlineStatus;
            }
        } catch (Exception e) {
            ThreadPoolExecutor threadPoolExecutor = ChatUtils.executor;
            if (AppState.isRunning) { }
        }
    }
}
