package fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.report.ReportDetails;
import app.common.AttachmentBinding;
import appserver.AppServerStandIn;
import database.ContractUris;
import main.MainNavigationActivity;
import main.MainScreenLaunch;

/** Push messages: the app's messaging service shows each as a notification that opens its record. */
@RunWith(RobolectricTestRunner.class)
public class FcmServiceTest {

    private Application app;
    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        MainScreenLaunch.open();
        app = RuntimeEnvironment.getApplication();
        AttachmentBinding.notificationMessages.clear();
        server = new AppServerStandIn(0);
        server.start();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zuid", "701").putString("dc_basedomain", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RemoteMessage message(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage.Builder("ze@fcm.googleapis.com").setData(data).build();
    }

    private void receive(String... keysAndValues) {
        Robolectric.setupService(FcmService.class).onMessageReceived(message(keysAndValues));
    }

    private List<Notification> shown() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void anExpensePushShowsItsNotificationWhichOpensTheExpense() {
        receive("rfid", "10/exp/E1/cmt", "msg", "New comment on your expense", "uid", "701");
        assertEquals(1, shown().size());
        Notification notification = shown().get(0);
        assertEquals("New comment on your expense", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        while (shadowOf(app).getNextStartedActivity() != null) {
            // the sign-in's own screens
        }
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildActivity(MainNavigationActivity.class, opens).setup();
        ShadowLooper.idleMainLooper();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(ExpenseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("E1", details.getStringExtra("entity_id"));
    }

    @Test
    public void aReportPushOpensTheReportThroughTheMainScreensModuleSwitch() {
        receive("rfid", "10/expensereports/R1/approve", "msg", "Your report was approved", "uid", "701");
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the sign-in's own screens
        }
        Intent opens = shadowOf(shown().get(0).contentIntent).getSavedIntent();
        Robolectric.buildActivity(MainNavigationActivity.class, opens).setup();
        ShadowLooper.idleMainLooper();
        Intent module = shadowOf(app).getNextStartedActivity();
        assertEquals(MainNavigationActivity.class.getName(), module.getComponent().getClassName());
        Robolectric.buildActivity(MainNavigationActivity.class, module).setup();
        ShadowLooper.idleMainLooper();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("R1", details.getStringExtra("entity_id"));
        assertEquals(4, details.getIntExtra("entity", 0));
    }

    @Test
    public void pushesNotOpenedYetAreListedInOneNotification() {
        receive("rfid", "10/exp/E1/cmt", "msg", "First");
        receive("rfid", "10/rpt/R1/approve", "msg", "Second");
        assertEquals(1, shown().size());
        assertEquals(2, shown().get(0).number);
        assertFalse(shadowOf(shown().get(0).contentIntent).getSavedIntent().getBooleanExtra("is_single_notification", true));
    }

    @Test
    public void aPushForAnotherUserOrABackgroundTransferShowsNothing() {
        receive("rfid", "10/exp/E1/cmt", "msg", "Not yours", "uid", "702");
        receive("rfid", "10/upload/E1", "msg", "Uploaded");
        assertTrue(shown().isEmpty());
    }

    @Test
    public void aPushThatAReceiptScanEndedFetchesTheExpenseAgain() throws Exception {
        ContentValues row = new ContentValues();
        row.put("companyID", "10");
        row.put("expense_id", "E1");
        row.put("receipt_status", "scanning");
        app.getContentResolver().insert(ContractUris.ExpensesContract.contentUri, row);
        server.keep("/api/v3/expenses/E1", new JSONObject().put("expense", scannedExpense()).toString());

        receiveScanEnded();

        try (Cursor stored = app.getContentResolver().query(ContractUris.ExpensesContract.contentUri,
                new String[] {"merchant", "receipt_status"}, "expense_id=?", new String[] {"E1"}, null)) {
            assertTrue(stored.moveToFirst());
            assertEquals("Cafe", stored.getString(0));
            assertEquals("scanned", stored.getString(1));
        }
    }

    @Test
    public void aPushThatAReceiptScanEndedRefreshesTheOpenDetails() throws Exception {
        ContentValues row = new ContentValues();
        row.put("companyID", "10");
        row.put("expense_id", "E1");
        row.put("receipt_status", "scanning");
        app.getContentResolver().insert(ContractUris.ExpensesContract.contentUri, row);
        server.keep("/api/v3/expenses/E1", new JSONObject().put("expense", scannedExpense()).toString());
        // The details as an earlier push's notification opened them.
        AttachmentBinding.openNotificationTarget(app, "exp", "E1", "");
        ExpenseDetailsActivity details = Robolectric.buildActivity(ExpenseDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("scanning", details.mPstr.expenseDetails.receiptStatus);

        receiveScanEnded();

        assertEquals("E1", details.mPstr.getEntityId());
        assertEquals("scanned", details.mPstr.expenseDetails.receiptStatus);
    }

    /** A push that E1's receipt scan ended; the service answers on its own thread and waits there for the server's reply. */
    private void receiveScanEnded() throws Exception {
        FcmService service = Robolectric.setupService(FcmService.class);
        RemoteMessage scanned = message("rfid", "10/exp/E1/ssucc/R1", "msg", "Receipt scanned");
        Throwable[] failure = new Throwable[1];
        Thread delivery = new Thread(() -> {
            try {
                service.onMessageReceived(scanned);
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        delivery.start();
        while (delivery.isAlive()) {
            ShadowLooper.idleMainLooper();
            delivery.join(20);
        }
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
        ShadowLooper.idleMainLooper();
    }

    /** An expense as the server sends it, with every field its parser reads. */
    private static JSONObject scannedExpense() throws Exception {
        JSONObject e = new JSONObject();
        for (String key : ("amount category_icon category_id category_name created_time currency_id customer_id customer_name date"
                + " date_formatted description distance due_days duplicate_status duplicate_status_formatted end_reading"
                + " engine_capacity_range expense_id fuel_type merchant_id mileage_rate mileage_rate_formatted mileage_unit"
                + " paid_through_account_id paid_through_account_name payment_mode policy_id project_id project_name"
                + " rcy_exchange_rate receipt_status receipt_status_formatted reference_number report_id report_name"
                + " start_reading status_formatted tax_id tax_name tax_percentage total total_formatted vehicle_id vehicle_type").split(" ")) {
            e.put(key, "");
        }
        for (String key : ("has_itemized_expense is_added_from_card is_billable is_custom is_expired is_inclusive_tax"
                + " is_itemized_expense is_receipt_only is_reimbursable is_uncategorized").split(" ")) {
            e.put(key, false);
        }
        for (String key : "attendees custom_fields documents line_items receipt_line_items".split(" ")) {
            e.put(key, new JSONArray());
        }
        return e.put("per_diem_days", 0).put("per_diem_rate", 0).put("mileage_type", "non_mileage")
                .put("expense_id", "E1").put("amount", "12").put("merchant_name", "Cafe").put("status", "unreported")
                .put("receipt_status", "scanned");
    }

    @Test
    public void aPushForAnotherOrganisationAsksToSwitchToItBeforeOpeningAnything() {
        ContentValues other = new ContentValues();
        other.put("companyID", "20");
        other.put("name", "Acme Travel");
        app.getContentResolver().insert(ContractUris.OrganisationContract.contentUri, other);
        receive("rfid", "20/exp/E2/cmt", "msg", "New comment in Acme", "uid", "701");
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the sign-in's own screens
        }
        Intent opens = shadowOf(shown().get(0).contentIntent).getSavedIntent();
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class, opens).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // The main screen asks to switch to the push's organisation, by its name.
        AlertDialog dialog = null;
        for (android.app.Dialog shownDialog : ShadowDialog.getShownDialogs()) {
            TextView message = shownDialog.findViewById(android.R.id.message);
            if (shownDialog.isShowing() && message != null && message.getText().toString().contains("Acme Travel")) {
                dialog = (AlertDialog) shownDialog;
            }
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
        // The organisation's data is loaded, then the push's record opens.
        Intent switching = shadowOf(app).getNextStartedActivity();
        assertEquals(activities.GSFragmentActivity.class.getName(), switching.getComponent().getClassName());
        assertEquals("20", switching.getStringExtra("id"));
    }

    @Test
    public void aPushWithOnlyAnOrganisationIdIsShown() {
        receive("rfid", "10", "msg", "Hello", "uid", "701");
        assertEquals(1, shown().size());
    }
}
