package advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ComposeScreen.await;
import static testsupport.ComposeScreen.find;
import static testsupport.ComposeScreen.tap;
import static testsupport.ComposeScreen.type;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.zoho.expense.R;
import com.zoho.expense.database.ZExpenseRoomDatabase;
import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import activities.advancepayment.AdvancePaymentsDetailsActivity;
import appserver.AppServerStandIn;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import main.MainNavigationActivity;
import main.MainScreenLaunch;

/**
 * The advances list as the main screen's drawer opens it (its top bar: the centre-aligned bar with
 * the search action), against the server stand-in (the advance API's calls go to ServicePrefs
 * "zf_service_url"): its rows (the server's first page in place of the stored ones; the stored ones when the page
 * fails), a row's details, and its search screen, whose typed text the list asks the server for.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancePaymentListFragmentTest {

    private AppServerStandIn server;
    private MainNavigationActivity main;
    private View page;

    @Before
    public void setUp() throws Exception {
        server = new AppServerStandIn(0);
        server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).commit();
    }

    private static final String LIST = "{\"advances\":[{\"advance_payment_id\":\"A1\",\"created_time\":\"2026-12-01T10:00:00\","
            + "\"amount\":\"250\",\"amount_formatted\":\"EUR 250.00\",\"reference_number\":\"ADV-7\",\"status\":\"recorded\","
            + "\"status_formatted\":\"Recorded\"}],\"page_context\":{\"page\":1,\"per_page\":25,\"has_more_page\":false}}";

    /** An advance the list stored earlier (through the app's DAO), then the drawer's advances. */
    private void openWithAStoredAdvance() throws InterruptedException {
        ArrayList<AdvancePaymentListItem> rows = new ArrayList<>();
        rows.add(new AdvancePaymentListItem("A0", "2026-11-01T10:00:00", null, null, null, "ADV-0", "EUR 9.00", "9",
                null, null, null, null, null, null, null, null, null));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> ZExpenseRoomDatabase.Factory
                .getInstance(RuntimeEnvironment.getApplication()).advancePaymentDao().insertAll(rows, (Continuation) done));
        main = MainScreenLaunch.open();
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_advance, 0);
        shadowOf(Looper.getMainLooper()).idle();
        page = ((ViewGroup) main.getSupportFragmentManager().findFragmentByTag("advance_payment_list").requireView()).getChildAt(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theDrawersAdvancesListTheServersAdvancesAndARowOpensItsDetails() throws Exception {
        server.keep("/api/v1/advancepayments", LIST);
        openWithAStoredAdvance();
        List<String> texts = await(page, "ADV-7");
        assertTrue(texts.toString(), texts.contains("ADV-7") && texts.contains(main.getString(R.string.ze_advances_label)));
        // the server's first page takes the place of what was stored
        assertFalse(texts.contains("ADV-0"));
        assertTrue(server.query("/api/v1/advancepayments").contains("filter_by=Type.Advance,Status.UnApplied"));

        server.keep("/api/v3/140/A1", "{\"employee_advance\":{\"advance_payment_id\":\"A1\",\"user_photo_url\":\"\","
                + "\"amount\":\"250\",\"amount_formatted\":\"EUR 250.00\",\"date\":\"2026-12-01\","
                + "\"date_formatted\":\"01/12/2026\",\"status\":\"recorded\",\"status_formatted\":\"Recorded\",\"expense_reports\":[],\"comments\":[]}}");
        tap(page, "ADV-7");
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals("A1", details.getStringExtra("entity_id"));
        AdvancePaymentsDetailsActivity activity = Robolectric.buildActivity(AdvancePaymentsDetailsActivity.class, details).setup().get();
        TextView amount = activity.findViewById(R.id.advance_amount);
        long end = System.currentTimeMillis() + 15000;
        while (!"EUR 250.00".contentEquals(amount.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("EUR 250.00", amount.getText().toString());
    }

    @Test
    public void aFailedRefreshKeepsTheStoredAdvances() throws Exception {
        // nothing kept at the list's path: the server answers 404
        openWithAStoredAdvance();
        assertTrue(await(page, "ADV-0").contains("ADV-0"));
        assertTrue(server.query("/api/v1/advancepayments").contains("filter_by=Type.Advance,Status.UnApplied"));
    }

    @Test
    public void theListsSearchAsksTheServerForTheTypedText() throws Exception {
        server.keep("/api/v1/advancepayments", LIST);
        openWithAStoredAdvance();
        await(page, "ADV-7");
        SemanticsNode icon = find(page, "Search Icon");
        icon.getParent().getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // The list's own navigation moves to the search screen on the next frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        type(page, "Pune");
        long end = System.currentTimeMillis() + 15000;
        while (!server.query("/api/v1/advancepayments").contains("Pune") && System.currentTimeMillis() < end) {
            await(page, "");
        }
        // A search asks across all the advances' statuses.
        assertTrue(server.query("/api/v1/advancepayments").contains("search_text=Pune"));
        assertTrue(server.query("/api/v1/advancepayments").contains("filter_by=Type.Advance,Status.All"));
        assertTrue(await(page, "ADV-7").contains("ADV-7"));
    }
}
