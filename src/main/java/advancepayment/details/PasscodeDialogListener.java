/*
 * Dialog button handler for TryNewFeatureDialog. When the fragment is still attached to an
 * activity, it runs the app-lock check and opens the passcode settings screen with an
 * INTENT_STARTED_FROM extra. It then logs a try_fingerprint event and cancels the dialog.
 */
package advancepayment.details;

import app.ui3.ZennonixTracker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.zoho.applock.PasscodeSettingsActivity;
import com.zoho.finance.common.BaseAppDelegate;

public final class PasscodeDialogListener implements DialogInterface.OnClickListener {
    public final TryNewFeatureDialog dialogFragment;

    public PasscodeDialogListener(TryNewFeatureDialog dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TryNewFeatureDialog dialogFragment = this.dialogFragment;
        Activity activity = dialogFragment.getActivity();
        if (activity != null) {
            BaseAppDelegate.Holder.getInstance().checkAppLock();
            Intent intent = new Intent(activity, PasscodeSettingsActivity.class);
            intent.putExtra("INTENT_STARTED_FROM", 108);
            activity.startActivity(intent);
        }
        // The event is logged and the dialog cancelled even when no activity was available.
        ZennonixTracker.trackEvent("try_fingerprint", "passcode");
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
