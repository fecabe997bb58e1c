/*
 * Holds a LocationSettingsResult in a public field. Only the int constructor can create an
 * instance, and it leaves the field null.
 */
package app.location;

import com.google.android.gms.location.LocationSettingsResult;

public final class LocationSettingsResultHolder {
    public LocationSettingsResult settingsResult;

    // Always throws a NullPointerException.
    public LocationSettingsResultHolder() {
        throw null;
    }

    public LocationSettingsResultHolder(int i) {
    }
}
