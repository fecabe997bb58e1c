/*
 * Implements SyncTask by handing the work to SyncWorker, which receives this object and so the
 * collaborators it holds. The constructor rejects null for each of its six arguments with Kotlin's
 * parameter check before storing anything. sync runs the worker through withContext on the
 * coroutine context ku.b_2.t and completes the caller's continuation with the outcome.
 */
package app.sync;

import analytics3.AnalyticsService;

import android.content.SharedPreferences;

import app.device.sync.DeviceTrackingState;

import app.engagement.EngagementManager;

import app.exceptions.StatsSyncHandler;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import app.session.SessionStore;

public final class SyncTaskImpl implements SyncTask {
    public final DeviceTrackingState deviceTrackingState;
    public final StatsSyncHandler exceptionManager;
    public final EngagementManager engagementManager;
    public final SessionStore logsManager;
    public final AnalyticsService zennonixModuleUpdates;


    /**
     * Every argument is checked before any field is set, so a null argument throws before any
     * field is assigned.
     */
    public SyncTaskImpl(final SharedPreferences preferences, final DeviceTrackingState deviceTrackingState, final StatsSyncHandler exceptionManager, final EngagementManager engagementManager, final SessionStore logsManager, final AnalyticsService zennonixModuleUpdates) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(deviceTrackingState, "deviceTrackingState");
        Intrinsics.checkNotNullParameter(exceptionManager, "exceptionManager");
        Intrinsics.checkNotNullParameter(engagementManager, "engagementManager");
        Intrinsics.checkNotNullParameter(logsManager, "logsManager");
        Intrinsics.checkNotNullParameter(zennonixModuleUpdates, "zennonixModuleUpdates");
        this.deviceTrackingState = deviceTrackingState;
        this.exceptionManager = exceptionManager;
        this.engagementManager = engagementManager;
        this.logsManager = logsManager;
        this.zennonixModuleUpdates = zennonixModuleUpdates;
    }

    @Override
    public final Object sync(final Continuation continuation) {
        ku.c_2 defaultDispatcher = du.v0_2.a;
        // Returns withContext's result directly: either the finished value, or the coroutine
        // suspension marker, in which case the result arrives later through continuation.
        return BuildersKt.withContext(ku.b_2.t, new SyncWorker(this, null), continuation);
    }
}
