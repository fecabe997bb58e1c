package activities.expense.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.widget.TextView;

import com.zoho.expense.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerStandIn;
import database.ExpenseDatabaseHelper2;
import app.gps.DashboardFragment;
import app.home.HomeFragment;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import testsupport.MileageRatesPage;
import testsupport.SignedInServer;

/** The edit page's sync (entity 222, from Settings' mileage preferences) keeps the page layout's enabled custom field, and the new-expense form shows it. */
@RunWith(RobolectricTestRunner.class)
public class EditPageSyncCustomFieldsTest {

    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anEnabledFieldTheSyncStoresShowsOnTheForm() throws Exception {
        JSONArray layout = new JSONArray().put(new JSONObject().put("customfield_id", "cf1").put("label", "Cost centre")
                .put("data_type", "string").put("is_enabled", true).put("is_mandatory", false).put("placeholder", "cf_cost_centre"));
        server.keep("/api/v1/expenses/meditpage", MileageRatesPage.editPage(new JSONArray(), layout));
        Application app = RuntimeEnvironment.getApplication();
        // the user opens Settings' mileage preferences, which fetch the edit page again (request 222), and goes back
        MainNavigationActivity main = MainScreenLaunch.open();
        MileageRatesPage.open(main).finish();
        try (Cursor row = new ExpenseDatabaseHelper2(app).getReadableDatabase().rawQuery(
                "SELECT is_enabled FROM custom_field_config WHERE customfield_id = ?", new String[]{"cf1"})) {
            assertTrue(row.moveToFirst());
            assertEquals("the field keeps its own is_enabled", 1, row.getInt(0));
        }

        // then the home screen's quick "new expense"
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        DashboardFragment dashboard = (DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
        dashboard.mBinding.qcExpense.performClick();
        RecordExpense form = MileageRatesPage.follow(main, RecordExpense.class);
        assertEquals(1, form.getBinding().customFieldsContainer.getChildCount());
        assertEquals("Cost centre", ((TextView) form.getBinding().customFieldsContainer.getChildAt(0).findViewById(R.id.label)).getText().toString());
    }
}
