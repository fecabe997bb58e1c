package testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.zoho.expense.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import app.listeners2.MileageRatePreferencesFragment;
import main.MainNavigationActivity;
import settings.MileagePreferencesActivity;
import settings.Settings;

/**
 * The mileage rates page as a user reaches it: the main screen's drawer item Settings, then its
 * mileage preference row; the page fetches the edit page (request 222), which the sync service
 * runs against the server stand-in.
 */
public final class MileageRatesPage {
    private MileageRatesPage() {
    }

    /** The stand-in's edit page (policy p1, unit km, category "Mileage") with these rates and page layout. */
    public static String editPage(JSONArray rates, JSONArray pageLayout) throws JSONException {
        JSONObject preferences = new JSONObject().put("mileage_category_id", "c1").put("mark_expenses_as_reimbursable", true)
                .put("is_mileage_configured", false).put("mileage_category_name", "Mileage").put("mileage_unit", "km")
                .put("is_maximum_amount_required", false).put("maximum_allowed_amount", "0").put("maximum_allowed_amount_formatted", "0")
                .put("is_description_required", false).put("is_receipt_required", false).put("receipt_required_amount", "0")
                .put("receipt_required_amount_formatted", "0").put("is_expense_aging_required", false).put("maximum_expense_age", "0")
                .put("is_vehicle_configured", false).put("is_report_mandatory", false).put("policy_id", "p1")
                .put("policy_currency_code", "GBP").put("policy_currency_id", "cur1").put("policy_currency_symbol", "£")
                .put("policy_price_precision", "2").put("mileage_rates", rates).put("fuel_types_list", new JSONArray());
        return new JSONObject().put("expense_accounts", new JSONArray()).put("currencies", new JSONArray())
                .put("paidthrough_accounts_list", new JSONArray()).put("taxes", new JSONArray()).put("payment_modes", new JSONArray())
                .put("expense_preferences", preferences).put("per_diem_preferences", new JSONObject())
                .put("tax_groups_details", new JSONArray()).put("page_layout", pageLayout).put("previous_vehicle_id", "")
                .put("can_show_projects", false).put("is_inclusive_tax", false).toString();
    }

    /** A rate as the edit page lists it; an empty date is the default rate. */
    public static JSONObject rate(String id, String date, String rate) throws JSONException {
        return new JSONObject().put("mileage_rate_id", id).put("effective_date", date).put("effective_date_formatted", date)
                .put("mileage_rate", rate).put("mileage_rate_formatted", "£" + rate).put("vehicle_id", "").put("vehicle_name", "");
    }

    /** From the main screen: Settings, its mileage preference row, the page after its fetch. */
    public static MileagePreferencesActivity open(MainNavigationActivity main) {
        Application app = main.getApplication();
        // the user's default policy, whose rates the page lists (the signed-in start keeps it)
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("user_default_policy_id", "p1").commit();
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Settings settings = follow(main, Settings.class);
        while (shadowOf(app).getNextStartedService() != null) {
            // what the main screen and Settings asked of the sync service before the click
        }
        settings.mBinding.mileagePreferenceLayout.performClick();
        MileagePreferencesActivity page = follow(settings, MileagePreferencesActivity.class);
        SyncServiceRun.runNext(app, 222);
        return page;
    }

    public static MileageRatePreferencesFragment fragment(MileagePreferencesActivity page) {
        return (MileageRatePreferencesFragment) page.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    /** Follows the screen a click started, as Android would open it. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
