/*
 * A second shared tap handler in which the action number picks a branch and the target is cast to
 * that branch's screen, so the two must match. Branches toggle the personal settings section and
 * dispatch an expense-details menu choice by the tapped view's tag. Others set a line item's date
 * to yesterday, ask for purchase-request approval in a dialog, validate a trip and load bookings,
 * or open spend analytics from the dashboard. The approval dialog is kept in the purchase request
 * screen's alertDialog field, which OnClickListenerWrapper action 4 dismisses before deleting.
 */
package app.listeners2;

import activities.Analytics;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.expense.record.AddLineItems;
import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.receipt.PreviewReceiptPhotoActivity;
import activities.trip.create.CreateTripsActivity;
import activities.trip.create.TripCreatePresenter;
import activities.trip.detail.TripDetailsActivity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.binding.HomeBinding;
import app.binding.SettingsBinding;


import com.zoho.expense.R;

import app.common.DialogHelper;
import app.common.ExpenseUtil;

import kotlin.Lazy;
import kotlin.Pair;

import app.gps.DashboardFragment;
import app.gps.DashboardState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.LazyKt;

import app.listeners.ClickHandler;
import app.listeners.TextHelpers;
import app.listeners.UrlBuilder;
import app.listeners.ViewClickListener;

import model.trips.tripDetails.TripDetails;
import model.trips.tripPageLayout.TripPageLayout;

import kotlin.jvm.internal.Intrinsics;

import settings.Settings;

import text.StringUtils2;

import app.trip.listener.TripCreateActions;

import app.ui3.ZennonixTracker;

/**
 * Click handler shared by several screens; {@code action} selects the handler
 * and {@code target} is the screen it works on.
 */
public final class SubmitClickListener implements View.OnClickListener {

    /**
     * Branch selector. Values 0, 1, 2, 3 and 5 have their own screens, while 4 and every other
     * value reach the DashboardFragment branch.
     */
    public final int action;

    /**
     * Screen acted on. It must be of the type the action's branch casts to, and it must not be
     * null.
     */
    public final Object target;

