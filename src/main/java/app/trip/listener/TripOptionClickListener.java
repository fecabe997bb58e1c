/*
 * Opens a search dialog on one of two screens, chosen by kind. Kind 0 searches for a ferry's
 * arrival city on the trip-create screen, wiring the sheet's result list to
 * ArrivalCityItemClickListener and its header to ArrivalCityClickListener. Any other kind searches
 * for a flight's departure airport on the travel-option summary screen and wires the result list
 * to FlightDepartureAirportListener. The item, activity and holder fields are cast per kind in
 * onClick.
 */
package app.trip.listener;

import app.kotlin.ItineraryHolder;
import activities.trip.create.TripCreateActivity;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.view.View;

import app.binding.FabMenuBinding;
import app.binding.ExpenseFormBinding2;
import app.binding.TravelOptionSummaryBinding;
import app.binding.TripRescheduleCancelItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.trip.itinerary.FlightDepartureAirportListener;

import java.io.Serializable;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;

public final class TripOptionClickListener implements View.OnClickListener {
    /**
     * Declared as Serializable and Object so both branches can share one class; each branch casts
     * them to its own types.
     */
    public final Serializable item;
    public final Object activity;
    public final Object holder;
    public final int kind;

    public TripOptionClickListener(int kind, Serializable newItem,Object activity, Object tripRescheduleHolder ) {
        this.kind = kind;
        this.activity = activity;
        this.item = newItem;
        this.holder = tripRescheduleHolder;
    }

    @Override
    public final void onClick(View v) {
        switch(kind){
            case 0: {                
                TripCreateActivity thisVar = (TripCreateActivity) activity;
                Intrinsics.checkNotNullParameter(thisVar, "this$0");
                ExpenseFormBinding2 lineHolder = (ExpenseFormBinding2) holder;
                ItinerariesItem line = (ItinerariesItem) item;

                // pickerType is set to 1008 for the ferry arrival search, as in the train arrival
                // listener.
                thisVar.pickerType = 1008;

                BusTrainFerry ferry = (line != null) ? line.getFerry() : null;
                // A missing ferry or city is sent as an empty text.
                TripCreateActivity.showSearchDialog(thisVar, ferry != null && ferry.getArrivalCity() != null ? String.valueOf(ferry.getArrivalCity()) : "");
                // Both sheet listeners are replaced here, so listeners wired for an earlier row no
                // longer receive results. An unset mBinding throws after the dialog was requested.
                FabMenuBinding mBinding = thisVar.mBinding;
                if (mBinding != null) {
                    mBinding.sheetFooter.divider.setOnItemClickListener(new ArrivalCityItemClickListener(thisVar, line, lineHolder));

                    FabMenuBinding mBinding2 = thisVar.mBinding;
                    if (mBinding2 != null) {
                        mBinding2.sheetFooter.headerLayout.setOnClickListener(
                                new ArrivalCityClickListener(thisVar, line, lineHolder));
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            default: {
                int DEFAULT_ROW = TravelOptionSummaryViewActivity.DEFAULT_ROW;

                TravelOptionSummaryViewActivity thisVar = (TravelOptionSummaryViewActivity) activity;
                Intrinsics.checkNotNullParameter(thisVar, "this$0");

                ItineraryHolder newItem = (ItineraryHolder) item;
                Intrinsics.checkNotNullParameter(newItem, "$newItem");

                TripRescheduleCancelItemBinding tripRescheduleCancelItemHolderBinding = (TripRescheduleCancelItemBinding) holder;
                Intrinsics.checkNotNullParameter(tripRescheduleCancelItemHolderBinding, "$tripRescheduleCancelItemHolderBinding");

                // pickerType is 1007 here, unlike the 1008 used in the ferry arrival branch.
                thisVar.pickerType = 1007;

                // The holder's value must be an ItinerariesItem. A missing flight, or a flight
                // without an airport code, sends null to the search.
                Flight flight = ((ItinerariesItem) newItem.value).getFlight();
                thisVar.showSearchDialog(flight != null ? flight.getDepartureAirportCode() : null);

                // The search result list is wired to FlightDepartureAirportListener with the same
                // row binding and holder.
                TravelOptionSummaryBinding binding = thisVar.binding;
                if (binding != null) {
                    binding.sheetFooter.divider.setOnItemClickListener(
                            new FlightDepartureAirportListener(thisVar, tripRescheduleCancelItemHolderBinding,
                                    newItem));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }
}
