/*
 * One click listener type serves two screens, selected by the constructor that built it. The first
 * constructor (type 0) holds a TripCreateActivity and an ExpenseFormBinding2 and opens a date
 * picker for the car's drop-off date. That picker's result goes to a CarDropOffDateListener. The
 * second constructor (type 1) holds a TripItineraryFragment and an options map and submits the
 * options with the itinerary id. owner and extra are untyped and cast in onClick according to
 * type, and each constructor stores types that match its branch.
 */
package app.trip.listener;

import android.app.DatePickerDialog;
import android.view.View;

import com.zoho.expense.R;

import java.util.HashMap;

import activities.trip.create.TripCreateActivity;
import base.BaseFragment;
import app.binding.ExpenseFormBinding2;
import kotlin.jvm.internal.Intrinsics;
import listeners.DialogMarkerHelper;
import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;
import app.trips.TripItineraryFragment;

public final class TripDetailsClickListener implements View.OnClickListener {
    /**
     * Fixed by the constructor: 0 for the activity form and 1 for the fragment. onClick handles
     * any non-zero value as the fragment case.
     */
    public final int type;
    /**
     * Holds the TripCreateActivity for type 0 or the TripItineraryFragment for type 1.
     */
    public final Object owner;
    public final ItinerariesItem $itinerary;
    /**
     * Holds the form binding for type 0 or the options map for type 1.
     */
    public final Object extra;

    public TripDetailsClickListener(TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, ExpenseFormBinding2 addItineraryDetailsBinding) {
        this.type = 0;
        this.owner = tripCreateActivity;
        this.$itinerary = itinerariesItem;
        this.extra = addItineraryDetailsBinding;
    }

    public TripDetailsClickListener(TripItineraryFragment tripItineraryFragment, HashMap options, ItinerariesItem itinerariesItem) {
        this.type = 1;
        this.owner = tripItineraryFragment;
        this.extra = options;
        this.$itinerary = itinerariesItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 opens the car drop-off date picker; other types hand the itinerary's options to the fragment
        switch (this.type) {
            case 0: {
                TripCreateActivity activity = (TripCreateActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ExpenseFormBinding2 addItineraryDetailsBinding = (ExpenseFormBinding2) this.extra;
                String dropOffDate;
                Car car;
                ItinerariesItem itinerariesItem = this.$itinerary;
                if (itinerariesItem == null || (car = itinerariesItem.getCar()) == null) {
                    dropOffDate = null;
                } else {
                    dropOffDate = car.getDropOffDate();
                }
                // The drop-off date is null when there is no itinerary or car. The parts are
                // passed in reverse order: index 2 is the year, index 1 the month (zero-based for
                // DatePickerDialog) and index 0 the day.
                Integer[] dateParts = TripCreateActivity.getDateParts(dropOffDate);
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity.requireContext(), new CarDropOffDateListener(itinerariesItem, addItineraryDetailsBinding), dateParts[2].intValue(), dateParts[1].intValue(), dateParts[0].intValue());
                // -1 is BUTTON_POSITIVE, given the app's OK label. The dialog stays its own
                // listener, so OK still delivers the date to CarDropOffDateListener.
                datePickerDialog.setButton(-1, activity.getResources().getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);
                // The -2 (negative) button is set up with the cancel string through
                // DialogMarkerHelper.showButtonDialog.
                DialogMarkerHelper.showButtonDialog(activity.getResources(), R.string.zohoinvoice_android_common_cancel, datePickerDialog, -2, datePickerDialog);
                return;
            }
            default: {
                TripItineraryFragment fragment = (TripItineraryFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HashMap options = (HashMap) this.extra;
                Intrinsics.checkNotNullParameter(options, "$options");
                ItinerariesItem itinerariesItem = this.$itinerary;
                // On this path the itinerary must be non-null, and checkNotNullParameter throws
                // otherwise; the type 0 path accepts null.
                Intrinsics.checkNotNullParameter(itinerariesItem, "$itinerary");
                String itineraryId = itinerariesItem.getItineraryId();
                // A missing itinerary id is sent as an empty string rather than null.
                fragment.submitItineraryOptions(itineraryId == null ? "" : itineraryId, options);
                return;
            }
        }
    }
}
