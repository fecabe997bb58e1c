package com.zoho.livechat.android.listeners;

import app.chat2.ChatSummary;

/**
 * Told by a card's action while its request is pending: each second that passes, and when the
 * wait ends with the chat it belongs to.
 */
public interface LoaderTimerListener {
    void onTick(int seconds);

    void onFinish(ChatSummary summary);
}
