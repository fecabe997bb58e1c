package handlers

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment
import android.view.View

/**
 * The pin on the distance map redraws the selected route and fits the camera to it again.
 */
class PinLocationClickListener(private val caseId: Int, private val fragment: CalculateDistanceMapFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.setSelectedRouteDetails(fragment.vm.selectedIndex.value ?: 0)
    }
}
