package main;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;

import org.junit.Before;

import app.gps.DashboardFragment;
import app.home.HomeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The main screen as the launcher opens it after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MainNavigationActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("org_id", "10").commit();
    }

    private Intent launcherIntent() {
        return new Intent(app, MainNavigationActivity.class)
                .putExtra("from_mileage_log", false)
                .putExtra("is_from_mainActivity", true)
                .putExtra("isFromAppLaunch", true);
    }

    @Test
    public void fromTheLauncherTheMainScreenShowsTheDashboard() {
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class, launcherIntent()).setup().get();
        ShadowLooper.idleMainLooper();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        Fragment dashboard = home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
        assertTrue(dashboard instanceof DashboardFragment);
        assertTrue(dashboard.isResumed());
    }
}
