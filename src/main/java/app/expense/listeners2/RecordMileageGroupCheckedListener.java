package app.expense.listeners2;

import activities.expense.record.RecordMileage;

import android.text.TextUtils;
import android.widget.RadioGroup;

import com.zoho.expense.R;

/**
 * Applies the tax inclusive choice to the mileage state and refreshes the
 * tax amount when a tax is set.
 */
public final class RecordMileageGroupCheckedListener
        implements RadioGroup.OnCheckedChangeListener {

    public final RecordMileage activity;

    public RecordMileageGroupCheckedListener(RecordMileage activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup buttonView, int checkedId) {
        tt.l_2.g(activity, "this$0");
        // Any other checked id, including -1 when the group is cleared, counts as exclusive.
        boolean isInclusive = checkedId == R.id.inclusive;
        activity.getState().updateTaxInclusive(100, isInclusive);
        String taxId = activity.getState().taxId;
        // Without a tax id there is no amount to refresh.
        if (!TextUtils.isEmpty(taxId)) {
            activity.updateTaxAmountVisibility();
        }
    }
}
