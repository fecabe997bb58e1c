package activities.expense.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.TextView;
import android.os.Looper;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;



import com.zoho.expense.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServerStandIn;
import database.ContractUris;
import listeners.ExpenseRecord;
import testsupport.SignedInServer;

/** Recording an expense: the screen opens the way the home screen's "new expense" opens it. */
@RunWith(RobolectricTestRunner.class)
public class RecordExpenseTest {

    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The amount is typed (the form requires it), the merchant picked from the merchant sheet and the category picked; saving posts the expense, with its amount, to module 8. */
    @Test
    public void aNewExpenseOpensAndSavingSendsTheCreateRequest() throws Exception {
        merchant("m1", "Blue Bottle");
        merchant("m2", "Cafe Nero");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordExpense.class);
        intent.putExtra("mileage_type", "non_mileage");
        intent.putExtra("src", "home");
        RecordExpense activity = Robolectric.buildActivity(RecordExpense.class, intent).setup().get();

        activity.getBinding().amountSection.amountInput.setText("42.50");
        activity.getBinding().dateSection.selector.performClick();
        ListView merchants = activity.getBinding().commentSection.pickerList;
        merchants.performItemClick(merchants.getAdapter().getView(1, null, merchants), 1, merchants.getItemIdAtPosition(1));
        assertEquals("Cafe Nero", activity.getBinding().dateSection.merchantText.getText().toString());
        activity.onCategorySelected("c1");
        shadowOf(activity).getOptionsMenu().findItem(R.id.save).getActionView().performClick();

