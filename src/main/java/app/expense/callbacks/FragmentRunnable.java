package app.expense.callbacks;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import distancemap.RouteDetailsRunnable;

/**
 * Posted on the distance map's row layout once the route's lines and markers are shown again
 * (kind 0): after that layout pass it does what showing the map elements does next, the routes
 * pager moves to the selected route and the bottom panel opens.
 */
public final class FragmentRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FragmentRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        new RouteDetailsRunnable(kind, (CalculateDistanceMapFragment) target).run();
    }
}
