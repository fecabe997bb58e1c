/*
 * Once the Google map has finished loading, animates the mileage activity's map camera so that the
 * given bounds fit into view.
 */
package mileage;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.LatLngBounds;
import com.zoho.finance.gps.activity.ZFMileageGPS;

public final class MapBoundsCallback implements GoogleMap.OnMapLoadedCallback {
    public final ZFMileageGPS activity;
    public final LatLngBounds bounds;

    public MapBoundsCallback(ZFMileageGPS zFMileageGPS, LatLngBounds latLngBounds) {
        this.activity = zFMileageGPS;
        this.bounds = latLngBounds;
    }

    /**
     * Waiting for the load event means the map has its laid-out size, which newLatLngBounds with
     * padding needs.
     */
    @Override
    public final void onMapLoaded() {
        // Fits the camera to the bounds with a padding of 100
        GoogleMap googleMap = this.activity.getMapController();
        // If the map is not available, the camera is left unchanged.
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(this.bounds, 100));
        }
    }
}
