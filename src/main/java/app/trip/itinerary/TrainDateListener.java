/*
 * Applies a date chosen in a date picker to a train itinerary entry. The picked year, month and
 * day are formatted with "yyyy-MM-dd" into the departure date and with "dd MMM yyyy" into its
 * display form, both via ExpenseUtil.formatDate. The two strings are then copied to the arrival
 * fields, and the activity refreshes the row's date views through bindDateInfo.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.binding.TripRescheduleCancelItemBinding;
import app.common.ExpenseUtil;
import app.kotlin.ItineraryHolder;

import model.trips.tripDetails.ItinerariesItem;

public final class TrainDateListener implements DatePickerDialog.OnDateSetListener {
    public final ItineraryHolder $newItem;
    public final TravelOptionSummaryViewActivity this$0;
    public final TripRescheduleCancelItemBinding $tripRescheduleCancelItemHolderBinding;

    /**
     * The arguments come as activity, binding, holder, not in the order the fields are declared.
     */
    public TrainDateListener(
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

        // Each write re-checks getTrain(). An item without a train stays unchanged but is still
        // rebound.
        if (((ItinerariesItem) $newItem.value).getTrain() != null) {
            ((ItinerariesItem) $newItem.value).getTrain().setDepartureDate(ExpenseUtil.formatDate(year,
                    month,
                    day,
                    "yyyy-MM-dd"));
        }
        if (((ItinerariesItem) $newItem.value).getTrain() != null) {
            ((ItinerariesItem) $newItem.value).getTrain().setDepartureDateFormatted(ExpenseUtil.formatDate(year,
                    month,
                    day,
                    "dd MMM yyyy"));
        }
        // The arrival date follows the chosen departure date
        if (((ItinerariesItem) $newItem.value).getTrain() != null) {
            ((ItinerariesItem) $newItem.value).getTrain().setArrivalDate(((ItinerariesItem) $newItem.value).getTrain().getDepartureDate());
        }
        // This copies the display date set above, so the order must be kept: departure writes
        // first, then the arrival copies.
        if (((ItinerariesItem) $newItem.value).getTrain() != null) {
            ((ItinerariesItem) $newItem.value).getTrain().setArrivalDateFormatted(((ItinerariesItem) $newItem.value).getTrain().getDepartureDateFormatted());
        }
        this$0.bindDateInfo(
                $tripRescheduleCancelItemHolderBinding,
                (ItinerariesItem) $newItem.value);
    }
}
