/*
 * Cancels a toast and then hides the upload screen's bottom controls, so the two happen together
 * whenever the runnable is executed.
 */
package app.receipt.ui;

import activities.receipt.ReceiptPhotoUploadActivity;

import android.widget.Toast;

public final class CancelToastRunnable implements Runnable {
    public final Toast toast;
    public final ReceiptPhotoUploadActivity activity;

    public CancelToastRunnable(Toast toast, ReceiptPhotoUploadActivity activity) {
        this.toast = toast;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ReceiptPhotoUploadActivity activity = this.activity;
        toast.cancel();
        activity.setBottomControlsVisible(false);
    }
}
