/*
 * Handles a click on one of three screens, chosen by kind. Kind 0 opens a date picker for a
 * ferry's arrival date on the trip-create screen. Kind 1 opens the itinerary fragment's bottom
 * alert for one itinerary. Any other kind opens a city search for a bus departure city on the
 * travel-option summary screen and wires the result list to a TripOptionItemClickListener. Owner,
 * item and holder are untyped and cast per kind inside onClick, so callers must pass the types
 * each branch expects.
 */
package app.trip.listener;

import app.kotlin.ItineraryHolder;
import activities.trip.create.TripCreateActivity;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.DatePickerDialog;
import android.view.View;

import com.zoho.expense.R;

import java.io.Serializable;
import java.util.HashMap;

import app.binding.ExpenseFormBinding2;
import app.binding.TravelOptionSummaryBinding;
import app.binding.TripRescheduleCancelItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.trips.TripItineraryFragment;
import listeners.DialogMarkerHelper;
import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

public final class ArrivalDateClickListener implements View.OnClickListener {
    /**
     * The screen the click acts on. Its expected class depends on kind, and a mismatch shows up as
     * a ClassCastException only when the view is clicked.
     */
    public final Object owner;
    public final Serializable item;
    public final Object holder;
    public final int kind;

    public ArrivalDateClickListener(int kind, Serializable line, Object thisVar, Object lineHolder) {
        this.kind = kind;
        this.owner = thisVar;
        this.item = line;
        this.holder = lineHolder;
    }
    /**
     * Shortcut for kind 1. The ObjectRef is read at click time, so the map shown is whatever its
     * element holds then, not at construction.
     */
    public ArrivalDateClickListener(TripItineraryFragment thisVar,Ref.ObjectRef itofriendsName,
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
                // A missing item or ferry passes null to the helper instead of a date. The parts
                // come back as day, month and year, and are reordered below because
                // DatePickerDialog takes year, month and day.
                Integer[] result = TripCreateActivity.getDateParts(
                  (line == null || (ferry = line.getFerry()) == null) ? null : ferry.getArrivalDate());
                int iDay = result[0];
                int  iMonth = result[1];
                int  iYear = result[2];

                DatePickerDialog datePickerDialog = new DatePickerDialog(thisVar,
                  new FerryArrivalDateListener(line, lineHolder), iYear, iMonth, iDay);
                // -1 is the positive button. The dialog itself is its click listener, so pressing
                // OK runs the dialog's own handling, which hands the chosen date to
                // FerryArrivalDateListener.
                datePickerDialog.setButton(-1, thisVar.getResources()
                  .getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);

                // -2 is the negative button. It is passed with the cancel text and the same dialog
                // as its listener.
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

                thisVar.showBottomAlert(itineraryItem.getItineraryId(),
                  (HashMap) options.element);

                return;
            }
            default: {
                int DEFAULT_ROW = TravelOptionSummaryViewActivity.DEFAULT_ROW;

                TravelOptionSummaryViewActivity thisVar = (TravelOptionSummaryViewActivity) owner;
                Intrinsics.checkNotNullParameter(thisVar, "this$0");
                ItineraryHolder newItem = (ItineraryHolder) item;
                Intrinsics.checkNotNullParameter(newItem, "$newItem");
                TripRescheduleCancelItemBinding tripRescheduleCancelItemHolderBinding = (TripRescheduleCancelItemBinding) holder;
                Intrinsics.checkNotNullParameter(tripRescheduleCancelItemHolderBinding, "$tripRescheduleCancelItemHolderBinding");

                // pickerType is set to 1008 before the search opens, the same value
                // TrainArrivalClickListener sets for a train arrival search.
                thisVar.pickerType = 1008;

                BusTrainFerry bus = ((ItinerariesItem) newItem.value).getBus();
                thisVar.showSearchDialog(bus != null ? bus.getDepartureCity() : null);

                // The result list's item clicks are routed to TripOptionItemClickListener kind 1
                // with the same holder and row binding. An unset mBinding throws
                // UninitializedPropertyAccessException after the search dialog has already been
                // requested.
                TravelOptionSummaryBinding binding = thisVar.mBinding;
                if (binding != null) {
                    binding.sheetFooter.divider.setOnItemClickListener(
                      new TripOptionItemClickListener(1, newItem, thisVar, tripRescheduleCancelItemHolderBinding));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }
}
