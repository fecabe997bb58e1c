/*
 * Handles two dialog button clicks, each on its own screen, picking the branch from the action
 * code. Code 0 prepares a photo file on the advance payment screen, opens the camera to write into
 * it, and cancels the chooser dialog. Any other code dismisses the purchase request screen's error
 * dialog and, if a value was selected, sends a high priority create request for that value.
 */
package app.listeners;

import activities.advancepayment.RecordAdvancePayment;
import activities.base.RootActivity;
import activities.purchaserequest.PurchaseRequestDetailsActivity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.android.volley.Request;
import com.zoho.finance.common.BaseAppDelegate;

import kotlin.Pair;
import kotlin.jvm.internal.Ref;

import app.lock.LockActivityCallbacks;

import app.network2.RequestSender;

import app.purchaserequest.listeners.PurchaseRequestPresenter;
import app.purchaserequest.listeners.ForegroundRequestSender;
import requests.RequestOptions;

import app.ui3.FileUtils;
import app.ui3.PasscodeReset;

public final class DialogClickListener3 implements View.OnClickListener {
    public final int action;
    /**
     * Screen the branch acts on, cast to the type the action code expects.
     */
    public final RootActivity activity;
    /**
     * For code 0 the Dialog to cancel; for any other code a Ref.ObjectRef whose element holds the
     * value chosen in the dialog.
     */
    public final Object target;

    public DialogClickListener3(RootActivity activity, Object target, int action) {
        this.action = action;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        RootActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                RecordAdvancePayment payment = (RecordAdvancePayment) activity;
                Dialog dialog = (Dialog) target;
                // FileUtils.createFile returns the new file's Uri as the first value of the pair
                // and its path as the second.
                Pair<?, ?> photoFile = FileUtils.createFile(FileUtils.INSTANCE, "Attachments",
                        FileUtils.getFileName("Attachments") + ".jpg", payment, null, null, 48);
                Uri uri = (Uri) photoFile.getFirst();
                // Both the path and the Uri are stored on the activity before the camera starts,
                // so they are already set when the capture result comes back.
                payment.photoPath = (String) photoFile.getSecond();
                payment.photoUri = uri;
                // The camera app writes the captured photo to this Uri
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("output", payment.photoUri);
                // The delegate is told an external activity is starting, and both static flags are
                // set before the launch. The camera result comes back with the activity's
                // cameraRequestCode.
                BaseAppDelegate.Companion.requireInstance().onExternalActivityStart();
                LockActivityCallbacks.skipLock = true;
                PasscodeReset.isPasscodeReset = true;
                payment.startActivityForResult(intent, payment.cameraRequestCode);
                // The chooser dialog is cancelled only after the camera intent has been started.
                dialog.cancel();
                return;
            }
            default: {
                PurchaseRequestDetailsActivity details = (PurchaseRequestDetailsActivity) activity;
                Ref.ObjectRef<?> selection = (Ref.ObjectRef<?>) target;
                AppCompatDialog dialog = details.errorDialog;
                // The dialog is dismissed whether or not a value was chosen; a null selection only
                // skips the request.
                if (dialog != null) {
                    dialog.dismiss();
                }
                String selectedValue = (String) selection.element;
                if (selectedValue != null) {
                    PurchaseRequestPresenter presenter = details.mPstr;
                    ForegroundRequestSender requestView = presenter.view;
                    // The foreground request is sent only when the presenter has a view attached;
                    // the create request below is submitted even when it has none.
                    if (requestView != null) {
                        ForegroundRequestSender.ForegroundRequestDefaults.sendRequest(requestView, null, 1, 5);
                    }
                    String requestId = presenter.getEntityId();
                    RequestOptions.RequestPriority priority = RequestOptions.RequestPriority.HIGH;
                    // The request targets the presenter's current entity id and carries the
                    // selected value as its payload.
                    RequestSender.RequestDefaults.submitCreateWithDefaults(presenter.requestManager, 161, requestId, null,
                            "FOREGROUND_REQUEST", priority, selectedValue, null, "purchaserequests", 324);
                }
                return;
            }
        }
    }
}
