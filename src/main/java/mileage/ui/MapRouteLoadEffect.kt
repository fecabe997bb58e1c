/*
 * Animates the map camera to fit the current route points and does nothing while the route is
 * empty.
 */
package mileage.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import mileage.ui.RalnoNiaScreenKt2.buildBounds

suspend fun MapRouteLoadEffect(
    mapViewModel: CameraPositionState,
    routePoints: MutableState<List<LatLng>>
) {
    if (!routePoints.value.isEmpty()) {
        val bounds = buildBounds(routePoints.value)
        // The 100 is the padding in pixels around the route bounds.
        val update = CameraUpdateFactory.newLatLngBounds(bounds, 100)
        val duration = Int.MAX_VALUE
        mapViewModel.animate(update, duration)
    }
}
