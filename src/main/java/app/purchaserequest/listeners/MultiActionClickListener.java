/*
 * Handles a reject click or a departure-date click, depending on the code. For code 0 it trims a
 * typed reason and shows an error on the field when the reason is blank. Otherwise it dismisses
 * the dialog, runs the view's foreground-request default, and queues an immediate "reject"
 * submission through the presenter's request manager. For code 1 it opens a DatePickerDialog
 * seeded from the itinerary's train departure date, and the date picked there goes to
 * TransportDepartureDateListener along with the itinerary and form binding.
 */
package app.purchaserequest.listeners;

import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.trip.create.TripCreateActivity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.binding.ExpenseFormBinding2;
import runtime.NullChecks;
import app.network2.RequestSender;
import app.trip.listener.TransportDepartureDateListener;
import app.trips.TripItineraryFragment;
import app.ui3.AppUtils;

import text.StringUtils2;

import com.zoho.expense.R;

import requests.RequestOptions;

import listeners.DialogMarkerHelper;

import java.util.HashMap;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

/**
 * Handles two unrelated clicks chosen by the action type; the casts in onClick rely on each
 * creator passing the matching objects.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    // 0 rejects the request, 1 opens the train departure date picker.
    public final int actionType;
    /**
     * Holds the reason EditText for code 0 and the TripCreateActivity for code 1.
     */
    public final Object first;
    /**
     * Holds the PurchaseRequestDetailsActivity for code 0 and the ItinerariesItem, which may be
     * null, for code 1.
     */
    public final Object second;
    /**
     * Holds the AlertDialog for code 0 and the ExpenseFormBinding2 for code 1.
     */
    public final Object third;

    public MultiActionClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.actionType = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        String str = null;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        // Any code other than 0 or 1 matches no case, so the click does nothing.
        switch (this.actionType) {
            case 0:
                int i = PurchaseRequestDetailsActivity.stableMarker;
                EditText reason = (EditText) obj3;
                PurchaseRequestDetailsActivity this$0 = (PurchaseRequestDetailsActivity) obj2;
                NullChecks.checkParameterNotNull(this$0, "this$0");
                // A reason of only spaces trims to empty and is refused with an error while the
                // dialog stays open.
                String reason2 = StringUtils2.trim(reason.getText().toString()).toString();
                if (TextUtils.isEmpty(reason2)) {
                    reason.setError(this$0.getString(R.string.comment_empty_error));
                    return;
                }
                ((AlertDialog) obj).dismiss();
                PurchaseRequestPresenter purchaseRequestPresenter = this$0.mPstr;
                if (purchaseRequestPresenter != null) {
                    NullChecks.checkParameterNotNull(reason2, "reason");
                    ForegroundRequestSender requestContract = purchaseRequestPresenter.view;
                    if (requestContract != null) {
                        ForegroundRequestSender.ForegroundRequestDefaults.sendRequest(requestContract, null, 1, 5);
                    }
                    // The reason is sent under the "&comments=" prefix, in the same way as the
                    // comment in CommentOrTripClickListener.
                    String postData = AppUtils.appendUrlEncodedJson("&comments=", reason2);
                    String entityId = purchaseRequestPresenter.getEntityId();
                    NullChecks.checkNotNull(postData);
                    // Queues request 29 with the "reject" tag against the presenter's entity id.
                    // The value 448 is passed through unchanged.
                    RequestSender.RequestDefaults.submitCreateWithDefaults$default(purchaseRequestPresenter.requestManager, 29, entityId, postData, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "reject", null, null, 448);
                    return;
                }
                NullChecks.throwUninitialized("mPstr");
                throw null;
            case 1:
                TripCreateActivity this$02 = (TripCreateActivity) obj3;
                NullChecks.checkParameterNotNull(this$02, "this$0");
                ExpenseFormBinding2 binding = (ExpenseFormBinding2) obj;
                ItinerariesItem itinerariesItem = (ItinerariesItem) obj2;
                // With no itinerary or no train, str stays null, and getDateParts receives null.
                if (itinerariesItem != null) {
                    BusTrainFerry train = itinerariesItem.getTrain();
                    if (train != null) {
                        str = train.getDepartureDate();
                    }
                }
                // Parts come back as day, month, year.
                Integer[] dateParts = TripCreateActivity.getDateParts(str);
                int intValue = dateParts[0].intValue();
                int intValue2 = dateParts[1].intValue();
                int intValue3 = dateParts[2].intValue();
                // DatePickerDialog takes year, month and day, so the parts go in reversed. Index 2
                // becomes the year, index 1 the month, and index 0 the day.
                DatePickerDialog datepickerDialog = new DatePickerDialog(this$02, new TransportDepartureDateListener(itinerariesItem, binding, 1), intValue3, intValue2, intValue);
                // -1 is the positive button, and its listener is the dialog itself. Pressing OK
                // therefore runs DatePickerDialog's own click handling, which reports the picked
                // date to TransportDepartureDateListener.
                datepickerDialog.setButton(-1, this$02.getResources().getString(R.string.zohoinvoice_android_common_ok), (DialogInterface.OnClickListener) datepickerDialog);
                // Passes -2, the negative button slot, with the cancel label, and the dialog to
                // DialogMarkerHelper.
                DialogMarkerHelper.showButtonDialog(this$02.getResources(), R.string.zohoinvoice_android_common_cancel, datepickerDialog, -2, datepickerDialog);
                return;
        }
    }
}
