/*
 * Runs once the map reports it has loaded. It reshapes mapLinear's margins from the measured
 * heights of topLayout and bottomLayout, then queues a CameraBoundsRunnable on mapLinear. Last, it
 * hides mapProgressbar.
 */
package app.expense.callbacks

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment
import android.view.ViewGroup
import com.google.android.gms.maps.GoogleMap
import app.expense.listeners.CameraBoundsRunnable
import com.google.android.gms.maps.model.LatLngBounds

// Fits the map container between the top layout and the bottom sheet, then posts the camera update.
class CameraMoveCallback(
    @JvmField val fragment: CalculateDistanceMapFragment,
    @JvmField val googleMap: GoogleMap,
    @JvmField val latLngBounds: LatLngBounds
) : GoogleMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        val layoutParams = fragment.mBinding.mapLinear.layoutParams as ViewGroup.MarginLayoutParams
        val leftMargin = layoutParams.leftMargin
        val height = fragment.mBinding.topLayout.height
        val rightMargin = layoutParams.rightMargin
        // The top margin equals topLayout's height and the bottom margin is bottomLayout's height
        // minus 50. For example, a 400 px bottom layout gives a 350 px bottom margin, so the map
        // reaches 50 px under it. Side margins are kept.
        layoutParams.setMargins(leftMargin, height, rightMargin, fragment.mBinding.bottomLayout.height - 50)
        fragment.mBinding.mapLinear.layoutParams = layoutParams
        // The camera runnable is posted rather than called directly, so it runs later on the UI
        // thread, after the margin change has been queued for layout.
        fragment.mBinding.mapLinear.post(CameraBoundsRunnable(googleMap, latLngBounds))
        // 8 is View.GONE.
        fragment.mBinding.mapProgressbar.setVisibility(8)
    }
}
