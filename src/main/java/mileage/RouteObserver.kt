/*
 * Redraws the tracked route on the ZFMileageGPS map each time the observed location list changes.
 * One pass over the points builds a blue polyline and puts a green start marker on the first
 * point. It adds an end marker on the last point when the stop flag in UserPrefs is set, and sums
 * the distance between consecutive points into activity.totalDistance. For a non-empty list it
 * then refreshes the display and saves total_distance. Finally it either frames the whole route
 * once saving has stopped or moves the camera to the last point while tracking.
 */
package mileage

import android.content.Context
import android.location.Location
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.zoho.expense.R
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.finance.gps.model.ZFLocationObj
import mileage.tracking.SharedPreferencesUtils.getPreferences
import mileage.tracking.SharedPreferencesUtils.putPreference

class RouteObserver(
    private val activity: ZFMileageGPS?
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        // The value is cast without a check, and null is treated like an empty list: only the
        // distance reset below takes effect.
        val locationsList = o as MutableList<ZFLocationObj>?

        var comparedLatitude = 0.0
        var comparedLongitude = 0.0

        val plottedRouteList = ArrayList<LatLng>()
        // Distance is recomputed from scratch on every change, so it must be zeroed before
        // summing.
        activity!!.totalDistance = 0f
        val polylineOptions = PolylineOptions()
        polylineOptions.color(ContextCompat.getColor(activity, R.color.zf_link_blue))
        polylineOptions.width(10f)
        var index = 0
        if (locationsList != null) {
            for (obj in locationsList) {
                val position = LatLng(obj.latitude, obj.longitude)
                plottedRouteList.add(position)
                polylineOptions.add(position)

                if (index == 0) {
                    val startOption = MarkerOptions()
                    startOption.position(position)
                    startOption.title(activity.resources.getString(R.string.zf_start_location_label))
                    if (activity.mapController != null) {
                        activity.mapController!!.addMarker(
                            startOption.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
                        )
                    }
                }

                // Every point except the last adds its distance to the next point. For example,
                // points A, B and C add AB and then BC, and the compared coordinates end up
                // holding C, which the tracking branch later uses as the camera target.
                if (index != locationsList.size - 1) {
                    comparedLatitude = locationsList[index + 1].latitude
                    comparedLongitude = locationsList[index + 1].longitude

                    // These Location objects exist only so that distanceTo can give the distance
                    // in metres between the two coordinates.
                    val currentLocation = Location("")
                    currentLocation.setLatitude(obj.latitude)
                    currentLocation.setLongitude(obj.longitude)

                    val nextLocation = Location("")
                    nextLocation.setLatitude(comparedLatitude)
                    nextLocation.setLongitude(comparedLongitude)

                    activity.totalDistance = activity.totalDistance + currentLocation.distanceTo(nextLocation)
                } else {
                    // The end marker is drawn only when is_gps_stop_coordinates_available is
                    // non-empty, the same flag the code below treats as location saving having
                    // stopped.
                    val preferences = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    val isStopCoordinatesAvailable = preferences.getString("is_gps_stop_coordinates_available", "")
                    if (!TextUtils.isEmpty(isStopCoordinatesAvailable)) {
                        val stopOption = MarkerOptions()
                        stopOption.position(position)
                        stopOption.title(activity.resources.getString(R.string.zf_end_location_label))
                        if (activity.mapController != null) {
                            activity.mapController!!.addMarker(stopOption)
                        }
                    }
                }
                index++
            }
        }

        // With a single point the loop adds no distance and the compared coordinates stay at 0.0,
        // so in the tracking branch the camera does not move.
        if ((locationsList?.size ?: 0) > 0) {
            activity.updateDisplay(activity.getElapsedTime())

            if (activity.mapController != null) {
                activity.mapController!!.addPolyline(polylineOptions)
            }
            // Stores the summed metres under total_distance in UserPrefs.
            putPreference(getPreferences(activity,
                "UserPrefs"), "total_distance", activity.totalDistance)

            // Check for location saving is stopped
            val preferences = getPreferences(activity,
                "UserPrefs")
            val isStopCoordinatesAvailable = preferences.getString("is_gps_stop_coordinates_available", "")
            if (!TextUtils.isEmpty(isStopCoordinatesAvailable)) {
                val builder: LatLngBounds.Builder = LatLngBounds.Builder()
                if (plottedRouteList.size > 0) {
                    for (point in plottedRouteList) {
                        builder.include(point)
                    }
                    val bounds = builder.build()
                    if (activity.mapController != null) {
                        // The bounds are applied by MapBoundsCallback after the map has loaded,
                        // and all gestures are turned off so that the finished route stays framed.
                        activity.mapController!!.setOnMapLoadedCallback(MapBoundsCallback(activity, bounds))
                        activity.mapController!!.getUiSettings().setAllGesturesEnabled(false)
                    }
                }
            } else {
                // While tracking, the camera follows the last point only when it is not at 0,0.
                // The 0.0 defaults therefore never move it.
                if (comparedLatitude != 0.0 || comparedLongitude != 0.0) {
                    // An IllegalStateException from the camera calls is swallowed so that it does
                    // not escape onChanged.
                    try {
                        val positionToZoom = LatLng(comparedLatitude, comparedLongitude)
                        val cu: CameraUpdate = CameraUpdateFactory.newLatLng(positionToZoom)
                        if (activity.mapController != null) {
                            activity.mapController!!.moveCamera(cu)
                            activity.mapController!!.animateCamera(cu)
                        }
                    } catch (e: IllegalStateException) {
                        // ignored
                    }
                }
            }
        }
    }
}
