/*
 * Handles button clicks for several screens through one listener: an integer tag picks the branch
 * and the held object is cast to that screen. Tag 0 copies the trimmed reference number, notes and
 * picked date into the presenter's advance payment, then submits it with its local attachment
 * paths as an immediate foreground create request. Tag 1 logs a support event when diagnostics are
 * on and opens a feedback email. The other tags open pickers or sheets, refresh views, switch the
 * upload mode, or show confirm dialogs for recalling a purchase request or unarchiving a report.
 */
package app.listeners;

import activities.advancepayment.RecordPaymentActivity;
import activities.expense.record.RecordExpense;
import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.receipt.ReceiptPhotoUploadActivity;
import activities.report.ReportDetails;
import activities.user.CreateUserActivity;

import zennonix.analytics.EventTracker;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import api.ApiController;

import app.binding.ScrollFormBase;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.multipleattachment.ZFCameraViewManagerActivity;

import app.common.DialogHelper;
import app.common.ExpenseUtil;

import app.expense.list.ExpenseListFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.lock.LockActivityCallbacks;

import json.AppLogger;

import model.AdvancePayment.Payment;

import app.network2.RequestSender;

import app.ui3.PasscodeReset;

import requests.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

import settings.Settings;

import text.StringUtils2;

import app.travel.settings.TravelDocumentFormFragment;

