/*
 * Handles the result of a route fetch. It casts the argument to a list of RoutesItem and clears
 * the loading UI. A non-empty list then fills the view model, bottom sheet, pager, tabs and
 * adapter; an empty list flags the fragment as having no routes. It touches views through
 * fragment.mBinding, so it must run on the main thread while the binding exists.
 */
package app.expense.callbacks

import activities.expense.calculatedistancemaps.model.RoutesItem
import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.Toast
import c5.PostedAction
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.expense.R
import h.RoutesAdapter
import h0.RouteTabConfiguration
import app.ui3.ZennonixTracker as AnalyticsUtil

// Shows the fetched routes in the pager and tabs, or an error toast when none came back.
class RoutesLoadedCallback(@JvmField val fragment: CalculateDistanceMapFragment) : st.l_2<Any?, Any?> {

    override fun q(o: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val routes = o as ArrayList<RoutesItem?>?
        fragment.mBinding.horizontalProgress.setVisibility(8)
        fragment.mBinding.mapOverlay.setVisibility(8)
        fragment.setViewGroupEnabled(fragment.mBinding.topLayout, true)
        // A null argument throws here; an empty list goes to the else branch.
        if (routes!!.size > 0) {
            // Route 0 is chosen up front, and further down the first stored route is flagged
            // isSelected to match.
            fragment.vm.selectedRouteIndex.k(0)
            val locations = fragment.vm.locations.d()
            val coordinates = if (locations != null) et.u_2.K(locations) else null
            val placeId = coordinates?.place_id
            // The extra location step and the PostedAction with code 2 run only when the place_id
            // taken from locations is null or empty.
            if (TextUtils.isEmpty(placeId)) {
                val currentLocations = fragment.vm.locations.d()
                if (currentLocations != null) {
                    et.r_2.u(currentLocations)
                }
                fragment.mBinding.contentLayout.post(PostedAction(2, fragment))
            }
            val vm = fragment.vm
            val pathLocations = vm.locations.d()
            vm.waypointsPath.k(
                if (pathLocations != null) et.u_2.J(pathLocations, "", null, null, LocationJoinTransform(), 30) else null
            )
            // With one route, the tabs are hidden and the pager gets margins of 40, 10, 40, 25.
            // With two or more, the tabs show and the margins are 0, 10, 0, 10.
            val isSingleRoute = routes.size == 1
            val isDraggable = !isSingleRoute
            fragment.mBottomSheetBehavior.I = isDraggable
            fragment.mBinding.intoTabLayout.setVisibility(if (!isSingleRoute) 0 else 8)
            val marginLayoutParams = fragment.mBinding.routesPager.layoutParams as ViewGroup.MarginLayoutParams
            if (!isSingleRoute) {
                marginLayoutParams.setMargins(0, 10, 0, 10)
            } else {
                marginLayoutParams.setMargins(40, 10, 40, 25)
            }
            fragment.mBinding.routesPager.layoutParams = marginLayoutParams
            // Null items are skipped. The rest are appended to the existing vm.routes list rather
            // than replacing it, and nothing is added if that list is null.
            for (routesItem in routes) {
                if (routesItem != null) {
                    val routeList = fragment.vm.routes.d()
                    if (routeList != null) {
                        routeList.add(routesItem)
                    }
                }
            }
            // pageChangeCallback is taken out before the new adapter is set and added back
            // afterwards, which leaves it registered once even if this callback runs again.
            val pageCallbacks = fragment.mBinding.routesPager.t.a
            val pageChangeCallback = fragment.pageChangeCallback
            pageCallbacks.remove(pageChangeCallback)
            val loadedRoutes = fragment.vm.routes.d()
            if (loadedRoutes != null) {
                val firstRoute = loadedRoutes.get(0)
                if (firstRoute != null) {
                    firstRoute.isSelected = true
                }
            }
            val activity = fragment.requireRootActivity()
            val adapter = RoutesAdapter(activity, fragment.vm.routes.d(), 1039)
            fragment.routesAdapter = adapter
            fragment.mBinding.routesPager.adapter = adapter
            fragment.mBinding.routesPager.t.a.add(pageChangeCallback)
            val binding = fragment.mBinding
            val strategy = RouteTabConfiguration()
            // TabLayoutMediator.attach() needs the pager's adapter to be set already, which is why
            // this comes after the adapter assignment. RouteTabConfiguration is the tab
            // configuration strategy.
            TabLayoutMediator(binding.intoTabLayout, binding.routesPager, strategy).attach()
            val routesAdapter = fragment.routesAdapter
            if (routesAdapter != null) {
                routesAdapter.onRouteClickListener = RouteSelectedListener(fragment)
            }
            fragment.setRoutesFound(true)
        } else {
            // With no routes, the fragment is flagged, an analytics event is logged, and a long
            // toast (duration 1) shows the no-route message.
            fragment.setRoutesFound(false)
            AnalyticsUtil.trackEvent("no_route_fetched", "USING_MAPS")
            Toast.makeText(fragment.requireRootActivity(), fragment.getString(R.string.ze_no_route_error), 1).show()
        }
        return dt.u_2.a
    }
}
