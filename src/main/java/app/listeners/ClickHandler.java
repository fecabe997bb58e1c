/*
 * Routes clicks from several unrelated screens through one View.OnClickListener: the int kind
 * chosen at construction selects a branch of onClick, and target is the screen object that branch
 * casts and acts on. Each kind must be paired with a target of the class its branch casts to,
 * because the cast is not checked and a mismatch throws ClassCastException only when the view is
 * clicked. Kinds 0 to 6 and 8 have their own cases, and every other value, 7 included, falls to
 * the default branch, which expects a DashboardFragment. Each branch rejects a null target first
 * and then calls that screen's own fields and methods to close dialogs, toggle sections or start
 * follow-up work.
 */
package app.listeners;

import activities.advancepayment.RecordAdvancePayment;
import activities.base.RootActivity;
import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.expense.splitexpense.AddSplitExpenseActivity;
import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.report.CreateReport;
import activities.trip.create.CreateTripsActivity;
import activities.trip.create.TripCreatePresenter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.binding.SettingsBinding;

import com.zoho.expense.R;
import com.zoho.finance.model.comments.CommentDetails;

import app.gps.DashboardFragment;

import app.common.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import model.ExpenseReport.ExpenseReportDetails;
import model.trips.tripDetails.TripDetails;
import model.trips.tripPageLayout.TripPageLayout;

import app.report.listeners.ReportDetailsFragment;

import settings.Settings;

import app.ui3.ZennonixTracker;

