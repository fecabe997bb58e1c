package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import api.ApiController;
import app.network2.NetworkCallback;
import appserver.AppServerStandIn;
import com.zoho.finance.common.BaseAppDelegate;
import database.ContractUris;
import requests.RequestOptions;

/**
 * The start: Robolectric builds the Application the manifest names; one request goes through
 * ApiController to the server stand-in and one row through ZExpenseProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theAppStartsAndReachesTheServerAndTheProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppDelegate);
        assertSame(app, AppDelegate.getInstance());
        assertSame(app, BaseAppDelegate.getInstance());
        assertNotNull(((AppDelegate) app).getRequestQueue());

        AppServerStandIn server = new AppServerStandIn(0);
        server.start();
        try {
            app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                    .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
            final Object[] answer = new Object[1];
            HashMap<String, Object> params = new HashMap<>();
            params.put("json", "{\"department_name\":\"Sales\"}");
            new ApiController(app, new NetworkCallback() {
                @Override
                public void onResult(Integer requestId, Object failure, String tag) {
                    answer[0] = failure;
                }

                @Override
                public void onError(Integer requestId, Object data) {
                    answer[0] = "result";
                }
            }).sendPostRequest(97, "", "", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", params, "", 0);
            long end = System.currentTimeMillis() + 15000;
            while (answer[0] == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals("result", answer[0]);
            assertTrue(server.stored("/api/v3/97").contains("Sales"));
        } finally {
            server.stop();
        }

        ContentValues values = new ContentValues();
        values.put("companyID", "10");
        values.put("merchant_id", "m1");
        values.put("merchant_name", "Cafe");
        app.getContentResolver().insert(ContractUris.MerchantsContract.contentUri, values);
        try (Cursor cursor = app.getContentResolver().query(ContractUris.MerchantsContract.contentUri, null, "companyID=?", new String[]{"10"}, null)) {
            assertEquals(1, cursor.getCount());
        }
    }

    @Test
    public void deleteCompanyDataKeepsOtherOrganizationsRows() {
        AppDelegate app = AppDelegate.getInstance();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("org_id", "10").commit();
        app.loadPreferences();
        for (String org : new String[]{"10", "20"}) {
            ContentValues values = new ContentValues();
            values.put("companyID", org);
            values.put("merchant_id", "m" + org);
            values.put("merchant_name", "Cafe");
            app.getContentResolver().insert(ContractUris.MerchantsContract.contentUri, values);
        }
        app.deleteCompanyData(ContractUris.MerchantsContract.contentUri);
        try (Cursor cursor = app.getContentResolver().query(ContractUris.MerchantsContract.contentUri, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("20", cursor.getString(cursor.getColumnIndexOrThrow("companyID")));
        }
    }

    @Test
    public void anOlderVersionsSettingsMoveIntoTheCurrentFilesOnce() {
        AppDelegate app = AppDelegate.getInstance();
        app.getSharedPreferences("ZExpensePrefs", Context.MODE_PRIVATE).edit()
                .putString("authToken", "old-token").putString("companyID", "77").putString("userName", "ann@example.com").commit();
        app.getSharedPreferences("ZEUserPrefs", Context.MODE_PRIVATE).edit().putBoolean("is_gsp_enabled", true).commit();

        new app.di2.MigrateSharedPreferenceTask(app, null).invoke(null);

        assertEquals("77", app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_id", ""));
        assertEquals("ann@example.com", app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("login_id", ""));
        assertTrue(app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getBoolean("is_gps_enabled", false));
        // the older files are emptied, so a second start copies nothing
        assertTrue(app.getSharedPreferences("ZExpensePrefs", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
