/*
 * Makes the tax exemption reason field on AddLineItems read-only once it loses focus while holding
 * text, so an empty reason stays editable.
 */
package app.expense.listeners2;

import activities.expense.record.AddLineItems;

import android.view.View;

import app.binding.ClaimFormBinding;

public final class AddLineItemsFocusListener implements View.OnFocusChangeListener {
    public final AddLineItems activity;

    public AddLineItemsFocusListener(AddLineItems activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        tt.l_2.g(activity, "this$0");
        ClaimFormBinding claimFormBinding = activity.mBinding;
        if (claimFormBinding == null) {
            tt.l_2.m("mBinding");
            throw null;
        }
        // Both conditions must hold, so gaining focus or leaving the field empty changes nothing.
        // This listener only ever disables the field and never turns it back on.
        if (claimFormBinding.attachmentSection.taxExemptReason.getText().length() > 0 && !hasFocus) {
            ClaimFormBinding claimFormBinding2 = activity.mBinding;
            if (claimFormBinding2 == null) {
                tt.l_2.m("mBinding");
                throw null;
            }
            claimFormBinding2.attachmentSection.taxExemptReason.setEnabled(false);
        }
    }
}
