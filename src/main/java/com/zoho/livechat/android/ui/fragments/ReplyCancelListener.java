/*
 * When a dialog is cancelled, puts the cancelled record's text back into the chat fragment's
 * message input.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.DialogInterface;

import app.chat4.ChatRecord;

public final class ReplyCancelListener implements DialogInterface.OnCancelListener {
    public final ChatFragment chatFragment;
    public final String text;

    public ReplyCancelListener(final ChatFragment chatFragment, final ChatRecord cancelledRecord) {
        this.chatFragment = chatFragment;
        // Only the text is kept, read once here, so later changes to the record's text field are
        // not seen.
        this.text = cancelledRecord.text;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        ChatFragment.setMessageText(this.chatFragment.binding.messageInput, this.text);
    }
}
