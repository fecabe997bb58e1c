/*
 * Dialog confirm handler: on click it calls closeDialogs on the ChatFragment and then transfers
 * the chat to the Operator captured at construction; the pressed button is not checked.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.DialogInterface;

import app.chat4.Operator;

public final class ConfirmActionClickListener implements DialogInterface.OnClickListener {
    public final ChatFragment fragment;
    public final Operator item;

    public ConfirmActionClickListener(ChatFragment fragment, Operator item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChatFragment frag = this.fragment;
        frag.closeDialogs();
        frag.transferToOperator(this.item);
    }
}
