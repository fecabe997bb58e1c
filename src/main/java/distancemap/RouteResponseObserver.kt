package distancemap

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.zoho.expense.R
import response.ResponseHolder

/**
 * Shows the routes the route request brought: the first becomes the selection and is drawn with
 * the others, and the list's key is kept so a changed list is noticed. No route is an error.
 */
class RouteResponseObserver(private val fragment: CalculateDistanceMapFragment) : (ResponseHolder?) -> Unit {
    override fun invoke(response: ResponseHolder?) {
        if (response == null) return
        val binding = fragment.mBinding
        binding.horizontalProgress.visibility = View.GONE
        fragment.setViewGroupEnabled(binding.topLayout, true)
        val routes = response.routes
        if (routes.isNullOrEmpty()) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.ze_location_fetch_error), Toast.LENGTH_LONG).show()
            return
        }
        fragment.vm.routes.value = routes
        // The same key the list builds in updateLocationState: the map stays shown while they match.
        fragment.vm.searchText.value = fragment.vm.locations.value?.joinToString("") {
            (if (TextUtils.isEmpty(it.address)) "" else "${it.address}, ") +
                (if (TextUtils.isEmpty(it.secondaryAddress)) "" else it.secondaryAddress)
        }
        fragment.setSelectedRouteDetails(0)
        fragment.setMapElementsVisible(true)
    }
}
