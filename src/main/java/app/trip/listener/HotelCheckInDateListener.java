/*
 * Date-picker callback for a hotel check-in date. It writes the date to the itinerary's hotel in
 * yyyy-MM-dd and dd MMM yyyy forms and shows the readable form in the binding's hint text. While
 * the checkbox layout is gone, it also copies both check-in values into the check-out fields.
 */
package app.trip.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.common.ExpenseUtil;

import app.binding.ExpenseFormBinding2;

import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;

import kotlin.jvm.internal.Intrinsics;

public final class HotelCheckInDateListener implements DatePickerDialog.OnDateSetListener {

    public final ItinerariesItem itinerary;
    public final ExpenseFormBinding2 binding;

    public HotelCheckInDateListener(ItinerariesItem itinerariesItem, ExpenseFormBinding2 expenseFormBinding) {
        this.itinerary = itinerariesItem;
        this.binding = expenseFormBinding;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        ExpenseFormBinding2 expenseFormBinding = this.binding;
        // Fails fast if the binding is null, before any change is made to the hotel.
        Intrinsics.checkNotNullParameter(expenseFormBinding, "$addItineraryDetailsBinding");
        ItinerariesItem itinerariesItem = this.itinerary;
        if (itinerariesItem != null) {
            Hotel hotel = itinerariesItem.getHotel();
            if (hotel != null) {
                hotel.setCheckInDate(ExpenseUtil.formatDate(year, monthOfYear, dayOfMonth, "yyyy-MM-dd"));
            }
        }
        if (itinerariesItem != null) {
            Hotel hotel = itinerariesItem.getHotel();
            if (hotel != null) {
                hotel.setCheckInDateFormatted(ExpenseUtil.formatDate(year, monthOfYear, dayOfMonth, "dd MMM yyyy"));
            }
        }
        // Reading the value back from the hotel means the hint is cleared when there is no
        // itinerary or hotel.
        Hotel hotel;
        String str;
        if (itinerariesItem != null && (hotel = itinerariesItem.getHotel()) != null) {
            str = hotel.getCheckInDateFormatted();
        } else {
            str = null;
        }
        expenseFormBinding.hintText.setText(str);
        // With the check-out field hidden, check-out follows check-in
        if (expenseFormBinding.checkboxLayout.getVisibility() == 8) {
            // Reached only when the checkbox layout is View.GONE (8); INVISIBLE (4) or VISIBLE (0)
            // leaves check-out untouched.
            if (itinerariesItem != null) {
                Hotel hotel5 = itinerariesItem.getHotel();
                if (hotel5 != null) {
                    Hotel hotel6 = itinerariesItem.getHotel();
                    // The copy runs after check-in has been set above, so check-out receives the
                    // newly picked date, not the previous one.
                    hotel5.setCheckOutDate(hotel6 != null ? hotel6.getCheckInDate() : null);
                }
            }
            if (itinerariesItem != null) {
                Hotel hotel7 = itinerariesItem.getHotel();
                if (hotel7 != null) {
                    Hotel hotel8 = itinerariesItem.getHotel();
                    hotel7.setCheckOutDateFormatted(hotel8 != null ? hotel8.getCheckInDateFormatted() : null);
                }
            }
        }
    }
}
