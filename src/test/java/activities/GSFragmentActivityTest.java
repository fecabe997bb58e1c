package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.ChromeTabActivity;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IamPreferences;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.accounts.zohoaccounts.WebViewActivity;
import com.zoho.expense.R;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import activities.organization.CreateOrganization;
import appserver.AppServerStandIn;
import database.ContractUris;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import signinserver.SignInServerStandIn;
import testsupport.MileageRatesPage;
import testsupport.PlayServicesAvailable;

/**
 * The sign-in screen the launcher opens when nobody is signed in: its login button opens the sign-in
 * library's page (ChromeTabActivity, its in-app page without a browser) on the sign-in server
 * stand-in, whose redirect comes back to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class GSFragmentActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServerStandIn server;
    private SignInServerStandIn signInServer;

    @Before
    public void setUp() throws Exception {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        IAMOAuth2SDK.userData = null;
        server = new AppServerStandIn(0);
        server.start();
        signInServer = new SignInServerStandIn();
        signInServer.start();
        signInServer.account("ann@example.com", "701", "Ann");
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).commit();
        IamPreferences.putPreference(app, IAMOAuth2SDK.ACCOUNTS_URL, signInServer.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        signInServer.stop();
        IAMOAuth2SDK.userData = null;
        IAMOAuth2SDK.tokenCallback = null;
        IAMOAuth2SDK.accountToSignIn = null;
    }

    /** The launcher's intent to the sign-in screen, created as the app starts it; its login button is tapped. */
    private GSFragmentActivity openSignInAndLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent signIn = shadowOf(main).getNextStartedActivity();
        GSFragmentActivity activity = Robolectric.buildActivity(GSFragmentActivity.class, signIn).setup().get();
        activity.findViewById(R.id.login).performClick();
        return activity;
    }

    /** The library's page, opened the way the sign-in screen and ChromeTabActivity open it. */
    private ActivityController<WebViewActivity> openLibraryPage(Activity signIn) {
        Intent tab = shadowOf(signIn).getNextStartedActivity();
        assertEquals(ChromeTabActivity.class.getName(), tab.getComponent().getClassName());
        ChromeTabActivity tabActivity = Robolectric.buildActivity(ChromeTabActivity.class, tab).setup().get();
        Intent page = shadowOf(tabActivity).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, page).setup();
    }

    /** The user types a login id on the page; the page's redirect goes back to the app's redirect screen. */
    private void signInOnThePage(WebViewActivity page, String loginId) throws Exception {
        Robolectric.buildActivity(ChromeCustomTabRedirectActivity.class, pageRedirect(page, loginId)).create();
    }

    /** The intent the page's redirect sends to the app, which the manifest gives to the redirect screen. */
    private Intent pageRedirect(WebViewActivity page, String loginId) throws Exception {
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        String pageUrl = shadowOf(webView).getLastLoadedUrl();
        HttpURLConnection connection = (HttpURLConnection) new URL(pageUrl + "&login_id=" + loginId).openConnection();
        connection.setInstanceFollowRedirects(false);
        String redirect = connection.getHeaderField("Location");
        connection.disconnect();
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect));

        Intent back = shadowOf(page).getNextStartedActivity();
        assertEquals(ChromeCustomTabRedirectActivity.class.getName(),
                app.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        return back;
    }

    private static Intent waitForNextScreen(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(10);
        }
        return next;
    }

    @Test
    public void signingInOnTheLibraryPageWithoutAnOrganisationOpensOrganisationCreation() throws Exception {
        server.keep("/api/v3/6", "{\"organizations\":[]}");
        server.keep("/api/v3/31", "{\"is_user_invited_in_any_org\":false}");

        GSFragmentActivity signIn = openSignInAndLogin();
        signInOnThePage(openLibraryPage(signIn).get(), "ann@example.com");

        Intent next = waitForNextScreen(signIn);
        assertEquals(CreateOrganization.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(app.getString(R.string.static_is_create_org), false));
        assertEquals("701", IAMOAuth2SDK.userData.zuid);
        assertEquals("token-701", IAMOAuth2SDK.userData.accessToken);
        assertEquals("ann@example.com", app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("login_id", ""));
    }

    @Test
    public void signingInWithOneOrganisationEntersItAndTheMainScreenKeepsWhatWasDownloaded() throws Exception {
        server.keep("/api/v3/6", "{\"organizations\":[" + organisation("10", "Acme", true) + "]}");
        server.keep("/api/v3/135", MainScreenLaunch.meta().toString());
        server.keep("/api/v3/222", MileageRatesPage.editPage(new JSONArray(), new JSONArray()));
        server.keep("/api/v3/192", "text,country,country_code\r\nOslo,Norway,NO\r\nKiel,Germany,DE\r\n");
        server.keep("/api/v3/193", "airport_code,city,country,country_code,display_name\nOSL,Oslo,Norway,NO,Oslo (OSL)\n");

        GSFragmentActivity signIn = openSignInAndLogin();
        signInOnThePage(openLibraryPage(signIn).get(), "ann@example.com");
        Intent next = waitForNextScreen(signIn);
        assertEquals(MainNavigationActivity.class.getName(), next.getComponent().getClassName());
        long end = System.currentTimeMillis() + 15000;
        while ((rows(ContractUris.CitiesContract.contentUri) < 2 || rows(ContractUris.AirportContract.contentUri) < 1) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("10", app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_id", ""));
        assertEquals(2, rows(ContractUris.CitiesContract.contentUri));
        assertEquals(1, rows(ContractUris.AirportContract.contentUri));
    }

    /** The edition ("version") of the organisation the 6 reply lists in [signInWithTheEditPage]. */
    private String edition = "uk";

    /** Signed in with organisation 10 (of [edition], the user's policy p1) whose edit page (222) lists Hotel, Fuel, GBP and the policies Standard (p1, default) and Travel. */
    private MainNavigationActivity signInWithTheEditPage(String... userFlags) throws Exception {
        org.json.JSONObject meta = MainScreenLaunch.meta();
        meta.getJSONObject("user").put("policy_id", "p1");
        for (String flag : userFlags) meta.getJSONObject("user").put(flag, true);
        org.json.JSONObject page = new org.json.JSONObject(MileageRatesPage.editPage(new JSONArray(), new JSONArray()))
                .put("expense_accounts", new JSONArray().put(category("c1", "Hotel")).put(category("c2", "Fuel")))
                .put("currencies", new JSONArray().put(new org.json.JSONObject("{\"currency_id\":\"cur1\",\"currency_code\":\"GBP\",\"currency_name\":\"Pound\","
                        + "\"currency_symbol\":\"£\",\"price_precision\":\"2\",\"currency_format\":\"1,234.00\",\"is_base_currency\":true,\"exchange_rate\":\"1\",\"effective_date\":\"\"}")))
                .put("policies", new JSONArray().put(policy("p1", "Standard", true)).put(policy("p2", "Travel", false)));
        server.keep("/api/v3/6", "{\"organizations\":[" + organisation("10", "Acme", true).replace("\"version\":\"1\"", "\"version\":\"" + edition + "\"") + "]}");
        server.keep("/api/v3/135", meta.toString());
        server.keep("/api/v3/222", page.toString());
        server.keep("/api/v3/192", "text,country,country_code\r\n");
        server.keep("/api/v3/193", "airport_code,city,country,country_code,display_name\n");
        GSFragmentActivity signIn = openSignInAndLogin();
        signInOnThePage(openLibraryPage(signIn).get(), "ann@example.com");
        Intent next = waitForNextScreen(signIn);
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static org.json.JSONObject category(String id, String name) throws Exception {
        org.json.JSONObject category = new org.json.JSONObject().put("category_id", id).put("category_name", name).put("depth", 0).put("can_show", true);
        for (String key : "gl_code category_icon receipt_required_amount receipt_required_amount_formatted maximum_allowed_amount maximum_allowed_amount_formatted parent_account_id".split(" ")) category.put(key, "");
        for (String key : "is_mileage is_custom can_override_settings is_description_required is_maximum_amount_required is_receipt_required is_child_present".split(" ")) category.put(key, false);
        return category;
    }

    private static org.json.JSONObject policy(String id, String name, boolean isDefault) throws Exception {
        return new org.json.JSONObject().put("policy_id", id).put("policy_display_name", name).put("status", "active")
                .put("currency_code", "GBP").put("currency_id", "cur1").put("is_default", String.valueOf(isDefault));
    }

    private static app.gps.DashboardFragment dashboard(MainNavigationActivity main) {
        app.home.HomeFragment home = (app.home.HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        return (app.gps.DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
    }

    /** A new user's "Add expense": the category sheet lists the signed-in organisation's edit page categories; the one picked is saved (8). */
    @Test
    public void aNewUsersExpenseFormListsTheEditPagesCategories() throws Exception {
        MainNavigationActivity main = signInWithTheEditPage();
        dashboard(main).mBinding.qcExpense.performClick();
        activities.expense.record.RecordExpense form = MileageRatesPage.follow(main, activities.expense.record.RecordExpense.class);
        form.getBinding().amountSection.amountInput.setText("42.00");
        form.getBinding().expenseSection.categoryText.performClick();
        ListView categories = form.findViewById(R.id.bottom_sheet_list_view);
        assertEquals(2, categories.getAdapter().getCount());
        View fuel = categories.getAdapter().getView(1, null, categories);
        assertEquals("Fuel", ((TextView) fuel).getText().toString());
        categories.performItemClick(fuel, 1, 1);
        shadowOf(form).getOptionsMenu().findItem(R.id.save).getActionView().performClick();

        String sent = awaitStored("/api/v3/8");
        assertTrue(sent, sent.contains("\"category_id\":\"c2\""));
    }

    /** A new user of a US organisation, whose form shows no tax type: Hotel picked and 7.00 typed are saved (8) and the form closes. */
    @Test
    public void aUsOrganisationsNewExpenseIsSavedAndTheFormCloses() throws Exception {
        edition = "us";
        MainNavigationActivity main = signInWithTheEditPage();
        dashboard(main).mBinding.qcExpense.performClick();
        activities.expense.record.RecordExpense form = MileageRatesPage.follow(main, activities.expense.record.RecordExpense.class);
        form.getBinding().expenseSection.categoryText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView categories = form.findViewById(R.id.bottom_sheet_list_view);
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        form.getBinding().amountSection.amountInput.setText("7.00");
        shadowOf(form).getOptionsMenu().findItem(R.id.save).getActionView().performClick();

        String sent = awaitStored("/api/v3/8");
        assertTrue(sent, sent != null && sent.contains("\"category_id\":\"c1\"") && sent.contains("\"amount\":\"7.00\""));
        long end = System.currentTimeMillis() + 10000;
        while (!form.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(form.isFinishing());
    }

    /** A new user's per diem trip (Hamburg, 5 to 6 April), split by the server, is saved from its summary under the user's policy (220). */
    @Test
    public void aNewUsersPerDiemTripIsSavedFromItsSummary() throws Exception {
        server.keep("/api/v3/215", "{}");
        server.keep("/api/v3/1", "{}");
        server.replyWith("/api/v3/218", "{\"data\":{\"per_diems\":[{\"per_diem_id\":\"77\",\"name\":\"Hamburg\",\"components\":[]}],"
                + "\"expenses\":[{\"date\":\"2026-04-05\",\"allowance\":30,\"per_diem_id\":\"77\"},{\"date\":\"2026-04-06\",\"allowance\":30,\"per_diem_id\":\"77\"}]}}");
        MainNavigationActivity main = signInWithTheEditPage("is_per_diem_configured");
        dashboard(main).mBinding.qcViewAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((app.picker.QuickCreateBottomSheet) dashboard(main).getChildFragmentManager().findFragmentByTag("qc_bottom_sheet_fragment")).mBinding.dratania.performClick();
        activities.expense.bulkperdiem.RecordBulkDratania trip = MileageRatesPage.follow(main, activities.expense.bulkperdiem.RecordBulkDratania.class);
        trip.mBinding.dateLayout.cityView.performClick();
        trip.mBinding.autocompleteSheet.searchText.setText("Hamburg");
        trip.mBinding.autocompleteSheet.searchText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        activities.expense.bulkperdiem.RecordBulkDrataniaTest.pickDate(trip.mBinding.dateLayout.dateView, 2026, 3, 5);
        activities.expense.bulkperdiem.RecordBulkDrataniaTest.pickDate(trip.mBinding.dateLayout.endDateView, 2026, 3, 6);
        trip.mBinding.saveButton.performClick();
        activities.expense.bulkperdiem.BulkComponentsSelection components = Robolectric.buildActivity(
                activities.expense.bulkperdiem.BulkComponentsSelection.class, waitForNextScreen(trip)).setup().get();
        components.mBinding.saveComponentsButton.performClick();
        activities.expense.bulkperdiem.BulkDrataniaSummary summary = MileageRatesPage.follow(components, activities.expense.bulkperdiem.BulkDrataniaSummary.class);
        summary.binding.expenseForm.footerText.performClick();

        String sent = awaitStored("/api/v3/220");
        assertTrue(sent, sent.contains("\"date\":\"2026-04-05\"") && sent.contains("\"date\":\"2026-04-06\""));
    }

    private String awaitStored(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (server.stored(path) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return server.stored(path);
    }

    private int rows(android.net.Uri table) {
        try (android.database.Cursor cursor = app.getContentResolver().query(table, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /** The launcher's sign-in screen, with the account Google's sign-in answers with; its Google button is tapped. */
    private GSFragmentActivity tapTheGoogleButton() {
        IAMOAuth2SDK.accountToSignIn = new UserData("704", "token-704");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GSFragmentActivity signIn = Robolectric.buildActivity(GSFragmentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        signIn.findViewById(R.id.google_sign_in_button).performClick();
        return signIn;
    }

    @Test
    @Config(shadows = PlayServicesAvailable.class)
    public void theGoogleButtonSignsTheAccountInAndGoesOnToCreateAnOrganisation() throws Exception {
        server.keep("/api/v3/6", "{\"organizations\":[]}");
        server.keep("/api/v3/31", "{\"is_user_invited_in_any_org\":false}");

        Intent next = waitForNextScreen(tapTheGoogleButton());

        assertEquals(CreateOrganization.class.getName(), next.getComponent().getClassName());
        assertEquals("704", IAMOAuth2SDK.userData.zuid);
    }

    @Test
    public void withoutPlayServicesTheGoogleButtonStartsNoSignIn() {
        GSFragmentActivity signIn = tapTheGoogleButton();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(IAMOAuth2SDK.getInstance(app).isUserSignedIn());
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void aSignInTheServerRefusesShowsTheFailureAndSignsNoOneIn() throws Exception {
        GSFragmentActivity signIn = openSignInAndLogin();
        signInOnThePage(openLibraryPage(signIn).get(), "nobody@example.com");
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(IAMOAuth2SDK.getInstance(app).isUserSignedIn());
        assertTrue(loginFailureShown());
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void aSignInServerOutOfReachAfterThePageSignsNoOneInAndShowsNoMessage() throws Exception {
        GSFragmentActivity signIn = openSignInAndLogin();
        Intent back = pageRedirect(openLibraryPage(signIn).get(), "ann@example.com");
        signInServer.stop();
        Robolectric.buildActivity(ChromeCustomTabRedirectActivity.class, back).create();
        long end = System.currentTimeMillis() + 15000;
        while (IAMOAuth2SDK.getInstance(app).isLoginInProgress() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertFalse(IAMOAuth2SDK.getInstance(app).isLoginInProgress());
        assertFalse(IAMOAuth2SDK.getInstance(app).isUserSignedIn());
        assertFalse(loginFailureShown());
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void closingTheLibraryPageStaysOnTheSignInScreenWithoutAMessage() {
        GSFragmentActivity signIn = openSignInAndLogin();
        ActivityController<WebViewActivity> page = openLibraryPage(signIn);
        page.get().onBackPressed();
        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(IAMOAuth2SDK.getInstance(app).isUserSignedIn());
        assertFalse(loginFailureShown());
        assertFalse(signIn.isFinishing());
    }

    /** An organisation the 6 reply lists, open to the user, the default or not. */
    private static String organisation(String id, String name, boolean isDefault) {
        return "{\"organization_id\":\"" + id + "\",\"name\":\"" + name + "\",\"language_code\":\"en\",\"is_default_org\":" + isDefault + ","
                + "\"currency_code\":\"USD\",\"currency_symbol\":\"$\",\"currency_format\":\"1,234.00\",\"time_zone\":\"UTC\",\"version\":\"1\","
                + "\"user_status\":1,\"user_status_formatted\":\"Active\",\"org_action\":\"goto\",\"is_quick_setup_completed\":true}";
    }

    @Test
    public void signingInWithTwoOrganisationsAndNoDefaultListsBoth() throws Exception {
        server.keep("/api/v3/6", "{\"organizations\":[" + organisation("10", "Acme", false) + "," + organisation("20", "Globex", false) + "]}");

        GSFragmentActivity signIn = openSignInAndLogin();
        signInOnThePage(openLibraryPage(signIn).get(), "ann@example.com");

        Intent next = waitForNextScreen(signIn);
        assertEquals(OtherAppOrganizationsView.class.getName(), next.getComponent().getClassName());
        ListView list = Robolectric.buildActivity(OtherAppOrganizationsView.class, next).setup().get().findViewById(R.id.list_view);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        assertEquals("Acme", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Globex", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
    }

    /** Whether a dialog with the sign-in screen's failure message is showing. */
    private boolean loginFailureShown() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            dialog.getWindow().getDecorView().findViewsWithText(found, app.getString(R.string.login_failed_message), View.FIND_VIEWS_WITH_TEXT);
            if (dialog.isShowing() && !found.isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
