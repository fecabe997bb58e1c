package activities.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import activities.MainActivity;
import appserver.AppServerStandIn;

/** The organisation set-up the launcher opens for a signed-in user who has no organisation. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrganizationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        server = new AppServerStandIn(0);
        server.start();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).commit();
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("703", "token-703"));
    }

    @After
    public void tearDown() {
        server.stop();
        IAMOAuth2SDK.userData = null;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void anOrganisationIsCreatedWithTheChosenCountry() throws Exception {
        server.keep("/api/v3/31", "{\"is_user_invited_in_any_org\":false,"
                + "\"countries\":[{\"id\":\"IN\",\"text\":\"India\",\"country_code\":\"IN\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent setup = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateOrganization.class.getName(), setup.getComponent().getClassName());
        CreateOrganization screen = Robolectric.buildActivity(CreateOrganization.class, setup).setup().get();
        waitFor(() -> screen.presenter.getOrgSettings() != null);

        ((EditText) screen.findViewById(R.id.org_name)).setText("Acme");
        screen.findViewById(R.id.org_country).performClick();
        AlertDialog countries = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shadowOf(countries.getListView()).performItemClick(0);
        screen.findViewById(R.id.create_org_button).performClick();
        waitFor(() -> server.stored("/api/v3/25") != null);

        JSONObject sent = new JSONObject(server.stored("/api/v3/25"));
        assertEquals("Acme", sent.getString("name"));
        assertEquals("IN", sent.getString("country"));
    }

    @Test
    public void settingsOrgProfileRowOpensTheStoredOrganisationWithItsServerDetails() throws Exception {
        server.keep("/api/v3/31", "{\"is_user_invited_in_any_org\":false}");
        // The details of the stored organisation's id (only they carry the new name).
        server.keep("/api/v3/34/10/10", "{\"organization_id\":\"10\",\"name\":\"Acme Ltd\"}");
        settings.Settings settings = main.MainScreenLaunch.openSettings();
        android.content.ContentValues org = new android.content.ContentValues();
        org.put("companyID", "10");
        org.put("name", "Acme");
        app.getContentResolver().insert(database.ContractUris.Companies.CONTENT_URI, org);
        settings.mBinding.orgProfileLayout.performClick();
        Intent profile = shadowOf(settings).getNextStartedActivity();
        assertEquals(CreateOrganization.class.getName(), profile.getComponent().getClassName());
        CreateOrganization screen = Robolectric.buildActivity(CreateOrganization.class, profile).setup().get();
        EditText name = screen.findViewById(R.id.org_name);
        waitFor(() -> "Acme Ltd".equals(name.getText().toString()));
    }

    /** The org profile's save sends the stored organisation's new name and its own country to it (33 on its id), and the org is loaded again. */
    @Test
    public void theOrgProfileSavesTheStoredOrganisation() throws Exception {
        server.keep("/api/v3/31", "{\"is_user_invited_in_any_org\":false,"
                + "\"countries\":[{\"id\":\"IN\",\"text\":\"India\",\"country_code\":\"IN\"}]}");
        server.keep("/api/v3/34/10/10", "{\"organization_id\":\"10\",\"name\":\"Acme Inc\",\"country\":\"India\"}");
        server.replyWith("/api/v3/33/10", "{\"data\":{\"organization_id\":\"10\",\"name\":\"Acme Ltd\"}}");
        settings.Settings settings = main.MainScreenLaunch.openSettings();
        android.content.ContentValues org = new android.content.ContentValues();
        org.put("companyID", "10");
        org.put("name", "Acme");
        org.put("country", "India");
        app.getContentResolver().insert(database.ContractUris.Companies.CONTENT_URI, org);
        settings.mBinding.orgProfileLayout.performClick();
        CreateOrganization screen = Robolectric.buildActivity(CreateOrganization.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        EditText name = screen.findViewById(R.id.org_name);
        waitFor(() -> "Acme Inc".equals(name.getText().toString()));

        name.setText("Acme Ltd");
        screen.findViewById(R.id.create_org_button).performClick();
        waitFor(screen::isFinishing);
        JSONObject sent = new JSONObject(server.stored("/api/v3/33/10"));
        assertEquals("Acme Ltd", sent.getString("name"));
        assertEquals("IN", sent.getString("country"));
        assertTrue(server.stored("/api/v3/25") == null);
        assertEquals(activities.GSFragmentActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The state field lists the chosen country's states as the server sends them (142); the one picked is sent with the organisation. */
    @Test
    public void theStatePickerListsTheCountrysStatesAndThePickedOneIsSent() throws Exception {
        server.keep("/api/v3/31", "{\"is_user_invited_in_any_org\":false,"
                + "\"countries\":[{\"id\":\"IN\",\"text\":\"India\",\"country_code\":\"IN\"}]}");
        server.keep("/api/v3/142", "{\"states\":[{\"id\":\"KA\",\"text\":\"Karnataka\"},{\"id\":\"MH\",\"text\":\"Maharashtra\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CreateOrganization screen = Robolectric.buildActivity(CreateOrganization.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> screen.presenter.getOrgSettings() != null);
        ((EditText) screen.findViewById(R.id.org_name)).setText("Acme");
        screen.findViewById(R.id.org_country).performClick();
        shadowOf(((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);

        screen.findViewById(R.id.org_state).performClick();
        waitFor(() -> screen.presenter.stateDetails != null);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog states = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(server.query("/api/v3/142").contains("country_code=IN"));
        assertEquals(2, states.getListView().getAdapter().getCount());
        assertEquals("Maharashtra", states.getListView().getAdapter().getItem(1).toString());
        shadowOf(states.getListView()).performItemClick(1);
        assertEquals("Maharashtra", ((android.widget.TextView) screen.findViewById(R.id.org_state)).getText().toString());

        screen.findViewById(R.id.create_org_button).performClick();
        waitFor(() -> server.stored("/api/v3/25") != null);
        assertEquals("MH", new JSONObject(server.stored("/api/v3/25")).getString("state"));
    }

    @Test
    public void anOrganisationNeedsItsNameAndCountry() throws Exception {
        server.keep("/api/v3/31", "{\"is_user_invited_in_any_org\":false}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CreateOrganization screen = Robolectric.buildActivity(CreateOrganization.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> screen.presenter.getOrgSettings() != null);

        ((EditText) screen.findViewById(R.id.org_name)).setText("Acme");
        screen.findViewById(R.id.create_org_button).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(server.stored("/api/v3/25") == null);
        assertEquals(app.getString(R.string.ze_org_setup_required_fields), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
