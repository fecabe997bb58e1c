/*
 * Receives the date picked for a bus or train departure and writes it into the matching
 * BusTrainFerry of the itinerary. The two branches differ only in reading getBus or getTrain. Each
 * stores a yyyy-MM-dd value and a dd MMM yyyy display value, then shows the display value in the
 * card's hint text. When the card's checkboxLayout is GONE, both values are also copied to the
 * arrival date. DepartureDatePickerClickListener builds it with mode 0.
 */
package app.trip.listener;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import app.common.ExpenseUtil;
import app.binding.ExpenseFormBinding2;
import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Date-set listener for the bus/train departure date.
 *
 * <p>Mode {@code 0} writes to the bus, any other mode to the train. Stores the date into the
 * {@link BusTrainFerry} transport, refreshes the date shown in the hint text and, when
 * {@code checkboxLayout} is gone, copies the chosen date to the arrival date.</p>
 */
public final class TransportDepartureDateListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Only 0 selects the bus. Every other value, including negatives, falls to the default branch
     * and the train.
     */
    public final int mode;

    public final ItinerariesItem itinerary;
    public final ExpenseFormBinding2 binding;

    /**
     * Parameter order is itinerary, binding, then mode, while the field is assigned first.
     */
    public TransportDepartureDateListener(ItinerariesItem itinerary, ExpenseFormBinding2 binding, int mode) {
        this.mode = mode;
        this.itinerary = itinerary;
        this.binding = binding;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        switch (mode) {
            case 0 -> {
                ExpenseFormBinding2 addItineraryDetailsBinding = binding;
                // Throws before any write if the binding is null. The itinerary itself may be
                // null.
                Intrinsics.checkNotNullParameter(addItineraryDetailsBinding, "$addItineraryDetailsBinding");

                ItinerariesItem currItinearyData = itinerary;
                // Each write repeats the itinerary and bus null checks, so a missing bus skips the
                // store without error.
                if (currItinearyData != null) {
                    BusTrainFerry bus = currItinearyData.getBus();
                    if (bus != null) bus.setDepartureDate(ExpenseUtil.formatDate(year, month, day, "yyyy-MM-dd"));
                }
                if (currItinearyData != null) {
                    BusTrainFerry bus = currItinearyData.getBus();
                    if (bus != null) bus.setDepartureDateFormatted(ExpenseUtil.formatDate(year, month, day, "dd MMM yyyy"));
                }
                // The hint shows the stored display value, not the picker arguments. With no bus,
                // the text is set from null.
                addItineraryDetailsBinding.hintText.setText(currItinearyData != null ? currItinearyData.getBus() != null ? currItinearyData.getBus().getDepartureDateFormatted() : null : null);
                // Only GONE triggers the copy; VISIBLE or INVISIBLE keep the existing arrival
                // date. The arrival values are read back from the departure values just stored, so
                // the raw and display arrival dates match the new departure exactly.
                if (addItineraryDetailsBinding.checkboxLayout.getVisibility() == View.GONE) {
                    if (currItinearyData != null) {
                        BusTrainFerry bus = currItinearyData.getBus();
                        if (bus != null)
                            bus.setArrivalDate(currItinearyData.getBus() != null ? currItinearyData.getBus().getDepartureDate() : null);
                    }
                    if (currItinearyData != null) {
                        BusTrainFerry bus = currItinearyData.getBus();
                        if (bus != null)
                            bus.setArrivalDateFormatted(currItinearyData.getBus() != null ? currItinearyData.getBus().getDepartureDateFormatted() : null);
                    }
                }
            }
            // Train branch: the same steps as the bus branch, but every read and write goes
            // through getTrain.
            default -> {
                ExpenseFormBinding2 addItineraryDetailsBinding = binding;
                Intrinsics.checkNotNullParameter(addItineraryDetailsBinding, "$addItineraryDetailsBinding");

                ItinerariesItem currItinearyData = itinerary;
                if (currItinearyData != null) {
                    BusTrainFerry train = currItinearyData.getTrain();
                    if (train != null) train.setDepartureDate(ExpenseUtil.formatDate(year, month, day, "yyyy-MM-dd"));
                }
                if (currItinearyData != null) {
                    BusTrainFerry train = currItinearyData.getTrain();
                    if (train != null) train.setDepartureDateFormatted(ExpenseUtil.formatDate(year, month, day, "dd MMM yyyy"));
                }
                // With no train, the hint is set from null instead of the picked date.
                addItineraryDetailsBinding.hintText.setText(currItinearyData != null ? currItinearyData.getTrain() != null ? currItinearyData.getTrain().getDepartureDateFormatted() : null : null);
                // The copy to the train's arrival date follows the same GONE rule as for the bus.
                if (addItineraryDetailsBinding.checkboxLayout.getVisibility() == View.GONE) {
                    if (currItinearyData != null) {
                        BusTrainFerry train = currItinearyData.getTrain();
                        if (train != null)
                            train.setArrivalDate(currItinearyData.getTrain() != null ? currItinearyData.getTrain().getDepartureDate() : null);
                    }
                    if (currItinearyData != null) {
                        BusTrainFerry train = currItinearyData.getTrain();
                        if (train != null)
                            train.setArrivalDateFormatted(currItinearyData.getTrain() != null ? currItinearyData.getTrain().getDepartureDateFormatted() : null);
                    }
                }
            }
        }
    }
}
