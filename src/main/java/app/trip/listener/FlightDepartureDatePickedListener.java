/*
 * Stores a picked date as the departure of an itinerary's flight, shows it in the form, and copies
 * it to the arrival date. Both the yyyy-MM-dd and dd MMM yyyy forms are set on the Flight. The
 * description text is then swapped for the title text, which shows the display form. Unlike
 * FlightDepartureDateListener, the arrival copy here has no condition.
 */
package app.trip.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.binding.ContentFormBinding;
import app.common.ExpenseUtil;
import kotlin.jvm.internal.Intrinsics;
import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;
import views.textViewUtils.RobotoMediumTextView;

public final class FlightDepartureDatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final ItinerariesItem $itinerary;
    public final ContentFormBinding $mFlightItineraryBinding;

    public FlightDepartureDatePickedListener(ItinerariesItem itinerariesItem, ContentFormBinding contentFormBinding) {
        this.$itinerary = itinerariesItem;
        this.$mFlightItineraryBinding = contentFormBinding;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        ContentFormBinding mFlightItineraryBinding = this.$mFlightItineraryBinding;
        Intrinsics.checkNotNullParameter(mFlightItineraryBinding, "$mFlightItineraryBinding");
        ItinerariesItem itinerariesItem = this.$itinerary;
        if (itinerariesItem != null) {
            Flight flight = itinerariesItem.getFlight();
            if (flight != null) {
                // The month is zero-based as delivered by DatePicker and is passed on unchanged.
                flight.setDepartureDate(ExpenseUtil.formatDate(year, month, dayOfMonth, "yyyy-MM-dd"));
            }
        }
        if (itinerariesItem != null) {
            Flight flight = itinerariesItem.getFlight();
            if (flight != null) {
                flight.setDepartureDateFormatted(ExpenseUtil.formatDate(year, month, dayOfMonth, "dd MMM yyyy"));
            }
        }
        // 8 and 0 are View.GONE and View.VISIBLE: the description text is hidden and the title
        // text is shown in its place.
        mFlightItineraryBinding.descriptionText.setVisibility(8);
        RobotoMediumTextView titleText = mFlightItineraryBinding.titleText;
        titleText.setVisibility(0);
        Flight flight;
        String departureDateFormatted;
        if (itinerariesItem != null && (flight = itinerariesItem.getFlight()) != null) {
            departureDateFormatted = flight.getDepartureDateFormatted();
        } else {
            departureDateFormatted = null;
        }
        // Null when there is no flight, which blanks the title text even though it has just been
        // made visible.
        titleText.setText(departureDateFormatted);
        if (itinerariesItem != null) {
            Flight arrivalFlight = itinerariesItem.getFlight();
            if (arrivalFlight != null) {
                Flight departureFlight = itinerariesItem.getFlight();
                // Runs on every pick and overwrites any arrival date set earlier with the
                // departure values stored above.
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
