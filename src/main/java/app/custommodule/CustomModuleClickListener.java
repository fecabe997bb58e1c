/*
 * One click listener class serves two screens, chosen by kind, with view, target and extra holding
 * the objects that kind needs. Kind 0 validates a trimmed reason typed into an EditText in an
 * AlertDialog, closes the dialog, sends the reason as form data in a request for the activity's
 * record id and module name, and shows progress. Any other kind opens a DatePickerDialog seeded
 * from a hotel itinerary's check-in date, whose result goes to HotelCheckInDateSetListener.
 */
package app.custommodule;

import activities.trip.create.TripCreateActivity;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;

import kotlin.text.StringsKt;

import com.zoho.expense.R;
import com.zoho.expense.activities.CustomModuleActivity;

import requests.RequestOptions;

import listeners.DialogMarkerHelper;

import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;

import app.binding.TripRescheduleCancelItemBinding;

import api.ApiController;

import app.network2.RequestSender;

import app.trip.itinerary.HotelCheckInDateSetListener;

import java.util.HashMap;

public final class CustomModuleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object extra;
    public final KeyEvent.Callback view;
    public final Object target;

    /**
     * Argument order differs from field order: callback goes to view, obj to target and obj2 to
     * extra, and the kind comes last.
     */
    public CustomModuleClickListener(KeyEvent.Callback callback, Object obj, Object obj2, int i) {
        this.kind = i;
        this.view = callback;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditText editText = (EditText) this.view;
                CustomModuleActivity customModuleActivity = (CustomModuleActivity) this.target;
                DialogInterface dialogInterface = (DialogInterface) this.extra;
                int companionId = CustomModuleActivity.companionId;
                Intrinsics.checkNotNullParameter(customModuleActivity, "this$0");
                String reason = StringsKt.trim((CharSequence) editText.getText().toString()).toString();
                // Whitespace-only input trims to empty. The dialog then stays open and the field
                // shows an error.
                if (TextUtils.isEmpty(reason)) {
                    editText.setError(customModuleActivity.getString(R.string.comment_empty_error));
                    return;
                }
                ((AlertDialog) dialogInterface).dismiss();
                HashMap hashMap = new HashMap();
                hashMap.put("reason", reason);
                HashMap hashMap2 = new HashMap();
                // The body nests the reason as form_data containing reason.
                hashMap2.put("form_data", hashMap);
                ApiController apiController = customModuleActivity.mAPIController;
                // mAPIController must be initialised before this dialog is used; otherwise the
                // uninitialised-property exception is thrown.
                if (apiController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAPIController");
                    throw null;
                }
                String str = customModuleActivity.recordId;
                // A null record id or module name is sent as an empty string.
                if (str == null) {
                    str = "";
                }
                RequestOptions.RequestPriority requestPriority = RequestOptions.RequestPriority.IMMEDIATE;
                String str2 = customModuleActivity.moduleName;
                RequestSender.RequestDefaults.submitUpdateWithDefaults(apiController, 274, str, "", "FOREGROUND_REQUEST", requestPriority, null, hashMap2, str2 != null ? str2 : "", 288);
                // Shows the progress indicator once the request has been handed off.
                customModuleActivity.setProgressVisible(true);
                return;
            default:
                TravelOptionSummaryViewActivity activity = (TravelOptionSummaryViewActivity) this.view;
                ItineraryHolder itineraryRef = (ItineraryHolder) this.target;
                TripRescheduleCancelItemBinding binding = (TripRescheduleCancelItemBinding) this.extra;
                int summaryCompanionId = TravelOptionSummaryViewActivity.companionId;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The holder's value must already be an ItinerariesItem. A missing hotel passes
                // null to getDateParts.
                Hotel hotel = ((ItinerariesItem) itineraryRef.value).getHotel();
                Integer[] splitDate = TripCreateActivity.getDateParts(hotel != null ? hotel.getCheckInDate() : null);
                int intValue = splitDate[0].intValue();
                int intValue2 = splitDate[1].intValue();
                int intValue3 = splitDate[2].intValue();
                // DatePickerDialog takes year, month and day in that order, so index 2 of the
                // parts supplies the year, index 1 the month and index 0 the day.
                DatePickerDialog dialog = new DatePickerDialog(activity, new HotelCheckInDateSetListener(activity, binding, itineraryRef), intValue3, intValue2, intValue);
                // -1 and -2 are the positive and negative button ids. The dialog itself listens to
                // its OK button, and the cancel button is set up through DialogMarkerHelper.
                dialog.setButton(-1, activity.getResources().getString(R.string.zohoinvoice_android_common_ok), dialog);
                DialogMarkerHelper.showButtonDialog(activity.getResources(), R.string.zohoinvoice_android_common_cancel, dialog, -2, dialog);
                return;
        }
    }
}
