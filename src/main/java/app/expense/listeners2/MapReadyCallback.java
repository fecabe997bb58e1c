/*
 * Map-loaded callback for a RecordMileage screen. Once the map has finished loading, it fits the
 * camera to the stored bounds and hides the progress view in the tax form binding. The camera move
 * is posted through rowH, so it runs on a later pass of the UI queue. The progress view is hidden
 * immediately. Each step is skipped when the tax form or the view it uses is null.
 */
package app.expense.listeners2;

import activities.expense.record.RecordMileage;

import android.view.View;

import app.binding.TaxFormBinding;

import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;


import kotlin.jvm.internal.Intrinsics;

public final class MapReadyCallback implements GoogleMap.OnMapLoadedCallback {

    public final RecordMileage activity;

    public final GoogleMap googleMap;

    /**
     * The area the camera is fitted to once the map has loaded.
     */
    public final LatLngBounds latLngBounds;

    public MapReadyCallback(RecordMileage recordMileage, GoogleMap mapController, LatLngBounds latLngBounds) {
        this.activity = recordMileage;
        this.googleMap = mapController;
        this.latLngBounds = latLngBounds;
    }

    @Override // GoogleMap.OnMapLoadedCallback
    public final void onMapLoaded() {
        int defaultPosition = RecordMileage.DEFAULT_POSITION;
        RecordMileage this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GoogleMap googleMap = this.googleMap;
        Intrinsics.checkNotNullParameter(googleMap, "$googleMap");
        LatLngBounds latLngBounds = this.latLngBounds;
        // The three checks throw if the activity, map or bounds is null, before any view is
        // touched.
        Intrinsics.checkNotNullParameter(latLngBounds, "$latLngBounds");
        TaxFormBinding mileageView = this$0.mBinding.taxForm;
        if (mileageView != null) {
            View view = mileageView.rowH;
            if (view != null) {
                // newLatLngBounds with a padding of 100 pixels keeps the bounds clear of the map's
                // edges.
                view.post(() -> googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100)));
            }
        }
        TaxFormBinding mileageView2 = this$0.mBinding.taxForm;
        if (mileageView2 != null) {
            View view2 = mileageView2.progressB;
            if (view2 != null) {
                // 8 is View.GONE, so the progress view also gives up its layout space.
                view2.setVisibility(8);
            }
        }
    }
}
