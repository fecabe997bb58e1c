package activities.expense.expensedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import appserver.AppServerStandIn;

/** Duplicates: an expense flagged as a possible duplicate offers "Resolve" among its violations, which lists the duplicates. */
@RunWith(RobolectricTestRunner.class)
public class DuplicateExpenseListActivityTest {

    private AppServerStandIn server;
    private String expense;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        server = new AppServerStandIn(0);
        server.start();
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").putString("org_version", "us").commit();
        try (InputStream in = getClass().getResourceAsStream("expense_e1.json")) {
            expense = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        server.keep("/api/v3/77/e1", expense);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void resolvingADuplicateListsTheExpenseAndItsDuplicates() throws Exception {
        String e1 = expense.substring(expense.indexOf(':') + 1, expense.lastIndexOf('}'));
        server.keep("/api/v3/159/e1", "{\"expenses\":[" + e1 + "," + e1.replace("\"e1\"", "\"e2\"") + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpenseDetailsActivity.class);
        intent.putExtra("entity", 1);
        intent.putExtra("entity_id", "e1");
        intent.putExtra("isOffline", false);
        intent.putExtra("src", "list");
        ExpenseDetailsActivity details = Robolectric.buildActivity(ExpenseDetailsActivity.class, intent).setup().get();
        idleUntil(() -> details.mPstr.expenseDetails != null);

        details.mBinding.footerLabel.performClick();
        ViewGroup violations = details.mBinding.listSection.violationsContainer;
        violations.getChildAt(0).findViewById(R.id.action_tv).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(DuplicateExpenseListActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("e1", opened.intent.getStringExtra("entity_id"));

        DuplicateExpenseListActivity list = Robolectric.buildActivity(DuplicateExpenseListActivity.class, opened.intent).setup().get();
        idleUntil(() -> list.mBinding.actionLayout.getChildCount() > 0);
        assertEquals(1, list.mBinding.footerLayout.getChildCount());
        assertEquals(1, list.mBinding.actionLayout.getChildCount());
    }

    /** "Not a duplicate" in the opened expense's more actions marks it (request 160), fetches it again and, the list reloaded, closes the screen as modified. */
    @Test
    public void markingTheOpenedExpenseNotADuplicateClosesTheListAsModified() throws Exception {
        String e1 = expense.substring(expense.indexOf(':') + 1, expense.lastIndexOf('}'));
        server.keep("/api/v3/159/e1", "{\"expenses\":[" + e1 + "," + e1.replace("\"e1\"", "\"e2\"") + "]}");
        server.keep("/api/v3/1", "{\"expenses\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DuplicateExpenseListActivity.class);
        intent.putExtra("entity_id", "e1");
        intent.putExtra("src", "from_page_expense_details");
        DuplicateExpenseListActivity list = Robolectric.buildActivity(DuplicateExpenseListActivity.class, intent).setup().get();
        idleUntil(() -> list.mBinding.footerLayout.getChildCount() > 0);

        list.mBinding.footerLayout.getChildAt(0).findViewById(R.id.more_action).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().findItem(R.id.not_a_duplicate).isVisible());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.not_a_duplicate));
        idleUntil(list::isFinishing);
        assertNotNull(server.stored("/api/v3/160/e1"));
        assertTrue(list.isFinishing());
        assertTrue(shadowOf(list).getResultIntent().getBooleanExtra("isModified", false));
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
