/*
 * Stores the reclaim VAT toggle on the active mileage record when one exists. updateVatSection
 * then runs after that store on every toggle, even when there is no record to hold the flag.
 */
package app.expense.listeners2;

import activities.expense.record.RecordMileage;

import android.widget.CompoundButton;

import listeners.ExpenseRecord;

/**
 * Stores the toggle on the active mileage record's {@code reclaimVat} flag
 * and refreshes the VAT section.
 */
public final class RecordMileageCheckedListener
        implements CompoundButton.OnCheckedChangeListener {

    public final RecordMileage activity;

    public RecordMileageCheckedListener(RecordMileage activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
                                       boolean isChecked) {
        tt.l_2.g(activity, "this$0");
        ExpenseRecord currentRecord = activity.getState().expense;
        if (currentRecord != null) {
            currentRecord.reclaimVat = isChecked;
        }
        activity.updateVatSection();
    }
}
