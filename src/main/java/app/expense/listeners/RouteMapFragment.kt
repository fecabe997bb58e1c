/*
 * Shows a travelled route full-screen on a Google map. onViewCreated reads the fragment arguments,
 * parses fallback route points from "gps_mileage_data" and only then asks for the map. onMapReady
 * runs afterwards: it swaps in the decoded "routes" polyline when one was passed, then draws the
 * line, start, stop and distance markers and lettered waypoint markers. The camera fits the route
 * once the map loads, and the right icon fits it again. mBinding is created in onCreateView and
 * must exist before onViewCreated and onMapReady use it.
 */
package app.expense.listeners

import activities.expense.calculatedistancemaps.model.RoutesItem
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.binding.ImagePairBinding
import app.common.ExpenseUtil
import app.listeners2.SettingsClickListener
import app.ui3.ZennonixTracker
import base.BaseFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import model.expense.LocationCoordinates

class RouteMapFragment : BaseFragment(), OnMapReadyCallback {
    /**
     * Built by hand in onCreateView; onViewCreated and onMapReady read its icons, so neither may
     * run before it.
     */
    lateinit var mBinding: ImagePairBinding
    /** The route's distance marker, whose window the fit-to-route button shows. */
    @JvmField
    var marker: Marker? = null

    /**
     * Set from the "routes" argument in onViewCreated; when non-null its polyline replaces the
     * points parsed from "gps_mileage_data".
     */
    private var route: RoutesItem? = null

    /**
     * From the "gps_way_points" argument; each entry's place_id is the key used to find that
     * waypoint's stored position.
     */
    private var gpsWayPoints: ArrayList<LocationCoordinates>? = null

    /**
     * Filled in onViewCreated and possibly replaced in onMapReady; an empty list means onMapReady
     * draws nothing at all.
     */
    private var routePoints: ArrayList<LatLng> = arrayListOf()

