/*
 * Runs one of two deferred UI tasks picked by caseId, with target as the object acted on. Case 0
 * clears the text of a ZFAutocompleteTextview. Any other caseId refreshes the location list
 * adapter of a CalculateDistanceMapFragment.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.finance.views.ZFAutocompleteTextview;

/** Runnable shared by several screens; caseId selects the task and target is its owner. */
public final class ViewRunnable implements Runnable {
    public final Object target;
    /**
     * 0 selects clearing the text view; every other value selects the map fragment refresh.
     */
    public final int caseId;

    public ViewRunnable(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.caseId) {
            case 0:
                int i = BaseRecordExpense.REQUEST_CODE;
                // The cast fails with ClassCastException at run time if target does not match
                // caseId.
                ZFAutocompleteTextview zFAutocompleteTextview = (ZFAutocompleteTextview) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zFAutocompleteTextview, "$autoCompleteTextView");
                // Sets an empty string, so the view ends up showing no text.
                zFAutocompleteTextview.setText("");
                return;
            default:
                CalculateDistanceMapFragment calculateDistanceMapFragment = (CalculateDistanceMapFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calculateDistanceMapFragment, "this$0");
                RecyclerView.Adapter adapter = calculateDistanceMapFragment.getLocationAdapter();
                // When the fragment has no adapter yet, the refresh is skipped;
                // notifyDataSetChanged otherwise rebinds every visible row, not only the changed
                // ones.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
