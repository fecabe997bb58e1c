/*
 * Click listener shared by two screens, with the branch picked by the type given at construction.
 * Type 0 submits a comment from a dialog on the purchase request details screen. An empty comment
 * is refused with a field error. Otherwise the dialog is dismissed, the presenter's view is told a
 * foreground request is starting and the comment is sent with the onhold status. Any other type
 * opens a date picker on the trip creation screen, seeded from an itinerary item's train arrival
 * date, and passes the chosen date to a TrainArrivalDateListener.
 */
package app.purchaserequest.listeners;

import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.trip.create.TripCreateActivity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.binding.ExpenseFormBinding2;
import com.zoho.expense.R;
import listeners.DialogMarkerHelper;
import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;
import app.network2.RequestSender;
import requests.RequestOptions;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtils2;
import app.trip.listener.TrainArrivalDateListener;
import app.ui3.AppUtils;

public final class PurchaseClickHandler implements View.OnClickListener {
    /**
     * 0 selects the comment branch; every other value selects the date picker branch.
     */
    public final int type;
    /**
     * What each slot holds depends on type. For 0, first is the comment EditText, second the
     * details activity and third the AlertDialog. For any other type, first is the trip activity,
     * second the itinerary item (may be null) and third the form binding. A slot holding the wrong
     * type fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public PurchaseClickHandler(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Object obj = this.first;
        Object obj2 = this.third;
        switch (this.type) {
            case 0:
                int i = PurchaseRequestDetailsActivity.COMMENT_REQUEST_CODE;
                EditText commentText = (EditText) obj;
                PurchaseRequestDetailsActivity this$0 = (PurchaseRequestDetailsActivity) this.second;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String comments = StringUtils2.trim(commentText.getText().toString()).toString();
                // A comment that is empty after trimming is refused; the dialog stays open with
                // the error and nothing is sent.
                if (TextUtils.isEmpty(comments)) {
                    commentText.setError(this$0.getString(R.string.comment_empty_error));
                    return;
                }
                ((androidx.appcompat.app.AlertDialog) (DialogInterface) obj2).dismiss();
                PurchaseRequestPresenter purchaseRequestPresenter = this$0.mPstr;
                if (purchaseRequestPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(comments, "comments");
                ForegroundRequestSender foregroundRequestSender = purchaseRequestPresenter.view;
                if (foregroundRequestSender != null) {
                    // Passes a null object with code 5, whose bit 0 is set, so the view receives
                    // request code 1 and no callback.
                    ForegroundRequestSender.ForegroundRequestDefaults.sendRequest(foregroundRequestSender, null, 1, 5);
                }
                // Builds the comments parameter string from the text; the non-null check below
                // throws if the helper returns null.
                String str = AppUtils.appendUrlEncodedJson("&comments=", comments);
                String entityId = purchaseRequestPresenter.getEntityId();
                Intrinsics.checkNotNull(str);
                RequestOptions.RequestPriority requestPriority = RequestOptions.RequestPriority.IMMEDIATE;
                // Posts request 134 for the presenter's entity ID with immediate priority, the
                // FOREGROUND_REQUEST tag and the onhold status; the trailing nulls and 448 are
                // passed as they stand.
                RequestSender.RequestDefaults.submitCreateWithDefaults(purchaseRequestPresenter.requestManager, 134, entityId, str, "FOREGROUND_REQUEST", requestPriority, "onhold", null, null, 448);
                return;

            default:
                TripCreateActivity createTripActivity = (TripCreateActivity) obj;
                Intrinsics.checkNotNullParameter(createTripActivity, "this$0");
                ExpenseFormBinding2 binder = (ExpenseFormBinding2) obj2;
                ItinerariesItem id = (ItinerariesItem) this.second;
                String bookingDate = null;
                // With no itinerary item or no train, a null date is passed on and getDateParts
                // has to supply the starting parts.
                if (id != null) {
                    BusTrainFerry train = id.getTrain();
                    if (train != null) {
                        bookingDate = train.getArrivalDate();
                    }
                }
                // Parts come back as day of month, month, year
                Integer[] bookingDate2 = TripCreateActivity.getDateParts(bookingDate);
                int dayOfMonth = bookingDate2[0];
                int month = bookingDate2[1];
                int year = bookingDate2[2];
                // DatePickerDialog takes year, month, day, which is the reverse of the order
                // getDateParts returns.
                DatePickerDialog datePickerDialog = new DatePickerDialog(createTripActivity, new TrainArrivalDateListener(id, binder), year, month, dayOfMonth);
                // The dialog is its own listener for both buttons; -1 and -2 are the positive and
                // negative button IDs, labelled OK and Cancel.
                datePickerDialog.setButton(-1, createTripActivity.getResources().getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);
                DialogMarkerHelper.showButtonDialog(createTripActivity.getResources(), R.string.zohoinvoice_android_common_cancel, datePickerDialog, -2, datePickerDialog);
                return;
        }
    }
}
