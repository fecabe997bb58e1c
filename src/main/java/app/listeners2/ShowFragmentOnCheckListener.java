/*
 * Opens the consent settings dialog from the Settings screen when a switch is turned on, tagged
 * "from_settings" on the screen's support fragment manager.
 */
package app.listeners2;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import settings.ConsentSettingsFragment;
import settings.Settings;

public final class ShowFragmentOnCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Settings settings;

    public ShowFragmentOnCheckListener(Settings settings) {
        this.settings = settings;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int defaultValue = Settings.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.settings, "this$0");
        // Turning the switch off does nothing here, and each check creates a new fragment.
        if (isChecked) {
            ConsentSettingsFragment consentSettingsFragment = new ConsentSettingsFragment();
            consentSettingsFragment.showDialog(this.settings.getSupportFragmentManager(), "from_settings");
        }
    }
}
