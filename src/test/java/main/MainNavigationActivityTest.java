package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.zoho.expense.R;

import activities.report.ReportDetails;
import activities.trip.detail.TripDetailsActivity;
import app.expense.list.ExpenseListFragment;
import app.gps.DashboardFragment;
import app.home.HomeFragment;
import database.ContractUris;
import service.ZExpenseService;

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

    @Test
    public void theDrawersReportsListsTheReportsAsksTheServerAndARowOpensItsDetails() {
        MainNavigationActivity activity = MainScreenLaunch.open();
        ContentValues report = new ContentValues();
        report.put("companyID", "10");
        report.put("report_id", "R1");
        report.put("report_name", "Trip to Pune");
        // The reports list (entity 4) reads the table the sync service writes entity 4's reports into.
        activity.getContentResolver().insert(ContractUris.ExpenseReportsContract.contentUri, report);
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_report, 0);
        ShadowLooper.idleMainLooper();
        ExpenseListFragment list = (ExpenseListFragment) activity.getSupportFragmentManager().findFragmentByTag("listFragment");
        assertEquals(activity.getString(R.string.reports_title), activity.getTitle().toString());
        Intent request = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(ZExpenseService.class.getName(), request.getComponent().getClassName());
        assertEquals(4, request.getIntExtra("entity", 0));

        ListView rows = list.binding.listView;
        assertTrue(((String) rows.getAdapter().getItem(0)).startsWith("Trip to Pune"));
        rows.performItemClick(rows, 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("R1", details.getStringExtra("entity_id"));
        assertEquals(4, details.getIntExtra("entity", 0));
    }

    @Test
    public void theDrawersTripsListsTheTripsAndARowOpensItsDetails() {
        MainNavigationActivity activity = MainScreenLaunch.open();
        ContentValues trip = new ContentValues();
        trip.put("companyID", "10");
        trip.put("trip_id", "T1");
        trip.put("trip_number", "TRIP-00001");
        activity.getContentResolver().insert(ContractUris.TripsContract.contentUri, trip);
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_trips, 0);
        ShadowLooper.idleMainLooper();
        ListView rows = ((ExpenseListFragment) activity.getSupportFragmentManager().findFragmentByTag("listFragment")).binding.listView;
        assertTrue(((String) rows.getAdapter().getItem(0)).startsWith("TRIP-00001"));
        rows.performItemClick(rows, 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(TripDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("T1", details.getStringExtra("entity_id"));
    }
}
