package main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.gps.DashboardFragment;
import app.home.HomeFragment;

/** The main screen as the launcher opens it after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MainNavigationActivityTest {

    @Test
    public void fromTheLauncherTheMainScreenShowsTheDashboard() {
        MainNavigationActivity activity = MainScreenLaunch.open();
        assertFalse(activity.isFinishing());
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("homeFragment");
        Fragment dashboard = home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
        assertTrue(dashboard instanceof DashboardFragment);
        assertTrue(dashboard.isResumed());
    }
}
