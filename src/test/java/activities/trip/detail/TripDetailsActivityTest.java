package activities.trip.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import activities.trip.create.TripCreateActivity;
import app.expense.list.ExpenseListFragment;
import appserver.AppServerStandIn;
import database.ContractUris;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import service.ZExpenseService;
import testsupport.SyncServiceRun;

/**
 * A trip opened from the main screen's drawer list (entity 113) or trip approvals (125, rows from the server): a
 * draft's submit opens the submission and its add button the itinerary form on the trip, an approver approves a submitted
 * trip, an approved trip is closed from the more menu, a submitted one taken back and a draft deleted from it
 * (the screen closes).
 */
@RunWith(RobolectricTestRunner.class)
public class TripDetailsActivityTest {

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

    /** Opens trip T1 as the list of [entity] does, with the trip the server holds in [status]. */
    public static TripDetailsActivity open(AppServerStandIn server, int entity, String status, String itineraries) throws Exception {
        server.keep("/api/v3/" + entity + "/T1", "{\"trip\":{\"trip_id\":\"T1\",\"trip_name\":\"Berlin fair\","
                + "\"trip_number\":\"TRIP-7\",\"status\":\"" + status + "\",\"itineraries\":" + itineraries + "}}");
        // The main screen's drawer list of trips (113: the rows the app keeps) or trip approvals (125: the
        // rows the server sends for the user's approval), and its row of T1.
        MainNavigationActivity main = MainScreenLaunch.open();
        if (entity == 113) {
            ContentValues row = new ContentValues();
            row.put("companyID", "10");
            row.put("trip_id", "T1");
            row.put("trip_number", "TRIP-7");
            main.getContentResolver().insert(ContractUris.TripsContract.contentUri, row);
        } else {
            server.keep("/api/v1/trips", "{\"trips\":[{\"trip_id\":\"T1\",\"trip_number\":\"TRIP-7\",\"status\":\"" + status
                    + "\"}],\"page_context\":{\"page\":1,\"per_page\":25,\"has_more_page\":false}}");
        }
        main.binding.navigationView.getMenu().performIdentifierAction(entity == 113 ? R.id.nav_trips : R.id.nav_trips_approval, 0);
        ShadowLooper.idleMainLooper();
        if (entity == 125) {
            SyncServiceRun.runNext(main.getApplication(), 125);
            assertTrue(server.query("/api/v1/trips").contains("Type.MyApproval"));
        }
        ListView rows = ((ExpenseListFragment) main.getSupportFragmentManager().findFragmentByTag("listFragment")).binding.listView;
        rows.performItemClick(rows, 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(entity, intent.getIntExtra("entity", 0));
        assertEquals("T1", intent.getStringExtra("entity_id"));
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        TripDetailsActivity activity = Robolectric.buildActivity(TripDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.trip_name);
        long end = System.currentTimeMillis() + 15000;
        while (!"Berlin fair".contentEquals(name.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Berlin fair", name.getText().toString());
        return activity;
    }

    /** Confirms the dialog on screen and runs the trip action the screen handed to the sync service. */
    private Intent confirmAndRunService(TripDetailsActivity activity) {
        ShadowDialog.getLatestDialog().findViewById(R.id.primary_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent action = shadowOf(activity).getNextStartedService();
        assertEquals(ZExpenseService.class.getName(), action.getComponent().getClassName());
        Robolectric.buildService(ZExpenseService.class, action).create().get().onHandleIntent(action);
        return action;
    }

    @Test
    public void aDraftTripIsShownAndItsSubmitOpensTheSubmission() throws Exception {
        TripDetailsActivity activity = open(server, 113, "draft", "[]");
        activity.findViewById(R.id.trip_primary_action).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("trip", next.getStringExtra("entity"));
        assertEquals("T1", next.getStringExtra("entity_id"));
    }

    @Test
    public void aDraftTripsAddItineraryOpensTheFormOnTheTripWhichSendsItsHotelWithIt() throws Exception {
        TripDetailsActivity activity = open(server, 113, "draft", "[]");
        activity.mBinding.menuLayout.addTripButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TripCreateActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_add_itinerary", false));
        TripCreateActivity form = Robolectric.buildActivity(TripCreateActivity.class, next).setup().get();
        assertEquals("Berlin fair", ((EditText) form.findViewById(R.id.trip_name)).getText().toString());
        form.selectChip(form.getTripState().hotelChip);
        form.findViewById(R.id.save_trip).performClick();
        long end = System.currentTimeMillis() + 15000;
        while (server.stored("/api/v3/271") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        String sent = server.stored("/api/v3/271");
        assertTrue(sent, sent.contains("Berlin fair") && sent.contains("hotel"));
    }

    @Test
    public void anApproverApprovesASubmittedTripOnceConfirmed() throws Exception {
        TripDetailsActivity activity = open(server, 125, "submitted", "[]");
        TextView approve = activity.findViewById(R.id.trip_primary_action);
        assertEquals(activity.getString(R.string.approve), approve.getText().toString());
        approve.performClick();
        assertEquals(129, confirmAndRunService(activity).getIntExtra("entity", 0));
        assertNotNull(server.stored("/api/v1/trips/T1/approve"));
    }

    @Test
    public void anApprovedTripIsClosedFromTheMoreMenuOnceConfirmed() throws Exception {
        TripDetailsActivity activity = open(server, 113, "approved", "[]");
        activity.findViewById(R.id.trip_more_options).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(TripDetailsActivity.CLOSE_TRIP));
        assertEquals(124, confirmAndRunService(activity).getIntExtra("entity", 0));
        assertNotNull(server.stored("/api/v1/trips/T1/close"));
    }

    @Test
    public void aSubmittedTripIsTakenBackFromTheMoreMenuOnceConfirmed() throws Exception {
        TripDetailsActivity activity = open(server, 113, "submitted", "[]");
        activity.findViewById(R.id.trip_more_options).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(TripDetailsActivity.RECALL_TRIP));
        assertEquals(123, confirmAndRunService(activity).getIntExtra("entity", 0));
        assertNotNull(server.stored("/api/v1/trips/T1/recall"));
    }

    @Test
    public void aDraftTripIsDeletedFromTheMoreMenuOnceConfirmedAndTheScreenCloses() throws Exception {
        server.keep("/api/v1/trips/T1", "{\"trip_id\":\"T1\"}");
        TripDetailsActivity activity = open(server, 113, "draft", "[]");
        activity.findViewById(R.id.trip_more_options).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(TripDetailsActivity.DELETE_TRIP));
        assertEquals(120, confirmAndRunService(activity).getIntExtra("entity", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.stored("/api/v1/trips/T1"));
        assertTrue(activity.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theMoreMenusCommentsAndApprovalFlowShowTheTripsCommentsAndApprovers() throws Exception {
        TripDetailsActivity activity = open(server, 113, "submitted", "[],\"comments\":[{\"comment_id\":\"C1\",\"comments\":\"Please book early\"}],"
                + "\"approval_path\":[{\"name\":\"Jane Approver\",\"email\":\"jane@example.com\",\"status\":\"pending\"}]");
        activity.findViewById(R.id.trip_more_options).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(TripDetailsActivity.COMMENTS));
        app.autocomplete.CommentsFragment comments = (app.autocomplete.CommentsFragment) activity.getSupportFragmentManager().findFragmentByTag("commentsFragment");
        assertEquals(R.id.comments_view_container, ((android.view.View) comments.requireView().getParent()).getId());
        assertEquals(1, comments.adapter.getComments().size());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.item_layout).getVisibility());

        activity.findViewById(R.id.trip_more_options).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(TripDetailsActivity.APPROVAL_FLOW));
        androidx.fragment.app.Fragment flow = activity.getSupportFragmentManager().findFragmentByTag("approvalFlowFragment");
        assertEquals(R.id.approval_flow_container, ((android.view.View) flow.requireView().getParent()).getId());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.summary_layout).getVisibility());
    }

    @Test
    public void aDraftTripOffersNoCloseAndASubmittedOneNoApprovalToItsOwner() throws Exception {
        TripDetailsActivity draft = open(server, 113, "draft", "[]");
        draft.findViewById(R.id.trip_more_options).performClick();
        assertNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(TripDetailsActivity.CLOSE_TRIP));

        TripDetailsActivity own = open(server, 113, "submitted", "[]");
        assertEquals(android.view.View.GONE, own.findViewById(R.id.trip_primary_action).getVisibility());
    }
}
