package dashboard;

import app.gps.DashboardFragment;
import app.gps.FragmentInjector;

/**
 * The fragment component's injector of the dashboard; the dashboard's Hilt base calls it as
 * {@link FragmentInjector#inject}.
 */
public interface DashboardFragmentInjector extends FragmentInjector {
    void injectDashboardFragment(DashboardFragment fragment);

    @Override
    default void inject(DashboardFragment dashboardFragment) {
        injectDashboardFragment(dashboardFragment);
    }
}
