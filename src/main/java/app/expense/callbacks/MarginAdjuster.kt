/*
 * Undoes the top and bottom insets that CameraMoveCallback applies to mapLinear. Side margins are
 * copied back unchanged, and reassigning layoutParams requests a new layout.
 */
package app.expense.callbacks

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment
import android.view.ViewGroup

// Clears the top and bottom margins of the map container.
class MarginAdjuster(@JvmField val fragment: CalculateDistanceMapFragment) : Runnable {

    override fun run() {
        val marginLayoutParams = fragment.mBinding.mapLinear.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, 0, marginLayoutParams.rightMargin, 0)
        fragment.mBinding.mapLinear.layoutParams = marginLayoutParams
    }
}
