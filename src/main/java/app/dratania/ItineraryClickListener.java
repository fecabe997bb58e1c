/*
 * Click handler for an itinerary row's arrival city. It records on the activity which row label
 * and index the pick is for, then opens the autocomplete sheet with request code 1008, seeded with
 * the row's current arrival city display name.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;

import android.view.View;

import app.binding.LabelGroupBinding;

import kotlin.jvm.internal.Intrinsics;

import model.trips.tripDetails.LineItem;

public final class ItineraryClickListener implements View.OnClickListener {
    public final RecordBulkDratania activity;
    public final LabelGroupBinding itineraryBinding;
    public final int index;
    public final LineItem lineItem;

    public ItineraryClickListener(RecordBulkDratania dratania, LabelGroupBinding labelGroupBinding, int index, LineItem lineItem) {
        this.activity = dratania;
        this.itineraryBinding = labelGroupBinding;
        this.index = index;
        this.lineItem = lineItem;
    }

    @Override
    public final void onClick(View view) {
        int DEFAULT_REQUEST_CODE = RecordBulkDratania.DEFAULT_REQUEST_CODE;
        RecordBulkDratania this_$activity = this.activity;

        RecordBulkDratania dratania = this_$activity;
        Intrinsics.checkNotNullParameter(dratania, "this$0");
        // This row's labelFive becomes the activity's titleTextView and the row index its
        // selectedIdValue; both are set before the sheet opens.
        dratania.titleTextView = itineraryBinding.labelFive;
        this_$activity.selectedIdValue = this.index;
        this_$activity.pendingFlag = null;
        LineItem lineItem = this.lineItem;
        // A null lineItem passes null as the seed.
        this_$activity.showAutocompleteSheet(1008, lineItem != null ? lineItem.getArrivalCityDisplayName() : null);
    }
}
