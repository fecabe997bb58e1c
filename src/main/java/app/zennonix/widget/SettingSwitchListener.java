/*
 * A shared check-change listener whose constructor type code picks the target. Code 0 treats the
 * target as a ZennonixAnalyticsSettingsActivity and pushes the new state to its view model. Any
 * other code treats it as an ItinerariesItem and stores the state as its personal-travel flag.
 */
package app.zennonix.widget;

import android.widget.CompoundButton;

import com.zoho.zennonix.ui.ZennonixAnalyticsSettingsActivity;
import com.zoho.zennonix.ui.SettingViewModel;

import model.trips.tripDetails.ItinerariesItem;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;
    public final Object target;

    public SettingSwitchListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        switch (type) {

            case 0:
                ZennonixAnalyticsSettingsActivity activity = (ZennonixAnalyticsSettingsActivity) target;

                SettingViewModel model = activity.s0();
                // The value goes to model.s.k before model.c() runs, the same order the other
                // settings listeners use.
                model.s.k(isChecked);
                model.c();
                return;
            default:
                ItinerariesItem itinerariesItem = (ItinerariesItem) target;
                // A null item ignores the change; otherwise setPersonalTravel receives exactly
                // isChecked.
                if (isChecked) {
                    if (itinerariesItem != null) {
                        itinerariesItem.setPersonalTravel(true);
                    }
                } else {
                    if (itinerariesItem != null) {
                        itinerariesItem.setPersonalTravel(false);
                    }
                }
                return;
        }
    }
}
