/*
 * Sends a click to one of three pickers chosen by kind, with owner, data and extra cast to the
 * types that branch expects. Kind 0 asks the bulk record screen to pick a date for a line item,
 * passing the row's date text; kind 1 opens a car type search on the trip creation screen; any
 * other value opens an arrival airport search on the travel option summary. Both search branches
 * set the activity's pickerType, show the search, then install the list listener that receives the
 * choice.
 */
package app.dratania;

import app.kotlin.ItineraryHolder;
import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.trip.create.TripCreateActivity;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.view.View;

import app.binding.ExpenseFormBinding2;
import app.binding.SummaryItemBinding;
import app.binding.TripRescheduleCancelItemBinding;
import app.trip.itinerary.FlightArrivalItemClickListener;
import app.trip.listener.CarTypeItemClickListener;

import java.io.Serializable;

import model.trips.tripDetails.Car;
import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;
import model.trips.tripDetails.LineItem;

import views.textViewUtils.RobotoRegularTextView;

public final class TripItemSelectListener implements View.OnClickListener {
    /**
     * Values other than 0 and 1 all take the default branch, so owner, data and extra must match
     * that branch's casts or a ClassCastException is thrown.
     */
    public final int kind;
    public final Object owner;
    public final Serializable data;
    public final Object extra;

    public TripItemSelectListener(int i, Serializable serializable, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.data = serializable;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object extra = this.extra;
        Serializable data = this.data;
        Object owner = this.owner;
        switch (this.kind) {
            case 0: {
                int requestCode = RecordBulkDratania.DEFAULT_REQUEST_CODE;
                RecordBulkDratania dratania = (RecordBulkDratania) owner;
                RobotoRegularTextView dateText = ((SummaryItemBinding) extra).dateText;
                dratania.pickDate(true, (LineItem) data, dateText);
                return;
            }
            case 1: {
                TripCreateActivity activity = (TripCreateActivity) owner;
                ExpenseFormBinding2 formBinding = (ExpenseFormBinding2) extra;
                activity.pickerType = 4;
                ItinerariesItem itinerariesItem = (ItinerariesItem) data;
                Car car;
                String carTypeFormatted;
                if (itinerariesItem != null && (car = itinerariesItem.getCar()) != null) {
                    carTypeFormatted = car.getCarTypeFormatted();
                } else {
                    carTypeFormatted = null;
                }
                // String.valueOf turns a missing car or car type into the text "null" before it is
                // handed to the search.
                TripCreateActivity.showSelectionSearch(activity, String.valueOf(carTypeFormatted));
                // The shared location list's listener is replaced on each click, so the next
                // selection goes to this itinerary item and form binding.
                activity.mBinding.sheetFooter.locationList.setOnItemClickListener(new CarTypeItemClickListener(activity, itinerariesItem, formBinding));
                return;
            }
            default: {
                int row = TravelOptionSummaryViewActivity.DEFAULT_ROW;
                TravelOptionSummaryViewActivity activity = (TravelOptionSummaryViewActivity) owner;
                ItineraryHolder newItem = (ItineraryHolder) data;
                TripRescheduleCancelItemBinding rescheduleBinding = (TripRescheduleCancelItemBinding) extra;
                activity.pickerType = 1007;
                // The holder's value must be an ItinerariesItem; only the flight may be absent, in
                // which case null is passed to the search.
                Flight flight = ((ItinerariesItem) newItem.value).getFlight();
                activity.showSelectionSearch(flight != null ? flight.getArrivalAirportCode() : null);
                // The arrival choice comes back through the sheet footer divider's item listener,
                // bound to this row's binding and holder.
                activity.binding.sheetFooter.divider.setOnItemClickListener(new FlightArrivalItemClickListener(activity, rescheduleBinding, newItem));
                return;
            }
        }
    }
}
