package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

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
import org.robolectric.fakes.RoboMenuItem;

import activities.organization.CreateOrganization;
import appserver.AppServerStandIn;
import database.ContractUris;
import testsupport.SyncServiceRun;

/** The organisation list the launcher opens for a signed-in user with several organisations and none chosen. */
@RunWith(RobolectricTestRunner.class)
public class OtherAppOrganizationsViewTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("702", "token-702"));
        addOrganisation("10", "Acme");
        addOrganisation("20", "Globex");
    }

    @After
    public void tearDown() {
        IAMOAuth2SDK.userData = null;
    }

    private void addOrganisation(String id, String name) {
        addOrganisation(id, name, "goto");
    }

    private void addOrganisation(String id, String name, String action) {
        ContentValues values = new ContentValues();
        values.put("companyID", id);
        values.put("name", name);
        values.put("org_action", action);
        values.put("user_status", 1);
        values.put("is_quick_setup_completed", 1);
        app.getContentResolver().insert(ContractUris.OrganisationContract.contentUri, values);
    }

    private OtherAppOrganizationsView openOrganisationList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherAppOrganizationsView.class.getName(), list.getComponent().getClassName());
        return Robolectric.buildActivity(OtherAppOrganizationsView.class, list).setup().get();
    }

    @Test
    public void choosingAnOrganisationDownloadsItsData() {
        OtherAppOrganizationsView view = openOrganisationList();
        ListView list = view.findViewById(R.id.list_view);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getCount());

        list.getChildAt(1).findViewById(R.id.join_btn).performClick();

        Intent next = shadowOf(view).getNextStartedActivity();
        assertEquals(GSFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isLogin", true));
        assertEquals("20", next.getStringExtra("id"));
        assertTrue(view.isFinishing());
    }

    /** The list's third row's button (an organisation offering the given action), against the server stand-in. */
    private OtherAppOrganizationsView tapThirdRow(AppServerStandIn server, String action) {
        addOrganisation("30", "Initech", action);
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("zf_service_url", server.baseUrl()).commit();
        OtherAppOrganizationsView view = openOrganisationList();
        ListView list = view.findViewById(R.id.list_view);
        list.layout(0, 0, 480, 800);
        list.getChildAt(2).findViewById(R.id.join_btn).performClick();
        return view;
    }

    @Test
    public void joiningAnInvitingOrganisationTellsTheServerAndOpensItsSetUp() throws Exception {
        AppServerStandIn server = new AppServerStandIn(0);
        server.start();
        try {
            OtherAppOrganizationsView view = tapThirdRow(server, "join");
            SyncServiceRun.runNext(app, 23);

            assertEquals("{}", server.stored("/api/v1/organizations/30/join"));
            Intent next = shadowOf(view).getNextStartedActivity();
            assertEquals(CreateOrganization.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra(app.getString(R.string.static_is_quick_setup), false));
            assertTrue(view.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void askingForAccessTellsTheServerAndStaysOnTheList() throws Exception {
        AppServerStandIn server = new AppServerStandIn(0);
        server.start();
        try {
            OtherAppOrganizationsView view = tapThirdRow(server, "request_access");
            SyncServiceRun.runNext(app, 24);

            assertEquals("{}", server.stored("/api/v1/organizations/30/requestaccess"));
            assertEquals(app.getString(R.string.req_sent), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertFalse(view.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theSetUpButtonOpensANewOrganisation() {
        OtherAppOrganizationsView view = openOrganisationList();
        view.findViewById(R.id.setup_btn).performClick();

        Intent next = shadowOf(view).getNextStartedActivity();
        assertEquals(CreateOrganization.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(app.getString(R.string.static_is_create_org), false));
    }

    @Test
    public void signingOutFromTheListReturnsToSignIn() {
        OtherAppOrganizationsView view = openOrganisationList();

        RoboMenuItem signOut = new RoboMenuItem(app);
        signOut.setTitle(app.getString(R.string.zohoexpense_android_signout_action));
        view.onOptionsItemSelected(signOut);

        assertFalse(IAMOAuth2SDK.getInstance(app).isUserSignedIn());
        Intent next = shadowOf(view).getNextStartedActivity();
        assertEquals(GSFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLogin", false));
    }
}
