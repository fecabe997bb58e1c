package app.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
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

import activities.trip.detail.TripDetailsActivity;
import activities.trip.detail.TripDetailsActivityTest;
import appserver.AppServerStandIn;
import testsupport.SignedInServer;

/**
 * The trip details' reports page: the trip's reports come from request 4 asked with its trip_id,
 * each a card with its name and number, and a card opens the report's details; its advances (request 116)
 * likewise, a row opening the advance.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTransactionsFragmentTest {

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
    public void theTripsReportsAreListedAndACardOpensItsReport() throws Exception {
        JSONObject report = new JSONObject();
        for (String key : new String[] {"start_date", "start_date_formatted", "end_date", "end_date_formatted", "submitted_to_id",
                "rcy_non_reimbursable_total_formatted", "rcy_reimbursable_total_formatted", "description", "created_time", "user_id"}) {
            report.put(key, "");
        }
        report.put("report_id", "R1").put("report_name", "Berlin fair costs").put("report_number", "ER-3").put("status", "submitted")
                .put("status_formatted", "Submitted").put("rcy_total", 80).put("rcy_total_formatted", "€80.00").put("rcy_reimbursable_total", 80);
        server.keep("/api/v3/4", new JSONObject().put("expense_reports", new JSONArray().put(report)).toString());
        TripDetailsActivity activity = TripDetailsActivityTest.open(server, 113, "approved", "[]");
        LinearLayout reports = activity.findViewById(R.id.trip_expense_reports_view);
        long end = System.currentTimeMillis() + 15000;
        while (reports.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, reports.getChildCount());
        assertTrue(server.query("/api/v3/4").contains("trip_id=T1"));
        assertEquals("Berlin fair costs", ((TextView) reports.getChildAt(0).findViewById(R.id.report_name)).getText().toString());
        assertEquals("#ER-3", ((TextView) reports.getChildAt(0).findViewById(R.id.report_number)).getText().toString());

        reports.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("R1", next.getStringExtra("entity_id"));
        assertEquals("tripdetails_page", next.getStringExtra("source"));
    }

    @Test
    public void theTripsAdvancesAreListedAndARowOpensItsAdvance() throws Exception {
        server.keep("/api/v3/135", main.MainScreenLaunch.metaWith("organization", "is_advance_enabled"));
        JSONObject advance = new JSONObject();
        for (String key : new String[] {"user_photo_url", "user_name", "amount", "balance_formatted", "date", "currency_code", "notes",
                "reference_number", "created_time", "status", "status_formatted", "advance_status", "advance_status_formatted", "balance"}) {
            advance.put(key, "");
        }
        advance.put("advance_payment_id", "A1").put("trip_id", "T1").put("amount_formatted", "€200.00").put("date_formatted", "03 Mar 2026");
        server.keep("/api/v3/116", new JSONObject().put("code", 0).put("advances", new JSONArray().put(advance)).toString());
        TripDetailsActivity activity = TripDetailsActivityTest.open(server, 113, "approved", "[]");
        LinearLayout advances = activity.findViewById(R.id.trip_advance_payments_view);
        long end = System.currentTimeMillis() + 15000;
        while (advances.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(server.query("/api/v3/116").contains("trip_id=T1"));
        assertEquals("€200.00", ((TextView) advances.getChildAt(0).findViewById(R.id.advance_amount)).getText().toString());

        advances.getChildAt(0).performClick();
        assertEquals("A1", shadowOf(activity).getNextStartedActivity().getStringExtra("advance_payment_id"));
    }
}
