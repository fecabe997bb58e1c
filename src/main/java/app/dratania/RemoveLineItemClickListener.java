/*
 * Removes one line item from the presenter's list when clicked and then has RecordBulkDratania
 * rebuild its itinerary views, so the screen follows the list.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import model.trips.tripDetails.LineItem;

public final class RemoveLineItemClickListener implements View.OnClickListener {
    public final RecordBulkDratania activity;
    public final LineItem lineItem;

    public RemoveLineItemClickListener(RecordBulkDratania recordBulkDratania, LineItem lineItem2) {
        this.activity = recordBulkDratania;
        this.lineItem = lineItem2;
    }

    @Override
    public final void onClick(View view) {
        int i = RecordBulkDratania.DEFAULT_REQUEST_CODE;
        RecordBulkDratania recordBulkDratania = this.activity;
        LineItem lineItem2 = this.lineItem;
        DrataNiaPresenter drataNiaPresenter = recordBulkDratania.presenter;
        if (drataNiaPresenter != null) {
            ArrayList<LineItem> arrayList = drataNiaPresenter.lineItems;
            // A null list skips the removal but still redraws. ArrayList.remove drops only the
            // first element equal to the item.
            if (arrayList != null) {
                arrayList.remove(lineItem2);
            }
            // The views are rebuilt after every removal, even when the item was not found in the
            // list.
            recordBulkDratania.addItineraryViews();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
        throw null;
    }
}
