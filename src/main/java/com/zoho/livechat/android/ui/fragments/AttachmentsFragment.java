/*
 * Click handler on a bottom sheet that resends a chat record. It marks the record with status 5
 * and the current time, and stores it through ChatProvider. It then sends it either through the
 * chat fragment or through a new MessageSender. Finally it clears the input, dismisses the sheet
 * and calls y0 with 0 on the message list.
 */
package com.zoho.livechat.android.ui.fragments;

import android.view.View;

import com.zoho.livechat.android.provider.ChatProvider;

import common.TimeUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.ChatTranscript;
import app.conversation.MessageSender;
import app.chat.AppState;
import app.chat.ChatUtils;

public final class AttachmentsFragment implements View.OnClickListener {
    public final ChatFragment chatFragment;
    public final ChatRecord record;
    public final com.google.android.material.bottomsheet.b_2 sheet;

    public AttachmentsFragment(final ChatFragment chatFragment, final ChatRecord r, final com.google.android.material.bottomsheet.b_2 sheet) {
        this.chatFragment = chatFragment;
        this.record = r;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(final View view) {
        this.record.status = 5;
        this.record.time = TimeUtils.now();
        ChatProvider.updateRecord(view.getContext().getContentResolver(), this.record);
        ChatTranscript chatConfig = AppState.chatConfig;
        // Type 1 records take the fragment's sendMessage path. So do type 2 records when there is
        // no chat config or its form type is "conversation" in any case. A type 2 record is
        // replaced there by a fresh visitor record for the session's visitor id.
        if (this.record.type == 1 || (this.record.type == 2 && (chatConfig == null || "conversation".equalsIgnoreCase(chatConfig.formType)))) {
            ChatSession session = this.chatFragment.session;
            this.chatFragment.sendMessage(session, (this.record.type != 1 ? ChatUtils.createVisitorRecord(session.visitorId) : this.record), false);
        } else {
            // Every other record is sent by a started MessageSender with the session's chat id and
            // meta, and no callback.
            ChatSession session = this.chatFragment.session;
            new MessageSender(session.chatId, this.record, null, session.meta).start();
        }
        this.chatFragment.clearInput();
        this.sheet.dismiss();
        this.chatFragment.messageList.y0(0);
    }
}
