/*
 * Handles the camera option in an attachment dialog. It creates a new timestamped .jpg file under
 * Attachments and records the file's path and URI on the activity's presenter. It then starts the
 * system camera pointed at that URI with request code 2 and cancels the dialog.
 */
package app.purchaserequest.listeners;

import activities.purchaserequest.CreatePurchaseRequestActivity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


import kotlin.jvm.internal.Intrinsics;
import app.lock.LockActivityCallbacks;
import app.ui3.FileUtils;
import app.ui3.PasscodeReset;
import com.zoho.finance.common.BaseAppDelegate;
import kotlin.Pair;
import json.AppLogger;

/**
 * Intent request handler for dialog
 */
public final class AttachmentCaptureClickHandler implements View.OnClickListener {
    public final CreatePurchaseRequestActivity activity;
    public final Dialog dialog;

    public AttachmentCaptureClickHandler(CreatePurchaseRequestActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = CreatePurchaseRequestActivity.DEFAULT_VALUE;
        CreatePurchaseRequestActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Dialog dialog = this.dialog;
        Pair fileResults = FileUtils.createFileInDocuments(FileUtils.INSTANCE, "Attachments", FileUtils.createTimestampedName("Attachments") + ".jpg", this$0, null, null, 48);
        // The pair holds the URI first and the path second.
        Uri uri = (Uri) fileResults.getFirst();
        String photoPath = (String) fileResults.getSecond();
        // Both values are stored on the presenter, which outlives this handler, before the camera
        // starts.
        this$0.getPresenter().photoPath = photoPath;
        this$0.getPresenter().photoUri = uri;
        Intent Intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The "output" extra tells the camera app to write the full image to this URI instead of
        // returning a thumbnail.
        Intent.putExtra("output", this$0.getPresenter().photoUri);
        AppLogger appLogger = BaseAppDelegate.logger;
        BaseAppDelegate.InstanceAccess.getInstance().checkAppLock();
        LockActivityCallbacks.activityChanged = true;
        PasscodeReset.isPasscodeReset = true;
        this$0.startActivityForResult(Intent, 2);
        dialog.cancel();
    }
}
