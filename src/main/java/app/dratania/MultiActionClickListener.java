/*
 * One click listener class serves two screens, chosen by kind. Kind 0 asks RecordBulkDratania to
 * update a line item's view using the row's title text. Any other kind prepares
 * TripCreateActivity's sheet for a car drop-off location. It stores a request code, shows the
 * current drop-off value and attaches item and action listeners that carry the itinerary and the
 * form binding. target, payload and holder are plain Objects cast by kind, so a mismatched
 * combination throws ClassCastException on click.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.trip.create.TripCreateActivity;

import android.view.View;

import app.binding.ExpenseFormBinding2;
import app.binding.FabMenuBinding;
import app.binding.SummaryItemBinding;
import app.trip.listener.CarDropOffItemClickListener;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;
import model.trips.tripDetails.LineItem;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Serializable payload;
    public final Object holder;

    /**
     * The constructor takes the payload second and the target third, while the fields are declared
     * in a different order, so callers must follow this parameter order.
     */
    public MultiActionClickListener(int i, Serializable serializable, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = serializable;
        this.holder = obj2;
    }

    @Override
    public final void onClick(View view) {
        String str;
        Serializable serializable = this.payload;
        Object obj = this.holder;
        Object obj2 = this.target;
        switch (this.kind) {
            // Kind 0 expects a RecordBulkDratania target, a LineItem payload and a
            // SummaryItemBinding holder. The first argument to updateLineItemView is false.
            case 0:
                int i = RecordBulkDratania.DEFAULT_REQUEST_CODE;
                RecordBulkDratania recordBulkDratania = (RecordBulkDratania) obj2;
                LineItem lineItem = (LineItem) serializable;
                SummaryItemBinding summaryItemBinding = (SummaryItemBinding) obj;
                recordBulkDratania.updateLineItemView(false, lineItem, summaryItemBinding.titleText);
                return;
            // Every kind other than 0 lands here and expects a TripCreateActivity, an
            // ItinerariesItem (possibly null) and an ExpenseFormBinding2.
            default:
                TripCreateActivity tripCreateActivity = (TripCreateActivity) obj2;
                ExpenseFormBinding2 expenseFormBinding = (ExpenseFormBinding2) obj;
                // The request code is set before any listeners are wired, so it is already in
                // place when the sheet's listeners later run.
                tripCreateActivity.pendingRequestCode = 1008;
                ItinerariesItem itinerariesItem = (ItinerariesItem) serializable;
                Car car;
                if (itinerariesItem != null && (car = itinerariesItem.getCar()) != null) {
                    str = car.getDropOffLocation();
                } else {
                    str = null;
                }
                // String.valueOf turns a missing itinerary, car or location into the text "null"
                // rather than an empty string.
                TripCreateActivity.setDropOffLocation(tripCreateActivity, String.valueOf(str));
                FabMenuBinding fabMenuBinding = tripCreateActivity.mBinding;
                if (fabMenuBinding != null) {
                    fabMenuBinding.sheetFooter.locationList.setOnItemClickListener(new CarDropOffItemClickListener(tripCreateActivity, itinerariesItem, expenseFormBinding));
                    FabMenuBinding fabMenuBinding2 = tripCreateActivity.mBinding;
                    if (fabMenuBinding2 != null) {
                        fabMenuBinding2.sheetFooter.actionButton.setOnClickListener(new CarDropOffClickListener(itinerariesItem, tripCreateActivity, expenseFormBinding, 1));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }
}
