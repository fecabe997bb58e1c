/*
 * Receives the date picked for a ferry leg and writes it into the itinerary and the form. The
 * picked day is stored on the itinerary's ferry twice, as yyyy-MM-dd and as dd MMM yyyy. The
 * second form is shown in the departure date text. When the checkbox layout is hidden, both values
 * are also copied to the arrival date.
 */
package app.trip.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.binding.ExpenseFormBinding2;
import app.common.ExpenseUtil;
import kotlin.jvm.internal.Intrinsics;
import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

public final class FerryDepartureDateListener implements DatePickerDialog.OnDateSetListener {
    public final ItinerariesItem $itinerary;
    public final ExpenseFormBinding2 $addItineraryDetailsBinding;

    public FerryDepartureDateListener(ItinerariesItem itinerariesItem, ExpenseFormBinding2 addItineraryDetailsBinding) {
        this.$itinerary = itinerariesItem;
        this.$addItineraryDetailsBinding = addItineraryDetailsBinding;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        ExpenseFormBinding2 addItineraryDetailsBinding = this.$addItineraryDetailsBinding;
        Intrinsics.checkNotNullParameter(addItineraryDetailsBinding, "$addItineraryDetailsBinding");
        ItinerariesItem itinerariesItem = this.$itinerary;
        if (itinerariesItem != null) {
            BusTrainFerry ferry = itinerariesItem.getFerry();
            if (ferry != null) {
                // This stored form is set before the display form, and the arrival copy below
                // reads both back from the ferry.
                ferry.setDepartureDate(ExpenseUtil.formatDate(year, month, dayOfMonth, "yyyy-MM-dd"));
            }
        }
        if (itinerariesItem != null) {
            BusTrainFerry ferry = itinerariesItem.getFerry();
            if (ferry != null) {
                ferry.setDepartureDateFormatted(ExpenseUtil.formatDate(year, month, dayOfMonth, "dd MMM yyyy"));
            }
        }
        BusTrainFerry ferry;
        String displayDateString;
        if (itinerariesItem != null && (ferry = itinerariesItem.getFerry()) != null) {
            displayDateString = ferry.getDepartureDateFormatted();
        } else {
            displayDateString = null;
        }
        // The text comes from the model, so it is set to null and cleared when there is no ferry.
        addItineraryDetailsBinding.departureDateText.setText(displayDateString);
        // Without a separate arrival section, the arrival date follows the departure date
        if (addItineraryDetailsBinding.checkboxLayout.getVisibility() == 8) {
            if (itinerariesItem != null) {
                BusTrainFerry arrivalFerry = itinerariesItem.getFerry();
                if (arrivalFerry != null) {
                    BusTrainFerry departureFerry = itinerariesItem.getFerry();
                    // Copies the departure values just stored, so after this both dates match.
                    // When there is no ferry, nothing is written.
                    arrivalFerry.setArrivalDate(departureFerry != null ? departureFerry.getDepartureDate() : null);
                }
            }
            if (itinerariesItem != null) {
                BusTrainFerry arrivalFerry = itinerariesItem.getFerry();
                if (arrivalFerry != null) {
                    BusTrainFerry departureFerry = itinerariesItem.getFerry();
                    arrivalFerry.setArrivalDateFormatted(departureFerry != null ? departureFerry.getDepartureDateFormatted() : null);
                }
            }
        }
    }
}
