package app.home;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zoho.expense.R;

/**
 * Holds the HomeFragment for bottom navigation callbacks: the home item shows the dashboard, the
 * assistant item the assistant; the tab already shown is left as it is.
 */
public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final HomeFragment fragment;

    public BottomNavListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == fragment.getSelectedNavId()) {
            return true;
        }
        if (id == R.id.nav_home) {
            fragment.showDashboard();
        } else if (id == R.id.nav_zia_assistant) {
            fragment.showZiaAssistant();
        } else {
            return false;
        }
        return true;
    }
}
