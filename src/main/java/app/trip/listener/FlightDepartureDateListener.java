/*
 * Stores a picked date as the departure of an itinerary's flight and decides whether the arrival
 * date should follow it. Both date forms are written to the Flight, and the display form goes into
 * titleO. The arrival date is then copied from the departure date, except when the arrival row is
 * visible and the activity holds at most one flight itinerary. The activity is used only for that
 * count.
 */
package app.trip.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.ArrayList;

import activities.trip.create.TripCreateActivity;
import app.binding.ContentFormBinding;
import app.common.ExpenseUtil;
import kotlin.jvm.internal.Intrinsics;
import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;

public final class FlightDepartureDateListener implements DatePickerDialog.OnDateSetListener {
    public final ItinerariesItem $itinerary;
    public final ContentFormBinding $mFlightItineraryBinding;
    public final TripCreateActivity $activity;

    public FlightDepartureDateListener(TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, ContentFormBinding contentFormBinding) {
        this.$itinerary = itinerariesItem;
        this.$mFlightItineraryBinding = contentFormBinding;
        this.$activity = tripCreateActivity;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        ContentFormBinding mFlightItineraryBinding = this.$mFlightItineraryBinding;
        Intrinsics.checkNotNullParameter(mFlightItineraryBinding, "$mFlightItineraryBinding");
        TripCreateActivity activity = this.$activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ItinerariesItem itinerariesItem = this.$itinerary;
        if (itinerariesItem != null) {
            Flight flight = itinerariesItem.getFlight();
            if (flight != null) {
                // The DatePicker's zero-based month is passed on as received, together with the
                // pattern for the stored form.
                flight.setDepartureDate(ExpenseUtil.formatDate(year, month, dayOfMonth, "yyyy-MM-dd"));
            }
        }
        if (itinerariesItem != null) {
            Flight flight = itinerariesItem.getFlight();
            if (flight != null) {
                flight.setDepartureDateFormatted(ExpenseUtil.formatDate(year, month, dayOfMonth, "dd MMM yyyy"));
            }
        }
        Flight flight;
        String displayDateString;
        if (itinerariesItem != null && (flight = itinerariesItem.getFlight()) != null) {
            displayDateString = flight.getDepartureDateFormatted();
        } else {
            displayDateString = null;
        }
        // Read back from the model; a null result clears titleO when there is no flight.
        mFlightItineraryBinding.titleO.setText(displayDateString);
        // 8 is View.GONE. The copy is skipped only when rowEighth is visible and
        // getItinerariesOfType("flight") returns 0 or 1 items, with null counted as 0. If the row
        // is hidden, or the activity holds two or more flights, the arrival date follows the
        // departure date.
        if (mFlightItineraryBinding.rowEighth.getVisibility() != 8) {
            ArrayList<ItinerariesItem> mFlightArray = activity.getItinerariesOfType("flight");
            if ((mFlightArray != null ? mFlightArray.size() : 0) <= 1) {
                return;
            }
        }
        if (itinerariesItem != null) {
            Flight arrivalFlight = itinerariesItem.getFlight();
            if (arrivalFlight != null) {
                Flight departureFlight = itinerariesItem.getFlight();
                // Takes the departure values stored above, so the arrival and departure dates end
                // up equal.
                arrivalFlight.setArrivalDate(departureFlight != null ? departureFlight.getDepartureDate() : null);
            }
        }
        if (itinerariesItem != null) {
            Flight arrivalFlight = itinerariesItem.getFlight();
            if (arrivalFlight != null) {
                Flight departureFlight = itinerariesItem.getFlight();
                arrivalFlight.setArrivalDateFormatted(departureFlight != null ? departureFlight.getDepartureDateFormatted() : null);
            }
        }
    }
}
