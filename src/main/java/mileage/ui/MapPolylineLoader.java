package mileage.ui;

import app.ralnonia.RalnoNiaUiState;

import com.google.android.gms.maps.model.LatLng;
import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@kt.e_2(c = "com.zoho.mileage_tracker_library.modules.ralnonia.ui.screen.MapFullScreenKt$MapFullScreen$3$1", f = "MapFullScreen.kt", l = {}, m = "invokeSuspend")
public final class MapPolylineLoader extends kt.i_2 implements st.p_2 {
    public final y2.l1_2 uiState;
    public final y2.l1_2<List<LatLng>> polylinePoints;

    public MapPolylineLoader(y2.l1_2 state, y2.l1_2 mutableState, ht.d_2 continuation) {
        this.uiState = state;
        this.polylinePoints = mutableState;
        super(2, continuation);
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        du.e0_2 scope = (du.e0_2) obj;
        return ((MapPolylineLoader) D((ht.d_2) obj2, scope)).K(kotlin.Unit.INSTANCE);
    }

    @Override
    public final ht.d_2 D(ht.d_2 continuation, Object obj) {
        return new MapPolylineLoader(this.uiState, this.polylinePoints, continuation);
    }

    @Override
    public final Object K(Object obj) {
        jt.a_2 coroutineSingletons = jt.a_2.COROUTINE_SUSPENDED;
        dt.o_2.b(obj);

        y2.j3_2 state = this.uiState;
        RalnoNia log = ((RalnoNiaUiState) state.getValue()).ralnoNiaState;
        y2.l1_2<List<LatLng>> polylinePoints = this.polylinePoints;

        // The route is stored as "lat,lng" pairs separated by "|"
        if (log != null) {
            String gpsCoordinates = log.getGpsCoordinates();
            if (gpsCoordinates != null) {
                List<String> pairs = (List<String>) bu.t_2.U(gpsCoordinates, new String[]{"|"});
                for (String coordPair : pairs) {
                    List<String> parts = (List<String>) bu.t_2.U(coordPair, new String[]{","});
                    if (parts.size() > 1) {
                        Collection<LatLng> currentPoints = (Collection<LatLng>) polylinePoints.getValue();
                        double lat = 0.0;
                        Double maybeLat = bu.o_2.l((String) parts.get(0));
                        if (maybeLat != null) lat = maybeLat.doubleValue();
                        double lng = 0.0;
                        Double maybeLng = bu.o_2.l((String) parts.get(1));
                        if (maybeLng != null) lng = maybeLng.doubleValue();
                        // Each point appends to a new list, so the state holds the growing route
                        // after every pair.
                        polylinePoints.setValue(et.u_2.R(currentPoints, new LatLng(lat, lng)));
                    }
                }
            }
        }

        // Offline coordinates, when present, replace any points read from the GPS string.
        List<RalnoNiaLocationEntity> rawOfflinePoints = ((RalnoNiaUiState) state.getValue()).offlineCoordinates;
        if (rawOfflinePoints != null) {
            Iterable<RalnoNiaLocationEntity> entities = (Iterable<RalnoNiaLocationEntity>) rawOfflinePoints;
            ArrayList<LatLng> collected = new ArrayList<LatLng>(et.o_2.i(entities));
            for (RalnoNiaLocationEntity loc : entities) {
                collected.add(new LatLng(loc.getLatitude(), loc.getLongitude()));
            }
            polylinePoints.setValue(collected);
        }

        return kotlin.Unit.INSTANCE;
    }
}
