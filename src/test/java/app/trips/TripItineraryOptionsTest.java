package app.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import activities.trip.detail.TripDetailsActivity;
import activities.trip.detail.TripDetailsActivityTest;
import advancepayment.details.BottomSheetAlertDialog;
import app.autocomplete.CommentsFragment;
import appserver.AppServerStandIn;
import model.trips.tripDetails.ItinerariesItem;

/**
 * A trip itinerary's options sheet (a row of the trip's itinerary): an approved trip's hotel is sent
 * for rescheduling or cancelling (request 246, the itinerary as its entity) and the trip reloads; a
 * cancel the server refuses (sent with cancel_itinerary) shows the server's error; a booked my_biz_travel itinerary goes to its booking page (271) instead; the
 * booking's document is downloaded (112) and opened, or a warning shown when it has none; the
 * comments option lists the itinerary's user comments; the documents option opens the itinerary
 * documents screen on the itinerary.
 */
@RunWith(RobolectricTestRunner.class)
public class TripItineraryOptionsTest {

    private static final String HOTEL = "[{\"itinerary_id\":\"I1\",\"travel_mode\":\"hotel\",\"hotel\":{\"city\":\"Berlin\"}%s}]";
    /** The trip's fields after its itineraries: the hotel's travel option, with its booking's document or none. */
    private static final String OPTION = ",\"hotel_reservation_option\":[{\"group_option_id\":\"G1\",\"trip_itinerary_ids\":[\"I1\"],"
            + "\"trip_options\":[{\"document\":[%s]}]}]";
    private static final String DOCUMENT = "{\"document_id\":\"D9\",\"file_name\":\"booking.pdf\",\"file_type\":\"pdf\"}";

    /** The trip as the server holds it after a change. */
    private static final String REBOOKED = "{\"trip\":{\"trip_id\":\"T1\",\"trip_name\":\"Berlin fair, rebooked\",\"status\":\"approved\"}}";

    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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

    private TripDetailsActivity choose(String itineraryFields, String tripFields, int label) throws Exception {
        return pick(open(itineraryFields, tripFields), label);
    }

    /** Opens the approved trip with its hotel. */
    private TripDetailsActivity open(String itineraryFields, String tripFields) throws Exception {
        TripDetailsActivity activity = TripDetailsActivityTest.open(server, 113, "approved",
                String.format(HOTEL, itineraryFields) + tripFields);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the hotel's row and picks [label] in its options sheet. */
    static TripDetailsActivity pick(TripDetailsActivity activity, int label) {
        ((LinearLayout) activity.findViewById(R.id.itinerary_list)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TripItineraryFragment itinerary = (TripItineraryFragment) activity.getSupportFragmentManager().findFragmentByTag("tripItinerary");
        BottomSheetAlertDialog sheet = (BottomSheetAlertDialog) itinerary.getChildFragmentManager().findFragmentByTag("bottom_alert");
        ViewGroup rows = sheet.binding.content;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = rows.getChildAt(i).findViewById(R.id.menu_option);
            if (activity.getString(label).contentEquals(row.getText())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return activity;
            }
        }
        throw new AssertionError("no option " + activity.getString(label));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void anApprovedTripsHotelIsSentForReschedulingOrCancellingAndTheTripReloads() throws Exception {
        TripDetailsActivity activity = open("", "");
        server.keep("/api/v3/113/T1", REBOOKED);
        pick(activity, R.string.ze_reschedule_cancel_label);
        TextView name = activity.findViewById(R.id.trip_name);
        await(() -> "Berlin fair, rebooked".contentEquals(name.getText()));
        assertEquals("Berlin fair, rebooked", name.getText().toString());
        JSONObject sent = new JSONObject(server.stored("/api/v3/246"));
        assertEquals("I1", new JSONArray(sent.getString("entity")).getJSONArray(0).getJSONObject(0).getString("itinerary_id"));
        assertFalse(sent.has("cancel_itinerary"));
    }

    @Test
    public void aFailedCancelShowsTheServersErrorAndKeepsTheTrip() throws Exception {
        server.replyWith("/api/v3/246", "{\"code\":1001,\"message\":\"The itinerary is already booked\"}");
        TripDetailsActivity activity = open("", "");
        server.keep("/api/v3/113/T1", REBOOKED);
        pick(activity, R.string.ze_cancel_itinerary_label);
        await(() -> ShadowDialog.getLatestDialog() != null);
        JSONObject sent = new JSONObject(server.stored("/api/v3/246"));
        assertEquals("true", sent.getString("cancel_itinerary"));
        assertTrue(sent.getString("entity").contains("\"itinerary_id\":\"I1\""));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Berlin fair", ((TextView) activity.findViewById(R.id.trip_name)).getText().toString());
    }

    @Test
    public void aBookedMyBizTravelHotelGoesToItsBookingPageInsteadOfACancel() throws Exception {
        choose(",\"from_source\":\"my_biz_travel\",\"group_option_status\":\"booked\"", "", R.string.ze_reschedule_cancel_label);
        await(() -> server.query("/api/v3/271") != null);
        assertNotNull(server.query("/api/v3/271"));
        assertNull(server.query("/api/v3/246"));
    }

    @Test
    public void theBookingsDocumentIsDownloadedAndOpened() throws Exception {
        server.keep("/api/v3/112/D9", "{\"page\":\"booking\"}");
        TripDetailsActivity activity = choose("", String.format(OPTION, DOCUMENT), R.string.ze_download_booking_details_label);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString(), view.getDataString().endsWith("/booking.pdf"));
        assertEquals("pdf", server.query("/api/v3/112/D9").replaceAll(".*accept=", ""));
    }

    @Test
    public void aBookingWithoutADocumentWarnsInsteadOfDownloading() throws Exception {
        TripDetailsActivity activity = choose("", String.format(OPTION, ""), R.string.ze_download_booking_details_label);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.query("/api/v3/112/D9"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theCommentsOptionListsTheItinerarysOwnCommentsOnly() throws Exception {
        TripDetailsActivity activity = choose(",\"comments\":[{\"comment_id\":\"C1\",\"type\":\"user_comments\",\"comments\":\"Window seat\"},"
                + "{\"comment_id\":\"C2\",\"type\":\"system\",\"comments\":\"Itinerary added\"}]", "", R.string.trips_comment);
        CommentsFragment comments = (CommentsFragment) activity.getSupportFragmentManager().findFragmentByTag("commentsFragment");
        assertEquals(R.id.comments_view_container, ((View) comments.requireView().getParent()).getId());
        assertEquals(1, comments.adapter.getComments().size());
        assertEquals("C1", comments.adapter.getComments().get(0).getComment_id());
    }

    @Test
    public void theDocumentsOptionOpensTheItineraryDocumentsOnTheItinerary() throws Exception {
        TripDetailsActivity activity = choose("", "", R.string.ze_documents);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zoho.expense.expenseV2.ui.itineraryDoc.view.ItineraryDocBaseComposeActivity", next.getComponent().getClassName());
        ArrayList<?> itineraries = (ArrayList<?>) next.getSerializableExtra("itineraries");
        assertEquals("I1", ((ItinerariesItem) itineraries.get(0)).getItineraryId());
    }
}
