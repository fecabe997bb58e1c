/*
 * Factory that builds a new camera state at latitude and longitude 0.0, with zoom, tilt and
 * bearing all 0. Each call returns a separate instance.
 */
package mileage.ui;

public final class MapStateFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return com.google.maps.android.compose.CameraPositionState.Companion.invoke(new com.google.android.gms.maps.model.CameraPosition(new com.google.android.gms.maps.model.LatLng(0.0, 0.0), 0.0f, 0.0f, 0.0f));
    }

    public MapStateFactory(int i) {
        super(i);
    }
}
