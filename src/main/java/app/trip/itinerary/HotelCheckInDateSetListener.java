/*
 * Stores a picked hotel check-in date on the itinerary's hotel, both as a yyyy-MM-dd value and as
 * a dd MMM yyyy display string. It then refreshes the row's check-in view through the activity's
 * static bindHotelCheckIn.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.common.ExpenseUtil;
import app.binding.TripRescheduleCancelItemBinding;
import app.kotlin.ItineraryHolder;

import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;

public final class HotelCheckInDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ItineraryHolder item;
    public final TravelOptionSummaryViewActivity activity;
    public final TripRescheduleCancelItemBinding binding;

    public HotelCheckInDateSetListener(TravelOptionSummaryViewActivity travelOptionSummaryViewActivity, TripRescheduleCancelItemBinding travelOptionBinding, ItineraryHolder newItem) {
        this.item = newItem;
        this.activity = travelOptionSummaryViewActivity;
        this.binding = travelOptionBinding;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        int i = TravelOptionSummaryViewActivity.DEFAULT_ROW;
        ItineraryHolder itineraryHolder = this.item;
        TripRescheduleCancelItemBinding travelOptionBinding = this.binding;
        // The hotel is fetched again before each write; with no hotel neither field is set.
        Hotel hotel2 = ((ItinerariesItem) itineraryHolder.value).getHotel();
        if (hotel2 != null) {
            hotel2.setCheckInDate(ExpenseUtil.formatDate(year, month, day, "yyyy-MM-dd"));
        }
        Hotel hotel3 = ((ItinerariesItem) itineraryHolder.value).getHotel();
        if (hotel3 != null) {
            hotel3.setCheckInDateFormatted(ExpenseUtil.formatDate(year, month, day, "dd MMM yyyy"));
        }
        // Runs whether or not a hotel exists, and being static it needs only the binding and the
        // item, not the activity field.
        TravelOptionSummaryViewActivity.bindHotelCheckIn(travelOptionBinding, (ItinerariesItem) itineraryHolder.value);
    }
}
