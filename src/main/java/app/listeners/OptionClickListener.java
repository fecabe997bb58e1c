/*
 * Routes a view click to one of ten behaviours by an integer kind set at construction, casting the
 * stored target to the screen that kind expects. Kinds 1 to 8 each act on one screen and return
 * inside the switch. Kind 0 leaves the switch and calls selectProject with two empty strings. Any
 * other value opens trip details, on a dashboard fragment, for the id in the clicked view's tag.
 * Several branches only delegate to one method of the target; the line item branch edits the
 * expense record's items and ids directly.
 */
package app.listeners;

import activities.advancepayment.RecordAdvancePayment;
import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.expense.record.RecordExpense;
import activities.receipt.CropImageActivity;
import activities.receipt.PreviewReceiptPhotoActivity;
import activities.report.ReportViolationsActivity;
import activities.trip.create.CreateTripsActivity;
import activities.trip.detail.TripDetailsActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.common.ExpenseUtil;
import app.gps.DashboardFragment;
import runtime.NullChecks;

import com.zoho.expense.R;
import com.zoho.expense.activities.attendeesSplit.AttendeesSplit;
import com.zoho.finance.gps.activity.ZFMileageGPS;
import com.zoho.finance.model.AttachmentDetails;

import listeners.ExpenseRecord;

import java.util.ArrayList;

import model.expense.ExpenseLineItem;

import settings.Settings;
import settings.traveldocuments.view.BaseSettingsActivity;

/**
 * A kind and a target that do not match fail with ClassCastException only when the click arrives.
 */