    public SubmitClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Each branch returns after its work. The local data is used only by the dashboard branch, as
     * the to_date extra.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String data = null;
        Object owner = this.target;
        switch (this.action) {
            case 0:
                int defaultValue = settings.Settings.DEFAULT_VALUE;
                Settings settings = (Settings) owner;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                SettingsBinding settingsBinding = settings.mBinding;
                if (settingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // 0 is View.VISIBLE. A visible personal section is passed false and anything else
                // is passed true, so taps alternate its state.
                if (settingsBinding.mySettingsView.getVisibility() == 0) {
                    SettingsBinding settingsBinding2 = settings.mBinding;
                    if (settingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    LinearLayout linearLayout = settingsBinding2.mySettingsView;
                    if (settingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    settings.toggleSection(linearLayout, settingsBinding2.mySettingsViewCollapsableButton, false);
                    return;
                }
                SettingsBinding settingsBinding3 = settings.mBinding;
                if (settingsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                LinearLayout linearLayout2 = settingsBinding3.mySettingsView;
                if (settingsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                settings.toggleSection(linearLayout2, settingsBinding3.mySettingsViewCollapsableButton, true);
                return;
            case 1:
                int defaultFlag = ExpenseDetailsActivity.DEFAULT_FLAG;
                ExpenseDetailsActivity expenseDetailsActivity = (ExpenseDetailsActivity) owner;
                Intrinsics.checkNotNullParameter(expenseDetailsActivity, "this$0");
                // The sheet is hidden before the tag is checked, so even an unmatched tag closes
                // it.
                expenseDetailsActivity.hideBottomSheet();
                Object tag = view.getTag();
                // Menu rows are told apart by comparing the tapped view's tag with localized
                // resource strings, so a row's tag must hold exactly that text. A tag matching
                // none of change report, clone, split or delete does nothing more.
                if (Intrinsics.areEqual(tag, expenseDetailsActivity.getAppResources().getString(R.string.change_report))) {
                    expenseDetailsActivity.loadReports();
                    return;
                }
                if (Intrinsics.areEqual(tag, expenseDetailsActivity.getAppResources().getString(R.string.zohoinvoice_android_common_clone))) {
                    expenseDetailsActivity.cloneExpense();
                    return;
                } else if (Intrinsics.areEqual(tag, expenseDetailsActivity.getAppResources().getString(R.string.ze_common_split))) {
                    expenseDetailsActivity.openSplitExpense();
                    return;
                } else {
                    if (Intrinsics.areEqual(tag, expenseDetailsActivity.getAppResources().getString(R.string.zohoinvoice_android_common_delete))) {
                        expenseDetailsActivity.showDeleteDialog();
                        return;
                    }
                    return;
                }
            case 2:
                int zero = AddLineItems.ZERO;
                AddLineItems addLineItems = (AddLineItems) owner;
                Intrinsics.checkNotNullParameter(addLineItems, "this$0");
                Calendar calendar = Calendar.getInstance();
                // Field 5 is Calendar.DATE, so this steps back one day and rolls the month and
                // year as needed. On a month's first day it gives the previous month's last day.
                calendar.add(5, -1);
                // Fields 1 and 2 are YEAR and MONTH. MONTH is zero-based, so January is passed as
                // 0.
                addLineItems.setDate(calendar.get(1), calendar.get(2), calendar.get(5));
                return;
            case 3:
                int defaultState = PurchaseRequestDetailsActivity.DEFAULT_STATE;
                PurchaseRequestDetailsActivity purchaseRequestDetailsActivity = (PurchaseRequestDetailsActivity) owner;
                Intrinsics.checkNotNullParameter(purchaseRequestDetailsActivity, "this$0");
                // Collapses the sheet, then builds an approval dialog that names the next
                // approver.
                purchaseRequestDetailsActivity.collapseBottomSheet();
                Pair<String, String> nextApproverInfo = purchaseRequestDetailsActivity.getNextApproverInfo();
                String string = purchaseRequestDetailsActivity.getAppResources().getString(R.string.ze_approve_with_module_name, purchaseRequestDetailsActivity.getAppResources().getString(R.string.ze_purchase_request_label));
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The message is the forward-confirmation text followed by the pair as " <b>first
                // (second)</b>".
                String message = UrlBuilder.newBuilder(purchaseRequestDetailsActivity.getAppResources().getString(R.string.ze_common_approve_forward_confirmation, purchaseRequestDetailsActivity.getAppResources().getString(R.string.ze_purchase_request_small_label)), " <b>").append(nextApproverInfo.getFirst()).append(" (").append(nextApproverInfo.getSecond()).append(")</b>").toString();
                // The approve button is wired to ViewClickListener with action 5 on this screen.
                // The trailing 896 is passed through unchanged.
                androidx.appcompat.app.AlertDialog dialog = DialogHelper.createDialog(purchaseRequestDetailsActivity, false, string, message, TextHelpers.getString(purchaseRequestDetailsActivity, R.string.approve, "getString(...)"), TextHelpers.getString(purchaseRequestDetailsActivity, R.string.cancel, "getString(...)"), new ViewClickListener(5, purchaseRequestDetailsActivity), null, false, null, 896);
                // Kept on the screen so OnClickListenerWrapper action 4 can dismiss it later.
                purchaseRequestDetailsActivity.alertDialog = dialog;
                dialog.show();
                return;
            case 5:
                int defaultItemType = CreateTripsActivity.DEFAULT_ITEM_TYPE;
                CreateTripsActivity createTripsActivity = (CreateTripsActivity) owner;
                Intrinsics.checkNotNullParameter(createTripsActivity, "this$0");
                try {
                    // Order matters here. validateAndFillTripDetails runs only when the mandatory
                    // fields pass, and a failure of either check ends the tap without feedback
                    // from this code.
                    if (createTripsActivity.validateMandatoryFields() && createTripsActivity.validateAndFillTripDetails()) {
                        // Lazy, so TripCreateActions is evaluated only for an approved trip,
                        // because && skips getValue otherwise.
                        Lazy bannerEnabled = LazyKt.lazy(new TripCreateActions(0, createTripsActivity));
                        TripCreatePresenter tripCreatePresenter = createTripsActivity.presenter;
                        if (tripCreatePresenter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                            throw null;
                        }
                        TripDetails tripDetails = tripCreatePresenter.tripDetails;
                        // The banner appears only for an approved trip when the lazy check is true
                        // and CAN_SHOW_APPROVED_TRIP_ITINERARY_ADDED_BANNER is set. In that case
                        // the tap ends without loading bookings here, and the dialog's buttons go
                        // to clickHelper.
                        if (Intrinsics.areEqual(tripDetails != null ? tripDetails.getStatus() : null, "approved") && ((Boolean) bannerEnabled.getValue()).booleanValue()) {
                            TripCreatePresenter tripCreatePresenter2 = createTripsActivity.presenter;
                            if (tripCreatePresenter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                throw null;
                            }
                            if (tripCreatePresenter2.preferences.getBoolean("CAN_SHOW_APPROVED_TRIP_ITINERARY_ADDED_BANNER", false)) {
                                String string2 = createTripsActivity.getAppResources().getString(R.string.ze_approved_trip_itinerary_added_banner_title_text);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                String string3 = createTripsActivity.getAppResources().getString(R.string.ze_approved_trip_itinerary_added_banner_text);
                                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                String string4 = createTripsActivity.getString(R.string.trip_update);
                                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                String string5 = createTripsActivity.getString(R.string.cancel);
                                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                                ClickHandler clickHandler = createTripsActivity.clickHelper;
                                String string6 = createTripsActivity.getAppResources().getString(R.string.ze_not_show_this_again);
                                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                                androidx.appcompat.app.AlertDialog bannerDialog = DialogHelper.createDialog(createTripsActivity, false, string2, string3, string4, string5, clickHandler, null, true, string6, 128);
                                // Stored on the screen before showing, with the trailing 128
                                // passed through unchanged.
                                createTripsActivity.alertDialog = bannerDialog;
                                bannerDialog.show();
                                return;
                            }
                        }
                        TripCreatePresenter tripCreatePresenter3 = createTripsActivity.presenter;
                        if (tripCreatePresenter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                            throw null;
                        }
                        int entityType = createTripsActivity.entityType;
                        String searchText = createTripsActivity.currentSearchText;
                        TripDetails tripDetails2 = tripCreatePresenter3.tripDetails;
                        String tripJson;
                        // With no trip details the JSON stays null, and String.valueOf below turns
                        // it into the text "null".
                        if (tripDetails2 != null) {
                            TripPageLayout tripPageLayout = tripCreatePresenter3.tripPageLayout;
                            // Edit mode and the layout's enabled travel modes shape the JSON.
                            // Without a layout, null is passed for the modes.
                            tripJson = tripDetails2.constructJson(createTripsActivity.isEditMode, tripPageLayout != null ? tripPageLayout.getEnabledTravelModes() : null, true);
                        } else {
                            tripJson = null;
                        }
                        String tripJsonText = String.valueOf(tripJson);
                        boolean booleanExtra = createTripsActivity.getIntent().getBooleanExtra("Type.All,Status.All", false);
                        TripCreatePresenter tripCreatePresenter4 = createTripsActivity.presenter;
                        if (tripCreatePresenter4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                            throw null;
                        }
                        TripDetails tripDetails3 = tripCreatePresenter4.tripDetails;
                        String bookingType;
                        // A missing trip or booking type becomes an empty string.
                        if (tripDetails3 == null || (bookingType = tripDetails3.getBookingType()) == null) {
                            bookingType = "";
                        }
                        // Booking lookup uses the screen's entity type, its current search text,
                        // the built JSON, the booking type and the Type.All,Status.All flag.
                        tripCreatePresenter3.loadBookings(entityType, searchText, tripJsonText, bookingType, booleanExtra);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
            default:
                DashboardFragment dashboardFragment = (DashboardFragment) owner;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // Analytics needs a connection. Offline, the user gets a short toast and no event
                // is tracked.
                if (!ExpenseUtil.isNetworkConnected(dashboardFragment.getHostContext())) {
                    Toast.makeText(dashboardFragment.getHostContext(), dashboardFragment.getString(R.string.need_internet_perform_action), 0).show();
                    return;
                }
                // Logged only after the network check passes.
                ZennonixTracker.trackEvent("view_spend_overview", "DASHBOARD_EVENT");
                Intent intent = new Intent(dashboardFragment.getHostContext(), (Class<?>) Analytics.class);
                // Both date extras are null when dashboardState is null. Otherwise from_date comes
                // from DashboardState.formatStartDate and to_date is today.
                intent.putExtra("from_date", dashboardFragment.dashboardState != null ? DashboardState.formatStartDate() : null);
                if (dashboardFragment.dashboardState != null) {
                    Date time = Calendar.getInstance().getTime();
                    // The pattern yyyy-MM-dd gives a four-digit year and a two-digit month and day
                    // joined by hyphens, using the device's default locale.
                    data = new SimpleDateFormat("yyyy-MM-dd").format(time);
                    Intrinsics.checkNotNullExpressionValue(data, "format(...)");
                }
                intent.putExtra("to_date", data);
                dashboardFragment.startActivity(intent);
                return;
        }
    }
}
