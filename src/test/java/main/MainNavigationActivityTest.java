package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.zoho.expense.R;

import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.report.ReportDetails;
import activities.trip.detail.TripDetailsActivity;
import app.collections.FilterUtilsKt;
import app.expense.list.ExpenseListFragment;
import app.expense.list.ExpenseListFragmentTest;
import app.gps.DashboardFragment;
import app.home.HomeFragment;
import appserver.AppServerStandIn;
import database.ContractUris;
import model.common.FilterModel;
import service.ZExpenseService;
import testsupport.SyncServiceRun;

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
    public void theBottomNavigationsAssistantItemShowsTheAssistantUnderItsTitle() {
        MainNavigationActivity activity = MainScreenLaunch.open();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("homeFragment");
        home.mBinding.homeBottomNavigation.findViewById(R.id.nav_zia_assistant).performClick();
        ShadowLooper.idleMainLooper();
        Fragment assistant = home.getChildFragmentManager().findFragmentByTag("ziaFragment");
        assertTrue(assistant.isResumed());
        assertEquals(activity.getString(R.string.assistant_title), home.mBinding.toolbarTitle.getText().toString());
    }

    @Test
    public void pullingTheAssistantDownListsTheTasksTheServerSends() throws Exception {
        AppServerStandIn server = testsupport.SignedInServer.start();
        try {
            server.keep("/api/v3/177", "{\"tasks\":[{\"display_text\":\"Reports to submit\",\"count\":3,\"entity_type\":\"report\","
                    + "\"notification_type\":\"unsubmitted_reports\",\"entity_details\":{\"entity_id\":\"R1\"},\"actions\":[{\"action_type\":\"view\"}]}]}");
            MainNavigationActivity activity = MainScreenLaunch.open();
            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("homeFragment");
            home.mBinding.homeBottomNavigation.findViewById(R.id.nav_zia_assistant).performClick();
            ShadowLooper.idleMainLooper();
            presenter.ZiaAssistantFragment assistant = (presenter.ZiaAssistantFragment) home.getChildFragmentManager().findFragmentByTag("ziaFragment");
            assertEquals(0, assistant.mBinding.taskList.getChildCount());
            // the user pulls the home screen down: the listener the assistant gave it
            java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(home.getSwipeRefresh())).onRefresh();
            long end = System.currentTimeMillis() + 10000;
            while (assistant.mBinding.taskList.getChildCount() == 0 && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            assertEquals(1, assistant.mBinding.taskList.getChildCount());
            assertEquals("Reports to submit (3)", ((android.widget.TextView) assistant.mBinding.taskList.getChildAt(0)).getText().toString());
            assertFalse(home.getSwipeRefresh().isRefreshing());
        } finally {
            server.stop();
        }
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

    /** Opens a drawer item's module list on the main screen. */
    private static ExpenseListFragment openFromDrawer(MainNavigationActivity activity, int item) {
        activity.binding.navigationView.getMenu().performIdentifierAction(item, 0);
        ShadowLooper.idleMainLooper();
        return (ExpenseListFragment) activity.getSupportFragmentManager().findFragmentByTag("listFragment");
    }

    /** The last request the screen sent to the sync service. */
    private static Intent lastServiceRequest(MainNavigationActivity activity) {
        Intent last = null;
        for (Intent next = shadowOf(activity.getApplication()).getNextStartedService(); next != null;
                next = shadowOf(activity.getApplication()).getNextStartedService()) {
            last = next;
        }
        return last;
    }

    @Test
    public void theDrawersReportApprovalsListsTheReportsSubmittedToTheUserAndARowOpensThemForApproval() {
        MainNavigationActivity activity = MainScreenLaunch.open();
        ContentValues report = new ContentValues();
        report.put("companyID", "10");
        report.put("report_id", "R7");
        report.put("report_name", "Client visit");
        activity.getContentResolver().insert(ContractUris.ExpenseApprovalsContract.contentUri, report);
        ExpenseListFragment list = openFromDrawer(activity, R.id.nav_reports_approval);
        assertEquals(activity.getString(R.string.reports_approval), activity.getTitle().toString());
        assertEquals(47, lastServiceRequest(activity).getIntExtra("entity", 0));

        ListView rows = list.binding.listView;
        assertTrue(((String) rows.getAdapter().getItem(0)).startsWith("Client visit"));
        rows.performItemClick(rows, 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("R7", details.getStringExtra("entity_id"));
        assertEquals(47, details.getIntExtra("entity", 0));
    }

    @Test
    public void theDrawersTripApprovalsShowTheTripsTheServerHasForTheUsersApproval() throws Exception {
        MainNavigationActivity activity = MainScreenLaunch.open();
        AppServerStandIn server = new AppServerStandIn(0);
        server.start();
        try {
            activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                    .putString("zf_service_url", server.baseUrl()).commit();
            server.keep("/api/v1/trips", "{\"trips\":[{\"trip_id\":\"T8\",\"trip_number\":\"TRIP-00008\"}],"
                    + "\"page_context\":{\"page\":1,\"per_page\":25,\"has_more_page\":false}}");
            ExpenseListFragment list = openFromDrawer(activity, R.id.nav_trips_approval);
            SyncServiceRun.runNext(activity.getApplication(), 125);
            assertTrue(server.query("/api/v1/trips").contains("filter_by=Type.MyApproval,Status.All"));
            ListView rows = list.binding.listView;
            assertEquals(1, rows.getAdapter().getCount());
            assertTrue(((String) rows.getAdapter().getItem(0)).startsWith("TRIP-00008"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theDrawersTripApprovalsUnderAPickedFilterAskForTheNextPageWhileTheFiltersPagesGoOn() {
        MainNavigationActivity activity = MainScreenLaunch.open();
        ContentValues trip = new ContentValues();
        trip.put("companyID", "10");
        trip.put("trip_id", "T7");
        trip.put("trip_number", "TRIP-00007");
        // A filtered list shows the rows the service wrote for the filter.
        activity.getContentResolver().insert(ContractUris.TripsApprovalFilterContract.contentUri, trip);
        ExpenseListFragment list = openFromDrawer(activity, R.id.nav_trips_approval);
        // The filter sheet's second choice for the trip approvals, picked on the sheet the list's filter bar opens.
        FilterModel picked = FilterUtilsKt.buildFilterList(125, activity, null, false).get(1);
        list.binding.filterButton.performClick();
        ExpenseListFragmentTest.pickInSheet(list, picked.getFilter_name());
        ResultReceiver receiver = lastServiceRequest(activity).getParcelableExtra("com.zoho.expense.extra.STATUS_RECEIVER");
        ContentValues context = new ContentValues();
        context.put("companyID", "10");
        // The service keeps the filtered trip approvals' page context under 126.
        context.put("entity", "126");
        context.put("hasmorepage", "true");
        activity.getContentResolver().insert(ContractUris.PageContextContract.contentUri, context);
        receiver.send(3, new Bundle());
        ShadowLooper.idleMainLooper();
        list.binding.listView.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
        Intent request = lastServiceRequest(activity);
        assertEquals(125, request.getIntExtra("entity", 0));
        assertEquals(2, request.getIntExtra("page", 0));
        assertEquals(picked.getFilter_param(), request.getStringExtra("filter"));
    }

    /** The approvals list's View: the admin view lists all approvals, fetched again without the status filter. */
    @Test
    public void theReportApprovalsViewSwitchesToAllApprovals() {
        MainNavigationActivity activity = MainScreenLaunch.open();
        ExpenseListFragment list = openFromDrawer(activity, R.id.nav_reports_approval);
        lastServiceRequest(activity);
        list.binding.viewButton.performClick();
        ExpenseListFragmentTest.pickInSheet(list, activity.getResources().getStringArray(R.array.view_type)[1]);
        assertTrue(list.allApprovalsSelected);
        Intent request = lastServiceRequest(activity);
        assertEquals(47, request.getIntExtra("entity", 0));
        assertFalse(request.getBooleanExtra("isFilter", false));
    }

    @Test
    public void theDrawersPurchaseRequestsListsTheRequestsAndARowOpensItsDetails() {
        MainNavigationActivity activity = MainScreenLaunch.open();
        ContentValues request = new ContentValues();
        request.put("companyID", "10");
        request.put("purchase_request_id", "PR7");
        request.put("purchase_request_number", "PR-00007");
        activity.getContentResolver().insert(ContractUris.PurchaseRequestsContract.contentUri, request);
        ExpenseListFragment list = openFromDrawer(activity, R.id.nav_purchase_request);
        assertEquals(activity.getString(R.string.ze_purchase_requests), activity.getTitle().toString());

        ListView rows = list.binding.listView;
        assertTrue(((String) rows.getAdapter().getItem(0)).startsWith("PR-00007"));
        rows.performItemClick(rows, 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseRequestDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("PR7", details.getStringExtra("entity_id"));
        assertEquals(133, details.getIntExtra("entity", 0));

        ContentValues toApprove = new ContentValues();
        toApprove.put("companyID", "10");
        toApprove.put("purchase_request_id", "PR8");
        toApprove.put("purchase_request_number", "PR-00008");
        activity.getContentResolver().insert(ContractUris.PurchaseRequestsListContract.contentUri, toApprove);
        rows = openFromDrawer(activity, R.id.nav_purchase_request_approval).binding.listView;
        assertEquals(activity.getString(R.string.ze_purchase_requests_approval), activity.getTitle().toString());
        assertTrue(((String) rows.getAdapter().getItem(0)).startsWith("PR-00008"));
    }
}
