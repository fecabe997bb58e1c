package app.dratania;

import activities.expense.bulkperdiem.BulkDrataniaSummary;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import model.expense.dratania.ExpenseItem;

/**
 * Marks one itinerary as excluded, which keeps it out of the save request built in
 * BulkDrataniaSummary. The list is re-rendered before the sheet is hidden.
 */
public final class ExcludeItineraryListener implements View.OnClickListener {
    public final ExpenseItem itinerary;
    public final BulkDrataniaSummary summary;

    public ExcludeItineraryListener(ExpenseItem itinerary, BulkDrataniaSummary summary) {
        this.itinerary = itinerary;
        this.summary = summary;
    }

    @Override
    public final void onClick(View view) {
        int i = BulkDrataniaSummary.DEFAULT_INDEX;
        ExpenseItem itinerary = this.itinerary;
        Intrinsics.checkNotNullParameter(itinerary, "$itinerary");
        BulkDrataniaSummary summary = this.summary;
        Intrinsics.checkNotNullParameter(summary, "this$0");
        itinerary.setExcluded(true);
        summary.renderItinerary();
        summary.hideBottomSheet();
    }
}
