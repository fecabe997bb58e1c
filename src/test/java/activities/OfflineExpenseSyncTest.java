package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import appserver.AppServerStandIn;
import database.ContractUris;
import testsupport.SignedInServer;

/**
 * An expense saved offline is synced when the app starts: the launcher sends each pending "EXPENSE" log
 * of the organisation to the server (request 7), at most three times. No code of the tree writes such a
 * log (the form only sends request 8), so the test stores one as the launcher reads it; a pending log's
 * status_code is outside the 4xx refusals the launcher leaves out.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineExpenseSyncTest {

    private AppServerStandIn server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start();
        app = RuntimeEnvironment.getApplication();
        ((common.AppDelegate) app).loadPreferences();
        ContentValues expense = new ContentValues();
        expense.put("companyID", "10");
        expense.put("unique_offline_ref_id", "off-1");
        expense.put("amount", "42.00");
        expense.put("saved_offline", true);
        app.getContentResolver().insert(ContractUris.ExpensesContract.contentUri, expense);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void storeLog(int syncCount) {
        ContentValues log = new ContentValues();
        log.put("companyID", "10");
        log.put("unique_offline_ref_id", "off-1");
        log.put("module", "EXPENSE");
        log.put("action", "add");
        log.put("json", "{\"amount\":\"42.00\",\"date\":\"2026-12-01\",\"currency_id\":\"cur1\"}");
        log.put("sync_count", syncCount);
        log.put("status_code", 0);
        app.getContentResolver().insert(ContractUris.RalnoNia.uri, log);
    }

    @Test
    public void theLauncherSendsAnExpenseSavedOffline() throws Exception {
        storeLog(0);

        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> server.stored("/api/v3/7") != null);

        assertTrue(server.stored("/api/v3/7"), server.stored("/api/v3/7").contains("\"amount\":\"42.00\""));
        try (Cursor log = app.getContentResolver().query(ContractUris.RalnoNia.uri, null, "unique_offline_ref_id=?", new String[] {"off-1"}, null)) {
            assertTrue(log.moveToFirst());
            assertEquals(1, log.getInt(log.getColumnIndexOrThrow("sync_count")));
        }
    }

    @Test
    public void aLogSyncedThreeTimesIsNotSentAgain() throws Exception {
        storeLog(3);

        Robolectric.buildActivity(MainActivity.class).setup();
        // The organisations' fetch (request 6) goes after the logs.
        idleUntil(() -> server.query("/api/v3/6") != null);

        assertNull(server.query("/api/v3/7"));
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
