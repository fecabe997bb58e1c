/*
 * Handles a click in one of two screens, chosen by kind. On the trip creation screen it opens a
 * date picker set to the itinerary flight's departure date. The chosen date goes to a
 * FlightDepartureDateListener, together with the activity, the itinerary and the form binding. In
 * the itinerary fragment it shows a bottom alert for the itinerary's id. The options map for that
 * alert is read from a shared reference when the click happens.
 */
package app.trip.listener;

import android.app.DatePickerDialog;
import android.view.View;

import com.zoho.expense.R;

import java.util.HashMap;

import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;

import activities.trip.create.TripCreateActivity;
import base.BaseFragment;
import app.binding.ContentFormBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import listeners.DialogMarkerHelper;
import app.trips.TripItineraryFragment;

public final class FlightDatePickerClickListener implements View.OnClickListener {
    // 0: trip creation screen, 1: itinerary fragment
    public final int kind;
    public final Object fragment;
    public final ItinerariesItem itinerary;
    public final Object extra;

    /**
     * The itinerary may be null here, because the click path tolerates a missing itinerary or
     * flight.
     */
    public FlightDatePickerClickListener(TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, ContentFormBinding contentFormBinding) {
        this.kind = 0;
        this.fragment = tripCreateActivity;
        this.itinerary = itinerariesItem;
        this.extra = contentFormBinding;
    }

    /**
     * The options are held through a reference, so a map assigned to it after construction is
     * still the one used on click.
     */
    public FlightDatePickerClickListener(TripItineraryFragment tripItineraryFragment, Ref.ObjectRef optionsRef, ItinerariesItem itinerariesItem) {
        this.kind = 1;
        this.fragment = tripItineraryFragment;
        this.extra = optionsRef;
        this.itinerary = itinerariesItem;
    }

    @Override
    public final void onClick(View view) {
        Flight flight2;
        switch (this.kind) {
            case 0:
                TripCreateActivity tripCreateActivity = (TripCreateActivity) this.fragment;
                Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
                ContentFormBinding contentFormBinding = (ContentFormBinding) this.extra;
                ItinerariesItem itinerariesItem = this.itinerary;
                // Date parts come back as day, month, year
                Integer[] dateParts = TripCreateActivity.getDateParts((itinerariesItem == null || (flight2 = itinerariesItem.getFlight()) == null) ? null : flight2.getDepartureDate());
                int intValue = dateParts[0].intValue();
                int intValue2 = dateParts[1].intValue();
                int intValue3 = dateParts[2].intValue();
                // DatePickerDialog takes year, month and day, so the parts are passed in the
                // reverse of the order they are returned in.
                DatePickerDialog datePickerDialog = new DatePickerDialog(tripCreateActivity.requireActivity(), new FlightDepartureDateListener(tripCreateActivity, itinerariesItem, contentFormBinding), intValue3, intValue2, intValue);
                // -1 is the positive button. It is labelled with the common OK string and uses the
                // dialog itself as its click listener.
                datePickerDialog.setButton(-1, tripCreateActivity.getResources().getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);
                // The cancel label and -2, the negative button id, are handed to the helper along
                // with the dialog, which is passed both as target and as listener.
                DialogMarkerHelper.showButtonDialog(tripCreateActivity.getResources(), R.string.zohoinvoice_android_common_cancel, datePickerDialog, -2, datePickerDialog);
                return;
            default:
                TripItineraryFragment tripItineraryFragment = (TripItineraryFragment) this.fragment;
                Intrinsics.checkNotNullParameter(tripItineraryFragment, "this$0");
                Ref.ObjectRef optionsRef = (Ref.ObjectRef) this.extra;
                Intrinsics.checkNotNullParameter(optionsRef, "$options");
                ItinerariesItem itinerariesItem2 = this.itinerary;
                // Unlike the trip creation path, this path needs a non-null itinerary and throws
                // without one.
                Intrinsics.checkNotNullParameter(itinerariesItem2, "$itineraryItem");
                // The map is taken from the reference's element at click time, not at
                // construction.
                tripItineraryFragment.showBottomAlert(itinerariesItem2.getItineraryId(), (HashMap) optionsRef.element);
                return;
        }
    }
}