public final /* synthetic */ class ActivityClickListener2 implements View.OnClickListener {
    /**
     * Tag that picks the onClick branch; it must match the type of f$0, or the cast in the chosen
     * branch throws ClassCastException.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Object each branch casts to its own screen type.
     */
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ActivityClickListener2(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        // list stays null when the presenter holds no payment, so the attachment loop below adds
        // nothing.
        List list = null;
        Object obj = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                int i = RecordPaymentActivity.DEFAULT_STATE;
                RecordPaymentActivity this$0 = (RecordPaymentActivity) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AdvancePaymentDetailsPresenter advancePaymentDetailsPresenter = this$0.mPstr;
                // mPstr and mBinding are late-initialized; a click before they are set throws
                // UninitializedPropertyAccessException instead of a NullPointerException.
                if (advancePaymentDetailsPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                Payment payment = advancePaymentDetailsPresenter.advancePayment;
                // Form values are copied only when a payment exists; with none, the request below
                // still goes out with a null json entry and an empty docPath list.
                if (payment != null) {
                    ScrollFormBase scrollFormBase = this$0.mBinding;
                    if (scrollFormBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Editable text = scrollFormBase.reference.referenceNo.getText();
                    // A null Editable leaves the reference number null, while an empty or blank
                    // field gives an empty string after trimming.
                    if (text == null || (str = text.toString()) == null) {
                        str = null;
                    } else {
                        str = StringUtils2.trim(str).toString();
                    }
                    payment.setReference_number(str);
                    ScrollFormBase scrollFormBase2 = this$0.mBinding;
                    if (scrollFormBase2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Editable text2 = scrollFormBase2.notesBinding.notesInput.getText();
                    String obj2 = (text2 == null || (obj2 = text2.toString()) == null) ? null : StringUtils2.trim(obj2).toString();
                    payment.setNotes(obj2);
                    // The pattern pads to at least two integer digits, and the month gets 1 added
                    // because the picker stores it 0-based. For example, month field 2 and day 7
                    // become "03" and "07", giving "Y-03-07" for year Y.
                    DecimalFormat decimalFormat = new DecimalFormat("#00.###");
                    decimalFormat.setDecimalSeparatorAlwaysShown(false);
                    payment.setDate(this$0.year + "-" + ((Object) decimalFormat.format(this$0.month + 1)) + "-" + ((Object) decimalFormat.format(this$0.day)));
                }
                this$0.setProgressVisible(true);
                AdvancePaymentDetailsPresenter advancePaymentDetailsPresenter2 = this$0.mPstr;
                if (advancePaymentDetailsPresenter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                // The request map carries the payment JSON under "json", the local file paths
                // under "docPath" and the upload field name "attachment".
                HashMap data = new HashMap();
                Payment payment2 = advancePaymentDetailsPresenter2.advancePayment;
                data.put("json", payment2 != null ? payment2.constructRecordPaymentJSON() : null);
                Payment payment3 = advancePaymentDetailsPresenter2.advancePayment;
                if (payment3 != null) {
                    list = payment3.getDocuments();
                }
                ArrayList arrayList = new ArrayList();
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        AttachmentDetails attachmentDetails = (AttachmentDetails) it.next();
                        // Documents without a local file path are skipped, so only files on the
                        // device are listed for upload.
                        if (!TextUtils.isEmpty(attachmentDetails.getFileLocalPath())) {
                            arrayList.add(attachmentDetails.getFileLocalPath());
                        }
                    }
                }
                data.put("docPath", arrayList);
                data.put("keyToUploadDocument", "attachment");
                String str2 = advancePaymentDetailsPresenter2.selectedId;
                RequestOptions.RequestPriority priority = RequestOptions.RequestPriority.IMMEDIATE;
                ApiController dataService = advancePaymentDetailsPresenter2.dataService;
                // Sends create request 201 for the presenter's selected id at IMMEDIATE priority
                // with formatneeded=true; the trailing 384 is passed unchanged to
                // submitCreateWithDefaults.
                RequestSender.RequestDefaults.submitCreateWithDefaults(dataService, 201, str2, "&formatneeded=true", "FOREGROUND_REQUEST", priority, "", data, null, 384);
                return;
            case 1:
                int i2 = Settings.DEFAULT_VALUE;
                Settings this$02 = (Settings) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Event tracking is wrapped so a failure there cannot stop the feedback email; the
                // exception's message is read and then dropped.
                try {
                    AppLogger appLogger = BaseAppDelegate.logger;
                    BaseAppDelegate instanceOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                    if (instanceOrNull != null && instanceOrNull.isDiagnosticsEnabled) {
                        EventTracker.trackEvent("email_support_from_settings-CONTACT_SUPPORT", null);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    AppLogger appLogger2 = BaseAppDelegate.logger;
                    BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                }
                // Runs whether or not tracking succeeded, opening the feedback email with the
                // from_settings label.
                ExpenseUtil.sendFeedbackEmail(this$02, 0, false, "", 0, this$02.getString(R.string.from_settings), "");
                return;
            case 3:
                TravelDocumentFormFragment this$04 = (TravelDocumentFormFragment) obj;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Opens the picker of type 1013 on the travel document form.
                this$04.showPickerForType(1013);
                return;
            case 4:
                int i4 = RecordExpense.REQUEST_CODE_FIELD;
                RecordExpense this$05 = (RecordExpense) obj;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                this$05.refreshViews(true);
                return;
            case 6:
                int i5 = PurchaseRequestDetailsActivity.REQUEST_CODE;
                PurchaseRequestDetailsActivity this$07 = (PurchaseRequestDetailsActivity) obj;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // The bottom sheet is collapsed before the confirm dialog shows. The dialog is
                // kept in errorDialog, and its confirm button runs ModeClickListener with tag 4 on
                // this activity.
                this$07.collapseBottomSheet();
                String string = this$07.requireResources().getString(R.string.ze_recall_purchase_request);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                (this$07.errorDialog = DialogHelper.showDialog$default(this$07, true, string, TextHelpers.getString(this$07, R.string.ze_recall_purchase_request_message, "getString(...)"), TextHelpers.getString(this$07, R.string.confirm, "getString(...)"), TextHelpers.getString(this$07, R.string.cancel, "getString(...)"), new ModeClickListener(4, this$07), null, false, null, 896)).show();
                return;
            case 7:
                int i6 = ReceiptPhotoUploadActivity.MODE_NONE;
                ReceiptPhotoUploadActivity this$08 = (ReceiptPhotoUploadActivity) obj;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // Switches the receipt upload screen into its multi-page mode.
                this$08.switchToMultiPage();
                return;
            case 8:
                int i7 = ReportDetails.DEFAULT_ACTION;
                ReportDetails this$09 = (ReportDetails) obj;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                // Same confirm flow as the recall case, but here confirm is handled by the
                // activity's approvalListener.
                this$09.collapseBottomSheet();
                String string2 = this$09.requireResources().getString(R.string.unarchive_report);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                (this$09.errorDialog = DialogHelper.showDialog$default(this$09, true, string2, TextHelpers.getString(this$09, R.string.unarchive_message, "getString(...)"), TextHelpers.getString(this$09, R.string.confirm, "getString(...)"), TextHelpers.getString(this$09, R.string.cancel, "getString(...)"), this$09.approvalListener, null, false, null, 896)).show();
                return;
            // Reached by every tag without a case, including 2 and 5, so those must hold a
            // CreateUserActivity.
            default:
                int i9 = CreateUserActivity.REQUEST_CODE;
                CreateUserActivity this$011 = (CreateUserActivity) obj;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                // Opens the autocomplete sheet with 1038.
                this$011.showAutoCompleteSheet(1038);
                return;
        }
    }
}
