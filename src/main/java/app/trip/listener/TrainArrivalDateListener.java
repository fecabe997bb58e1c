/*
 * Date-picker callback for a train's arrival date: it writes the date to the itinerary's train in
 * storage form yyyy-MM-dd and display form dd MMM yyyy, then puts the display form in the
 * binding's helper text.
 */
package app.trip.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.common.ExpenseUtil;

import app.binding.ExpenseFormBinding2;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

import kotlin.jvm.internal.Intrinsics;

public final class TrainArrivalDateListener implements DatePickerDialog.OnDateSetListener {

    public final ItinerariesItem itinerary;
    public final ExpenseFormBinding2 binding;

    public TrainArrivalDateListener(ItinerariesItem itinerariesItem, ExpenseFormBinding2 expenseFormBinding) {
        this.itinerary = itinerariesItem;
        this.binding = expenseFormBinding;
    }

    /**
     * Both formats come from the same three picker values, and monthOfYear is 0-based as
     * DatePicker reports it and passed on unchanged.
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        ExpenseFormBinding2 expenseFormBinding = this.binding;
        // Fails fast on a null binding before the train is touched.
        Intrinsics.checkNotNullParameter(expenseFormBinding, "$addItineraryDetailsBinding");
        ItinerariesItem itinerariesItem = this.itinerary;
        if (itinerariesItem != null) {
            BusTrainFerry train = itinerariesItem.getTrain();
            if (train != null) {
                train.setArrivalDate(ExpenseUtil.formatDate(year, monthOfYear, dayOfMonth, "yyyy-MM-dd"));
            }
        }
        if (itinerariesItem != null) {
            BusTrainFerry train = itinerariesItem.getTrain();
            if (train != null) {
                train.setArrivalDateFormatted(ExpenseUtil.formatDate(year, monthOfYear, dayOfMonth, "dd MMM yyyy"));
            }
        }
        // With no itinerary or train, the helper text gets null and is emptied.
        BusTrainFerry train;
        String str;
        if (itinerariesItem != null && (train = itinerariesItem.getTrain()) != null) {
            str = train.getArrivalDateFormatted();
        } else {
            str = null;
        }
        expenseFormBinding.helperText.setText(str);
    }
}
