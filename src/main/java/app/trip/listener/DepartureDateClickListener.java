/*
 * Builds date pickers and alerts for three screens chosen by kind. Kind 0 opens a date picker for
 * a ferry's departure date on the trip-create screen. Kind 1 opens the itinerary fragment's bottom
 * alert for one itinerary. Any other kind opens a date picker for a car's pick-up date on the
 * travel-option summary screen. Picked dates go to FerryDepartureDateListener or
 * CarPickUpDateSetListener; this class only builds the dialogs, using the stored date as the
 * starting value.
 */
package app.trip.listener;

import app.kotlin.ItineraryHolder;
import activities.trip.create.TripCreateActivity;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.zoho.expense.R;

import java.io.Serializable;
import java.util.HashMap;

import app.binding.ExpenseFormBinding2;
import app.binding.TripRescheduleCancelItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.trips.TripItineraryFragment;
import app.trip.itinerary.CarPickUpDateSetListener;
import listeners.DialogMarkerHelper;
import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;

public final class DepartureDateClickListener implements View.OnClickListener {
    /**
     * Cast per kind in onClick to TripCreateActivity, TripItineraryFragment or
     * TravelOptionSummaryViewActivity.
     */
    public final Object owner;
    public final Serializable item;
    public final Object holder;
    public final int kind;

    public DepartureDateClickListener(int kind, Serializable line, Object thisVar, Object lineHolder) {
        this.kind = kind;
        this.owner = thisVar;
        this.item = line;
        this.holder = lineHolder;
    }
    /**
     * Fixes kind at 1, so a click always opens the bottom alert. The options map is read from the
     * ObjectRef when clicked, not when built.
     */
    public DepartureDateClickListener(TripItineraryFragment thisVar,Ref.ObjectRef itofriendsName,
      ItinerariesItem itiItem) {
        this.kind = 1;
        this.owner = thisVar;
        this.holder = itofriendsName;
        this.item = itiItem;
    }

    @Override
    public final void onClick(View v) {
        switch(kind){
            case 0: {
                TripCreateActivity thisVar = (TripCreateActivity) owner;
                Intrinsics.checkNotNullParameter(thisVar, "this$0");
                ExpenseFormBinding2 lineHolder = (ExpenseFormBinding2) holder;
                ItinerariesItem line = (ItinerariesItem) item;

                BusTrainFerry ferry;
                // Null is sent to parseDateParts when the item or its ferry is missing. Index 0 is
                // the day, 1 the month and 2 the year. DatePickerDialog wants year, month and day,
                // hence the reordering in the constructor call.
                Integer[] result = TripCreateActivity.parseDateParts((line == null || (ferry = line.getFerry()) == null) ? null : ferry.getDepartureDate());
                int iDay = result[0];
                int  iMonth = result[1];
                int  iYear = result[2];

                DatePickerDialog datePickerDialog = new DatePickerDialog(thisVar.requireContext(),
                  new FerryDepartureDateListener(line, lineHolder), iYear, iMonth, iDay);
                // OK is wired to the dialog itself. A DatePickerDialog handles its own positive
                // button by passing the selected date to its OnDateSetListener.
                datePickerDialog.setButton(-1, thisVar.getResources()
                  .getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);

                DialogMarkerHelper.showButtonDialog(thisVar.getResources(),
                  R.string.zohoinvoice_android_common_cancel, datePickerDialog, -2, datePickerDialog);
                return;
            }
            case 1: {
                TripItineraryFragment thisVar = (TripItineraryFragment) owner;
                Intrinsics.checkNotNullParameter(thisVar, "this$0");
                Ref.ObjectRef options = (Ref.ObjectRef) holder;
                Intrinsics.checkNotNullParameter(options, "$options");
                ItinerariesItem itineraryItem = (ItinerariesItem) item;
                Intrinsics.checkNotNullParameter(itineraryItem, "$itineraryItem");

                // The map cast is unchecked, so a non-map value in options.element fails only at
                // this point.
                thisVar.showBottomAlert(itineraryItem.getItineraryId(),
                  (HashMap) options.element);

                return;
            }
            default: {
                int DEFAULT_ROW = TravelOptionSummaryViewActivity.DEFAULT_ROW;

                TravelOptionSummaryViewActivity thisVar = (TravelOptionSummaryViewActivity) owner;
                Intrinsics.checkNotNullParameter(thisVar, "this$0");
                ItineraryHolder newItem = (ItineraryHolder) item;

                TripRescheduleCancelItemBinding tripRescheduleCancelItemHolderBinding = (TripRescheduleCancelItemBinding) holder;

                Car car;

                // Starts from the car's pick-up date, or from whatever parseDateParts returns for
                // null when the leg has no car.
                Integer[] resultTransit = TravelOptionSummaryViewActivity.parseDateParts(
                  (car = ((ItinerariesItem) newItem.value).getCar()) != null ? car.getPickUpDate() : null);
                int iDayTransit = resultTransit[0];
                int  iMonthTransit = resultTransit[1];
                int  iYearTransit = resultTransit[2];
                // The screen, row binding and holder are handed to CarPickUpDateSetListener, which
                // receives the date once OK is pressed.
                DatePickerDialog dialog2 = new DatePickerDialog(thisVar,
                  new CarPickUpDateSetListener(thisVar, tripRescheduleCancelItemHolderBinding, newItem),
                  iYearTransit, iMonthTransit, iDayTransit);
                dialog2.setButton(DialogInterface.BUTTON_POSITIVE, thisVar.getResources()
                  .getString(R.string.zohoinvoice_android_common_ok), dialog2);

                // The cancel button is added as -2, the negative button, with the same dialog as
                // its listener, matching kind 0.
                DialogMarkerHelper.showButtonDialog(thisVar.getResources(),
                  R.string.zohoinvoice_android_common_cancel, dialog2, -2, dialog2);

                return;
            }
        }
    }
}
