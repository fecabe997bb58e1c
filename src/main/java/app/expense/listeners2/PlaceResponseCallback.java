/*
 * Turns a place fetch result into a map marker for RecordMileage. The response is cast to
 * FetchPlaceResponse, its place location is read, and addLabeledMarker is called with the zoom and
 * map captured at construction. PlaceResponseListener invokes it when a fetch task succeeds, and
 * it returns Unit as a Kotlin Function1 must return an object.
 */
package app.expense.listeners2;

import activities.expense.record.RecordMileage;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

/**
 * Receives a fetched place and, when it has a location, asks the activity
 * to add a marker for it on the map.
 */
public final class PlaceResponseCallback implements kotlin.jvm.functions.Function1<Object, Object> {

    public final RecordMileage activity;
    /**
     * Zoom level and map are fixed per instance and passed unchanged to every addLabeledMarker
     * call.
     */
    public final int zoom;
    public final com.google.android.gms.maps.GoogleMap googleMap;

    public PlaceResponseCallback(RecordMileage activity, int zoom,
                                 com.google.android.gms.maps.GoogleMap googleMap) {
        this.activity = activity;
        this.zoom = zoom;
        this.googleMap = googleMap;
    }

    @Override
    public final Object invoke(Object p0) {
        tt.l_2.g(activity, "this$0");
        tt.l_2.g(googleMap, "$googleMap");
        tt.l_2.g(p0, "response");
        // Anything other than a FetchPlaceResponse passed here fails with ClassCastException.
        FetchPlaceResponse typedResponse = (FetchPlaceResponse) p0;
        LatLng latLng = typedResponse.getPlace().getLocation();
        if (latLng != null) {
            activity.addLabeledMarker(zoom, googleMap, latLng);
        }
        return kotlin.Unit.INSTANCE;
    }
}
