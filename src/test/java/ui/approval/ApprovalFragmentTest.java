package ui.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ComposeScreen.await;
import static testsupport.ComposeScreen.tap;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.compose.ui.node.RootForTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import appserver.AppServerStandIn;
import com.zoho.expense.activities.CustomModuleActivity;
import database.ContractUris;
import main.MainNavigationActivity;
import main.MainScreenLaunch;

/**
 * A custom module's list as the main screen's drawer opens it (the organisation's web tab that names
 * a module), against the server stand-in: the module's views (request "customviews") give the
 * columns, its records come from the module's own path, and a row opens the record.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalFragmentTest {

    private static final String VIEWS = "{\"entity_views\":{\"cm_visits\":{\"default_filters\":["
            + "{\"key\":\"All\",\"value\":\"Status.All\",\"header_and_sort_columns\":[{\"value\":\"record_name\",\"is_header\":true},"
            + "{\"value\":\"status\",\"is_header\":true},{\"value\":\"cf_place\",\"is_header\":true}]},"
            + "{\"key\":\"Approved\",\"value\":\"Status.Approved\",\"header_and_sort_columns\":[{\"value\":\"record_name\",\"is_header\":true}]}]}}}";
    private static final String RECORDS = "{\"module_records\":[{\"module_record_id\":\"R1\",\"module_api_name\":\"cm_visits\","
            + "\"record_name\":\"V-1\",\"record_name_formatted\":\"Visit to Pune\",\"status\":\"draft\",\"status_formatted\":\"Draft\","
            + "\"cf_place_formatted\":\"Pune office\"}],\"page_context\":{\"page\":1,\"per_page\":25,\"has_more_page\":false}}";

    private AppServerStandIn server;
    private MainNavigationActivity main;

    @Before
    public void setUp() throws Exception {
        server = new AppServerStandIn(0);
        server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The organisation's web tab for module cm_visits (as its meta carries it, the approval flow on or not), then that drawer item. */
    private View openTheModulesTab(boolean approvalFlow) throws Exception {
        org.json.JSONObject meta = MainScreenLaunch.meta();
        meta.getJSONObject("organization").put("is_new_approval_flow_enabled", approvalFlow).put("webtabs", new org.json.JSONArray().put(new org.json.JSONObject()
                .put("tab_id", "W1").put("name", "Visits").put("order", 1).put("moduleName", "cm_visits").put("moduleApproval", "custom").put("approvePermission", true)));
        meta.getJSONObject("features").put("custom_module_approval", approvalFlow);
        server.keep("/api/v3/135", meta.toString());
        main = MainScreenLaunch.open();
        main.binding.navigationView.getMenu().performIdentifierAction(5000, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return ((ViewGroup) main.getSupportFragmentManager().findFragmentByTag("custom_module_list").requireView()).getChildAt(0);
    }

    @Test
    public void theModulesTabListsItsRecordsAndARowOpensTheRecord() throws Exception {
        server.keep("/api/v1/customviews", VIEWS);
        server.keep("/api/v1/cm_visits", RECORDS);
        View page = openTheModulesTab(false);
        List<String> texts = await(page, "Visit to Pune");
        assertTrue(texts.toString(), texts.contains("Visit to Pune") && texts.contains("Pune office") && texts.contains("Visits"));
        // the first view's filter, newest first
        String query = server.query("/api/v1/cm_visits");
        assertTrue(query, query.contains("filter_by=Status.All") && query.contains("sort_column=created_time") && query.contains("sort_order=D"));

        tap(page, "Visit to Pune");
        Intent record = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomModuleActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("R1", record.getStringExtra("record_id"));
        assertEquals("cm_visits", record.getStringExtra("module_api_name"));
    }

    @Test
    public void underTheApprovalFlowAStatusChosenInTheFilterReloadsTheList() throws Exception {
        server.keep("/api/v1/customviews", VIEWS);
        server.keep("/api/v1/cm_visits", RECORDS);
        View page = openTheModulesTab(true);
        await(page, "Visit to Pune");
        // the user's own records first
        assertTrue(server.query("/api/v1/cm_visits"), server.query("/api/v1/cm_visits").contains("filter_by=Type.MyRecord,Status.All"));

        tap(page, "All");
        await(sheet(), "Approved");
        tap(sheet(), "Approved");
        long end = System.currentTimeMillis() + 15000;
        while (!server.query("/api/v1/cm_visits").contains("Status.Approved") && System.currentTimeMillis() < end) {
            await(page, "");
        }
        assertTrue(server.query("/api/v1/cm_visits"), server.query("/api/v1/cm_visits").contains("filter_by=Type.MyRecord,Status.Approved"));
    }

    @Test
    public void aFailedPageShowsTheServersMessage() throws Exception {
        server.keep("/api/v1/customviews", VIEWS);
        // nothing kept at the module's path: the server answers 404
        View page = openTheModulesTab(false);
        List<String> texts = await(page, "The requested resource does not exist");
        assertTrue(texts.toString(), texts.contains("The requested resource does not exist"));
    }

    /** The options sheet: the compose root of the newest window. */
    private static View sheet() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return composeRoot(windows.get(windows.size() - 1));
    }

    private static View composeRoot(View view) {
        if (view instanceof RootForTest) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
