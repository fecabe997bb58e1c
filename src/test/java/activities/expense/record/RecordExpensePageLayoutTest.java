package activities.expense.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.zoho.expense.R;
import com.zoho.finance.model.customfields.CustomField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import appserver.AppServerStandIn;
import database.ProviderBatchWriter;
import testsupport.SignedInServer;

/** The page layout's standard fields on the expense form: a mandatory merchant must be picked before the save goes. */
@RunWith(RobolectricTestRunner.class)
public class RecordExpensePageLayoutTest {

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
    public void aMandatoryMerchantLeftEmptyRefusesTheSave() throws Exception {
        // The stored page layout (as the edit page's sync keeps it) with the merchant field enabled and mandatory.
        CustomField merchant = new CustomField();
        merchant.setField_name("merchant");
        merchant.set_enabled(true);
        merchant.set_mandatory(true);
        ArrayList<CustomField> layout = new ArrayList<>();
        layout.add(merchant);
        ProviderBatchWriter.writeCustomFields("default", layout, RuntimeEnvironment.getApplication().getContentResolver(), "10", true, true);
        RecordExpense form = RecordExpenseCustomFieldsTest.open();
        shadowOf(form).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals(form.getString(R.string.ze_expense_error_merchant), ((TextView) warning.findViewById(R.id.dialog_message)).getText().toString());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.stored("/api/v3/8"));
    }

    /** A mandatory project left empty refuses the save with the message that asks for it; nothing is sent. */
    @Test
    public void aMandatoryProjectLeftEmptyRefusesTheSaveWithItsMessage() throws Exception {
        CustomField project = new CustomField();
        project.setField_name("project");
        project.set_enabled(true);
        project.set_mandatory(true);
        ArrayList<CustomField> layout = new ArrayList<>();
        layout.add(project);
        ProviderBatchWriter.writeCustomFields("default", layout, RuntimeEnvironment.getApplication().getContentResolver(), "10", true, true);
        RecordExpense form = RecordExpenseCustomFieldsTest.open();
        shadowOf(form).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning != null && warning.isShowing());
        assertEquals(form.getString(R.string.ze_expense_error_project), ((TextView) warning.findViewById(R.id.dialog_message)).getText().toString());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.stored("/api/v3/8"));
    }

    /** With the personal-expense field on, ticking the box over a lone minus in the amount leaves the amount as typed. */
    @Test
    public void aPersonalExpenseTickedOverALoneMinusKeepsTheAmount() throws Exception {
        CustomField personal = new CustomField();
        personal.setField_name("is_personal");
        personal.set_enabled(true);
        ArrayList<CustomField> layout = new ArrayList<>();
        layout.add(personal);
        ProviderBatchWriter.writeCustomFields("default", layout, RuntimeEnvironment.getApplication().getContentResolver(), "10", true, true);
        RecordExpense form = RecordExpenseCustomFieldsTest.open();
        form.getBinding().amountSection.amountInput.setText("-");
        form.mBinding.tagSection.toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(form.mBinding.tagSection.toggle.isChecked());
        assertEquals("-", form.getBinding().amountSection.amountInput.getText().toString());
    }
}
