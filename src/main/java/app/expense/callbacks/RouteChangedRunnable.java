/*
 * Deferred task that applies a route choice. When run, it asks the fragment to show the details of
 * the route at routeIndex and then records a route_changed event, so the event fires only after
 * the selection is applied.
 */
package app.expense.callbacks;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import kotlin.jvm.internal.Intrinsics;
import app.ui3.ZennonixTracker;

public final class RouteChangedRunnable implements Runnable {

    public final CalculateDistanceMapFragment fragment;
    public final int routeIndex;

    public RouteChangedRunnable(CalculateDistanceMapFragment calculateDistanceMapFragment, int i) {
        this.fragment = calculateDistanceMapFragment;
        this.routeIndex = i;
    }

    @Override
    public final void run() {
        CalculateDistanceMapFragment calculateDistanceMapFragment = this.fragment;
        Intrinsics.checkNotNullParameter(calculateDistanceMapFragment, "this$0");
        calculateDistanceMapFragment.setSelectedRouteDetails(this.routeIndex);
        ZennonixTracker.trackEvent("route_changed", "USING_MAPS");
    }
}
