package com.zoho.livechat.android.ui.fragments;

import android.view.View;
import android.widget.Toast;

import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.expense.R;
import com.zoho.livechat.android.provider.ZohoLDContract;

/**
 * "Resend" in a failed text message's sheet: the message goes out again into the chat (without a
 * network it stays failed and a toast says so); the sheet closes either way.
 */
public final class ResendTextClickListener implements View.OnClickListener {
    public final ChatFragment fragment;
    public final ChatRecord message;
    public final BottomSheetDialog dialog;

    public ResendTextClickListener(ChatFragment fragment, ChatRecord message, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (!UiUtils.isNetworkAvailable()) {
            Toast.makeText(v.getContext(), R.string.livechat_common_nointernet, Toast.LENGTH_SHORT).show();
        } else if (fragment.session != null) {
            message.status = ZohoLDContract.MSGSTATUS.SENDING.value();
            fragment.sendMessage(fragment.session, message, false);
        }
        dialog.dismiss();
    }
}
