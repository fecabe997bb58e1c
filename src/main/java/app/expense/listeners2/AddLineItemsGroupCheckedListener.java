/*
 * Refreshes tax handling on AddLineItems when a radio group selection changes, but only for a
 * tax-registered organisation. Which refresh runs depends on the country flags held by the
 * activity.
 */
package app.expense.listeners2;

import activities.expense.record.AddLineItems;

import android.widget.RadioGroup;

import com.zoho.expense.R;

public final class AddLineItemsGroupCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final AddLineItems activity;

    public AddLineItemsGroupCheckedListener(AddLineItems activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        tt.l_2.g(activity, "this$0");
        if (activity.isTaxRegistered) {
            // Germany is checked first and, when set, only refreshes tax visibility.
            if (activity.isGermany) {
                activity.updateTaxVisibility();
            } else if (activity.isSouthAfrica && tt.l_2.b(activity.selectedCountry, activity.getString(R.string.overseas))) {
                activity.resetTaxSelection();
                activity.applyVatRules();
            }
        }
    }
}
