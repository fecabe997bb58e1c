/*
 * Routes adapter listener that turns a row click into selecting that route position on the
 * fragment. Long clicks do nothing, and touches only have their arguments null-checked.
 */
package app.expense.callbacks;

import activities.expense.calculatedistancemaps.model.RoutesItem;
import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import adapters.RoutesAdapter;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

import model.expense.LocationCoordinates;

public final class RoutesAdapterListener implements RoutesAdapter.Listener {
    public final CalculateDistanceMapFragment fragment;

    public RoutesAdapterListener(CalculateDistanceMapFragment calculateDistanceMapFragment) {
        this.fragment = calculateDistanceMapFragment;
    }

    @Override
    public final void onItemClick(int position, LocationCoordinates coordinates) {

        RoutesItem obj = (RoutesItem) (Object) coordinates;
        // Only the position reaches the fragment's static selectRoute.
        CalculateDistanceMapFragment.selectRoute(this.fragment, position);
    }

    @Override
    public final void onItemLongClick(int position, LocationCoordinates coordinate) {
    }

    @Override
    public final void onItemTouch(MotionEvent event, RoutesAdapter.ViewHolder viewHolder) {

        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
