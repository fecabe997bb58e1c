package activities;

import android.view.View;
import android.widget.CompoundButton;

/** The category form's expense-limit switch: the amount and its currency show only while it is on. */
public final class ExpenseLimitSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final AddCategory activity;

    public ExpenseLimitSwitchListener(AddCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.expenseAmountLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
