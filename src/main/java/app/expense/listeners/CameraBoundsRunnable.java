/*
 * MapLoadedCallback posts this runnable to a view, so the camera move runs later on the UI thread,
 * after the map has loaded and the view has been laid out, instead of inside the load callback.
 */
package app.expense.listeners;

import com.google.android.gms.maps.model.LatLngBounds;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

/**
 * Moves the camera so that the given bounds fit the map.
 */
public final class CameraBoundsRunnable implements Runnable {
    public final GoogleMap googleMap;
    public final LatLngBounds latLngBounds;

    public CameraBoundsRunnable(GoogleMap mapController, LatLngBounds latLngBounds) {
        this.googleMap = mapController;
        this.latLngBounds = latLngBounds;
    }

    @Override
    public final void run() {
        GoogleMap googleMap = this.googleMap;
        Intrinsics.checkNotNullParameter(googleMap, "$googleMap");
        LatLngBounds latLngBounds = this.latLngBounds;
        Intrinsics.checkNotNullParameter(latLngBounds, "$latLngBounds");
        // 125 is the padding, in pixels, kept between the bounds and the map edges.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 125));
    }
}