public final class OptionClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 through 8 name specific screens, and any other value falls to the
     * dashboard trip branch.
     */
    public final int kind;
    /**
     * Screen instance cast on each click to the type the kind expects.
     */
    public final Object target;

    public OptionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object owner = this.target;
        switch (this.kind) {
            default: {
                DashboardFragment fragment = (DashboardFragment) owner;
                NullChecks.checkParameterNotNull(fragment, "this$0");
                // The clicked view must carry the trip id as its tag; a missing tag makes toString
                // throw NullPointerException.
                String tripId = view.getTag().toString();
                if (ExpenseUtil.isNetworkConnected(fragment.requireHostContext())) {
                    Intent intent = new Intent(fragment.requireHostContext(), TripDetailsActivity.class);
                    intent.putExtra("entity", 182);
                    intent.putExtra("entity_id", tripId);
                    // addFlags keeps any existing flags. The launch goes through the fragment's
                    // startActivity rather than through the host context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(intent);
                    return;
                }
                Toast.makeText(fragment.requireHostContext(), fragment.requireResources().getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show();
                return;
            }
            case 8: {
                int ignored = CreateTripsActivity.DEFAULT_ITEM_TYPE;
                CreateTripsActivity activity = (CreateTripsActivity) owner;
                NullChecks.checkParameterNotNull(activity, "this$0");
                activity.hideBottomSheet();
                return;
            }
            case 7: {
                int ignored = ReportViolationsActivity.DEFAULT_TAB;
                ReportViolationsActivity activity = (ReportViolationsActivity) owner;
                NullChecks.checkParameterNotNull(activity, "this$0");
                activity.collapseBottomSheet();
                return;
            }
            case 6: {
                int ignored = PreviewReceiptPhotoActivity.defaultValue;
                PreviewReceiptPhotoActivity activity = (PreviewReceiptPhotoActivity) owner;
                NullChecks.checkParameterNotNull(activity, "this$0");
                Intent intent = new Intent(activity, CropImageActivity.class);
                String filePath = null;
                ArrayList<AttachmentDetails> attachments = activity.attachments;
                if (attachments != null) {
                    // A null list or a null entry leaves filePath null, and the extra carries
                    // null. A currentPage outside the list throws IndexOutOfBoundsException.
                    AttachmentDetails attachmentDetails = attachments.get(activity.currentPage);
                    if (attachmentDetails != null) {
                        filePath = attachmentDetails.getFileLocalPath();
                    }
                }
                intent.putExtra("file_path", filePath);
                // Request code 100 tags the crop launch, so its result returns to this activity
                // under that code.
                activity.startActivityForResult(intent, 100);
                return;
            }
            case 5: {
                int ignored = RecordExpense.REQUEST_CODE_FIELD;
                RecordExpense expense = (RecordExpense) owner;
                NullChecks.checkParameterNotNull(expense, "this$0");
                // The error dialog is closed before either outcome, so it closes even when removal
                // is refused.
                AlertDialog errorDialog = expense.errorDialog;
                if (errorDialog != null) {
                    errorDialog.dismiss();
                }
                // Removal needs an itemized expense with at least two line items. In every other
                // case only the cannot-remove toast appears.
                if (expense.getState().itemized) {
                    ExpenseRecord record = expense.getState().expense;
                    NullChecks.checkNotNull(record);
                    ArrayList<ExpenseLineItem> lineItems = record.lineItems;
                    if ((lineItems != null ? lineItems.size() : 0) > 1) {
                        ExpenseRecord currentRecord = expense.getState().expense;
                        NullChecks.checkNotNull(currentRecord);
                        ArrayList<ExpenseLineItem> currentItems = currentRecord.lineItems;
                        NullChecks.checkNotNull(currentItems);
                        // Removes index itemCount - 1. With three items and itemCount 3, index 2
                        // goes. An itemCount of 0 or above the list size throws
                        // IndexOutOfBoundsException.
                        currentItems.remove(expense.itemCount - 1);
                        // itemCount is not changed in this branch, so a value of 1 means index 0
                        // was just removed. The former second item is now first, and its category
                        // and page layout ids are copied onto the record before initPageLayout
                        // runs.
                        if (expense.itemCount == 1) {
                            ExpenseRecord categoryTarget = expense.getState().expense;
                            if (categoryTarget != null) {
                                ExpenseRecord categorySource = expense.getState().expense;
                                ArrayList<ExpenseLineItem> categoryItems;
                                ExpenseLineItem categoryItem;
                                String categoryId;
                                if (categorySource != null && (categoryItems = categorySource.lineItems) != null && (categoryItem = categoryItems.get(0)) != null) {
                                    categoryId = categoryItem.getCategoryID();
                                } else {
                                    categoryId = null;
                                }
                                categoryTarget.categoryId = categoryId;
                            }
                            ExpenseRecord layoutTarget = expense.getState().expense;
                            if (layoutTarget != null) {
                                String pageLayoutId = null;
                                ExpenseRecord layoutSource = expense.getState().expense;
                                if (layoutSource != null) {
                                    ArrayList<ExpenseLineItem> layoutItems = layoutSource.lineItems;
                                    if (layoutItems != null) {
                                        ExpenseLineItem layoutItem = layoutItems.get(0);
                                        if (layoutItem != null) {
                                            pageLayoutId = layoutItem.getPage_layout_id();
                                        }
                                    }
                                }
                                layoutTarget.pageLayoutId = pageLayoutId;
                            }
                            expense.initPageLayout();
                        }
                        // Runs after every successful removal, whichever index was removed.
                        expense.renderLineItems(false);
                        return;
                    }
                }
                Toast.makeText(expense, expense.getString(R.string.cannot_remove_single_item), Toast.LENGTH_SHORT).show();
                return;
            }
            case 4: {
                int ignored = ZFMileageGPS.DEFAULT_STATE;
                ZFMileageGPS gps = (ZFMileageGPS) owner;
                NullChecks.checkParameterNotNull(gps, "this$0");
                gps.handleButtonClick();
                return;
            }
            case 3: {
                int ignored = AttendeesSplit.DEFAULT_INDEX;
                AttendeesSplit split = (AttendeesSplit) owner;
                NullChecks.checkParameterNotNull(split, "this$0");
                // The dialog is dismissed before the screen finishes.
                AlertDialog errorDialog = split.errorDialog;
                if (errorDialog != null) {
                    errorDialog.dismiss();
                }
                split.finish();
                return;
            }
            case 2: {
                int ignored = RecordBulkDratania.DEFAULT_REQUEST_CODE;
                RecordBulkDratania dratania = (RecordBulkDratania) owner;
                NullChecks.checkParameterNotNull(dratania, "this$0");
                dratania.selectTripType("daily_trip");
                return;
            }
            case 1: {
                int ignored = Settings.DEFAULT_VALUE;
                Settings settings = (Settings) owner;
                NullChecks.checkParameterNotNull(settings, "this$0");
                // Offline, only the need-internet toast appears and no settings screen opens.
                if (ExpenseUtil.isNetworkConnected(settings)) {
                    Intent intent = new Intent(settings, BaseSettingsActivity.class);
                    intent.putExtra("entity", 223);
                    settings.startActivity(intent);
                    return;
                }
                Toast.makeText(settings, settings.getResources().getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show();
                return;
            }
            case 0: 
        }
        int ignored = RecordAdvancePayment.DEFAULT_STATE;
        RecordAdvancePayment payment = (RecordAdvancePayment) owner;
        NullChecks.checkParameterNotNull(payment, "this$0");
        // Reached for kind 0 only, since every other case returns inside the switch.
        payment.selectProject("", "");
    }
}
