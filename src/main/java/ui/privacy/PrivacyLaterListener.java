/*
 * Handles a dialog button by recording status 4 in the activity's permission store, dismissing the
 * dialog and then calling onPermissionDialogClosed, in that order, without touching the switch or
 * the tracker.
 */
package ui.privacy;

import android.content.DialogInterface;

import com.zoho.finance.activities.PrivacySettingsActivity;

public final class PrivacyLaterListener implements DialogInterface.OnClickListener {

    public final PrivacySettingsActivity activity;

    public PrivacyLaterListener(PrivacySettingsActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PrivacySettingsActivity activity = this.activity;
        PrivacySettingsActivity.PermissionStatus.Companion.save(activity.getPermissionStore(), 4);
        dialogInterface.dismiss();
        activity.onPermissionDialogClosed();
    }
}
