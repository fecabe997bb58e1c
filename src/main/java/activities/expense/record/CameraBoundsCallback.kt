/*
 * Once the map has loaded, moves the camera so the bounds fill the view with 100 pixels of
 * padding. Waiting matters because this form of newLatLngBounds needs a laid-out map view.
 */
package activities.expense.record

import com.google.android.gms.maps.CameraUpdateFactory as GeometryUtils
import com.google.android.gms.maps.GoogleMap as MapController
import com.google.android.gms.maps.model.LatLngBounds

class CameraBoundsCallback(private val map: MapController, private val bounds: LatLngBounds) : MapController.OnMapLoadedCallback {
    override fun onMapLoaded() {
        val update = GeometryUtils.newLatLngBounds(bounds, 100)
        map.moveCamera(update)
    }
}
