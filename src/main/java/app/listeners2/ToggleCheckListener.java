/*
 * Keeps the owner's mileage rate limit input enabled while the button is checked and disabled
 * while it is not.
 */
package app.listeners2;

import android.widget.CompoundButton;

/**
 * 复选状态变化监听。
 * 根据选中状态启用或禁用对应的输入控件。
 */
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MileageRatePreferencesFragment owner;

    public ToggleCheckListener(MileageRatePreferencesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.owner.mileageRateLimit.setEnabled(isChecked);
    }
}
