/*
 * Carries two click actions chosen by mode. Mode 1 closes the sync-failure bottom sheet and starts
 * CreateOrganization with the signup flag and a create-organization flag. Every other mode, 0
 * included, discards a failed receipt: its rows of several entity types are deleted from the local
 * database and its row view is removed from the list. Once the list is empty, the screen finishes
 * with RESULT_OK and the ids of uploading expenses. source and extra are cast per mode.
 */
package app.listeners;

import activities.base.RootActivity;
import activities.errorhandler.AppSyncFailureActivity;
import activities.organization.CreateOrganization;
import activities.receipt.UploadFailedReceiptsActivity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import app.format.StringConcat;

import app.binding.ToolbarBinding;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.lock.LockActivityCallbacks;
import app.ui3.FileUtils;
import app.ui3.PasscodeReset;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;
import database.ExpenseDatabaseHelper;

public final class UploadActivityClickListener implements View.OnClickListener {

    // Selects which of the bundled click actions runs.
    public final int mode;
    public final Object source;
    public final Object extra;

    public UploadActivityClickListener(int mode, Object source, Object extra) {
        this.mode = mode;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Only 1 has its own case; all other values reach the receipt-discard branch.
        switch (this.mode) {
            case 1:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.source;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                AppSyncFailureActivity appSyncFailureActivity = (AppSyncFailureActivity) this.extra;
                Intrinsics.checkNotNullParameter(appSyncFailureActivity, "this$0");
                bottomSheetDialog.dismiss();
                Intent intent2 = new Intent(appSyncFailureActivity, CreateOrganization.class);
                // The extra keys are read from string resources, so the receiving screen has to
                // look them up through the same resources.
                intent2.putExtra(appSyncFailureActivity.getResources().getString(R.string.static_is_from_signup), appSyncFailureActivity.isFromSignup);
                intent2.putExtra(appSyncFailureActivity.getResources().getString(R.string.static_is_create_org), true);
                appSyncFailureActivity.startActivity(intent2);
                return;
            default:
                UploadFailedReceiptsActivity uploadFailedReceiptsActivity = (UploadFailedReceiptsActivity) this.source;
                Intrinsics.checkNotNullParameter(uploadFailedReceiptsActivity, "this$0");
                // extra must be a non-null receipt id; checkNotNull throws before any row is
                // touched.
                String receiptId = (String) this.extra;
                Intrinsics.checkNotNull(receiptId);
                ExpenseDatabaseHelper expenseDatabaseHelper = uploadFailedReceiptsActivity.dbAccessor;
                if (expenseDatabaseHelper != null) {
                    // dbAccessor is read again before each call and throws when unset; rows
                    // deleted by earlier calls stay deleted when a later call throws. The four
                    // deleteEntityRows calls share the id and flags and differ only in entity
                    // type. deleteEntityByType follows them.
                    expenseDatabaseHelper.deleteEntityRows(receiptId, 1, false, false);
                    ExpenseDatabaseHelper expenseDatabaseHelper2 = uploadFailedReceiptsActivity.dbAccessor;
                    if (expenseDatabaseHelper2 != null) {
                        expenseDatabaseHelper2.deleteEntityRows(receiptId, 151, false, false);
                        ExpenseDatabaseHelper expenseDatabaseHelper3 = uploadFailedReceiptsActivity.dbAccessor;
                        if (expenseDatabaseHelper3 != null) {
                            expenseDatabaseHelper3.deleteEntityRows(receiptId, 149, false, false);
                            ExpenseDatabaseHelper expenseDatabaseHelper4 = uploadFailedReceiptsActivity.dbAccessor;
                            if (expenseDatabaseHelper4 != null) {
                                expenseDatabaseHelper4.deleteEntityRows(receiptId, 1002, false, false);
                                ExpenseDatabaseHelper expenseDatabaseHelper5 = uploadFailedReceiptsActivity.dbAccessor;
                                if (expenseDatabaseHelper5 != null) {
                                    expenseDatabaseHelper5.deleteEntityByType(186, receiptId);
                                    ToolbarBinding uploadFailedReceiptsBinding = uploadFailedReceiptsActivity.binding;
                                    if (uploadFailedReceiptsBinding != null) {
                                        // The row view carries the receipt id as its tag, so it is
                                        // located by that tag and then removed from the container.
                                        LinearLayout linearLayout = (LinearLayout) uploadFailedReceiptsBinding.container.findViewWithTag(receiptId);
                                        ToolbarBinding uploadFailedReceiptsBinding2 = uploadFailedReceiptsActivity.binding;
                                        if (uploadFailedReceiptsBinding2 != null) {
                                            uploadFailedReceiptsBinding2.container.removeView(linearLayout);
                                            ToolbarBinding uploadFailedReceiptsBinding3 = uploadFailedReceiptsActivity.binding;
                                            if (uploadFailedReceiptsBinding3 != null) {
                                                // The screen finishes only when no rows remain. With
                                                // two rows left, discarding one leaves one and the
                                                // screen stays. Discarding the last leaves zero, and
                                                // the screen finishes with RESULT_OK (-1) and
                                                // uploadingExpenseIds.
                                                if (uploadFailedReceiptsBinding3.container.getChildCount() <= 0) {
                                                    Intent intent3 = new Intent();
                                                    intent3.putExtra("uploadingExpensesId", uploadFailedReceiptsActivity.uploadingExpenseIds);
                                                    uploadFailedReceiptsActivity.setResult(-1, intent3);
                                                    uploadFailedReceiptsActivity.finish();
                                                    return;
                                                }
                                                return;
                                            }
                                            // The binding is also re-read before each use and
                                            // throws when unset, after the database rows are
                                            // already gone.
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mDBAccessor");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mDBAccessor");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mDBAccessor");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mDBAccessor");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mDBAccessor");
                throw null;
        }
    }
}
