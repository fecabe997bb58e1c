package activities;

import android.widget.CompoundButton;

/**
 * The category form's override switch: on, the category's own limits can be edited; off, the
 * company or category policies hold and the inputs are locked (as AddCategory sets them when the
 * policies load).
 */
public final class OverridePoliciesListener implements CompoundButton.OnCheckedChangeListener {
    private final AddCategory activity;

    public OverridePoliciesListener(AddCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.setInputsEnabled(isChecked);
    }
}
