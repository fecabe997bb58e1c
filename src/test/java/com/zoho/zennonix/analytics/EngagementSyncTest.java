package com.zoho.zennonix.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.gps.DashboardFragment;
import app.home.HomeFragment;
import app.ui3.ZennonixTracker;

import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.zennonix.core.d_2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import main.MainNavigationActivity;
import main.MainScreenLaunch;
import stubs.analytics.AnalyticsCollector;

/**
 * Events: the dashboard's "view all reports" records its event through the analytics module, which
 * keeps it; the next start's sync sends it to the analytics server.
 */
@RunWith(RobolectricTestRunner.class)
public class EngagementSyncTest {
    private AnalyticsCollector collector;
    private Application app;

    @Before
    public void setUp() throws Exception {
        collector = new AnalyticsCollector(0);
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zennonix_server_url", collector.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        collector.stop();
    }

    @Test
    public void aDashboardEventIsKeptAndTheNextStartSendsIt() throws Exception {
        MainNavigationActivity main = MainScreenLaunch.open();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        DashboardFragment dashboard = (DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
        assertTrue(dashboard.mBinding.viewAllReports.performClick());
        assertTrue(collector.received("engagement").isEmpty());

        d_2.f_3.set(false);
        ZennonixTracker.initialize((BaseAppDelegate) app);
        for (int i = 0; i < 200 && collector.received("engagement/add").isEmpty(); i++) Thread.sleep(25);

        assertEquals(1, collector.received("engagement/add").size());
        JSONArray events = new JSONObject(collector.received("engagement/add").get(0).body).getJSONArray("events");
        JSONObject sent = null;
        for (int i = 0; i < events.length(); i++) {
            if ("view_all_reports".equals(events.getJSONObject(i).getString("event"))) sent = events.getJSONObject(i);
        }
        assertNotNull(events.toString(), sent);
        assertEquals("DASHBOARD_EVENT", sent.getString("group"));
    }
}
