/*
 * Draws a route on a map from a list of points. When the list is non-empty it places a marker at
 * the first point and another at the last point, then draws a polyline through every point in the
 * action colour. Each marker gets the start or end address of the RalnoNia in the log state. When
 * the item is missing or the address is null or empty, the marker gets the point's LatLng text
 * instead. Both states are read during composition, so a change to either one redraws the overlay.
 */
package mileage.ui;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaUiState;
import app.collections.CollectionUtils2;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import maps.MarkerComposables;
import com.google.maps.android.compose.MarkerState;
import maps.PolylineComposables;
import colors.ColorResources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.Collection;
import java.util.List;

public final class RouteMapOverlay implements Function2 {
    public final MutableState<List<LatLng>> routePoints;
    public final State logState;

    public RouteMapOverlay(MutableState routePoints, State logState) {
        this.routePoints = routePoints;
        this.logState = logState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            State routePoints = this.routePoints;
            // An empty list draws nothing, so first and last below are only reached with at least
            // one point. A single point puts both markers at the same position.
            if (!((Collection) (List) routePoints.getValue()).isEmpty()) {
                MarkerState markerState = MarkerState.Companion.invoke((LatLng) CollectionUtils2.first((List) routePoints.getValue()));
                State logState = this.logState;
                RalnoNia ralnoNia = ((RalnoNiaUiState) logState.getValue()).ralnoNiaState;
                String startAddress;
                // A null item, a null address or "" all end with the first point's LatLng text; a
                // non-empty address is used as it is.
                if (ralnoNia != null) {
                    startAddress = ralnoNia.getStartAddress();
                    if (startAddress != null) {
                        if (TextUtils.isEmpty(startAddress)) {
                            startAddress = ((LatLng) CollectionUtils2.first((List) routePoints.getValue())).toString();
                        }
                        if (startAddress == null) {
                            startAddress = ((LatLng) CollectionUtils2.first((List) routePoints.getValue())).toString();
                            Intrinsics.checkNotNullExpressionValue(startAddress, "toString(...)");
                        }
                    } else {
                        startAddress = ((LatLng) CollectionUtils2.first((List) routePoints.getValue())).toString();
                        Intrinsics.checkNotNullExpressionValue(startAddress, "toString(...)");
                    }
                } else {
                    startAddress = ((LatLng) CollectionUtils2.first((List) routePoints.getValue())).toString();
                    Intrinsics.checkNotNullExpressionValue(startAddress, "toString(...)");
                }
                // defaultMarker takes a hue in degrees: 120 makes the start pin green here, and 0
                // makes the end pin red below.
                MarkerComposables.Marker(null, markerState, 0.0f, 0L, false, false, BitmapDescriptorFactory.defaultMarker(120.0f), 0L, 0.0f,
                        null, null, startAddress, false, 0.0f, null, null, null, null, composer, 2097152, 0);
                // The end marker uses the last point and follows the same fallback rule, using
                // getEndAddress.
                MarkerState markerState2 = MarkerState.Companion.invoke((LatLng) CollectionUtils2.last((List) routePoints.getValue()));
                RalnoNia ralnoNia2 = ((RalnoNiaUiState) logState.getValue()).ralnoNiaState;
                String endAddress;
                if (ralnoNia2 != null) {
                    endAddress = ralnoNia2.getEndAddress();
                    if (endAddress != null) {
                        if (TextUtils.isEmpty(endAddress)) {
                            endAddress = ((LatLng) CollectionUtils2.last((List) routePoints.getValue())).toString();
                        }
                        if (endAddress == null) {
                            endAddress = ((LatLng) CollectionUtils2.last((List) routePoints.getValue())).toString();
                            Intrinsics.checkNotNullExpressionValue(endAddress, "toString(...)");
                        }
                    } else {
                        endAddress = ((LatLng) CollectionUtils2.last((List) routePoints.getValue())).toString();
                        Intrinsics.checkNotNullExpressionValue(endAddress, "toString(...)");
                    }
                } else {
                    endAddress = ((LatLng) CollectionUtils2.last((List) routePoints.getValue())).toString();
                    Intrinsics.checkNotNullExpressionValue(endAddress, "toString(...)");
                }
                MarkerComposables.Marker(null, markerState2, 0.0f, 0L, false, false, BitmapDescriptorFactory.defaultMarker(0.0f), 0L, 0.0f,
                        null, null, endAddress, false, 0.0f, null, null, null, null, composer, 2097152, 0);
                // The polyline gets the whole point list. Its colour is resolved from
                // mt_blue_action_color during composition, so it follows the current resource
                // configuration.
                PolylineComposables.Polyline((List) routePoints.getValue(), false, ColorResources.colorResource(com.zoho.expense.R.color.mt_blue_action_color, composer), null,
                        false, 0, null, null, null, false, 0.0f, 0.0f, null, composer, 8, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
