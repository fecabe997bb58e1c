/*
 * Forwards each change of a switch to the SettingViewModel that the activity's s0() returns. The
 * new checked state goes to model.t.k first, and then model.c() is called on that same model
 * instance.
 */
package app.zennonix.widget;

import android.widget.CompoundButton;

import com.zoho.zennonix.ui.ZennonixAnalyticsSettingsActivity;
import com.zoho.zennonix.ui.SettingViewModel;

public final class AnalyticsSettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ZennonixAnalyticsSettingsActivity activity;

    public AnalyticsSettingSwitchListener(ZennonixAnalyticsSettingsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        ZennonixAnalyticsSettingsActivity activity = this.activity;
        SettingViewModel model = activity.s0();
        model.t.k(isChecked);
        model.c();
    }
}
