package app.expense.listeners;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.zoho.expense.R;

import maps.MapController;

/**
 * Keeps the default map window frame and supplies only its contents, a single line showing the
 * marker title.
 */
public final class MarkerInfoWindowAdapter implements MapController.MapInfoWindowAdapter {
    public final RouteMapFragment activity;

    public MarkerInfoWindowAdapter(RouteMapFragment routeMapActivity) {
        this.activity = routeMapActivity;
    }

    @Override
    public final View createInfoContents(Marker marker) {
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.map_address_line, null);
        ((TextView) inflate.findViewById(R.id.text)).setText(marker.getTitle());
        return inflate;
    }

    @Override
    public final View createInfoWindow(Marker marker) {
        // Returning null keeps the default window frame around createInfoContents.
        return null;
    }
}
