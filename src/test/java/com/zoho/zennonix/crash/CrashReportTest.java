package com.zoho.zennonix.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.Context;

import app.ui3.ZennonixTracker;

import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.zennonix.core.ZennonixModule;
import com.zoho.zennonix.core.d_2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import stubs.analytics.AnalyticsCollector;

/**
 * Crash reports: the start loads the crash module, which catches an exception no thread caught and
 * keeps its report; the next start sends it to the collector, as it sends an ANR the system recorded,
 * unless the user turned crash reports off.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    private AnalyticsCollector collector;
    private Application app;

    @Before
    public void setUp() throws Exception {
        collector = new AnalyticsCollector(0);
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zennonix_server_url", collector.baseUrl()).putString("zuid", "701").commit();
    }

    @After
    public void tearDown() {
        collector.stop();
    }

    /** The user's crash-report switch, as the privacy screen stores it, and the tracking level it gives. */
    private void allowCrashReports(boolean allowed) {
        app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("user_crash_details_permission701", allowed).commit();
        ZennonixTracker.setSendAnonymousPermission(app, false);
    }

    private static void crashInAThread() throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("list failed", new ArithmeticException("divide by zero"));
        });
        thread.start();
        thread.join();
    }

    /** The next start of the process: the analytics start runs again. */
    private void nextStart() throws Exception {
        d_2.f_3.set(false);
        ZennonixTracker.initialize((BaseAppDelegate) app);
    }

    @Test
    public void aCrashIsKeptAndSentOnTheNextStart() throws Exception {
        assertTrue(ZennonixModule.registeredModules.contains(ZennonixCrashTracker.INSTANCE));
        allowCrashReports(true);
        crashInAThread();

        JSONObject kept = new JSONObject(ZennonixCrashTracker.INSTANCE.getConfig().getCrashJson());
        assertEquals("list failed", kept.getString("issuename"));
        assertTrue(kept.getString("message").contains("Caused by: java.lang.ArithmeticException: divide by zero"));
        assertTrue(collector.received("exception").isEmpty());

        nextStart();
        for (int i = 0; i < 200 && collector.received("exception/crash").isEmpty(); i++) Thread.sleep(25);
        assertEquals(1, collector.received("exception/crash").size());
        assertTrue(collector.received("exception/crash").get(0).body.contains("list failed"));
    }

    @Test
    public void anAnrTheSystemRecordedIsSentOnTheNextStart() throws Exception {
        allowCrashReports(true);
        String trace = "----- pid 1 -----\n\"main\" prio=5 tid=1 Blocked\n  at activities.MainActivity.onCreate\n----- end 1 -----\n";
        shadowOf(app.getSystemService(ActivityManager.class)).addApplicationExitInfo(
                ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder().setReason(ApplicationExitInfo.REASON_ANR)
                        .setDescription("Input dispatching timed out").setTimestamp(1000L)
                        .setTraceInputStream(new ByteArrayInputStream(trace.getBytes(StandardCharsets.UTF_8))).build());

        nextStart();
        for (int i = 0; i < 200 && collector.received("exception/crash").isEmpty(); i++) Thread.sleep(25);
        JSONObject anr = new JSONArray(collector.received("exception/crash").get(0).body).getJSONObject(0);
        assertEquals("Input dispatching timed out", anr.getString("issuename"));
        assertEquals("\"main\" prio=5 tid=1 Blocked\n  at activities.MainActivity.onCreate\n", anr.getString("message"));
    }

    @Test
    public void crashReportsOffKeepTheCrashFromBeingSent() throws Exception {
        allowCrashReports(false);
        crashInAThread();
        nextStart();
        assertNotNull(ZennonixCrashTracker.INSTANCE.getConfig().getCrashJson());
        Thread.sleep(300);
        assertTrue(collector.received("exception").isEmpty());
    }

    @Test
    public void withTheConsentPopupOnTheMainScreenAsksAndSendUploadsTheCrash() throws Exception {
        allowCrashReports(true);
        manager.AnalyticsManager.INSTANCE.prefs().edit().putBoolean("crash_consent_popup", true).commit();
        crashInAThread();
        nextStart();
        Thread.sleep(300);
        assertTrue("the crash waits for the answer", collector.received("exception").isEmpty());

        main.MainScreenLaunch.open();
        androidx.appcompat.app.AlertDialog prompt = null;
        String question = app.getString(com.zoho.expense.R.string.zennonix_crash_consent_desc);
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.widget.TextView message = shown.findViewById(android.R.id.message);
            if (shown.isShowing() && message != null && question.contentEquals(message.getText())) prompt = (androidx.appcompat.app.AlertDialog) shown;
        }
        assertNotNull("the consent prompt", prompt);
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        for (int i = 0; i < 200 && collector.received("exception/crash").isEmpty(); i++) Thread.sleep(25);
        assertEquals(1, collector.received("exception/crash").size());
        assertTrue(collector.received("exception/crash").get(0).body.contains("list failed"));
        assertEquals(null, ZennonixCrashTracker.INSTANCE.getConfig().getCrashJson());
    }

    @Test
    public void aNonFatalFromTheRatingsRateUsIsSentOnTheNextStart() throws Exception {
        allowCrashReports(true);
        settings.Settings settings = main.MainScreenLaunch.openSettings();
        settings.mBinding.rateAppLayout.performClick();
        android.content.Intent next = shadowOf(settings).getNextStartedActivity();
        settings.ZERatingActivity rating = org.robolectric.Robolectric.buildActivity(settings.ZERatingActivity.class, next).setup().get();
        shadowOf(app).checkActivities(true);
        rating.findViewById(com.zoho.expense.R.id.good_text_tv).performClick();
        // no store on this device: the caught failure is a non-fatal
        rating.findViewById(com.zoho.expense.R.id.rate_us_btn).performClick();
        assertTrue(collector.received("exception/nonfatal").isEmpty());

        nextStart();
        for (int i = 0; i < 200 && collector.received("exception/nonfatal").isEmpty(); i++) Thread.sleep(25);
        assertEquals(1, collector.received("exception/nonfatal").size());
        JSONObject sent = new JSONArray(collector.received("exception/nonfatal").get(0).body).getJSONObject(0);
        assertTrue(sent.getString("message"), sent.getString("message").contains("ActivityNotFoundException"));
    }
}
