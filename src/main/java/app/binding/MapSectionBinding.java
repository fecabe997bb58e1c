package app.binding;

import android.view.View;
import android.widget.TextView;

import com.zoho.expense.R;

/**
 * Holder for the mileage form's GPS map section: the map, its title, the route and summary rows,
 * the tracking panel and the footer under them.
 */
public final class MapSectionBinding {
    public final View root;
    public final View mapView;
    public final TextView titleText;
    public final View routeView;
    public final View summaryView;
    public final TrackingPanelBinding trackingPanel;
    public final View footerView;

    public MapSectionBinding(View root, View mapView, TextView titleText, View routeView, View summaryView,
            TrackingPanelBinding trackingPanel, View footerView) {
        this.root = root;
        this.mapView = mapView;
        this.titleText = titleText;
        this.routeView = routeView;
        this.summaryView = summaryView;
        this.trackingPanel = trackingPanel;
        this.footerView = footerView;
    }

    /** The section under the given form root; null when the form's layout has none. */
    public static MapSectionBinding bind(View formRoot) {
        View root = formRoot.findViewById(R.id.gps_map_section);
        if (root == null) {
            return null;
        }
        return new MapSectionBinding(root, root.findViewById(R.id.gps_map_view), (TextView) root.findViewById(R.id.gps_map_title),
                root.findViewById(R.id.gps_route_view), root.findViewById(R.id.gps_summary_view),
                new TrackingPanelBinding(root.findViewById(R.id.gps_tracking_view)), root.findViewById(R.id.gps_footer_view));
    }
}
