/*
 * Runs one of two callbacks chosen by type. Type 0 moves the fragment's Google map camera to the
 * CameraUpdate passed as arg. Every other type casts target to a camera-availability holder and
 * passes arg, as a String, to its listener.
 */
package app.expense.callbacks;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import kotlin.jvm.internal.Intrinsics;

import camera.CameraAvailability;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;

public final class CameraUpdateRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    public CameraUpdateRunnable(int type, Object target, Object arg) {

        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {

        Object obj = this.arg;

        Object obj2 = this.target;

        switch (this.type) {

            case 0:

                CalculateDistanceMapFragment this$0 = (CalculateDistanceMapFragment) obj2;

                CameraUpdate cameraUpdate = (CameraUpdate) obj;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(cameraUpdate, "$cameraUpdate");

                DistanceMapViewModel distanceMapViewModel = this$0.vm;
                if (distanceMapViewModel != null) {

                    GoogleMap mapController = distanceMapViewModel.mapController.getValue();

                    // If the map controller has no value yet, the update is dropped, not queued.
                    if (mapController != null) {

                        mapController.moveCamera(cameraUpdate);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                    throw null;
                }

                return;

            default:

                // In this branch target must be a Holder and arg a String or null, or the casts
                // throw ClassCastException.
                CameraAvailability.Holder holder = (CameraAvailability.Holder) obj2;
                holder.listener.onCameraAvailable((String) obj);

                return;
        }
    }
}
