/*
 * Declares the fused location operations in use: flushing locations, looking up the current and
 * the last location once, and starting and stopping updates that reach a LocationCallback on a
 * given Looper.
 */
package app.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationRequest;

public interface FusedLocationApi {
    jf.j0_2 flushLocations();

    jf.l_2<Location> getCurrentLocation(CurrentLocationRequest currentLocationRequest, jf.a_2 token);

    jf.j0_2 getLastLocation();

    jf.l_2<Void> removeLocationUpdates(LocationCallback locationCallback);

    jf.j0_2 requestLocationUpdates(LocationRequest locationRequest, LocationCallback locationCallback, Looper looper);
}
