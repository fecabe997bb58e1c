/*
 * Counts down and forwards each tick and the finish to every registered listener, in the order
 * added.
 */
package com.zoho.livechat.android.ui;

import android.os.CountDownTimer;

import com.zoho.livechat.android.ui.listener.EndChatTimerListener;

import java.util.ArrayList;

public class EndChatTimer extends CountDownTimer {

    public ArrayList<EndChatTimerListener> listeners = new ArrayList<>();

    public EndChatTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void addListener(EndChatTimerListener listener){
        listeners.add(listener);
    }

    @Override
    public void onFinish() {
        for (EndChatTimerListener listener : listeners){
            listener.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        for (EndChatTimerListener listener : listeners){
            // Remaining time is truncated to whole seconds, so 4999 ms reports 4, and a tick with
            // under a second left reports 0.
            listener.onTick((int) (millisUntilFinished / 1000L));
        }
    }
}
