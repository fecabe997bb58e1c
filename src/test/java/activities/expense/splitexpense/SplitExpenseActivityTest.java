package activities.expense.splitexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import activities.expense.expensedetails.ExpenseDetailsActivity;
import appserver.AppServerStandIn;
import database.ContractUris;

/** Splitting an expense: its details offer "Split" among the more options, which opens the split screen on that expense; Save sends the parts. */
@RunWith(RobolectricTestRunner.class)
public class SplitExpenseActivityTest {

    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        server = new AppServerStandIn(0);
        server.start();
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").putString("org_version", "us").commit();
        ((common.AppDelegate) app).loadPreferences();
        try (InputStream in = ExpenseDetailsActivity.class.getResourceAsStream("expense_e1.json")) {
            server.keep("/api/v3/77/e1", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // The expense as the expense list left it in the local table, which the split screen reads.
        ContentValues row = new ContentValues();
        row.put("companyID", "10");
        row.put("expense_id", "e1");
        row.put("amount", "90.00");
        row.put("date", "2026-12-01");
        row.put("currency_code", "GBP");
        row.put("mileage_type", "non_mileage");
        app.getContentResolver().insert(ContractUris.ExpensesContract.contentUri, row);
        // Its currency, as the settings sync stores it (the split rounds to its decimal places).
        ContentValues currency = new ContentValues();
        currency.put("companyID", "10");
        currency.put("currency_code", "GBP");
        currency.put("cur_decimal_place", "2");
        app.getContentResolver().insert(ContractUris.CurrencyContract.contentUri, currency);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The details of expense e1 opened from the list, then their Split option: the split screen on e1, split by amount. */
    private SplitExpenseActivity openSplit() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpenseDetailsActivity.class);
        intent.putExtra("entity", 1);
        intent.putExtra("entity_id", "e1");
        intent.putExtra("isOffline", false);
        intent.putExtra("src", "list");
        ExpenseDetailsActivity details = Robolectric.buildActivity(ExpenseDetailsActivity.class, intent).setup().get();
        idleUntil(() -> details.mPstr.expenseDetails != null);

        details.mBinding.navigationSection.menuOptionsHolderView.findViewWithTag(details.getString(R.string.ze_common_split)).performClick();
        ShadowActivity.IntentForResult split = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(SplitExpenseActivity.class.getName(), split.intent.getComponent().getClassName());
        assertEquals("e1", split.intent.getStringExtra("entity_id"));

        SplitExpenseActivity screen = Robolectric.buildActivity(SplitExpenseActivity.class, split.intent).setup().get();
        idleUntil(() -> screen.mPstr.getExpense() != null);
        assertEquals("e1", screen.mPstr.getExpense().getExpenseId());
        assertEquals("90.00", screen.mPstr.getExpense().amount);
        return screen;
    }

