package activities;

import android.view.View;
import android.widget.CompoundButton;

/** The category form's receipt-required switch: the amount above which a receipt is needed shows only while it is on. */
public final class ReceiptLimitSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final AddCategory activity;

    public ReceiptLimitSwitchListener(AddCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.receiptAmountLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
