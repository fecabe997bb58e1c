/*
 * Implemented by the generated component, which BaseHiltFragment casts to inject a HomeFragment.
 */
package app.home;

public interface FragmentInjector {
    void injectFragment(HomeFragment homeFragment);
}
