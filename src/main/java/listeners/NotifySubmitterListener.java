/*
 * Copies a compound button's checked state into a shared BooleanRef, so any code holding the same
 * ref reads the latest toggle.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NotifySubmitterListener implements CompoundButton.OnCheckedChangeListener {
    public final Ref.BooleanRef notifySubmitter;

    public NotifySubmitterListener(Ref.BooleanRef notifySubmitter) {
        this.notifySubmitter = notifySubmitter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int requestCode = BaseRecordExpense.REQUEST_CODE;
        Ref.BooleanRef notifySubmitter = this.notifySubmitter;
        Intrinsics.checkNotNullParameter(notifySubmitter, "$notify_submitter");
        // Overwrites the flag on every change; no other state is touched.
        notifySubmitter.element = isChecked;
    }
}
