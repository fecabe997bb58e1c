package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zoho.expense.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import appserver.AppServerStandIn;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import service.ZExpenseService;

/** The drawer's Analytics: the spend per category the sync service fetches for the screen. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = new AppServerStandIn(0);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AnalyticsFragment openFromTheDrawer() {
        MainNavigationActivity main = MainScreenLaunch.open();
        main.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).commit();
        shadowOf(main.getApplication()).clearStartedServices();
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_analytics, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Analytics.class.getName(), next.getComponent().getClassName());
        Analytics screen = Robolectric.buildActivity(Analytics.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return (AnalyticsFragment) screen.getFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void theSpendPerCategoryComesFromTheServerThroughTheSyncService() throws Exception {
        JSONObject meals = new JSONObject().put("category_id", "C1").put("category_name", "Meals")
                .put("expense_count", "2").put("amount_formatted", "€30.00");
        JSONObject pageContext = new JSONObject().put("applied_filter", "").put("has_more_page", false)
                .put("sum_columns", new JSONObject().put("amount_formatted", "€30.00"));
        server.keep("/api/v1/reports/newexpensesbycategory",
                new JSONObject().put("expenses", new JSONArray().put(meals)).put("page_context", pageContext).toString());
        AnalyticsFragment fragment = openFromTheDrawer();
        Intent request = shadowOf(fragment.getActivity().getApplication()).getNextStartedService();
        assertEquals(ZExpenseService.class.getName(), request.getComponent().getClassName());
        assertEquals(28, request.getIntExtra("entity", 0));

        Robolectric.buildService(ZExpenseService.class, request).create().get().onHandleIntent(request);
        ShadowLooper.idleMainLooper();
        assertEquals("Meals", ((TextView) fragment.rowsLayout.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("€30.00", ((TextView) fragment.rowsLayout.getChildAt(0).findViewById(R.id.amount_one)).getText().toString());
    }

    @Test
    public void aFailedFetchSaysSo() {
        AnalyticsFragment fragment = openFromTheDrawer();
        fragment.onTaskResult(2, new Bundle());
        assertEquals(fragment.getString(R.string.zohoinvoice_android_common_networkErrorTitle), fragment.emptyView.getText().toString());
    }

    @Test
    public void theOverviewOutlivesARotation() {
        MainNavigationActivity main = MainScreenLaunch.open();
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_analytics, 0);
        ActivityController<Analytics> screen = Robolectric.buildActivity(Analytics.class, shadowOf(main).getNextStartedActivity()).setup();
        screen.recreate();
        assertTrue(screen.get().getFragmentManager().findFragmentById(android.R.id.content) instanceof AnalyticsFragment);
    }
}
