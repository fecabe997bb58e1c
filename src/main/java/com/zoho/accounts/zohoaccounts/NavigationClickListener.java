/*
 * Handles navigation and dismissal clicks for several screens through one listener. The action
 * number set at construction picks a branch, and the held host is cast to the type that branch
 * expects. Branches open other screens, launch a filtered list of scanning receipts, submit a
 * purchase-request action once online, clear a country input, stop the camera or just dismiss a
 * dialog, each through the host's own fields and methods. Missing bindings or presenters end in an
 * UninitializedPropertyAccessException.
 */
package com.zoho.accounts.zohoaccounts;

import activities.ListActivity;
import activities.PrivacySecurityActivity;
import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.expense.record.RecordExpense;
import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.receipt.ReceiptPhotoUploadActivity;
import activities.report.ReportDetails;
import activities.user.CreateUserActivity;

import zennonix.analytics.EventTracker;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.binding.AbstractFormBinding;
import app.binding.ItemFormBinding;
import app.binding.RecordBulkDrataniaBinding;

import app.camera3.CameraScreenFragment;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.multipleattachment.ZFCameraViewManagerActivity;
import com.zoho.scanner.ZCameraViewManager;

import app.common.ExpenseUtil;

import app.expense.list.ExpenseListFragment;

import kotlin.jvm.internal.Intrinsics;

import app.travel.settings.TravelDocumentFormFragment;

import app.purchaserequest.listeners.PurchaseRequestPresenter;

import settings.Settings;

