/*
 * Packs one of two tasks into a Runnable, chosen by the constructor used. For the chat fragment,
 * it works out from network, session, connection and input state whether sending is possible. It
 * also asks whether audio can be recorded, and posts both answers in a ResponseCallback to the
 * fragment's mainHandler. For the trip screen, it rebuilds the views from the binding's root when
 * the flag is set.
 */
package com.zoho.livechat.android.ui.fragments;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import activities.trip.create.TripCreateActivity;
import app.chat3.UiUtils;
import connection.ConnectionManager;
import app.chat4.ChatRecord;
import app.chat.ChatUtils;

public final class ApiLineItem implements Runnable {
    // selects which task run() performs: 0 for the chat fragment, 1 for the trip screen
    public final int kind;
    public final Fragment target;
    public final boolean flag;

    /**
     * Chat-fragment form; flag is handed on to ResponseCallback as its isLocked argument.
     */
    public ApiLineItem(ChatFragment target, boolean flag) {
        this.kind = 0;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ChatFragment fragment = (ChatFragment) this.target;
                // Without network canSend stays false, so only the record check can still leave
                // the button usable.
                boolean networkAvailable = UiUtils.isNetworkAvailable();
                boolean canSend = false;
                if (networkAvailable) {
                    if (fragment.session != null) {
                        boolean hasText;
                        // When offline sending is not allowed and the session status is not 6,
                        // text only counts if ConnectionManager.state is CONNECTED; otherwise any
                        // non-blank trimmed input is enough, e.g. input "  hi " trims to "hi",
                        // length 2, so it counts.
                        if (!ChatUtils.isOfflineSendAllowed() && fragment.session.status != 6
                                ? ConnectionManager.state == ConnectionManager.State.CONNECTED && fragment.binding.messageInput.getText().toString().trim().length() > 0
                                : fragment.binding.messageInput.getText().toString().trim().length() > 0) {
                            hasText = true;
                        } else {
                            hasText = false;
                        }
                        if (hasText) {
                            // Even non-blank text gives no send while the fragment reports sending
                            // as blocked.
                            hasText = !fragment.isSendBlocked();
                        }
                        if (hasText) {
                            ChatRecord lastRecord = ChatUtils.getLastRecord(fragment.session.chatId);
                            // Sending is allowed when there is no earlier record, or when the last
                            // record's type is not 23 and either offline sending is off or the
                            // last sender differs from the current sender id, compared ignoring
                            // case.
                            if (lastRecord == null || (!ChatUtils.isOfflineSendAllowed() || !ChatUtils.getSenderId().equalsIgnoreCase(lastRecord.senderId)) && lastRecord.type != 23) {
                                canSend = hasText;
                            }
                        } else if (fragment.session.status == 1) {
                            if (ChatUtils.getSenderId() != null && fragment.binding.messageInput.getText().toString().trim().length() > 0) {
                                canSend = true;
                            }
                        } else {
                            canSend = hasText;
                        }
                    } else if (ChatUtils.getSenderId() != null && fragment.binding.messageInput.getText().toString().trim().length() > 0) {
                        canSend = true;
                    }
                }
                boolean canRecord = fragment.canRecordAudio();
                // Both answers go to ResponseCallback, which changes the send button when the
                // fragment's mainHandler runs it, so no view is touched in this task.
                fragment.mainHandler.post(new ResponseCallback(fragment, canRecord, this.flag, canSend));
                return;
            }
            default: {
                TripCreateActivity activity = (TripCreateActivity) this.target;
                // The trip task does nothing when flag is false.
                if (this.flag) {
                    LinearLayout root = activity.getBinding().getRoot();
                    activity.setupViews(root);
                }
                return;
            }
        }
    }

    /**
     * Trip-screen form: kind 1 sends run() to the default branch.
     */
    public ApiLineItem(final boolean z, final TripCreateActivity tripCreateActivity) {
        this.kind = 1;
        this.flag = z;
        this.target = tripCreateActivity;
    }
}
