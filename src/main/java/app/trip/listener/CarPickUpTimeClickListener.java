/*
 * Opens a 24-hour time picker for the pick-up time of an itinerary's car, starting at the stored
 * time or at 00:00 when none is stored. A click reads the pick-up time from the itinerary's Car,
 * trims it and splits it on ":" into hour and minute. It then builds a TimePickerDialog whose
 * result goes to a CarPickUpTimeListener holding the same itinerary and binding. The activity
 * provides the context and the localized OK and Cancel labels.
 */
package app.trip.listener;

import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.zoho.expense.R;

import java.util.Collection;

import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;

public final class CarPickUpTimeClickListener implements View.OnClickListener {
    public final ItinerariesItem $itinerary;
    public final TripCreateActivity $activity;
    public final ExpenseFormBinding2 $addItineraryDetailsBinding;

    public CarPickUpTimeClickListener(TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, ExpenseFormBinding2 addItineraryDetailsBinding) {
        this.$itinerary = itinerariesItem;
        this.$activity = tripCreateActivity;
        this.$addItineraryDetailsBinding = addItineraryDetailsBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TripCreateActivity activity = this.$activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Fallback hour and minute for a missing itinerary, car or pick-up time, or an empty one.
        String[] timeParts = {"00", "00"};
        ItinerariesItem itinerariesItem = this.$itinerary;
        String pickUpTime;
        Car car;
        if (itinerariesItem == null || (car = itinerariesItem.getCar()) == null) {
            pickUpTime = null;
        } else {
            pickUpTime = car.getPickUpTime();
        }
        if (!TextUtils.isEmpty(pickUpTime)) {
            Car currentCar;
            String currentPickUpTime;
            if (itinerariesItem != null && (currentCar = itinerariesItem.getCar()) != null && (currentPickUpTime = currentCar.getPickUpTime()) != null) {
                // For example " 14:05 " becomes {"14", "05"}. A stored value without a colon gives
                // one part, and timeParts[1] below then has no entry to read.
                timeParts = (String[]) ((Collection) StringsKt.split(StringsKt.trim(currentPickUpTime), new String[]{":"}, false, 0))
                        .toArray(new String[0]);
            } else {
                timeParts = null;
            }
            // Guards the case where the second chain of reads yields null after the first read
            // found a non-empty time; checkNotNull throws instead of building the dialog.
            Intrinsics.checkNotNull(timeParts);
        }
        // The hour and minute are parsed from the split parts and must be numeric. The true
        // argument turns on 24-hour display.
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity.requireContext(), android.R.style.Theme_Holo_Light_Dialog, new CarPickUpTimeListener(itinerariesItem, this.$addItineraryDetailsBinding), Integer.parseInt(timeParts[0]), Integer.parseInt(timeParts[1]), true);
        // BUTTON_POSITIVE (-1) and BUTTON_NEGATIVE (-2) are relabelled with app strings. The
        // dialog remains their listener, so OK still reports the picked time.
        timePickerDialog.setButton(-1, activity.getResources().getString(R.string.zohoinvoice_android_common_ok), timePickerDialog);
        timePickerDialog.setButton(-2, activity.getResources().getString(R.string.zohoinvoice_android_common_cancel), timePickerDialog);
        Window window = timePickerDialog.getWindow();
        // The background is changed only when the dialog has a window; a null window skips this
        // step.
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        timePickerDialog.show();
    }
}
