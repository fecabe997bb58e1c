/*
 * Holds small stand-alone helpers: a spherical destination-point calculation on LatLng values, a
 * factory that returns sorted concurrent maps, and an unwrap step that turns a coroutine's
 * exceptional completion into a Kotlin failure result.
 */
package app.chat;

import com.google.android.gms.maps.model.LatLng;

import kotlinx.coroutines.CompletedExceptionally;

import kotlin.ResultKt;

import app.factory.MapFactory;

import java.util.concurrent.ConcurrentSkipListMap;

public final class GeoMath implements MapFactory {

    private static final double EARTH_RADIUS_METERS = 6371009.0;

    /**
     * Uses the great-circle destination formula on a sphere, with distance converted to an angle
     * by dividing by the radius. For example, from (0, 0) with bearing 90 and distance R·π/2,
     * distRad is π/2, sinLat2 is 0, and the result is (0, 90). A distance of 0 returns the origin.
     * Longitude is not wrapped here.
     */
    public static LatLng destinationPoint(LatLng origin, double distanceMeters, double bearingDegrees) {
        double distRad = distanceMeters / EARTH_RADIUS_METERS;
        double bearingRad = Math.toRadians(bearingDegrees);

        double lat1 = Math.toRadians(origin.latitude);
        double lng1 = Math.toRadians(origin.longitude);

        double sinLat2 = Math.sin(lat1) * Math.cos(distRad) +
                        Math.cos(lat1) * Math.sin(distRad) * Math.cos(bearingRad);
        double lat2 = Math.asin(sinLat2);

        double lng2 = lng1 + Math.atan2(
                Math.sin(bearingRad) * (Math.sin(distRad) * Math.cos(lat1)),
                Math.cos(distRad) - Math.sin(lat1) * sinLat2
        );

        return new LatLng(Math.toDegrees(lat2), Math.toDegrees(lng2));
    }

    @Override
    public Object newMap() {
        // A skip-list map keeps keys sorted and allows concurrent access without external locking.
        return new ConcurrentSkipListMap<>();
    }

    // A CompletedExceptionally becomes a failure result built from its cause; any other value passes through.
    public static final Object unwrap(Object exception) {
        return exception instanceof CompletedExceptionally ?
                ResultKt.createFailure(((CompletedExceptionally) exception).cause) :
                exception;
    }
}
