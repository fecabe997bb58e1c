/*
 * Single-argument callback whose kind picks the behaviour. Kinds 0 and 1 store the received String
 * or Boolean into the captured MutableState. Any other kind treats the argument as a
 * location-settings result and resumes the location request that the captured
 * CalculateDistanceMapFragment left pending.
 */
package app.mileage.ui;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;
import com.google.android.gms.location.LocationSettingsStates;

public final class ResultCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                String it = (String) p1;
                androidx.compose.runtime.MutableState showSheet$delegate = (androidx.compose.runtime.MutableState) obj;
                showSheet$delegate.setValue(it);
                return kotlin.Unit.INSTANCE;
            case 1:
                Boolean bool = (Boolean) p1;
                ((androidx.compose.runtime.MutableState) obj).setValue(bool);
                return kotlin.Unit.INSTANCE;
            default:
                com.google.android.gms.location.LocationSettingsResponse result = (com.google.android.gms.location.LocationSettingsResponse) p1;
                CalculateDistanceMapFragment calculateDistanceMapFragment = (CalculateDistanceMapFragment) obj;
                // Nothing happens on a null result, null states, or when neither GPS nor network
                // location is usable; the pending request is then left as it is and not resumed
                // here.
                if (result != null) {
                    LocationSettingsStates states = result.getLocationSettingsStates();
                    if (states != null && (states.isGpsUsable() || states.isNetworkLocationUsable())) {
                        int pendingAction = calculateDistanceMapFragment.getPendingAction();
                        // Pending action 10 fetches the last location, 20 fetches the current
                        // location for the stored index, and any other value does nothing.
                        if (pendingAction != 10) {
                            if (pendingAction == 20) {
                                calculateDistanceMapFragment.fetchCurrentLocation(calculateDistanceMapFragment.getPendingLocationIndex());
                            }
                        } else {
                            calculateDistanceMapFragment.fetchLastLocation();
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
