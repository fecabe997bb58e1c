/*
 * Bundles six click actions behind one View.OnClickListener, chosen by mode. target and extra are
 * cast per mode and their roles are not fixed: in modes 1 and 2 the owning screen arrives in
 * extra, elsewhere in target. The actions open a file picker, leave a sync-failure sheet for
 * email, pick a filter, delete a travel document, retry a failed receipt and capture a photo for a
 * new user. A mismatched mode and object pair fails with ClassCastException on click.
 */
package app.listeners;

import activities.errorhandler.AppSyncFailureActivity;
import activities.receipt.UploadFailedReceiptsActivity;
import activities.user.CreateUserActivity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import app.format.StringConcat;

import app.binding.AbstractFabBinding;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.lock.LockActivityCallbacks;
import app.picker.FilterSelectionSheet;
import app.travel.settings.AdvanceViewModel;
import app.travel.settings.ResultHandler;
import app.travel.settings.TravelDocumentsFragment;
import app.ui3.FileUtils;
import app.ui3.PasscodeReset;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.finance.common.BaseAppDelegate;
import model.common.FilterModel;
import travel.documents.presenter.TravelDocumentDataSource;
import ui.user.listeners.CreateUserPresenter;

public final class SheetActionClickListener implements View.OnClickListener {

    // Selects which of the bundled click actions runs.
    public final int mode;
    public final Object target;
    /**
     * Together with target, carries the dialog, view, string, model or screen that the chosen mode
     * needs.
     */
    public final Object extra;

    public SheetActionClickListener(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object extra = this.extra;
        Object target = this.target;
        // Values 0 through 4 select a case; every other value runs the camera-capture branch.
        switch (mode) {
            case 0:
                // Mode 0 opens the file picker and then cancels the chooser dialog passed in
                // extra.
                VoidAdvanceFragment voidAdvanceFragment = (VoidAdvanceFragment) target;
                Intrinsics.checkNotNullParameter(voidAdvanceFragment, "this$0");
                Dialog dialog = (Dialog) extra;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                voidAdvanceFragment.openFilePicker();
                dialog.cancel();
                return;
            case 1:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) target;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                AppSyncFailureActivity appSyncFailureActivity = (AppSyncFailureActivity) extra;
                Intrinsics.checkNotNullParameter(appSyncFailureActivity, "this$0");
                bottomSheetDialog.dismiss();
                appSyncFailureActivity.openEmailApp();
                return;
            case 2:
                FilterSelectionSheet filterSelectionSheet = (FilterSelectionSheet) extra;
                Intrinsics.checkNotNullParameter(filterSelectionSheet, "this$0");
                FilterModel filterModel = (FilterModel) target;
                // Mode 2 handles a filter pick. A null model does nothing and leaves the sheet
                // open. An already selected model only closes the sheet. Otherwise the model is
                // marked selected, the optional listener is told with the sheet's entity id, and
                // the sheet closes.
                if (filterModel == null || !filterModel.isSelected()) {
                    if (filterModel != null) {
                        filterModel.setSelected(true);
                        FilterSelectionSheet.FilterPickListener filterPickListener = filterSelectionSheet.listener;
                        if (filterPickListener != null) {
                            filterPickListener.onFilterSelected(filterSelectionSheet.entityId, filterModel);
                        }
                        filterSelectionSheet.dismissSheet();
                        return;
                    }
                    return;
                }
                filterSelectionSheet.dismissSheet();
                return;
            case 3:
                TravelDocumentsFragment travelDocumentsFragment = (TravelDocumentsFragment) target;
                Intrinsics.checkNotNullParameter(travelDocumentsFragment, "this$0");
                // Mode 3 hides any progress dialog and shows the list first, so both happen even
                // when the deletion is skipped.
                AppCompatDialog progressDialog = travelDocumentsFragment.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                travelDocumentsFragment.setListVisible(true);
                AbstractFabBinding travelListBindingBase = travelDocumentsFragment.binding;
                // Without a binding this throws; without a view model it returns after only the UI
                // reset above.
                if (travelListBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                } else if (travelListBindingBase.viewModel != null) {
                    // extra is the clicked view, whose tag holds the document id; a null tag
                    // throws here.
                    String travelDocId = ((View) extra).getTag().toString();
                    Intrinsics.checkNotNullParameter(travelDocId, "travelDocId");
                    AdvanceViewModel viewModel = travelListBindingBase.viewModel;
                    // loading is set before the delete starts. A ResultHandler built around the
                    // same view model is handed to deleteTravelDocument as its callback.
                    viewModel.loading.setValue(Boolean.TRUE);
                    TravelDocumentDataSource travelDocumentDataSource = viewModel.dataSource;
                    if (travelDocumentDataSource != null) {
                        travelDocumentDataSource.deleteTravelDocument(travelDocId, new ResultHandler(viewModel));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mDS");
                        throw null;
                    }
                } else {
                    return;
                }
            case 4:
                UploadFailedReceiptsActivity uploadFailedReceiptsActivity = (UploadFailedReceiptsActivity) target;
                Intrinsics.checkNotNullParameter(uploadFailedReceiptsActivity, "this$0");
                String receiptId = (String) extra;
                // Mode 4 requires a non-null receipt id in extra; checkNotNull throws otherwise,
                // before any sync starts.
                Intrinsics.checkNotNull(receiptId);
                uploadFailedReceiptsActivity.syncOfflineReceipts(receiptId);
                return;
            default:
                CreateUserActivity createUserActivity = (CreateUserActivity) target;
                Intrinsics.checkNotNullParameter(createUserActivity, "this$0");
                Dialog dialog2 = (Dialog) extra;
                // Default mode creates a file in documents storage, named from a timestamped
                // Attachments prefix plus .jpg. The call yields the file's Uri and path as a Pair.
                Pair createFileInDocuments$default = FileUtils.createFileInDocuments$default(FileUtils.INSTANCE, "Attachments", StringConcat.concat(FileUtils.createTimestampedName("Attachments"), ".jpg"), createUserActivity, null, null, 48);
                Uri uri = (Uri) createFileInDocuments$default.getFirst();
                String imagePath = (String) createFileInDocuments$default.getSecond();
                CreateUserPresenter createUserPresenter = createUserActivity.presenter;
                if (createUserPresenter != null) {
                    // Path and Uri are stored on the presenter before the launch, so they are in
                    // place when the result for request code 1004 arrives.
                    createUserPresenter.imagePath = imagePath;
                    createUserPresenter.imageUri = uri;
                    // IMAGE_CAPTURE with the output extra asks the camera app to write the image
                    // to that Uri.
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    CreateUserPresenter createUserPresenter2 = createUserActivity.presenter;
                    if (createUserPresenter2 != null) {
                        intent.putExtra("output", createUserPresenter2.imageUri);
                        // These three flags are set before startActivityForResult, so they are
                        // already in effect when the camera takes the foreground.
                        BaseAppDelegate.Companion.requireInstance().markExternalActivityLaunch();
                        LockActivityCallbacks.activityChanged = true;
                        PasscodeReset.isPasscodeReset = true;
                        createUserActivity.startActivityForResult(intent, 1004);
                        // The dialog is canceled only on this success path; an unset presenter
                        // throws and leaves it open.
                        dialog2.cancel();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
        }
    }
}
