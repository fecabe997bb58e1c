package app.home;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the HomeFragment for bottom navigation callbacks.
 */
public final class BottomNavListener implements BottomNavigationView.b_2 {
    public final HomeFragment fragment;

    public BottomNavListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
