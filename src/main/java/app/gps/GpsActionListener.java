/*
 * Fragment-result listener that opens the dashboard's quick GPS flow when the bundle's action
 * entry is start_gps_action.
 */
package app.gps;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import java.util.Objects;

public final class GpsActionListener implements FragmentResultListener {
    public final DashboardFragment fragment;

    public GpsActionListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        DashboardFragment localDashboardFragment = this.fragment;
        // The request key is ignored. Objects.equals handles a bundle with no action entry, but a
        // null bundle throws on getString.
        if (Objects.equals(bundle.getString("action"), "start_gps_action")) {
            localDashboardFragment.openQuickGps();
        }
    }
}
