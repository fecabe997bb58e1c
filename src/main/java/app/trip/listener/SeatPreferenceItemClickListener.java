/*
 * Stores the seat preference picked from a list on the first flight of the trip being created. The
 * clicked position indexes the seat preferences in the presenter's trip metadata, and the raw and
 * formatted names are written to the flight. The seat-preference text view inside the flight
 * section is located by tag and id, and its text is set from the stored formatted name. Finally
 * the activity is told the itinerary changed.
 */
package app.trip.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import activities.trip.create.TripCreateActivity;
import activities.trip.create.TripCreatePresenter;
import app.binding.FabMenuBinding;
import com.zoho.expense.R;
import kotlin.jvm.internal.Intrinsics;
import views.textViewUtils.RobotoRegularTextView;
import java.util.ArrayList;
import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;
import model.trips.tripEdit.TripPreferencesTypesList;
import model.trips.tripMeta.TripMeta;

public final class SeatPreferenceItemClickListener implements AdapterView.OnItemClickListener {
    public final TripCreateActivity activity;

    public SeatPreferenceItemClickListener(TripCreateActivity thisVar) {
        this.activity = thisVar;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TripCreateActivity thisVar = this.activity;

        ArrayList<TripPreferencesTypesList> definedList;
        TripMeta tripMeta;
        // mPstr must be initialized, or the click throws before any change is made.
        TripCreatePresenter mPstr = thisVar.mPstr;
        if (mPstr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        TripPreferencesTypesList typeList;
        // position indexes the seat list directly, so it must be in range. Missing metadata or a
        // missing list leaves typeList null.
        if ((tripMeta = mPstr.tripMeta) != null && (definedList = tripMeta.getSeatPreferences()) != null) {
            typeList = definedList.get(position);
        } else {
            typeList = null;
        }


        ItinerariesItem itemManual;
        // Only the first flight itinerary is updated, and get(0) requires a non-empty list.
        ArrayList<ItinerariesItem> arrayList = thisVar.getItineraries("flight");
        if (arrayList != null && (itemManual = arrayList.get(0)) != null) {
            Flight itemManual2 = itemManual.getFlight();
            if (itemManual2 != null) {
                itemManual2.setSeatType(String.valueOf(typeList != null ? typeList.getName() : null));
            }
        }

        ItinerariesItem itemManual1;
        ArrayList<ItinerariesItem> list = thisVar.getItineraries("flight");
        if (list != null && (itemManual1 = list.get(0)) != null) {
            Flight itemManual4 = itemManual1.getFlight();
            if (itemManual4 != null) {
                itemManual4.setSeatTypeFormatted(String.valueOf(typeList != null ? typeList.getName_formatted() : null));
            }
        }

        // mBinding is checked only after the flight was changed. When it is unset, the model keeps
        // the new seat type, the view and onItineraryUpdated are skipped, and
        // UninitializedPropertyAccessException is thrown.
        FabMenuBinding mBinding = thisVar.mBinding;
        if (mBinding != null) {
            // The section is looked up by its flight tag inside clientList, then the seat text
            // view by its id within that section.
            TextView textView = (RobotoRegularTextView) mBinding.clientList.findViewWithTag("flight")
              .findViewById(R.id.seat_preference);
            ItinerariesItem itemManual6;
            ArrayList<ItinerariesItem> list3 = thisVar.getItineraries("flight");
            // The shown text is read back from the flight, so it matches the stored formatted
            // name.
            textView.setText((list3 == null || (itemManual6 = list3.get(0)) == null || (
              itemManual6.getFlight()) == null) ? null : itemManual6.getFlight()
              .getSeatTypeFormatted());
            thisVar.onItineraryUpdated();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
