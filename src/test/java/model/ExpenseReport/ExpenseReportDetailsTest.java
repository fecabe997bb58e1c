package model.ExpenseReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import api.ApiController;
import app.network2.NetworkCallback;
import appserver.AppServerStandIn;
import database.ContractUris;
import model.reportingtags.ReportingTagDetails;
import requests.RequestOptions;

/**
 * A report as the create-report form sends it (constructJson, request 16 with an empty report id
 * for a new report) to the server stand-in, and a report row read back from the provider's
 * reports table the way the list and details screens load it (request code 4).
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseReportDetailsTest {

    private AppServerStandIn server;
    private Application app;
    private final Object[] result = new Object[2];

    private final NetworkCallback callback = new NetworkCallback() {
        @Override
        public void onResult(Integer requestId, Object error, String tag) {
            result[0] = "error";
            result[1] = error;
        }

        @Override
        public void onError(Integer requestId, Object data) {
            result[0] = "result";
            result[1] = data;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new AppServerStandIn(0);
        server.start();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void awaitAnswer() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer from the stand-in", result[0]);
    }

    private static ExpenseReportDetails newReport() {
        ExpenseReportDetails report = new ExpenseReportDetails();
        report.setReport_name("Trip to Pune");
        report.setStart_date("2026-12-01");
        report.setEnd_date("2026-12-05");
        return report;
    }

    @Test
    public void aNewReportIsSentAsTheFormBuildsItAndKeptByTheServer() throws Exception {
        ExpenseReportDetails report = newReport();
        report.setPolicy_id("");
        report.setTripId("");
        ReportingTagDetails tag = new ReportingTagDetails();
        tag.setTag_id("t1");
        ArrayList<ReportingTagDetails> tags = new ArrayList<>();
        tags.add(tag);
        report.setTags(tags);

        HashMap<String, Object> params = new HashMap<>();
        params.put("json", report.constructJson());
        new ApiController(app, callback).sendPostRequest(16, "", "&formatneeded=true", "FOREGROUND_REQUEST",
                RequestOptions.RequestPriority.HIGH, "", params, "", 0);
        awaitAnswer();
        assertEquals("result", result[0]);

        JSONObject sent = new JSONObject(server.stored("/api/v3/16"));
        assertEquals("Trip to Pune", sent.getString("report_name"));
        assertEquals("2026-12-05", sent.getString("end_date"));
        // an empty trip id is sent, an empty policy id is not; a tag with no option has no option key
        assertEquals("", sent.getString("trip_id"));
        assertFalse(sent.has("policy_id"));
        assertEquals("t1", sent.getJSONArray("tags").getJSONObject(0).getString("tag_id"));
        assertFalse(sent.getJSONArray("tags").getJSONObject(0).has("tag_option_id"));
    }

    @Test
    public void unsetListsAndIdsAreLeftOutWhileEmptyListsAreSent() throws Exception {
        ExpenseReportDetails report = newReport();
        JSONObject bare = new JSONObject(report.constructJson());
        assertFalse(bare.has("tags"));
        assertFalse(bare.has("custom_fields"));
        assertFalse(bare.has("trip_id"));
        assertFalse(bare.has("description"));

        report.setTags(new ArrayList<>());
        report.setCustomFields(new ArrayList<>());
        report.setClaim_type_id("c9");
        JSONObject cleared = new JSONObject(report.constructJson());
        assertEquals(0, cleared.getJSONArray("tags").length());
        assertEquals(0, cleared.getJSONArray("custom_fields").length());
        assertEquals("c9", cleared.getString("claim_type_id"));
    }

    private static ContentValues reportRow() {
        ContentValues row = new ContentValues();
        row.put("companyID", "10");
        row.put("report_id", "r1");
        row.put("report_name", "Trip to Pune");
        row.put("report_number", "ER-1");
        row.put("report_from", "2026-12-01");
        row.put("report_from_formatted", "01 Dec 2026");
        row.put("report_to", "2026-12-05");
        row.put("report_to_formatted", "05 Dec 2026");
        row.put("status", "submitted");
        row.put("status_formatted", "Submitted");
        row.put("expense_for", "client visit");
        row.put("policy_violated", 2);
        row.put("is_archived", 0);
        row.put("submitted_to_id", "u7");
        row.put("amount_to_be_reimbursed", 120.5);
        row.put("total_policy_violation_count", "2");
        return row;
    }

    @Test
    public void aStoredReportRowLoadsIntoTheDetails() {
        ContentResolver resolver = app.getContentResolver();
        resolver.insert(ContractUris.ExpenseReportsContract.contentUri, reportRow());
        try (Cursor cursor = resolver.query(ContractUris.ExpenseReportsContract.contentUri, null, "companyID=?", new String[]{"10"}, null)) {
            assertTrue(cursor.moveToFirst());
            ExpenseReportDetails details = new ExpenseReportDetails(4, cursor);
            assertEquals("r1", details.getReport_id());
            assertEquals("2026-12-01", details.getStart_date());
            assertEquals("05 Dec 2026", details.getEnd_date_formatted());
            assertEquals("client visit", details.getDescription());
            assertEquals("submitted", details.getStatus());
            assertTrue(details.isPolicy_violated());
            assertFalse(details.isIs_archived());
            assertEquals("u7", details.getSubmittedToID());
            assertEquals(120.5, details.getAmountToReimburse(), 0.0);
        }
    }

    @Test
    public void anApprovalRowLoadsTheSubmitterAndWhatIsToBeReimbursed() {
        ContentResolver resolver = app.getContentResolver();
        ContentValues row = reportRow();
        row.put("submitter_name", "Asha");
        row.put("approver_name", "Ravi");
        row.put("policy_violated", 0);
        resolver.insert(ContractUris.ExpenseApprovalsContract.contentUri, row);
        try (Cursor cursor = resolver.query(ContractUris.ExpenseApprovalsContract.contentUri, null, "companyID=?", new String[]{"10"}, null)) {
            assertTrue(cursor.moveToFirst());
            ExpenseReportDetails details = new ExpenseReportDetails(47, cursor);
            assertEquals("Asha", details.getSubmitter_name());
            assertEquals("Ravi", details.getApprover_name());
            assertEquals("u7", details.getSubmittedToID());
            assertFalse(details.isPolicy_violated());
            assertEquals(120.5, details.getAmountToReimburse(), 0.0);
        }
    }

    @Test
    public void aCursorWithoutAColumnTheLoaderReadsFails() {
        ContentResolver resolver = app.getContentResolver();
        resolver.insert(ContractUris.ExpenseReportsContract.contentUri, reportRow());
        try (Cursor cursor = resolver.query(ContractUris.ExpenseReportsContract.contentUri,
                new String[]{"report_id", "report_name"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            try {
                new ExpenseReportDetails(4, cursor);
                fail();
            } catch (RuntimeException expected) {
                expected.getMessage();
            }
        }
    }
}
