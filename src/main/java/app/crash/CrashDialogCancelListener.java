package app.crash;

import android.content.DialogInterface;

import com.zoho.zennonix.crash.ZennonixCrashTracker;

/**
 * The `CrashDialogCancelListener` listens for when the crash dialog is canceled.
 */
public final class CrashDialogCancelListener implements DialogInterface.OnCancelListener {

    /**
     * This method is triggered when the dialog is canceled.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        ZennonixCrashTracker crashTracker = ZennonixCrashTracker.INSTANCE;
        // Cancelling, e.g. by back press, behaves the same as the dismiss button.
        crashTracker.getConfig().reset();
        // The results of these two calls are discarded.
        analytics.AnalyticsManager.getAppContext();
        Boolean.parseBoolean(com.zoho.zennonix.core.f_2.d().j());
    }
}
