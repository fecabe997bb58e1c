package app.expense.listeners2;

import activities.expense.baseexpense.BaseRecordExpenseBinding;
import activities.expense.record.RecordMileage;

import android.view.View;

import bindings.MileageViewBinding;

import com.google.android.gms.maps.model.LatLngBounds;

import mapview.MapController;

import maptasks.MapBoundsRunnable;

import kotlin.jvm.internal.Intrinsics;

/**
 * When the map is ready, fits it to the given bounds and hides the progress view.
 */
public final class MapReadyCallback implements MapController.MapReadyListener {

    public final RecordMileage activity;

    public final MapController googleMap;

    public final LatLngBounds latLngBounds;

    public MapReadyCallback(RecordMileage recordMileage, MapController mapController, LatLngBounds latLngBounds) {
        this.activity = recordMileage;
        this.googleMap = mapController;
        this.latLngBounds = latLngBounds;
    }

    @Override // mapview.MapController.MapReadyListener
    public final void onMapReady() {
        int defaultPosition = RecordMileage.DEFAULT_POSITION;
        BaseRecordExpenseBinding this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MapController googleMap = this.googleMap;
        Intrinsics.checkNotNullParameter(googleMap, "$googleMap");
        LatLngBounds latLngBounds = this.latLngBounds;
        Intrinsics.checkNotNullParameter(latLngBounds, "$latLngBounds");
        MileageViewBinding mileageView = this$0.getProjectView();
        if (mileageView != null) {
            View view = mileageView.rowH;
            if (view != null) {
                // The bounds are applied in a post on the row, so they run after the row has been
                // laid out and has a size to fit into.
                view.post(new MapBoundsRunnable(1, googleMap, latLngBounds));
            }
        }
        MileageViewBinding mileageView2 = this$0.getProjectView();
        if (mileageView2 != null) {
            View view2 = mileageView2.progressB;
            if (view2 != null) {
                // The progress view is hidden right away, possibly before the posted bounds update
                // runs. A missing view is skipped.
                view2.setVisibility(8);
            }
        }
    }
}
