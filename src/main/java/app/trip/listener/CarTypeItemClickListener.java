/*
 * Applies a car type picked from a list in the activity's sheet to the itinerary's Car and shows
 * it on the form. The tapped position indexes the car-type list of the presenter's TripMeta. That
 * entry's name and formatted name are copied into the Car in two separate passes. Afterwards the
 * formatted name is written into the binding's hint text and the sheet is hidden. Only the
 * position links the tapped row to a type, so the list the user sees must be in the same order as
 * TripMeta's car types.
 */
package app.trip.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import activities.trip.create.TripCreateActivity;
import activities.trip.create.TripCreatePresenter;
import app.binding.ExpenseFormBinding2;
import kotlin.jvm.internal.Intrinsics;
import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;
import model.trips.tripEdit.TripPreferencesTypesList;
import model.trips.tripMeta.TripMeta;

public final class CarTypeItemClickListener implements AdapterView.OnItemClickListener {
    public final ItinerariesItem $itinerary;
    public final TripCreateActivity $activity;
    public final ExpenseFormBinding2 $addItineraryDetailsBinding;

    public CarTypeItemClickListener(TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, ExpenseFormBinding2 addItineraryDetailsBinding) {
        this.$itinerary = itinerariesItem;
        this.$activity = tripCreateActivity;
        this.$addItineraryDetailsBinding = addItineraryDetailsBinding;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TripCreateActivity activity = this.$activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ExpenseFormBinding2 addItineraryDetailsBinding = this.$addItineraryDetailsBinding;
        // Stays null unless a matching entry is found, so a missing meta or list clears the Car's
        // formatted type.
        String nameFormatted = null;
        ItinerariesItem itinerariesItem = this.$itinerary;
        if (itinerariesItem != null) {
            Car car = itinerariesItem.getCar();
            if (car != null) {
                // The presenter must be set before any tap. An unset mPstr throws
                // UninitializedPropertyAccessException rather than skipping the update.
                TripCreatePresenter tripCreatePresenter = activity.mPstr;
                if (tripCreatePresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                TripMeta tripMeta = tripCreatePresenter.tripMeta;
                ArrayList<TripPreferencesTypesList> carTypes;
                TripPreferencesTypesList typesList;
                String name;
                // position comes straight from the list view. ArrayList.get throws
                // IndexOutOfBoundsException when it is past the end, for example position 3 with
                // three car types.
                if (tripMeta != null && (carTypes = tripMeta.getCarTypes()) != null && (typesList = carTypes.get(position)) != null) {
                    name = typesList.getName();
                } else {
                    name = null;
                }
                // A null name, from a missing meta, list or entry, overwrites any car type set
                // before.
                car.setCarType(name);
            }
        }
        if (itinerariesItem != null) {
            Car car = itinerariesItem.getCar();
            if (car != null) {
                TripCreatePresenter tripCreatePresenter = activity.mPstr;
                if (tripCreatePresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                TripMeta tripMeta = tripCreatePresenter.tripMeta;
                // Repeats the lookup above to take the display form of the same entry.
                if (tripMeta != null) {
                    ArrayList<TripPreferencesTypesList> carTypes = tripMeta.getCarTypes();
                    if (carTypes != null) {
                        TripPreferencesTypesList typesList = carTypes.get(position);
                        if (typesList != null) {
                            nameFormatted = typesList.getName_formatted();
                        }
                    }
                }
                // Set even when null, so the name and formatted name always come from the same
                // lookup.
                car.setCarTypeFormatted(nameFormatted);
            }
        }
        if (itinerariesItem != null) {
            Car car = itinerariesItem.getCar();
            if (car != null) {
                String carTypeFormatted = car.getCarTypeFormatted();
                // When the formatted name is null or empty, the hint keeps its previous text.
                if (!TextUtils.isEmpty(carTypeFormatted)) {
                    addItineraryDetailsBinding.hintText.setText(carTypeFormatted);
                }
            }
        }
        // The sheet is hidden even when there was no itinerary or car to update.
        activity.hideSheet();
    }
}
