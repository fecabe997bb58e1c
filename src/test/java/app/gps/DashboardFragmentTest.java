package app.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.expense.list.ExpenseListFragment;
import app.expense.list.RefreshListener;
import app.home.HomeFragment;
import database.ContractUris;
import main.MainNavigationActivity;
import main.MainScreenLaunch;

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
        assertEquals(1, list.binding.listView.getAdapter().getCount());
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
}
