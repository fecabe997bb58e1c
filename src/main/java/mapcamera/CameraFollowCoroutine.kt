package mapcamera

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import mileage.ui.MapRouteLoadEffect
import kotlin.coroutines.Continuation

/**
 * The coroutine the map's route button launches (MultiActionCallback): moves the camera over the
 * route's points (MapRouteLoadEffect). The completion argument is the decompiled call's and is not
 * used.
 */
class CameraFollowCoroutine(
    private val cameraPositionState: CameraPositionState,
    private val routePoints: MutableState<List<LatLng>>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MapRouteLoadEffect(cameraPositionState, routePoints)
}
