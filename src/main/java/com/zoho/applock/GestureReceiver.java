/*
 * Handles only broadcasts whose action is CLOSE_SYSTEM_DIALOGS and ignores every other action. For
 * that action it reads a string extra and, only when that extra is present, the HIDE_FROM_RECENTS
 * preference, which defaults to true from API 26 onward.
 */
package com.zoho.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.lock.PasscodePrefs;

import kotlin.jvm.internal.Intrinsics;

public final class GestureReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The Kotlin intrinsic checks throw at once if either argument is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
            String stringExtra = intent.getStringExtra(null);
            // Short-circuit evaluation means the preference is read only after the extra checks
            // pass.
            if (stringExtra != null && stringExtra.equals(null) && PasscodePrefs.getBoolean2("HIDE_FROM_RECENTS", Build.VERSION.SDK_INT >= 26)) {
                throw null;
            }
        }
    }
}
