/*
 * Click handler that drops one captured line item from the presenter's list on the bulk screen and
 * then has the screen rebuild its itinerary rows.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import model.trips.tripDetails.LineItem;

public final class DeleteLineItemClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {

		int defaultRequestCode = RecordBulkDratania.DEFAULT_REQUEST_CODE;
		RecordBulkDratania recordBulkDratania = activity;
		Intrinsics.checkNotNullParameter(recordBulkDratania, "this$0");
		DrataNiaPresenter pstr = recordBulkDratania.mPstr;
		// The presenter must be set before any click; if it is not, an uninitialized-property
		// error is thrown and nothing is removed.
		if (pstr == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mPstr");
			throw null;
		}

		ArrayList<LineItem> lineItems = pstr.lineItems;
		// ArrayList.remove drops only the first element equal to lineItem; a null list skips
		// removal, but the rows are still rebuilt.
		if (lineItems != null) {
			lineItems.remove(lineItem);
		}

		recordBulkDratania.populateItineraries();
	}
    public final RecordBulkDratania activity;
    public final LineItem lineItem;

    public DeleteLineItemClickListener(RecordBulkDratania recordBulkDratania, LineItem lineItem2) {


        this.activity = recordBulkDratania;
        this.lineItem = lineItem2;
    }
}