/**
 * Both fields are final and set only in the constructor, so an instance performs the same action
 * on every click.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object so that one class can serve every kind. Each branch casts it to the class
     * that branch needs.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int commentCount = 0;
        ArrayList noComments = null;
        Object target = this.target;
        switch (this.kind) {
            // This is the fallback for kind 7 and any unlisted value. It opens the full list of
            // reports on the dashboard fragment.
            default: {
                DashboardFragment fragment = (DashboardFragment) target;
                // A null target passes the cast but is rejected here with an exception, so the
                // branch fails before it touches the screen.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.openAllReports();
                return;
            }
            // Asks the presenter for bookings that match the current entity type, search text and
            // trip JSON. Then it handles the itinerary banner dialog, tracks the event and closes
            // the dialog.
            case 8: {
                int defaultItemType = CreateTripsActivity.DEFAULT_ITEM_TYPE;
                CreateTripsActivity activity = (CreateTripsActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TripCreatePresenter tripCreatePresenter = activity.presenter;
                // An unset presenter throws UninitializedPropertyAccessException naming mPstr, so
                // this branch needs the activity to have finished setting up its presenter.
                if (tripCreatePresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                int entityType = activity.entityType;
                String searchText = activity.currentSearchText;
                TripDetails tripDetails = tripCreatePresenter.tripDetails;
                String tripJson;
                // The trip JSON is built only when the presenter already holds trip details. Edit
                // mode and the layout's enabled travel modes are passed in, and a missing layout
                // passes null for the modes.
                if (tripDetails != null) {
                    boolean isEditMode = activity.isEditMode;
                    TripPageLayout tripPageLayout = tripCreatePresenter.tripPageLayout;
                    tripJson = tripDetails.constructJson(isEditMode,
                            tripPageLayout != null ? tripPageLayout.getEnabledTravelModes() : null, true);
                } else {
                    tripJson = null;
                }
                // String.valueOf turns a null JSON into the text "null", so loadBookings always
                // receives a non-null string.
                String tripJsonText = String.valueOf(tripJson);
                // If the launching intent has no such extra, this reads as false.
                boolean allTypesFlag = activity.getIntent().getBooleanExtra("Type.All,Status.All", false);
                TripCreatePresenter bookingPresenter = activity.presenter;
                if (bookingPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                TripDetails bookingDetails = bookingPresenter.tripDetails;
                String bookingType;
                // Falls back to an empty booking type when either the details or their booking
                // type is null.
                if (bookingDetails == null || (bookingType = bookingDetails.getBookingType()) == null) {
                    bookingType = "";
                }
                // Bookings are requested before the banner dialog is examined, so the request goes
                // out whether or not the checkbox is ticked.
                tripCreatePresenter.loadBookings(entityType, searchText, tripJsonText, bookingType, allTypesFlag);
                // The event properties stay empty unless the dialog's checkbox is ticked, in which
                // case the banner is added and is_checked is recorded as "true".
                HashMap properties = new HashMap<>();
                AlertDialog alertDialog = activity.alertDialog;
                if (alertDialog != null) {
                    // The checkbox is looked up inside the dialog's own view tree. If it is not
                    // found, findViewById returns null and the banner step is skipped.
                    CompoundButton checkBox = (AppCompatCheckBox) alertDialog.findViewById(R.id.action_checkbox);
                    if (checkBox != null && checkBox.isChecked()) {
                        TripCreatePresenter bannerPresenter = activity.presenter;
                        if (bannerPresenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                            throw null;
                        }
                        bannerPresenter.addItineraryBanner();
                        properties.put("is_checked", "true");
                    }
                }
                // The screen event is tracked on every click in this branch, with or without
                // is_checked.
                ZennonixTracker.trackScreenWithProperties("approved_trip_itinerary_added_banner-ZE_IN_APP_BANNER", properties);
                // The dialog is dismissed only after its checkbox state has been read above. It is
                // read again from the activity and skipped when null.
                AlertDialog bannerDialog = activity.alertDialog;
                if (bannerDialog != null) {
                    bannerDialog.dismiss();
                }
                return;
            }
            // Clears the report's project by passing empty strings for both arguments.
            case 6: {
                int defaultFlag = CreateReport.DEFAULT_FLAG;
                CreateReport report = (CreateReport) target;
                Intrinsics.checkNotNullParameter(report, "this$0");
                report.setProject("", "");
                return;
            }
            // Asks for confirmation before deleting a purchase request. The bottom sheet is
            // collapsed first, and then a delete dialog is built from string resources.
            case 5: {
                int requestCode = PurchaseRequestDetailsActivity.REQUEST_CODE;
                Object[] formatArgs = new Object[1];
                PurchaseRequestDetailsActivity activity = (PurchaseRequestDetailsActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.collapseBottomSheet();
                DialogHelper dialogHelper = DialogHelper.instance;
                Resources resources = activity.requireResources();
                // The purchase request label is formatted into the shared delete title, so the
                // title names this kind of item.
                formatArgs[0] = activity.requireResources().getString(R.string.ze_purchase_request_label);
                String title = resources.getString(R.string.zohoexpense_android_common_delete, formatArgs);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String message = activity.requireResources().getString(R.string.zohoinvoice_android_common_delete_message);
                // The dialog built from the title and message is stored in errorDialog before
                // show() is called, so the activity keeps a handle to it. The delete itself runs
                // in deleteConfirmListener, not in this branch.
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                (activity.errorDialog = dialogHelper.showDeleteDialog(activity, title, message,
                        activity.deleteConfirmListener)).show();
                return;
            }
            // Hides the category sheet on the split expense screen.
            case 4: {
                int defaultMode = AddSplitExpenseActivity.ZERO_INDEX;
                AddSplitExpenseActivity activity = (AddSplitExpenseActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.hideCategorySheet();
                return;
            }
            // Calls onBackPressed, so this click behaves like the system back action on this
            // screen.
            case 3: {
                int defaultRequestCode = RecordBulkDratania.DEFAULT_REQUEST_CODE;
                RecordBulkDratania dratania = (RecordBulkDratania) target;
                Intrinsics.checkNotNullParameter(dratania, "this$0");
                dratania.onBackPressed();
                return;
            }
            case 2: {
                int defaultValue = Settings.DEFAULT_VALUE;
                Settings settings = (Settings) target;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                SettingsBinding binding = settings.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Visibility 0 is View.VISIBLE. A visible section gets toggleSection(..., false)
                // and any other visibility gets true, so repeated clicks alternate between the two
                // calls. The collapsible button is passed along with the section.
                if (binding.appSettingsView.getVisibility() == 0) {
                    SettingsBinding sectionBinding = settings.mBinding;
                    if (sectionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    LinearLayout section = sectionBinding.appSettingsView;
                    if (sectionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    settings.toggleSection(section, sectionBinding.appSettingsViewCollapsableButton, false);
                } else {
                    SettingsBinding sectionBinding = settings.mBinding;
                    if (sectionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    LinearLayout section = sectionBinding.appSettingsView;
                    if (sectionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    settings.toggleSection(section, sectionBinding.appSettingsViewCollapsableButton, true);
                }
                return;
            }
            // The error dialog is closed before the login screen opens. A null dialog is skipped.
            case 1: {
                int defaultState = RootActivity.DEFAULT_STATE;
                RootActivity activity = (RootActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AlertDialog errorDialog = activity.errorDialog;
                if (errorDialog != null) {
                    errorDialog.dismiss();
                }
                activity.openLoginScreen();
                return;
            }
            // Same pattern as kind 1, but for recording an advance payment: the error dialog is
            // closed if one exists, and then the activity finishes.
            case 0: {
                int defaultIndex = RecordAdvancePayment.DEFAULT_INDEX;
                RecordAdvancePayment payment = (RecordAdvancePayment) target;
                Intrinsics.checkNotNullParameter(payment, "this$0");
                AlertDialog errorDialog = payment.errorDialog;
                if (errorDialog != null) {
                    errorDialog.dismiss();
                }
                payment.finish();
                return;
            }
        }
    }
}
