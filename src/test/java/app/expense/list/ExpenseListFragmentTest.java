package app.expense.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.ListView;


import com.zoho.expense.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import activities.expense.expensedetails.ExpenseDetailsActivity;
import database.ContractUris;
import main.MainNavigationActivity;
import main.MainScreenLaunch;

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
        app.getContentResolver().insert(ContractUris.ExpensesContract.contentUri, values);
    }

    private ListView listView() {
        ExpenseListFragment list = (ExpenseListFragment) activity.getSupportFragmentManager().findFragmentByTag("listFragment");
        return list.binding.listView;
    }

    @Test
    public void theDrawersExpensesListsTheOrganisationsExpensesNewestFirst() {
        ListView listView = listView();
        assertEquals(2, listView.getAdapter().getCount());
        assertTrue(((String) listView.getAdapter().getItem(0)).startsWith("Taxi"));
    }

    @Test
    public void aRowOpensTheExpensesDetails() {
        ListView listView = listView();
        listView.performItemClick(listView, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpenseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("E1", next.getStringExtra("entity_id"));
    }
}
