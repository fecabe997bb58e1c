/*
 * Applies a date chosen in a date picker to a ferry itinerary entry. The picked year, month and
 * day are formatted twice with ExpenseUtil.formatDate: with "yyyy-MM-dd" for the departure date
 * and with "dd MMM yyyy" for its display form. Both strings are then copied into the arrival
 * fields, and the activity rebinds the row's date views from the updated item.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.binding.TripRescheduleCancelItemBinding;
import app.common.ExpenseUtil;
import app.kotlin.ItineraryHolder;

import model.trips.tripDetails.ItinerariesItem;

public final class FerryDateListener implements DatePickerDialog.OnDateSetListener {
    public final ItineraryHolder $newItem;
    public final TravelOptionSummaryViewActivity this$0;
    public final TripRescheduleCancelItemBinding $tripRescheduleCancelItemHolderBinding;

    /**
     * The arguments arrive as activity, binding, holder, which is not the order the fields are
     * declared in.
     */
    public FerryDateListener(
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

        // Every write re-checks getFerry(). An item without a ferry is left unchanged but is still
        // rebound at the end.
        if (((ItinerariesItem) $newItem.value).getFerry() != null) {
            ((ItinerariesItem) $newItem.value).getFerry().setDepartureDate(ExpenseUtil.formatDate(year,
                    month,
                    day,
                    "yyyy-MM-dd"));
        }
        if (((ItinerariesItem) $newItem.value).getFerry() != null) {
            ((ItinerariesItem) $newItem.value).getFerry().setDepartureDateFormatted(ExpenseUtil.formatDate(year,
                    month,
                    day,
                    "dd MMM yyyy"));
        }
        // The arrival date follows the chosen departure date
        if (((ItinerariesItem) $newItem.value).getFerry() != null) {
            ((ItinerariesItem) $newItem.value).getFerry().setArrivalDate(((ItinerariesItem) $newItem.value).getFerry().getDepartureDate());
        }
        // This copies the display string written above, so it must stay after the departure
        // writes. If moved earlier, it would copy the previous departure text instead of the
        // picked date.
        if (((ItinerariesItem) $newItem.value).getFerry() != null) {
            ((ItinerariesItem) $newItem.value).getFerry().setArrivalDateFormatted(((ItinerariesItem) $newItem.value).getFerry().getDepartureDateFormatted());
        }
        this$0.bindDateInfo(
                $tripRescheduleCancelItemHolderBinding,
                (ItinerariesItem) $newItem.value);
    }
}
