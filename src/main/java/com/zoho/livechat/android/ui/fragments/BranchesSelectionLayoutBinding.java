/*
 * Dialog button handler that commits a pending chat record. It shows the sending state and saves
 * the record and the fragment's current session through ChatProvider. It then either sends the
 * record in the given session or starts a new chat with the record's text, and in both cases
 * clears the input.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.ContentResolver;
import android.content.DialogInterface;

import com.zoho.livechat.android.provider.ChatProvider;

import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat2.ChatApp;
import app.chat.ChatUtils;

public final class BranchesSelectionLayoutBinding implements DialogInterface.OnClickListener {
    public final ChatFragment chatFragment;
    public final boolean skipNewChat;
    public final ChatRecord record;
    public final ChatSession session;

    public BranchesSelectionLayoutBinding(final ChatFragment chatFragment, final ChatSession visitorChatSession, final ChatRecord actionRecord, final boolean skipNewChat) {
        this.chatFragment = chatFragment;
        this.record = actionRecord;
        this.skipNewChat = skipNewChat;
        this.session = visitorChatSession;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        this.chatFragment.showSendingState();
        final ContentResolver contentResolver = ChatApp.LiveChatSdkHolder.context.getContentResolver();
        ChatProvider.saveRecord(contentResolver, this.record, false);
        // The session saved here is the fragment's current one; the send or new-chat step below
        // uses the session passed to the constructor.
        ChatProvider.INSTANCE.saveSession(contentResolver, this.chatFragment.session, false);
        // A new chat is started only when skipNewChat is false and the last message time is above
        // 0; a time of 0 or less means the record is sent into the given session.
        if (this.skipNewChat || ChatUtils.getLastMessageTime() <= 0L) {
            this.chatFragment.sendMessage(this.session, this.record, false);
        } else {
            this.chatFragment.startNewChat(this.session.chatId, this.session.visitorId, this.record.text);
        }
        this.chatFragment.clearInput();
    }
}
