/*
 * Relays each checked-state change of a switch into the view model of a
 * ZennonixAnalyticsSettingsActivity by calling s0().r.f with the new value. Unlike the sibling
 * settings listeners, it makes no follow-up c() call.
 */
package app.zennonix.widget;

import android.widget.CompoundButton;

import com.zoho.zennonix.ui.ZennonixAnalyticsSettingsActivity;

public final class AnalyticsOptionListener implements CompoundButton.OnCheckedChangeListener {
    public final ZennonixAnalyticsSettingsActivity activity;

    public AnalyticsOptionListener(ZennonixAnalyticsSettingsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ZennonixAnalyticsSettingsActivity activity = this.activity;
        activity.s0().r.f(isChecked);
    }
}
