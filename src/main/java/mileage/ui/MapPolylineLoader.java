package mileage.ui;

import app.ralnonia.RalnoNiaUiState;

import com.google.android.gms.maps.model.LatLng;
import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zoho.mileage_tracker_library.modules.ralnonia.ui.screen.MapFullScreenKt$MapFullScreen$3$1", f = "MapFullScreen.kt", l = {}, m = "invokeSuspend")
public final class MapPolylineLoader extends SuspendLambda implements Function2 {
    public final MutableState uiState;
    public final MutableState<List<LatLng>> polylinePoints;

    public MapPolylineLoader(MutableState state, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.uiState = state;
        this.polylinePoints = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((MapPolylineLoader) create(scope, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MapPolylineLoader(this.uiState, this.polylinePoints, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        State state = this.uiState;
        RalnoNia log = ((RalnoNiaUiState) state.getValue()).ralnoNiaState;
        MutableState<List<LatLng>> polylinePoints = this.polylinePoints;

        // The route is stored as "lat,lng" pairs separated by "|"
        if (log != null) {
            String gpsCoordinates = log.getGpsCoordinates();
            if (gpsCoordinates != null) {
                List<String> pairs = (List<String>) kotlin.text.StringsKt.split(gpsCoordinates, new String[]{"|"}, false, 0);
                for (String coordPair : pairs) {
                    List<String> parts = (List<String>) kotlin.text.StringsKt.split(coordPair, new String[]{","}, false, 0);
                    if (parts.size() > 1) {
                        Collection<LatLng> currentPoints = (Collection<LatLng>) polylinePoints.getValue();
                        double lat = 0.0;
                        Double maybeLat = kotlin.text.StringsKt.toDoubleOrNull((String) parts.get(0));
                        if (maybeLat != null) lat = maybeLat.doubleValue();
                        double lng = 0.0;
                        Double maybeLng = kotlin.text.StringsKt.toDoubleOrNull((String) parts.get(1));
                        if (maybeLng != null) lng = maybeLng.doubleValue();
                        // Each point appends to a new list, so the state holds the growing route
                        // after every pair.
                        polylinePoints.setValue(kotlin.collections.CollectionsKt.plus(currentPoints, new LatLng(lat, lng)));
                    }
                }
            }
        }

        // Offline coordinates, when present, replace any points read from the GPS string.
        List<RalnoNiaLocationEntity> rawOfflinePoints = ((RalnoNiaUiState) state.getValue()).offlineCoordinates;
        if (rawOfflinePoints != null) {
            Iterable<RalnoNiaLocationEntity> entities = (Iterable<RalnoNiaLocationEntity>) rawOfflinePoints;
            ArrayList<LatLng> collected = new ArrayList<LatLng>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entities, 10));
            for (RalnoNiaLocationEntity loc : entities) {
                collected.add(new LatLng(loc.getLatitude(), loc.getLongitude()));
            }
            polylinePoints.setValue(collected);
        }

        return kotlin.Unit.INSTANCE;
    }
}