import ui.ToastHelper;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Selects the branch. The values 0, 1 and 3 to 11 have their own branches, and any other
     * value, 2 included, takes the default branch.
     */
    public final int actionType;
    /**
     * The object the branch acts on; for action 10 it is an AlertDialog rather than a screen.
     */
    public final Object host;

    public NavigationClickListener(int i, Object obj) {
        this.actionType = i;
        this.host = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // actionType selects the screen handler; host is the screen instance it acts on
        switch (this.actionType) {
            case 0:
                AccountChooserSheet this$0 = (AccountChooserSheet) this.host;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Starts signing in a different account from the chooser sheet.
                this$0.signInOtherAccount();
                return;
            case 1:
                Settings this$02 = (Settings) this.host;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.startActivity(new Intent(this$02, PrivacySecurityActivity.class));
                return;
            case 3:
                RecordBulkDratania this$04 = (RecordBulkDratania) this.host;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                RecordBulkDrataniaBinding recordBulkDrataniaBinding = this$04.binding;
                if (recordBulkDrataniaBinding != null) {
                    // Selects the false option of the toggle, the counterpart of action 3 in
                    // ActionClickListener2, which selects the true option.
                    this$04.setToggleState(false, recordBulkDrataniaBinding.toggleLayout.falseOption);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 4:
                TravelDocumentFormFragment this$05 = (TravelDocumentFormFragment) this.host;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                AbstractFormBinding abstractFormBinding = this$05.mBinding;
                // An unset binding throws before the input is inspected.
                if (abstractFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The input is cleared only when it is not empty.
                if (!validation.EmptyTextChecker.isEmpty(abstractFormBinding.countryBottomSheet.valueInput)) {
                    AbstractFormBinding abstractFormBinding2 = this$05.mBinding;
                    if (abstractFormBinding2 != null) {
                        abstractFormBinding2.countryBottomSheet.valueInput.setText("");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return;
            case 5:
                RecordExpense this$06 = (RecordExpense) this.host;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // Delegates to showSelectionList with the fixed argument 1006.
                this$06.showSelectionList(1006);
                return;
            case 6:
                ExpenseListFragment this$07 = (ExpenseListFragment) this.host;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // Offline, only a short toast is shown and nothing is tracked or launched.
                if (ExpenseUtil.isNetworkConnected(this$07.getHostContext())) {
                    try {
                        // The banner click is tracked only when an app delegate exists with
                        // tracking on. Any exception from tracking is caught, so it cannot stop
                        // the list from opening.
                        BaseAppDelegate delegate = BaseAppDelegate.Provider.getInstance();
                        if (delegate != null && delegate.trackingEnabled) {
                            EventTracker.trackEvent("scan_in_progress_receipts_banner-ZE_IN_APP_BANNER", null);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        BaseAppDelegate.Provider.getInstance();
                    }
                    // The list is opened through the fragment's result launcher, so its result
                    // comes back to this fragment. The intent carries entity 1, a dashboard flag,
                    // and the scanning-receipts type and title.
                    Intent intent = new Intent(this$07.getHostContext(), ListActivity.class);
                    intent.putExtra("entity", 1);
                    intent.putExtra("fromdashboard", true);
                    intent.putExtra("type", "scanning_receipts");
                    intent.putExtra("title", this$07.requireActivity().getString(R.string.expense_filter_scanning_receipts));
                    this$07.listActivityLauncher.launch(intent);
                    return;
                } else {
                    ToastHelper.showToast(this$07, R.string.need_internet_perform_action, this$07.getHostContext(), 0);
                    return;
                }
            case 7:
                PurchaseRequestDetailsActivity this$08 = (PurchaseRequestDetailsActivity) this.host;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // The sheet is collapsed before the network check, so it closes even when the
                // action is refused offline.
                this$08.collapseBottomSheet();
                if (ExpenseUtil.isNetworkConnected(this$08)) {
                    AppCompatDialog appCompatDialog2 = this$08.errorDialog;
                    if (appCompatDialog2 != null) {
                        appCompatDialog2.dismiss();
                    }
                    this$08.setProgressVisible(true);
                    PurchaseRequestPresenter purchaseRequestPresenter = this$08.mPstr;
                    if (purchaseRequestPresenter != null) {
                        // The clicked view's tag, turned into a string, is sent with true; the
                        // view must carry a tag or toString fails.
                        purchaseRequestPresenter.submitRequestAction(view.getTag().toString(), true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                        throw null;
                    }
                }
                Toast.makeText(this$08, this$08.requireResources().getString(R.string.need_internet_perform_action), 0).show();
                return;
            case 8:
                ReceiptPhotoUploadActivity this$09 = (ReceiptPhotoUploadActivity) this.host;
                int i = ReceiptPhotoUploadActivity.MODE_NONE;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                this$09.switchToSinglePage();
                return;
            case 9:
                ReportDetails this$010 = (ReportDetails) this.host;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                // The sheet is collapsed before the delete dialog is shown.
                this$010.collapseBottomSheet();
                this$010.showDeleteDialog();
                return;
            case 10:
                AlertDialog dialog = (AlertDialog) this.host;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 11:
                ZFCameraViewManagerActivity this$011 = (ZFCameraViewManagerActivity) this.host;
                int i2 = ZFCameraViewManagerActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                // Brings the camera controls back and stops the camera. If the fragment or its
                // camera view is null, only the controls change.
                this$011.setControlsVisible(true);
                CameraScreenFragment cameraScreenFragment = this$011.cameraFragment;
                if (cameraScreenFragment != null) {
                    ZCameraViewManager zCameraViewManager = cameraScreenFragment.cameraView;
                    if (zCameraViewManager != null) {
                        zCameraViewManager.stopCamera();
                        return;
                    }
                    return;
                }
                return;
            default:
                CreateUserActivity this$012 = (CreateUserActivity) this.host;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                ItemFormBinding itemFormBinding = this$012.binding;
                if (itemFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Shows the memo layout and hides the chip layout (0 is VISIBLE, 8 is GONE). The
                // binding is checked before each use.
                itemFormBinding.memoLayout.setVisibility(0);
                ItemFormBinding itemFormBinding2 = this$012.binding;
                if (itemFormBinding2 != null) {
                    itemFormBinding2.chipLayout.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }
}
