package mileage.ui;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;
import java.util.List;

@kt.e_2(c = "com.zoho.mileage_tracker_library.modules.ralnonia.ui.screen.MapFullScreenKt$MapFullScreen$4", f = "MapFullScreen.kt", l = {}, m = "invokeSuspend")
public final class MapCameraUpdater extends kt.i_2 implements st.p_2 {
    public final di.b_2 cameraState;
    public final y2.l1_2<List<LatLng>> polylinePoints;

    public MapCameraUpdater(di.b_2 cameraState, y2.l1_2<List<LatLng>> polylinePoints, ht.d_2<? super MapCameraUpdater> continuation) {
        this.cameraState = cameraState;
        this.polylinePoints = polylinePoints;
        super(2, (ht.d_2) continuation);
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        du.e0_2 scope = (du.e0_2) obj;
        return ((MapCameraUpdater) D((ht.d_2) obj2, scope)).K(kotlin.Unit.INSTANCE);
    }

    @Override
    public final ht.d_2 D(ht.d_2 continuation, Object obj) {
        return new MapCameraUpdater(this.cameraState, this.polylinePoints, continuation);
    }

    @Override
    public final Object K(Object obj) {
        jt.a_2 coroutineSingletons = jt.a_2.COROUTINE_SUSPENDED;
        dt.o_2.b(obj);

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
