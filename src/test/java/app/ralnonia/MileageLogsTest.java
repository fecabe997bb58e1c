package app.ralnonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;

import com.zoho.expense.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import appserver.AppServerStandIn;
import com.zoho.mileage_tracker_library.database.MileageTrackingDatabase;
import main.MainNavigationActivity;
import main.MainScreenLaunch;

/**
 * The drawer's mileage logs: the list pages the server's logs in through the tracker's database;
 * a long press selects a log, and the selection's bar excludes it on the server. (A tall screen, so
 * both logs' cards show with the bar.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MileageLogsTest {

    private AppServerStandIn server;
    private MainNavigationActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new AppServerStandIn(0);
        server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).commit();
        server.keep("/api/v3/135", MainScreenLaunch.metaWith("features", "has_mileage_logs"));
        server.keep("/api/v1/mileagelogs", "{\"mileage_logs\":["
                + "{\"mileage_log_id\":\"L1\",\"start_address\":\"Park Street\",\"end_address\":\"Salt Lake\",\"status\":\"unexpensed\",\"is_merged\":true,\"distance\":\"12.5\",\"mileage_unit\":\"km\"},"
                + "{\"mileage_log_id\":\"L2\",\"start_address\":\"Howrah\",\"end_address\":\"Dum Dum\",\"status\":\"unexpensed\",\"distance\":\"8\",\"mileage_unit\":\"km\"}],"
                + "\"page_context\":{\"page\":1,\"per_page\":20,\"has_more_page\":false}}");
        activity = MainScreenLaunch.open();
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_auto_mileage, 0);
        await(texts -> texts.contains("Howrah"));
    }

    @After
    public void tearDown() {
        // the frames the screen still waits for run before the next test's looper starts afresh
        for (int frame = 0; frame < 100; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        server.stop();
        // the tracker's database is kept in a static field: the next test's application opens its own
        MileageTrackingDatabase.instance = null;
    }

    @Test
    public void theDrawersMileageLogsListTheServersLogsAndAnExcludedOneLeavesThem() throws Exception {
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("Park Street"));
        assertTrue(texts.contains("Salt Lake"));

        // a long press selects the log; the selection's bar excludes it on the server
        server.replyData("/api/v1/mileagelogs/exclude", "[]");
        perform(SemanticsActions.INSTANCE.getOnLongClick(), "Park Street");
        perform(SemanticsActions.INSTANCE.getOnClick(), activity.getString(R.string.mt_exclude));
        texts = await(shown -> !shown.contains("Park Street"));
        assertFalse(texts.contains("Park Street"));
        assertTrue(texts.contains("Howrah"));
        assertEquals("L1", new JSONObject(server.stored("/api/v1/mileagelogs/exclude")).getString("mileage_log_ids"));
    }

    @Test
    public void twoLogsPickedInTheSelectionAreMergedOnTheServer() throws Exception {
        server.replyData("/api/v1/mileagelogs/merge", "{}");
        perform(SemanticsActions.INSTANCE.getOnLongClick(), "Park Street");
        // in the selection each card has its box: the second log's is ticked too
        SemanticsNode card = find(root().getSemanticsOwner().getUnmergedRootSemanticsNode(), "Howrah");
        SemanticsNode box = null;
        while (box == null && card != null) {
            card = card.getParent();
            box = toggleable(card);
        }
        assertTrue("no selection box", box != null);
        box.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        perform(SemanticsActions.INSTANCE.getOnClick(), activity.getString(R.string.mt_merge));
        List<String> texts = await(shown -> !shown.contains(activity.getString(R.string.mt_merge)));
        assertFalse(texts.contains(activity.getString(R.string.mt_merge)));
        assertEquals("L1,L2", new JSONObject(server.stored("/api/v1/mileagelogs/merge")).getString("mileage_log_ids"));
    }

    @Test
    public void theSelectionsDeleteAsksFirstThenDeletesTheLogOnTheServer() throws Exception {
        perform(SemanticsActions.INSTANCE.getOnLongClick(), "Park Street");
        // the bar's delete is the image beside its Exclude button
        SemanticsNode exclude = find(root().getSemanticsOwner().getUnmergedRootSemanticsNode(), activity.getString(R.string.mt_exclude));
        SemanticsNode delete = null;
        for (SemanticsNode node = exclude; delete == null && node != null; node = node.getParent()) {
            for (SemanticsNode sibling : node.getChildren()) {
                if (delete == null && sibling.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && textsOf(sibling).isEmpty() && sibling.getChildren().isEmpty()) {
                    delete = sibling;
                }
            }
        }
        assertTrue("no delete in the bar", delete != null);
        delete.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        assertTrue(texts().contains("Park Street"));
        assertFalse(server.query("/api/v1/mileagelogs").contains("mileage_log_ids"));

        // the confirmation is its own window
        clickIn(dialogRoot(), activity.getString(R.string.delete));
        List<String> texts = await(shown -> !shown.contains("Park Street"));
        assertFalse(texts.contains("Park Street"));
        assertTrue(texts.contains("Howrah"));
        assertEquals("mileage_log_ids=L1", server.query("/api/v1/mileagelogs"));
    }

    @Test
    public void anExcludeTheServerRefusesKeepsTheLog() throws Exception {
        server.replyData("/api/v1/mileagelogs/exclude", "[{\"mileage_log_id\":\"L1\",\"code\":5010,\"message\":\"Log is locked\"}]");
        perform(SemanticsActions.INSTANCE.getOnLongClick(), "Park Street");
        perform(SemanticsActions.INSTANCE.getOnClick(), activity.getString(R.string.mt_exclude));
        await(shown -> server.stored("/api/v1/mileagelogs/exclude") != null);
        // the reply's frames: the id it lists is not excluded here
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(texts().contains("Park Street"));
        assertEquals("L1", new JSONObject(server.stored("/api/v1/mileagelogs/exclude")).getString("mileage_log_ids"));
        // the server's reason shows in the app's warning dialog
        android.app.Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue("no warning", warning != null && warning.isShowing());
        assertTrue(viewTexts(warning.getWindow().getDecorView()).contains("Log is locked"));
    }

    private static List<String> viewTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(viewTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void anExpenseRecordedFromALogsMenuMarksTheLogExpensed() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("is_mileage_configured", true).commit();
        // the card's more button opens its menu, a popup window
        SemanticsNode card = find(root().getSemanticsOwner().getUnmergedRootSemanticsNode(), "Park Street");
        while (card != null && !card.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick())) {
            card = card.getParent();
        }
        SemanticsNode more = clickableIn(card);
        assertTrue("no more button", more != null);
        more.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // task by task: the popup's frames never end under Robolectric's clock
        String create = activity.getString(R.string.mt_create_expense);
        RootForTest popup = null;
        for (int task = 0; task < 200 && (popup == null || find(popup.getSemanticsOwner().getUnmergedRootSemanticsNode(), create) == null); task++) {
            ShadowLooper.runMainLooperOneTask();
            popup = popupRoot();
        }
        SemanticsNode item = find(popup.getSemanticsOwner().getUnmergedRootSemanticsNode(), create);
        while (item != null && !item.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            item = item.getParent();
        }
        assertTrue("no " + create, item != null);
        item.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        ShadowLooper.runMainLooperOneTask();

        Intent record = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(activities.expense.record.RecordMileage.class.getName(), record.getComponent().getClassName());
        assertEquals("L1", record.getStringExtra("mileage_log_id"));
        assertEquals("12.5", record.getStringExtra("distance"));
        assertEquals("mileage_log", record.getStringExtra("mileage_type"));
        // the record screen hands back the saved expense
        shadowOf(activity).receiveResult(record, Activity.RESULT_OK, new Intent()
                .putExtra("expense_id", "E9").putExtra("mileage_log_id", "L1").putExtra("amount_formatted", "Rs.125.00"));
        List<String> texts = await(shown -> !shown.contains("Park Street"));
        assertFalse(texts.contains("Park Street"));
        android.database.Cursor row = MileageTrackingDatabase.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT status, expenseId, amountFormatted FROM mileagelogs WHERE ralnoNiaId = 'L1'");
        assertTrue(row.moveToFirst());
        assertEquals("expensed", row.getString(0));
        assertEquals("E9", row.getString(1));
        assertEquals("Rs.125.00", row.getString(2));
        row.close();
    }

    @Test
    public void aMergedLogsDetailsMenuUnmergesItAndTheListShowsItsParts() throws Exception {
        server.keep("/api/v1/mileagelogs", "{\"mileage_logs\":["
                + "{\"mileage_log_id\":\"L3\",\"start_address\":\"Park Street\",\"end_address\":\"Esplanade\",\"status\":\"unexpensed\",\"distance\":\"5\",\"mileage_unit\":\"km\"},"
                + "{\"mileage_log_id\":\"L4\",\"start_address\":\"Esplanade\",\"end_address\":\"Salt Lake\",\"status\":\"unexpensed\",\"distance\":\"7.5\",\"mileage_unit\":\"km\"},"
                + "{\"mileage_log_id\":\"L2\",\"start_address\":\"Howrah\",\"end_address\":\"Dum Dum\",\"status\":\"unexpensed\",\"distance\":\"8\",\"mileage_unit\":\"km\"}],"
                + "\"page_context\":{\"page\":1,\"per_page\":20,\"has_more_page\":false}}");
        String unmerge = activity.getString(R.string.mt_unmerge);
        clickIn(detailsMenu("Salt Lake", unmerge), unmerge);
        List<String> texts = await(shown -> shown.contains("Esplanade"));
        assertEquals("{}", server.stored("/api/v1/mileagelogs/L1/unmerge"));
        assertTrue(texts.toString(), texts.contains("Esplanade"));
        assertTrue(texts.contains("Howrah"));
    }

    @Test
    public void retryAllOnTheSyncScreenUploadsTheOfflineTrips() throws Exception {
        openSyncScreenAndRetryAll();
        await(shown -> server.stored("/api/v1/mileagelogs").contains("OFF1"));
        JSONObject sent = new JSONObject(server.stored("/api/v1/mileagelogs"));
        assertEquals("OFF1", sent.getString("offline_mileage_log_id"));
        assertEquals("Esplanade", sent.getJSONArray("way_points").getJSONObject(0).getString("address"));
        assertEquals("Howrah", sent.getJSONArray("way_points").getJSONObject(1).getString("address"));
    }

    @Test
    public void anOfflineTripsTimesAreSentInLatinDigitsUnderAnArabicLocale() throws Exception {
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(new java.util.Locale("ar", "EG"));
        try {
            openSyncScreenAndRetryAll();
            await(shown -> server.stored("/api/v1/mileagelogs").contains("OFF1"));
        } finally {
            java.util.Locale.setDefault(locale);
        }
        String time = new JSONObject(server.stored("/api/v1/mileagelogs")).getJSONArray("way_points").getJSONObject(0).getString("time_stamp");
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}[+-]\\d{4}"));
    }

    @Test
    public void anUploadedOfflineTripLeavesTheDevice() throws Exception {
        openSyncScreenAndRetryAll();
        await(shown -> server.stored("/api/v1/mileagelogs").contains("OFF1"));
        assertEquals(null, offlineTripFailures(1));
    }

    @Test
    public void anOfflineTripWhoseUploadFailsStaysOnTheDeviceForRetry() throws Exception {
        // the server can't be reached when Retry all is tapped
        server.stop();
        openSyncScreenAndRetryAll();
        assertEquals(Integer.valueOf(2), offlineTripFailures(1));
    }

    /** The failure count of the offline trip OFF1 once it is no longer `was` (or the wait ends), null when it left the device. */
    private Integer offlineTripFailures(int was) throws InterruptedException {
        Integer failures = was;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && failures != null && failures == was; ) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            android.database.Cursor row = MileageTrackingDatabase.instance.getOpenHelper().getReadableDatabase()
                    .query("SELECT syncFailedCount FROM OfflineMileageLogEntity WHERE offlineRalnoNiaId = 'OFF1'");
            failures = row.moveToFirst() ? Integer.valueOf(row.getInt(0)) : null;
            row.close();
        }
        return failures;
    }

    @Test
    public void retryAllWithoutANetworkOnlySaysSo() throws Exception {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openSyncScreenAndRetryAll();
        assertEquals(activity.getString(R.string.need_internet_msg), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(server.stored("/api/v1/mileagelogs").contains("OFF1"));
    }

    /** With a failed offline trip on the device: the list's cloud icon (beside the filter chips) opens the sync screen, whose Retry all is tapped. */
    private void openSyncScreenAndRetryAll() throws InterruptedException {
        offlineTrip();
        SemanticsNode cloud = null;
        for (int frame = 0; frame < 200 && cloud == null; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(10); // the offline logs are read off the main thread, slower on a busy machine
            cloud = iconBeside(activity.getString(R.string.mt_as_of_now));
        }
        assertTrue("no sync icon", cloud != null);
        cloud.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        String retryAll = activity.getString(R.string.mt_retry_all);
        assertTrue(await(shown -> shown.contains(retryAll)).contains("Timed out"));
        perform(SemanticsActions.INSTANCE.getOnClick(), retryAll);
    }

    /** A finished trip on the device whose upload failed once, with its two points. */
    private static void offlineTrip() {
        androidx.sqlite.db.SupportSQLiteDatabase db = MileageTrackingDatabase.instance.getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO OfflineMileageLogEntity (orgId, offlineRalnoNiaId, startAddress, endAddress, date, startTime, endTime, distance, timeZone,"
                + " isTripCompleted, syncFailedCount, syncFailedReason, isSnapToRoadApplied) VALUES ('10', 'OFF1', 'Esplanade', 'Howrah', '2026-12-14',"
                + " '09:00', '09:30', 0, 'Asia/Kolkata', 1, 1, 'Timed out', 0)");
        db.execSQL("INSERT INTO MileageLogLocationEntity (offlineRalnoNiaId, latitude, longitude, timeStamp, isDiscarded) VALUES ('OFF1', 22.5646, 88.3433, 1765702800000, 0)");
        db.execSQL("INSERT INTO MileageLogLocationEntity (offlineRalnoNiaId, latitude, longitude, timeStamp, isDiscarded) VALUES ('OFF1', 22.5851, 88.3468, 1765704600000, 0)");
        MileageTrackingDatabase.instance.getInvalidationTracker().refreshVersionsAsync();
    }

    /** The clickable node without text in the row that holds the node showing `text`. */
    private SemanticsNode iconBeside(String text) {
        SemanticsNode shown = find(root().getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        for (SemanticsNode node = shown; node != null; node = node.getParent()) {
            for (SemanticsNode sibling : node.getChildren()) {
                if (sibling.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && textsOf(sibling).isEmpty() && find(sibling, text) == null
                        && collectAll(sibling).isEmpty()) {
                    return sibling;
                }
            }
        }
        return null;
    }

    private static List<String> collectAll(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        collect(node, out);
        return out;
    }

    @Test
    public void aLogsDetailsMenuExcludesIt() throws Exception {
        server.replyData("/api/v1/mileagelogs/exclude", "[]");
        String exclude = activity.getString(R.string.mt_exclude);
        RootForTest menu = detailsMenu("Dum Dum", exclude);
        // the details of a log without notes offer to add them, with no "null" beneath
        assertTrue(texts().toString(), texts().contains(activity.getString(R.string.mt_add_notes)) && !texts().contains("null"));
        clickIn(menu, exclude);
        await(shown -> server.stored("/api/v1/mileagelogs/exclude") != null);
        assertEquals("L2", new JSONObject(server.stored("/api/v1/mileagelogs/exclude")).getString("mileage_log_ids"));
    }

    /** The details of the log whose card shows `text`, opened from its card, with their top bar's options menu open at `item`. */
    private RootForTest detailsMenu(String text, String item) throws Exception {
        perform(SemanticsActions.INSTANCE.getOnClick(), text);
        // texts() lays the screen out, so its top bar's nodes are there
        for (int task = 0; task < 200 && texts() != null && findDescribed(root().getSemanticsOwner().getUnmergedRootSemanticsNode(), activity.getString(R.string.options)) == null; task++) {
            ShadowLooper.runMainLooperOneTask();
        }
        SemanticsNode options = findDescribed(root().getSemanticsOwner().getUnmergedRootSemanticsNode(), activity.getString(R.string.options));
        assertTrue("no options", options != null);
        while (!options.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            options = options.getParent();
        }
        options.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        RootForTest popup = null;
        for (int task = 0; task < 200 && (popup == null || find(popup.getSemanticsOwner().getUnmergedRootSemanticsNode(), item) == null); task++) {
            ShadowLooper.runMainLooperOneTask();
            popup = popupRoot();
        }
        return popup;
    }

    private static SemanticsNode findDescribed(SemanticsNode node, String description) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(description)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findDescribed(child, description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first clickable node under `node`. */
    private static SemanticsNode clickableIn(SemanticsNode node) {
        for (SemanticsNode child : node.getChildren()) {
            if (child.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                return child;
            }
            SemanticsNode found = clickableIn(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the nearest clickable node at or above the one showing `text` in a window's compose root. */
    private static void clickIn(RootForTest root, String text) {
        assertTrue("no window", root != null);
        SemanticsNode node = find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            node = node.getParent();
        }
        assertTrue(text + " not clickable", node != null);
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    private static RootForTest dialogRoot() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : composeRoot(dialog.getWindow().getDecorView());
    }

    /** The compose root of the last window added (a popup's). */
    private static RootForTest popupRoot() throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> added = (List<?>) views.get(global);
        return composeRoot((View) added.get(added.size() - 1));
    }

    private static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) {
            return (RootForTest) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static SemanticsNode toggleable(SemanticsNode node) {
        if (node == null || node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = toggleable(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the node's action: the nearest node holding it, at or above the node showing `text`. */
    private void perform(SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> action, String text) {
        SemanticsNode node = find(root().getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        assertTrue(text + " in " + texts(), node != null);
        while (node != null && !node.getConfig().contains(action)) {
            node = node.getParent();
        }
        assertTrue(text + " has no " + action.getName(), node != null);
        node.getConfig().get(action).getAction().invoke();
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        if (textsOf(node).contains(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private RootForTest root() {
        Fragment logs = activity.getSupportFragmentManager().findFragmentByTag("mileage_logs_fragment");
        View view = logs == null ? null : logs.getView();
        return view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 ? (RootForTest) ((ViewGroup) view).getChildAt(0) : null;
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        RootForTest root = root();
        if (root != null) {
            ((androidx.compose.ui.node.Owner) root).measureAndLayout(true);
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        return texts;
    }

    /** The logs screen's texts once they pass `until` (or the wait ends). */
    private List<String> await(Predicate<List<String>> until) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // a frame's time, so the screen lays out what it recomposed
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            if (until.test(texts())) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return texts();
    }

    private static List<String> textsOf(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                out.add(s.getText());
            }
        }
        return out;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        out.addAll(textsOf(node));
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
