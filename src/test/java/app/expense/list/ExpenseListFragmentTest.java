package app.expense.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import com.zoho.expense.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import activities.errorhandler.AppSyncFailureActivity;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import app.picker.FilterSelectionSheet;
import database.ContractUris;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import model.common.FilterModel;
import service.ZExpenseService;

/** The expenses list the main screen's drawer opens, read from the local database. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseListFragmentTest {

    private MainNavigationActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        insertExpense(app, "10", "E1", "Cafe", "2026-01-02 10:00");
        insertExpense(app, "10", "E2", "Taxi", "2026-01-03 10:00");
        insertExpense(app, "11", "E3", "Other org", "2026-01-04 10:00");
        activity = MainScreenLaunch.open();
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_expense, 0);
        ShadowLooper.idleMainLooper();
    }

    private static void insertExpense(Application app, String org, String id, String merchant, String created) {
        ContentValues values = new ContentValues();
        values.put("companyID", org);
        values.put("expense_id", id);
        values.put("merchant", merchant);
        values.put("created_time", created);
        values.put("total_formatted", "EUR 12.00");
        app.getContentResolver().insert(ContractUris.ExpensesContract.contentUri, values);
    }

    private ExpenseListFragment list() {
        return (ExpenseListFragment) activity.getSupportFragmentManager().findFragmentByTag("listFragment");
    }

    private ListView listView() {
        return list().binding.listView;
    }

    /** The last request the list sent to the sync service (the earlier ones are dropped). */
    private Intent lastServiceRequest() {
        Intent last = null;
        for (Intent next = shadowOf(activity.getApplication()).getNextStartedService(); next != null;
                next = shadowOf(activity.getApplication()).getNextStartedService()) {
            if (ZExpenseService.class.getName().equals(next.getComponent().getClassName())) {
                last = next;
            }
        }
        return last;
    }

    @Test
    public void theDrawersExpensesListsTheOrganisationsExpensesNewestFirst() {
        ListView listView = listView();
        assertEquals(2, listView.getAdapter().getCount());
        assertEquals("Taxi  EUR 12.00", listView.getAdapter().getItem(0));
    }

    @Test
    public void aRowOpensTheExpensesDetails() {
        ListView listView = listView();
        listView.performItemClick(listView, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpenseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("E1", next.getStringExtra("entity_id"));
    }

    @Test
    public void pullToRefreshAsksTheServiceForTheFirstPageAgain() {
        lastServiceRequest();
        new RefreshListener(list()).onRefresh();
        Intent request = lastServiceRequest();
        assertEquals(1, request.getIntExtra("entity", 0));
        assertEquals(1, request.getIntExtra("page", 0));
        assertTrue(list().binding.swipeRefreshLayout.isRefreshing());
    }

    /** Clicks the row of the list's open filter (or view) sheet that reads text. */
    public static void pickInSheet(ExpenseListFragment list, String text) {
        ShadowLooper.idleMainLooper();
        ViewGroup rows = (ViewGroup) ((FilterSelectionSheet) list.getChildFragmentManager().findFragmentByTag("filter")).requireView();
        for (int i = 1; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(text)) {
                rows.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the sheet");
    }

    @Test
    public void aFilterPickedOnTheListsFilterSheetIsSentWithTheRequest() {
        lastServiceRequest();
        // The bar above the rows opens the status filters; the user picks Unreported.
        list().binding.filterButton.performClick();
        pickInSheet(list(), "Unreported");
        assertEquals("Unreported", list().binding.filterButton.getText().toString());
        Intent request = lastServiceRequest();
        assertTrue(request.getBooleanExtra("isFilter", false));
        assertEquals("Status.Unreported", request.getStringExtra("filter"));
    }

    @Test
    public void whenTheServerHasMorePagesTheEndOfTheListAsksForTheNext() {
        ResultReceiver receiver = lastServiceRequest().getParcelableExtra("com.zoho.expense.extra.STATUS_RECEIVER");
        ContentValues context = new ContentValues();
        context.put("companyID", "10");
        context.put("entity", "1");
        context.put("hasmorepage", "true");
        activity.getContentResolver().insert(ContractUris.PageContextContract.contentUri, context);
        receiver.send(3, new Bundle());
        ShadowLooper.idleMainLooper();
        listView().layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
        Intent request = lastServiceRequest();
        assertEquals(2, request.getIntExtra("page", 0));
    }

    @Test
    public void theEndOfTheListReachedOfflineAsksForTheNextPageOnceOnline() {
        ResultReceiver receiver = lastServiceRequest().getParcelableExtra("com.zoho.expense.extra.STATUS_RECEIVER");
        ContentValues context = new ContentValues();
        context.put("companyID", "10");
        context.put("entity", "1");
        context.put("hasmorepage", "true");
        activity.getContentResolver().insert(ContractUris.PageContextContract.contentUri, context);
        receiver.send(3, new Bundle());
        ShadowLooper.idleMainLooper();
        listView().layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
        Intent second = lastServiceRequest();
        assertEquals(2, second.getIntExtra("page", 0));
        // The second page comes in once the connection is gone: the list's end shows again offline.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ((ResultReceiver) second.getParcelableExtra("com.zoho.expense.extra.STATUS_RECEIVER")).send(3, new Bundle());
        ShadowLooper.idleMainLooper();
        listView().layout(0, 0, 480, 790);
        ShadowLooper.idleMainLooper();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        listView().layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
        assertEquals(3, lastServiceRequest().getIntExtra("page", 0));
    }

    @Test
    public void aFilteredListAsksForTheNextPageWhenTheFiltersPagesGoOn() {
        list().binding.filterButton.performClick();
        pickInSheet(list(), "Unreported");
        ResultReceiver receiver = lastServiceRequest().getParcelableExtra("com.zoho.expense.extra.STATUS_RECEIVER");
        // The service writes a filtered page to the filter table, which the filtered list shows.
        ContentValues filtered = new ContentValues();
        filtered.put("companyID", "10");
        filtered.put("expense_id", "E4");
        activity.getContentResolver().insert(ContractUris.ExpensesFilterContract.contentUri, filtered);
        ContentValues context = new ContentValues();
        context.put("companyID", "10");
        // The service keeps a filtered fetch's page context under 11, the plain list's under 1.
        context.put("entity", "11");
        context.put("hasmorepage", "true");
        activity.getContentResolver().insert(ContractUris.PageContextContract.contentUri, context);
        receiver.send(3, new Bundle());
        ShadowLooper.idleMainLooper();
        listView().layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
        Intent request = lastServiceRequest();
        assertEquals(2, request.getIntExtra("page", 0));
        assertEquals("Status.Unreported", request.getStringExtra("filter"));
    }

    @Test
    public void offlinePullToRefreshStopsAndAsksForAConnection() {
        lastServiceRequest();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new RefreshListener(list()).onRefresh();
        assertNull(lastServiceRequest());
        assertFalse(list().binding.swipeRefreshLayout.isRefreshing());
        assertEquals(activity.getString(R.string.need_internet_perform_action), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whenTheServerSaysTheUserIsInactiveTheSyncFailureScreenOpens() {
        ResultReceiver receiver = lastServiceRequest().getParcelableExtra("com.zoho.expense.extra.STATUS_RECEIVER");
        Bundle failure = new Bundle();
        failure.putInt("errorCode", 6018);
        failure.putString("errormessage", "inactive");
        receiver.send(2, failure);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppSyncFailureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6018, next.getIntExtra("errorCode", 0));
        assertTrue(activity.isFinishing());
    }
}
