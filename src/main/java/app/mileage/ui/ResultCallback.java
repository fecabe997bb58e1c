package app.mileage.ui;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;
import com.google.android.gms.location.LocationSettingsStates;

/**
 * Callback with one argument whose behaviour is picked by kind. Kinds 0 and 1 store the argument
 * into the target state.
 */
public final class ResultCallback implements st.l_2 {
    public final int kind;

    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object q(Object p1) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                String it = (String) p1;
                y2.l1_2 showSheet$delegate = (y2.l1_2) obj;
                showSheet$delegate.setValue(it);
                return dt.u_2.a;
            case 1:
                Boolean bool = (Boolean) p1;
                ((y2.l1_2) obj).setValue(bool);
                return dt.u_2.a;
            default:
                // Handles the location-settings result. A null result, or one where neither flag
                // is usable, does nothing.
                bf.h_2 result = (bf.h_2) p1;
                CalculateDistanceMapFragment calculateDistanceMapFragment = (CalculateDistanceMapFragment) obj;
                if (result != null) {
                    LocationSettingsStates states = result.a.s;
                    if (states != null && (states.u || states.v)) {
                        int pendingAction = calculateDistanceMapFragment.pendingAction;
                        // A pending action of 10 reads the last known location. A pending action
                        // of 20 fetches the current location at the stored index. Any other value
                        // is ignored.
                        if (pendingAction != 10) {
                            if (pendingAction == 20) {
                                calculateDistanceMapFragment.fetchCurrentLocation(calculateDistanceMapFragment.pendingLocationIndex);
                            }
                        } else {
                            calculateDistanceMapFragment.fetchLastLocation();
                        }
                    }
                }
                return dt.u_2.a;
        }
    }
}
