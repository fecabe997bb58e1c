package app.trip.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.common.ExpenseUtil;
import app.binding.ExpenseFormBinding2;
import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Date-set listener for the hotel check-out date.
 *
 * <p>Updates the {@code checkOutDate} and {@code checkOutDateFormatted} strings of the
 * underlying {@link model.trips.tripDetails.Hotel} model and shows the formatted date in the
 * {@code helperText} view of the bound {@link ExpenseFormBinding2}.</p>
 */
public final class HotelCheckOutDateListener implements DatePickerDialog.OnDateSetListener {

    public final ItinerariesItem itinerary;
    public final ExpenseFormBinding2 binding;

    public HotelCheckOutDateListener(ItinerariesItem itinerary, ExpenseFormBinding2 binding) {
        this.itinerary = itinerary;
        this.binding = binding;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        ExpenseFormBinding2 addItineraryDetailsBinding = binding;
        // The binding is required, while the itinerary may be null, in which case only the helper
        // text is cleared.
        Intrinsics.checkNotNullParameter(addItineraryDetailsBinding, "$addItineraryDetailsBinding");

        ItinerariesItem currItinearyData = itinerary;
        if (currItinearyData != null) {
            Hotel hotel = currItinearyData.getHotel();
            // The ISO "yyyy-MM-dd" string is the stored value, and the "dd MMM yyyy" one is for
            // display.
            if (hotel != null)
                hotel.setCheckOutDate(ExpenseUtil.formatDate(year, month, day, "yyyy-MM-dd"));
        }

        if (currItinearyData != null) {
            Hotel hotel = currItinearyData.getHotel();
            if (hotel != null)
                hotel.setCheckOutDateFormatted(ExpenseUtil.formatDate(year, month, day, "dd MMM yyyy"));
        }

        // The helper text shows null (empty) when there is no hotel, so a stale date is never left
        // on screen.
        addItineraryDetailsBinding.helperText.setText(currItinearyData != null
                ? currItinearyData.getHotel() != null
                ? currItinearyData.getHotel().getCheckOutDateFormatted() : null : null);
    }
}
