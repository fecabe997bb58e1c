/*
 * On click, sets the checkbox and the stored HIDE_FROM_RECENTS to the inverse of the captured
 * checked value, then dismisses the dialog without restarting anything.
 */
package app.lock;

import android.content.DialogInterface;
import android.widget.CheckBox;

public final class RecentsUncheckListener implements DialogInterface.OnClickListener {
	public final boolean checked;
	public final CheckBox checkBox;
	public RecentsUncheckListener(CheckBox checkBox, boolean checked) {
		this.checked = checked;
		this.checkBox = checkBox;
	}
	@Override
	public final void onClick(DialogInterface dialog, int i) {
		checkBox.setChecked(!checked);
		PasscodePrefs.putBoolean("HIDE_FROM_RECENTS",!checked);
		dialog.dismiss();
	}
}
