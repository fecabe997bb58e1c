/*
 * Sets DEVICE_REBOOTED to true in the private PasscodeSettings preferences whenever this receiver
 * gets a broadcast while the app is not in the foreground. The intent's action is never checked,
 * so any delivered broadcast counts.
 */
package com.zoho.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.lock.AppLifecycleObserver;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Nothing is written while the app is in the foreground or when no context was passed.
        if (!AppLifecycleObserver.inForeground && context != null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("PasscodeSettings", 0);
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        edit.putBoolean("DEVICE_REBOOTED", true);
                        // apply() queues the write asynchronously, so onReceive returns without
                        // waiting for disk.
                        edit.apply();
                    }
                }
            }
        }
    }
}
