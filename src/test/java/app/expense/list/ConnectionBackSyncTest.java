package app.expense.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;

import com.zoho.expense.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import appserver.AppServerStandIn;
import database.ContractUris;
import main.MainNavigationActivity;
import main.MainScreenLaunch;

/** The expenses list's connection receiver: when the connection comes back, what was saved offline goes up. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionBackSyncTest {

    private AppServerStandIn server;
    private MainNavigationActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = MainScreenLaunch.open();
        server = new AppServerStandIn(0);
        server.start();
        activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("zf_service_url", server.baseUrl()).commit();
        File receipt = new File(activity.getFilesDir(), "receipt-off8.jpg");
        Files.write(receipt.toPath(), new byte[] {4, 5, 6});
        // A receipt scanned while offline, as ReceiptUploadPresenter saves it.
        ContentValues log = new ContentValues();
        log.put("companyID", "10");
        log.put("unique_offline_ref_id", "off-8");
        log.put("action", "add");
        log.put("module", "RECEIPT");
        log.put("json", "{\"description\":\"Lunch\"}");
        log.put("doc_path", receipt.getPath());
        log.put("scan_status", "Saved Offline");
        activity.getContentResolver().insert(ContractUris.RalnoNia.uri, log);
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_expense, 0);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aReceiptSavedOfflineGoesUpWhenTheConnectionComesBack() throws Exception {
        assertNull(server.query("/api/v3/14"));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        long end = System.currentTimeMillis() + 15000;
        while (server.stored("/api/v3/14") == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(server.stored("/api/v3/14"), server.stored("/api/v3/14").contains("\"file_name\":\"receipt-off8.jpg\""));
        assertTrue(server.query("/api/v3/14").contains("&offline_expense_id=off-8&formatneeded=true&description=Lunch"));
        try (Cursor row = activity.getContentResolver().query(ContractUris.RalnoNia.uri, new String[] {"sync_count"}, "unique_offline_ref_id=?", new String[] {"off-8"}, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(1, row.getInt(0));
        }
    }

    @Test
    public void aReceiptRowThatCantBeReadIsSkippedAndTheOthersStillGoUp() throws Exception {
        ContentValues unreadable = new ContentValues();
        unreadable.put("companyID", "10");
        unreadable.put("unique_offline_ref_id", "off-9");
        unreadable.put("module", "RECEIPT");
        unreadable.put("json", "");
        activity.getContentResolver().insert(ContractUris.RalnoNia.uri, unreadable);
        aReceiptSavedOfflineGoesUpWhenTheConnectionComesBack();
    }
}
