/*
 * Runnable that, when run, calls init on the shared ChatApp instance.
 */
package com.zoho.livechat.android.ui.fragments;

import app.chat2.ChatApp;

public final class ChatAppInitializer implements Runnable {
    @Override
    public final void run() {
        ChatApp.instance.init();
    }
}
