package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import activities.expense.calculatedistancemaps.model.RoutesItem
import adapters.LayoutInflaterUtils
import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.binding.FormBinding
import boofcv.alg.distort.ActivityResultCallback
import boofcv.alg.distort.CallbackAdapter
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.zoho.expense.R
import com.zoho.livechat.android.ui.fragments.SwitchRunnable
import app.common.DialogHelper
import common.decodePolyline
import common.isValidAmount
import app.listeners.MarkerClickListener
import java.math.BigDecimal
import listeners.RequestHandler
import maps.ContextListener
import maps.MapController
import app.expense.listeners2.MapReadyCallback
import app.expense.listeners2.PlaceResponseCallback
import app.expense.listeners2.PlaceResponseListener
import app.expense.listeners2.RecordMileageErrorHandler
import model.settings.Tax
import tasks.MainExecutor
import util.ExpenseUtil

class RecordMileage : BaseRecordExpense(), RequestHandler, BaseRecordExpense.TaxSelectionListener, ContextListener {
    lateinit var mBinding: FormBinding
    var routePolyline: Polyline? = null
    lateinit var placesClient: PlacesClient

    var selectedRouteIndex = 0

    val routePoints = ArrayList<LatLng>()
    val routePolylines = ArrayList<Polyline>()
    val markers = ArrayList<Marker>()

    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback(1, this))

    override fun onMapReady(googleMap: MapController) {
        val route = routePoints

        // Points held in routePoints take priority over the waypoints stored on the expense
        // record.
        if (route.isNotEmpty()) {
            val polylineOptions = PolylineOptions()
                .addAll(route)
                .color(ContextCompat.getColor(this, R.color.zf_link_blue))
                .width(10f)

            val startPoint = route[0]

            // The bounds cover every point of the route, so the whole path is in view.
            val bounds = LatLngBounds.Builder().apply {
                for (point in route) {
                    include(point)
                }
            }.build()

            googleMap.moveCamera(CameraBoundsCallback(googleMap, bounds))
            googleMap.addPolyline(polylineOptions)
            googleMap.uiSettings().isZoomControlsEnabled = false
            googleMap.uiSettings().isMapToolbarEnabled = false
            val markerOptions = MarkerOptions()
            markerOptions.position(startPoint)
            markerOptions.title(resources.getString(R.string.zf_start_location_label))
            googleMap.addMarker(markerOptions.icon(createMarkerIcon(this, R.drawable.ic_start_location_pin)))

            // The same options object is reused, so the position, title and icon are overwritten
            // for the end marker.
            markerOptions.position(route.last())
            markerOptions.title(resources.getString(R.string.zf_end_location_label))
            googleMap.addMarker(markerOptions.icon(createMarkerIcon(this, R.drawable.ic_stop_location_pin)))
            googleMap.setOnMarkerClickListener(LayoutInflaterUtils())

        } else if ((state.expenseRecord?.gpsWaypoints?.size ?: 0) > 0) {
            // True only when waypoints exist but none carries a place_id. The map is then left
            // static, with zoom, toolbar and scrolling off.
            val noPlaceIds = state.expenseRecord?.gpsWaypoints
                ?.filter { !TextUtils.isEmpty(it.place_id) }
                ?.isEmpty() ?: false
            if (noPlaceIds) {
                googleMap.uiSettings().isZoomControlsEnabled = false
                googleMap.uiSettings().isMapToolbarEnabled = false
                googleMap.uiSettings().isScrollGesturesEnabled = false
            } else if ((state.expenseRecord?.gpsWaypoints?.size ?: 0) > 0
                && (state.expenseRecord?.routes?.size ?: 0) > 0
            ) {
                googleMap.uiSettings().isZoomControlsEnabled = true
                googleMap.uiSettings().isMapToolbarEnabled = true
                googleMap.uiSettings().isScrollGesturesEnabled = true
                var latLnglist = ArrayList<LatLng>()

                // The zoom is never allowed below 15 while routes are shown.
                googleMap.setMinZoomPreference(15.0f)
                var selectedRouteOptions: PolylineOptions? = null
                // The selected route is drawn blue at width 13, and the other routes grey at width
                // 15.
                for (index in state.expenseRecord?.routes?.indices!!) {
                    if (selectedRouteIndex == index) {
                        selectedRouteOptions = PolylineOptions().addAll(decodePolyline(state.expenseRecord?.routes!![selectedRouteIndex]))
                            .color(ContextCompat.getColor(this, R.color.zf_link_blue))
                            .width(13.0f)
                        latLnglist = decodePolyline(state.expenseRecord?.routes!![selectedRouteIndex])
                        googleMap.addPolyline(selectedRouteOptions).apply {
                            routePolylines.add(this)
                            this.isClickable = true
                        }
                    } else {
                        googleMap.addPolyline(PolylineOptions().addAll(decodePolyline(state.expenseRecord?.routes!![index]))
                            .color(ContextCompat.getColor(this, R.color.settings_grey))
                            .width(15.0f)).apply {
                            routePolylines.add(this)
                            this.isClickable = true
                        }
                    }
                }
                // The selected route is drawn once more on top of the others
                if (selectedRouteOptions != null) {
                    // This keeps a handle to the top copy of the selected route, separate from the
                    // copies in routePolylines.
                    routePolyline = googleMap.addPolyline(selectedRouteOptions)
                }
                val boundsBuilder = LatLngBounds.Builder()
                // Add all points to the bounds
                for (point in latLnglist) {
                    boundsBuilder.include(point)
                }
                val bounds = boundsBuilder.build()
                // Move camera to fit bounds
                googleMap.moveCamera(MapReadyCallback(this, googleMap, bounds))
                routePolylines.forEachIndexed { index, poly ->
                    poly.isClickable = true
                    // The tag records each polyline's position in routePolylines, which follows
                    // the order of the routes, so the click handler can map a tap back to a route
                    // index.
                    poly.tag = index
                    googleMap.setOnPolylineClickListener(CallbackAdapter(3, this))
                }
                markers.add(
                    googleMap.addMarker(
                        MarkerOptions()
                            .position(latLnglist[0])
                            .title(resources.getString(R.string.zf_start_location_label))
                            .icon(BitmapDescriptorFactory.defaultMarker(97.64706f))
                    )
                )

                markers.add(
                    googleMap.addMarker(
                        MarkerOptions()
                            .position(latLnglist.last())
                            .title(resources.getString(R.string.zf_end_location_label))
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                    )
                )
                googleMap.setOnMarkerClickListener(MarkerClickListener())
                val placesList = state.expenseRecord?.gpsWaypoints?.filter { !TextUtils.isEmpty(it.place_id) }
                // Drop the first and the last waypoint
                val updatedListFinal = ArrayList(placesList!!)
                updatedListFinal.removeAt(0)
                updatedListFinal.removeLast()
                // The index counts within the intermediate stops only, so 0 is the first stop
                // after the start.
                updatedListFinal.forEachIndexed { index, location ->
                    val placeId = ExpenseUtil.getAddressDetails(this, location.place_id ?: "")
                    val latitude = placeId?.latitude
                    val longitude = placeId?.longitude
                    val latLng = if ((latitude != null) && (longitude != null))
                        LatLng(latitude.toDouble(), longitude.toDouble())
                    else
                        null
                    val placeFields =
                        listOf(Place.Field.LAT_LNG)
                    val request =
                        FetchPlaceRequest.newInstance(location.place_id ?: "", placeFields)

                    // A cached address with coordinates is used directly. Otherwise only LAT_LNG
                    // is fetched asynchronously, so those markers can appear after the cached ones
                    // and out of order.
                    if (latLng == null) {
                        placesClient.fetchPlace(request)
                            .addOnSuccessListener(
                                PlaceResponseListener(
                                    PlaceResponseCallback(
                                        this,
                                        index,
                                        googleMap
                                    )
                                )
                            )
                            .addOnFailureListener(
                                MainExecutor.MAIN_THREAD,
                                RecordMileageErrorHandler()
                            )
                    } else
                        addLabeledMarker(index, googleMap, latLng)
                }
            }
            googleMap.uiSettings().isZoomControlsEnabled = false
            googleMap.uiSettings().isMapToolbarEnabled = false
            googleMap.uiSettings().isScrollGesturesEnabled = false
        }

    }

    fun validateReadings(showError: Boolean): Boolean {
        // The start reading is checked before the end reading. The first invalid field gets focus
        // and an error, and the method returns at once.
        if (!isValidAmount(mBinding.recordSection.startReading.text.toString(), false)) {
            if (showError) {
                mBinding.recordSection.startReading.requestFocusFromTouch()
                mBinding.recordSection.startReading.error = requireResources().getString(R.string.enter_start_reading)
            }
            return false
        }
        // The end reading is checked with the second flag of isValidAmount set to true, unlike the
        // start reading.
        if (!isValidAmount(mBinding.recordSection.endReading.text.toString(), true)) {
            if (showError) {
                mBinding.recordSection.endReading.requestFocusFromTouch()
                mBinding.recordSection.endReading.error = requireResources().getString(R.string.enter_end_reading)
            }
            return false
        }

        val startOdometer = BigDecimal(mBinding.recordSection.startReading.text.toString())
        val endOdometer = BigDecimal(mBinding.recordSection.endReading.text.toString())
        // BigDecimal.compareTo ignores scale, so "10" and "10.0" count as equal and fall into the
        // same-reading error. Only a start below the end proceeds.
        if (startOdometer.compareTo(endOdometer) == -1) {
            // When start is below end, the action runs on the next frame of the section's view,
            // and the amount is recalculated before the tax display is refreshed.
            mBinding.recordSection.root.post(SwitchRunnable(1, this))
            updateMileageAmount()
        } else if (startOdometer.compareTo(endOdometer) == 1) {
            // The warning dialog appears only when showError is set, but the result is false
            // either way, so silent checks still reject the readings.
            if (showError) {
                val message = requireResources().getString(R.string.end_reading_low_error)
                val dialog = DialogHelper.showSingleButtonWarning(
                    context = this@RecordMileage,
                    message = message,
                    okCallback = null
                )
                dialog.show()
            }
            return false
        } else if (startOdometer.compareTo(endOdometer) == 0) {
            if (showError) {
                val message = requireResources().getString(R.string.start_end_same_error)
                val dialog = DialogHelper.showSingleButtonWarning(
                    context = this@RecordMileage,
                    message = message,
                    okCallback = null
                )
                dialog.show()
            }
            return false
        }

        // This is reached only when the start reading is strictly lower than the end reading.
        updateTaxAmountVisibility()
        return true
    }

    override fun onItemSelected(requestCode: Int, selectedItem: Any) {
        if (requestCode == 1036) { // Tax Dialog Selection
            selectedItem as Tax
            val binding = mBinding
            // A previous "select a tax" error is cleared as soon as a tax is picked.
            binding.taxSection.taxInput.setError(null)
            // Only the id, name and percentage are copied into a new Tax, rather than storing the
            // selected object.
            val recordTax = Tax()

            recordTax.setTax_id(selectedItem.getTax_id())
            recordTax.setTax_name(selectedItem.getTax_name())
            recordTax.setTax_percentage(selectedItem.getTax_percentage())
            state.setTax(recordTax)

            binding.taxSection.taxInput.setText(selectedItem.getTax_name_with_percentage())
            // The inclusion choice is updated before the checkbox is forced on for tax type 205,
            // so that type ends up checked.
            super.updateTaxInclusionChoice()
            if (state.taxTypeCode == 205) binding.taxSection.taxCheckbox.isChecked = true
            updateVatDetails()
            updateTaxAmountVisibility()
        } else if (requestCode == 1039) {
            val description = (selectedItem as RoutesItem).description
            // routesBinding may be absent, in which case the label and mileage fields are simply
            // not updated.
            routesBinding?.labelD?.setText(description)
            // Every route whose description equals the picked one is marked selected and all
            // others are cleared. If several routes share a description, the last match sets
            // selectedRouteIndex.
            state.expenseRecord?.routes!!.forEachIndexed { index, it ->
                if (it?.description == description) {
                    selectedRouteIndex = index
                    it?.isSelected = true
                }
                else it?.isSelected = false
            }
            var distanceInKm = selectedItem.distanceMeters
            // A route without a distance is shown as "0.00" rather than failing on the float
            // conversion.
            if (distanceInKm == null) distanceInKm = "0"
            val unit = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
                .getString("mileage_unit", "km")
            // Distance arrives in metres and is shown in the stored unit: 16093.4 m becomes
            // "16.09" for "km" and "10.00" for any other unit value, which is treated as miles.
            val mileage = if (unit == "km") distanceInKm.toFloat() / 1000f
            else distanceInKm.toFloat() / 1609.34f
            routesBinding?.inputA?.setText("%.2f".format(mileage))

            // Redraw only after selectedRouteIndex and the isSelected flags are updated, so the
            // new route is highlighted.
            refreshRouteMap()
        }
    }

    override fun getLocalizedString(resId: Int): String {
        return requireResources().getString(resId)
    }

}
