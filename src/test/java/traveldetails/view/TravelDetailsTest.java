package traveldetails.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.traveldetails.TravelDetailsPresenter;
import appserver.AppServerStandIn;
import com.zoho.expense.R;
import settings.Settings;
import settings.traveldocuments.view.BaseSettingsActivity;
import testsupport.SignedInServer;

/**
 * Settings' travel profile row opens the traveler profile (entity 228): its rows from request 228;
 * its edit action opens the form, loaded from the profile's edit page (229), countries (230) and
 * page layout (231), whose save checks the fields and sends the changed profile (233) and closes; a
 * missing name or half an address is shown and nothing is sent; an unreachable server's error shows
 * and the form stays.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelDetailsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServerStandIn server;
    private boolean serverUp;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start();
        serverUp = true;
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("user_id", "701").commit();
        // The profile screens keep one presenter for the app's run: each test starts with its own.
        TravelDetailsPresenter.Companion.setInstance(null);
        server.keep("/api/v3/228", "{\"traveler\":{\"salutation\":\"Mr\",\"first_name\":\"John\",\"last_name\":\"Smith\","
                + "\"mobile\":\"555 0100\",\"addresses\":[{\"address_type\":\"work\",\"address1\":\"1 Main St\","
                + "\"city\":\"Pune\",\"pin_code\":\"411001\",\"country_formatted\":\"India\"}]}}");
    }

    @After
    public void tearDown() {
        if (serverUp) {
            server.stop();
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Settings' row, followed to the profile it opens, once its rows are drawn. */
    private TravelDetailsFragment openFromSettings() throws InterruptedException {
        Settings settings = main.MainScreenLaunch.openSettings();
        settings.mBinding.travelProfileLayout.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(BaseSettingsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(228, next.getIntExtra("entity", 0));
        BaseSettingsActivity page = Robolectric.buildActivity(BaseSettingsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TravelDetailsFragment profile = (TravelDetailsFragment) page.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        waitFor(() -> profile.mBinding.bottomLayout.getChildCount() > 0);
        return profile;
    }

    private static String value(View row) {
        return ((TextView) row.findViewById(R.id.detail_value)).getText().toString();
    }

    @Test
    public void theProfileFromSettingsShowsTheTravelersDetails() throws Exception {
        TravelDetailsFragment profile = openFromSettings();
        assertEquals(View.GONE, profile.mBinding.delegateLayout.getVisibility());
        // No profile is mandated: no banner.
        assertEquals(View.GONE, profile.mBinding.listHeader.rootLayout.getVisibility());
        // Name, date of birth, gender, e-mail, mobile ...: the name's parts joined, a missing value as the placeholder.
        assertEquals("Mr John  Smith", value(profile.mBinding.bottomLayout.getChildAt(0)));
        assertEquals(profile.getString(R.string.travel_details_empty_string), value(profile.mBinding.bottomLayout.getChildAt(1)));
        assertEquals("555 0100", value(profile.mBinding.bottomLayout.getChildAt(4)));
        // Home address, home phone, work address, work phone: the one work address goes to work.
        assertEquals(profile.getString(R.string.travel_details_empty_string), value(profile.mBinding.formLayout.getChildAt(0)));
        assertEquals("1 Main St\nPune - 411001\nIndia", value(profile.mBinding.formLayout.getChildAt(2)));
    }

    @Test
    public void aMandatedProfileNotYetValidShowsTheBannerWhichGoesOnToANewTrip() throws Exception {
        org.json.JSONObject meta = main.MainScreenLaunch.meta();
        meta.getJSONObject("organization").put("can_mandate_traveler_profile", true);
        meta.getJSONObject("user").put("has_traveler_profile", true).put("is_traveler_profile_valid", false);
        server.keep("/api/v3/135", meta.toString());
        TravelDetailsFragment profile = openFromSettings();
        assertEquals(View.VISIBLE, profile.mBinding.listHeader.rootLayout.getVisibility());
        BaseSettingsActivity page = (BaseSettingsActivity) profile.requireActivity();
        profile.mBinding.listHeader.travelProfileBannerLinear.performClick();
        Intent trip = shadowOf(page).getNextStartedActivity();
        assertEquals(activities.trip.create.CreateTripsActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals(110, trip.getIntExtra("entity", 0));
        assertTrue(page.isFinishing());
    }

    /** The fields the save looks up when left empty; none is mandatory. */
    private String layoutFields = "[{\"field_name\":\"gender\"},{\"field_name\":\"mobile\"},"
            + "{\"field_name\":\"fax\"},{\"field_name\":\"home_airport_code\"}]";

    /** The addresses the form's profile holds. */
    private String formAddresses = "[]";

    /** The profile's edit action, followed to the form, once its three requests are in. */
    private EditTravelDetailsFragment openForm() throws InterruptedException {
        server.keep("/api/v3/229/701", "{\"traveler\":{\"first_name\":\"John\",\"last_name\":\"Smith\","
                + "\"date_of_birth\":\"1990-05-01\",\"contact_email\":\"john@example.com\",\"addresses\":" + formAddresses + "}}");
        server.keep("/api/v3/230", "{\"results\":[{\"id\":\"IN\",\"country_code\":\"IN\",\"text\":\"India\"}]}");
        server.keep("/api/v3/231", "{\"layout_mapping_fields\":" + layoutFields + "}");
        TravelDetailsFragment profile = openFromSettings();
        shadowOf(profile.requireActivity()).clickMenuItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        EditTravelDetailsFragment form = (EditTravelDetailsFragment) profile.requireActivity().getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);
        waitFor(() -> "John".equals(form.mBinding.categoryInput.getText().toString()));
        return form;
    }

    @Test
    public void theEditedProfileIsSavedAndTheFormCloses() throws Exception {
        EditTravelDetailsFragment form = openForm();
        androidx.fragment.app.FragmentManager pages = form.requireActivity().getSupportFragmentManager();
        assertEquals("Smith", form.mBinding.notesInput.getText().toString());
        form.mBinding.categoryInput.setText("Johnny");
        // The gender sheet lists the labels; the picked one goes out as its stored value.
        form.mBinding.categoryLabel.performClick();
        assertEquals(View.VISIBLE, form.mBinding.footerBinding.root.getVisibility());
        form.mBinding.footerBinding.listView.performItemClick(null, 1, 1);
        assertEquals("Female", form.mBinding.categoryLabel.getText().toString());
        assertEquals(View.GONE, form.mBinding.footerBinding.root.getVisibility());
        form.mBinding.titleView.performClick();
        waitFor(() -> pages.findFragmentById(R.id.settings_container) instanceof TravelDetailsFragment);
        String saved = server.stored("/api/v3/233/701");
        assertTrue(saved, saved.contains("\"first_name\":\"Johnny\"") && saved.contains("\"last_name\":\"Smith\"")
                && saved.contains("\"gender\":\"female\""));
    }

    @Test
    public void aLayoutWithoutTheFieldsLeftEmptyStillSaves() throws Exception {
        // The layout names none of gender, mobile, fax and home airport, which the profile leaves empty.
        layoutFields = "[{\"field_name\":\"nationality\"}]";
        EditTravelDetailsFragment form = openForm();
        form.mBinding.titleView.performClick();
        waitFor(() -> server.stored("/api/v3/233/701") != null);
    }

    @Test
    public void theFormShowsTheHomeAddressTheProfileHolds() throws Exception {
        formAddresses = "[{\"address_type\":\"home\",\"address1\":\"2 Park Rd\",\"city\":\"Pune\"}]";
        EditTravelDetailsFragment form = openForm();
        assertEquals("2 Park Rd", form.mBinding.nameInput.getText().toString());
        assertEquals("Pune", form.mBinding.buttonInput.getText().toString());
    }

    @Test
    public void aMissingNameOrHalfAnAddressIsShownAndNothingIsSent() throws Exception {
        EditTravelDetailsFragment form = openForm();
        form.mBinding.categoryInput.setText("");
        form.mBinding.nameInput.setText("2 Park Rd");
        form.mBinding.titleView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(form.getString(R.string.ze_enter_name_alert), String.valueOf(form.mBinding.categoryInput.getError()));
        TextView warning = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        assertEquals(form.getString(R.string.ze_home_address_alert), warning.getText().toString());
        assertEquals(null, server.stored("/api/v3/233/701"));
    }

    @Test
    public void aPickedCountrysStatesAreAskedForAndThePickedStateIsSaved() throws Exception {
        server.keep("/api/v3/232", "{\"states\":[{\"id\":\"MH\",\"text\":\"Maharashtra\"}]}");
        EditTravelDetailsFragment form = openForm();
        form.mBinding.amountLabel.performClick();
        form.mBinding.footerBinding.listView.performItemClick(null, 0, 0);
        waitFor(() -> form.viewModel.states.size() == 1);
        assertTrue(server.query("/api/v3/232"), server.query("/api/v3/232").contains("country_code=IN"));
        form.mBinding.subtitleView.performClick();
        form.mBinding.footerBinding.listView.performItemClick(null, 0, 0);
        assertEquals("Maharashtra", form.mBinding.subtitleView.getText().toString());
        form.mBinding.nameInput.setText("2 Park Rd");
        form.mBinding.buttonInput.setText("Pune");
        form.mBinding.titleView.performClick();
        waitFor(() -> server.stored("/api/v3/233/701") != null);
        String saved = server.stored("/api/v3/233/701");
        assertTrue(saved, saved.contains("\"address_type\":\"home\"") && saved.contains("\"address1\":\"2 Park Rd\"")
                && saved.contains("\"city\":\"Pune\"") && saved.contains("\"country\":\"IN\""));
        assertTrue(saved, saved.contains("\"state\":\"Maharashtra\"") && saved.contains("\"state_code\":\"MH\""));
    }

    @Test
    public void aSaveThatCannotReachTheServerShowsTheErrorAndTheFormStays() throws Exception {
        EditTravelDetailsFragment form = openForm();
        server.stop();
        serverUp = false;
        Dialog before = ShadowDialog.getLatestDialog();
        form.mBinding.titleView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(form.requireActivity().getSupportFragmentManager().findFragmentById(R.id.settings_container) instanceof EditTravelDetailsFragment);
    }
}
