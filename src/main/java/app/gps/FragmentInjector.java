/*
 * Interface that InjectableFragment casts its generated component to, in order to inject a
 * DashboardFragment.
 */
package app.gps;

public interface FragmentInjector {
    void inject(DashboardFragment dashboardFragment);
}
