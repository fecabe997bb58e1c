/*
 * Passes one trigger message for the fixed "trigger_temp_chid" chat to a provider call and shows a
 * notification for it, but only after the chat layer reports it is initialized. The constructor
 * captures the time, sender, display name, message and visitor id. run sanitizes the name and
 * message and sends them both to the provider and to ChatMessageNotifier, using the shared context
 * held by ChatApp.LiveChatSdkHolder.
 */
package app.trigger;

import android.content.ContentResolver;

import app.chat.ChatUtils;

import app.chat2.ChatApp;
import app.chat2.ChatMessageNotifier;

import com.zoho.livechat.android.provider.a_2;

public final class TempChatMessageRunnable implements Runnable {
    public final String sender;
    public final String displayName;
    public final String message;
    public final String visitorId;
    public final long time;

    public TempChatMessageRunnable(long time, String sender, String displayName, String message, String visitorId) {
        this.sender = sender;
        this.displayName = displayName;
        this.message = message;
        this.visitorId = visitorId;
        this.time = time;
    }

    @Override
    public final void run() {
        // If the chat layer is not initialized, run does nothing and this message is dropped
        // without any retry.
        if (ChatUtils.isInitialized()) {
            ContentResolver contentResolver = ChatApp.LiveChatSdkHolder.context.getContentResolver();
            String str = this.displayName;
            // The display name and message are sanitized before this call, and the time is boxed
            // into a Long.
            a_2.n(contentResolver, "trigger_temp_chid", this.sender, ChatUtils.sanitize(str), ChatUtils.sanitize(this.message), Long.valueOf(this.time));
            String.valueOf(ChatApp.ChatSdkIds.getId());
            ChatMessageNotifier.showNotification(ChatApp.LiveChatSdkHolder.context, "trigger_temp_chid", this.visitorId, ChatUtils.sanitize(str), ChatUtils.sanitize(this.message));
        }
    }
}