    @Test
    public void theDetailsSplitOptionOpensTheSplitScreen() throws Exception {
        SplitExpenseActivity screen = openSplit();
        // Split by amount into the default count: each row opens in AddSplitExpenseActivity.
        assertEquals(screen.mPstr.getExpenses().size(), screen.mBinding.singleExpensesView.getChildCount());
        screen.mBinding.singleExpensesView.getChildAt(0).performClick();
        ShadowActivity.IntentForResult part = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AddSplitExpenseActivity.class.getName(), part.intent.getComponent().getClassName());
        AddSplitExpenseActivity partScreen = Robolectric.buildActivity(AddSplitExpenseActivity.class, part.intent).setup().get();
        assertEquals("90.00", partScreen.getIntent().getStringExtra("amount"));
    }

    /** A part's percentage begun with a decimal point counts as none until a digit follows: the part's amount is 0, then its share. */
    @Test
    public void aPercentageBegunWithADecimalPointCountsAsNoneUntilADigitFollows() throws Exception {
        SplitExpenseActivity screen = openSplit();
        screen.mBinding.singleExpensesView.getChildAt(0).performClick();
        ShadowActivity.IntentForResult part = shadowOf(screen).getNextStartedActivityForResult();
        AddSplitExpenseActivity partScreen = Robolectric.buildActivity(AddSplitExpenseActivity.class, part.intent).setup().get();
        partScreen.mBinding.percentageValue.setText(".");
        assertEquals("0", partScreen.mBinding.amount.getText().toString());
        partScreen.mBinding.percentageValue.setText(".5");
        assertEquals("0.45", partScreen.mBinding.amount.getText().toString());
    }

    /** Save sends the parts, each with the expense's category, as request 198 on the expense; the expenses fetched again, the screen closes as modified. */
    @Test
    public void savingTheSplitSendsItsPartsAndCloses() throws Exception {
        ContentValues category = new ContentValues();
        category.put("category_id", "c1");
        RuntimeEnvironment.getApplication().getContentResolver().update(ContractUris.ExpensesContract.contentUri, category, "expense_id=?", new String[] {"e1"});
        server.replyData("/api/v3/198/e1", "{}");
        server.keep("/api/v3/1", "{\"expenses\":[]}");
        SplitExpenseActivity screen = openSplit();

        screen.mBinding.toolbar.toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        idleUntil(screen::isFinishing);

        JSONArray parts = new JSONObject(server.stored("/api/v3/198/e1")).getJSONArray("expenses");
        assertEquals(screen.mPstr.getExpenses().size(), parts.length());
        assertEquals("c1", parts.getJSONObject(0).getString("category_id"));
        assertTrue(screen.isFinishing());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isModified", false));
    }

    /** A part without a category can't be saved: the empty-fields alert shows and nothing is sent. */
    @Test
    public void aPartWithoutACategoryIsNotSent() throws Exception {
        try (InputStream in = ExpenseDetailsActivity.class.getResourceAsStream("expense_e1.json")) {
            // An expense the server keeps without a category.
            server.keep("/api/v3/77/e1", new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("\"category_id\": \"c1\"", "\"category_id\": \"\""));
        }
        SplitExpenseActivity screen = openSplit();

        screen.mBinding.toolbar.toolbar.getMenu().performIdentifierAction(R.id.save, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.query("/api/v3/198/e1"));
        assertFalse(screen.isFinishing());
    }

    /** The number-of-expenses row offers the counts and splits into the chosen one; the Split-by row offers the ways to split, and by days shows the from and to dates. */
    @Test
    public void theSplitRowsOfferTheirChoices() throws Exception {
        SplitExpenseActivity screen = openSplit();
        android.widget.ListView sheet = screen.mBinding.selectionBottomSheetView.bottomSheetListView;

        screen.mBinding.numberOfExpensesLayout.performClick();
        sheet.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", screen.mBinding.numberOfExpensesValue.getText().toString());
        assertEquals(3, screen.mBinding.singleExpensesView.getChildCount());

        screen.mBinding.splitByTypeLayout.performClick();
        assertEquals(screen.getString(R.string.ze_split_by_label), screen.mBinding.selectionBottomSheetView.selectionBottomSheetTitle.getText().toString());
        sheet.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.ze_splity_by_days), screen.mBinding.splitByType.getText().toString());
        assertEquals(android.view.View.VISIBLE, screen.mBinding.fromToDateLayout.getVisibility());
    }

    /** An expense not stored locally is fetched, then split by amount into the default count as a stored one is. */
    @Test
    public void anExpenseNotStoredLocallyIsSplitOnceFetched() throws Exception {
        RuntimeEnvironment.getApplication().getContentResolver().delete(ContractUris.ExpensesContract.contentUri, "expense_id=?", new String[] {"e1"});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplitExpenseActivity.class).putExtra("entity_id", "e1");
        SplitExpenseActivity screen = Robolectric.buildActivity(SplitExpenseActivity.class, intent).setup().get();
        idleUntil(() -> screen.mBinding.singleExpensesView.getChildCount() > 0);

        assertEquals(screen.getString(R.string.ze_splity_by_amount), screen.mBinding.splitByType.getText().toString());
        assertEquals("2", screen.mBinding.numberOfExpensesValue.getText().toString());
        assertEquals(2, screen.mBinding.singleExpensesView.getChildCount());
    }

    /** A save the server refuses shows its message and gives the form back with its Save: saved again once the server takes it, the parts go and the screen closes. */
    @Test
    public void aRefusedSaveLeavesTheSaveActionForTheNextTry() throws Exception {
        ContentValues category = new ContentValues();
        category.put("category_id", "c1");
        RuntimeEnvironment.getApplication().getContentResolver().update(ContractUris.ExpensesContract.contentUri, category, "expense_id=?", new String[] {"e1"});
        server.replyWith("/api/v3/198/e1", "{\"code\":1001,\"message\":\"The category is inactive\"}");
        server.replyData("/api/v3/198/e1", "{}");
        server.keep("/api/v3/1", "{\"expenses\":[]}");
        SplitExpenseActivity screen = openSplit();
        android.view.Menu menu = screen.mBinding.toolbar.toolbar.getMenu();

        assertTrue(menu.performIdentifierAction(R.id.save, 0));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.single_button).performClick();
        server.replyWith("/api/v3/198/e1", "{\"code\":0,\"message\":\"\"}");
        assertTrue(menu.performIdentifierAction(R.id.save, 0));
        idleUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    /** An expense whose currency has no local currency row splits at two decimal places. */
    @Test
    public void anExpenseInACurrencyWithoutALocalRowSplitsToTwoPlaces() throws Exception {
        RuntimeEnvironment.getApplication().getContentResolver().delete(ContractUris.CurrencyContract.contentUri, "currency_code=?", new String[] {"GBP"});
        SplitExpenseActivity screen = openSplit();

        assertEquals(2, screen.mBinding.singleExpensesView.getChildCount());
        assertEquals("45.00", screen.mPstr.getExpenses().get(0).amount);
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
