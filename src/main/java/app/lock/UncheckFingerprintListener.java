/*
 * On click, unticks the fingerprint checkbox in the settings activity's layout and dismisses the
 * dialog. No stored preference is written here.
 */
package app.lock;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.zoho.applock.PasscodeSettingsActivity;
import com.zoho.expense.R;

public final class UncheckFingerprintListener implements DialogInterface.OnClickListener {
    public final PasscodeSettingsActivity settingsActivity;
    public UncheckFingerprintListener(PasscodeSettingsActivity activity) {
        settingsActivity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((CheckBox)settingsActivity.findViewById(R.id.fingerprintcheckBox)).setChecked(false);
        dialog.dismiss();
    }
}
