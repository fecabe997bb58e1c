package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import appserver.AppServerStandIn;
import com.zoho.finance.common.BaseAppDelegate;
import database.ContractUris;
import testsupport.SignedInServer;

/**
 * The launcher's background sync, signed in with an organisation: a receipt saved offline goes up to
 * the server, and once the organisation list answers, the lists are fetched again in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchSyncTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start();
        // The organisation stored before the app starts, as the Application reads it on a launch.
        ((BaseAppDelegate) app).loadPreferences();
        File receipt = new File(app.getFilesDir(), "receipt-off7.jpg");
        Files.write(receipt.toPath(), new byte[] {1, 2, 3});
        // The receipt and its log row as ReceiptUploadPresenter saves them offline.
        ContentValues expense = new ContentValues();
        expense.put("companyID", "10");
        expense.put("unique_offline_ref_id", "off-7");
        expense.put("saved_offline", true);
        app.getContentResolver().insert(ContractUris.ExpensesContract.contentUri, expense);
        ContentValues log = new ContentValues();
        log.put("companyID", "10");
        log.put("unique_offline_ref_id", "off-7");
        log.put("action", "add");
        log.put("module", "RECEIPT");
        log.put("json", "{\"description\":\"Taxi\"}");
        log.put("doc_path", receipt.getPath());
        log.put("scan_status", "Saved Offline");
        app.getContentResolver().insert(ContractUris.RalnoNia.uri, log);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void launchAndWaitFor(BooleanSupplier done) throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
    }

    private String logColumn(String column) {
        try (Cursor cursor = app.getContentResolver().query(ContractUris.RalnoNia.uri, new String[] {column}, "unique_offline_ref_id=?", new String[] {"off-7"}, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(0);
        }
    }

    @Test
    public void aReceiptSavedOfflineGoesUpAndTheListsAreFetchedAgain() throws Exception {
        server.keep("/api/v3/6", "{\"organizations\":[]}");
        launchAndWaitFor(() -> server.query("/api/v3/47") != null && server.query("/api/v3/1") != null && server.query("/api/v3/3") != null && server.query("/api/v3/14") != null);

        assertTrue(server.stored("/api/v3/14"), server.stored("/api/v3/14").contains("{\"field\":\"receipt\",\"file_name\":\"receipt-off7.jpg\"}"));
        String upload = server.query("/api/v3/14");
        assertTrue(upload, upload.contains("&offline_expense_id=off-7&formatneeded=true&description=Taxi"));
        assertEquals("1", logColumn("sync_count"));
        try (Cursor cursor = app.getContentResolver().query(ContractUris.ExpensesContract.contentUri, new String[] {"expense_syncing", "saved_offline", "status"},
                "unique_offline_ref_id=?", new String[] {"off-7"}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(1, cursor.getInt(0));
            assertEquals(0, cursor.getInt(1));
            assertEquals("unreported", cursor.getString(2));
        }
        // The organisation list answered: the full refresh follows, merchants from their first page.
        assertTrue(server.query("/api/v3/1").contains("filter_by=Type.All,Status.All"));
        assertTrue(server.query("/api/v3/4").contains("filter_by=Type.Report,Status.All"));
        String merchants = server.query("/api/v3/3");
        assertTrue(merchants, merchants.contains("&page=1"));
        assertFalse(merchants, merchants.contains("search_text"));
    }

    @Test
    public void anUploadThatFailsKeepsTheLogWithItsReasonAndATriedOutOneIsNotSent() throws Exception {
        server.stop();
        launchAndWaitFor(() -> logColumn("sync_failed_reason") != null);
        assertEquals("1", logColumn("sync_count"));
        assertNotNull(logColumn("sync_failed_reason"));
        assertEquals("-1", logColumn("status_code"));

        ContentValues triedOut = new ContentValues();
        triedOut.put("sync_count", 5);
        app.getContentResolver().update(ContractUris.RalnoNia.uri, triedOut, "unique_offline_ref_id=?", new String[] {"off-7"});
        server = SignedInServer.start();
        launchAndWaitFor(() -> server.query("/api/v3/6") != null);
        assertNull(server.query("/api/v3/14"));
        assertEquals("5", logColumn("sync_count"));
    }
}
