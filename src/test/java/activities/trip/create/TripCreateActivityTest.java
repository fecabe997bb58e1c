package activities.trip.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import activities.GSFragmentActivity;
import activities.MainActivity;
import app.gps.DashboardFragment;
import app.home.HomeFragment;
import appserver.AppServerStandIn;
import database.ContractUris;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import testsupport.MileageRatesPage;

/** A new trip from the home dashboard's quick-create trip button: named, with a flight, saved to the server. */
@RunWith(RobolectricTestRunner.class)
public class TripCreateActivityTest {

    private AppServerStandIn server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        IAMOAuth2SDK.getInstance(app).signIn(new UserData("701", "token-701"));
        server = new AppServerStandIn(0);
        server.start();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The form as the home dashboard's quick-create trip button opens it (shown with trips enabled). */
    private TripCreateActivity openForm() {
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putBoolean("is_trip_enabled", true).commit();
        MainNavigationActivity main = MainScreenLaunch.open();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        DashboardFragment dashboard = (DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
        assertEquals(View.VISIBLE, dashboard.mBinding.qcTrip.getVisibility());
        dashboard.mBinding.qcTrip.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TripCreateActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TripCreateActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aNamedTripWithAFlightIsSavedAndEndsTheForm() throws Exception {
        TripCreateActivity activity = openForm();
        ((EditText) activity.findViewById(R.id.trip_name)).setText("Berlin fair");
        activity.getTripState().flightChip.performClick();
        activity.findViewById(R.id.save_trip).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String sent = server.stored("/api/v3/271");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("Berlin fair") && sent.contains("flight"));
    }

    @Test
    public void theFlightsSeatPreferenceListsTheServersOptionsAndThePickIsSent() throws Exception {
        server.keep("/api/v3/246", "{\"seat_preferences\":[{\"name\":\"aisle\",\"name_formatted\":\"Aisle\"},"
                + "{\"name\":\"window\",\"name_formatted\":\"Window\"}]}");
        TripCreateActivity activity = openForm();
        // The form asks for its meta as it opens.
        waitFor(() -> server.query("/api/v3/246") != null && activity.mPstr.getPendingRequests() == 0);
        ((EditText) activity.findViewById(R.id.trip_name)).setText("Lisbon visit");
        activity.getTripState().flightChip.performClick();
        TextView seat = activity.mBinding.clientList.findViewWithTag("flight").findViewById(R.id.seat_preference);
        assertEquals(View.VISIBLE, seat.getVisibility());
        assertEquals("Seat preference", seat.getHint().toString());
        seat.performClick();
        assertEquals(View.VISIBLE, activity.mBinding.sheetFooter.root.getVisibility());
        assertEquals("Seat preference", activity.mBinding.sheetFooter.title.getText().toString());
        ListView options = activity.mBinding.sheetFooter.seatList;
        assertEquals(2, options.getAdapter().getCount());
        assertEquals("Aisle", options.getAdapter().getItem(0));
        assertEquals("Window", options.getAdapter().getItem(1));
        options.performItemClick(options, 1, 1);
        assertEquals(View.GONE, activity.mBinding.sheetFooter.root.getVisibility());
        seat = activity.mBinding.clientList.findViewWithTag("flight").findViewById(R.id.seat_preference);
        assertEquals("Window", seat.getText().toString());
        activity.findViewById(R.id.save_trip).performClick();
        waitFor(activity::isFinishing);
        String sent = server.stored("/api/v3/271");
        assertTrue(sent, sent.contains("\"seat_type\":\"window\""));
    }

    /**
     * The place lists as the sign-in downloads them (CSV, a header row naming the columns): the launcher, signed in
     * with organisation 10 stored and none chosen, opens the sign-in's download of its data, which asks for the
     * cities (192) and the airports (193) besides.
     */
    private void signInDownloadingPlaces() throws Exception {
        server.keep("/api/v3/192", "text,country,country_code\r\nOslo,Norway,NO\r\nBergen,Norway,NO\r\nKiel,Germany,DE\r\n");
        server.keep("/api/v3/193", "airport_code,city,country,country_code,display_name\n"
                + "OSL,Oslo,Norway,NO,\"Oslo Gardermoen, Norway (OSL)\"\nBER,Berlin,Germany,DE,Berlin Brandenburg (BER)\n");
        server.keep("/api/v3/6", "{\"organizations\":[{\"organization_id\":\"10\",\"name\":\"Acme\",\"language_code\":\"en\",\"is_default_org\":true,"
                + "\"currency_code\":\"EUR\",\"currency_symbol\":\"€\",\"currency_format\":\"###,##0.00\",\"time_zone\":\"Europe/Oslo\",\"version\":\"global\","
                + "\"user_status\":1,\"user_status_formatted\":\"Active\",\"is_quick_setup_completed\":true}]}");
        server.keep("/api/v3/135", MainScreenLaunch.meta().toString());
        server.keep("/api/v3/222", MileageRatesPage.editPage(new JSONArray(), new JSONArray()));
        ContentValues organisation = new ContentValues();
        organisation.put("companyID", "10");
        organisation.put("name", "Acme");
        organisation.put("org_action", "goto");
        organisation.put("user_status", 1);
        organisation.put("is_quick_setup_completed", 1);
        app.getContentResolver().insert(ContractUris.OrganisationContract.contentUri, organisation);
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().remove("org_id").commit();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent download = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GSFragmentActivity.class.getName(), download.getComponent().getClassName());
        GSFragmentActivity signIn = Robolectric.buildActivity(GSFragmentActivity.class, download).setup().get();
        waitFor(() -> signIn.isFinishing() && rows(ContractUris.CitiesContract.contentUri) == 3
                && rows(ContractUris.AirportContract.contentUri) == 2);
    }

