/*
 * Dispatches clicks for another set of screens in the same way as ClickHandler: kind picks a
 * branch of onClick, and target is cast to the screen class that branch drives. Kinds 0, 1 and 3
 * to 8 have cases, and kind 2 or any unlisted value falls to the default branch, which expects a
 * CreateUserActivity. A branch throws at once if the target is null or if a late-initialized field
 * it reads, such as a binding, presenter or sheet behavior, is still unset. Most branches either
 * change visibility and state on the screen or launch another activity with extras in the intent.
 */
package app.listeners;

import activities.ListActivity;
import activities.advancepayment.RecordPaymentActivity;
import activities.base.RootActivity;
import activities.expense.splitexpense.SplitExpenseActivity;
import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.receipt.ReceiptPhotoUploadActivity;
import activities.report.ReportDetails;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;
import activities.user.CreateUserActivity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

import app.binding.ItemFormBinding;
import app.binding.ScrollFormBase;
import app.binding.TravelOptionSummaryBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.expense.R;
import com.zoho.expense.activities.common.submissionScreen.CommonSubmissionActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AddOutOfOfficeApproverFragment;
import app.ui.EndDateSetListener;

import app.purchaserequest.listeners.PurchaseRequestPresenter;

import settings.Settings;

import app.travel.settings.TravelDocumentFormFragment;

import app.ui3.ZennonixTracker;
import app.ui3.PermissionHelper;

/**
 * Fields are fixed at construction. The caller must pair each kind with a target of the class its
 * branch casts to, or the click throws ClassCastException.
 */
public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            // This is the default for kind 2 and unlisted values. It hides the info layout (8 is
            // View.GONE), clears its text and shows the form (0 is View.VISIBLE). The binding is
            // read and null-checked again before each of the three steps.
            default: {
                int defaultCode = CreateUserActivity.DEFAULT_CODE;
                CreateUserActivity activity = (CreateUserActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ItemFormBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding.infoLayout.setVisibility(8);
                ItemFormBinding textBinding = activity.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                textBinding.infoText.setText("");
                ItemFormBinding formBinding = activity.binding;
                if (formBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                formBinding.formLayout.setVisibility(0);
                return;
            }
            case 8: {
                int defaultRow = TravelOptionSummaryViewActivity.DEFAULT_ROW;
                TravelOptionSummaryViewActivity activity = (TravelOptionSummaryViewActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TravelOptionSummaryBinding binding = activity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // GONE hides the content area inside the summary's root layout and also removes
                // the space it took in the layout.
                binding.rootLayout.content.setVisibility(8);
                return;
            }
            // For entity type 4, a PDF is downloaded at once when storage permission is held.
            // Without the permission, pendingPermission is set to 0 and the permission dialog is
            // shown with that same 0. Any other entity type loads templates instead.
            case 7: {
                int requestCode = ReportDetails.REQUEST_CODE;
                ReportDetails details = (ReportDetails) target;
                Intrinsics.checkNotNullParameter(details, "this$0");
                details.collapseBottomSheet();
                if (details.entityType == 4) {
                    if (PermissionHelper.hasStoragePermission(details)) {
                        details.downloadPdf("");
                    } else {
                        details.pendingPermission = 0;
                        PermissionHelper.showPermissionDialog(0, details);
                    }
                } else {
                    details.loadTemplates();
                }
                return;
            }
            // Opens the receipt preview.
            case 6: {
                int modeNone = ReceiptPhotoUploadActivity.MODE_NONE;
                ReceiptPhotoUploadActivity activity = (ReceiptPhotoUploadActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openPreview();
                return;
            }
            // Starts the ad hoc approval flow for the purchase request. The sheet collapses, an
            // event is tracked, and the submission screen opens through resultLauncher, so its
            // result goes back to the launcher registered on the activity.
            case 5: {
                int requestCode = PurchaseRequestDetailsActivity.REQUEST_CODE;
                PurchaseRequestDetailsActivity activity = (PurchaseRequestDetailsActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.collapseBottomSheet();
                ZennonixTracker.trackEvent("from_pr", "adhoc_approval_screen");
                Intent intent = new Intent(activity, CommonSubmissionActivity.class);
                intent.putExtra("entity", "purchase_request");
                PurchaseRequestPresenter presenter = activity.presenter;
                // The presenter must be initialized because it supplies the entity_id extra.
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                intent.putExtra("entity_id", presenter.getEntityId());
                // The intent carries three extras: the entity name purchase_request, the entity id
                // and is_adhoc_approval set to true.
                intent.putExtra("is_adhoc_approval", true);
                activity.resultLauncher.launch(intent);
                return;
            }
            // Closes the error dialog if there is one, then finishes the split expense screen.
            case 4: {
                int defaultType = SplitExpenseActivity.DEFAULT_TYPE;
                SplitExpenseActivity activity = (SplitExpenseActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                androidx.appcompat.app.AlertDialog errorDialog = activity.errorDialog;
                if (errorDialog != null) {
                    errorDialog.dismiss();
                }
                activity.finish();
                return;
            }
            case 3: {
                TravelDocumentFormFragment fragment = (TravelDocumentFormFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The sheet behavior is a late-initialized field. If it is unset, this branch
                // throws before anything is collapsed.
                BottomSheetBehavior<View> behavior = fragment.countryBottomSheetBehavior;
                if (behavior == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("countryBottomSheetBehavior");
                    throw null;
                }
                // State 4 is BottomSheetBehavior.STATE_COLLAPSED. It is set on the behavior before
                // hideCountryBottomSheet is called.
                behavior.setState(4);
                fragment.hideCountryBottomSheet();
                return;
            }
            case 1: {
                int defaultValue = Settings.DEFAULT_VALUE;
                // Kind 1 expects a Settings target. The value is held as RootActivity and
                // showRatingPrompt(true) is called through that type.
                RootActivity activity = (Settings) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showRatingPrompt(true);
                return;
            }
            // Opens ListActivity for a result, passing entity 32 and the currency text. The result
            // returns under the request code from getAccountRequestCode().
            case 0: {
                int requestCode = RecordPaymentActivity.REQUEST_CODE;
                RecordPaymentActivity activity = (RecordPaymentActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, ListActivity.class);
                intent.putExtra("entity", 32);
                ScrollFormBase binding = activity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The currency spinner must have a selected item, because that item's toString()
                // is used directly as the currency_selected extra.
                intent.putExtra("currency_selected", binding.spinnerRow.currencySpinner.getSelectedItem().toString());
                activity.startActivityForResult(intent, activity.getAccountRequestCode());
                return;
            }
        }
    }
}
