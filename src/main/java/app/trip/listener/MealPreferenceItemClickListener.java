/*
 * Stores the meal preference picked from a list on the first flight of the trip being created. The
 * clicked position indexes the meal preferences in the presenter's trip metadata. Both the raw
 * name and the formatted name are written to the flight, and the flight section's meal-preference
 * text is set from the formatted name just stored.
 */
package app.trip.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import activities.trip.create.TripCreateActivity;
import activities.trip.create.TripCreatePresenter;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;
import model.trips.tripEdit.TripPreferencesTypesList;
import model.trips.tripMeta.TripMeta;

public final class MealPreferenceItemClickListener implements AdapterView.OnItemClickListener {
    public final TripCreateActivity activity;

    public MealPreferenceItemClickListener(TripCreateActivity thisVar) {
        this.activity = thisVar;

    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TripCreateActivity thisVar = this.activity;

        ArrayList<TripPreferencesTypesList> definedList;
        TripMeta tripMeta;
        // An unset presenter throws UninitializedPropertyAccessException before anything is
        // changed.
        TripCreatePresenter mPstr = thisVar.mPstr;
        if (mPstr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        TripPreferencesTypesList typeList;
        // position must fall inside the meal preference list. Without metadata or a list, typeList
        // stays null and String.valueOf is applied to a null name below.
        if ((tripMeta = mPstr.tripMeta) != null && (definedList = tripMeta.getMealPreferences()) != null) {
            typeList = definedList.get(position);
        } else {
            typeList = null;
        }


        ItinerariesItem itemManual;
        // Only index 0 of the flight itineraries is touched. The list must be non-empty, since
        // get(0) on an empty list throws.
        ArrayList<ItinerariesItem> arrayList = thisVar.getItineraries("flight");
        if (arrayList != null && (itemManual = arrayList.get(0)) != null) {
            Flight itemManual2 = itemManual.getFlight();
            if (itemManual2 != null) {
                itemManual2.setMealType(String.valueOf(typeList != null ? typeList.getName() : null));
            }
        }

        ItinerariesItem itemManual1;
        // The list is fetched again for each step rather than reusing the first result.
        ArrayList<ItinerariesItem> list = thisVar.getItineraries("flight");
        if (list != null && (itemManual1 = list.get(0)) != null) {
            Flight itemManual4 = itemManual1.getFlight();
            if (itemManual4 != null) {
                itemManual4.setMealTypeFormatted(String.valueOf(typeList != null ? typeList.getName_formatted() : null));
            }
        }


        // The text is read back from the flight rather than taken from typeList, so it shows
        // exactly what was stored.
        TextView textView = thisVar.getFlightBinding().mealPreference;
        ItinerariesItem itemManual6;
        ArrayList<ItinerariesItem> list3 = thisVar.getItineraries("flight");
        textView.setText((list3 == null || (itemManual6 = list3.get(0)) == null || (
          itemManual6.getFlight()) == null) ? null : itemManual6.getFlight()
          .getMealTypeFormatted());
        // Called last, once the model and the view agree.
        thisVar.onItineraryUpdated();
    }
}
