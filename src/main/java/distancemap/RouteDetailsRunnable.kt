package distancemap

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Runs once the route is shown: the routes pager moves to the selected route and the bottom
 * panel opens fully.
 */
class RouteDetailsRunnable(private val caseId: Int, private val fragment: CalculateDistanceMapFragment) : Runnable {
    override fun run() {
        val index = fragment.vm.selectedIndex.value ?: 0
        val pager = fragment.mBinding.viewPager
        if (index < (pager.adapter?.itemCount ?: 0)) {
            pager.setCurrentItem(index, false)
        }
        fragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
