/*
 * Shows a short toast for a failed chat transfer, picking the text from the error code: 6000 gives
 * the no-online-user message, 6023 the transfer-already-in-progress message, and any other code
 * the general failure message.
 */
package com.zoho.livechat.android.ui.fragments;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zoho.expense.R;

public final class TransferErrorToastRunnable implements Runnable {
    public final ChatFragment.ConversationFragmentRunnable owner;
    public final int errorCode;

    public TransferErrorToastRunnable(ChatFragment.ConversationFragmentRunnable owner, int errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        // Strings and context come from the owner's this$0 fragment, so that fragment must still
        // be attached when this runs.
        Fragment fragment = this.owner.this$0;
        int code = this.errorCode;
        String message;
        if (code == 6000) {
            message = fragment.getString(R.string.mobilisten_error_chat_transfer_no_online_user_failure);
        } else if (code == 6023) {
            message = fragment.getString(R.string.mobilisten_error_chat_transfer_already_in_progress_failure);
        } else {
            message = fragment.getString(R.string.mobilisten_general_failure_error);
        }
        Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
