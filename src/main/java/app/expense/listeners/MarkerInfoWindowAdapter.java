/*
 * Supplies the info window content for route map markers: the map_address_line layout, with the
 * marker's title as its text.
 */
package app.expense.listeners;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.zoho.expense.R;

import com.google.android.gms.maps.GoogleMap;

public final class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    public final RouteMapFragment activity;

    public MarkerInfoWindowAdapter(RouteMapFragment routeMapActivity) {
        this.activity = routeMapActivity;
    }

    @Override
    public final View getInfoContents(Marker marker) {
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.map_address_line, null);
        ((TextView) inflate.findViewById(R.id.text)).setText(marker.getTitle());
        return inflate;
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame, so the map calls getInfoContents to
        // fill it.
        return null;
    }
}
