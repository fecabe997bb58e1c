/*
 * Dispatches clicks for several screens by action, casting target to the screen each branch
 * expects. Actions 0, 1, 3 and 5 through 9 have their own branches. Actions 2, 4 and every other
 * value fall to the default, which treats target as a CreateUserActivity. Branches mostly forward
 * to a method on the target, open another activity or return a result.
 */
package com.zoho.accounts.zohoaccounts;

import activities.ImageResolutionActivity;
import activities.expense.record.RecordExpense;
import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.receipt.ReceiptPhotoUploadActivity;
import activities.report.ReportDetails;
import activities.user.CreateUserActivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.ItemFormBinding;
import app.travel.settings.TravelDocumentFormFragment;
import app.listeners2.TravelOptionClickListener;

import com.zoho.finance.multipleattachment.ZFCameraViewManagerActivity;

import settings.Settings;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AccountChooserSheet accountChooserSheet = (AccountChooserSheet) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountChooserSheet, "this$0");
                // Cleared so that when ManageActivity covers the sheet and onPause dismisses it,
                // no user_cancelled is reported.
                accountChooserSheet.cancelOnDismiss = false;
                // The sdk is only checked, not used; a null sdk means onViewCreated has not run,
                // and the click throws instead of opening ManageActivity.
                if (accountChooserSheet.sdk != null) {
                    FragmentActivity activity = accountChooserSheet.getActivity();
                    accountChooserSheet.startActivity(new Intent(activity, ManageActivity.class));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sdk");
                    throw null;
                }
            case 1:
                Settings settings = (Settings) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settings, "this$0");
                // Opens ImageResolutionActivity with no extras.
                settings.startActivity(new Intent(settings, ImageResolutionActivity.class));
                return;
            case 3:
                TravelDocumentFormFragment travelDocumentFormFragment = (TravelDocumentFormFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(travelDocumentFormFragment, "this$0");
                // Cases 3 and 5 forward a fixed code to the target's picker, whose method decides
                // what it shows.
                travelDocumentFormFragment.showPickerForType(1012);
                return;
            case 5:
                RecordExpense recordExpense = (RecordExpense) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordExpense, "this$0");
                recordExpense.showSelectionList(1006);
                return;
            case 6:
                PurchaseRequestDetailsActivity purchaseRequestDetailsActivity = (PurchaseRequestDetailsActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseRequestDetailsActivity, "this$0");
                // Cases 6 and 7 only hand the click to the target's own handler.
                purchaseRequestDetailsActivity.onActionButtonClick();
                return;
            case 7:
                ReceiptPhotoUploadActivity receiptPhotoUploadActivity = (ReceiptPhotoUploadActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiptPhotoUploadActivity, "this$0");
                receiptPhotoUploadActivity.onUploadClick();
                return;
            case 8:
                ReportDetails reportDetails = (ReportDetails) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reportDetails, "this$0");
                // The action menu is closed first, then the click goes to a
                // TravelOptionClickListener with action 5 for the same report and view.
                reportDetails.closeActionMenu();
                new TravelOptionClickListener(5, reportDetails).onClick(view);
                return;
            case 9:
                ZFCameraViewManagerActivity zFCameraViewManagerActivity = (ZFCameraViewManagerActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zFCameraViewManagerActivity, "this$0");
                Intent intent2 = new Intent();
                // The attachments are returned with result code -1 (Activity.RESULT_OK) before
                // finishing, so the caller receives them in its result.
                intent2.putExtra("multiple_attachments", zFCameraViewManagerActivity.attachments);
                zFCameraViewManagerActivity.setResult(-1, intent2);
                zFCameraViewManagerActivity.finish();
                return;
            default:
                // Hides the memo layout, clears its text and shows the chip layout; binding is
                // re-read and null-checked at each step, and a null binding throws an
                // uninitialised-property error named mBinding.
                CreateUserActivity createUserActivity = (CreateUserActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createUserActivity, "this$0");
                ItemFormBinding itemFormBinding = createUserActivity.binding;
                if (itemFormBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                itemFormBinding.memoLayout.setVisibility(8);
                ItemFormBinding itemFormBinding2 = createUserActivity.binding;
                if (itemFormBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                itemFormBinding2.memoInput.setText("");
                ItemFormBinding itemFormBinding3 = createUserActivity.binding;
                if (itemFormBinding3 != null) {
                    itemFormBinding3.chipLayout.setVisibility(0);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }
}
