package activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.zoho.expense.R;

/**
 * The date range spinner's listener of {@link ExpensesbyCategoryReport}:
 * position 10, the custom range, shows the start and end date pickers, as the merchant report's
 * spinner does.
 */
public final class DateRangeSelectionListener implements AdapterView.OnItemSelectedListener {

    public final ExpensesbyCategoryReport activity;

    public DateRangeSelectionListener(ExpensesbyCategoryReport activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        LinearLayout customRange = (LinearLayout) activity.rangeLayout.findViewById(R.id.custom_range);
        customRange.setVisibility(position == 10 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
