/*
 * Applies a stored CameraUpdate to the fragment's Google map, the same work as type 0 of
 * CameraUpdateRunnable. An unset view model throws Kotlin's uninitialized-property exception,
 * while a map controller with no value makes the call a no-op.
 */
package app.expense.callbacks;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;

public final class MoveCameraRunnable implements Runnable {
    public final CalculateDistanceMapFragment fragment;
    public final CameraUpdate cameraUpdate;

    public MoveCameraRunnable(CalculateDistanceMapFragment calculateDistanceMapFragment, CameraUpdate cameraUpdate) {

        this.fragment = calculateDistanceMapFragment;
        this.cameraUpdate = cameraUpdate;
    }

    @Override
    public final void run() {

        CalculateDistanceMapFragment this$0 = this.fragment;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        CameraUpdate cameraUpdate = this.cameraUpdate;

        Intrinsics.checkNotNullParameter(cameraUpdate, "$cameraUpdate");

        DistanceMapViewModel distanceMapViewModel = this$0.vm;
        if (distanceMapViewModel != null) {

            GoogleMap mapController = distanceMapViewModel.mapController.getValue();
            if (mapController != null) {

                // moveCamera jumps to the new position without animation; the update is not kept
                // for a map that arrives later.
                mapController.moveCamera(cameraUpdate);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
    }
}
