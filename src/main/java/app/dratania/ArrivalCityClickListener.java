/*
 * Opens the city autocomplete sheet for one row's arrival city. It first records on
 * RecordBulkDratania the row's statusText view, the row index and pendingFlag set to TRUE. The
 * sheet is opened with code 1008 and prefilled with the line item's arrival city name, or null
 * when there is no line item.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;

import android.view.View;

import app.binding.SummaryItemBinding;
import kotlin.jvm.internal.Intrinsics;

import model.trips.tripDetails.LineItem;

public final class ArrivalCityClickListener implements View.OnClickListener {
    public final RecordBulkDratania activity;
    public final SummaryItemBinding itineraryBinding;
    public final int index;
    public final LineItem lineItem;

    public ArrivalCityClickListener(RecordBulkDratania recordBulkDratania, SummaryItemBinding summaryItemBinding, int i, LineItem lineItem) {
        this.activity = recordBulkDratania;
        this.itineraryBinding = summaryItemBinding;
        this.index = i;
        this.lineItem = lineItem;
    }

    public final void onClick(View view) {
        RecordBulkDratania recordBulkDratania = this.activity;
        Intrinsics.checkNotNullParameter(recordBulkDratania, "this$0");
        SummaryItemBinding binding = this.itineraryBinding;
        // All three activity fields are written before showAutocompleteSheet, so they already
        // describe this row when the sheet appears.
        recordBulkDratania.titleTextView = binding.statusText;
        recordBulkDratania.selectedIdValue = this.index;
        recordBulkDratania.pendingFlag = Boolean.TRUE;
        LineItem lineItem2 = this.lineItem;
        recordBulkDratania.showAutocompleteSheet(1008, lineItem2 != null ? lineItem2.getArrivalCityDisplayName() : null);
    }
}
