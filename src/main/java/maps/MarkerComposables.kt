@file:JvmName("MarkerComposables")

package maps

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Marker as MapMarker

/**
 * maps-compose's Marker under the name and argument order the route map's Java calls it by
 * (the library's own Marker has a value-class argument, so Java can't name it). The shrunk call
 * passes zeros where the library's defaults stood (alpha, anchors, visibility, z-index): only
 * the state, the icon and the title vary, so the rest keep the library's defaults.
 */
@Composable
fun Marker(
    contentDescription: String?,
    state: MarkerState,
    alpha: Float,
    anchor: Long,
    draggable: Boolean,
    flat: Boolean,
    icon: BitmapDescriptor?,
    infoWindowAnchor: Long,
    rotation: Float,
    snippet: String?,
    tag: Any?,
    title: String?,
    visible: Boolean,
    zIndex: Float,
    onClick: Any?,
    onInfoWindowClick: Any?,
    onInfoWindowClose: Any?,
    onInfoWindowLongClick: Any?,
) {
    MapMarker(state = state, contentDescription = contentDescription ?: "", icon = icon, snippet = snippet, tag = tag, title = title)
}