    override fun onMapReady(map: GoogleMap) {
        if (route != null) {
            routePoints = ExpenseUtil.decodePolyline(route!!.polyline)
        }

        // Every later step indexes routePoints, so an empty route skips all drawing, camera
        // fitting and the right icon's listener.
        if (routePoints.isNotEmpty()) {
            val polylineOption = PolylineOptions()
            polylineOption.addAll(routePoints)
            polylineOption.color(ContextCompat.getColor(requireContext(), R.color.zf_link_blue))
            polylineOption.width(10f)
            map.addPolyline(polylineOption)

            // Caps zoom at level 15, which also limits how far the fit to a very short route can
            // zoom in.
            map.setMaxZoomPreference(15f)
            // disables one of the map's UI controls
            val uiSettings = map.uiSettings
            // A RemoteException from the map service is rethrown as the unchecked
            // RuntimeRemoteException.
            try {
                uiSettings.isMapToolbarEnabled = false
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            // One options object serves all three markers; each addMarker takes the position,
            // title and icon set just before it, and alpha is set only before the third, so the
            // start and stop pins stay visible.
            val markerOptions = MarkerOptions()
            markerOptions.position(routePoints[0])
            markerOptions.title(arguments?.getString("start_address"))
            markerOptions.icon(drawableToBitmapDescriptor(requireContext(),
                R.drawable.ic_start_location_pin))
            map.addMarker(markerOptions)
            // The map keeps a single info window adapter for all its markers, so each of the three
            // calls installs a new adapter in place of the last.
            map.setInfoWindowAdapter(MarkerInfoWindowAdapter(this))

            markerOptions.position(routePoints.last())
            markerOptions.title(arguments?.getString("stop_address"))
            markerOptions.icon(drawableToBitmapDescriptor(requireContext(),
                R.drawable.ic_stop_location_pin))
            map.addMarker(markerOptions)
            map.setInfoWindowAdapter(MarkerInfoWindowAdapter(this))

            // Middle point by integer division: 5 points give index 2, 4 points give index 2, and
            // 1 point gives index 0, the start.
            markerOptions.position(routePoints[routePoints.size / 2])
            markerOptions.title(arguments?.getString("distance"))
            markerOptions.icon(drawableToBitmapDescriptor(requireContext(), R.drawable.ic_info))
            // Makes the marker itself unseen; it is kept in marker for its info window.
            markerOptions.alpha(0f)
            marker = map.addMarker(markerOptions)
            map.setInfoWindowAdapter(MarkerInfoWindowAdapter(this))

            // Bounds cover every route point, not just the ends, so bends outside the
            // start-to-stop box stay in view.
            val builder = LatLngBounds.Builder()
            routePoints.forEach {
                builder.include(it)
            }
            val bounds = builder.build()
            // The route fits the map once it is loaded; moving the map away lights up the button
            // that fits it again.
            map.setOnMapLoadedCallback(CameraBoundsCallback(map, bounds))
            map.setOnCameraMoveStartedListener { mBinding.rightIcon.alpha = 1f }
            mBinding.rightIcon.setOnClickListener(MapActionClickListener(this, map, bounds, 0))
            // An empty list is used if "gps_way_points" was missing or not an ArrayList. The copy
            // keeps removeAt from changing the fragment's list.
            val mileageList = ArrayList(
                gpsWayPoints ?: arrayListOf())
            // The first waypoint is dropped, which leaves the start already marked by the start
            // pin.
            if (mileageList.isNotEmpty()) mileageList.removeAt(0)
            // index counts every remaining waypoint, including ones with no stored position, so a
            // skipped entry still uses up its icon; with 11 waypoints, 10 remain after the drop,
            // and the tenth (index 9) gets no marker because the when has no branch past 8.
            for ((index, coordinate) in mileageList.withIndex()) {
                val placeId = coordinate.place_id ?: ""
                // The preferences are read and the JSON parsed again for each waypoint; the "{}"
                // default gives an empty map, so with nothing stored no waypoint marker is drawn.
                val prefs = requireHostActivity().getSharedPreferences("ServicePrefs", 0)
                val json = prefs.getString("place_id_address_map", "{}")
                val type = object : TypeToken<HashMap<String?, LocationCoordinates?>?>() {}.type
                val addressVsPlaceIdMap: HashMap<String?, LocationCoordinates> = Gson().fromJson(json, type)
                val item = addressVsPlaceIdMap[placeId]
                val latitude = item?.latitude
                val longitude = item?.longitude
                // Only an entry with both latitude and longitude gets a marker; an absent entry
                // leaves both null.
                val gpsData = if (latitude != null && longitude != null) LatLng(
                    latitude.toDouble(), longitude.toDouble()
                ) else null
                if (gpsData != null) {
                    val address = item?.address ?: ""
                    val wayPointMarker = MarkerOptions()
                    wayPointMarker.position(gpsData)
                    wayPointMarker.title(address)
                    // Centres the icon on the point instead of the default bottom-centre anchor.
                    wayPointMarker.anchor(0.5f, 0.5f)

                    when (index) {
                        0 -> {
                            map.addMarker(wayPointMarker.icon(drawableToBitmapDescriptor(requireHostActivity(),
                                R.drawable.ic_alphabet_a)))
                        }

                        1 -> {
                            map.addMarker(wayPointMarker.icon(drawableToBitmapDescriptor(requireHostActivity(),
                                R.drawable.ic_alphabet_b)))
                        }

                        2 -> {
                            map.addMarker(wayPointMarker.icon(drawableToBitmapDescriptor(requireHostActivity(),
                                R.drawable.ic_alphabet_c)))
                        }

                        3 -> {
                            map.addMarker(wayPointMarker.icon(drawableToBitmapDescriptor(requireHostActivity(),
                                R.drawable.ic_alphabet_d)))
                        }

                        4 -> {
                            map.addMarker(wayPointMarker.icon(drawableToBitmapDescriptor(requireHostActivity(),
                                R.drawable.ic_alphabet_e)))
                        }

                        5 -> {
                            map.addMarker(wayPointMarker.icon(drawableToBitmapDescriptor(requireHostActivity(),
                                R.drawable.ic_alphabet_f)))
                        }

                        6 -> {
                            map.addMarker(wayPointMarker.icon(drawableToBitmapDescriptor(requireHostActivity(),
                                R.drawable.ic_alphabet_g)))
                        }

                        7 -> {
                            map.addMarker(wayPointMarker.icon(drawableToBitmapDescriptor(requireHostActivity(),
                                R.drawable.ic_alphabet_h)))
                        }

                        8 -> {
                            map.addMarker(wayPointMarker.icon(drawableToBitmapDescriptor(requireHostActivity(),
                                R.drawable.ic_alphabet_i)))
                        }
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Rasterizes a drawable resource at its intrinsic size into an ARGB_8888 bitmap so it can
         * serve as a marker icon; returns null when the resource yields no drawable.
         */
        private fun drawableToBitmapDescriptor(
            context: Context,
            drawableResId: Int
        ): BitmapDescriptor? {
            val drawable: Drawable = ContextCompat.getDrawable(
                context,
                drawableResId
            ) ?: return null

            // A drawable's bounds start empty, so without this it would paint nothing onto the
            // bitmap.
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )

            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            drawable.draw(Canvas(bitmap))

            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views are looked up and bound by hand; missingId tracks which lookup is in progress so
        // the exception names the first view that was not found.
        val v = inflater.inflate(R.layout.map_detail_fragment, container, false)
        var missingId = R.id.back_button
        val backButton: AppCompatImageView? = ViewBindings.findChildViewById(v, R.id.back_button)
        if (backButton != null) {
            missingId = R.id.pin_location_icon
            val pinLocationIcon: AppCompatImageView? = ViewBindings.findChildViewById(v, R.id.pin_location_icon)
            if (pinLocationIcon != null) {
                mBinding = ImagePairBinding(v as ConstraintLayout, backButton, pinLocationIcon)
                return mBinding.root
            }
        }
        // Reached only when back_button or pin_location_icon is absent from map_detail_fragment.
        throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(missingId)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Screen tracking runs only when analytics is enabled, and any exception from it is caught
        // so the rest of setup still runs.
        try {
            val delegate = BaseAppDelegate.getInstance()
            if (delegate != null && delegate.analyticsEnabled) {
                ZennonixTracker.trackScreen("gps_route_details_viewed_fullscreen-MAP_VIEW")
            }
        } catch (e: Exception) {
            e.message
            BaseAppDelegate.getInstance()
        }

        route = arguments?.getSerializable("routes") as? RoutesItem
        gpsWayPoints = arguments?.getSerializable("gps_way_points") as? ArrayList<LocationCoordinates>

        // Expects "lat,lng" entries joined by "|": "12.9,77.6|13.0,77.7" gives two points. A
        // string with no "|" yields one element and fails the size check, and empty entries, as
        // from a trailing "|", are skipped. Each non-empty entry needs a comma and two parsable
        // numbers.
        val data = arguments?.getString("gps_mileage_data")?.split("|")
        if (!data.isNullOrEmpty() && data.size > 1) {
            val size = data.size
            for (i in 0 until size) {
                val wayPoint = data[i]
                if (!TextUtils.isEmpty(wayPoint)) {
                    val wayPointSplit = wayPoint.split(",")
                    routePoints.add(
                        LatLng(
                            java.lang.Double.parseDouble(wayPointSplit[0]),
                            java.lang.Double.parseDouble(wayPointSplit[1])
                        )
                    )
                }
            }
        }

        (childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment).getMapAsync(this)

        // Tied to viewLifecycleOwner, so the callback is removed when this fragment's view is
        // destroyed.
        requireHostActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, BackPressCallback(this)
        )
        val leftOnClickListener = SettingsClickListener(3, this)
        mBinding.leftIcon.setOnClickListener(leftOnClickListener)
    }
}
