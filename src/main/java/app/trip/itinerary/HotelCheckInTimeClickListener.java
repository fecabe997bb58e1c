/*
 * Opens a 24-hour time picker for a hotel's check-in time, starting at the stored time or at 00:00
 * when none is set. The chosen time goes to a HotelCheckInTimeListener built from the row's item
 * and binding. The dialog gets OK and cancel buttons and a transparent window background before it
 * is shown.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.expense.R;

import java.util.Collection;

import app.binding.TripRescheduleCancelItemBinding;
import app.kotlin.ItineraryHolder;
import text.StringUtils2;

import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;

public final class HotelCheckInTimeClickListener implements View.OnClickListener {
    public final ItineraryHolder item;
    public final TravelOptionSummaryViewActivity activity;
    public final TripRescheduleCancelItemBinding binding;

    public HotelCheckInTimeClickListener(TravelOptionSummaryViewActivity travelOptionSummaryViewActivity, TripRescheduleCancelItemBinding travelOptionBinding, ItineraryHolder itineraryHolder) {
        this.item = itineraryHolder;
        this.activity = travelOptionSummaryViewActivity;
        this.binding = travelOptionBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = TravelOptionSummaryViewActivity.DEFAULT_ROW;
        ItineraryHolder itineraryHolder = this.item;
        AppCompatActivity appCompatActivity = this.activity;
        TripRescheduleCancelItemBinding travelOptionBinding = this.binding;
        // Default hour and minute, used when the hotel or its check-in time is missing or empty;
        // both parse to 0.
        String[] strArr = {"00", "00"};
        Hotel hotel = ((ItinerariesItem) itineraryHolder.value).getHotel();
        if (!TextUtils.isEmpty(hotel != null ? hotel.getCheckInTime() : null)) {
            String[] strArr2 = new String[1];
            Hotel hotel2 = ((ItinerariesItem) itineraryHolder.value).getHotel();
            strArr2[0] = hotel2 != null ? hotel2.getCheckInTime() : null;
            // Splits the stored time on colons, so 14:30 yields 14 and 30; the first two parts
            // become the hour and the minute.
            strArr = (String[]) ((Collection) StringUtils2.split(strArr2[0], new String[]{":"})).toArray(new String[0]);
        }
        // The final true selects 24-hour display, so the hour runs 0 to 23 as stored rather than
        // with AM/PM.
        TimePickerDialog timePickerDialog = new TimePickerDialog(appCompatActivity, android.R.style.Theme_Holo_Light_Dialog, new HotelCheckInTimeListener(itineraryHolder, travelOptionBinding), Integer.parseInt(strArr[0]), Integer.parseInt(strArr[1]), true);
        timePickerDialog.setButton(-1, appCompatActivity.getResources().getString(R.string.zohoinvoice_android_common_ok), timePickerDialog);
        // -1 and -2 are the positive and negative buttons; the dialog is their listener, so its
        // own handling still reports the time.
        timePickerDialog.setButton(-2, appCompatActivity.getResources().getString(R.string.zohoinvoice_android_common_cancel), timePickerDialog);
        Window window = timePickerDialog.getWindow();
        if (window != null) {
            // Makes the window behind the Holo light dialog theme transparent; skipped when the
            // dialog has no window.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        timePickerDialog.show();
    }
}
