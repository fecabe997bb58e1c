/*
 * Handler that sorts each incoming message by whether its object is an AppUpdateAlertData, and is
 * bound to the Looper of the thread that creates it.
 */
package com.zoho.zanalytics;

import android.os.Handler;
import android.os.Message;

final class AppUpdateAlert$1 extends Handler {
    AppUpdateAlert$1() {
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.obj instanceof AppUpdateAlertData) {
            Object alertData = msg.obj;
        } else {
            Object error = msg.obj;
        }
    }
}