        String sent = awaitStored("/api/v3/8");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("\"merchant_name\":\"Cafe Nero\""));
        assertTrue(sent, sent.contains("\"merchant_id\":\"m2\""));
        assertTrue(sent, sent.contains("\"category_id\":\"c1\""));
        assertTrue(sent, sent.contains("\"amount\":\"42.50\""));
        assertTrue(sent, sent.matches(".*\"date\":\"\\d{4}-\\d{2}-\\d{2}\".*"));
        // the server's answer closes the form, handing the saved expense back
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isModified", false));
        assertEquals("42.50", ((ExpenseRecord) shadowOf(activity).getResultIntent().getSerializableExtra("expense_details")).amount);
    }

    /** From the dashboard's "Add expense": the date field opens the date picker; the day picked shows and is saved. */
    @Test
    public void aDatePickedFromTheDateFieldIsShownAndSaved() throws Exception {
        main.MainNavigationActivity screen = main.MainScreenLaunch.open();
        app.home.HomeFragment home = (app.home.HomeFragment) screen.getSupportFragmentManager().findFragmentByTag("homeFragment");
        ((app.gps.DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment")).mBinding.qcExpense.performClick();
        RecordExpense form = testsupport.MileageRatesPage.follow(screen, RecordExpense.class);
        form.getBinding().amountSection.amountInput.setText("9.80");
        pickDate(form.getBinding().recordExpenseDateLay.expenseDateET, 2026, 10, 28);
        assertEquals("2026-11-28", form.getBinding().recordExpenseDateLay.expenseDateET.getText().toString());
        shadowOf(form).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        String sent = awaitStored("/api/v3/8");
        assertTrue(sent, sent.contains("\"date\":\"2026-11-28\""));
    }

    /** The merchant sheet closes on its cross; a name typed in its search and added with its + is sent as a new merchant. */
    @Test
    public void aTypedMerchantNameIsSentAndTheSheetClosesOnItsCross() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordExpense.class);
        intent.putExtra("mileage_type", "non_mileage");
        intent.putExtra("src", "home");
        RecordExpense activity = Robolectric.buildActivity(RecordExpense.class, intent).setup().get();
        activity.getBinding().amountSection.amountInput.setText("9");
        activity.getBinding().dateSection.selector.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(activity.getBinding().commentSection.root);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        activity.getBinding().commentSection.pickerClose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());

        activity.getBinding().dateSection.selector.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getBinding().commentSection.searchText.setText("Corner Deli");
        activity.getBinding().commentSection.addNewDataButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
        activity.onCategorySelected("c1");
        shadowOf(activity).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        String sent = awaitStored("/api/v3/8");
        assertTrue(sent, sent.contains("\"merchant_name\":\"Corner Deli\""));
        assertTrue(sent, sent.contains("\"merchant_id\":\"\""));
    }

    /** A save the server refuses shows the server's message and keeps the form open. */
    @Test
    public void aRefusedSaveShowsTheServersMessageAndStays() throws Exception {
        server.replyWith("/api/v3/8", "{\"code\":1001,\"message\":\"The category is inactive\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordExpense.class);
        intent.putExtra("mileage_type", "non_mileage");
        intent.putExtra("src", "home");
        RecordExpense activity = Robolectric.buildActivity(RecordExpense.class, intent).setup().get();
        activity.getBinding().amountSection.amountInput.setText("42.50");
        activity.onCategorySelected("c1");
        shadowOf(activity).getOptionsMenu().findItem(R.id.save).getActionView().performClick();

        assertNotNull(awaitStored("/api/v3/8"));
        long end = System.currentTimeMillis() + 10000;
        while ((ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("The category is inactive", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    /** With reporting tags on, the form shows a row a tag: an option picked fills it, the row's clear empties it, and the option picked last goes with the expense. */
    @Test
    public void aReportingTagPickedThenClearedIsPickedAgainAndSaved() throws Exception {
        common.AppDelegate app = (common.AppDelegate) RuntimeEnvironment.getApplication();
        // the stored organisation, as the app reads it at launch (the tag options are read for it)
        app.loadPreferences();
        // Nothing in the app writes the organisation's tag setting; the edit page's sync writes the expense level's and the tags.
        app.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE).edit()
                .putBoolean("reporting_tag_enabled", true).putBoolean("is_expense_level_tag_enabled", true).commit();
        model.reportingtags.ReportingTagDetails region = new model.reportingtags.ReportingTagDetails();
        region.setTag_id("t1");
        region.setTag_name("Region");
        region.set_active(true);
        java.util.ArrayList<model.reportingtags.ReportingTagOption> options = new java.util.ArrayList<>();
        for (String[] named : new String[][]{{"o1", "North"}, {"o2", "South"}}) {
            model.reportingtags.ReportingTagOption option = new model.reportingtags.ReportingTagOption();
            option.setTag_option_id(named[0]);
            option.setTag_option_name(named[1]);
            option.set_active(true);
            options.add(option);
        }
        region.setTag_options(options);
        java.util.ArrayList<model.reportingtags.ReportingTagDetails> tags = new java.util.ArrayList<>();
        tags.add(region);
        database.ProviderBatchWriter.writeReportingTags(tags, app.getContentResolver(), "10");

        Intent intent = new Intent(app, RecordExpense.class);
        intent.putExtra("mileage_type", "non_mileage");
        intent.putExtra("src", "home");
        RecordExpense activity = Robolectric.buildActivity(RecordExpense.class, intent).setup().get();
        activity.getBinding().amountSection.amountInput.setText("42.50");
        activity.onCategorySelected("c1");
        android.view.View row = activity.getBinding().submitSection.containerLayout.getChildAt(0);
        assertEquals("Region", ((TextView) row.findViewById(R.id.reporting_tag_name)).getText().toString());
        android.widget.AutoCompleteTextView field = row.findViewById(R.id.reporting_tag_autocomplete);

        pickOption(field, "North");
        assertEquals("North", field.getText().toString());
        assertFalse(field.isEnabled());
        row.findViewById(R.id.remove_selected_tag).performClick();
        assertEquals("", field.getText().toString());
        assertTrue(field.isEnabled());
        pickOption(field, "South");
        shadowOf(activity).getOptionsMenu().findItem(R.id.save).getActionView().performClick();

        String sent = awaitStored("/api/v3/8");
        assertNotNull(sent);
        org.json.JSONObject tag = new org.json.JSONObject(sent).getJSONArray("tags").getJSONObject(0);
        assertEquals("t1", tag.getString("tag_id"));
        assertEquals("o2", tag.getString("tag_option_id"));
    }

    /**
     * A VAT-registered UAE organisation: the new expense opens once the edit page's sync (Settings' mileage preferences,
     * 222) stored its VAT countries ("gcccountries"); a tax treatment picked from its sheet shows, and the place of supply
     * suggests the countries outside the UAE.
     */
    @Test
    public void aUaeExpenseOpensWithTheVatCountriesTheSyncStored() throws Exception {
        org.json.JSONObject page = new org.json.JSONObject(testsupport.MileageRatesPage.editPage(new org.json.JSONArray(), new org.json.JSONArray()))
                .put("gcccountries", new org.json.JSONArray()
                        .put(new org.json.JSONObject().put("country", "Dubai").put("country_code", "DU").put("is_uae", true))
                        .put(new org.json.JSONObject().put("country", "Oman").put("country_code", "OM").put("is_uae", false)));
        server.keep("/api/v1/expenses/meditpage", page.toString());
        testsupport.MileageRatesPage.open(main.MainScreenLaunch.open()).finish();
        RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE).edit()
                .putString("org_version", "uae").putBoolean("tax_registered", true).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordExpense.class);
        intent.putExtra("mileage_type", "non_mileage");
        intent.putExtra("src", "home");
        RecordExpense activity = Robolectric.buildActivity(RecordExpense.class, intent).setup().get();

        activity.getBinding().receiptSection.taxTreatmentSelector.performClick();
        ListView treatments = activity.findViewById(R.id.bottom_sheet_list_view);
        assertEquals(2, treatments.getAdapter().getCount());
        assertEquals("Standard rated", ((TextView) treatments.getAdapter().getView(0, null, treatments)).getText().toString());
        treatments.performItemClick(treatments.getAdapter().getView(0, null, treatments), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Standard rated", activity.getBinding().taxTypeLayout.taxTypeValue.getText().toString());
        // the place of supply suggests the VAT countries outside the UAE
        android.widget.ListAdapter places = activity.getBinding().receiptSection.autoComplete.getAdapter();
        assertEquals(1, places.getCount());
        assertEquals("Oman", places.getItem(0));
    }

    /** From the dashboard's "Add expense": saved with no amount, the form refuses and sends nothing; the amount typed then, with a category picked from its sheet, is saved. */
    @Test
    public void anAmountTypedAfterTheMissingAmountRefusalIsSaved() throws Exception {
        org.json.JSONObject meals = new org.json.JSONObject().put("category_id", "c1").put("category_name", "Meals").put("depth", 0).put("can_show", true);
        for (String key : "gl_code category_icon receipt_required_amount receipt_required_amount_formatted maximum_allowed_amount maximum_allowed_amount_formatted parent_account_id".split(" ")) meals.put(key, "");
        for (String key : "is_mileage is_custom can_override_settings is_description_required is_maximum_amount_required is_receipt_required is_child_present".split(" ")) meals.put(key, false);
        server.keep("/api/v1/expenses/meditpage", new org.json.JSONObject(testsupport.MileageRatesPage.editPage(new org.json.JSONArray(), new org.json.JSONArray()))
                .put("expense_accounts", new org.json.JSONArray().put(meals)).toString());
        main.MainNavigationActivity screen = main.MainScreenLaunch.open();
        // the edit page's sync (Settings' mileage preferences) stores the organisation's categories
        testsupport.MileageRatesPage.open(screen).finish();
        app.home.HomeFragment home = (app.home.HomeFragment) screen.getSupportFragmentManager().findFragmentByTag("homeFragment");
        ((app.gps.DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment")).mBinding.qcExpense.performClick();
        RecordExpense form = testsupport.MileageRatesPage.follow(screen, RecordExpense.class);
        android.view.View save = shadowOf(form).getOptionsMenu().findItem(R.id.save).getActionView();

        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter an amount.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        assertNull(server.stored("/api/v3/8"));
        ShadowDialog.getLatestDialog().findViewById(R.id.single_button).performClick();
        form.getBinding().amountSection.amountInput.setText("9.80");
        form.getBinding().expenseSection.categoryText.performClick();
        ListView categories = form.findViewById(R.id.bottom_sheet_list_view);
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
        save.performClick();

        String sent = awaitStored("/api/v3/8");
        assertTrue(sent, sent.contains("\"amount\":\"9.80\""));
        assertTrue(sent, sent.contains("\"category_id\":\"c1\""));
        long end = System.currentTimeMillis() + 10000;
        while (!form.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(form.isFinishing());
    }

    /** Signed in at the launcher, the background sync's merchants (request 3) are kept: the dashboard's "Add expense" form lists both in its merchant sheet. */
    @Test
    public void theMerchantsTheLaunchDownloadsAreListedInTheMerchantSheet() throws Exception {
        server.keep("/api/v3/3", "{\"merchants\":[{\"merchant_id\":\"m1\",\"merchant_name\":\"Blue Bottle\"},{\"merchant_id\":\"m2\",\"merchant_name\":\"Cafe Nero\"}],"
                + "\"page_context\":{\"page\":1,\"per_page\":200,\"has_more_page\":false}}");
        main.MainNavigationActivity screen = main.MainScreenLaunch.open();
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE);
        // the launcher stamps the merchants' time once their last page is in
        long end = System.currentTimeMillis() + 15000;
        while (prefs.getString("merchant_list_last_modified_time", "").isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        app.home.HomeFragment home = (app.home.HomeFragment) screen.getSupportFragmentManager().findFragmentByTag("homeFragment");
        ((app.gps.DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment")).mBinding.qcExpense.performClick();
        RecordExpense form = testsupport.MileageRatesPage.follow(screen, RecordExpense.class);

        form.getBinding().dateSection.selector.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView merchants = form.getBinding().commentSection.pickerList;
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < merchants.getAdapter().getCount(); i++) {
            names.add(((TextView) merchants.getAdapter().getView(i, null, merchants).findViewById(android.R.id.text1)).getText().toString());
        }
        assertEquals(java.util.Arrays.asList("Blue Bottle", "Cafe Nero"), names);
    }

    /** Signed in at the launcher, whose edit page (222) lists the policies Travel and Standard (the user's, as the meta says): "Add expense"'s policy row lists both with Standard picked; Travel picked is saved with the expense; the mileage form's row lists both. */
    @Test
    public void aPolicyPickedFromThePolicyRowIsSaved() throws Exception {
        org.json.JSONArray policies = new org.json.JSONArray();
        for (String[] named : new String[][]{{"p2", "Travel"}, {"p1", "Standard"}}) {
            policies.put(new org.json.JSONObject().put("policy_id", named[0]).put("policy_display_name", named[1]).put("status", "active")
                    .put("currency_code", "GBP").put("currency_id", "cur1").put("is_default", String.valueOf(named[0].equals("p1"))));
        }
        server.keep("/api/v3/222", new org.json.JSONObject(testsupport.MileageRatesPage.editPage(new org.json.JSONArray(), new org.json.JSONArray()))
                .put("policies", policies).toString());
        org.json.JSONObject meta = main.MainScreenLaunch.meta();
        meta.getJSONObject("user").put("policy_id", "p1").put("is_mileage_configured", true);
        server.keep("/api/v3/135", meta.toString());
        main.MainNavigationActivity screen = main.MainScreenLaunch.open();
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE);
        // the launcher stamps the edit page's time once it has kept it
        long end = System.currentTimeMillis() + 15000;
        while (prefs.getString("expense_meditpage_last_modified_time", "").isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        app.home.HomeFragment home = (app.home.HomeFragment) screen.getSupportFragmentManager().findFragmentByTag("homeFragment");
        app.gps.DashboardFragment dashboard = (app.gps.DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
        dashboard.mBinding.qcExpense.performClick();
        RecordExpense form = testsupport.MileageRatesPage.follow(screen, RecordExpense.class);

        android.widget.Spinner row = form.getBinding().approvalSection.spinner;
        assertEquals(java.util.Arrays.asList("Travel", "Standard"), java.util.Arrays.asList(row.getItemAtPosition(0), row.getItemAtPosition(1)));
        assertEquals("Standard", row.getSelectedItem());
        row.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        form.getBinding().amountSection.amountInput.setText("12");
        shadowOf(form).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        String sent = awaitStored("/api/v3/8");
        assertTrue(sent, sent.contains("\"policy_id\":\"p2\""));

        dashboard.mBinding.qcMileage.performClick();
        android.widget.Spinner mileageRow = testsupport.MileageRatesPage.follow(screen, RecordMileage.class).mBinding.policySpinner.policySpinner;
        assertEquals(java.util.Arrays.asList("Travel", "Standard"), java.util.Arrays.asList(mileageRow.getItemAtPosition(0), mileageRow.getItemAtPosition(1)));
        assertEquals("Standard", mileageRow.getSelectedItem());
    }

    /** A VAT-registered Saudi organisation's new expense, its tax treatment picked, itemized from the form with two lines added through the add-line row, each line's category picked from its sheet: saving sends both lines as they were added. */
    @Test
    public void anItemizedExpenseSendsEachOfItsLines() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE).edit()
                .putString("org_version", "saudiarabia").putBoolean("tax_registered", true).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordExpense.class);
        intent.putExtra("mileage_type", "non_mileage");
        intent.putExtra("src", "home");
        RecordExpense form = Robolectric.buildActivity(RecordExpense.class, intent).setup().get();
        form.getBinding().receiptSection.taxTreatmentSelector.performClick();
        ListView treatments = form.findViewById(R.id.bottom_sheet_list_view);
        treatments.performItemClick(treatments.getAdapter().getView(0, null, treatments), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        form.getBinding().summarySection.itemizeButton.performClick();
        String[][] lineValues = {{"c1", "Meals", "12.00"}, {"c2", "Taxi", "30.00"}};
        for (String[] line : lineValues) {
            ContentValues category = new ContentValues();
            category.put("companyID", "10");
            category.put("category_id", line[0]);
            category.put("category_name", line[1]);
            category.put("category_name_with_accountcode", line[1]);
            category.put("policy_id", "");
            category.put("can_show", 1);
            RuntimeEnvironment.getApplication().getContentResolver().insert(ContractUris.ExpenseUri.contentUri, category);
        }
        for (int at = 0; at < lineValues.length; at++) {
            String[] line = lineValues[at];
            form.findViewById(R.id.addnewline).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(form).getNextStartedActivityForResult();
            AddLineItems items = Robolectric.buildActivity(AddLineItems.class, opened.intent).setup().get();
            items.mBinding.categoryPicker.nameText.performClick();
            ListView categories = items.mBinding.tagField.listView;
            for (int i = 0; i < 200 && (categories.getAdapter() == null || categories.getAdapter().getCount() < 2); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            categories.performItemClick(null, at, categories.getAdapter().getItemId(at));
            assertEquals(line[0], items.expenseLineItem.getCategoryID());
            items.mBinding.commentInput.setText(line[2]);
            items.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.itemization_lineitem_save));
            shadowOf(form).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(items).getResultIntent());
        }
        shadowOf(form).getOptionsMenu().findItem(R.id.save).getActionView().performClick();

        String sent = awaitStored("/api/v3/8");
        assertNotNull(sent);
        org.json.JSONArray lines = new org.json.JSONObject(sent).getJSONArray("line_items");
        assertEquals(sent, 2, lines.length());
        assertEquals("c1", lines.getJSONObject(0).getString("category_id"));
        assertEquals("12.00", lines.getJSONObject(0).getString("amount"));
        assertEquals("c2", lines.getJSONObject(1).getString("category_id"));
        assertEquals("30.00", lines.getJSONObject(1).getString("amount"));
    }

    /** An expense with a tax, opened for editing and saved unchanged, keeps its tax. */
    @Test
    public void anEditedExpenseSavedUnchangedKeepsItsTax() throws Exception {
        ContentValues row = new ContentValues();
        row.put("companyID", "10");
        row.put("expense_id", "e1");
        row.put("amount", "90.00");
        row.put("date", "2026-12-01");
        row.put("currency_code", "GBP");
        row.put("category_id", "c1");
        row.put("category", "Meals");
        row.put("mileage_type", "non_mileage");
        row.put("tax_id", "t1");
        row.put("tax_name", "VAT");
        row.put("tax_percentage", "20");
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContractUris.ExpensesContract.contentUri, row);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordExpense.class);
        intent.putExtra("entity_id", "e1");
        intent.putExtra("src", "list");
        RecordExpense form = Robolectric.buildActivity(RecordExpense.class, intent).setup().get();
        shadowOf(form).getOptionsMenu().findItem(R.id.save).getActionView().performClick();
        String sent = awaitStored("/api/v3/8/e1");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("\"tax_id\":\"t1\""));
    }

    /** Taps the tag's field and picks the named option from its drop-down (all the tag's options, once the field is empty). */
    private static void pickOption(android.widget.AutoCompleteTextView field, String name) throws InterruptedException {
        field.requestFocus();
        long end = System.currentTimeMillis() + 5000;
        while (field.getAdapter().getCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("drop-down shown", field.isPopupShowing());
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (name.equals(field.getAdapter().getItem(i))) field.setListSelection(i);
        }
        shadowOf(Looper.getMainLooper()).idle();
        field.performCompletion();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the date view: the date picker opens on the date it shows; the day is set on it and its OK pressed (month from 0). */
    static void pickDate(android.view.View dateView, int year, int month, int day) {
        dateView.performClick();
        android.widget.DatePicker picker = ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        assertEquals(((TextView) dateView).getText().toString(),
                String.format(java.util.Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
        picker.updateDate(year, month, day);
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A merchant of organisation 10 in the local merchants table, as the sync keeps it. */
    private static void merchant(String id, String name) {
        ContentValues values = new ContentValues();
        values.put("companyID", "10");
        values.put("merchant_id", id);
        values.put("merchant_name", name);
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContractUris.MerchantsContract.contentUri, values);
    }

    /** What the app sent to the stand-in under path, once it has arrived (the main looper runs meanwhile). */
    private String awaitStored(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (server.stored(path) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return server.stored(path);
    }
}
