/*
 * Routes a click to one of five screens according to the action code given at construction,
 * casting the stored target to the type that code expects. Codes 0 to 4 toggle the advance payment
 * options, open the upgrade help from the trial expiry dialog, start a support email from the app
 * info screen, ask to confirm a purchase request as processed, and show or hide the receipt filter
 * strip. Any other code opens the quick create sheet on the dashboard. Each branch returns right
 * after its work.
 */
package app.listeners;

import app.listeners2.PurchaseActionClickListener;

import activities.advancepayment.AdvancePaymentsDetailsActivity;
import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.receipt.CropImageActivity;

import zennonix.analytics.EventTracker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.scanner.edgev2.filter.ImageSegmentation;

import app.common.DialogHelper;
import app.common.ExpenseUtil;

import app.gps.DashboardFragment;

import fragments.TrialExpiryDialogHandler;

import app.picker.QuickCreateBottomSheet;

import settings.Info;

import app.ui3.ZennonixTracker;

public final class ActionClickListener6 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 4 takes the dashboard branch, so a
     * wrong code leads to a ClassCastException there rather than to no action.
     */
    public final int action;
    /**
     * Screen object the branch acts on; its runtime type must match the action code, because each
     * branch casts it without checking.
     */
    public final Object target;

    public ActionClickListener6(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (action) {
            case 0: {
                AdvancePaymentsDetailsActivity activity = (AdvancePaymentsDetailsActivity) target;
                // Visibility 0 is View.VISIBLE, so a tap hides the options layout when it is
                // showing and shows it otherwise.
                if (activity.mBinding.optionsLayout.getVisibility() == 0) {
                    activity.hideOptions();
                } else {
                    activity.showOptions();
                }
                return;
            }
            case 1: {
                TrialExpiryDialogHandler handler = (TrialExpiryDialogHandler) target;
                AppCompatDialog dialog = handler.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Tracking runs inside its own try block, so a failure there is swallowed and the
                // Info screen still opens with the upgrade FAQ extra.
                try {
                    // The event is sent only when a delegate exists and has diagnostics enabled.
                    BaseAppDelegate delegate = BaseAppDelegate.Companion.getInstance();
                    if (delegate != null && delegate.diagnosticsEnabled) {
                        EventTracker.trackEventWithGroup("plan_upgrade-PLAN_EXPIRED", null);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    BaseAppDelegate.Companion.getInstance();
                }
                Context context = handler.context;
                Intent intent = new Intent(context, Info.class);
                intent.putExtra("isUpgradeFAQ", true);
                context.startActivity(intent);
                return;
            }
            case 2: {
                Context context = (Info) target;
                try {
                    BaseAppDelegate delegate = BaseAppDelegate.Companion.getInstance();
                    if (delegate != null && delegate.diagnosticsEnabled) {
                        EventTracker.trackEventWithGroup("email_support_from_app_info-CONTACT_SUPPORT", null);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    BaseAppDelegate.Companion.getInstance();
                }
                // The support email takes its source text from the from_app_info string of the
                // same context.
                ExpenseUtil.openSupportEmail(context, 0, true, "", 0, context.getString(R.string.from_app_info), "");
                return;
            }
            case 3: {
                PurchaseRequestDetailsActivity activity = (PurchaseRequestDetailsActivity) target;
                // The bottom sheet is closed before the dialog is shown, so the two do not sit on
                // screen together.
                activity.hideBottomSheet();
                String string = activity.getAppResources().getString(R.string.ze_mark_as_processed);
                (activity.errorDialog = DialogHelper.createAlertDialog(activity, false, string,
                        activity.getString(R.string.ze_mark_as_processed_message),
                        activity.getString(R.string.confirm),
                        activity.getString(R.string.cancel),
                        new PurchaseActionClickListener(1, activity), null, false, null, 896)).show();
                return;
            }
            case 4: {
                CropImageActivity activity = (CropImageActivity) target;
                // Visibility 8 is View.GONE, so this branch opens the filter strip, hides the
                // options, and only then builds the previews.
                if (activity.mBinding.filterLayout.getVisibility() == 8) {
                    activity.mBinding.cropImageView.setClearRectPoint(true);
                    activity.mBinding.filterLayout.setVisibility(0);
                    activity.mBinding.optionsLayout.setVisibility(8);
                    // Filter previews are rendered once from a small thumbnail of the attachment
                    if (!activity.filtersLoaded) {
                        // The attachment file is decoded at full size and then cut down to a
                        // centred 400 by 400 thumbnail, which keeps the three preview conversions
                        // small.
                        Bitmap bitmap = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(activity.attachment.getFileLocalPath()),
                                400, 400);
                        // Each preview gets its own ImageSegmentation, fed the same thumbnail and
                        // converted with mode 1, 2 or 3.
                        ImageSegmentation segmentation = new ImageSegmentation();
                        segmentation.setBitmap(bitmap);
                        activity.mBinding.firstFilterPreview.setImageBitmap(segmentation.setConvertImage(1));
                        ImageSegmentation segmentation1 = new ImageSegmentation();
                        segmentation1.setBitmap(bitmap);
                        Bitmap bitmap1 = segmentation1.setConvertImage(2);
                        activity.mBinding.secondFilterPreview.setImageBitmap(bitmap1);
                        ImageSegmentation segmentation2 = new ImageSegmentation();
                        segmentation2.setBitmap(bitmap);
                        Bitmap bitmap2 = segmentation2.setConvertImage(3);
                        activity.mBinding.thirdFilterPreview.setImageBitmap(bitmap2);
                        activity.filtersLoaded = true;
                        // The thumbnail is recycled only after all three conversions have read it.
                        bitmap.recycle();
                    }
                    // The slide-up animation plays only when the strip is being shown; hiding goes
                    // through hideFilterLayout.
                    Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(),
                            R.anim.slide_up);
                    activity.mBinding.filterLayout.startAnimation(animation);
                } else {
                    activity.hideFilterLayout();
                }
                return;
            }
            default: {
                Fragment fragment = (DashboardFragment) target;
                ZennonixTracker.trackEvent("qc_view_all", "QUICK_CREATE_DASHBOARD");
                DialogFragment bottomSheet = new QuickCreateBottomSheet(0);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                // The sheet is shown only when no fragment with this tag is attached yet, so
                // repeated taps do not stack several copies.
                if (childFragmentManager.findFragmentByTag("qc_bottom_sheet_fragment") == null) {
                    bottomSheet.show(childFragmentManager, "qc_bottom_sheet_fragment");
                }
                return;
            }
        }
    }
}
