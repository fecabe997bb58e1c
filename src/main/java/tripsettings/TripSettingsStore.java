package tripsettings;

import android.content.Context;

/**
 * The tracking settings the location repository is given: the application context and the name of
 * the trip they belong to (none while no trip is tracked).
 */
public final class TripSettingsStore {
    public final Context context;
    public final String tripId;

    public TripSettingsStore(Context context, String tripId) {
        this.context = context;
        this.tripId = tripId;
    }
}
