package clientapi.expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import response.ResponseHolder;

/**
 * The expense edit page's settings as the record screens load them: the lists land in the settings the
 * tree's stores write them from, and a response missing a required section is an error.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseMEditpageJsonHandlerTest {

    private static JSONObject editPage() throws Exception {
        JSONObject preferences = new JSONObject()
                .put("mileage_category_id", "c1").put("mark_expenses_as_reimbursable", true)
                .put("is_mileage_configured", true).put("mileage_category_name", "Fuel/Mileage").put("mileage_unit", "km")
                .put("is_maximum_amount_required", false).put("maximum_allowed_amount", "0").put("maximum_allowed_amount_formatted", "0")
                .put("is_description_required", false).put("is_receipt_required", false).put("receipt_required_amount", "0")
                .put("receipt_required_amount_formatted", "0").put("is_expense_aging_required", false).put("maximum_expense_age", "0")
                .put("is_vehicle_configured", true).put("is_report_mandatory", true).put("policy_id", "p1")
                .put("policy_currency_code", "INR").put("policy_currency_id", "cur1").put("policy_currency_symbol", "Rs")
                .put("policy_price_precision", "2")
                .put("mileage_rates", new JSONArray().put(new JSONObject().put("effective_date", "2024-04-01")
                        .put("effective_date_formatted", "01/04/2024").put("mileage_rate", "12").put("mileage_rate_formatted", "Rs12")
                        .put("mileage_rate_id", "r1").put("vehicle_id", "v1").put("vehicle_name", "Car")
                        .put("threshold_distance", 100).put("threshold_mileage_rate", "8")))
                .put("fuel_types_list", new JSONArray().put(new JSONObject().put("fuel_type_name", "petrol").put("fuel_type_display_name", "Petrol")));
        return new JSONObject().put("code", "0").put("message", "success")
                .put("expense_accounts", new JSONArray()).put("currencies", new JSONArray())
                .put("paidthrough_accounts_list", new JSONArray()).put("taxes", new JSONArray())
                .put("payment_modes", new JSONArray().put(new JSONObject().put("payment_mode_id", "pm1").put("name", "Cash")
                        .put("system_name", "cash").put("is_default", true).put("is_mandatory", false)))
                .put("expense_preferences", preferences)
                .put("per_diem_preferences", new JSONObject().put("is_components_configured", true))
                .put("tax_groups_details", new JSONArray().put(new JSONObject().put("tax_id", "t1").put("tax_group_id", "g1")))
                .put("mileage_expense_details", new JSONArray().put(new JSONObject().put("vehicle_type_name", "car")
                        .put("vehicle_type_display_name", "Car").put("distance_travelled", 42.5)))
                .put("tax_treatments", new JSONArray().put(new JSONObject().put("value", "vat_registered")
                        .put("value_formatted", "VAT registered").put("code", "VR").put("description", "Registered")))
                .put("gcccountries", new JSONArray().put(new JSONObject().put("is_uae", true).put("country", "UAE").put("country_code", "AE")))
                .put("can_show_projects", true).put("is_inclusive_tax", false).put("previous_vehicle_id", "v1");
    }

    @Test
    public void editPageListsLandInTheSettingsTheStoresWrite() throws Exception {
        ResponseHolder holder = new ExpenseMEditpageJsonHandler().parse(editPage());
        assertEquals(0, holder.getCode());
        ExpenseSettings settings = holder.getExpenseMEditpage();

        ExpenseOptions paymentMode = settings.settingOptions.get(0);
        assertEquals("pm1", paymentMode.label);
        assertEquals("Cash", paymentMode.typeName);
        assertTrue(paymentMode.enabled);
        assertFalse(paymentMode.required);

        ExpenseLine treatment = settings.expenseLines.get(0);
        assertEquals("vat_registered", treatment.amount);
        assertEquals("VR", treatment.accountName);

        DistanceRate vehicleType = settings.distanceRates.get(0);
        assertEquals("car", vehicleType.unit);
        assertEquals(42.5, vehicleType.rate, 0.0);

        assertEquals("AE", settings.gccCountries.get(0).countryCode);
        assertEquals("t1", settings.taxGroups.get(0).title);
        assertTrue(settings.drataNiaSettings.overrideAllowed);

        ExpensePreferences preferences = settings.settings;
        assertTrue(preferences.reportMandatory);
        assertEquals("p1", preferences.policyId);
        MileageRate rate = preferences.mileageRates.get(0);
        assertEquals("2024-04-01", rate.date);
        assertEquals("12", rate.rate);
        assertEquals("8", rate.mileageRateLimitCrossed);
        assertEquals(100.0, rate.thresholdDistance, 0.0);
        assertNull(rate.vehicleType);
        assertEquals("Petrol", preferences.fuelTypes.get(0).fuelTypeFormatted);
    }

    @Test
    public void aPerDiemRateWithoutComponentsLoadsWithNone() throws Exception {
        JSONObject page = editPage().put("per_diems", new JSONArray().put(new JSONObject().put("per_diem_id", "pd1")
                .put("name", "Domestic").put("amount", 50).put("amount_formatted", "Rs50").put("currency_id", "cur1").put("currency_code", "INR")));
        ResponseHolder holder = new ExpenseMEditpageJsonHandler().parse(page);
        assertEquals(0, holder.getCode());
        assertTrue(holder.getExpenseMEditpage().drataNiaRates.get(0).getComponents().isEmpty());
    }

    @Test
    public void aMissingRequiredSectionIsAnError() throws Exception {
        JSONObject page = editPage();
        page.remove("payment_modes");
        ResponseHolder holder = new ExpenseMEditpageJsonHandler().parse(page);
        assertEquals(1, holder.getCode());
        assertNull(holder.getExpenseMEditpage());
    }
}
