package activities.expense.bulkperdiem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.gps.DashboardFragment;
import app.home.HomeFragment;
import app.picker.QuickCreateBottomSheet;
import appserver.AppServerStandIn;
import testsupport.SignedInServer;
import main.MainNavigationActivity;
import main.MainScreenLaunch;
import model.expense.dratania.DrataniaSplitResponse;

/** Bulk per diem: the trip form opens the way the home screen's quick create opens it. */
@RunWith(RobolectricTestRunner.class)
public class RecordBulkDrataniaTest {

    private AppServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = SignedInServer.start();
        server.keep("/api/v3/215", "{}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The trip form as the dashboard's quick-create sheet opens it (per diem row), once the org's per diem edit page (215) is in. */
    private RecordBulkDratania open() throws InterruptedException {
        server.keep("/api/v3/135", MainScreenLaunch.metaWith("user", "is_per_diem_configured"));
        MainNavigationActivity main = MainScreenLaunch.open();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        DashboardFragment dashboard = (DashboardFragment) home.getChildFragmentManager().findFragmentByTag("dashboardFragment");
        dashboard.mBinding.qcViewAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        QuickCreateBottomSheet sheet = (QuickCreateBottomSheet) dashboard.getChildFragmentManager().findFragmentByTag("qc_bottom_sheet_fragment");
        sheet.mBinding.dratania.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordBulkDratania.class.getName(), intent.getComponent().getClassName());
        RecordBulkDratania activity = Robolectric.buildActivity(RecordBulkDratania.class, intent).setup().get();
        long end = System.currentTimeMillis() + 15000;
        while (!activity.presenter.isReady && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return activity;
    }

    /**
     * A daily trip: its place (typed in the city sheet) and dates go to the server to be split into days (218); the
     * answer's split (its "data", given after the echoed request) opens the component step with each per diem's
     * components indexed by their expense type.
     */
    @Test
    public void aDailyTripIsSentToBeSplitIntoDaysAndOpensTheComponentStep() throws Exception {
        server.replyWith("/api/v3/218", "{\"data\":{\"per_diems\":[{\"per_diem_id\":\"77\",\"name\":\"Berlin\","
                + "\"components\":[{\"expense_type_id\":\"4\",\"name\":\"Meals\",\"percentage\":\"40\"}]}],"
                + "\"expense_types\":[{\"expense_type_id\":\"4\",\"name\":\"Meals\",\"percentage\":\"40\"}],"
                + "\"expenses\":[{\"date\":\"2026-03-02\",\"per_diem_id\":\"77\"},{\"date\":\"2026-03-03\",\"per_diem_id\":\"77\"}]}}");
        RecordBulkDratania activity = open();
        activity.mBinding.dateLayout.cityView.performClick();
        activity.mBinding.autocompleteSheet.searchText.setText("Berlin");
        activity.mBinding.autocompleteSheet.searchText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        pickDate(activity.mBinding.dateLayout.dateView, 2026, 2, 2);
        pickDate(activity.mBinding.dateLayout.endDateView, 2026, 2, 4);
        activity.mBinding.saveButton.performClick();

        String sent = awaitStored("/api/v3/218");
        assertNotNull(sent);
        assertTrue(sent, sent.contains("\"city\":\"Berlin\""));
        assertTrue(sent, sent.contains("\"departure_date\":\"2026-03-02\""));
        assertTrue(sent, sent.contains("\"arrival_date\":\"2026-03-04\""));
        Intent next = null;
        long end = System.currentTimeMillis() + 15000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(BulkComponentsSelection.class.getName(), next.getComponent().getClassName());
        DrataniaSplitResponse split = (DrataniaSplitResponse) next.getSerializableExtra("expenses");
        assertEquals(2, split.getExpenses().size());
        assertEquals("Meals", split.getPer_diems().get(0).getDrataniaComponentsMap().get("4").getName());
        BulkComponentsSelection components = Robolectric.buildActivity(BulkComponentsSelection.class, next).setup().get();
        assertEquals(1, components.mBinding.componentsHolderView.getChildCount());
    }

    /** Without its place and dates the trip is not sent: the empty fields show their errors. */
    @Test
    public void aTripWithoutPlaceAndDatesIsNotSent() throws Exception {
        RecordBulkDratania activity = open();
        activity.mBinding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(server.stored("/api/v3/218"));
        assertNotNull(activity.mBinding.dateLayout.cityView.getError());
        assertNotNull(activity.mBinding.dateLayout.dateView.getError());
        assertNotNull(activity.mBinding.dateLayout.endDateView.getError());
    }

    /** Back asks before the trip is left: cancel keeps the form open, discard closes it. */
    @Test
    public void backAsksBeforeTheTripIsDiscarded() throws Exception {
        RecordBulkDratania activity = open();
        activity.onBackPressed();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.zoho.expense.R.id.secondary_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing() && !activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(com.zoho.expense.R.id.primary_button).performClick();
        assertTrue(activity.isFinishing());
    }

    public static void pickDate(android.view.View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String awaitStored(String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (server.stored(path) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return server.stored(path);
    }
}
