/*
 * Updates the chat fragment's send button from flags computed beforehand; ApiLineItem posts it
 * this way. The icon is a tinted mic in record mode and a tinted send arrow otherwise. The button
 * is then set to take touches, set to take clicks, or disabled.
 */
package com.zoho.livechat.android.ui.fragments;

import android.graphics.PorterDuff;

import com.zoho.expense.R;

import app.chat.ChatUtils;
import app.chat.ThemeUtils;

public final class ResponseCallback implements Runnable {
    public final ChatFragment chatFragment;
    public final boolean canRecord;
    /**
     * When true, the button is disabled whatever canRecord and canSend say.
     */
    public final boolean isLocked;
    public final boolean canSend;

    public ResponseCallback(final ChatFragment chatFragment, final boolean canRecord, final boolean isLocked, final boolean canSend) {
        this.chatFragment = chatFragment;
        this.canRecord = canRecord;
        this.isLocked = isLocked;
        this.canSend = canSend;
    }

    @Override
    public final void run() {
        if (this.chatFragment.isRecordMode()) {
            this.chatFragment.binding.sendIcon.setImageResource(R.drawable.salesiq_vector_mic);
            // The mic tint needs a context; without one the mic keeps its default colour.
            if (this.chatFragment.getContext() != null) {
                this.chatFragment.binding.sendIcon.getDrawable().setColorFilter(ThemeUtils.resolveThemeColor(this.chatFragment.getContext(), R.attr.siq_chat_input_recordiconcolor), PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            this.chatFragment.binding.sendIcon.setImageDrawable(ChatUtils.getTintedDrawable(this.chatFragment.getContext(), R.drawable.salesiq_vector_send, ThemeUtils.resolveThemeColor(this.chatFragment.getContext(), R.attr.siq_message_send_button_icon_color)));
        }
        // Record mode with recording possible takes touch events at 0.6 alpha; otherwise sendable
        // text takes clicks at full alpha. Any other case clears both listeners and the background
        // and dims the icon to 0.38. For example, record mode with canRecord false, canSend true
        // and unlocked takes the click branch.
        if (this.chatFragment.isRecordMode() && this.canRecord && !this.isLocked) {
            this.chatFragment.binding.sendButton.setOnTouchListener(this.chatFragment);
            ChatUtils.applyRippleEffect(this.chatFragment.binding.sendButton);
            this.chatFragment.binding.sendIcon.setAlpha(0.6f);
        } else if (this.canSend && !this.isLocked) {
            this.chatFragment.binding.sendButton.setOnClickListener(this.chatFragment);
            ChatUtils.applyRippleEffect(this.chatFragment.binding.sendButton);
            this.chatFragment.binding.sendIcon.setAlpha(1.0f);
        } else {
            this.chatFragment.binding.sendButton.setOnClickListener(null);
            this.chatFragment.binding.sendButton.setOnTouchListener(null);
            this.chatFragment.binding.sendButton.setBackgroundResource(0);
            this.chatFragment.binding.sendIcon.setAlpha(0.38f);
        }
    }
}
