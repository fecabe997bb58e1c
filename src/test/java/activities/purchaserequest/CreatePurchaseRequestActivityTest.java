package activities.purchaserequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import appserver.AppServerStandIn;

/**
 * A new purchase request: its form loads, a line item is added on AddPRLineItemActivity (item,
 * category, rate) and comes back to the form, and save sends the request with it. A line item
 * without a category does not come back. No built file opens a new request (the purchase requests
 * list has no add button; the details' Edit opens it with its id), so it is opened without one.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatePurchaseRequestActivityTest {

    private AppServerStandIn server;
    private Application app;
    private Intent lineItemIntent;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        server = new AppServerStandIn(0);
        server.start();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
        server.keep("/api/v3/207", "{\"purchase_request\":{},\"purchase_accounts_list\":[{\"account_id\":\"C1\",\"account_name\":\"Office supplies\"}],"
                + "\"currencies\":[{\"currency_id\":\"E1\",\"currency_code\":\"EUR\",\"price_precision\":\"2\"}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the form, waits for it to load and opens the line item screen from its add button. */
    private AddPRLineItemActivity openLineItem(CreatePurchaseRequestActivity form) throws Exception {
        waitFor(() -> form.presenter.purchaseRequest != null);
        form.binding.addItem.performClick();
        lineItemIntent = shadowOf(form).getNextStartedActivity();
        return Robolectric.buildActivity(AddPRLineItemActivity.class, lineItemIntent).setup().get();
    }

    /** The item as the item autocomplete hands it over. */
    private static void pickItem(AddPRLineItemActivity lineItem) {
        lineItem.mBinding.itemPick.performClick();
        DefaultAutoCompleteObj paper = new DefaultAutoCompleteObj();
        paper.setId("I1");
        paper.setText("Printer paper");
        lineItem.onItemSelected2(0, paper);
    }

    @Test
    public void aRequestWithALineItemIsSent() throws Exception {
        CreatePurchaseRequestActivity form = Robolectric.buildActivity(CreatePurchaseRequestActivity.class,
                new Intent(app, CreatePurchaseRequestActivity.class)).setup().get();
        AddPRLineItemActivity lineItem = openLineItem(form);
        pickItem(lineItem);
        lineItem.mBinding.categoryLayout.categoryText.performClick();
        lineItem.mBinding.sheetList.performItemClick(null, 0, 0);
        lineItem.mBinding.amountLayout.input.setText("12.50");
        lineItem.mBinding.footer.submitButton.performClick();
        assertTrue(lineItem.isFinishing());
        shadowOf(form).receiveResult(lineItemIntent, Activity.RESULT_OK, shadowOf(lineItem).getResultIntent());
        assertEquals(1, form.binding.lineItems.getChildCount());

        form.binding.businessPurpose.setText("Office restock");
        form.binding.save.performClick();
        waitFor(() -> server.stored("/api/v3/209") != null);
        JSONObject sent = new JSONObject(server.stored("/api/v3/209"));
        assertEquals("Office restock", sent.getString("business_purpose"));
        assertEquals("C1", sent.getJSONArray("line_items").getJSONObject(0).getString("account_id"));
    }

    @Test
    public void aLineItemWithoutACategoryStays() throws Exception {
        CreatePurchaseRequestActivity form = Robolectric.buildActivity(CreatePurchaseRequestActivity.class,
                new Intent(app, CreatePurchaseRequestActivity.class)).setup().get();
        AddPRLineItemActivity lineItem = openLineItem(form);
        pickItem(lineItem);
        lineItem.mBinding.footer.submitButton.performClick();
        assertFalse(lineItem.isFinishing());
    }

    /** The page layout field lists the layouts the server sends (235); picking one loads the form in it (207 with its id). */
    @Test
    public void thePageLayoutFieldListsTheServersLayoutsAndLoadsThePickedOne() throws Exception {
        server.keep("/api/v3/235", "{\"results\":[{\"page_layout_id\":\"L1\",\"name\":\"Goods\"},{\"page_layout_id\":\"L2\",\"name\":\"Services\"}]}");
        CreatePurchaseRequestActivity form = Robolectric.buildActivity(CreatePurchaseRequestActivity.class,
                new Intent(app, CreatePurchaseRequestActivity.class)).setup().get();
        waitFor(() -> form.presenter.purchaseRequest != null);
        form.binding.pageLayoutText.performClick();
        waitFor(() -> form.binding.list.getAdapter() != null && form.binding.list.getAdapter().getCount() == 2);
        assertTrue(server.query("/api/v3/235").contains("entity=purchase_request"));
        assertEquals("Services", ((android.widget.TextView) form.binding.list.getAdapter().getView(1, null, form.binding.list)).getText().toString());

        form.binding.list.performItemClick(null, 1, 1);
        waitFor(() -> server.query("/api/v3/207").contains("page_layout_id=L2"));
    }
}
