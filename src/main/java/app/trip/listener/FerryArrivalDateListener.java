/*
 * Date-picker callback for a ferry's arrival date. It stores the picked date on the itinerary's
 * ferry twice, once with the pattern yyyy-MM-dd and once with dd MMM yyyy, then shows the second
 * form in the binding's helper text.
 */
package app.trip.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.common.ExpenseUtil;

import app.binding.ExpenseFormBinding2;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

import kotlin.jvm.internal.Intrinsics;

public final class FerryArrivalDateListener implements DatePickerDialog.OnDateSetListener {

    public final ItinerariesItem itinerary;
    public final ExpenseFormBinding2 binding;

    public FerryArrivalDateListener(ItinerariesItem itinerariesItem, ExpenseFormBinding2 expenseFormBinding) {
        this.itinerary = itinerariesItem;
        this.binding = expenseFormBinding;
    }

    /**
     * monthOfYear comes from DatePicker, which counts months from 0, and it is passed to
     * ExpenseUtil.formatDate unchanged for both patterns.
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        ExpenseFormBinding2 expenseFormBinding = this.binding;
        Intrinsics.checkNotNullParameter(expenseFormBinding, "$addItineraryDetailsBinding");
        ItinerariesItem itinerariesItem = this.itinerary;
        if (itinerariesItem != null) {
            BusTrainFerry ferry = itinerariesItem.getFerry();
            if (ferry != null) {
                ferry.setArrivalDate(ExpenseUtil.formatDate(year, monthOfYear, dayOfMonth, "yyyy-MM-dd"));
            }
        }
        if (itinerariesItem != null) {
            BusTrainFerry ferry = itinerariesItem.getFerry();
            if (ferry != null) {
                ferry.setArrivalDateFormatted(ExpenseUtil.formatDate(year, monthOfYear, dayOfMonth, "dd MMM yyyy"));
            }
        }
        // The helper text is read back from the ferry, so with no itinerary or ferry it is set to
        // null and the field shows nothing.
        BusTrainFerry ferry;
        String str;
        if (itinerariesItem != null && (ferry = itinerariesItem.getFerry()) != null) {
            str = ferry.getArrivalDateFormatted();
        } else {
            str = null;
        }
        expenseFormBinding.helperText.setText(str);
    }
}
