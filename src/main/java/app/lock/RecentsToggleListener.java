/*
 * On confirm, sets the checkbox and the stored HIDE_FROM_RECENTS to the inverse of the checked
 * value captured at construction. It then dismisses the dialog and restarts the app:
 * finishAffinity closes this task's activities, and the package's launch intent is started again
 * with FLAG_ACTIVITY_CLEAR_TOP.
 */
package app.lock;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import com.zoho.applock.PasscodeSettingsActivity;

public final class RecentsToggleListener implements DialogInterface.OnClickListener {
	public final boolean checked;
	public final CheckBox checkBox;
	public final PasscodeSettingsActivity activity;
	public RecentsToggleListener(PasscodeSettingsActivity activity, CheckBox checkBox, boolean checked) {
		this.checked = checked;
		this.checkBox = checkBox;
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		// checked is the state before the click, so both the view and the preference get its
		// inverse.
		checkBox.setChecked(!checked);
		PasscodePrefs.putBoolean("HIDE_FROM_RECENTS",!checked);
		dialogInterface.dismiss();
		activity.finishAffinity();
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
