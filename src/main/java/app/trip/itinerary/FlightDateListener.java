/*
 * Applies a date chosen in a date picker to a flight itinerary entry. The same picked year, month
 * and day go through ExpenseUtil.formatDate twice: "yyyy-MM-dd" gives the stored departure date
 * and "dd MMM yyyy" its display form. Both are then mirrored into the arrival fields, and the
 * activity redraws the row's date views through bindDateInfo.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.binding.TripRescheduleCancelItemBinding;
import app.common.ExpenseUtil;
import app.kotlin.ItineraryHolder;

import model.trips.tripDetails.ItinerariesItem;

public final class FlightDateListener implements DatePickerDialog.OnDateSetListener {
    public final ItineraryHolder $newItem;
    public final TravelOptionSummaryViewActivity this$0;
    public final TripRescheduleCancelItemBinding $tripRescheduleCancelItemHolderBinding;

    /**
     * The arguments arrive as activity, binding, holder, which differs from the field order.
     */
    public FlightDateListener(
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

        // getFlight() is checked before every write. With no flight on the item nothing is stored,
        // but bindDateInfo still runs.
        if (((ItinerariesItem) $newItem.value).getFlight() != null) {
            ((ItinerariesItem) $newItem.value).getFlight().setDepartureDate(ExpenseUtil.formatDate(year,
                    month,
                    day,
                    "yyyy-MM-dd"));
        }
        if (((ItinerariesItem) $newItem.value).getFlight() != null) {
            ((ItinerariesItem) $newItem.value).getFlight().setDepartureDateFormatted(ExpenseUtil.formatDate(year,
                    month,
                    day,
                    "dd MMM yyyy"));
        }
        // The arrival date follows the chosen departure date
        if (((ItinerariesItem) $newItem.value).getFlight() != null) {
            ((ItinerariesItem) $newItem.value).getFlight().setArrivalDate(((ItinerariesItem) $newItem.value).getFlight().getDepartureDate());
        }
        // This reads the display date set just above, so the departure writes must come first.
        // Otherwise the arrival would keep an outdated display string.
        if (((ItinerariesItem) $newItem.value).getFlight() != null) {
            ((ItinerariesItem) $newItem.value).getFlight().setArrivalDateFormatted(((ItinerariesItem) $newItem.value).getFlight().getDepartureDateFormatted());
        }
        this$0.bindDateInfo(
                $tripRescheduleCancelItemHolderBinding,
                (ItinerariesItem) $newItem.value);
    }
}
