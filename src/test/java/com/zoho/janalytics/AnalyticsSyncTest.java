package com.zoho.janalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.BatteryManager;
import android.os.Bundle;

import com.zoho.lifecycle.ForegroundTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.analytics.AnalyticsCollector;

/**
 * The analytics library against the collector stand-in: the engine starts on the application,
 * follows an activity, records events, queues them when the app goes to the background and the
 * sync adapter sends them; the update check on a fresh start stores the offer; a non-fatal is
 * queued and uploaded; with the collector down nothing queued is lost.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsSyncTest {
    private AnalyticsCollector collector;
    private Application app;
    private Thread.UncaughtExceptionHandler handlerBefore;

    @Before
    public void startEngine() throws Exception {
        collector = new AnalyticsCollector(0);
        app = RuntimeEnvironment.getApplication();
        // a device always has the sticky battery broadcast the library reads
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50));
        app.getSharedPreferences("JProxyHandsetId", Context.MODE_PRIVATE).edit().putString("janal_config_baseurl", collector.baseUrl()).commit();
        // each test has a new application and a new store: forget what the last one cached
        DataWrapper.reset();
        DInfoProcessor.reset();
        UInfoProcessor.currentUInfo = null;
        UInfoProcessor.isUInfoLoaded = false;
        ForegroundTracker.activityCount = 0;
        ForegroundTracker.isFreshStart = true;
        ForegroundTracker.isInBackground = false;
        ForegroundTracker.currentActivity = null;
        // the engine passes a crash on to the handler it found: a quiet one here
        handlerBefore = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        Utils.initialize(app);
        assertTrue(Singleton.engine.isRunning);
        // the engine's worker takes messages once its looper runs (the app starts it in onCreate, long before)
        waitFor(() -> Singleton.engine.workerThread.handler != null);
    }

    @After
    public void stopCollector() {
        collector.stop();
        Singleton.strokes.stopStatsTimer();
        Thread.setDefaultUncaughtExceptionHandler(handlerBefore);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(25);
        assertTrue("timed out", condition.getAsBoolean());
    }

    private void runSyncAdapter() {
        new SyncAdapter(app, true).onPerformSync(new Account("sync", "test"), new Bundle(), "authority", null, new SyncResult());
    }

    @Test
    public void anEventIsQueuedInTheBackgroundAndSentByTheSyncAdapter() throws Exception {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        JAnalyticsEvents.trackEvent("expense_created", "expenses");
        screen.pause().stop();
        // the last activity stopped: the background job stores the event
        waitFor(() -> !DataWrapper.getUserDeviceCombinations("event").isEmpty());

        runSyncAdapter();

        List<AnalyticsCollector.Received> sent = collector.received("addevents");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).body, sent.get(0).body.contains("\"event\":\"expense_created\""));
        assertTrue(sent.get(0).body.contains("\"eventgroup\":\"expenses\""));
        assertTrue(sent.get(0).query.contains("apitoken=local-token"));
        assertTrue("sent events leave the queue", DataWrapper.getUserDeviceCombinations("event").isEmpty());
    }

    @Test
    public void theUpdateCheckOnAFreshStartStoresTheOffer() throws Exception {
        collector.updateInfo = "{\"hasupdate\":true,\"updateid\":\"u7\",\"updatedetails\":"
                + "{\"feature\":\"Faster sync\",\"version\":\"2.0\",\"option\":1,\"reminder\":0}}";
        Robolectric.buildActivity(Activity.class).setup();
        waitFor(() -> DataWrapper.getAppUpdate() != null);

        AppUpdate offer = DataWrapper.getAppUpdate();
        assertEquals("u7", offer.getUpdateId());
        assertEquals("Faster sync", offer.getReleaseNotes());
        assertEquals(1, offer.getStatus());
        assertEquals(1, collector.received("getupdateinfo").size());
    }

    @Test
    public void noUpdateOfferedLeavesNoneStored() throws Exception {
        DataWrapper.saveAppUpdate(new AppUpdate());
        collector.updateInfo = "{\"hasupdate\":false}";
        Robolectric.buildActivity(Activity.class).setup();
        waitFor(() -> DataWrapper.getAppUpdate() == null);
        assertNull(DataWrapper.getAppUpdate());
    }

    @Test
    public void aNonFatalIsQueuedAndUploadedOnTheNextSync() throws Exception {
        JAnalyticsNonFatal.recordNonFatal(new IllegalStateException("receipt unreadable"));
        waitFor(() -> DataWrapper.getNextNonFatal("0") != null);

        SyncManager.syncPendingData();

        List<AnalyticsCollector.Received> sent = collector.received("nonfatal");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).body.contains("receipt unreadable"));
        assertNull(DataWrapper.getNextNonFatal("0"));
    }

    @Test
    public void withTheCollectorDownQueuedEventsStay() throws Exception {
        EventProcessor.addEvent("report_opened", "reports", null, false);
        DataWrapper.storeEvents(EventProcessor.getEvents());
        EventProcessor.clearEvents(EventProcessor.getEvents());
        collector.stop();

        SyncManager.syncPendingData();

        assertEquals(1, DataWrapper.getUserDeviceCombinations("event").size());
        SyncModel queued = DataWrapper.getEvents("" + DInfoProcessor.getCachedId(), UInfoProcessor.getUserIdString());
        assertNotNull(queued);
        assertEquals("report_opened", queued.getItems().getJSONObject(0).getString("event"));
    }

    @Test
    public void eventsTheTimedSyncCannotSendAreKept() throws Exception {
        app.getSharedPreferences("JProxyHandsetId", Context.MODE_PRIVATE).edit().putLong("inappsyncinterval", 100).commit();
        collector.stop();
        Robolectric.buildActivity(Activity.class).setup();
        JAnalyticsEvents.trackEvent("expense_created", "expenses");
        waitFor(() -> !DataWrapper.getUserDeviceCombinations("event").isEmpty());
    }

    @Test
    public void comingBackFromTheBackgroundStartsANewSession() throws Exception {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.pause().stop();
        waitFor(() -> SessionProcessor.getCurrentSession().getStartTime() == 0);
        screen.start().resume();
        assertTrue(SessionProcessor.getCurrentSession().getStartTime() > 0);
    }

    @Test
    public void aCrashIsKeptAndReported() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalArgumentException("bad currency"));

        waitFor(() -> !collector.received("crashreport").isEmpty());
        assertTrue(collector.received("crashreport").get(0).body.contains("bad currency"));
        String kept = app.getSharedPreferences("JProxyHandsetId", Context.MODE_PRIVATE).getString("lastCrashInfo", null);
        assertNotNull(kept);
        assertTrue(kept, kept.contains("bad currency"));
        assertTrue(kept, kept.contains("\"batterystatus\":\"80.0\""));
        waitFor(() -> DataWrapper.getNextCrash("0") == null);
    }

    @Test
    public void theInstallReferrerFromTheManifestRecordsTheCampaign() {
        EventProcessor.clearEvents(EventProcessor.getEvents());
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source%3Dmail%26utm_campaign%3Dspring"));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(1, EventProcessor.getEvents().size());
        String event = EventProcessor.getEvents().get(0).toString();
        assertTrue(event, event.contains("\"event\":\"JAnalyticsCampaignData\""));
        assertTrue(event, event.contains("\"utm_source\":\"mail\""));
    }

    @Test
    public void theSyncServiceHandsTheSystemItsAdapter() {
        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        assertNotNull(service.onBind(new Intent("android.content.SyncAdapter")));
    }

    @Test
    public void feedbackWithTheScreenshotIsSentToTheCollector() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShakeDialogModel.openFeedbackScreen();
        Intent opened = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(ShakeForFeedbackActivity.class.getName(), opened.getComponent().getClassName());

        ShakeForFeedbackActivity feedback = Robolectric.buildActivity(ShakeForFeedbackActivity.class, opened).setup().get();
        assertNotNull("the screenshot reaches the feedback screen", feedback.screenshot);
        feedback.feedbackEditText.setText("Receipt scan is blurry");
        ((ShakeBinding) feedback.binding).sendContainer.performClick();

        waitFor(() -> !collector.received("addfeedback").isEmpty());
        AnalyticsCollector.Received sent = collector.received("addfeedback").get(0);
        String info = java.net.URLDecoder.decode(sent.query, "UTF-8");
        assertTrue(info, info.contains("\"report\":\"Receipt scan is blurry\""));
        assertTrue(info, info.contains("\"screenname\":\"android.app.Activity\""));
        assertTrue("the screenshot is the body", sent.body.length() > 0);
    }
}