    private int rows(android.net.Uri table) {
        try (android.database.Cursor cursor = app.getContentResolver().query(table, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /** Picks the only row the sheet lists for the typed text. */
    private static void pickPlace(TripCreateActivity activity, String typed) throws InterruptedException {
        assertEquals(View.VISIBLE, activity.mBinding.sheetFooter.root.getVisibility());
        activity.mBinding.sheetFooter.searchText.setText(typed);
        ListView places = activity.mBinding.sheetFooter.locationList;
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getCount() == 1);
        places.performItemClick(places, 0, places.getAdapter().getItemId(0));
        assertEquals(View.GONE, activity.mBinding.sheetFooter.root.getVisibility());
    }

    @Test
    public void aFlightLegsAirportsFromThePlaceSheetDateFromThePickerAndClassAreSent() throws Exception {
        signInDownloadingPlaces();
        TripCreateActivity activity = openForm();
        activity.getTripState().flightChip.performClick();
        View leg = activity.mBinding.clientList.findViewWithTag("flight");
        leg.findViewById(R.id.row_second).performClick();
        pickPlace(activity, "osl");
        assertEquals("OSL - Oslo", ((TextView) leg.findViewById(R.id.label_h)).getText().toString());
        leg.findViewById(R.id.row_third).performClick();
        pickPlace(activity, "berlin");
        assertEquals("BER - Berlin", ((TextView) leg.findViewById(R.id.label_k)).getText().toString());
        leg.findViewById(R.id.row_fourth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.updateDate(2027, 2, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("14 Mar 2027", ((TextView) leg.findViewById(R.id.title_text)).getText().toString());
        leg.findViewById(R.id.row_fifth).performClick();
        ListView classes = activity.mBinding.sheetFooter.optionsList;
        assertEquals("Business", classes.getAdapter().getItem(2));
        classes.performItemClick(classes, 2, 2);
        assertEquals("Business", ((TextView) leg.findViewById(R.id.title_m)).getText().toString());
        // Without a name nothing is sent.
        activity.findViewById(R.id.save_trip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.stored("/api/v3/271"));
        assertNotNull(((EditText) activity.findViewById(R.id.trip_name)).getError());
        ((EditText) activity.findViewById(R.id.trip_name)).setText("Oslo audit");
        activity.findViewById(R.id.save_trip).performClick();
        waitFor(activity::isFinishing);
        String sent = server.stored("/api/v3/271");
        assertTrue(sent, sent.contains("\"departure_airport_code\":\"OSL\"") && sent.contains("\"departure_country_code\":\"NO\"")
                && sent.contains("\"arrival_airport_code\":\"BER\"") && sent.contains("\"arrival_country_code\":\"DE\"")
                && sent.contains("\"departure_date\":\"2027-03-14\"") && sent.contains("\"class\":\"business\""));
    }

    /** A field of the form's hotel leg. */
    private static TextView hotelField(TripCreateActivity activity, int id) {
        return activity.mBinding.clientList.findViewWithTag("hotel").findViewById(id);
    }

    /** The open date picker set to the date and its OK pressed. */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The open time picker set to the time and its OK pressed. */
    private static void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aHotelLegTakesItsCityFromThePlaceSheetAndItsDatesAndTimesFromThePickersAndIsSent() throws Exception {
        signInDownloadingPlaces();
        TripCreateActivity activity = openForm();
        ((EditText) activity.findViewById(R.id.trip_name)).setText("Oslo audit");
        activity.getTripState().hotelChip.performClick();
        assertEquals("City", hotelField(activity, R.id.leg_arrival_place).getHint().toString());
        hotelField(activity, R.id.leg_arrival_place).performClick();
        pickPlace(activity, "osl");
        assertEquals("Oslo", hotelField(activity, R.id.leg_arrival_place).getText().toString());

        assertEquals("Check-in date", hotelField(activity, R.id.leg_departure_date).getHint().toString());
        hotelField(activity, R.id.leg_departure_date).performClick();
        pickDate(2027, Calendar.MARCH, 10);
        assertEquals("10 Mar 2027", hotelField(activity, R.id.leg_departure_date).getText().toString());
        hotelField(activity, R.id.leg_arrival_date).performClick();
        pickDate(2027, Calendar.MARCH, 12);
        assertEquals("12 Mar 2027", hotelField(activity, R.id.leg_arrival_date).getText().toString());
        assertEquals("Check-in time", hotelField(activity, R.id.leg_departure_time).getHint().toString());
        hotelField(activity, R.id.leg_departure_time).performClick();
        pickTime(14, 5);
        assertEquals("14:05", hotelField(activity, R.id.leg_departure_time).getText().toString());
        assertEquals("Check-out time", hotelField(activity, R.id.leg_arrival_time).getHint().toString());
        hotelField(activity, R.id.leg_arrival_time).performClick();
        pickTime(9, 30);
        assertEquals("09:30", hotelField(activity, R.id.leg_arrival_time).getText().toString());

        activity.findViewById(R.id.save_trip).performClick();
        waitFor(activity::isFinishing);
        String sent = server.stored("/api/v3/271");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("\"travel_mode\":\"hotel\"") && sent.contains("\"city\":\"Oslo\"")
                && sent.contains("\"check_in_date\":\"2027-03-10\"") && sent.contains("\"check_out_date\":\"2027-03-12\"")
                && sent.contains("\"check_in_time\":\"2027-03-10 14:05\"") && sent.contains("\"check_out_time\":\"2027-03-12 09:30\""));
    }

    @Test
    public void aFerryLegTakesItsArrivalCityFromThePlaceSheetAndItsDatesFromThePickersAndIsSent() throws Exception {
        signInDownloadingPlaces();
        TripCreateActivity activity = openForm();
        ((EditText) activity.findViewById(R.id.trip_name)).setText("Kiel crossing");
        activity.getTripState().ferryChip.performClick();
        View leg = activity.mBinding.clientList.findViewWithTag("ferry");
        TextView arrival = leg.findViewById(R.id.leg_arrival_place);
        assertEquals("Arrival city", arrival.getHint().toString());
        arrival.performClick();
        pickPlace(activity, "kiel");
        assertEquals("Kiel", arrival.getText().toString());
        TextView departureDate = leg.findViewById(R.id.leg_departure_date);
        departureDate.performClick();
        pickDate(2027, Calendar.APRIL, 2);
        assertEquals("02 Apr 2027", departureDate.getText().toString());
        TextView arrivalDate = leg.findViewById(R.id.leg_arrival_date);
        arrivalDate.performClick();
        pickDate(2027, Calendar.APRIL, 3);
        assertEquals("03 Apr 2027", arrivalDate.getText().toString());

        activity.findViewById(R.id.save_trip).performClick();
        waitFor(activity::isFinishing);
        String sent = server.stored("/api/v3/271");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("\"travel_mode\":\"ferry\"") && sent.contains("\"arrival_city\":\"Kiel\"")
                && sent.contains("\"arrival_country_code\":\"DE\"") && sent.contains("\"departure_date\":\"2027-04-02\"")
                && sent.contains("\"arrival_date\":\"2027-04-03\""));
    }

    /** The flight card's leg at the index (the card is drawn again after each change of its legs). */
    private static View flightLeg(TripCreateActivity activity, int index) {
        return ((android.view.ViewGroup) activity.mBinding.clientList.findViewWithTag("flight")
                .findViewById(R.id.flight_itinerary_holder_layout)).getChildAt(index);
    }

    private static String text(View leg, int id) {
        return ((TextView) leg.findViewById(id)).getText().toString();
    }

    /** A flight's itinerary objects in the sent trip. */
    private static int flightsSent(String sent) {
        return sent.split("\"flight\":\\{", -1).length - 1;
    }

    @Test
    public void aRoundTripIsOneFlightWithItsOutboundAndReturnDatesAndEachSegmentsClass() throws Exception {
        TripCreateActivity activity = openForm();
        ((EditText) activity.findViewById(R.id.trip_name)).setText("Berlin return");
        activity.getTripState().flightChip.performClick();
        View card = activity.mBinding.clientList.findViewWithTag("flight");
        assertTrue(card.findViewById(R.id.one_way_option).isSelected());
        card.findViewById(R.id.round_trip_option).performClick();
        card = activity.mBinding.clientList.findViewWithTag("flight");
        assertTrue(card.findViewById(R.id.round_trip_option).isSelected());
        assertEquals(View.GONE, card.findViewById(R.id.add_another_flight).getVisibility());
        assertNull(flightLeg(activity, 1));
        View leg = flightLeg(activity, 0);
        assertEquals(View.GONE, leg.findViewById(R.id.row_fourth).getVisibility());
        // The departure date's half of the row opens its picker.
        leg.findViewById(R.id.row_eighth).performClick();
        pickDate(2027, Calendar.MAY, 3);
        assertEquals("03 May 2027", text(leg, R.id.title_o));
        assertEquals("Return date", ((TextView) leg.findViewById(R.id.title_e)).getHint().toString());
        leg.findViewById(R.id.title_e).performClick();
        pickDate(2027, Calendar.MAY, 9);
        assertEquals("09 May 2027", text(leg, R.id.title_e));

        // Each tab picks and shows its own segment's class.
        com.google.android.material.tabs.TabLayout tabs = leg.findViewById(R.id.tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(0, tabs.getSelectedTabPosition());
        leg.findViewById(R.id.row_fifth).performClick();
        ListView classes = activity.mBinding.sheetFooter.optionsList;
        classes.performItemClick(classes, 2, 2);
        tabs.getTabAt(1).view.performClick();
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals("", text(leg, R.id.title_m));
        leg.findViewById(R.id.row_fifth).performClick();
        classes.performItemClick(classes, 0, 0);
        assertEquals("Economy", text(leg, R.id.title_m));
        tabs.getTabAt(0).view.performClick();
        assertEquals("Business", text(leg, R.id.title_m));

        activity.findViewById(R.id.save_trip).performClick();
        waitFor(activity::isFinishing);
        String sent = server.stored("/api/v3/271");
        assertNotNull(sent);
        assertEquals(sent, 1, flightsSent(sent));
        assertTrue(sent, sent.contains("\"departure_date\":\"2027-05-03\"") && sent.contains("\"arrival_date\":\"2027-05-09\"")
                && sent.contains("\"class\":\"business\""));
    }

    @Test
    public void aMultiCityTripSendsEachAddedFlightWithItsAirportsAndDate() throws Exception {
        signInDownloadingPlaces();
        TripCreateActivity activity = openForm();
        ((EditText) activity.findViewById(R.id.trip_name)).setText("Two cities");
        activity.getTripState().flightChip.performClick();
        activity.mBinding.clientList.findViewWithTag("flight").findViewById(R.id.multi_city_option).performClick();
        View addAnother = activity.mBinding.clientList.findViewWithTag("flight").findViewById(R.id.add_another_flight);
        assertEquals(View.VISIBLE, addAnother.getVisibility());
        addAnother.performClick();
        assertNotNull(flightLeg(activity, 1));

        View first = flightLeg(activity, 0);
        first.findViewById(R.id.row_second).performClick();
        pickPlace(activity, "osl");
        first.findViewById(R.id.row_third).performClick();
        pickPlace(activity, "berlin");
        first.findViewById(R.id.row_fourth).performClick();
        pickDate(2027, Calendar.JUNE, 1);
        View second = flightLeg(activity, 1);
        second.findViewById(R.id.row_second).performClick();
        pickPlace(activity, "berlin");
        second.findViewById(R.id.row_third).performClick();
        pickPlace(activity, "osl");
        assertEquals(View.GONE, second.findViewById(R.id.title_e).getVisibility());
        second.findViewById(R.id.row_eighth).performClick();
        pickDate(2027, Calendar.JUNE, 4);
        assertEquals("BER - Berlin", text(second, R.id.label_h));
        assertEquals("04 Jun 2027", text(second, R.id.title_o));

        activity.findViewById(R.id.save_trip).performClick();
        waitFor(activity::isFinishing);
        String sent = server.stored("/api/v3/271");
        assertNotNull(sent);
        assertEquals(sent, 2, flightsSent(sent));
        String[] flights = sent.split("\"flight\":\\{");
        assertTrue(sent, flights[1].contains("\"departure_airport_code\":\"OSL\"") && flights[1].contains("\"arrival_airport_code\":\"BER\"")
                && flights[1].contains("\"departure_date\":\"2027-06-01\""));
        assertTrue(sent, flights[2].contains("\"departure_airport_code\":\"BER\"") && flights[2].contains("\"arrival_airport_code\":\"OSL\"")
                && flights[2].contains("\"departure_date\":\"2027-06-04\"") && flights[2].contains("\"arrival_date\":\"2027-06-04\""));
    }
}
