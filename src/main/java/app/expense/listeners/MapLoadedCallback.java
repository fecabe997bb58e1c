/*
 * Runs once the expense details map has loaded. It posts a CameraBoundsRunnable to the fragment's
 * card container, so the camera fits the route bounds after layout, and then hides the map
 * progress bar. The fragment's mBinding must be set by then, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.expense.listeners;

import android.view.View;

import com.google.android.gms.maps.model.LatLngBounds;

import app.binding.ReportDetailBinding;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.GoogleMap;

public final class MapLoadedCallback implements GoogleMap.OnMapLoadedCallback {
    public final ExpenseDetailsPagerFragment owner;
    public final GoogleMap googleMap;
    public final LatLngBounds latLngBounds;

    public MapLoadedCallback(ExpenseDetailsPagerFragment expenseDetailsPagerFragment, GoogleMap mapController, LatLngBounds latLngBounds) {
        this.owner = expenseDetailsPagerFragment;
        this.googleMap = mapController;
        this.latLngBounds = latLngBounds;
    }

    @Override
    public final void onMapLoaded() {
        ExpenseDetailsPagerFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        GoogleMap mapController = this.googleMap;
        Intrinsics.checkNotNullParameter(mapController, "$googleMap");
        LatLngBounds bounds = this.latLngBounds;
        Intrinsics.checkNotNullParameter(bounds, "$latLngBounds");
        ReportDetailBinding reportDetailBinding = fragment.mBinding;
        if (reportDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View view = reportDetailBinding.cardContainer;
        // If the card container is null, the camera is not moved, but the progress bar is still
        // hidden.
        if (view != null) {
            // Posting defers the move to a later pass of the UI thread's message queue instead of
            // running it inside the load callback.
            view.post(new CameraBoundsRunnable(mapController, bounds));
        }
        ReportDetailBinding reportDetailBinding2 = fragment.mBinding;
        if (reportDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View mapProgressbar = reportDetailBinding2.mapProgressbar;
        Intrinsics.checkNotNullExpressionValue(mapProgressbar, "mapProgressbar");
        // GONE also releases the space the bar took in the layout.
        mapProgressbar.setVisibility(View.GONE);
    }
}
