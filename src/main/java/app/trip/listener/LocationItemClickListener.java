/*
 * Item-click listener for location suggestion lists, with two modes chosen by type. Mode 0 fills a
 * car's pick-up location, country and country code in TripCreateActivity from getCityParts, shows
 * the location in the form and dismisses the sheet. Any other type updates the bus arrival city,
 * country and country code of an itinerary held in an ItineraryHolder on
 * TravelOptionSummaryViewActivity, refreshes that bus row and dismisses the sheet. Both modes pick
 * the suggestion by row id, not by position.
 */
package app.trip.listener;

import activities.trip.create.TripCreateActivity;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.view.View;
import android.widget.AdapterView;

import app.binding.ExpenseFormBinding2;
import app.binding.TripRescheduleCancelItemBinding;

import java.io.Serializable;
import java.util.ArrayList;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;

import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;

import app.trip.itinerary.TripItineraryPresenter;

public final class LocationItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * 0 selects the trip-creation car branch; any other value selects the summary-screen bus
     * branch.
     */
    public final int type;
    public final Object owner;
    /**
     * An ItinerariesItem in mode 0 and an ItineraryHolder otherwise; it is checked for null only
     * in mode 0.
     */
    public final Serializable item;
    public final Object binding;

    /**
     * The second argument becomes the item and the third the owner, so callers must pass them in
     * that order.
     */
    public LocationItemClickListener(int type, Serializable serializable, Object obj, Object obj2) {
        this.type = type;
        this.owner = obj;
        this.item = serializable;
        this.binding = obj2;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Object obj = this.binding;
        Serializable serializable = this.item;
        Object obj2 = this.owner;
        switch (this.type) {
            case 0:
                {
                    TripCreateActivity tripCreateActivity = (TripCreateActivity) obj2;
                    Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
                    ExpenseFormBinding2 expenseFormBinding2 = (ExpenseFormBinding2) obj;
                    // cityParts must hold three entries whenever a car is present, or get(1) or
                    // get(2) throws IndexOutOfBoundsException.
                    ArrayList<String> cityParts = tripCreateActivity.getCityParts(j);
                    ItinerariesItem itinerariesItem = (ItinerariesItem) serializable;
                    if (itinerariesItem != null) {
                        Car car = itinerariesItem.getCar();
                        if (car != null) {
                            car.setPickUpLocation(cityParts.get(0));
                        }
                    }
                    if (itinerariesItem != null) {
                        Car car = itinerariesItem.getCar();
                        if (car != null) {
                            car.setPickUpCountry(cityParts.get(1));
                        }
                    }
                    if (itinerariesItem != null) {
                        Car car = itinerariesItem.getCar();
                        if (car != null) {
                            car.setPickUpCountryCode(cityParts.get(2));
                        }
                    }
                    if (itinerariesItem != null) {
                        Car car = itinerariesItem.getCar();
                        if (car != null) {
                            String pickUpLocation = car.getPickUpLocation();
                            if (pickUpLocation != null) {
                                TripCreateActivity.setCityField(expenseFormBinding2, pickUpLocation);
                            }
                        }
                    }
                    tripCreateActivity.dismissBottomSheet();
                    return;
                }
            default:
                {
                    TravelOptionSummaryViewActivity activity = (TravelOptionSummaryViewActivity) obj2;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ItineraryHolder holder = (ItineraryHolder) serializable;
                    TripRescheduleCancelItemBinding itemBinding = (TripRescheduleCancelItemBinding) obj;
                    // This only checks that mPstr has been set; the location lookup below is a
                    // static presenter call that receives the activity itself.
                    if (activity.mPstr == null) {
                        Intrinsics.throwUninitializedProperty("mPstr");
                        throw null;
                    }
                    ArrayList cityParts = TripItineraryPresenter.getLocationInfo(j, activity);
                    // An empty list skips every update but still dismisses the sheet; a list with
                    // one or two entries throws at get(1) or get(2) when a bus exists.
                    if (cityParts.size() > 0) {
                        // holder.value is cast to ItinerariesItem on each read, so the holder must
                        // wrap one, and getBus is called again before each setter.
                        BusTrainFerry bus = ((ItinerariesItem) holder.value).getBus();
                        if (bus != null) {
                            bus.setArrivalCity((String) cityParts.get(0));
                        }
                        BusTrainFerry bus1 = ((ItinerariesItem) holder.value).getBus();
                        if (bus1 != null) {
                            bus1.setArrivalCountry((String) cityParts.get(1));
                        }
                        BusTrainFerry bus2 = ((ItinerariesItem) holder.value).getBus();
                        if (bus2 != null) {
                            bus2.setArrivalCountryCode((String) cityParts.get(2));
                        }
                        // updateBusDetails runs only after all three fields are set, so the row
                        // shows the new arrival data, and it runs even when the itinerary has no
                        // bus.
                        activity.updateBusDetails(itemBinding, (ItinerariesItem) holder.value);
                    }
                    activity.dismissBottomSheet();
                    return;
                }
        }
    }
}
