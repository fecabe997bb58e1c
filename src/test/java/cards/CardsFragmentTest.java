package cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.zoho.expense.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerStandIn;
import main.MainNavigationActivity;
import main.MainScreenLaunch;

/**
 * The cards page the main screen's drawer opens (its card screens in a compose view), against the
 * server stand-in (the card API's calls go to ServicePrefs "zf_service_url") and the cards' database.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsFragmentTest {

    private AppServerStandIn server;
    private View page;

    @Before
    public void setUp() throws Exception {
        server = new AppServerStandIn(0);
        server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).commit();
        server.keep("/api/v1/cards", "{\"cards\":[{\"card_id\":\"c1\",\"card_name\":\"Travel\",\"last_four\":\"4242\"}],"
                + "\"page_context\":{\"page\":1,\"per_page\":200,\"has_more_page\":false}}");
        server.keep("/api/v1/cards/c1", "{\"card\":{\"card_id\":\"c1\",\"card_name\":\"Travel card\",\"last_four\":\"4242\",\"status\":\"active\"}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The drawer's cards item, then the card list's row of card c1: its details. */
    private void openCardDetails() throws InterruptedException {
        MainNavigationActivity activity = MainScreenLaunch.open();
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_cards, 0);
        shadowOf(Looper.getMainLooper()).idle();
        page = ((ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("cards").getView()).getChildAt(0);
        assertTrue(await("•••• 4242").contains("Travel"));
        tap("Travel");
        await("Travel card");
    }

    /** The screen's texts once one of them is `wanted` (or the wait ends). */
    private List<String> await(String wanted) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && !texts.contains(wanted)) {
            // the compose view measures again only when asked (Robolectric does not draw)
            page.requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            texts.clear();
            collect(((RootForTest) page).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        return texts;
    }

    /** Types into the first text field. */
    private void type(String text) {
        if (!setText(((RootForTest) page).getSemanticsOwner().getUnmergedRootSemanticsNode(), text)) {
            throw new AssertionError("no text field");
        }
    }

    private static boolean setText(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
            node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (setText(child, text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the innermost clickable node that holds `text`. */
    private void tap(String text) {
        if (!click(((RootForTest) page).getSemanticsOwner().getUnmergedRootSemanticsNode(), text)) {
            throw new AssertionError("nothing to tap holds " + text);
        }
    }

    private static boolean click(SemanticsNode node, String text) {
        for (SemanticsNode child : node.getChildren()) {
            if (click(child, text)) {
                return true;
            }
        }
        List<String> inside = new ArrayList<>();
        collect(node, inside);
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && inside.contains(text)) {
            node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            return true;
        }
        return false;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                out.add(s.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    @Test
    public void theDrawersCardsListsTheUsersCardsAndACardOpensItsDetails() throws Exception {
        openCardDetails();

        List<String> details = await("Travel card");
        assertTrue(details.toString(), details.contains(page.getContext().getString(R.string.ze_card_holder)));
        // the list asked for the user's own cards; the details came from the card's own path
        assertTrue(server.query("/api/v1/cards").contains("filter_by=Type.MyCard,Status.All"));
        assertEquals("formatneeded=true", server.query("/api/v1/cards/c1"));
    }

    @Test
    public void aCardsTransactionsOpenFromItsDetailsAndAStatusChipFiltersThem() throws Exception {
        server.keep("/api/v1/cards/c1/transactions", "{\"transactions\":[{\"transaction_id\":\"t1\",\"merchant_name\":\"Cafe\"}],"
                + "\"page_context\":{\"page\":1,\"per_page\":25,\"has_more_page\":false}}");
        openCardDetails();

        tap(page.getContext().getString(R.string.transactions));
        assertTrue(await("Cafe").contains("Cafe"));
        assertTrue(server.query("/api/v1/cards/c1/transactions").contains("filter_by=ExpenseStatus.All"));

        tap(page.getContext().getString(R.string.ze_unreported_label));
        long end = System.currentTimeMillis() + 15000;
        while (!server.query("/api/v1/cards/c1/transactions").contains("Unsubmitted") && System.currentTimeMillis() < end) {
            await("");
        }
        assertTrue(server.query("/api/v1/cards/c1/transactions").contains("filter_by=ExpenseStatus.Unsubmitted"));
        assertFalse(await("Cafe").isEmpty());
    }

    @Test
    public void anIssuedCardsEditedLimitIsSentToTheCardAndAMissingLimitIsRefused() throws Exception {
        server.keep("/api/v1/cards/c1", "{\"card\":{\"card_id\":\"c1\",\"card_name\":\"Travel card\",\"last_four\":\"4242\","
                + "\"status\":\"active\",\"issuance_details\":{}}}");
        openCardDetails();
        // only an issued card has limits of its own: the issue form opens in its edit case
        tap(page.getContext().getString(R.string.ze_edit_limits));
        String save = page.getContext().getString(R.string.save);
        await(save);
        String stored = server.stored("/api/v1/cards/c1");

        tap(save);
        assertTrue(await(page.getContext().getString(R.string.ze_spend_limit_error)).contains(page.getContext().getString(R.string.ze_spend_limit_error)));
        assertEquals(stored, server.stored("/api/v1/cards/c1"));

        type("500");
        await("500");
        tap(save);
        long end = System.currentTimeMillis() + 15000;
        while (stored.equals(server.stored("/api/v1/cards/c1")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(server.stored("/api/v1/cards/c1").contains("\"velocity_controls\":[{\"amount\":\"500\",\"frequency\":\"month\"}]"));
    }
}
