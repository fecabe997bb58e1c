/*
 * Dialog button listener that confirms a slot in ChatFragment, using the session, record and
 * replace flag fixed at construction.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.DialogInterface;

import app.chat4.ChatRecord;
import app.chat4.ChatSession;

public final class SlotConfirmListener implements DialogInterface.OnClickListener {
    public final ChatFragment host;
    public final ChatSession item;
    public final ChatRecord config;
    public final boolean replace;

    public SlotConfirmListener(ChatFragment host, ChatSession item, ChatRecord config, boolean replace) {
        this.host = host;
        this.item = item;
        this.config = config;
        this.replace = replace;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        host.dismissDialog();
        host.handleSlotConfirm(item, config, replace);
    }
}
