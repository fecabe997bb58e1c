/*
 * The single implementation instance of AppUpdateModule. Play's AppUpdateManager and the update
 * preferences are each built once, lazily, through PlayUpdateManagerFactory and PrefsNameFactory.
 * Alert data lives in a static field set by setAlertData. Remote config comes from
 * AnalyticsManager's update service, and fetchAlertData and fetchUpdateStatus read it on
 * AppUpdateHelper's coroutine context. sendUpdateStats turns an action into an
 * UpdateAnalyticsEvent and saves it to the shared engagement store.
 */
package com.zoho.zennonix.appupdates;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.lifecycle.LiveData;

import analytics.AnalyticsManager;

import zennonix.callbacks.ActivityLifecycleListener;
import zennonix.callbacks.FragmentLifecycleListener;
import zennonix.callbacks.SessionListener;

import analytics3.AnalyticsService;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.zoho.zennonix.core.ZennonixModule;
import com.zoho.zennonix.core.ZennonixUtils;

import app.engagement.EngagementManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;

import updatealerts.AlertDataFetcher;
import app.update.alerts.UpdateAnalyticsEvent;
import updatealerts.UpdateStatusFetcher;

public final class AppUpdateModuleImpl extends ZennonixModule implements AppUpdateModule {
    /**
     * Static, so it is shared by every caller in the process. It stays null until setAlertData
     * runs, and getAlertData returns it as is.
     */
    public static ZennonixAppUpdateAlertData pendingAlertData;
    public static final AppUpdateModuleImpl INSTANCE = new AppUpdateModuleImpl();
    /**
     * Both lazies are created when the class loads, but their factories run only on the first
     * getValue.
     */
    public static final Lazy playUpdateManagerLazy = LazyKt.lazy(PlayUpdateManagerFactory.INSTANCE);
    public static final Lazy prefsLazy = LazyKt.lazy(PrefsNameFactory.INSTANCE);

    private AppUpdateModuleImpl() {
    }

    @Override
    public SharedPreferences getAppUpdatePrefs() {
        return (SharedPreferences) prefsLazy.getValue();
    }

    @Override
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public String getInstallerPackage() {
        try {
            // getInstallSourceInfo exists from API 30. Older releases use getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= 30) {
                return AnalyticsManager.getAppContext().getPackageManager().getInstallSourceInfo(AnalyticsManager.getAppContext().getPackageName()).getInstallingPackageName();
            }
            return AnalyticsManager.getAppContext().getPackageManager().getInstallerPackageName(AnalyticsManager.getAppContext().getPackageName());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getAppVersion() {
        return ZennonixUtils.getVersionName(AnalyticsManager.getAppContext());
    }

    @Override
    public boolean isPlayServicesAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A result of 0 is ConnectionResult.SUCCESS. Any other status, such as missing or outdated
        // services, gives false.
        return com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0;
    }

    @Override
    public AppUpdateManager getAppUpdateManager() {
        return (AppUpdateManager) playUpdateManagerLazy.getValue();
    }

    @Override
    public LiveData<JSONObject> observeUpdateConfig() {
        return ((AnalyticsService) AnalyticsManager.updateServiceLazy.getValue()).getLifecycle();
    }

    @Override
    public void sync() {
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.IN_APP_UPDATE;
    }

    @Override
    public void setAlertData(ZennonixAppUpdateAlertData zennonixAppUpdateAlertData) {
        pendingAlertData = zennonixAppUpdateAlertData;
    }

    @Override
    public void sendUpdateStats(String updateId, AppUpdateHelper.UpdateAction stats) {
        Intrinsics.checkNotNullParameter(updateId, "updateId");
        Intrinsics.checkNotNullParameter(stats, "stats");
        // The event carries the shared lastSyncTime, the current wall-clock time in milliseconds,
        // the action's value string and the update id. Connectivity and network type are added
        // before it is saved.
        long resumeTime = ZennonixModule.lastSyncTime;
        Lazy dataStoreLazy = ZennonixUtils.lazyInstance;
        long pauseTime = System.currentTimeMillis();
        String moduleType = stats.value;
        UpdateAnalyticsEvent event = new UpdateAnalyticsEvent(moduleType, resumeTime, pauseTime, updateId);
        event.networkStatus = ModuleUtils.getConnectivityState();
        event.edge = ModuleUtils.getNetworkType();
        ((EngagementManager) dataStoreLazy.getValue()).saveEngagements(event);
    }

    @Override
    public ZennonixAppUpdateAlertData getAlertData() {
        return pendingAlertData;
    }

    public Object fetchUpdateConfig(Continuation<? super JSONObject> continuation) {
        ModuleType moduleType = getModuleType();
        // Posts with this module's type, IN_APP_UPDATE, and returns either the JSON result or the
        // suspension marker.
        return ((AnalyticsService) AnalyticsManager.updateServiceLazy.getValue()).postEvents(moduleType, continuation);
    }

    public Object fetchUpdateStatus(Continuation<? super JSONObject> continuation) {
        LiveData<JSONObject> updateConfig = observeUpdateConfig();
        AppUpdateHelper.INSTANCE.getClass();
        // Both fetches follow one pattern: take the config LiveData now, then run the fetcher on
        // AppUpdateHelper's context through withContext and resume the caller with its result.
        return BuildersKt.withContext(AppUpdateHelper.appUpdateManager, new UpdateStatusFetcher(updateConfig, null), continuation);
    }

    @Override
    public Object fetchAlertData(Continuation<? super ZennonixAppUpdateAlertData> continuation) {
        LiveData<JSONObject> updateConfig = observeUpdateConfig();
        AppUpdateHelper.INSTANCE.getClass();
        return BuildersKt.withContext(AppUpdateHelper.appUpdateManager, new AlertDataFetcher(updateConfig, null), continuation);
    }

    @Override
    public ActivityLifecycleListener getEventStore() {
        // This module supplies no lifecycle, session or fragment listeners; all three getters
        // return null.
        return null;
    }

    @Override
    public SessionListener getEventQueue() {
        return null;
    }

    @Override
    public FragmentLifecycleListener getFeatureStore() {
        return null;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
