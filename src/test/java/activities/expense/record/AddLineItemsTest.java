package activities.expense.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import model.expense.ExpenseLineItem;
import model.settings.ExpenseCategory;

/** Itemizing a new expense: the form's add-line row opens AddLineItems, whose saved line comes back into the expense. */
@RunWith(RobolectricTestRunner.class)
public class AddLineItemsTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("org_id", "10").putString("org_version", "uk").commit();
    }

    private RecordExpense newExpense() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordExpense.class);
        intent.putExtra("mileage_type", "non_mileage");
        intent.putExtra("src", "home");
        return Robolectric.buildActivity(RecordExpense.class, intent).setup().get();
    }

    /** The itemize button, then the add-line row: RecordExpense starts AddLineItems for a result. */
    private static ShadowActivity.IntentForResult addLine(RecordExpense form) {
        form.getBinding().summarySection.itemizeButton.performClick();
        form.findViewById(R.id.addnewline).performClick();
        return shadowOf(form).getNextStartedActivityForResult();
    }

    @Test
    public void aSavedLineItemComesBackIntoTheExpense() {
        RecordExpense form = newExpense();
        ShadowActivity.IntentForResult opened = addLine(form);
        assertEquals(AddLineItems.class.getName(), opened.intent.getComponent().getClassName());
        AddLineItems items = Robolectric.buildActivity(AddLineItems.class, opened.intent).setup().get();
        ExpenseCategory meals = new ExpenseCategory();
        meals.setCategory_id("c1");
        meals.setCategory_name("Meals");
        items.expenseCategory = meals;
        items.applyCategorySelection();
        items.mBinding.commentInput.setText("12.00");
        items.onOptionsItemSelected(new RoboMenuItem(R.id.itemization_lineitem_save));

        assertEquals(Activity.RESULT_OK, shadowOf(items).getResultCode());
        shadowOf(form).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(items).getResultIntent());
        ExpenseLineItem line = form.getState().expense.getLineItems().get(0);
        assertEquals("12.00", line.getItemAmount());
        assertEquals("c1", line.getCategoryID());
    }

    /** Tapping the category opens the sheet of the organisation's categories; the one picked goes on the line. */
    @Test
    public void aCategoryPickedFromTheSheetGoesOnTheLine() throws InterruptedException {
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("companyID", "10");
        row.put("category_id", "c1");
        row.put("category_name", "Meals");
        row.put("category_name_with_accountcode", "Meals");
        row.put("policy_id", "");
        row.put("can_show", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(database.ContractUris.ExpenseUri.contentUri, row);
        AddLineItems items = Robolectric.buildActivity(AddLineItems.class, addLine(newExpense()).intent).setup().get();
        items.mBinding.categoryPicker.nameText.performClick();
        android.widget.ListView list = items.mBinding.tagField.listView;
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        list.performItemClick(null, 0, list.getAdapter().getItemId(0));
        assertEquals("c1", items.expenseLineItem.getCategoryID());
        assertEquals("Meals", items.mBinding.categoryPicker.categoryName.getText().toString());
    }

    /** A line needs a category: saving without one keeps the screen open with no result. */
    @Test
    public void aLineWithoutACategoryIsNotSaved() {
        ShadowActivity.IntentForResult opened = addLine(newExpense());
        AddLineItems items = Robolectric.buildActivity(AddLineItems.class, opened.intent).setup().get();
        items.mBinding.commentInput.setText("12.00");
        items.onOptionsItemSelected(new RoboMenuItem(R.id.itemization_lineitem_save));
        assertFalse(items.isFinishing());
        assertNull(shadowOf(items).getResultIntent());
    }
}
