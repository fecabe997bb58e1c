package com.zoho.livechat.android.ui.listener;

/** Told by EndChatTimer of each second left before a chat ends and of the end. */
public interface EndChatTimerListener {
    void onTick(int secondsLeft);

    void onFinish();
}
