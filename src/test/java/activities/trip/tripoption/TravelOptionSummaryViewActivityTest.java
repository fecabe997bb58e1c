package activities.trip.tripoption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.expense.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import activities.trip.detail.TripDetailsActivity;
import activities.trip.detail.TripDetailsActivityTest;
import advancepayment.details.BottomSheetAlertDialog;
import app.trips.TripItineraryFragment;
import appserver.AppServerStandIn;

/**
 * A flight's travel options, opened from the trip's itinerary by its options sheet's "select option": one row per
 * option; the chosen option is confirmed with the server (request 188) and the screen closes with
 * RESULT_OK. With no option chosen, confirming does nothing. An option's text shows its legs in the details sheet.
 * The toggle's "reschedule or cancel" makes it the reschedule form: a chosen flight's new date, picked on its
 * row's date picker, is sent for rescheduling (request 246, with the group's option) and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelOptionSummaryViewActivityTest {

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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Trip T1's flight I1 (options O1 and O2 in group G1, a trip that can select options) opened from the
     * trip's itinerary: its row's options sheet, "select option".
     */
    private TravelOptionSummaryViewActivity open() throws Exception {
        TripDetailsActivity trip = TripDetailsActivityTest.open(server, 113, "submitted",
                "[{\"itinerary_id\":\"I1\",\"travel_mode\":\"flight\",\"flight\":{\"departure_city\":\"Munich\",\"arrival_city\":\"Berlin\",\"departure_date\":\"2027-03-01\"}}],"
                + "\"can_select_options\":true,\"air_travel_option\":[{\"group_option_id\":\"G1\",\"trip_itinerary_ids\":[\"I1\"],"
                + "\"trip_options\":[{\"trip_option_id\":\"O1\",\"merchant_name\":\"Lufthansa O1\"},{\"trip_option_id\":\"O2\",\"merchant_name\":\"Lufthansa O2\",\"option_summary\":[{\"departure_city\":\"Munich\",\"arrival_city\":\"Berlin\",\"merchant_name\":\"LH 2\"}]}]}]");
        shadowOf(Looper.getMainLooper()).idle();
        ((LinearLayout) trip.findViewById(R.id.itinerary_list)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TripItineraryFragment itinerary = (TripItineraryFragment) trip.getSupportFragmentManager().findFragmentByTag("tripItinerary");
        ViewGroup rows = ((BottomSheetAlertDialog) itinerary.getChildFragmentManager().findFragmentByTag("bottom_alert")).binding.content;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = rows.getChildAt(i).findViewById(R.id.menu_option);
            if (trip.getString(R.string.ze_select_option_label).contentEquals(row.getText())) {
                row.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(trip).getNextStartedActivity();
        assertEquals("G1", intent.getStringExtra("entity_id"));
        return Robolectric.buildActivity(TravelOptionSummaryViewActivity.class, intent).setup().get();
    }

    @Test
    public void aChosenOptionIsConfirmed() throws Exception {
        server.keep("/api/v3/188/T1", "{}");
        TravelOptionSummaryViewActivity activity = open();
        ViewGroup list = activity.mBinding.optionsList;
        assertEquals(3, list.getChildCount());
        RadioButton second = (RadioButton) ((ViewGroup) list.getChildAt(2)).getChildAt(0);
        second.performClick();
        assertEquals("O2", activity.mPstr.getOptionIds());
        activity.mBinding.rescheduleButton.performClick();
        activity.alertDialog.findViewById(R.id.primary_button).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void anOptionsTextShowsItsLegsInTheDetailsSheet() throws Exception {
        TravelOptionSummaryViewActivity activity = open();
        ((ViewGroup) activity.mBinding.optionsList.getChildAt(2)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, activity.mBinding.bottomSheet.sheetContent.getVisibility());
        TextView leg = (TextView) activity.mBinding.bottomSheet.optionsContainer.getChildAt(0);
        assertTrue(leg.getText().toString(), leg.getText().toString().startsWith("Munich to Berlin"));
    }

    @Test
    public void withoutAChoiceNothingIsConfirmed() throws Exception {
        TravelOptionSummaryViewActivity activity = open();
        activity.mBinding.rescheduleButton.performClick();
        assertNull(activity.alertDialog);
    }

    @Test
    public void aRescheduledFlightsNewDateIsSent() throws Exception {
        TravelOptionSummaryViewActivity activity = open();
        activity.mBinding.toggleGroup.unselectedOption.performClick();
        LinearLayout list = activity.mBinding.optionsList;
        ((CheckBox) list.getChildAt(0).findViewById(R.id.reschedule_option_check)).performClick();
        list.getChildAt(0).findViewById(R.id.reschedule_start_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2027, picker.getDatePicker().getYear());
        assertEquals(2, picker.getDatePicker().getMonth());
        picker.updateDate(2027, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView date = list.getChildAt(0).findViewById(R.id.reschedule_start_date);
        assertEquals("20 May 2027", date.getText().toString());
        activity.mBinding.rescheduleButton.performClick();
        waitFor(activity::isFinishing);
        JSONObject sent = new JSONObject(server.stored("/api/v3/246"));
        JSONObject flight = new JSONArray(sent.getString("entity")).getJSONArray(0).getJSONObject(0).getJSONObject("flight");
        assertEquals("2027-05-20", flight.getString("departure_date"));
        assertEquals("Munich", flight.getString("departure_city"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
