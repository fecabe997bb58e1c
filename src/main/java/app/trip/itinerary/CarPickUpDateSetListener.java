/*
 * Receives the date chosen for a car pick-up and stores it on the itinerary's car twice: as a
 * yyyy-MM-dd value and as a dd MMM yyyy display string. It then copies both into the drop-off date
 * fields, so picking a pick-up date also sets the drop-off to the same day, and rebinds the row's
 * date section.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.common.ExpenseUtil;
import app.binding.TripRescheduleCancelItemBinding;
import app.kotlin.ItineraryHolder;

import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;

public final class CarPickUpDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TravelOptionSummaryViewActivity activity;
    public final TripRescheduleCancelItemBinding binding;
    public final ItineraryHolder item;

    public CarPickUpDateSetListener(TravelOptionSummaryViewActivity travelOptionSummaryViewActivity, TripRescheduleCancelItemBinding travelOptionBinding, ItineraryHolder itineraryHolder) {
        this.item = itineraryHolder;
        this.activity = travelOptionSummaryViewActivity;
        this.binding = travelOptionBinding;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        int i4 = TravelOptionSummaryViewActivity.DEFAULT_ROW;
        ItineraryHolder itineraryHolder = this.item;
        TravelOptionSummaryViewActivity travelOptionSummaryViewActivity = this.activity;
        TripRescheduleCancelItemBinding travelOptionBinding = this.binding;
        Car car2 = ((ItinerariesItem) itineraryHolder.value).getCar();
        if (car2 != null) {
            car2.setPickUpDate(ExpenseUtil.formatDate(i, i2, i3, "yyyy-MM-dd"));
        }
        Car car3 = ((ItinerariesItem) itineraryHolder.value).getCar();
        if (car3 != null) {
            car3.setPickUpDateFormatted(ExpenseUtil.formatDate(i, i2, i3, "dd MMM yyyy"));
        }
        // The copy must run after both pick-up setters, because it reads back the values just
        // written; str stays null when there is no car.
        Car car4 = ((ItinerariesItem) itineraryHolder.value).getCar();
        String str = null;
        if (car4 != null) {
            Car car5 = ((ItinerariesItem) itineraryHolder.value).getCar();
            car4.setDropOffDate(car5 != null ? car5.getPickUpDate() : null);
        }
        Car car6 = ((ItinerariesItem) itineraryHolder.value).getCar();
        if (car6 != null) {
            Car car7 = ((ItinerariesItem) itineraryHolder.value).getCar();
            if (car7 != null) {
                str = car7.getPickUpDateFormatted();
            }
            car6.setDropOffDateFormatted(str);
        }
        // Called even when the item has no car, so the row is redrawn from whatever the item
        // holds.
        travelOptionSummaryViewActivity.bindDateInfo(travelOptionBinding, (ItinerariesItem) itineraryHolder.value);
    }
}
