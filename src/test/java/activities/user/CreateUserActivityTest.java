package activities.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import appserver.AppServerStandIn;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;

/**
 * A new user: the form (its department and designation rows are the data-bound
 * common_textview_layout) sends the user (entity 87) to the server stand-in and closes with
 * RESULT_OK. No screen in the tree opens the new form (the list has no add button; without a "user"
 * extra it is the new-user form); Settings' users list opens the edit form from a row.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateUserActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        server = new AppServerStandIn(0);
        server.start();
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("501", "token-501"));
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private CreateUserActivity open() {
        return Robolectric.buildActivity(CreateUserActivity.class, new Intent(app, CreateUserActivity.class)).setup().get();
    }

    @Test
    public void aNewUserIsSentToTheServerAndTheFormCloses() throws Exception {
        CreateUserActivity form = open();
        assertEquals(form.getString(R.string.ze_add_user), form.binding.headerLabel.getText().toString());
        form.binding.extraInput.setText("Jane Doe");
        form.binding.secondaryInput.setText("jane@example.com");
        form.binding.memoInput.setText("5550100");
        form.binding.mandatoryLabel.performClick();

        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        String sent = server.stored("/api/v3/87");
        assertTrue(sent, sent.contains("\"name\":\"Jane Doe\"") && sent.contains("\"email\":\"jane@example.com\"")
                && sent.contains("\"mobile\":\"5550100\""));
    }

    @Test
    public void aDepartmentAddedFromTheDepartmentSearchBecomesTheUsers() throws Exception {
        server.replyWith("/api/v3/97", "{\"department\":{\"department_id\":\"D9\",\"department_name\":\"Sales\"}}");
        CreateUserActivity form = open();
        form.binding.accountSection.container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.autocompleteFragment.getAddNewDataView().performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(activities.CreateDepartmentActivity.class.getName(), next.intent.getComponent().getClassName());

        activities.CreateDepartmentActivity department = Robolectric.buildActivity(activities.CreateDepartmentActivity.class, next.intent).setup().get();
        department.nameInput.setText("Sales");
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.widget.Toolbar) department.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
        waitFor(department::isFinishing);
        assertTrue(server.stored("/api/v3/97").contains("\"department_name\":\"Sales\""));
        shadowOf(form).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(department).getResultIntent());
        assertEquals("Sales", form.binding.accountSection.titleView.getText().toString());
    }

    /** Settings' users row, then User settings' users row, lists the organisation's users; a row opens the form on it, which saves the user. */
    @Test
    public void aUserRowOfTheSettingsListOpensItsEditFormWhichSavesTheUser() throws Exception {
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("companyID", "10");
        row.put("user_id", "U3");
        row.put("user_name", "Asha");
        row.put("login_id", "asha@example.com");
        app.getContentResolver().insert(database.ContractUris.UsersContract.contentUri, row);
        settings.Settings settings = main.MainScreenLaunch.openSettings();
        settings.mBinding.usersListLayout.performClick();
        activities.UserSettingsActivity users = Robolectric.buildActivity(activities.UserSettingsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        users.findViewById(R.id.users_row).performClick();
        activities.ListActivity list = Robolectric.buildActivity(activities.ListActivity.class, shadowOf(users).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView rows = list.findViewById(R.id.list_view);
        assertEquals("Asha  asha@example.com", rows.getItemAtPosition(0));
        rows.performItemClick(rows, 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateUserActivity.class.getName(), next.getComponent().getClassName());
        CreateUserActivity form = Robolectric.buildActivity(CreateUserActivity.class, next).setup().get();
        assertEquals("Asha", form.binding.headerLabel.getText().toString());
        assertEquals("asha@example.com", form.binding.secondaryInput.getText().toString());

        form.binding.memoInput.setText("5550199");
        form.binding.mandatoryLabel.performClick();
        waitFor(form::isFinishing);
        String sent = server.stored("/api/v3/87/U3");
        assertTrue(sent, sent.contains("\"mobile\":\"5550199\"") && sent.contains("\"email\":\"asha@example.com\""));
    }

    @Test
    public void withoutAnEmailNothingIsSent() throws Exception {
        CreateUserActivity form = open();
        form.binding.extraInput.setText("Jane Doe");
        form.binding.mandatoryLabel.performClick();

        assertEquals(View.VISIBLE, form.binding.requiredLabel.getVisibility());
        assertEquals(form.getString(R.string.ze_users_name_email_required), ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertNull(server.stored("/api/v3/87"));
    }

    /** The branches the edit page's sync keeps (Settings' mileage preferences fetch the page again, 222) are the ones the form's branch picker offers; one picked shows as the user's. */
    @Test
    public void theBranchPickerOffersTheBranchesTheEditPageSyncKeeps() throws Exception {
        org.json.JSONObject page = new org.json.JSONObject(testsupport.MileageRatesPage.editPage(new org.json.JSONArray(), new org.json.JSONArray()))
                .put("locations", new org.json.JSONArray().put(new org.json.JSONObject().put("location_id", "L1")
                        .put("location_name", "Pune office").put("is_branch_active", true)));
        server.keep("/api/v1/expenses/meditpage", page.toString());
        testsupport.MileageRatesPage.open(main.MainScreenLaunch.open()).finish();

        CreateUserActivity form = open();
        android.widget.Spinner branches = form.branchBinding.multiSelectSpinner;
        assertEquals(2, branches.getAdapter().getCount());
        assertEquals("Pune office", branches.getAdapter().getItem(1));
        branches.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pune office", ((android.widget.TextView) form.branchBinding.flexLayout.getChildAt(0)).getText().toString());
    }
}
