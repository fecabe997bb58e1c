package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.zoho.expense.R;

import activities.purchaserequest.PurchaseRequestDetailsActivity;
import app.collections.FilterUtilsKt;
import app.expense.list.ExpenseListFragment;
import api.ApiException;
import appserver.AppServerStandIn;
import common.AppDelegate;
import database.ContractUris;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import testsupport.SyncServiceRun;

/** The drawer's purchase requests and their approvals: the lists the sync service fetches for entity 133 and 204. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRequestsSyncTest {

    private AppServerStandIn server;
    private MainNavigationActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = MainScreenLaunch.open();
        server = new AppServerStandIn(0);
        server.start();
        activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("zf_service_url", server.baseUrl()).commit();
        ContentValues stored = new ContentValues();
        stored.put("companyID", "10");
        stored.put("purchase_request_id", "PR1");
        stored.put("purchase_request_number", "PR-00001");
        activity.getContentResolver().insert(ContractUris.PurchaseRequestsContract.contentUri, stored);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ListView openList() {
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_purchase_request, 0);
        ShadowLooper.idleMainLooper();
        return ((ExpenseListFragment) activity.getSupportFragmentManager().findFragmentByTag("listFragment")).binding.listView;
    }

    @Test
    public void theServersFirstPageTakesTheStoredRowsPlaceAndARowOpensItsDetails() {
        server.keep("/api/v1/purchaserequests", "{\"purchase_requests\":[{\"purchase_request_id\":\"PR9\",\"purchase_request_number\":\"PR-00009\","
                + "\"total_formatted\":\"120.00\",\"status_formatted\":\"Submitted\"}],\"page_context\":{\"page\":1,\"per_page\":25,\"has_more_page\":false}}");
        ListView rows = openList();
        SyncServiceRun.runNext(activity.getApplication(), 133);
        assertTrue(server.query("/api/v1/purchaserequests"), server.query("/api/v1/purchaserequests").contains("filter_by=Status.All&page=1&per_page=25"));
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("PR-00009  120.00  Submitted", rows.getAdapter().getItem(0));
        rows.performItemClick(rows, 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseRequestDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("PR9", details.getStringExtra("entity_id"));
    }

    @Test
    public void theApprovalsListShowsTheApproversRequestsFromTheServer() {
        server.keep("/api/v1/purchaserequests", "{\"purchase_requests\":[{\"purchase_request_id\":\"PR5\",\"purchase_request_number\":\"PR-00005\","
                + "\"total_formatted\":\"40.00\",\"status_formatted\":\"Submitted\"}]}");
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_purchase_request_approval, 0);
        ShadowLooper.idleMainLooper();
        ListView rows = ((ExpenseListFragment) activity.getSupportFragmentManager().findFragmentByTag("listFragment")).binding.listView;
        SyncServiceRun.runNext(activity.getApplication(), 204);
        assertTrue(server.query("/api/v1/purchaserequests").contains("filter_by=Type.MyApproval,Status.All&page=1"));
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("PR-00005  40.00  Submitted", rows.getAdapter().getItem(0));
        rows.performItemClick(rows, 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(204, details.getIntExtra("entity", 0));
        assertEquals("PR5", details.getStringExtra("entity_id"));
    }

    @Test
    public void aFilterPickedOnTheListGoesToTheServer() {
        server.keep("/api/v1/purchaserequests", "{\"purchase_requests\":[]}");
        openList();
        SyncServiceRun.runNext(activity.getApplication(), 133);
        ExpenseListFragment list = (ExpenseListFragment) activity.getSupportFragmentManager().findFragmentByTag("listFragment");
        // The filter sheet's second choice for the purchase requests.
        list.onFilterSelected(133, FilterUtilsKt.buildFilterList(133, activity, null, false).get(1));
        SyncServiceRun.runNext(activity.getApplication(), 133);
        assertTrue(server.query("/api/v1/purchaserequests").contains("filter_by=Status.Draft&"));
    }

    @Test
    public void aFailedPageKeepsTheStoredRequests() {
        // Nothing kept on the server: its list path answers 1002, which the service throws.
        ListView rows = openList();
        SyncServiceRun.runNext(activity.getApplication(), 133);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(((String) rows.getAdapter().getItem(0)).startsWith("PR-00001"));
        ZExpenseService service = Robolectric.buildService(ZExpenseService.class).create().get();
        ApiException failure = assertThrows(ApiException.class, () -> service.syncPurchaseRequests((AppDelegate) activity.getApplication(), 1, null, false));
        assertEquals(1002, failure.getErrorCode());
    }
}
