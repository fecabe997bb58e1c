/*
 * Clickable span for links in chat text: a click opens the stored url through ChatUtils, and
 * drawing paints it underlined in the accent colour of the chat fragment's context.
 */
package com.zoho.livechat.android.ui.fragments;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.ViewCompat;

import app.chat.ChatUtils;
import app.chat.ThemeUtils;

public final class ChatTaskHost extends ClickableSpan {
    public final ChatFragment fragment;
    public final String url;

    public ChatTaskHost(ChatFragment chatFragment, String str) {
        super();
        this.fragment = chatFragment;
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        ChatUtils.openUrl(this.url);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        if (this.fragment.getContext() != null) {
            textPaint.setColor(ThemeUtils.getAccentColor(this.fragment.getContext()));
        } else {
            // Without a fragment context the link is drawn in ViewCompat.MEASURED_STATE_MASK,
            // 0xFF000000, which as a colour is opaque black.
            textPaint.setColor(ViewCompat.MEASURED_STATE_MASK);
        }
        textPaint.setUnderlineText(true);
    }
}
