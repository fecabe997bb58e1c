package distancemap

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment
import app.ui3.ZennonixTracker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polyline

/**
 * A tap on a route drawn on the distance map selects that route; each polyline's tag is its
 * route's index.
 */
class PolylineClickListener(private val fragment: CalculateDistanceMapFragment) : GoogleMap.OnPolylineClickListener {
    override fun onPolylineClick(polyline: Polyline) {
        val index = polyline.tag as? Int ?: return
        if (index == fragment.vm.selectedIndex.value) return
        fragment.setSelectedRouteDetails(index)
        ZennonixTracker.trackEvent("route_changed", "USING_MAPS")
    }
}
