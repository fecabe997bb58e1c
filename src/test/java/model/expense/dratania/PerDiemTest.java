package model.expense.dratania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.MatrixCursor;
import android.os.Looper;

import com.zoho.finance.model.customfields.CustomField;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import api.ApiController;
import app.network2.NetworkCallback;
import appserver.AppServerStandIn;
import listeners.ExpenseRecord;
import model.reportingtags.ReportingTagDetails;
import requests.RequestOptions;
import response.ResponseHolder;

/**
 * Per diem: the org's rates as the settings table keeps them, the bulk split request built from
 * the days and their components, and that request sent to the app server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PerDiemTest {

    private static final String[] RATE_COLUMNS = {"per_diem_id", "name", "amount_formatted", "amount", "currency_id",
            "currency_code", "travel_day_allowance", "is_duration_based_rates_applicable", "is_components_configured",
            "policy_id", "components", "supplements", "duration_based_rates", "rules"};

    private static MatrixCursor rateRow(String components, int durationFlag, String rules) {
        MatrixCursor cursor = new MatrixCursor(RATE_COLUMNS);
        cursor.addRow(new Object[]{"77", "Berlin", "EUR 45.00", 45.0, "3", "EUR", 30.0, durationFlag, 1, "9",
                components, "{\"supplements\":[{\"supplement_id\":\"12\",\"name\":\"Lodging\",\"amount\":\"80\"}]}",
                "{\"duration_based_rates\":[{\"start_time\":\"0\",\"end_time\":\"8\",\"percentage\":\"50\",\"duration_type\":\"hours\"}]}",
                rules});
        cursor.moveToFirst();
        return cursor;
    }

    @Test
    public void aRateRowGivesThePlacesRatesComponentsSupplementsAndRules() {
        ArrayList<Rules> rules = new ArrayList<>();
        Rules rule = new Rules();
        rule.setName("Half day");
        rule.setAmount(22.5);
        rules.add(rule);
        String stored = PerDymeRateDetails.Companion.fromArrayList(rules);

        PerDymeRateDetails rate = new PerDymeRateDetails(rateRow(
                "{\"components\":[{\"expense_type_id\":\"4\",\"name\":\"Meals\",\"percentage\":\"40\",\"is_mandatory\":true}]}", 1, stored));

        assertEquals("77", rate.getPer_diem_id());
        assertEquals(45.0, rate.getAmount(), 0.0);
        assertEquals(30.0, rate.getTravel_day_allowance(), 0.0);
        assertTrue(rate.is_duration_based_rates_applicable());
        assertTrue(rate.is_components_configured());
        assertEquals("Meals", rate.getComponents().get(0).getName());
        assertTrue(rate.getComponents().get(0).is_mandatory());
        // a component the payload leaves unmarked is a default one
        assertTrue(rate.getComponents().get(0).is_default());
        // a supplement's id fills the same field as a component's type id
        assertEquals("12", rate.getSupplements().get(0).getExpense_type_id());
        assertEquals("50", rate.getDuration_based_rates().get(0).getPercentage());
        assertEquals("Half day", rate.getRules().get(0).getName());
        assertEquals(22.5, rate.getRules().get(0).getAmount(), 0.0);
    }

    @Test
    public void aFlagOtherThanOneIsFalseAndBadComponentsLeaveTheListUnset() {
        PerDymeRateDetails rate = new PerDymeRateDetails(rateRow("not json", 2, null));
        assertFalse(rate.is_duration_based_rates_applicable());
        assertNull(rate.getComponents());
        assertNull(rate.getRules());
        assertNotNull(rate.getSupplements());
    }

    @Test
    public void malformedRulesThrowOutOfTheRow() {
        try {
            new PerDymeRateDetails(rateRow("{}", 1, "{broken"));
            fail("malformed rules must not be read as none");
        } catch (RuntimeException expected) {
            // Gson's syntax error
        }
    }

    private static Components component(String id) {
        Components c = new Components();
        c.setExpense_type_id(id);
        return c;
    }

    private static ExpenseItem day(int number, String date) {
        ExpenseItem item = new ExpenseItem();
        item.setCategoryId("501");
        item.setDayNumber(number);
        item.setDate(date);
        item.setStartDate(date);
        item.setEndDate(date);
        item.setAmount(45.0);
        item.setCurrencyId("3");
        item.setDrataNiaId("77");
        ArrayList<Components> types = new ArrayList<>();
        types.add(component("4"));
        types.add(component("9"));
        item.setAppliedExpenseTypes(types);
        ArrayList<Components> supplements = new ArrayList<>();
        supplements.add(component("12"));
        item.setAppliedSupplements(supplements);
        return item;
    }

    private static ExpenseRecord details() {
        ExpenseRecord details = new ExpenseRecord();
        details.policyId = "9";
        details.reportId = null;
        details.billable = false;
        details.customFields = new ArrayList<>();
        CustomField number = new CustomField();
        number.setCustomfield_id("cf1");
        number.setData_type("autonumber");
        number.setValue("EX-1");
        details.customFields.add(number);
        CustomField text = new CustomField();
        text.setCustomfield_id("cf2");
        text.setData_type("string");
        text.setValue("client visit");
        details.customFields.add(text);
        details.reportingTags = new ArrayList<>();
        ReportingTagDetails chosen = new ReportingTagDetails();
        chosen.setTag_id("t1");
        chosen.setSeleced_tag_option_id("o1");
        details.reportingTags.add(chosen);
        ReportingTagDetails unchosen = new ReportingTagDetails();
        unchosen.setTag_id("t2");
        details.reportingTags.add(unchosen);
        return details;
    }

    @Test
    public void theBulkSplitSendsEachDayWithItsComponentsAndTheReportFields() throws Exception {
        ArrayList<ExpenseItem> days = new ArrayList<>();
        days.add(day(1, "2026-12-01"));
        days.add(day(2, "2026-12-02"));
        JSONObject body = new JSONObject(new DrataniaSplitResponse().constructJSONString(details(), days, false, null));

        JSONArray expenses = body.getJSONArray("expenses");
        assertEquals(2, expenses.length());
        JSONObject second = expenses.getJSONObject(1);
        assertEquals(2, second.getInt("day_number"));
        assertEquals("4,9", second.getString("expense_types"));
        assertEquals("12", second.getString("supplements"));
        assertEquals("77", second.getString("per_diem_id"));
        assertTrue(second.getBoolean("is_reimbursable"));
        assertEquals("9", second.getString("policy_id"));
        assertEquals("", second.getString("report_id"));
        assertFalse(second.has("location_id"));
        // the split is not resolved and there is no travel summary: the day's own dates stay out
        assertFalse(second.has("start_date"));
        // autonumber fields are never sent, an unchosen tag is skipped
        assertEquals(1, second.getJSONArray("custom_fields").length());
        assertEquals("cf2", second.getJSONArray("custom_fields").getJSONObject(0).getString("customfield_id"));
        assertEquals(1, second.getJSONArray("tags").length());
        assertFalse(body.has("per_diem_travel_summary"));
    }

    @Test
    public void aResolvedSplitOrATravelSummarySendsTheDatesAndNoDaysSendsAnEmptyList() throws Exception {
        ArrayList<ExpenseItem> days = new ArrayList<>();
        days.add(day(1, "2026-12-01"));
        JSONArray summary = new JSONArray().put(new JSONObject().put("arrival_city", "Berlin"));
        JSONObject withSummary = new JSONObject(new DrataniaSplitResponse().constructJSONString(details(), days, false, summary));
        assertEquals("2026-12-01", withSummary.getJSONArray("expenses").getJSONObject(0).getString("end_date"));
        assertEquals("Berlin", withSummary.getJSONArray("per_diem_travel_summary").getJSONObject(0).getString("arrival_city"));

        JSONObject resolved = new JSONObject(new DrataniaSplitResponse().constructJSONString(details(), days, true, null));
        assertEquals("2026-12-01", resolved.getJSONArray("expenses").getJSONObject(0).getString("start_date"));

        assertEquals("{\"expenses\":[]}", new DrataniaSplitResponse().constructJSONString(details(), new ArrayList<>(), false, null));
    }

    @Test
    public void theSplitIsSentToTheServerWhichKeepsIt() throws Exception {
        AppServerStandIn server = new AppServerStandIn(0);
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                    .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
            final Object[] answer = new Object[1];
            NetworkCallback callback = new NetworkCallback() {
                @Override
                public void onResult(Integer requestId, Object error, String tag) {
                    answer[0] = error;
                }

                @Override
                public void onError(Integer requestId, Object data) {
                    answer[0] = data;
                }
            };
            ArrayList<ExpenseItem> days = new ArrayList<>();
            days.add(day(1, "2026-12-01"));
            HashMap<String, Object> params = new HashMap<>();
            params.put("json", new DrataniaSplitResponse().constructJSONString(details(), days, true, null));
            new ApiController(app, callback).sendPostRequest(218, "", "&formatneeded=true", "FOREGROUND_REQUEST",
                    RequestOptions.RequestPriority.HIGH, "", params, "", 0);
            long end = System.currentTimeMillis() + 15000;
            while (answer[0] == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            String kept = server.stored("/api/v3/218");
            assertTrue(kept.contains("\"expense_types\":\"4,9\""));

            assertEquals(0, ((ResponseHolder) answer[0]).getCode());
            JSONObject sent = new JSONObject(kept).getJSONArray("expenses").getJSONObject(0);
            assertEquals("2026-12-01", sent.getString("start_date"));
            assertEquals(45.0, sent.getDouble("amount"), 0.0);
        } finally {
            server.stop();
        }
    }
}
