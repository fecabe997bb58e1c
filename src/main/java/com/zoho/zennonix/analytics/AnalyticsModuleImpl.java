/*
 * A single module instance that supplies analytics dependencies. It returns activity and session
 * listeners from ServiceLocator providers when the matching constant flags are on, and null
 * otherwise. Engagement data goes through the inherited dataStore lazy: setConfig and b save a
 * batch, g returns the store, and awaitPendingWork suspends until the store's pending work is
 * done. Preferences come from the inherited getPrefs under the analytics_settings name, and the
 * context comes from AnalyticsManager.
 */
package com.zoho.zennonix.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import zennonix.analytics.ZennonixConstants;
import zennonix.analytics.ZennonixDependencies;

import analytics.AnalyticsManager;

import zennonix.callbacks.ActivityLifecycleListener;
import zennonix.callbacks.FragmentLifecycleListener;
import zennonix.callbacks.SessionListener;

import app.di.ServiceLocator;

import com.zoho.zennonix.core.ZennonixModule;

import app.engagement.EngagementBatch;
import app.engagement.EngagementManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AnalyticsModuleImpl extends ZennonixModule implements ZennonixDependencies {
    /**
     * The single shared instance; the private constructor allows no others.
     */
    public static final AnalyticsModuleImpl INSTANCE = new AnalyticsModuleImpl();

    private AnalyticsModuleImpl() {
    }

    @Override
    public ActivityLifecycleListener getEventStore() {
        // The logging flag gates the activity listener, so callers must handle null when it is
        // off.
        if (ZennonixConstants.isLoggingEnabled) {
            return (ActivityLifecycleListener) ServiceLocator.cacheProvider.getValue();
        }
        return null;
    }

    @Override
    public SessionListener getEventQueue() {
        // The general enabled flag, not the logging flag, gates the session listener.
        if (ZennonixConstants.isEnabled) {
            return (SessionListener) ServiceLocator.sessionTrackerProvider.getValue();
        }
        return null;
    }

    @Override
    public FragmentLifecycleListener getFeatureStore() {
        AnalyticsModuleImpl analyticsModuleImpl = ZennonixConstants.analyticsModule;
        // No fragment listener is supplied by this module.
        return null;
    }

    @Override
    public EngagementManager getDataStore() {
        return (EngagementManager) dataStore.getValue();
    }

    @Override
    public SharedPreferences getPreferences() {
        return getPrefs("analytics_settings");
    }

    @Override
    public void setConfig(EngagementBatch engagementBatch) {
        ((EngagementManager) dataStore.getValue()).saveEngagements(engagementBatch);
    }

    @Override
    public void sync() {
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.ANALYTICS;
    }

    public int getPendingCount() {
        // Reads the static counter held in the ZennonixModule base class, so every module sees the
        // same value.
        return ZennonixModule.pendingCount;
    }

    /**
     * A Kotlin suspend bridge. If the store's wait suspends, the COROUTINE_SUSPENDED marker is
     * passed up and the caller resumes later through the continuation. Otherwise the wait has
     * already finished and Unit is returned.
     */
    public Object awaitPendingWork(Continuation<? super Unit> continuation) {
        Object waitForPendingWork = ((EngagementManager) dataStore.getValue()).waitForPendingWork(continuation);
        if (waitForPendingWork == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return waitForPendingWork;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Context getContext() {
        return AnalyticsManager.getAppContext();
    }

    /** The SDK's context, as the screen tracker asks for it before reading the device. */
    public Context d() {
        return getContext();
    }

    /** The engagement store, as the event tracker calls it. */
    public EngagementManager g() {
        return getDataStore();
    }

    /** Keeps one tracked event or screen in the engagement store, as the trackers call it. */
    public void b(EngagementBatch batch) {
        setConfig(batch);
    }
}
