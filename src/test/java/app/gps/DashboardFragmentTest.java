package app.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import activities.report.ReportDetails;
import app.expense.list.ExpenseListFragment;
import appserver.AppServerStandIn;
import app.expense.list.RefreshListener;
import app.home.HomeFragment;
import database.ContractUris;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import testsupport.ServerExpense;
import testsupport.SignedInServer;
import testsupport.SyncServiceRun;

/** The dashboard's tiles open the lists they count. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    @Test
    public void theUnreportedExpensesTileOpensTheExpensesListUnderItsFilter() {
        MainNavigationActivity activity = MainScreenLaunch.open();
        ContentValues values = new ContentValues();
        values.put("companyID", "10");
        values.put("expense_id", "E1");
        values.put("merchant", "Cafe");
        activity.getContentResolver().insert(ContractUris.ExpensesContract.contentUri, values);
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("homeFragment");
        DashboardFragment dashboard = (DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");

        assertTrue(dashboard.mBinding.unreportedExpensesCard.performClick());
        ShadowLooper.idleMainLooper();

        ExpenseListFragment list = (ExpenseListFragment) activity.getSupportFragmentManager().findFragmentByTag("listFragment");
        assertEquals(1, list.listType);
        assertEquals("unrpt", list.getArguments().getString("type"));
        // The tile's list asks the server for the unreported expenses only.
        Intent request = null;
        for (Intent next = shadowOf(activity.getApplication()).getNextStartedService(); next != null;
                next = shadowOf(activity.getApplication()).getNextStartedService()) {
            request = next;
        }
        assertEquals(1, request.getIntExtra("entity", 0));
        assertTrue(request.getBooleanExtra("isFilter", false));
        assertEquals("Status.Unreported", request.getStringExtra("filter"));
    }

    @Test
    public void theUnreportedTileListsTheUnreportedExpensesTheServerSendsNotTheStoredList() throws Exception {
        AppServerStandIn server = SignedInServer.start();
        try {
            MainNavigationActivity activity = MainScreenLaunch.open();
            ContentValues stored = new ContentValues();
            stored.put("companyID", "10");
            stored.put("expense_id", "E1");
            stored.put("merchant", "Reported cafe");
            activity.getContentResolver().insert(ContractUris.ExpensesContract.contentUri, stored);
            server.keep("/api/v1/expenses", "{\"expenses\":[" + ServerExpense.json("E2", "Taxi")
                    + "],\"page_context\":{\"page\":1,\"per_page\":25,\"has_more_page\":false}}");
            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("homeFragment");
            DashboardFragment dashboard = (DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
            while (shadowOf(activity.getApplication()).getNextStartedService() != null) {
                // the main screen's own start-up syncs
            }

            assertTrue(dashboard.mBinding.unreportedExpensesCard.performClick());
            ShadowLooper.idleMainLooper();
            SyncServiceRun.runNext(activity.getApplication(), 1);

            assertTrue(server.query("/api/v1/expenses").contains("filter_by=Status.Unreported"));
            ExpenseListFragment list = (ExpenseListFragment) activity.getSupportFragmentManager().findFragmentByTag("listFragment");
            ListView rows = list.binding.listView;
            assertEquals(1, rows.getAdapter().getCount());
            assertTrue(((String) rows.getAdapter().getItem(0)).startsWith("Taxi"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theTilesShowTheCountsOfTheServersDashboardSummary() throws Exception {
        AppServerStandIn server = SignedInServer.start();
        try {
            server.keep("/api/v3/175", "{\"dashboard_summary\":{\"expenses_summary\":{\"unreported_expenses_summary\":{\"count\":\"3\"}},"
                    + "\"reports_summary\":{\"unsubmitted_reports\":{\"count\":\"12\"},\"awaiting_approval\":{\"count\":\"0\"}}}}");
            server.keep("/api/v3/119", "{\"approval_summary\":{\"report_summary\":{\"pending_count\":4}}}");
            MainNavigationActivity activity = MainScreenLaunch.open();
            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("homeFragment");
            DashboardFragment dashboard = (DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
            // Until the server answers, the tiles show loading bars.
            long end = System.currentTimeMillis() + 15000;
            while (!("03".equals(dashboard.mBinding.unreportedExpensesCount.getText().toString())
                    && "04".equals(dashboard.mBinding.pendingApprovalSummaryView.approvalPendingReportCount.getText().toString()))
                    && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }

            assertTrue(server.query("/api/v3/175").contains("skip_archived_reports=true"));
            assertEquals(View.VISIBLE, dashboard.mBinding.unreportedExpensesView.getVisibility());
            assertEquals("03", dashboard.mBinding.unreportedExpensesCount.getText().toString());
            assertEquals("12", dashboard.mBinding.unsubmittedReportsCount.getText().toString());
            assertEquals("0", dashboard.mBinding.approvalsPendingCount.getText().toString());
            assertEquals("04", dashboard.mBinding.pendingApprovalSummaryView.approvalPendingReportCount.getText().toString());
        } finally {
            server.stop();
        }
    }

    /** The spending overview (28) shows the server's top categories, each with its share of their total. */
    @Test
    public void theSpendingOverviewShowsTheCategoriesTheServerSends() throws Exception {
        AppServerStandIn server = SignedInServer.start();
        try {
            server.keep("/api/v3/28", "{\"code\":0,\"expenses\":[{\"category_id\":\"C1\",\"category_name\":\"Travel\",\"count\":\"3\","
                    + "\"amount\":\"300\",\"amount_formatted\":\"300.00\"},{\"category_id\":\"C2\",\"category_name\":\"Meals\","
                    + "\"count\":\"1\",\"amount\":\"100\",\"amount_formatted\":\"100.00\"}]}");
            MainNavigationActivity activity = MainScreenLaunch.open();
            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("homeFragment");
            DashboardFragment dashboard = (DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
            // Until the server answers, the section shows loading rows.
            long end = System.currentTimeMillis() + 15000;
            while (dashboard.mBinding.spendingOverviewChart.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(server.query("/api/v3/28").contains("show_by=TopThree"));

            assertEquals(2, dashboard.mBinding.spendingOverviewList.getChildCount());
            View first = dashboard.mBinding.spendingOverviewList.getChildAt(0);
            assertEquals("Travel", ((android.widget.TextView) first.findViewById(com.zoho.expense.R.id.expense_category_label)).getText().toString());
            assertEquals("75%", ((android.widget.TextView) first.findViewById(com.zoho.expense.R.id.expense_category_percent)).getText().toString());
            View second = dashboard.mBinding.spendingOverviewList.getChildAt(1);
            assertEquals("Meals", ((android.widget.TextView) second.findViewById(com.zoho.expense.R.id.expense_category_label)).getText().toString());
            assertEquals("25%", ((android.widget.TextView) second.findViewById(com.zoho.expense.R.id.expense_category_percent)).getText().toString());
        } finally {
            server.stop();
        }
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
    public void theUnsubmittedReportsTileOpensTheReportsListUnderItsFilterWhichARefreshKeeps() {
        MainNavigationActivity activity = MainScreenLaunch.open();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("homeFragment");
        DashboardFragment dashboard = (DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");

        assertTrue(dashboard.mBinding.unsubmittedReportsCard.performClick());
        ShadowLooper.idleMainLooper();

        ExpenseListFragment list = (ExpenseListFragment) activity.getSupportFragmentManager().findFragmentByTag("listFragment");
        assertEquals(4, list.listType);
        Intent request = lastServiceRequest(activity);
        assertEquals(4, request.getIntExtra("entity", 0));
        assertTrue(request.getBooleanExtra("isFilter", false));
        assertEquals("Type.Report,Status.ModifiableReports", request.getStringExtra("filter"));

        new RefreshListener(list).onRefresh();
        request = lastServiceRequest(activity);
        assertEquals(1, request.getIntExtra("page", 0));
        assertEquals("Type.Report,Status.ModifiableReports", request.getStringExtra("filter"));
    }

    @Test
    public void aRecentReportOnlyTheServerHasShowsInACardThatOpensItsDetails() throws Exception {
        AppServerStandIn server = SignedInServer.start();
        try {
            StringBuilder report = new StringBuilder("{\"report_id\":\"R3\",\"report_name\":\"Pune visit\",\"report_number\":\"ER-3\","
                    + "\"status\":\"draft\",\"status_formatted\":\"Draft\",\"rcy_total\":5,\"rcy_total_formatted\":\"5.00\",\"rcy_reimbursable_total\":5");
            for (String key : new String[] {"start_date", "start_date_formatted", "end_date", "end_date_formatted", "submitted_to_id",
                    "rcy_non_reimbursable_total_formatted", "rcy_reimbursable_total_formatted", "description", "created_time", "user_id"}) {
                report.append(",\"").append(key).append("\":\"\"");
            }
            server.keep("/api/v3/176", "{\"expense_reports\":[" + report + "}]}");
            MainNavigationActivity activity = MainScreenLaunch.open();
            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("homeFragment");
            DashboardFragment dashboard = (DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
            // Until the server answers, the section shows loading cards.
            long end = System.currentTimeMillis() + 15000;
            while (dashboard.mBinding.recentReportsList.getChildAt(0).getTag() == null && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(server.query("/api/v3/176").contains("sort_column=created_time"));

            View card = dashboard.mBinding.recentReportsList.getChildAt(0);
            assertEquals("R3", card.getTag());
            assertEquals("Pune visit", ((android.widget.TextView) card.findViewById(com.zoho.expense.R.id.report_name)).getText().toString());
            assertTrue(card.performClick());
            Intent details = shadowOf(activity).getNextStartedActivity();
            assertEquals(ReportDetails.class.getName(), details.getComponent().getClassName());
            assertEquals("R3", details.getStringExtra("entity_id"));
            assertEquals(4, details.getIntExtra("entity", 0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void anOngoingTripOnlyTheServerHasShowsInItsCard() throws Exception {
        AppServerStandIn server = SignedInServer.start();
        try {
            server.keep("/api/v3/182", "{\"trips\":[{\"trip_id\":\"T1\",\"trip_number\":\"TRIP-7\",\"status\":\"approved\"}]}");
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            app.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE).edit().putBoolean("is_trip_enabled", true).commit();
            org.json.JSONObject meta = MainScreenLaunch.meta();
            meta.getJSONObject("user").getJSONObject("permissions").put("trip", new org.json.JSONObject().put("can_submit", true));
            server.keep("/api/v3/135", meta.toString());
            MainNavigationActivity activity = MainScreenLaunch.open();
            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("homeFragment");
            DashboardFragment dashboard = (DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
            long end = System.currentTimeMillis() + 15000;
            while (dashboard.mBinding.ongoingTrip.getRoot().getTag() == null && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }

            assertEquals("T1", dashboard.mBinding.ongoingTrip.getRoot().getTag());
            assertEquals("TRIP-7", dashboard.mBinding.ongoingTrip.tripNumber.getText().toString());
        } finally {
            server.stop();
        }
    }
}
