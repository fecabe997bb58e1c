package cards;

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


import com.zoho.expense.R;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import activities.expense.record.RecordExpense;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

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
    private MainNavigationActivity activity;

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
        if (ShadowChoreographer.isPaused()) {
            // the frame asked for last runs now (Compose's main dispatcher, shared by the tests, waits
            // for it), then the choreographer is as Robolectric's own reset (which leaves it paused) would leave it
            ShadowChoreographer.setPaused(false);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            ShadowChoreographer.reset();
        }
        server.stop();
    }

    /** The drawer's cards item, then the card list's row of card c1: its details. */
    private void openCardDetails() throws InterruptedException {
        activity = MainScreenLaunch.open();
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_cards, 0);
        shadowOf(Looper.getMainLooper()).idle();
        page = ((ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("cards").getView()).getChildAt(0);
        List<String> cards = await(page, "•••• 4242");
        assertTrue(cards.toString(), cards.contains("Travel"));
        tap(page, "Travel");
        await(page, "Travel card");
        // the detail rows come a moment after the card's name
        await(page, page.getContext().getString(R.string.transactions));
    }

    @Test
    public void theDrawersCardsListsTheUsersCardsAndACardOpensItsDetails() throws Exception {
        openCardDetails();

        List<String> details = await(page, "Travel card");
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

        tap(page, page.getContext().getString(R.string.transactions));
        assertTrue(await(page, "Cafe").contains("Cafe"));
        assertTrue(server.query("/api/v1/cards/c1/transactions").contains("filter_by=ExpenseStatus.All"));

        tap(page, page.getContext().getString(R.string.ze_unreported_label));
        long end = System.currentTimeMillis() + 15000;
        while (!server.query("/api/v1/cards/c1/transactions").contains("Unsubmitted") && System.currentTimeMillis() < end) {
            await(page, "");
        }
        assertTrue(server.query("/api/v1/cards/c1/transactions").contains("filter_by=ExpenseStatus.Unsubmitted"));
        assertFalse(await(page, "Cafe").isEmpty());
        // the new filter's page replaces the stored transactions: the one transaction is listed once
        assertEquals(1, Collections.frequency(await(page, "Cafe"), "Cafe"));
    }

    /** The card's transactions (t1, an uncategorized Cafe payment of 12.5), then t1's options sheet: the match screen. */
    private void openMatchScreen() throws Exception {
        openOption(R.string.ze_match_expense);
    }

    /** The card's transactions (t1, an uncategorized Cafe payment of 12.5), then the option of t1's options sheet. */
    private void openOption(int option) throws Exception {
        server.keep("/api/v1/cards/c1/transactions", "{\"transactions\":[{\"transaction_id\":\"t1\",\"merchant_name\":\"Cafe\","
                + "\"status\":\"uncategorized\",\"amount\":{\"value\":\"12.5\"}}],\"page_context\":{\"page\":1,\"per_page\":25,\"has_more_page\":false}}");
        openCardDetails();
        tap(page, page.getContext().getString(R.string.transactions));
        await(page, "Cafe");
        tap(page, "Cafe");
        View sheet = sheet();
        String label = page.getContext().getString(option);
        await(sheet, label);
        tap(sheet, label);
    }

    @Test
    public void aConnectedCardsTransactionOptionsOpenItsDetailsFromTheServer() throws Exception {
        // a connected card's transactions offer their details
        server.keep("/api/v1/cards/c1", "{\"card\":{\"card_id\":\"c1\",\"card_name\":\"Travel card\",\"last_four\":\"4242\","
                + "\"status\":\"active\",\"source_type\":\"connected\"}}");
        server.keep("/api/v1/cards/transactions/t1", "{\"transaction\":{\"transaction_id\":\"t1\",\"merchant_name\":\"Cafe Central\","
                + "\"transaction_status\":\"uncategorized\",\"transaction_status_formatted\":\"Uncategorized\"}}");
        openOption(R.string.ze_transaction_details);

        List<String> details = await(page, "Cafe Central");
        assertTrue(details.toString(), details.contains("Cafe Central"));
        assertEquals("formatneeded=true", server.query("/api/v1/cards/transactions/t1"));
    }

    @Test
    public void aConnectedParentCardsMoreMenuIssuesAVirtualCardUnderIt() throws Exception {
        // the signed-in user, whom the issue form names as the card's holder
        RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("user_id", "u1").putString("name_of_current_user", "Ann").commit();
        server.keep("/api/v1/cards/c1", "{\"card\":{\"card_id\":\"c1\",\"card_name\":\"Travel card\",\"last_four\":\"4242\","
                + "\"status\":\"active\",\"source_type\":\"connected\",\"is_parent_card\":true,\"feed_source\":\"bank\"}}");
        openCardDetails();
        // an open drop-down polls its anchor's place every frame; unpaused, Robolectric runs each next frame at
        // once (the clock moved on), so the looper never idles: paused, frames come as the waits move the clock
        ShadowChoreographer.setPaused(true);
        SemanticsNode name = textNode(((RootForTest) page).getSemanticsOwner().getUnmergedRootSemanticsNode(), "Travel card");
        for (SemanticsNode node : name.getParent().getChildren()) {
            if (node.getBoundsInRoot().getLeft() > name.getBoundsInRoot().getLeft()
                    && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            }
        }
        await(page, "Travel card");
        View menu = sheet();
        String issue = page.getContext().getString(R.string.ze_issue_virtual_card);
        await(menu, issue);
        tap(menu, issue);

        // the issue form, its holder the signed-in user
        assertTrue(await(page, "Ann").contains("Ann"));
        String cards = server.stored("/api/v1/cards");
        typeInto(0, "Team trips");
        typeInto(2, "300");
        await(page, "300");
        tap(page, issue);
        long end = System.currentTimeMillis() + 15000;
        while (cards.equals(server.stored("/api/v1/cards")) && System.currentTimeMillis() < end) {
            await(page, "");
        }
        String sent = server.stored("/api/v1/cards");
        assertTrue(sent, sent.contains("\"parent_card_id\":\"c1\"") && sent.contains("\"card_name\":\"Team trips\"")
                && sent.contains("\"user_id\":\"u1\""));
    }

    /** The compose view of the window opened last (the options sheet's). */
    private static View sheet() throws Exception {
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = windows.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> roots = (List<?>) views.get(windows);
        return composeView((View) roots.get(roots.size() - 1));
    }

    private static View composeView(View view) {
        if (view instanceof RootForTest) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = composeView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aTransactionsOptionsMatchItWithItsBestMatchingExpense() throws Exception {
        String path = "/api/v1/banktransactions/uncategorized/t1/match";
        server.keep(path, "{\"matching_transactions\":[{\"transaction_id\":\"e1\",\"category_name\":\"Meals\",\"amount\":\"12.5\","
                + "\"is_ze_best_match\":true}],\"page_context\":{\"page\":1,\"per_page\":1000,\"has_more_page\":false}}");
        openMatchScreen();

        List<String> matches = await(page, "Meals");
        assertTrue(matches.toString(), matches.contains(page.getContext().getString(R.string.ze_best_match)));
        tap(page, page.getContext().getString(R.string.ze_match));
        long end = System.currentTimeMillis() + 15000;
        while (!server.stored(path).contains("transactions_to_be_matched") && System.currentTimeMillis() < end) {
            await(page, "");
        }
        assertEquals("{\"transactions_to_be_matched\":[{\"transaction_id\":\"e1\",\"transaction_type\":\"expense\"}]}", server.stored(path));
    }

    @Test
    public void aTransactionWithNoMatchingExpensesSaysSo() throws Exception {
        server.keep("/api/v1/banktransactions/uncategorized/t1/match", "{\"matching_transactions\":[]}");
        openMatchScreen();

        String empty = page.getContext().getString(R.string.ze_search_expense_empty_list);
        assertTrue(await(page, empty).contains(empty));
    }

    @Test
    public void theMatchScreensCriteriaSearchAnAmountRangeAndRefuseAnInvertedOne() throws Exception {
        String path = "/api/v1/banktransactions/uncategorized/t1/match";
        server.keep(path, "{\"matching_transactions\":[{\"transaction_id\":\"e1\",\"category_name\":\"Meals\",\"amount\":\"12.5\"}]}");
        openMatchScreen();
        await(page, "Meals");

        // the filter header's icon opens the criteria sheet
        SemanticsNode filter = find(page, page.getContext().getString(R.string.ze_filter_icon)).getParent();
        filter.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        String search = page.getContext().getString(R.string.zohoinvoice_android_search_text);
        View sheet = page;
        for (long end = System.currentTimeMillis() + 15000; sheet == page && System.currentTimeMillis() < end; sheet = sheet()) {
            await(page, "Meals");
        }
        await(sheet, search);
        // a minimum over the maximum is refused, no request sent
        typeInto(sheet, 0, "20");
        typeInto(sheet, 1, "10");
        tap(sheet, search);
        String invalid = page.getContext().getString(R.string.ze_valid_range);
        assertTrue(await(sheet, invalid).contains(invalid));
        assertFalse(server.query(path).contains("amount_start"));

        typeInto(sheet, 1, "50");
        tap(sheet, search);
        long end = System.currentTimeMillis() + 15000;
        while (!server.query(path).contains("amount_start") && System.currentTimeMillis() < end) {
            await(page, "");
        }
        assertTrue(server.query(path), server.query(path).contains("amount_start=20") && server.query(path).contains("amount_end=50"));
    }

    @Test
    public void anActivatedIssuedCardsDetailsButtonListsItsStatementOverAllStatuses() throws Exception {
        server.keep("/api/v1/cards/c1", "{\"card\":{\"card_id\":\"c1\",\"card_name\":\"Travel card\",\"last_four\":\"4242\","
                + "\"status\":\"active\",\"issuance_details\":{\"has_activated\":true}}}");
        server.keep("/api/v1/cards/c1/transactions", "{\"transactions\":[{\"transaction_id\":\"t1\",\"merchant_name\":\"Cafe\","
                + "\"statement_status\":\"open\",\"statement_status_formatted\":\"Open\"}],"
                + "\"page_context\":{\"page\":1,\"per_page\":25,\"has_more_page\":false}}");
        openCardDetails();

        tap(page, page.getContext().getString(R.string.ze_card_details));
        List<String> statement = await(page, "Cafe");
        assertTrue(statement.toString(), statement.contains("Cafe") && statement.contains("Open"));
        assertTrue(server.query("/api/v1/cards/c1/transactions").contains("filter_by=ExpenseStatus.All"));
    }

    @Test
    public void theMatchScreensRecordManuallyCreatesAnExpenseFromTheTransaction() throws Exception {
        server.keep("/api/v1/banktransactions/uncategorized/t1/match", "{\"matching_transactions\":[]}");
        openMatchScreen();
        String record = page.getContext().getString(R.string.ze_record_manually_label);
        await(page, record);

        tap(page, record);
        Intent form = shadowOf((android.app.Activity) activity).getNextStartedActivityForResult().intent;
        assertEquals(RecordExpense.class.getName(), form.getComponent().getClassName());
        assertEquals("t1", form.getStringExtra("entity_id"));
        assertTrue(form.getBooleanExtra("isCardTransaction", false));
        assertEquals("card_transaction", form.getStringExtra("src"));
    }

    @Test
    public void theCardsListsAddButtonRequestsAVirtualCardUnderAPolicy() throws Exception {
        // an admin of an activated business; the request's approver is the user's default one
        RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("business_status", "activated").commit();
        org.json.JSONObject meta = MainScreenLaunch.meta();
        meta.getJSONObject("user").put("current_user_role", "Admin");
        server.keep("/api/v3/135", meta.toString());
        server.keep("/api/v1/cardpolicies", "{\"card_policies\":[{\"card_policy_id\":\"p1\",\"name\":\"Trips\","
                + "\"form_factor_formatted\":\"Virtual\",\"description\":\"For travel\"}]}");
        server.keep("/api/v1/cards/editpage", "{\"card_policy_details\":{}}");
        server.keep("/api/v1/users/me", "{\"user\":{\"default_approver_id\":\"u9\",\"default_approver_name\":\"Ann\"}}");
        openCardsList();
        tapAdd();

        // the add button opens the sheet of the virtual-card policies
        View sheet = page;
        for (long end = System.currentTimeMillis() + 15000; (sheet == page || sheet == null) && System.currentTimeMillis() < end; sheet = sheet()) {
            await(page, "•••• 4242");
        }
        List<String> policies = await(sheet, "Trips");
        assertTrue(policies.toString(), policies.contains(page.getContext().getString(R.string.ze_request_directly)));
        assertTrue(server.query("/api/v1/cardpolicies").contains("filter_by=FormFactor.Virtual"));

        // a policy opens the request form on it
        tap(sheet, "Trips");
        await(page, "Ann");
        assertEquals("card_policy_id=p1&formatneeded=true", server.query("/api/v1/cards/editpage"));
        String cards = server.stored("/api/v1/cards");
        // a request without a card name is refused
        typeInto(2, "300");
        String request = page.getContext().getString(R.string.ze_request_virtual_card);
        tap(page, request);
        String nameError = page.getContext().getString(R.string.ze_card_name_error);
        assertTrue(await(page, nameError).contains(nameError));
        assertEquals(cards, server.stored("/api/v1/cards"));

        typeInto(0, "Team trips");
        await(page, "300");
        tap(page, request);
        long end = System.currentTimeMillis() + 15000;
        while (cards.equals(server.stored("/api/v1/cards")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String sent = server.stored("/api/v1/cards");
        assertTrue(sent, sent.contains("\"card_policy_id\":\"p1\"") && sent.contains("\"card_name\":\"Team trips\""));
    }

    @Test
    public void withoutAConnectionTheCardsListsAddButtonOnlySaysSo() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("business_status", "activated").commit();
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        try {
            server.keep("/api/v1/cardpolicies", "{\"card_policies\":[]}");
            openCardsList();
            shadowOf(connectivity).setActiveNetworkInfo(null);
            tapAdd();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(page.getContext().getString(R.string.need_internet_perform_action),
                    org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertEquals(null, server.query("/api/v1/cardpolicies"));
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(network);
        }
    }

    /** The drawer's cards item: the card list (card c1). */
    private void openCardsList() throws InterruptedException {
        openCardsPage();
        await(page, "•••• 4242");
    }

    /** The drawer's cards item. */
    private void openCardsPage() {
        activity = MainScreenLaunch.open();
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_cards, 0);
        shadowOf(Looper.getMainLooper()).idle();
        page = ((ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("cards").getView()).getChildAt(0);
    }

    @Test
    public void anEmptyCardListSaysSo() throws Exception {
        server.keep("/api/v1/cards", "{\"cards\":[],\"page_context\":{\"page\":1,\"per_page\":200,\"has_more_page\":false}}");
        openCardsPage();

        String empty = page.getContext().getString(R.string.ze_empty_list_non_rtf);
        assertTrue(await(page, empty).contains(empty));
    }

    @Test
    public void aFailedCardListShowsItsErrorAndItsRetryLoadsTheCards() throws Exception {
        String cards = server.stored("/api/v1/cards");
        // nothing under the cards' path: the server answers 404
        for (String path : new String[] {"/api/v1/cards", "/api/v1/cards/c1"}) {
            java.net.HttpURLConnection delete = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
            delete.setRequestMethod("DELETE");
            delete.getResponseCode();
            delete.disconnect();
        }
        openCardsPage();
        String retry = page.getContext().getString(R.string.retry);
        assertTrue(await(page, retry).contains(retry));

        server.keep("/api/v1/cards", cards);
        tap(page, retry);
        assertTrue(await(page, "•••• 4242").contains("•••• 4242"));
    }

    /** The list's add button (found by its icon's description). */
    private void tapAdd() {
        SemanticsNode add = find(page, page.getContext().getString(R.string.ze_fab_add_icon)).getParent();
        add.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /** Types into the page's text field number `index`. */
    private void typeInto(int index, String text) {
        typeInto(page, index, text);
    }

    /** Types into text field number `index` of `view`. */
    private static void typeInto(View view, int index, String text) {
        List<SemanticsNode> fields = new java.util.ArrayList<>();
        fields(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), fields);
        fields.get(index).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                .invoke(new androidx.compose.ui.text.AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
    }

    /** The node whose text is `text`, or null. */
    private static SemanticsNode textNode(SemanticsNode node, String text) {
        if (node.getConfig().contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())
                && node.getConfig().get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText()).toString().equals("[" + text + "]")) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = textNode(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void fields(SemanticsNode node, List<SemanticsNode> out) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
            out.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            fields(child, out);
        }
    }

    @Test
    public void anIssuedCardsEditedLimitIsSentToTheCardAndAMissingLimitIsRefused() throws Exception {
        server.keep("/api/v1/cards/c1", "{\"card\":{\"card_id\":\"c1\",\"card_name\":\"Travel card\",\"last_four\":\"4242\","
                + "\"status\":\"active\",\"issuance_details\":{}}}");
        openCardDetails();
        // only an issued card has limits of its own: the issue form opens in its edit case
        tap(page, page.getContext().getString(R.string.ze_edit_limits));
        String save = page.getContext().getString(R.string.save);
        await(page, save);
        String stored = server.stored("/api/v1/cards/c1");

        tap(page, save);
        assertTrue(await(page, page.getContext().getString(R.string.ze_spend_limit_error)).contains(page.getContext().getString(R.string.ze_spend_limit_error)));
        assertEquals(stored, server.stored("/api/v1/cards/c1"));

        type(page, "500");
        await(page, "500");
        tap(page, save);
        long end = System.currentTimeMillis() + 15000;
        while (stored.equals(server.stored("/api/v1/cards/c1")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(server.stored("/api/v1/cards/c1").contains("\"velocity_controls\":[{\"amount\":\"500\",\"frequency\":\"month\"}]"));
    }

    @Test
    public void aLimitFrequencyPickedFromItsDropDownShowsInItsField() throws Exception {
        server.keep("/api/v1/cards/c1", "{\"card\":{\"card_id\":\"c1\",\"card_name\":\"Travel card\",\"last_four\":\"4242\","
                + "\"status\":\"active\",\"issuance_details\":{}}}");
        openCardDetails();
        tap(page, page.getContext().getString(R.string.ze_edit_limits));
        String monthly = page.getContext().getString(R.string.ze_monthly);
        await(page, monthly);
        // an open drop-down polls its anchor's place every frame: paused, frames come as the waits move the clock
        ShadowChoreographer.setPaused(true);
        // the field's own click only hides the keyboard; the drop-down's anchor around it opens the menu
        SemanticsNode anchor = textNode(((RootForTest) page).getSemanticsOwner().getUnmergedRootSemanticsNode(), monthly).getParent().getParent();
        anchor.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        View menu = page;
        for (long end = System.currentTimeMillis() + 15000; (menu == page || menu == null) && System.currentTimeMillis() < end; menu = sheet()) {
            await(page, "");
        }
        String weekly = page.getContext().getString(R.string.ze_weekly);
        await(menu, weekly);
        tap(menu, weekly);

        List<String> form = await(page, weekly);
        assertTrue(form.toString(), form.contains(weekly) && !form.contains(monthly));
    }

    @Test
    public void aRequestedEnrolmentsBannerOpensTheEnrolmentFormOnTheUsersProfile() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("is_zoho_card_enrollment_requested", true).putString("user_id", "u1").commit();
        server.keep("/api/v1/users/u1/profile", "{\"user\":{\"user_id\":\"u1\",\"first_name\":\"Bea\",\"last_name\":\"Lee\"}}");
        openCardsList();

        String enrol = page.getContext().getString(R.string.ze_enroll_now);
        assertTrue(await(page, enrol).contains(page.getContext().getString(R.string.ze_enroll_for_zoho_cards)));
        tap(page, enrol);
        // the enrolment form, filled from the user's profile
        List<String> form = new java.util.ArrayList<>();
        for (long end = System.currentTimeMillis() + 15000; !form.contains("Bea") && System.currentTimeMillis() < end; ) {
            await(page, "");
            form.clear();
            List<SemanticsNode> fields = new java.util.ArrayList<>();
            fields(((RootForTest) page).getSemanticsOwner().getUnmergedRootSemanticsNode(), fields);
            for (SemanticsNode field : fields) {
                form.add(field.getConfig().get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getEditableText()).getText());
            }
        }
        assertTrue(form.toString(), form.contains("Bea") && form.contains("Lee"));
        assertTrue(server.query("/api/v1/users/u1/profile") != null);
    }

    @Test
    public void theEnrolmentFormKeepsAHyphenatedMobileNumberWhole() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("is_zoho_card_enrollment_requested", true).putString("user_id", "u1").commit();
        server.keep("/api/v1/users/u1/profile", "{\"user\":{\"user_id\":\"u1\",\"first_name\":\"Bea\",\"mobile\":\"1-555-0100\"}}");
        openCardsList();

        String enrol = page.getContext().getString(R.string.ze_enroll_now);
        await(page, enrol);
        tap(page, enrol);
        List<String> form = new java.util.ArrayList<>();
        for (long end = System.currentTimeMillis() + 15000; !form.contains("Bea") && System.currentTimeMillis() < end; ) {
            await(page, "");
            form.clear();
            List<SemanticsNode> fields = new java.util.ArrayList<>();
            fields(((RootForTest) page).getSemanticsOwner().getUnmergedRootSemanticsNode(), fields);
            for (SemanticsNode field : fields) {
                form.add(field.getConfig().get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getEditableText()).getText());
            }
        }
        assertTrue(form.toString(), form.contains("555-0100"));
    }

    @Test
    public void theTransactionsDateFilterReloadsThemOverThePickedRange() throws Exception {
        String path = "/api/v1/cards/c1/transactions";
        server.keep(path, "{\"transactions\":[{\"transaction_id\":\"t1\",\"merchant_name\":\"Cafe\"}],"
                + "\"page_context\":{\"page\":1,\"per_page\":25,\"has_more_page\":false}}");
        openCardDetails();
        tap(page, page.getContext().getString(R.string.transactions));
        await(page, "Cafe");
        assertFalse(server.query(path).contains("date_start"));

        // the calendar icon opens the date range picker: the month's first day as start and end
        tap(page, pickTheMonthsFirstDay());

        long end = System.currentTimeMillis() + 15000;
        while (!server.query(path).contains("date_start") && System.currentTimeMillis() < end) {
            await(page, "");
        }
        String day = java.time.LocalDate.now().withDayOfMonth(1).toString();
        assertTrue(server.query(path), server.query(path).contains("date_start=" + day) && server.query(path).contains("date_end=" + day));
        assertTrue(await(page, "Cafe").contains("Cafe"));
    }

    /** Opens the transactions' date range picker from its calendar icon and picks the month's first day as start and end; returns the picker's Done text. */
    private String pickTheMonthsFirstDay() throws InterruptedException {
        SemanticsNode icon = find(page, page.getContext().getString(R.string.ze_date_filter_icon)).getParent();
        icon.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        String done = page.getContext().getString(R.string.mt_done);
        await(page, done);
        // a day's cell reads as its full date ("Tuesday, December 1, 2026")
        String first = null;
        for (String text : await(page, new java.text.SimpleDateFormat("MMMM yyyy").format(new java.util.Date()))) {
            first = first == null && text.matches(".+ 1, \\d{4}") ? text : first;
        }
        tap(page, first);
        tap(page, first);
        return done;
    }

    @Test
    public void aCardsSupportMailWithNoMailAppOnlyClosesTheSheet() throws Exception {
        // a Zoho card not yet activated offers its support contact
        server.keep("/api/v1/cards/c1", "{\"card\":{\"card_id\":\"c1\",\"card_name\":\"Travel card\",\"last_four\":\"4242\","
                + "\"status\":\"active\",\"feed_source\":\"zoho_card\",\"issuance_details\":{\"has_activated\":false}}}");
        openCardDetails();
        // a device with no mail app
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(page, page.getContext().getString(R.string.ze_contact));
        String mail = page.getContext().getString(R.string.ze_zoho_cards_support_email);
        View sheet = sheet();
        await(sheet, mail);
        tap(sheet, mail);

        assertTrue(await(page, "Travel card").contains("Travel card"));
    }

    @Test
    public void westOfUtcTheTransactionsDateFilterKeepsThePickedDay() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            String path = "/api/v1/cards/c1/transactions";
            server.keep(path, "{\"transactions\":[{\"transaction_id\":\"t1\",\"merchant_name\":\"Cafe\"}],"
                    + "\"page_context\":{\"page\":1,\"per_page\":25,\"has_more_page\":false}}");
            openCardDetails();
            tap(page, page.getContext().getString(R.string.transactions));
            await(page, "Cafe");
            String done = pickTheMonthsFirstDay();
            // the picked range shows the picked day in the user's date format
            java.time.LocalDate day = java.time.LocalDate.now().withDayOfMonth(1);
            String shown = day.format(java.time.format.DateTimeFormatter.ofPattern(page.getContext()
                    .getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("date_format", "MM/dd/yyyy")));
            assertTrue(await(page, shown + " - " + shown).contains(shown + " - " + shown));
            tap(page, done);

            long end = System.currentTimeMillis() + 15000;
            while (!server.query(path).contains("date_start") && System.currentTimeMillis() < end) {
                await(page, "");
            }
            assertTrue(server.query(path), server.query(path).contains("date_start=" + day) && server.query(path).contains("date_end=" + day));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }
}
