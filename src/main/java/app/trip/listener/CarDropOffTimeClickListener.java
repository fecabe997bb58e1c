/*
 * Opens a 24-hour time picker for the drop-off time of an itinerary's car, set to the stored time
 * or to 00:00 when none is stored. The click handler reads the drop-off time from the itinerary's
 * Car and splits it on ":" into hour and minute. It then builds a TimePickerDialog whose chosen
 * time goes to a DropOffTimeListener holding the same itinerary and binding. The activity supplies
 * the context and the labels for the OK and Cancel buttons.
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

public final class CarDropOffTimeClickListener implements View.OnClickListener {
    public final ItinerariesItem $itinerary;
    public final TripCreateActivity $activity;
    public final ExpenseFormBinding2 $addItineraryDetailsBinding;

    public CarDropOffTimeClickListener(TripCreateActivity tripCreateActivity, ItinerariesItem itinerariesItem, ExpenseFormBinding2 addItineraryDetailsBinding) {
        this.$itinerary = itinerariesItem;
        this.$activity = tripCreateActivity;
        this.$addItineraryDetailsBinding = addItineraryDetailsBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TripCreateActivity activity = this.$activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Default hour and minute, so the dialog opens at 00:00 when the itinerary, its car or the
        // drop-off time is missing or empty.
        String[] timeParts = {"00", "00"};
        ItinerariesItem itinerariesItem = this.$itinerary;
        String dropOffTime;
        Car car;
        if (itinerariesItem == null || (car = itinerariesItem.getCar()) == null) {
            dropOffTime = null;
        } else {
            dropOffTime = car.getDropOffTime();
        }
        if (!TextUtils.isEmpty(dropOffTime)) {
            Car currentCar;
            String currentDropOffTime;
            if (itinerariesItem != null && (currentCar = itinerariesItem.getCar()) != null && (currentDropOffTime = currentCar.getDropOffTime()) != null) {
                // A stored " 09:30 " is trimmed and split on ":" into {"09", "30"}. The value must
                // hold numeric hour and minute parts separated by a colon, because both indexes
                // are parsed below.
                timeParts = (String[]) ((Collection) StringsKt.split(StringsKt.trim(currentDropOffTime), new String[]{":"}, false, 0))
                        .toArray(new String[0]);
            } else {
                timeParts = null;
            }
            // Only the rare case where the second read of the car or time returns null leaves
            // timeParts null, and checkNotNull then throws rather than opening the dialog.
            Intrinsics.checkNotNull(timeParts);
        }
        // The final true selects 24-hour mode, which matches the HH:mm form parsed above.
        // Integer.parseInt throws NumberFormatException on non-numeric parts.
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity.requireContext(), android.R.style.Theme_Holo_Light_Dialog, new DropOffTimeListener(itinerariesItem, this.$addItineraryDetailsBinding), Integer.parseInt(timeParts[0]), Integer.parseInt(timeParts[1]), true);
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. Passing the dialog as
        // its own click listener keeps the default behaviour, so OK still delivers the time while
        // the labels come from app strings.
        timePickerDialog.setButton(-1, activity.getResources().getString(R.string.zohoinvoice_android_common_ok), timePickerDialog);
        timePickerDialog.setButton(-2, activity.getResources().getString(R.string.zohoinvoice_android_common_cancel), timePickerDialog);
        Window window = timePickerDialog.getWindow();
        if (window != null) {
            // The window can be null before the dialog is shown, so the background is cleared only
            // when one exists.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        timePickerDialog.show();
    }
}
