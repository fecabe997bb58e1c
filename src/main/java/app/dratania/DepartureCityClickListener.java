/*
 * Opens the city autocomplete sheet for one row's departure city. It first records on
 * RecordBulkDratania the row's subtitleText view, the row index and pendingFlag set to FALSE. The
 * sheet is opened with code 1008 and prefilled with the line item's departure city name, or null
 * when there is no line item.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;

import android.view.View;

import app.binding.SummaryItemBinding;
import kotlin.jvm.internal.Intrinsics;

import model.trips.tripDetails.LineItem;

public final class DepartureCityClickListener implements View.OnClickListener {
    public final RecordBulkDratania activity;
    public final SummaryItemBinding itineraryBinding;
    public final int index;
    public final LineItem lineItem;

    public DepartureCityClickListener(RecordBulkDratania recordBulkDratania, SummaryItemBinding summaryItemBinding, int i, LineItem lineItem) {
        this.activity = recordBulkDratania;
        this.itineraryBinding = summaryItemBinding;
        this.index = i;
        this.lineItem = lineItem;
    }

    public final void onClick(View view) {
        RecordBulkDratania recordBulkDratania = this.activity;
        Intrinsics.checkNotNullParameter(recordBulkDratania, "this$0");
        SummaryItemBinding binding = this.itineraryBinding;
        // These fields are set before showAutocompleteSheet, so they already point at this row
        // when the sheet appears.
        recordBulkDratania.titleTextView = binding.subtitleText;
        recordBulkDratania.selectedIdValue = this.index;
        recordBulkDratania.pendingFlag = Boolean.FALSE;
        LineItem lineItem2 = this.lineItem;
        recordBulkDratania.showAutocompleteSheet(1008, lineItem2 != null ? lineItem2.getDepartureCityDisplayName() : null);
    }
}
