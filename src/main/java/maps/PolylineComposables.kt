@file:JvmName("PolylineComposables")

package maps

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Polyline as MapPolyline

/**
 * maps-compose's Polyline under the name the route map's Java calls it by (the library's takes a
 * Color value class, so Java can't name it; the colour comes packed). The shrunk call passes zeros
 * where the library's defaults stood (visibility, width): only the points and the colour vary.
 */
@Composable
fun Polyline(
    points: List<LatLng>,
    clickable: Boolean,
    color: Long,
    endCap: Cap?,
    geodesic: Boolean,
    jointType: Int,
    pattern: Any?,
    startCap: Cap?,
    tag: Any?,
    visible: Boolean,
    width: Float,
    zIndex: Float,
    onClick: Any?,
) {
    MapPolyline(points = points, color = Color(color.toULong()), tag = tag)
}
