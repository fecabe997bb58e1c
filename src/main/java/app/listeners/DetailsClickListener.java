/*
 * Routes clicks from several unrelated screens through one View.OnClickListener: the selector
 * fixed at construction picks one branch of onClick, and target is cast to the type that branch
 * expects. Some branches act on the screen directly: they dismiss a dialog, go back, show a delete
 * dialog, clear a field or re-enable submit. Others build parameters, send a numbered API request
 * through RequestSender and then show the screen's progress indicator. Selector and target type
 * must be paired by whoever builds the listener, since a mismatch only fails at click time with
 * ClassCastException.
 */
package app.listeners;

import activities.advancepayment.AdvancePaymentsDetailsActivity;
import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.bulkperdiem.BulkDrataniaSummary;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.purchaserequest.CreatePurchaseRequestActivity;
import activities.trip.create.TripCreateActivity;
import activities.trip.detail.TripDetailsActivity;

import android.view.View;

import api.ApiController;

import app.binding.ActivityBinding;


import app.home.HomeFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import model.trips.tripDetails.TripDetails;

import app.network2.RequestSender;

import requests.RequestOptions;

import app.ui3.AppUtils;
import app.ui3.ZennonixTracker;

/**
 * Holds no mutable state, so each instance performs the same action on the same target for its
 * whole life.
 */
public final class DetailsClickListener implements View.OnClickListener {
    /**
     * Branch key read by onClick; 0, 1, 3, 4, 5 and 6 have their own cases, and every other value,
     * 2 included, falls to the trip-details default.
     */
    public final int selector;
    /**
     * The screen the branch acts on, stored as Object and cast inside onClick, so its runtime type
     * must match the selector.
     */
    public final Object target;

    public DetailsClickListener(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                int i0 = AdvancePaymentsDetailsActivity.DEFAULT_CODE;
                AdvancePaymentsDetailsActivity advanceActivity = (AdvancePaymentsDetailsActivity) this.target;
                // Throws NullPointerException when target is null, before any screen state is
                // touched.
                Intrinsics.checkNotNullParameter(advanceActivity, "this$0");
                // The error dialog may never have been created, so it is dismissed only when
                // present and the request is sent either way.
                androidx.appcompat.app.AlertDialog advanceDialog = advanceActivity.errorDialog;
                if (advanceDialog != null) {
                    advanceDialog.dismiss();
                }
                // The request parameters pair the activity's entityId and entityType; sendRequest
                // gets the id both as its own argument and inside this map.
                HashMap hashMap = new HashMap();
                hashMap.put("entity_id", advanceActivity.entityId);
                hashMap.put("entity", advanceActivity.entityType);
                ApiController apiController = advanceActivity.getApiController();
                String str = advanceActivity.entityId;
                // Throws if entityId is null, so the id must be set on the activity before this
                // button can work.
                Intrinsics.checkNotNull(str);
                RequestSender.RequestDefaults.sendRequest(apiController, 141, str, null, null, null, null, hashMap, null, 444);
                // Progress is shown only after sendRequest returns, so an exception while sending
                // leaves the indicator hidden.
                advanceActivity.setProgressVisible(true);
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                homeFragment.openReceiptCapture(false);
                return;
            case 3:
                int i2 = BulkDrataniaSummary.DEFAULT_INDEX;
                BulkDrataniaSummary summary = (BulkDrataniaSummary) this.target;
                Intrinsics.checkNotNullParameter(summary, "this$0");
                summary.onBackPressed();
                return;
            case 4:
                int i3 = ExpenseDetailsActivity.DEFAULT_FLAG;
                ExpenseDetailsActivity detailsActivity = (ExpenseDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(detailsActivity, "this$0");
                detailsActivity.showDeleteDialog();
                return;
            case 5:
                int i4 = CreatePurchaseRequestActivity.DEFAULT_VALUE;
                CreatePurchaseRequestActivity purchaseActivity = (CreatePurchaseRequestActivity) this.target;
                Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
                ActivityBinding activityBinding = purchaseActivity.binding;
                // binding is a Kotlin lateinit property; reading it unset raises
                // UninitializedPropertyAccessException naming mBinding, which both null branches
                // reproduce.
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                } else if (!validation.EmptyTextChecker.isEmpty(activityBinding.detailsLayout.editText)) {
                    ActivityBinding activityBinding2 = purchaseActivity.binding;
                    if (activityBinding2 != null) {
                        activityBinding2.detailsLayout.editText.setText("");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    return;
                }
            case 6:
                TripCreateActivity tripCreateActivity = (TripCreateActivity) this.target;
                Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
                // Only re-enables submission; this click changes nothing else on the trip-create
                // screen.
                tripCreateActivity.setSubmitEnabled(true);
                return;
            // Reached by every selector not listed above, including 2, so target must then be a
            // TripDetailsActivity.
            default:
                int i5 = TripDetailsActivity.DEFAULT_FLAGS;
                TripDetailsActivity tripActivity = (TripDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(tripActivity, "this$0");
                TripDetails tripDetails = tripActivity.tripDetails;
                // With no trip details loaded, the trip id passed is null; whether checkNotNull
                // below throws then depends on what appendUrlEncodedJson returns.
                String appendUrlEncodedJson = AppUtils.appendUrlEncodedJson("trip_id=", tripDetails != null ? tripDetails.getTripId() : null);
                // The tracking event fires before the request, so it is recorded even if sending
                // later throws.
                ZennonixTracker.trackEvent("initiate_booking", "OBT_MYBIZ");
                ApiController tripApiController = tripActivity.getApiController();
                Intrinsics.checkNotNull(appendUrlEncodedJson);
                // Unlike case 0, the id argument is empty and the trip id travels in the encoded
                // query string instead, sent as a high-priority foreground request.
                RequestSender.RequestDefaults.sendRequest(tripApiController, 266, "", appendUrlEncodedJson, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", null, null, 448);
                tripActivity.setProgressVisible(true);
                return;
        }
    }
}
