/*
 * Carries one ScreenTracker for later use. The constructor rejects null.
 */
package app.analytics;

import analytics.ScreenTracker;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenTrackerHolder {
    public final ScreenTracker screenTracker;

    public ScreenTrackerHolder(ScreenTracker screenTracker) {
        Intrinsics.checkNotNullParameter(screenTracker, "screenTracker");
        this.screenTracker = screenTracker;
    }
}
