package mileage;

import cf.b_2;
import cf.c_2;

import com.google.android.gms.maps.model.LatLngBounds;
import com.zoho.finance.gps.activity.ZFMileageGPS;

/**
 * Moves the camera once the map's callback fires, so the bounds apply after layout.
 */
public final class MapBoundsCallback implements c_2.e_2 {
    public final ZFMileageGPS activity;
    public final LatLngBounds bounds;

    public MapBoundsCallback(ZFMileageGPS zFMileageGPS, LatLngBounds latLngBounds) {
        this.activity = zFMileageGPS;
        this.bounds = latLngBounds;
    }

    @Override
    public final void a() {
        // Fits the camera to the bounds with a padding of 100
        c_2 googleMap = this.activity.googleMap;
        // Does nothing when the map is not yet ready.
        if (googleMap != null) {
            googleMap.f(b_2.h(this.bounds, 100));
        }
    }
}
