/*
 * Starts the system camera for a payment receipt photo. It creates a timestamped .jpg in the
 * Attachments documents folder and stores that file's Uri on the activity as receiptUri. It then
 * launches IMAGE_CAPTURE with the Uri as output and cancels the dialog that offered the choice.
 */
package app.listeners;

import activities.advancepayment.RecordPaymentActivity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zoho.finance.common.BaseAppDelegate;

import kotlin.jvm.internal.Intrinsics;

import json.AppLogger;

import app.lock.LockActivityCallbacks;

import app.ui3.FileUtils;
import app.ui3.PasscodeReset;

public final class RecordPaymentCameraListener implements View.OnClickListener {
    public final RecordPaymentActivity activity;
    public final Dialog dialog;

    public RecordPaymentCameraListener(RecordPaymentActivity recordPaymentActivity, Dialog dialog2) {
        this.activity = recordPaymentActivity;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View v) {
        int i = RecordPaymentActivity.DEFAULT_VALUE;
        RecordPaymentActivity paymentActivity = this.activity;
        Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
        Dialog dialog2 = this.dialog;
        FileUtils fileUtils = FileUtils.INSTANCE;
        // The file name is a timestamped Attachments base plus .jpg; the returned Pair holds the
        // file Uri first and a string second.
        String fileName = FileUtils.createTimestampedName("Attachments") + ".jpg";
        kotlin.Pair createdFile = FileUtils.createFileInDocuments(fileUtils, "Attachments", fileName, paymentActivity, null, null, 48);
        Uri fileUri = (Uri) createdFile.getFirst();
        String str = (String) createdFile.getSecond();
        // The camera app writes the image to the Uri given as the output extra, so keeping it on
        // the activity is what lets the result be found afterwards.
        paymentActivity.receiptUri = fileUri;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", paymentActivity.receiptUri);
        AppLogger logger = BaseAppDelegate.logger;
        // Order matters here: checkAppLock runs first, then both static flags are raised, and only
        // then is the camera started.
        BaseAppDelegate.Companion.getInstance().checkAppLock();
        LockActivityCallbacks.isExternalActivityOpened = true;
        PasscodeReset.isPasscodeReset = true;
        paymentActivity.startActivityForResult(intent, paymentActivity.cameraRequestCode);
        // The dialog is cancelled only after the launch call returns.
        dialog2.cancel();
    }
}
