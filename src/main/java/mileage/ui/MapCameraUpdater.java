package mileage.ui;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CameraPositionState;

import java.util.Collection;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zoho.mileage_tracker_library.modules.ralnonia.ui.screen.MapFullScreenKt$MapFullScreen$4", f = "MapFullScreen.kt", l = {}, m = "invokeSuspend")
public final class MapCameraUpdater extends SuspendLambda implements Function2 {
    public final CameraPositionState cameraState;
    public final MutableState<List<LatLng>> polylinePoints;

    public MapCameraUpdater(CameraPositionState cameraState, MutableState<List<LatLng>> polylinePoints, Continuation<? super MapCameraUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.cameraState = cameraState;
        this.polylinePoints = polylinePoints;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((MapCameraUpdater) create(scope, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MapCameraUpdater(this.cameraState, this.polylinePoints, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // An empty route would give no bounds, so the camera is left alone.
        if (!((Collection) (List<LatLng>) this.polylinePoints.getValue()).isEmpty()) {
            CameraPositionState mapCameraState = this.cameraState;
            // The bounds get 100 pixels of padding; the camera moves now when a map is attached,
            // otherwise the update waits for one.
            mapCameraState.move(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(RalnoNiaScreenKt2.buildBounds(polylinePoints.getValue()), 100));
        }

        return kotlin.Unit.INSTANCE;
    }
}
