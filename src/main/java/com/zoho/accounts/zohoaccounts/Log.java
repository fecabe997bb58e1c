package com.zoho.accounts.zohoaccounts;

import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.zennonix.crash.ZennonixNonFatals;

/**
 * The sign-in library's log: its messages go to the platform log under the library's tag, and the
 * failures it catches go to the app's non-fatal log while diagnostics are on.
 */
public final class Log {

    private static final String TAG = "IAM";

    private Log() {
    }

    public static void e(String message) {
        android.util.Log.e(TAG, message);
    }

    public static void networkLog(String url) {
        android.util.Log.d(TAG, "request: " + url);
    }

    public static void logNonFatalToJanalytics(Exception e) {
        BaseAppDelegate app = BaseAppDelegate.getInstanceOrNull();
        if (app != null && app.diagnosticsEnabled) {
            ZennonixNonFatals.recordNonFatalException(e, null);
        }
    }
}
