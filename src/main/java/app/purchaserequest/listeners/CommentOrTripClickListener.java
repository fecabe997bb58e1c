/*
 * Handles one of two clicks, picked by the action code fixed at construction. For code 0 it trims
 * a typed comment and shows an error on the field when the comment is blank. Otherwise it
 * dismisses the dialog and queues an immediate foreground submission tagged "undomarkasprocessed"
 * through the purchase request presenter. For any other code it opens the trip screen's location
 * search, prefilled with the itinerary's hotel city, and points the sheet's list and action button
 * at handlers for that itinerary. The three object slots change meaning with the code, so each
 * branch casts them to its own types.
 */
package app.purchaserequest.listeners;

import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.trip.create.TripCreateActivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.binding.ExpenseFormBinding2;
import app.binding.FabMenuBinding;
import runtime.NullChecks;
import app.network2.RequestSender;
import app.dratania.HotelCityClickListener;
import app.trip.listener.HotelLocationItemClickListener;
import app.ui3.AppUtils;

import text.StringUtils2;

import com.zoho.expense.R;

import requests.RequestOptions;

import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;

public final class CommentOrTripClickListener implements View.OnClickListener {
    // 0 sends the comment that undoes the processed mark; any other value sets up the hotel city search.
    public final int actionType;
    /**
     * Holds the comment EditText for code 0 and the TripCreateActivity otherwise.
     */
    public final Object first;
    /**
     * Holds the PurchaseRequestDetailsActivity for code 0 and the ItinerariesItem, which may be
     * null, otherwise.
     */
    public final Object second;
    /**
     * Holds the AlertDialog to dismiss for code 0 and the ExpenseFormBinding2 otherwise.
     */
    public final Object third;

    /**
     * The arguments come in first, second, third order, then the code. Passing objects that don't
     * match the code fails with a ClassCastException only when the click happens.
     */
    public CommentOrTripClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.actionType = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.second;
        Object obj2 = this.third;
        Object obj3 = this.first;
        String city = null;
        switch (this.actionType) {
            case 0:
                int i = PurchaseRequestDetailsActivity.stableMarker;
                EditText comment = (EditText) obj3;
                PurchaseRequestDetailsActivity this$0 = (PurchaseRequestDetailsActivity) obj;
                NullChecks.checkParameterNotNull(this$0, "this$0");
                // Trimming first means a comment of only spaces counts as empty. It is refused
                // with an error on the field, and the dialog stays open.
                String comments = StringUtils2.trim(comment.getText().toString()).toString();
                if (TextUtils.isEmpty(comments)) {
                    comment.setError(this$0.getString(R.string.comment_empty_error));
                    return;
                }
                ((AlertDialog) obj2).dismiss();
                // The presenter is checked only after the dialog is gone. A null mPstr falls
                // through to the uninitialized-property error below.
                PurchaseRequestPresenter purchaseRequestPresenter = this$0.mPstr;
                if (purchaseRequestPresenter != null) {
                    NullChecks.checkParameterNotNull(comments, "comments");
                    ForegroundRequestSender requestContract = purchaseRequestPresenter.view;
                    if (requestContract != null) {
                        // When a view is attached, its foreground-request default runs before the
                        // submission is queued.
                        ForegroundRequestSender.ForegroundRequestDefaults.sendRequest(requestContract, null, 1, 5);
                    }
                    // The post body is built from the "&comments=" prefix and the trimmed comment.
                    String postData = AppUtils.appendUrlEncodedJson("&comments=", comments);
                    String entityId = purchaseRequestPresenter.getEntityId();
                    NullChecks.checkNotNull(postData);
                    // Submits against the presenter's entity id with IMMEDIATE priority under the
                    // "FOREGROUND_REQUEST" and "undomarkasprocessed" strings. The values 134 and
                    // 448 are passed through unchanged.
                    RequestSender.RequestDefaults.submitCreateWithDefaults$default(purchaseRequestPresenter.requestManager, 134, entityId, postData, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "undomarkasprocessed", null, null, 448);
                    return;
                }
                NullChecks.throwUninitialized("mPstr");
                throw null;
            default:
                TripCreateActivity this$02 = (TripCreateActivity) obj3;
                NullChecks.checkParameterNotNull(this$02, "this$0");
                ExpenseFormBinding2 formBinding = (ExpenseFormBinding2) obj2;
                // This is set before the search opens, so the activity's requestCode already holds
                // 1008 when either listener wired below runs.
                this$02.requestCode = 1008;
                ItinerariesItem itinerariesItem = (ItinerariesItem) obj;
                // When the itinerary is null, city stays null. The listeners below still receive
                // the null itinerary.
                if (itinerariesItem != null) {
                    Hotel hotel = itinerariesItem.getHotel();
                    city = hotel != null ? hotel.getCity() : null;
                }
                // A missing itinerary or hotel city is passed on as an empty search query.
                TripCreateActivity.showLocationSearch(this$02, city == null ? "" : city);
                // mBinding is read again before each use. A tapped list item goes to
                // HotelLocationItemClickListener, and the footer's action button goes to
                // HotelCityClickListener with mode 1. Both get the same itinerary and form
                // binding.
                FabMenuBinding fabMenuBinding = this$02.mBinding;
                if (fabMenuBinding != null) {
                    fabMenuBinding.sheetFooter.locationList.setOnItemClickListener(new HotelLocationItemClickListener(this$02, itinerariesItem, formBinding));
                    FabMenuBinding fabMenuBinding2 = this$02.mBinding;
                    if (fabMenuBinding2 != null) {
                        fabMenuBinding2.sheetFooter.actionButton.setOnClickListener(new HotelCityClickListener(itinerariesItem, this$02, formBinding, 1));
                        return;
                    } else {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                } else {
                    // If mBinding is not set, this ends in the uninitialized-property error rather
                    // than skipping the wiring quietly.
                    NullChecks.throwUninitialized("mBinding");
                    throw null;
                }
        }
    }
}
