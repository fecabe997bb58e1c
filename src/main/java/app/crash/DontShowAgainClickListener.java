package app.crash;

import android.content.DialogInterface;

import com.zoho.zennonix.crash.ZennonixCrashTracker;

/**
 * The `DontShowAgainClickListener` handles a click on the "Don't show again" button of the crash dialog.
 * This listener stores the user's preference to hide this dialog in the future.
 */
public final class DontShowAgainClickListener implements DialogInterface.OnClickListener {

    /**
     * Stores in the crash settings preferences that the dialog should not be shown again.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // apply() writes asynchronously, so the preference may not be on disk yet when the click
        // returns.
        ZennonixCrashTracker.INSTANCE.getPrefs("zennonix_crash_settings").edit().putBoolean("dontShowPopupAgain", true).apply();
        // The results of these two calls are discarded.
        analytics.AnalyticsManager.getAppContext();
        Boolean.parseBoolean(com.zoho.zennonix.core.f_2.d().j());
    }
}
