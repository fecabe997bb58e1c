/*
 * A no-argument function that, each time it is invoked, removes the stored SettingsChangeListener
 * from the stored SharedPreferences and returns Unit, so whoever holds it can stop the callbacks
 * later.
 */
package mileage.tracking;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnregisterListenerAction implements Function0{
    public final SharedPreferences preferences;
    public final SettingsChangeListener listener;

    public UnregisterListenerAction(SharedPreferences preferences, SettingsChangeListener listener) {
        super();
        this.preferences = preferences;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
        return Unit.INSTANCE;
    }
}
