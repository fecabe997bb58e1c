/*
 * Fits the camera to the given bounds once the map has loaded.
 */
package app.expense.listeners

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds

class CameraBoundsCallback(
    private val map: GoogleMap,
    private val bounds: LatLngBounds,
) : GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        // Leaves 75 pixels of padding between the bounds and each edge of the map.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 75)
        map.moveCamera(cameraUpdate)
    }
}
