package activities.expense.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zoho.expense.R;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.finance.model.customfields.DropDownValue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import appserver.AppServerStandIn;
import database.ProviderBatchWriter;
import testsupport.SignedInServer;

/** The page layout's own custom fields on the expense form: a row each, their values saved with the expense, a mandatory one required. */
@RunWith(RobolectricTestRunner.class)
public class RecordExpenseCustomFieldsTest {

    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start();
        // The stored page layout (as the edit page's sync keeps it): a mandatory text custom field.
        CustomField costCentre = new CustomField();
        costCentre.setCustomfield_id("cf1");
        costCentre.setLabel("Cost centre");
        costCentre.setData_type("string");
        costCentre.setPlaceholder("cf_cost_centre");
        costCentre.set_enabled(true);
        costCentre.set_mandatory(true);
        ArrayList<CustomField> layout = new ArrayList<>();
        layout.add(costCentre);
        Application app = RuntimeEnvironment.getApplication();
        ProviderBatchWriter.writeCustomFields("default", layout, app.getContentResolver(), "10", true, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The form as the home screen's "new expense" opens it, with an amount and a category. */
    static RecordExpense open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordExpense.class);
        intent.putExtra("mileage_type", "non_mileage");
        intent.putExtra("src", "home");
        RecordExpense form = Robolectric.buildActivity(RecordExpense.class, intent).setup().get();
        form.getBinding().amountSection.amountInput.setText("42.50");
        form.onCategorySelected("c1");
        return form;
    }

    @Test
    public void theFieldShowsAndItsValueGoesWithTheExpense() throws Exception {
        RecordExpense form = open();
        assertEquals(1, form.getBinding().customFieldsContainer.getChildCount());
        android.view.View row = form.getBinding().customFieldsContainer.getChildAt(0);
        assertEquals("Cost centre", ((TextView) row.findViewById(R.id.label)).getText().toString());
        ((EditText) row.findViewById(R.id.value)).setText("CC-42");
        shadowOf(form).getOptionsMenu().findItem(R.id.save).getActionView().performClick();

        String sent = awaitStored("/api/v3/8");
        assertNotNull(sent);
        JSONObject field = new JSONObject(sent).getJSONArray("custom_fields").getJSONObject(0);
        assertEquals("cf1", field.getString("customfield_id"));
        assertEquals("CC-42", field.getString("value"));
    }

    @Test
    public void aMandatoryFieldLeftEmptyIsRefused() throws Exception {
        RecordExpense form = open();
        shadowOf(form).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertTrue(((TextView) warning.findViewById(android.R.id.message)).getText().toString().contains("Cost centre"));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.stored("/api/v3/8"));
    }

    @Test
    public void aMultiselectFieldOffersItsStoredOptions() throws Exception {
        CustomField teams = new CustomField();
        teams.setCustomfield_id("cf2");
        teams.setLabel("Teams");
        teams.setData_type("multiselect");
        teams.set_enabled(true);
        ArrayList<DropDownValue> options = new ArrayList<>();
        for (String name : new String[]{"Sales", "Support"}) {
            DropDownValue option = new DropDownValue();
            option.setName(name);
            options.add(option);
        }
        teams.setValues(options);
        ArrayList<CustomField> layout = new ArrayList<>();
        layout.add(teams);
        ProviderBatchWriter.writeCustomFields("default", layout, RuntimeEnvironment.getApplication().getContentResolver(), "10", true, true);

        RecordExpense form = open();
        android.view.View row = form.getBinding().customFieldsContainer.getChildAt(1);
        assertEquals("Teams", ((TextView) row.findViewById(R.id.label)).getText().toString());
        android.widget.Spinner spinner = row.findViewById(R.id.custom_fields_multi_select_spinner);
        assertEquals(3, spinner.getAdapter().getCount());
        assertEquals("Support", spinner.getAdapter().getItem(2).toString());
    }

    private String awaitStored(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (server.stored(path) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return server.stored(path);
    }
}
