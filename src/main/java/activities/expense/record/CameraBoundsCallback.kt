package activities.expense.record

import cf.GeometryUtils
import cf.MapController
import com.google.android.gms.maps.model.LatLngBounds

class CameraBoundsCallback(private val map: MapController, private val bounds: LatLngBounds) : MapController.MapReadyListener {
    override fun onFinish() {
        // The bounds are fitted with 100 units of padding once the map reports ready.
        val update = GeometryUtils.boundsUpdate(bounds, 100)
        map.applyCameraUpdate(update)
    }
}
