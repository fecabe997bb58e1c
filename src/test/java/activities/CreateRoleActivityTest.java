package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerStandIn;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;
import database.ContractUris;
import service.ZExpenseService;
import testsupport.SyncServiceRun;

/**
 * A new role: the form loads the blank role's permissions (entity 91, roles/editpage) and saves
 * the role with the permissions ticked (entity 95) through ZExpenseService to the server stand-in.
 * No screen in the tree opens the new form (the roles list has no add button; a role's form clones it);
 * Settings' roles list opens a role's form from a row.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRoleActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServerStandIn server;

    private static String permission(String name, boolean on) {
        return "{\"permission\":\"" + name + "\",\"label\":\"" + name + "\",\"is_enabled\":" + on + "}";
    }

    @Before
    public void setUp() throws Exception {
        server = new AppServerStandIn(0);
        server.start();
        // The service's requests carry the signed-in user's token.
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("501", "token-501"));
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
        String flags = "\"can_create\":true,\"can_edit\":true,\"can_delete\":false,\"can_view\":true,\"full_access\":false";
        server.keep("/api/v1/roles/editpage", "{\"role\":{\"role_name\":\"\",\"is_default\":false,\"permissions\":["
                + "{\"entity\":\"expense_report\"," + flags + ",\"more_permissions\":[" + permission("export_reports", false) + "]},"
                + "{\"entity\":\"approvals\",\"full_access\":false,\"more_permissions\":[" + permission("view_others_expense_report", false)
                + "," + permission("report_approve", false) + "," + permission("approve_others_report", false) + "]},"
                + "{\"entity\":\"employee_reimbursement\"," + flags + ",\"more_permissions\":[" + permission("record_reimbursement", false) + "]},"
                + "{\"entity\":\"setting\"," + flags + ",\"more_permissions\":[" + permission("update_org_profile", false)
                + "," + permission("manage_users", true) + "]}]}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }


    private CreateRoleActivity open() {
        CreateRoleActivity form = Robolectric.buildActivity(CreateRoleActivity.class, new Intent(app, CreateRoleActivity.class)).setup().get();
        SyncServiceRun.runNext(app, 91);
        return form;
    }

    private static void save(CreateRoleActivity form) {
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) form.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
    }

    @Test
    public void aNewRoleIsSavedWithThePermissionsTicked() {
        CreateRoleActivity form = open();
        // Approving for the whole company is offered once others' reports can be seen.
        assertEquals(2, form.approverSpinner.getCount());
        ((CheckBox) form.approvalLayout.findViewWithTag("view_others_expense_report")).setChecked(true);
        assertEquals(3, form.approverSpinner.getCount());

        form.roleNameInput.setText("Auditor");
        ((CheckBox) form.expenseReportsLayout.findViewWithTag("export_reports")).setChecked(true);
        form.approverSpinner.setSelection(1);
        // The server answers the saved role under "role", with its new id.
        server.replyWith("/api/v1/roles", "{\"role\":{\"role_id\":\"R9\",\"role_name\":\"Auditor\",\"is_default\":false}}");
        save(form);
        SyncServiceRun.runNext(app, 95);
        // The role is kept in the organisation's roles and the form closes.
        try (Cursor row = app.getContentResolver().query(ContractUris.UserRolesContract.contentUri, null, "role_id=?", new String[] {"R9"}, null)) {
            assertEquals(1, row.getCount());
        }
        assertTrue(form.isFinishing());

        String sent = server.stored("/api/v1/roles");
        assertTrue(sent, sent.contains("\"role_name\":\"Auditor\""));
        assertTrue(sent, sent.contains("{\"permission\":\"export_reports\",\"is_enabled\":true}"));
        assertTrue(sent, sent.contains("{\"permission\":\"report_approve\",\"is_enabled\":true}"));
        assertTrue(sent, sent.contains("{\"permission\":\"approve_others_report\",\"is_enabled\":false}"));
        assertTrue(sent, sent.contains("{\"permission\":\"manage_users\",\"is_enabled\":true}"));
    }

    /** Settings' users row, then User settings' roles row, lists the server's roles; a row opens the role's form, loaded. */
    private CreateRoleActivity openRoleFromSettings() {
        server.keep("/api/v1/roles", "{\"roles\":[{\"role_id\":\"R1\",\"role_name\":\"Approver\",\"role_displayname\":\"Approver\"}],"
                + "\"page_context\":{\"page\":1,\"per_page\":25,\"has_more_page\":false}}");
        server.keep("/api/v1/roles/R1", server.stored("/api/v1/roles/editpage").replace("\"role_name\":\"\"",
                "\"role_id\":\"R1\",\"role_name\":\"Approver\",\"role_displayname\":\"Approver\""));
        settings.Settings settings = main.MainScreenLaunch.openSettings();
        settings.mBinding.usersListLayout.performClick();
        UserSettingsActivity users = Robolectric.buildActivity(UserSettingsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        while (shadowOf(app).getNextStartedService() != null) { } // the main screen's own syncs
        users.findViewById(R.id.roles_row).performClick();
        ListActivity list = Robolectric.buildActivity(ListActivity.class, shadowOf(users).getNextStartedActivity()).setup().get();
        SyncServiceRun.runNext(app, 90);
        android.widget.ListView rows = list.findViewById(R.id.list_view);
        assertEquals(1, rows.getCount());
        rows.performItemClick(rows, 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("R1", next.getStringExtra("role_id"));
        CreateRoleActivity form = Robolectric.buildActivity(CreateRoleActivity.class, next).setup().get();
        SyncServiceRun.runNext(app, 96);
        return form;
    }

    @Test
    public void aRoleRowOfTheSettingsRolesListOpensItsFormWhichSavesIt() {
        CreateRoleActivity form = openRoleFromSettings();
        assertEquals("Approver", form.roleNameInput.getText().toString());

        form.roleNameInput.setText("Auditor");
        server.replyWith("/api/v1/roles/R1", "{\"role\":{\"role_id\":\"R1\",\"role_name\":\"Auditor\",\"is_default\":false}}");
        save(form);
        SyncServiceRun.runNext(app, 95);
        assertTrue(server.stored("/api/v1/roles/R1").contains("\"role_name\":\"Auditor\""));
        assertTrue(form.isFinishing());
        // The saved role stands once in the roles the list shows, in place of its row.
        try (Cursor row = app.getContentResolver().query(ContractUris.UserRolesContract.contentUri, null, "role_id=?", new String[] {"R1"}, null)) {
            assertEquals(1, row.getCount());
        }
    }

    /** A role's Clone item opens a new role's form with its permissions (the edit page for it), saved as a new role. */
    @Test
    public void aClonedRoleIsSavedAsANewRole() {
        CreateRoleActivity role = openRoleFromSettings();
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) role.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(android.view.Menu.FIRST + 1, 0);
        Intent next = shadowOf(role).getNextStartedActivity();
        assertEquals("R1", next.getStringExtra("role_id_to_clone"));
        CreateRoleActivity form = Robolectric.buildActivity(CreateRoleActivity.class, next).setup().get();
        SyncServiceRun.runNext(app, 91);
        assertEquals("R1", server.query("/api/v1/roles/editpage").replaceAll(".*role_id=([^&]*).*", "$1"));
        assertEquals("", form.roleNameInput.getText().toString());

        form.roleNameInput.setText("Approver 2");
        server.replyWith("/api/v1/roles", "{\"role\":{\"role_id\":\"R2\",\"role_name\":\"Approver 2\",\"is_default\":false}}");
        save(form);
        SyncServiceRun.runNext(app, 95);
        assertTrue(server.stored("/api/v1/roles").contains("\"role_name\":\"Approver 2\""));
        assertTrue(form.isFinishing());
    }

    @Test
    public void withoutANameNothingIsSent() {
        CreateRoleActivity form = open();
        save(form);
        assertEquals(form.getString(R.string.ze_role_name_empty), String.valueOf(form.roleNameInput.getError()));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void theApproverPickedStaysWhenOthersReportsAreTickedAfterIt() {
        CreateRoleActivity form = open();
        form.approverSpinner.setSelection(1);
        ((CheckBox) form.approvalLayout.findViewWithTag("view_others_expense_report")).setChecked(true);
        assertEquals(1, form.approverSpinner.getSelectedItemPosition());
    }
}
