/*
 * Routes a view click to one of several screens, choosing the branch by the actionId given at
 * construction and acting on the target object passed with it. Each branch casts target to the
 * screen type for that id, throws if target is null, and then calls that screen's methods or sets
 * its fields. Ids 0, 2, 3 and 4 each have a case, and every other id, 1 included, is handled as
 * the user-creation screen. The listener keeps no state of its own beyond its two final fields.
 */
package app.listeners;

import activities.advancepayment.RecordPaymentActivity;
import activities.expense.splitexpense.SplitExpenseActivity;
import activities.receipt.ReceiptPhotoUploadActivity;
import activities.report.ReportDetails;
import activities.user.CreateUserActivity;
import app.binding.ItemFormBinding;
import app.ui.AddOutOfOfficeApproverFragment;
import app.ui3.PermissionHelper;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.zoho.expense.R;

import kotlin.jvm.internal.Intrinsics;

// Shared click listener; actionId selects which screen's handler runs on the target.
public final class ActionClickListener8 implements View.OnClickListener {
    /**
     * Picks the branch in onClick, so it must match the runtime type of target or the cast in that
     * branch throws ClassCastException.
     */
    public final int actionId;
    public final Object target;

    public ActionClickListener8(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                int i = RecordPaymentActivity.DEFAULT_STATE;
                RecordPaymentActivity paymentActivity = (RecordPaymentActivity) this.target;
                // Throws if target is null, so a listener built without a screen fails here on
                // click.
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                int i2 = paymentActivity.year;
                int i3 = paymentActivity.month;
                int i4 = paymentActivity.day;
                DateSetHandler dateSetListener = paymentActivity.listener;
                // Android's DatePickerDialog reads the month argument as zero-based, and the
                // activity's listener receives the date the user sets.
                paymentActivity.datePickerDialog = new DatePickerDialog(paymentActivity, dateSetListener, i2, i3, i4);
                AlertDialog alertDialog = paymentActivity.datePickerDialog;
                if (alertDialog != null) {
                    // -1 and -2 are the positive and negative button slots; the dialog itself is
                    // passed as the click listener, so each relabelled button keeps the dialog's
                    // own handling.
                    alertDialog.setButton(-1, paymentActivity.requireResources().getString(R.string.zohoinvoice_android_common_ok), paymentActivity.datePickerDialog);
                }
                AlertDialog alertDialog2 = paymentActivity.datePickerDialog;
                if (alertDialog2 != null) {
                    alertDialog2.setButton(-2, paymentActivity.requireResources().getString(R.string.zohoinvoice_android_common_cancel), paymentActivity.datePickerDialog);
                }
                Dialog dialog = paymentActivity.datePickerDialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            case 2:
                int i8 = SplitExpenseActivity.DEFAULT_TYPE;
                SplitExpenseActivity splitActivity = (SplitExpenseActivity) this.target;
                Intrinsics.checkNotNullParameter(splitActivity, "this$0");
                splitActivity.splitType = 1;
                splitActivity.showSplitOptions();
                return;
            case 3:
                int i9 = ReceiptPhotoUploadActivity.MODE_NONE;
                ReceiptPhotoUploadActivity uploadActivity = (ReceiptPhotoUploadActivity) this.target;
                Intrinsics.checkNotNullParameter(uploadActivity, "this$0");
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent.setAction("android.intent.action.GET_CONTENT");
                intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*", "application/pdf"});
                Intent createChooser = Intent.createChooser(intent, uploadActivity.getString(R.string.expense_receipt_pick_from));
                Intrinsics.checkNotNullExpressionValue(createChooser, "createChooser(...)");
                // The picked files come back to the activity's result callback tagged with
                // galleryRequestCode.
                uploadActivity.startActivityForResult(createChooser, uploadActivity.galleryRequestCode);
                // Duration 0 is Toast.LENGTH_SHORT, and 5 is formatted into the limit message.
                Toast.makeText(uploadActivity, uploadActivity.getString(R.string.zf_select_attachment_maximum, 5), 0).show();
                return;
            case 4:
                int i10 = ReportDetails.DEFAULT_ACTION;
                ReportDetails reportDetails = (ReportDetails) this.target;
                Intrinsics.checkNotNullParameter(reportDetails, "this$0");
                reportDetails.collapseBottomSheet();
                if (PermissionHelper.hasStoragePermission(reportDetails)) {
                    reportDetails.downloadReportPdf();
                    return;
                }
                // Without storage permission the download does not start here; 2 is stored in
                // pendingPermission before the permission dialog is shown.
                reportDetails.pendingPermission = 2;
                PermissionHelper.showPermissionDialog(0, reportDetails);
                return;
            default:
                int i11 = CreateUserActivity.DEFAULT_CODE;
                CreateUserActivity userActivity = (CreateUserActivity) this.target;
                Intrinsics.checkNotNullParameter(userActivity, "this$0");
                ItemFormBinding itemFormBinding = userActivity.binding;
                if (itemFormBinding != null) {
                    itemFormBinding.autoCompleteInput.showDropDown();
                    return;
                } else {
                    // This call always throws, so a click before the binding is set ends in an
                    // exception; the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }
}
