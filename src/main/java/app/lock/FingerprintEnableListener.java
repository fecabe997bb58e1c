/*
 * On click, stores FINGERPRINT_ENABLED as 1, notifies LineFitter.appWrapper (which must already be
 * set) and dismisses the dialog.
 */
package app.lock;

import android.content.DialogInterface;

public final class FingerprintEnableListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        PasscodePrefs.putInt(1, "FINGERPRINT_ENABLED");
        LineFitter.appWrapper.onFingerprintEnabled();
        dialog.dismiss();
    }
}
