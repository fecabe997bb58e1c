package mileage.ui;

import com.google.android.gms.maps.model.LatLng;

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
    public final di.b_2 cameraState;
    public final MutableState<List<LatLng>> polylinePoints;

    public MapCameraUpdater(di.b_2 cameraState, MutableState<List<LatLng>> polylinePoints, Continuation<? super MapCameraUpdater> continuation) {
        this.cameraState = cameraState;
        this.polylinePoints = polylinePoints;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((MapCameraUpdater) D((Continuation) obj2, scope)).K(kotlin.Unit.INSTANCE);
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
            di.b_2 mapCameraState = this.cameraState;
            // The bounds get 100 pixels of padding.
            cf.a_2 cameraUpdate = cf.b_2.h(MapBounds.buildBounds(polylinePoints.getValue()), 100);
            mapCameraState.getClass();
            // Move the camera now when a map is attached, otherwise keep the update pending
            synchronized (mapCameraState.d) {
                cf.c_2 map = mapCameraState.c();
                mapCameraState.g.setValue(null);
                if (map == null) {
                    di.f_2 pendingUpdate = new di.f_2(cameraUpdate);
                    y2.y2_2 pendingState = mapCameraState.f;
                    di.b_2.c_2 previous = (di.b_2.c_2) pendingState.getValue();
                    // An older pending update is cancelled so only the newest one is applied once
                    // a map attaches.
                    if (previous != null) {
                        previous.b();
                    }
                    pendingState.setValue(pendingUpdate);
                } else {
                    map.f(cameraUpdate);
                }
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
