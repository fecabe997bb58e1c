/*
 * Dialog button handler that dismisses the dialog and puts the cancelled record's text back into
 * the chat fragment's message input, whichever button index is pressed.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.DialogInterface;

import app.chat4.ChatRecord;

public final class RestoreTextListener implements DialogInterface.OnClickListener {
    public final ChatFragment chatFragment;
    public final String text;

    public RestoreTextListener(final ChatFragment chatFragment, final ChatRecord cancelledRecord) {
        this.chatFragment = chatFragment;
        // The text is copied out here, so the handler does not hold the record itself.
        this.text = cancelledRecord.text;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
        ChatFragment.setMessageText(this.chatFragment.binding.messageInput, this.text);
    }
}
