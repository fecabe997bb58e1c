/*
 * Applies a date chosen in a date picker to a hotel's check-out. The picked year, month and day
 * are formatted with "yyyy-MM-dd" into the stored check-out date and with "dd MMM yyyy" into its
 * display form. TravelOptionSummaryViewActivity.bindHotelCheckOut then refreshes the row from the
 * item. No check-in or arrival field is touched.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.binding.TripRescheduleCancelItemBinding;
import app.common.ExpenseUtil;
import app.kotlin.ItineraryHolder;

import model.trips.tripDetails.ItinerariesItem;

public final class HotelCheckOutDateListener implements DatePickerDialog.OnDateSetListener {
    public final ItineraryHolder $newItem;
    public final TravelOptionSummaryViewActivity this$0;
    public final TripRescheduleCancelItemBinding $tripRescheduleCancelItemHolderBinding;

    public HotelCheckOutDateListener(
            final TravelOptionSummaryViewActivity travelOptionSummaryViewActivity,
            final TripRescheduleCancelItemBinding tripRescheduleCancelItemBinding,
            final ItineraryHolder newItem) {
        this.$newItem = newItem;
        this.this$0 = travelOptionSummaryViewActivity;
        this.$tripRescheduleCancelItemHolderBinding = tripRescheduleCancelItemBinding;
    }

    @Override
    public final void onDateSet(
            final DatePicker picker,
            final int year,
            final int month,
            final int day) {
        int tempRow = TravelOptionSummaryViewActivity.DEFAULT_ROW;

        // Each write checks getHotel() again. With no hotel nothing is stored, but the refresh
        // still runs.
        if (((ItinerariesItem) $newItem.value).getHotel() != null) {
            ((ItinerariesItem) $newItem.value).getHotel().setCheckOutDate(ExpenseUtil.formatDate(year,
                    month,
                    day,
                    "yyyy-MM-dd"));
        }
        if (((ItinerariesItem) $newItem.value).getHotel() != null) {
            ((ItinerariesItem) $newItem.value).getHotel().setCheckOutDateFormatted(ExpenseUtil.formatDate(year,
                    month,
                    day,
                    "dd MMM yyyy"));
        }
        // This is called on the class rather than on this$0, and only after both fields are
        // written, so the refresh sees the new date.
        TravelOptionSummaryViewActivity.bindHotelCheckOut(
                $tripRescheduleCancelItemHolderBinding,
                (ItinerariesItem) $newItem.value);
    }
}
