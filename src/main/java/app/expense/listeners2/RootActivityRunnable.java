/*
 * Runs one of two deferred UI actions, picked by the kind given at construction. Kind 0 hides the
 * amount field hint on AddLineItems, and any other kind opens the supplement item search dropdown
 * on RecordPerdyme. The activity passed in must match the kind, because each branch casts it and a
 * mismatch ends in ClassCastException.
 */
package app.expense.listeners2;

import activities.base.RootActivity;
import activities.expense.record.AddLineItems;
import activities.expense.record.RecordPerdyme;

import android.view.View;

import app.binding.ClaimFormBinding;

public final class RootActivityRunnable implements Runnable {
    /**
     * Only 0 has its own case; every other value falls to the default branch.
     */
    public final int kind;
    public final RootActivity activity;

    public RootActivityRunnable(RootActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AddLineItems targetActivity = (AddLineItems) activity;
                tt.l_2.g(targetActivity, "this$0");
                ClaimFormBinding claimFormBinding = targetActivity.mBinding;
                if (claimFormBinding == null) {
                    tt.l_2.m("mBinding");
                    throw null;
                }
                claimFormBinding.amountField.hint.setVisibility(View.GONE);
                return;
            default:
                RecordPerdyme targetActivity2 = (RecordPerdyme) activity;
                tt.l_2.g(targetActivity2, "this$0");
                targetActivity2.mBinding.perdymeView.supplementItemSearchBox.showDropDown();
                return;
        }
    }
}
