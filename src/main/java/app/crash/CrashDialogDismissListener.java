package app.crash;

import android.content.DialogInterface;

import com.zoho.zennonix.crash.ZennonixCrashTracker;

/**
 * The `CrashDialogDismissListener` handles a click on the dismiss button of the crash dialog.
 */
public final class CrashDialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * This method is triggered when the dismiss button is clicked in the crash dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ZennonixCrashTracker crashTracker = ZennonixCrashTracker.INSTANCE;
        // Dismissing and cancelling both run this same tracker call, so the two paths behave
        // alike.
        crashTracker.getConfig().reset();
        // The results of these two calls are discarded.
        analytics.AnalyticsManager.getAppContext();
        Boolean.parseBoolean(com.zoho.zennonix.core.f_2.d().j());
    }
}
