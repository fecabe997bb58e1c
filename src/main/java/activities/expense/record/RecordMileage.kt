package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.libraries.places.api.net.PlacesClient
import listeners.RequestHandler
import app.binding.FormBinding
import app.expense.listeners2.ExpenseCheckedListener
import app.expense.listeners2.MileageCheckedListener
import app.expense.listeners2.MileageTaskRunnable
import app.expense.listeners2.RecordMileageCheckedListener
import kotlin.jvm.internal.Intrinsics as ValueChecks
import activities.expense.calculatedistancemaps.model.RoutesItem
import androidx.core.content.ContextCompat
import boofcv.alg.distort.CallbackAdapter
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.zoho.expense.R
import com.zoho.livechat.android.ui.fragments.SwitchRunnable
import app.common.DialogHelper
import app.common.ExpenseUtil.decodePolyline
import app.common.ExpenseUtil.isValidAmount
import app.listeners.MarkerClickListener
import java.math.BigDecimal
import com.google.android.gms.maps.OnMapReadyCallback as ContextListener
import com.google.android.gms.maps.GoogleMap as MapController
import app.expense.listeners2.MapReadyCallback
import app.expense.listeners2.PlaceResponseCallback
import app.expense.listeners2.PlaceResponseListener
import app.expense.listeners2.RecordMileageErrorHandler
import model.settings.Tax
import com.google.android.gms.tasks.TaskExecutors as MainExecutor
import app.ui3.ZennonixTracker as AnalyticsTracker
import android.view.ViewGroup
import com.zoho.finance.database.ZFinanceDB
import common.AppDelegate
import app.expense.listeners2.RecordMileageGroupCheckedListener
import app.dratania.ActionClickListener
import app.dratania.DispatchClickListener
import app.dratania.MenuActionListener
import app.dratania.SheetItemClickListener
import app.dratania.ToolbarActionListener
import model.expense.LocationCoordinates
import org.json.JSONArray
import org.json.JSONObject
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import android.location.Geocoder
import java.io.IOException
import app.common.ExpenseUtil
import database.ContractUris
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.ContentUris
import app.ui3.AppUtils
import activities.expense.baseexpense.ExpenseOtherFragmentActivity
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat as PermissionChecker
import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.google.android.libraries.places.api.Places
import views.textViewUtils.RobotoRegularTextView
import app.binding.ToolbarBinding
import app.binding.AmountFieldBinding
import app.binding.AttachmentBinding
import app.binding.AttachmentLayoutBinding
import app.binding.AttendeesCountBinding
import app.binding.AttendeesLayoutBinding
import app.binding.BranchesBinding
import app.binding.CategoryBinding
import app.binding.DateSuggestionBinding
import app.binding.DescriptionBinding
import app.binding.FooterBinding
import app.binding.LoadingSpinnerBinding
import app.binding.LocationFieldBinding
import app.binding.PersonalExpenseBinding
import app.binding.PolicySpinnerBinding
import app.binding.ReferenceBinding
import app.binding.ReimbursableViewBinding
import app.binding.ReportingTagContainerBinding
import app.binding.RouteAddressesBinding
import app.binding.SelectionBottomSheetBinding
import app.binding.SelectionItemBinding
import app.binding.TaxFormBinding
import app.binding.TaxSettingsBinding
import app.binding.ViolationInfoBinding
import app.common.ExpenseUtil as BaseExpense
import views.textViewUtils.MandatoryTextView
import android.content.ContentValues
import database.ExpenseDatabaseHelper
import androidx.loader.content.CursorLoader as CursorQuery
import app.picker.CursorSelectorAdapter
import response.ResponseHolder
import android.app.Activity
import androidx.activity.result.ActivityResult
import android.content.Context
import app.expense.listeners2.PlaceFetchCallback
import app.geofence.ResultDispatcher
import app.home.ExpenseClickListener
import app.network2.RequestSender
import clientapi.expenses.MileageDetails
import json.AppLogger
import com.google.gson.reflect.TypeToken

/**
 * The activity acts as its own map callback (onMapReady), its own search builder for the selection
 * lists (buildQuery) and the request handler registered in onStart. onCreate must assign mBinding
 * before any other member runs, because nearly every method reads the form through it. The
 * expense, preferences, organisation and policy ids all live in the state object that comes from
 * the base class, which this class reads and writes throughout.
 */
class RecordMileage : BaseRecordExpense(),
    RequestHandler,
    BaseRecordExpense.TaxSelectionListener,
    BaseRecordExpense.ExpenseActionListener,
    CursorSelectorAdapter.QueryBuilder,
    ContextListener {

    companion object {
        /**
         * Route index used when no route's distance matches the stored distance; it is also the
         * position handed to MileageTaskRunnable.
         */
        const val DEFAULT_POSITION = 0
        const val initMarker = 0

        @JvmStatic
        fun createMarkerIcon(mileage: RecordMileage, drawableId: Int): BitmapDescriptor {
            val drawable = ContextCompat.getDrawable(mileage, drawableId)!!
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    var isMapReady = false

    /**
     * Assigned once in onCreate from the inflated layout. Every form access goes through it, so no
     * member may run before onCreate has assigned it.
     */
    lateinit var mBinding: FormBinding

    /**
     * The extra copy of the selected route that onMapReady draws above the other lines. It is not
     * held in routePolylines, so clearMapOverlays removes it separately.
     */
    var routePolyline: Polyline? = null

    /**
     * Written by updateRouteDetails and by a route pick in onItemSelected3, and read by onMapReady
     * to decide which route is drawn blue and which route's points frame the camera.
     */
    var selectedRouteIndex = 0 // Track index of the selected route

    /**
     * The route map fragment found in onCreate. clearMapOverlays calls getMapAsync on it so that
     * onMapReady redraws; while it is null, clearing the overlays triggers no redraw.
     */
    var mapFragment: SupportMapFragment? = null

    /**
     * Created in onCreate right after Places is initialised. onMapReady uses it with !! to fetch
     * the coordinates of stops that have no cached location.
     */
    var placesClient: PlacesClient? = null

    /**
     * Filled from the configure_mileage_rate entry of the setting permissions in
     * populateExpenseForm. It decides whether the rate field inputC is enabled and whether
     * updateDistanceView unlocks it. In updateRouteDetails, when it is false, rowI is shown for an
     * existing expense.
     */
    var canEditDistance = false

    /**
     * GPS points in the order they were recorded. populateExpenseForm fills it either from the
     * stored location events or by parsing gpsCoordinates. onMapReady draws it as one line, and
     * reverseGeocodeLocation falls back to its first and last points when the expense has no
     * waypoints.
     */
    val routePoints = ArrayList<LatLng>()

    /**
     * Lines drawn by onMapReady, one per route and in route order, so a line's position in the
     * list equals its route index. clearMapOverlays empties it.
     */
    val routePolylines = ArrayList<Polyline>()

    /**
     * Start, end and lettered stop markers of the route map. Entries can be null, because
     * addLabeledMarker appends null for stops beyond the ninth.
     */
    val markers = ArrayList<Marker?>()

    /**
     * The routes screen's result, whether it was left with OK or back, fills the stops, routes and
     * distance when it carries data; a result with no data changes nothing.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult())
    { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                // Passing inputA means a returned distance is written with setText, which fires
                // distanceWatcher, so the expense distance and the amount update without any
                // further call.
                addPlaceResponseListener(intent, mBinding.taxForm.inputA)
            }
        } else if (result.resultCode == RESULT_CANCELED) {
            val intent = result.data
            if (intent != null) {
                addPlaceResponseListener(intent, mBinding.taxForm.inputA)
            }
        }
    }

    /**
     * Watches the distance field inputA. Each change is trimmed and written to the expense's
     * distance, with blank text stored as "0", and then the amount and the tax display are
     * recomputed. Every setText on inputA in this class passes through here as well, including
     * those from the route, odometer and restore paths.
     */
    private val distanceWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            state.expense?.distance =
                if (TextUtils.isEmpty(mBinding.taxForm.inputA.text.toString().trim())) "0" else {
                    mBinding.taxForm.inputA.text.toString().trim()
                }

            updateMileageAmount()

            updateTaxAmountVisibility()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Watches inputC, the rate field, and copies its trimmed text into the expense's mileageRate,
     * with blank text becoming "0". For example, applyMileageData(null) clears mileageRate,
     * updateDistanceView then writes "0" into inputC, and this watcher stores "0" back as the
     * rate, so the amount is computed from a zero rate.
     */
    private val endReadingWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            state.expense?.mileageRate =
                if (TextUtils.isEmpty(mBinding.taxForm.inputC.text.toString().trim())) "0" else {
                    mBinding.taxForm.inputC.text.toString().trim()
                }

            updateMileageAmount()

            updateTaxAmountVisibility()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Shared by the start reading inputD and the end reading inputB. If either is blank, or the
     * pair fails the silent check in validateReadings, the distance field is blanked, and through
     * distanceWatcher that sets the distance to "0". A valid pair lets validateReadings recompute
     * the amount. The start reading saved here is cleared after a successful odometer save in
     * isTaxRequired, and populateExpenseForm restores it into inputD for new entries.
     */
    private val odometerStartWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (TextUtils.isEmpty(mBinding.taxForm.inputD.text.toString().trim()) || TextUtils.isEmpty(mBinding.taxForm.inputB.text.toString().trim())) {
                mBinding.taxForm.inputA.setText("")
            } else {
                if (!validateReadings(false)) {
                    mBinding.taxForm.inputA.setText("")
                }
            }

            // Remember the start reading for new entries that are not recorded by GPS
            if (state.isAdd && !state.isFromGps) {
                state.defaultPrefs.edit().putString(
                    "odometer_start_reading",
                    if (TextUtils.isEmpty(mBinding.taxForm.inputD.text.toString().trim())) "" else mBinding.taxForm.inputD.text.toString()
                ).apply()
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    val autoTrackListener = ExpenseCheckedListener(this)

    val syncGpsListener = MileageCheckedListener(this)

    val routeSelectionListener = RecordMileageCheckedListener(this)

    /**
     * A policy pick sets the expense's policy. Picking the user's default policy resets the
     * currency to the default and, only while editing, re-applies the mileage category and
     * rebuilds the form fields. Picking another policy while editing syncs the record and drops
     * the vehicle. Record fields are reset in both editing cases unless report_based_expense is
     * set. Positions past the end of the policy list are ignored, and checkCategoryDependentField
     * runs for every handled pick.
     */
    private val policySpinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val policies = state.getPolicies()
            if (position >= policies.size) {
                return
            }
            val policyId = policies[position].policy_id
            state.expense?.policyId = policyId

            val defaultPolicyId = state.prefs.getString("user_default_policy_id", "") as String
            if (defaultPolicyId == policyId) {
                state.expense?.currencyCode = state.defaultCurrencyCode
                applyCurrency(state.defaultCurrencyCode)
                if (isEditing) {
                    onCategorySelected(
                        state.prefs.getString("mileage_category_id", "") as String
                    )
                    if (!state.prefs.getBoolean("report_based_expense", false)) {
                        resetRecordFields()
                    }
                    setupFormFields()
                }
            } else if (isEditing) {
                syncRecordData()
                clearVehicleSelection()
                if (!state.prefs.getBoolean("report_based_expense", false)) {
                    resetRecordFields()
                }
            }

            checkCategoryDependentField()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Chooses which of the expense's routes is shown and puts its distance and description into
     * the form. A route matches when its metres, converted to the preferred unit and formatted to
     * two decimals, equal the stored distance. With the distance "12.35" in km, a route of "12345"
     * metres matches, because 12345 / 1000 = 12.345 prints as "12.35"; in miles the same route
     * prints as "7.67". With no match, indexOfFirst gives -1, route 0 is shown and
     * selectedRouteIndex keeps its old value. The method does nothing when there are no routes.
     */
    fun updateRouteDetails() {
        val routeCount = state.expense?.routes?.size ?: 0

        if (routeCount > 0) {
            // Intrinsics.checkNotNull throws a NullPointerException if rowH is missing from the
            // binding.
            ValueChecks.checkNotNull(mBinding.taxForm.rowH)

            // Index of the route whose formatted distance equals the entered distance, -1 if none
            val selectedDistance = state.expense?.routes
                ?.indexOfFirst { route ->
                    val distanceMeters = route?.distanceMeters ?: "0"
                    String.format(
                        "%.2f",
                        if (getSharedPreferences("ServicePrefs", 0).getString("mileage_unit", "km") == "km")
                            distanceMeters.toFloat() / 1000.0f
                        else
                            distanceMeters.toFloat() / 1609.34f
                    ) == state.expense?.distance
                }

            if ((selectedDistance ?: 0) >= 0) {
                mBinding.taxForm.let { form ->
                    val distanceMeters =
                        state.expense?.routes?.get(selectedDistance!!)?.distanceMeters ?: "0"
                    // Writing the matched route back into inputA fires distanceWatcher even when
                    // the text does not change, so the amount is recomputed from the route's
                    // distance.
                    form.inputA.setText(String.format(
                        "%.2f",
                        if (getSharedPreferences("ServicePrefs", 0).getString("mileage_unit", "km") == "km")
                            distanceMeters.toFloat() / 1000.0f
                        else
                            distanceMeters.toFloat() / 1609.34f
                    ))
                }
                mBinding.taxForm.let { form ->
                    form.labelD.text =
                        state.expense?.routes?.get(selectedDistance!!)?.description
                }

                this.selectedRouteIndex = selectedDistance!!
                // post puts MileageTaskRunnable on rowI's message queue, so it runs on the UI
                // thread after the current pass instead of immediately.
                mBinding.taxForm.rowI?.post(
                    MileageTaskRunnable(
                        DEFAULT_POSITION,
                        this
                    )
                )
            } else {
                mBinding.taxForm.let { form ->
                    val distanceMeters =
                        state.expense?.routes?.get(DEFAULT_POSITION)?.distanceMeters ?: "0"
                    form.inputA.setText(String.format(
                        "%.2f",
                        if (getSharedPreferences("ServicePrefs", 0).getString("mileage_unit", "km") == "km")
                            distanceMeters.toFloat() / 1000.0f
                        else
                            distanceMeters.toFloat() / 1609.34f
                    ))
                }
                mBinding.taxForm.let { form ->
                    form.labelD.text =
                        state.expense?.routes?.get(DEFAULT_POSITION)?.description
                }

                // rowI is shown only for an existing expense whose rate field is locked
                // (canEditDistance false), and it is shown through post, after layout.
                if (!state.isAdd && !this.canEditDistance) {
                    mBinding.taxForm.rowI?.post { mBinding.taxForm.rowI.visibility = View.VISIBLE }
                }
            }

            // With a single route there is nothing to choose, so the route selector rowRelative is
            // disabled and dimmed; two or more routes enable it.
            if ((state.expense?.routes?.size ?: 0) == 1) {
                mBinding.taxForm.rowRelative?.isEnabled = false
                mBinding.taxForm.rowRelative?.alpha = 0.5f // Disabled look
            } else {
                mBinding.taxForm.rowRelative?.isEnabled = true
                mBinding.taxForm.rowRelative?.alpha = 1f // Enabled look
            }

            // Removes the drawn lines and markers and asks for the map again, so onMapReady
            // redraws with the route now chosen.
            clearMapOverlays()
        }
    }

    /**
     * Shows the expense's vehicle and adapts the form to it. It takes the first vehicle whose id
     * equals the expense's vehicleId, so an id with no match makes [0] throw. bindExpenseViews and
     * setupFormFields call it only after finding a match, and onDetailLoaded calls it after
     * reading the id from the vehicle list. The mileage-type branches are checked in a fixed
     * order: mileage_log comes first, then GPS forces "gps", then an explicit type is re-applied,
     * and an empty type falls through to updateLocationSourceLabels, which picks a default.
     */
    fun applySelectedVehicle() {
        val vehicle = state.getVehicles(null)
            .filter { it.vehicleId == state.expense?.vehicleId }[0]

        mBinding.taxForm.labelE.setText(vehicle.vehicleName)
        val mileageType = state.expense?.mileageType

        if (state.expense?.mileageType == "mileage_log") {
            setRouteVisibility(false)
            mBinding.taxForm.rowE.visibility = View.GONE
            state.expense?.mileageType = "mileage_log"
        } else if (state.isFromGps) {
            setRouteVisibility(false)
            mBinding.taxForm.rowE.visibility = View.GONE
            state.expense?.mileageType = "gps"
        } else if (!TextUtils.isEmpty(mileageType)) {
            when (mileageType) {
                "odometer" -> {
                    setRouteVisibility(false)
                    mBinding.taxForm.rowE.visibility = View.VISIBLE
                    setMileageType("odometer")
                }
                "gmaps" -> {
                    setRouteVisibility(false)
                    mBinding.taxForm.rowE.visibility = View.GONE
                    setMileageType("gmaps")
                }
                "manual" -> {
                    setRouteVisibility(false)
                    mBinding.taxForm.rowE.visibility = View.GONE
                    setMileageType("manual")
                }
            }
        } else {
            setRouteVisibility(true)
            updateLocationSourceLabels()
        }

        // When rates depend on vehicle type, a vehicle that has a type fixes it. labelF is locked
        // and the type is copied into the expense, so refreshMileageRates filters by it. A vehicle
        // without a type unlocks labelF again.
        if (state.prefs.getBoolean("is_vehicle_type_based_mileage_rates", false)) {
            if (!TextUtils.isEmpty(vehicle.vehicleType)) {
                mBinding.taxForm.labelF.isEnabled = false
                mBinding.taxForm.labelF.alpha = 0.5f
                mBinding.taxForm.labelF.setText(vehicle.vehicleTypeFormatted)
                state.expense?.vehicleType = vehicle.vehicleType
            } else {
                mBinding.taxForm.labelF.isEnabled = true
                mBinding.taxForm.labelF.alpha = 1f
            }
        }

        // For country id 205, the vehicle's fuel type and engine capacity are copied into the
        // expense and their fields are locked at half alpha, and a vehicle type updates the footer
        // that depends on it. Attributes the vehicle leaves empty stay editable.
        if (state.countryId == 205) {
            if (!TextUtils.isEmpty(vehicle.vehicleType)) {
                updateVehicleFields()
            }

            if (!TextUtils.isEmpty(vehicle.fuelType)) {
                mBinding.footer.fuelType.isEnabled = false
                mBinding.footer.fuelType.alpha = 0.5f
                mBinding.footer.fuelType.setText(vehicle.fuelTypeFormatted)
                state.expense?.fuelType = vehicle.fuelType
                updateElectricFuelVisibility()
            } else {
                mBinding.footer.fuelType.isEnabled = true
                mBinding.footer.fuelType.alpha = 1f
            }

            if (!TextUtils.isEmpty(vehicle.engineCapacityRange)) {
                mBinding.footer.engineCapacity.isEnabled = false
                mBinding.footer.engineCapacity.alpha = 0.5f
                mBinding.footer.engineCapacity.setText(vehicle.engineCapacityRangeFormatted)
                state.expense?.engineCapacityRange = vehicle.engineCapacityRange
            } else {
                mBinding.footer.engineCapacity.isEnabled = true
                mBinding.footer.engineCapacity.alpha = 1f
            }
        }
    }

    /**
     * Draws one of two maps. When GPS points were gathered, they form a single blue line with
     * start and stop pins. Otherwise, when the expense record has waypoints with place ids and
     * also routes, every route is drawn (the selected one blue, the others grey), start and end
     * markers go at the ends of the selected route, and intermediate stops get lettered markers.
     * Waypoints where none has a place id, or waypoints without routes, leave a static map with
     * zoom, toolbar and scrolling turned off.
     */
    override fun onMapReady(googleMap: MapController) {
        val route = routePoints

        if (route.isNotEmpty()) {
            val polylineOptions = PolylineOptions()
                .addAll(route)
                .color(ContextCompat.getColor(this, R.color.zf_link_blue))
                .width(10f)

            val startPoint = route[0]

            val bounds = LatLngBounds.Builder().apply {
                for (point in route) {
                    include(point)
                }
            }.build()

            // Camera placement is handed to CameraBoundsCallback, which runs after the map has
            // loaded, with bounds that cover every GPS point.
            googleMap.setOnMapLoadedCallback(CameraBoundsCallback(googleMap, bounds))
            googleMap.addPolyline(polylineOptions)
            googleMap.uiSettings.isZoomControlsEnabled = false
            googleMap.uiSettings.isMapToolbarEnabled = false
            // One MarkerOptions serves both pins. After the first addMarker call it is changed to
            // place the stop pin at the last recorded point.
            val markerOptions = MarkerOptions()
            markerOptions.position(startPoint)
            markerOptions.title(resources.getString(R.string.zf_start_location_label))
            googleMap.addMarker(markerOptions.icon(createMarkerIcon(this, R.drawable.ic_start_location_pin)))

            markerOptions.position(route.last())
            markerOptions.title(resources.getString(R.string.zf_end_location_label))
            googleMap.addMarker(markerOptions.icon(createMarkerIcon(this, R.drawable.ic_stop_location_pin)))
            googleMap.setOnMarkerClickListener(MarkerClickListener())

        } else if ((state.expenseRecord?.gpsWaypoints?.size ?: 0) > 0) {
            // True when waypoints exist but none carries a place id; in that case nothing is drawn
            // and the map stays static.
            val noPlaceIds = state.expenseRecord?.gpsWaypoints
                ?.filter { !TextUtils.isEmpty(it.place_id) }
                ?.isEmpty() ?: false
            if (noPlaceIds) {
                googleMap.uiSettings.isZoomControlsEnabled = false
                googleMap.uiSettings.isMapToolbarEnabled = false
                googleMap.uiSettings.isScrollGesturesEnabled = false
            } else if ((state.expenseRecord?.gpsWaypoints?.size ?: 0) > 0
                && (state.expenseRecord?.routes?.size ?: 0) > 0
            ) {
                googleMap.uiSettings.isZoomControlsEnabled = true
                googleMap.uiSettings.isMapToolbarEnabled = true
                googleMap.uiSettings.isScrollGesturesEnabled = true
                var latLnglist = ArrayList<LatLng>()

                // setMinZoomPreference(15.0f) stops zooming out beyond level 15, and that also
                // limits how far the bounds fit can zoom out.
                googleMap.setMinZoomPreference(15.0f)
                var selectedRouteOptions: PolylineOptions? = null
                // Routes are drawn in index order, so each line's position in routePolylines
                // equals its route index. The selected route is blue at width 13 and the others
                // are grey at width 15, and all of them are clickable. latLnglist keeps the
                // selected route's decoded points for the bounds and the end markers.
                for (index in state.expenseRecord?.routes?.indices!!) {
                    if (selectedRouteIndex == index) {
                        selectedRouteOptions = PolylineOptions().addAll(decodePolyline(state.expenseRecord?.routes!![selectedRouteIndex]?.polyline))
                            .color(ContextCompat.getColor(this, R.color.zf_link_blue))
                            .width(13.0f)
                        latLnglist = decodePolyline(state.expenseRecord?.routes!![selectedRouteIndex]?.polyline)
                        googleMap.addPolyline(selectedRouteOptions).apply {
                            routePolylines.add(this)
                            this.isClickable = true
                        }
                    } else {
                        googleMap.addPolyline(PolylineOptions().addAll(decodePolyline(state.expenseRecord?.routes!![index]?.polyline))
                            .color(ContextCompat.getColor(this, R.color.settings_grey))
                            .width(15.0f)).apply {
                            routePolylines.add(this)
                            this.isClickable = true
                        }
                    }
                }
                // The selected route is drawn once more on top of the others
                if (selectedRouteOptions != null) {
                    // Grey lines added after the selected line would cover it. Adding it again
                    // last puts it above them, and this copy is kept in routePolyline so it can be
                    // removed later.
                    routePolyline = googleMap.addPolyline(selectedRouteOptions)
                }
                val boundsBuilder = LatLngBounds.Builder()
                // Add all points to the bounds
                for (point in latLnglist) {
                    boundsBuilder.include(point)
                }
                val bounds = boundsBuilder.build()
                // Move camera to fit bounds
                googleMap.setOnMapLoadedCallback(MapReadyCallback(this, googleMap, bounds))
                // Each line's tag is set to its position, which equals its route index, before the
                // polyline click listener is attached.
                routePolylines.forEachIndexed { index, poly ->
                    poly.isClickable = true
                    poly.tag = index
                    googleMap.setOnPolylineClickListener(CallbackAdapter(3, this))
                }
                // Both end markers need selectedRouteIndex to point to an existing route with at
                // least one decoded point; otherwise latLnglist is empty and [0] throws.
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
                // Only waypoints that have a place id are counted. After the first and last are
                // dropped, the intermediate stops are numbered from 0, so for stops S, X, Y, E the
                // marker for X is A and the marker for Y is B. The filtered list needs at least
                // two entries, because removeLast() on the list left empty by removeAt(0) throws.
                updatedListFinal.forEachIndexed { index, location ->
                    val placeId = ExpenseUtil.getAddressDetails(this, location.place_id ?: "")
                    val latitude = placeId?.latitude
                    val longitude = placeId?.longitude
                    val latLng = if ((latitude != null) && (longitude != null))
                        LatLng(latitude.toDouble(), longitude.toDouble())
                    else
                        null
                    val placeFields =
                        listOf(Place.Field.LOCATION)
                    val request =
                        FetchPlaceRequest.newInstance(location.place_id ?: "", placeFields)

                    if (latLng == null) {
                        placesClient!!.fetchPlace(request)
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
            } else {
                googleMap.uiSettings.isZoomControlsEnabled = false
                googleMap.uiSettings.isMapToolbarEnabled = false
                googleMap.uiSettings.isScrollGesturesEnabled = false
            }
        }

    }

    /**
     * Checks the start reading (inputD) and the end reading (inputB). Both must pass isValidAmount
     * and the end must be greater than the start; BigDecimal.compareTo returns only -1, 0 or 1, so
     * the three branches cover every pair. With showError false it only returns the answer, as the
     * reading watcher needs. With showError true it puts the error on the field or shows a warning
     * dialog. Start 1000 and end 999.5 return false with the low-end-reading warning, and equal
     * readings return false with the same-readings warning.
     */
    fun validateReadings(showError: Boolean): Boolean {
        if (!isValidAmount(mBinding.taxForm.inputD.text.toString(), false)) {
            if (showError) {
                mBinding.taxForm.inputD.requestFocusFromTouch()
                mBinding.taxForm.inputD.error = requireResources().getString(R.string.enter_start_reading)
            }
            return false
        }
        if (!isValidAmount(mBinding.taxForm.inputB.text.toString(), true)) {
            if (showError) {
                mBinding.taxForm.inputB.requestFocusFromTouch()
                mBinding.taxForm.inputB.error = requireResources().getString(R.string.enter_end_reading)
            }
            return false
        }

        val startOdometer = BigDecimal(mBinding.taxForm.inputD.text.toString())
        val endOdometer = BigDecimal(mBinding.taxForm.inputB.text.toString())
        if (startOdometer.compareTo(endOdometer) == -1) {
            // For a valid pair, a SwitchRunnable is posted to the form root and the amount is
            // recomputed. The distance itself is set from the readings only in isTaxRequired.
            mBinding.taxForm.root.post(SwitchRunnable(1, this))
            updateMileageAmount()
        } else if (startOdometer.compareTo(endOdometer) == 1) {
            if (showError) {
                val message = requireResources().getString(R.string.end_reading_low_error)
                val dialog = DialogHelper.showSingleButtonWarning(
                    this@RecordMileage,
                    message,
                    null
                )
                dialog.show()
            }
            return false
        } else if (startOdometer.compareTo(endOdometer) == 0) {
            if (showError) {
                val message = requireResources().getString(R.string.start_end_same_error)
                val dialog = DialogHelper.showSingleButtonWarning(
                    this@RecordMileage,
                    message,
                    null
                )
                dialog.show()
            }
            return false
        }

        updateTaxAmountVisibility()
        return true
    }

    /**
     * Handles picks from the tax list (code 1036) and from the route list (code 1039); any other
     * code does nothing.
     */
    override fun onItemSelected3(requestCode: Int, selectedItem: Any) {
        if (requestCode == 1036) { // Tax Dialog Selection
            selectedItem as Tax
            val binding = mBinding
            binding.taxSettings.taxField.setError(null)
            // A new Tax holding only the id, name and percentage goes into state, so no other
            // field of the picked item is copied.
            val recordTax = Tax()

            recordTax.setTax_id(selectedItem.getTax_id())
            recordTax.setTax_name(selectedItem.getTax_name())
            recordTax.setTax_percentage(selectedItem.getTax_percentage())
            state.setTax(recordTax)

            binding.taxSettings.taxField.setText(selectedItem.getTax_name_with_percentage())
            super.updateTaxInclusionChoice()
            // When taxTypeCode is 205, picking a tax also ticks the reclaim checkbox before the
            // VAT details are refreshed.
            if (state.taxTypeCode == 205) binding.footer.reclaimVatCheckbox.isChecked = true
            updateVatDetails()
            updateTaxAmountVisibility()
        } else if (requestCode == 1039) {
            val description = (selectedItem as RoutesItem).description
            mBinding.taxForm.labelD?.setText(description)
            // Routes are matched by description. Every match is flagged selected and its index is
            // stored in selectedRouteIndex, so if two routes share a description, the later one's
            // index is kept.
            state.expenseRecord?.routes!!.forEachIndexed { index, it ->
                if (it?.description == description) {
                    selectedRouteIndex = index
                    it?.isSelected = true
                }
                else it?.isSelected = false
            }
            // The route's metres go into inputA in the preferred unit with two decimals: 8046
            // metres gives 8.05 in km or 5.00 in miles. setText fires distanceWatcher, and then
            // the map is redrawn.
            var distanceInKm = selectedItem.distanceMeters
            if (distanceInKm == null) distanceInKm = "0"
            val unit = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
                .getString("mileage_unit", "km")
            val mileage = if (unit == "km") distanceInKm.toFloat() / 1000f
            else distanceInKm.toFloat() / 1609.34f
            mBinding.taxForm.inputA?.setText("%.2f".format(mileage))

            clearMapOverlays()
        }
    }

    override fun getLocalizedString(resId: Int): String {
        return requireResources().getString(resId)
    }

    val categorySelectionListener = MileageCheckedListener(this)

    /**
     * Fills and wires the form after the base class has populated it. The watchers are attached
     * before any setText here, so the distance from the intent extra and a restored start reading
     * reach the expense and the amount as if they had been typed. The last part rebuilds the GPS
     * data of a new GPS expense: the stored location events become routePoints and a
     * gpsCoordinates string, the map is requested, the addresses are resolved, and rawJson is
     * assembled.
     */
    override fun populateExpenseForm(isEditable: Boolean) {
        super.populateExpenseForm(isEditable)
        super.bindClickListeners()
        mBinding.taxForm.inputA.addTextChangedListener(distanceWatcher)
        mBinding.taxForm.inputC.addTextChangedListener(endReadingWatcher)
        mBinding.taxForm.inputD.addTextChangedListener(odometerStartWatcher)
        // inputB shares the start-reading watcher, so a change to either reading re-checks the
        // pair.
        mBinding.taxForm.inputB.addTextChangedListener(odometerStartWatcher)
        mBinding.footer.reclaimVatCheckbox.setOnCheckedChangeListener(routeSelectionListener)
        mBinding.reimbursable.reimbursableSwitch.setOnCheckedChangeListener(autoTrackListener)
        mBinding.personalExpense.checkBox.setOnCheckedChangeListener(categorySelectionListener)
        fetchPolicies()
        mBinding.policySpinner.policySpinner.onItemSelectedListener = policySpinnerListener
        mBinding.taxForm.rowJ.setOnClickListener(com.zoho.accounts.zohoaccounts.ActionClickListener4(2, this))
        mBinding.taxForm.labelF.setOnClickListener {
            showSelectionList(1020)
        }
        mBinding.footer.fuelType.setOnClickListener(DispatchClickListener(3, this))
        mBinding.footer.engineCapacity.setOnClickListener {
            showSelectionList(1022)
        }
        mBinding.taxForm.iconB.setOnClickListener {
            clearVehicleSelection()
        }
        mBinding.taxForm.rowL.setOnClickListener(ToolbarActionListener(3, this))
        mBinding.taxForm.rowB.setOnClickListener(MenuActionListener(2, this))
        mBinding.taxForm.rowA.setOnClickListener(ActionClickListener(3, this))
        mBinding.taxForm.rowC.setOnClickListener(SheetItemClickListener(4, this))
        mBinding.selectionBottomSheet.cancelSearch.setOnClickListener(BaseRecordExpense.CategoryClickListener(3, this))
        mBinding.selectionBottomSheet.closeBottomSheet.setOnClickListener(BaseRecordExpense.CategoryClickListener(4, this))
        mBinding.taxForm.textC.setOnClickListener {
            openRoutesScreen()
        }
        mBinding.taxForm.includeB.root.setOnClickListener {
            setMileageType("gmaps")
        }
        mBinding.taxForm.includeA.root.setOnClickListener(com.zoho.accounts.zohoaccounts.ClickDispatcher2(5, this))
        mBinding.taxForm.includeC.root.setOnClickListener {
            setMileageType("odometer")
        }
        mBinding.taxSettings.taxTypeGroup.setOnCheckedChangeListener(RecordMileageGroupCheckedListener(this))
        updateLocationSourceLabels()
        BaseRecordExpense.applyStoredFlag(this)
        intent.getStringExtra("distance")?.let {
            if (!TextUtils.isEmpty(it)) {
                mBinding.taxForm.inputA.setText(intent.getStringExtra("distance"))
            }
        }
        mBinding.amountField.amountView.isEnabled = false
        mBinding.amountField.currencyCodeView.isEnabled = false
        mBinding.amountField.amountView.alpha = 0.4f
        mBinding.amountField.amountLabel.alpha = 0.3f
        mBinding.amountField.currencyCodeView.alpha = 0.4f
        // An empty permission map means no editing; a missing "configure_mileage_rate" key also
        // means no editing.
        canEditDistance = if (AppDelegate.getInstance().settingPermissions.size > 0
            && AppDelegate.getInstance().settingPermissions["configure_mileage_rate"] as? Boolean == true
        ) {
            true
        } else false
        // A locked rate field is dimmed together with its mandatory marker. updateDistanceView and
        // setLoadingState2 can change these looks again later.
        if (canEditDistance) {
            mBinding.taxForm.inputC.isEnabled = true
        } else {
            mBinding.taxForm.inputC.isEnabled = false
            mBinding.taxForm.inputC.alpha = 0.4f
            mBinding.taxForm.mandatoryB.alpha = 0.3f
        }
        // labelC includes the unit from the mileage_unit pref, which is empty when the pref is not
        // set.
        mBinding.taxForm.labelC.text = getAppResources().getString(
            R.string.mileage_rate_info,
            getState().prefs.getString("mileage_unit", "")
        )
        // GPS expenses hide the type chooser and rowF. Other new expenses restore the last start
        // reading, and doing so fires odometerStartWatcher, which saves the reading again.
        if (getState().isFromGps) {
            setRouteVisibility(false)
            mBinding.taxForm.rowF.visibility = View.GONE
        } else {
            if (getState().isAdd) mBinding.taxForm.inputD.setText(
                getState().defaultPrefs.getString(
                    "odometer_start_reading",
                    ""
                )
            )
        }
        bindDateField(false)
        applyCurrency(null)
        // An expense without a category takes the mileage category from prefs; if that pref is not
        // set, an empty id is passed.
        if (getState().expense?.categoryId == null) onCategorySelected(
            getState().prefs.getString(
                "mileage_category_id",
                ""
            ) as String
        )
        setupFormFields()
        refreshRecordDetails()
        // The GPS map block runs only for a GPS expense that is not a mileage_log, when
        // route_image_for_gps_expenses is on and the screen was not opened with a mileage log id.
        if (getState().expense?.mileageType != "mileage_log" && getState().isFromGps && getState().prefs.getBoolean(
                "route_image_for_gps_expenses",
                false
            ) && TextUtils.isEmpty(intent.getStringExtra("mileage_log_id"))
        ) {
            val locationDBO = ZFinanceDB.getInstance(this)
            val locations =
                ArrayList<LocationCoordinates>()
            val allLocations = locationDBO.secondaryDao.allEvents
            // Only a new expense reads the stored location events. Each event adds a
            // LocationCoordinates and a LatLng, and gpsCoordinates is built as lat,lon| for each
            // point, so the points (1.5, 2.25) and (1.75, 2.5) give "1.5,2.25|1.75,2.5|".
            if (allLocations.size > 0 && getState().isAdd) {
                var coordinateString = ""
                allLocations.forEachIndexed { i, it ->
                    LocationCoordinates().also { coordinates ->
                        coordinates.latitude = it.latitude.toString()
                        coordinateString = "$coordinateString${coordinates.latitude}"
                        coordinates.longitude = it.longitude.toString()
                        coordinateString = "$coordinateString,${coordinates.longitude}"
                        coordinates.time = it.time
                        coordinateString = "$coordinateString|"
                        locations.add(coordinates)
                        routePoints.add(LatLng(it.latitude, it.longitude))
                    }
                }
                getState().expense?.gpsCoordinates = coordinateString
            }
            if (!TextUtils.isEmpty(getState().expense?.gpsCoordinates)) {
                mBinding.taxForm.rowL?.visibility =
                    View.VISIBLE
                val pathArray: List<String>? =
                    getState().expense?.gpsCoordinates?.split("|")
                // For a saved expense routePoints is still empty, so the stored string is split
                // back into points. The trailing | leaves an empty last piece, which the isEmpty
                // check skips.
                pathArray.let {
                    if (routePoints.isEmpty()) {
                        if (it != null) {
                            for (path in it) {
                                if (!TextUtils.isEmpty(path)) {
                                    path.split(",").let { position ->
                                        routePoints.add(
                                            LatLng(
                                                position[0].toDouble(),
                                                position[1].toDouble()
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                (findViewById<View>(R.id.map_fragment_card).layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = 50
                    leftMargin = 40
                    rightMargin = 40
                    bottomMargin = 100
                }.let {
                    findViewById<View>(R.id.map_fragment_card).layoutParams = it
                }
                val supportMapFragment =
                    supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
                // getMapAsync later calls onMapReady with this activity, which draws routePoints,
                // so the points are filled first.
                supportMapFragment.getMapAsync(this)
                // A stored address is shown as it is; a missing one is looked up from the first or
                // last point in reverseGeocodeLocation.
                val startLocString = getState().expense?.gpsStartAddress
                if (TextUtils.isEmpty(startLocString)) {
                    reverseGeocodeLocation(true)
                } else {
                    updateAddress(startLocString ?: "", true)
                }
                val stopLocString = getState().expense?.gpsStopAddress
                if (TextUtils.isEmpty(stopLocString)) {
                    reverseGeocodeLocation(false)
                } else {
                    updateAddress(stopLocString ?: "", false)
                }
            }
            try {
                // Create an array to put the points in
                if (locations.size > 0 && getState().isAdd) {
                    // Coordinates are rounded to at most six decimals with US symbols, so the
                    // decimal separator is always a point: 12.3456789 becomes "12.345679" and 12.5
                    // stays "12.5".
                    val pointRounding = DecimalFormat("#.######", DecimalFormatSymbols(Locale.US))
                    getState().expense?.rawJson = JSONObject()
                    JSONArray().also { pathArray ->
                        locations.forEach {
                            JSONObject().also { points ->
                                points.put(
                                    "lat",
                                    pointRounding.format(it.latitude?.toDouble()).toString()
                                )
                                points.put(
                                    "lon",
                                    pointRounding.format(it.longitude?.toDouble()).toString()
                                )
                                pathArray.put(points)
                            }
                        }
                        getState().expense?.rawJson?.put("path", pathArray)
                    }
                    // way_points always holds two entries: order 0 for the first location and
                    // order 1 for the last, each with a time_stamp in the device time zone with a
                    // numeric offset. updateAddress later writes the address into entry 0 or entry
                    // 1, so this order must not change.
                    JSONArray().also { wayPointsArray ->
                        val dateFormat: DateFormat =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                        JSONObject().also { wayPoints0 ->
                            wayPoints0.put("order", 0)
                            wayPoints0.put(
                                "lat", pointRounding.format(locations[0].latitude?.toDouble()).toString()
                            )
                            wayPoints0.put(
                                "lon",
                                pointRounding.format(locations[0].longitude?.toDouble()).toString()
                            )
                            wayPoints0.put(
                                "time_stamp",
                                dateFormat.format(Date(locations[0].time))
                            )
                            wayPointsArray.put(wayPoints0)
                        }
                        JSONObject().also { wayPoints0 ->
                            wayPoints0.put("order", 1)
                            wayPoints0.put(
                                "lat",
                                pointRounding.format(locations.last().latitude?.toDouble()).toString()
                            )
                            wayPoints0.put(
                                "lon",
                                pointRounding.format(locations.last().longitude?.toDouble()).toString()
                            )
                            wayPoints0.put(
                                "time_stamp",
                                dateFormat.format(Date(locations.last().time))
                            )
                            wayPointsArray.put(wayPoints0)
                        }
                        getState().expense?.rawJson?.put("way_points", wayPointsArray)
                    }
                    // time_zone is the stored gps_time_zone, or the device's zone id when that
                    // pref is blank.
                    var timeZone = getState().defaultPrefs.getString("gps_time_zone", "") as String
                    if (TextUtils.isEmpty(timeZone)) timeZone = TimeZone.getDefault().id
                    getState().expense?.rawJson?.put("time_zone", timeZone)
                    // gpsLocationMocked is true when any stored location event is flagged as
                    // spoofed.
                    getState().expense?.gpsLocationMocked =
                        allLocations.asSequence().filter { it.isSpoofedLocation }.count() > 0
                }
            } catch (e: Exception) {
                val metadata: HashMap<String, String> =
                    HashMap()
                metadata["exception"] = e.toString()
                AnalyticsTracker.trackScreenWithProperties(
                    "construct_json_exception-MAP_VIEW",
                    metadata
                )
            }
        }
    }

    /**
     * Shows a loaded expense's mileage data after the base class binds the common views. The
     * vehicle row appears only when vehicles are configured and the list is not empty. The loop
     * checks that the stored vehicleId exists before calling applySelectedVehicle, which would
     * throw for an unknown id.
     */
    override fun bindExpenseViews() {
        super.bindExpenseViews()

        // Show vehicle row if vehicles are configured
        if (state.isVehicleConfigured && state.getVehicles(
                null
            ).size > 0
        ) {
            mBinding.taxForm.rowJ.visibility = View.VISIBLE
            val vehicleId = state.expense?.vehicleId
            if (!TextUtils.isEmpty(vehicleId)) {
                mBinding.taxForm.rowJ.visibility = View.VISIBLE
                val vehicleDetails = state
                    .getVehicles(null)
                var i = 0
                val len = vehicleDetails.size
                while (i < len) {
                    if (state.expense?.vehicleId == vehicleDetails[i].vehicleId) {
                        applySelectedVehicle()
                        break
                    }
                    i++
                }
            }
        } else {
            mBinding.taxForm.rowJ.visibility = View.GONE
        }

        // Fuel and engine details only apply to country 205
        if (state.countryId == 205) {
            // Only fields that are still enabled are filled from the expense; fields locked by
            // applySelectedVehicle already show the vehicle's values.
            if (mBinding.footer.fuelType.isEnabled) {
                val fuelType = state.expense?.fuelType
                if (!TextUtils.isEmpty(fuelType)) {
                    mBinding.footer.fuelType.setText(
                        state.expense?.fuelType
                    )
                    updateElectricFuelVisibility()
                }
            }
            if (mBinding.footer.engineCapacity.isEnabled) {
                val engineCapacityRange = state.expense?.engineCapacityRange
                if (!TextUtils.isEmpty(engineCapacityRange)) {
                    mBinding.footer.engineCapacity.setText(
                        state.expense?.engineCapacityRange
                    )
                }
            }
            if (mBinding.taxForm.labelF.isEnabled) {
                val vehicleType = state.expense?.vehicleType
                if (!TextUtils.isEmpty(vehicleType)) {
                    updateVehicleFields()
                }
            }
            // A bike hides the footer and clears reclaim VAT. For other vehicle types, unless the
            // expense is personal, the checkbox shows the stored reclaimVat and the VAT section
            // follows it.
            if (state.expense?.vehicleType == "bike") {
                mBinding.footerContainer.visibility = View.GONE
                mBinding.footer.reclaimVatCheckbox.visibility = View.GONE
                mBinding.footer.reclaimVatCheckbox.isChecked = false
            } else if (!mBinding.personalExpense.checkBox.isChecked) {
                mBinding.footerContainer.visibility = View.VISIBLE
                mBinding.footer.reclaimVatCheckbox.visibility = View.VISIBLE
                mBinding.footer.reclaimVatCheckbox.isChecked = state.expense?.reclaimVat ?: false
                updateVatSection()
            }
        } else {
            updateVatDetails()
        }
        if (state.prefs.getBoolean("is_vehicle_type_based_mileage_rates", false)) {
            if (mBinding.taxForm.labelF.isEnabled) {
                val vehicleTypeOk = state.expense?.vehicleType
                if (!TextUtils.isEmpty(vehicleTypeOk)) {
                    mBinding.taxForm.labelF.setText(
                        state.expense?.vehicleType
                    )
                }
            }
        }

        // Set mileage type
        if (state.expense?.mileageType == "odometer") {
            setMileageType("odometer")
            mBinding.taxForm.inputD.setText(state.expense?.startReading)
            mBinding.taxForm.inputB.setText(state.expense?.endReading)
        }
        mBinding.taxForm.inputA.setText(state.expense?.distance)
        mBinding.taxForm.inputC.setText(state.expense?.mileageRate)
        // updateDistanceView rewrites inputC from the expense's rate, showing "0" and locking the
        // field when there is no rate.
        updateDistanceView()

        mBinding.personalExpense.checkBox.isChecked = state.expense?.personal ?: false
        // The tax amount appears only when the tax section is visible and both a tax id and a tax
        // amount text exist.
        if (mBinding.taxSettings.root.visibility == View.VISIBLE) {
            val taxId = state.expense?.taxId
            if (!TextUtils.isEmpty(taxId) && !TextUtils.isEmpty(state.taxAmountText)) {
                mBinding.taxSettings.taxAmountDisplay.visibility = View.VISIBLE
                mBinding.taxSettings.expenseTaxAmount.setText(state.taxAmountText)
                mBinding.taxSettings.expenseTaxAmountCurrencyCode.setText(state.defaultCurrencyCode)
            }
        }
    }

    /**
     * Runs after the base class applies the policy currency, and also for response 21. While
     * editing, the category goes back to the mileage category. Clearing isEditing afterwards ends
     * the edit pass, so policy picks stop resetting the form until isEditing is set again.
     */
    override fun applyPolicyCurrency() {
        super.applyPolicyCurrency()
        if (isEditing) {
            state.expense?.categoryId = state.prefs.getString("mileage_category_id", "")
        }
        refreshViewAndMenu()
        setupFormFields()
        isEditing = false
    }

    /**
     * Receives a row picked in the bottom sheet; showSelectionList opens the lists for the same
     * four codes, 1019 to 1022. Each branch reads the row through its content URI with the row id
     * appended, on the calling thread, copies the row's columns into the expense and the form, and
     * closes the cursor. Vehicle and vehicle-type picks re-read the mileage rates, because the
     * rate query can filter by vehicle type; fuel and engine picks do not.
     */
    override fun onDetailLoaded(loaderId: Int, rowId: Long) {
        super.onDetailLoaded(loaderId, rowId)
        if (loaderId == 1019) {
            val c = CursorQuery(
                this, ContentUris.withAppendedId(ContractUris.VehicleListContract.contentUri, rowId), null, null, null, null
            ).loadInBackground()
            if (c != null && c.moveToFirst()) {
                state.expense?.vehicleId = c.getString(c.getColumnIndex("vehicle_id"))
                state.expense?.vehicleName = c.getString(c.getColumnIndex("vehicle_name"))
                // applySelectedVehicle can lock the type, fuel and engine fields to this vehicle's
                // values before the rates are read again.
                applySelectedVehicle()
                refreshMileageRates()
            }
            if (c != null) {
                c.close()
            }
        } else if (loaderId == 1020) {
            val c = CursorQuery(
                this, ContentUris.withAppendedId(ContractUris.VehicleTypeListContract.contentUri, rowId), null, null, null, null
            ).loadInBackground()
            if (c != null && c.moveToFirst()) {
                state.expense?.vehicleType = c.getString(c.getColumnIndex("vehicle_type"))
                mBinding.taxForm.labelF.setText(
                    c.getString(
                        c.getColumnIndex("vehicle_type_formatted")
                    )
                )
                if (state.countryId == 205) {
                    updateVehicleFields()
                }
                refreshMileageRates()
            }
            if (c != null) {
                c.close()
            }
        } else if (loaderId == 1021) {
            val c = CursorQuery(
                this, ContentUris.withAppendedId(ContractUris.FuelTypeListContract.contentUri, rowId), null, null, null, null
            ).loadInBackground()
            if (c != null && c.moveToFirst()) {
                mBinding.footer.fuelType.setText(
                    c.getString(
                        c.getColumnIndex("fuel_type_formatted")
                    )
                )
                state.expense?.fuelType = c.getString(c.getColumnIndex("fuel_type"))
                updateElectricFuelVisibility()
            }
            if (c != null) {
                c.close()
            }
        } else if (loaderId == 1022) {
            val c = CursorQuery(
                this, ContentUris.withAppendedId(ContractUris.EngineTypeListContract.contentUri, rowId), null, null, null, null
            ).loadInBackground()
            if (c != null && c.moveToFirst()) {
                mBinding.footer.engineCapacity.setText(
                    c
                        .getString(
                            c
                                .getColumnIndex("engine_capacity_formatted")
                        )
                )
                state.expense?.engineCapacityRange = c
                    .getString(c.getColumnIndex("engine_capacity"))
            }
            if (c != null) {
                c.close()
            }
        }
    }

    // Validation
    override fun isTaxEnabled(): Boolean {
        // Starts from validateFields, then runs two mileage checks; each of them shows a dialog
        // and returns false at once. The first fails when tax is mandatory and has neither an id
        // nor a name, the second when a maps expense has no waypoints. Only the first failing
        // check shows its dialog.
        var returnStatus = validateFields()
        if (mBinding.taxSettings.root.visibility == View.VISIBLE
            && state.isCustomFieldMandatory("tax")
        ) {
            if (TextUtils.isEmpty(state.expense?.taxId) && TextUtils.isEmpty(state.expense?.taxName)) {
                returnStatus = false
                val error = requireResources().getString(com.zoho.expense.R.string.ze_expense_error_tax)
                showMessageDialog(error)
                return returnStatus
            }
        }
        // A maps expense needs at least one waypoint; an empty or missing list fails with the
        // address error.
        if (state.expense?.mileageType == "gmaps") {
            val waypointCount: Int = state.expense?.gpsWaypoints?.size ?: 0
            if (waypointCount < 1) {
                returnStatus = false
                val error = getString(com.zoho.expense.R.string.ze_address_save_error)
                showMessageDialog(error)
                return returnStatus
            }
        }
        return returnStatus
    }

    /**
     * Removes every marker and route line, and the separate routePolyline, and empties the lists
     * before asking for the map again. onMapReady then redraws from the current selection, so the
     * lists never hold overlays that are no longer on the map.
     */
    fun clearMapOverlays() {

        this.markers.forEach { marker ->
            marker?.remove()
        }
        this.markers.clear()
        this.routePolylines.forEach { polyline ->
            polyline.remove()
        }
        this.routePolylines.clear()
        this.routePolyline?.remove()
        this.mapFragment?.getMapAsync(this)
    }

    /**
     * Turns the first point (isToLocation true) or the last point (false) into an address line.
     * Waypoints are used before routePoints; with neither, routePoints[0] throws. The Geocoder
     * lookup blocks, so it runs on the IO dispatcher within the activity's lifecycle scope, and
     * the result is passed back through runOnUiThread. Without a network the address is empty at
     * once and shows as "-"; an IOException or an empty result gives the same. When no Geocoder is
     * present, updateAddress is not called.
     */
    fun reverseGeocodeLocation(isToLocation: Boolean) {
        var latitude =
            state.expense?.gpsWaypoints?.get(0)?.latitude
                ?: routePoints[0].latitude.toString()

        var longitude =
            state.expense?.gpsWaypoints?.get(0)?.longitude
                ?: routePoints[0].longitude.toString()

        // The stop location is looked up from the last point.
        if (!isToLocation) {
            latitude =
                state.expense?.gpsWaypoints?.last()?.latitude
                    ?: routePoints.last().latitude.toString()

            longitude =
                state.expense?.gpsWaypoints?.last()?.longitude
                    ?: routePoints.last().longitude.toString()
        }

        if (AppUtils.isNetworkAvailable(this)) {
            if (Geocoder.isPresent()) {
                // Locale.setDefault changes the default locale for the whole process to the user's
                // locale, which the Geocoder below then uses for the address language.
                Locale.setDefault(ExpenseUtil.getUserLocale(this))
                lifecycleScope.launch(Dispatchers.IO) {
                    val address = try {
                        Geocoder(this@RecordMileage, Locale.getDefault())
                            .getFromLocation(latitude.toDouble(), longitude.toDouble(), 1)
                            ?.firstOrNull()?.getAddressLine(0) ?: ""
                    } catch (e: IOException) {
                        ""
                    }
                    runOnUiThread { updateAddress(address, isToLocation) }
                }
            }
        } else {
            updateAddress("", isToLocation)
        }
    }

    // Hides the fuel divider for electric fuel
    fun updateElectricFuelVisibility() {
        // Any fuel type other than "electric", including null, shows the engine capacity row.
        mBinding.footer.engineCapacityLayout.visibility =
            if ("electric" == state.expense?.fuelType) View.GONE else View.VISIBLE
    }

    override fun onTaxSelected(selectedTax: Tax) {
        Tax()
    }

    /**
     * Reverses applySelectedVehicle. When a vehicle is set, it blanks the vehicle fields, unlocks
     * the fields that a vehicle locks, and re-reads the rates, since they can depend on vehicle
     * type. For a non-GPS expense, updateLocationSourceLabels brings back the type chooser that
     * applySelectedVehicle may have hidden. With no vehicle set it does nothing.
     */
    fun clearVehicleSelection() {
        if (!TextUtils.isEmpty(state.expense?.vehicleId)) {
            mBinding.taxForm.labelE.setText("")
            state.expense?.vehicleId = ""
            state.expense?.vehicleName = ""
            if (state.prefs.getBoolean("is_vehicle_type_based_mileage_rates", false)) {
                mBinding.taxForm.labelF.isEnabled = true
                mBinding.taxForm.labelF.alpha = 1f
            }
            if (state.countryId == 205) {
                mBinding.footer.fuelType.isEnabled = true
                mBinding.footer.fuelType.alpha = 1f
                mBinding.footer.engineCapacity.isEnabled = true
                mBinding.footer.engineCapacity.alpha = 1f
            }
            refreshMileageRates()
            if (!state.isFromGps) updateLocationSourceLabels()
        }
    }

    // Highlights the chosen mileage option and adapts the form to that type
    fun setMileageType(type: String?) {
        // includeA is manual, includeB is maps and includeC is odometer, as labelled in
        // updateLocationSourceLabels. The chosen chip gets the theme tint, white text and a tick;
        // the other two get alice blue, dim text and a ring. The type is written to the record
        // only when state.expired is false. A null or unknown type changes nothing.
        val binding = mBinding.taxForm
        when (type) {
            "manual" -> {
                binding.textB?.text = getString(R.string.ze_address)
                binding.includeB.root?.backgroundTintList =
                    PermissionChecker.getColorStateList(this, R.color.alice_blue)
                binding.includeA.root?.backgroundTintList =
                    ColorStateList.valueOf(ExpenseUtil.getThemeColor(this))
                binding.includeC.root?.backgroundTintList =
                    PermissionChecker.getColorStateList(this, R.color.alice_blue)
                binding.includeB.selectionNameText?.setTextColor(resources.getColor(R.color.black_semi_transparent))
                binding.includeA.selectionNameText?.setTextColor(resources.getColor(R.color.white))
                binding.includeC.selectionNameText?.setTextColor(resources.getColor(R.color.black_semi_transparent))
                binding.includeB.selectionIcon?.setImageDrawable(getDrawable(R.drawable.ic_round))
                binding.includeA.selectionIcon?.setImageDrawable(getDrawable(R.drawable.tick))
                binding.includeC.selectionIcon?.setImageDrawable(getDrawable(R.drawable.ic_round))
                if (!state.expired) {
                    state.record?.mileageType = "manual"
                }
                // rowF's visibility is changed through post, so the change takes effect after the
                // current UI pass.
                binding.rowF?.post {
                    binding.rowF?.visibility = View.GONE
                }
                setLoadingState2(false)
                updateStopsView(false)
            }
            "odometer" -> {
                binding.textB?.text = getString(R.string.ze_address)
                binding.includeB.root?.backgroundTintList =
                    PermissionChecker.getColorStateList(this, R.color.alice_blue)
                binding.includeA.root?.backgroundTintList =
                    PermissionChecker.getColorStateList(this, R.color.alice_blue)
                binding.includeC.root?.backgroundTintList =
                    ColorStateList.valueOf(ExpenseUtil.getThemeColor(this))
                binding.includeB.selectionNameText?.setTextColor(resources.getColor(R.color.black_semi_transparent))
                binding.includeA.selectionNameText?.setTextColor(resources.getColor(R.color.black_semi_transparent))
                binding.includeC.selectionNameText?.setTextColor(resources.getColor(R.color.white))
                binding.includeB.selectionIcon?.setImageDrawable(getDrawable(R.drawable.ic_round))
                binding.includeA.selectionIcon?.setImageDrawable(getDrawable(R.drawable.ic_round))
                binding.includeC.selectionIcon?.setImageDrawable(getDrawable(R.drawable.tick))
                if (!state.expired) {
                    state.record?.mileageType = "odometer"
                }
                binding.rowF?.post {
                    binding.rowF?.visibility = View.VISIBLE
                }
                // For odometer, setLoadingState2(true) gives the rate field its loading look, and
                // the readings are checked silently, so a valid pair recomputes the amount.
                setLoadingState2(true)
                validateReadings(false)
                updateStopsView(false)
            }
            "gmaps" -> {
                binding.textB?.text = AppUtils.createRequiredLabel(this, getString(R.string.ze_address))
                binding.includeB.root?.backgroundTintList =
                    ColorStateList.valueOf(ExpenseUtil.getThemeColor(this))
                binding.includeA.root?.backgroundTintList =
                    PermissionChecker.getColorStateList(this, R.color.alice_blue)
                binding.includeC.root?.backgroundTintList =
                    PermissionChecker.getColorStateList(this, R.color.alice_blue)
                binding.includeB.selectionNameText?.setTextColor(resources.getColor(R.color.white))
                binding.includeA.selectionNameText?.setTextColor(resources.getColor(R.color.black_semi_transparent))
                binding.includeC.selectionNameText?.setTextColor(resources.getColor(R.color.black_semi_transparent))
                binding.includeB.selectionIcon?.setImageDrawable(getDrawable(R.drawable.tick))
                binding.includeA.selectionIcon?.setImageDrawable(getDrawable(R.drawable.ic_round))
                binding.includeC.selectionIcon?.setImageDrawable(getDrawable(R.drawable.ic_round))
                // For maps, rowF appears only when the record already has routes.
                // updateStopsView(true) may then request routes for the stops.
                val size = if (!state.record?.routes.isNullOrEmpty()) state.record?.routes?.size
                    ?: 0 else 0
                if (size > 0) {
                    binding.rowF?.post {
                        binding.rowF?.visibility = View.VISIBLE
                    }
                }
                if (!state.expired) {
                    state.record?.mileageType = "gmaps"
                }
                setLoadingState2(false)
                updateStopsView(true)
            }
        }
    }

    /**
     * Passes the current waypoints, mileage type and routes to the routes screen. Its result,
     * whether OK or cancelled, comes back through activityResultLauncher. The slide_up animation
     * is used for the screen coming in.
     */
    fun openRoutesScreen() {
        val intent = Intent(this, ExpenseOtherFragmentActivity::class.java)
        intent.putExtra("gps_way_points", state.record?.gpsWaypoints)
        intent.putExtra("mileage_type", state.record?.mileageType)
        intent.putExtra("routes", state.record?.routes)
        activityResultLauncher.launch(intent)
        overridePendingTransition(R.anim.slide_up, 0)
    }

    /**
     * Adds a centred, lettered marker for an intermediate stop: index 0 to 8 get ic_alphabet_a to
     * ic_alphabet_i, so the fourth stop (index 3) is D. A higher index adds nothing to the map but
     * still appends null to markers, which clearMapOverlays handles through marker?.remove.
     */
    fun addLabeledMarker(
        index: Int,
        mapController: MapController,
        latlng: LatLng,
    ) {
        val markerOptions = MarkerOptions()
        markerOptions.position(latlng)
        markerOptions.anchor(0.5f, 0.5f)
        val marker: Marker? = when (index) {
            0 -> {
                mapController.addMarker(
                    markerOptions.icon(
                        createMarkerIcon(
                            this,
                            R.drawable.ic_alphabet_a
                        )
                    )
                )
            }
            1 -> {
                mapController.addMarker(
                    markerOptions.icon(
                        createMarkerIcon(
                            this,
                            R.drawable.ic_alphabet_b
                        )
                    )
                )
            }
            2 -> {
                mapController.addMarker(
                    markerOptions.icon(
                        createMarkerIcon(
                            this,
                            R.drawable.ic_alphabet_c
                        )
                    )
                )
            }
            3 -> {
                mapController.addMarker(
                    markerOptions.icon(
                        createMarkerIcon(
                            this,
                            R.drawable.ic_alphabet_d
                        )
                    )
                )
            }
            4 -> {
                mapController.addMarker(
                    markerOptions.icon(
                        createMarkerIcon(
                            this,
                            R.drawable.ic_alphabet_e
                        )
                    )
                )
            }
            5 -> {
                mapController.addMarker(
                    markerOptions.icon(
                        createMarkerIcon(
                            this,
                            R.drawable.ic_alphabet_f
                        )
                    )
                )
            }
            6 -> {
                mapController.addMarker(
                    markerOptions.icon(
                        createMarkerIcon(
                            this,
                            R.drawable.ic_alphabet_g
                        )
                    )
                )
            }
            7 -> {
                mapController.addMarker(
                    markerOptions.icon(
                        createMarkerIcon(
                            this,
                            R.drawable.ic_alphabet_h
                        )
                    )
                )
            }
            8 -> {
                mapController.addMarker(
                    markerOptions.icon(
                        createMarkerIcon(
                            this,
                            R.drawable.ic_alphabet_i
                        )
                    )
                )
            }
            else -> {
                null
            }
        }
        markers.add(marker)
    }

    val autoTrackLauncher = ExpenseCheckedListener(this)

    // Inflates the mileage form, binds every view into the form binding, loads the expense
    // the screen was opened for and then applies the theme colours.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentExpense = this
        val view = layoutInflater.inflate(R.layout.record_mileage, null, false)
        // Each required view is looked up by id, and a missing one throws a NullPointerException
        // that names the resource, so the layout and these lookups must change together.
        val addDependantLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.add_dependent_fields)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.add_dependent_fields))
                )
        val addFieldsCommonFlow =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.add_fields_in_common_flow)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.add_fields_in_common_flow))
                )
        val amountView =
            ViewBindings.findChildViewById<View>(view, R.id.amount_layout_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.amount_layout_view))
                )
        val bindAmountField = AmountFieldBinding.bind(amountView)
        val attachmentView =
            ViewBindings.findChildViewById<View>(view, R.id.attachment_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.attachment_layout))
                )
        val bindAttachment = AttachmentBinding.bind(attachmentView)
        val attendeesView =
            ViewBindings.findChildViewById<View>(view, R.id.attendees_count_view_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.attendees_count_view_layout))
                )
        val bindAttendeesCount = AttendeesCountBinding.bind(attendeesView)
        val bottomSheetOverlay =
            ViewBindings.findChildViewById<View>(view, R.id.bottom_sheet_screen_overlay)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.bottom_sheet_screen_overlay))
                )
        val branchesView =
            ViewBindings.findChildViewById<View>(view, R.id.branches_selection_layout_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.branches_selection_layout_view))
                )
        val bindBranches = BranchesBinding.bind(branchesView)
        val categoryView =
            ViewBindings.findChildViewById<View>(view, R.id.category_view_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.category_view_layout))
                )
        val bindCategory = CategoryBinding.bind(categoryView)
        val toolbarView =
            ViewBindings.findChildViewById<View>(view, R.id.common_toolbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.common_toolbar))
                )
        // This binding supplies mBinding.toolbar, whose toolbar is cast to Toolbar for
        // setupToolbar and for icon tinting.
        val bind = ToolbarBinding.bind(toolbarView)
        val customFieldAndTagLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.custom_field_and_tag_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.custom_field_and_tag_layout))
                )
        val customFieldHolderView =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.custom_field_holder_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.custom_field_holder_view))
                )
        val descriptionView =
            ViewBindings.findChildViewById<View>(view, R.id.description_view_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.description_view_layout))
                )
        val bindDescription = DescriptionBinding.bind(descriptionView)
        val entityFieldsCardView =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.entity_fields_card_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.entity_fields_card_view))
                )
        val expenseCustomFieldRootLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.expense_custom_field_root_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.expense_custom_field_root_layout))
                )
        val expenseDateView =
            ViewBindings.findChildViewById<View>(view, R.id.expense_date_view_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.expense_date_view_layout))
                )
        val bindExpenseDate = DateSuggestionBinding.bind(expenseDateView)
        val locationView =
            ViewBindings.findChildViewById<View>(view, R.id.location_view_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.location_view_layout))
                )
        val bindLocationField = LocationFieldBinding.bind(locationView)
        val mileageView =
            ViewBindings.findChildViewById<View>(view, R.id.mileage_view_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.mileage_view_layout))
                )
        // Some lookups keep no result; they only check that the view exists.
        ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.add)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.add))
            )
        val addAddress =
            ViewBindings.findChildViewById<RelativeLayout>(mileageView, R.id.add_address)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.add_address))
                )
        val addLocation =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.add_location)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.add_location))
                )
        val addLocationText =
            ViewBindings.findChildViewById<RobotoRegularTextView>(mileageView, R.id.add_location_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.add_location_text))
                )
        val addOtherAddress =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.add_other_address)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.add_other_address))
                )
        val addressLabel =
            ViewBindings.findChildViewById<views.textViewUtils.RobotoRegularTextView>(mileageView, R.id.address_label)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.address_label))
                )
        val addressesView =
            ViewBindings.findChildViewById<View>(mileageView, R.id.addresses_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.addresses_view))
                )
        val bindAddressesView = RouteAddressesBinding.bind(addressesView)
        val distanceLabel =
            ViewBindings.findChildViewById<MandatoryTextView>(mileageView, R.id.distance_label)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.distance_label))
                )
        val distanceRecordedSoFar =
            ViewBindings.findChildViewById<views.textViewUtils.RobotoRegularTextView>(mileageView, R.id.distance_recorded_so_far)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.distance_recorded_so_far))
                )
        val distanceValue =
            ViewBindings.findChildViewById<EditText>(mileageView, R.id.distance_value)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.distance_value))
                )
        val editAddress =
            ViewBindings.findChildViewById<RobotoRegularTextView>(mileageView, R.id.edit_address)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.edit_address))
                )
        val editIcon =
            ViewBindings.findChildViewById<ImageView>(mileageView, R.id.edit_icon)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.edit_icon))
                )
        val endReading =
            ViewBindings.findChildViewById<EditText>(mileageView, R.id.end_reading)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.end_reading))
                )
        val horizontalProgress =
            ViewBindings.findChildViewById<ProgressBar>(mileageView, R.id.horizontal_progress)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.horizontal_progress))
                )
        val manualTypeView =
            ViewBindings.findChildViewById<View>(mileageView, R.id.manual_type)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.manual_type))
                )
        val bindSelectionItem = SelectionItemBinding.bind(manualTypeView)
        ViewBindings.findChildViewById<CardView>(mileageView, R.id.map_fragment_card)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.map_fragment_card))
            )
        ViewBindings.findChildViewById<RelativeLayout>(mileageView, R.id.map_fragment_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.map_fragment_layout))
            )
        val mapProgressbar =
            ViewBindings.findChildViewById<ProgressBar>(mileageView, R.id.map_progressbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.map_progressbar))
                )
        val mapTypeView =
            ViewBindings.findChildViewById<View>(mileageView, R.id.map_type)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.map_type))
                )
        val bindMapType = SelectionItemBinding.bind(mapTypeView)
        // The mileage section's root must be a LinearLayout, and the activity root further down
        // must be a FrameLayout; any other root type makes the cast throw ClassCastException.
        val mileageRoot = mileageView as LinearLayout
        val mileageRateFetchingProgressbar =
            ViewBindings.findChildViewById<ProgressBar>(mileageView, R.id.mileage_rate_fetching_progressbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.mileage_rate_fetching_progressbar))
                )
        val mileageRateFetchingView =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.mileage_rate_fetching_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.mileage_rate_fetching_view))
                )
        val mileageRateLabel =
            ViewBindings.findChildViewById<MandatoryTextView>(mileageView, R.id.mileage_rate_label)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.mileage_rate_label))
                )
        val mileageRateUnit =
            ViewBindings.findChildViewById<views.textViewUtils.RobotoRegularTextView>(mileageView, R.id.mileage_rate_unit)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.mileage_rate_unit))
                )
        val mileageRateValue =
            ViewBindings.findChildViewById<EditText>(mileageView, R.id.mileage_rate_value)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.mileage_rate_value))
                )
        val mileageType =
            ViewBindings.findChildViewById<HorizontalScrollView>(mileageView, R.id.mileage_type)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.mileage_type))
                )
        val mileageTypeLabel =
            ViewBindings.findChildViewById<MandatoryTextView>(mileageView, R.id.mileage_type_label)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.mileage_type_label))
                )
        val odometerReadingView =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.odometer_reading_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.odometer_reading_view))
                )
        val odometerTypeView =
            ViewBindings.findChildViewById<View>(mileageView, R.id.odometer_type)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.odometer_type))
                )
        val bindOdometerType = SelectionItemBinding.bind(odometerTypeView)
        val routeLayout =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.route_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.route_layout))
                )
        val routeProgress =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.route_progress)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.route_progress))
                )
        val routeSection =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.route_section)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.route_section))
                )
        val routeWarning =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.route_warning)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.route_warning))
                )
        val selectRouteLayout =
            ViewBindings.findChildViewById<RelativeLayout>(mileageView, R.id.select_route_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.select_route_layout))
                )
        val selectRouteValue =
            ViewBindings.findChildViewById<views.textViewUtils.RobotoRegularTextView>(mileageView, R.id.select_route_value)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.select_route_value))
                )
        val startReading =
            ViewBindings.findChildViewById<EditText>(mileageView, R.id.start_reading)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.start_reading))
                )
        ViewBindings.findChildViewById<views.textViewUtils.RobotoRegularTextView>(mileageView, R.id.vehicle_label)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.vehicle_label))
            )
        val vehicleLayout =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.vehicle_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.vehicle_layout))
                )
        val vehicleName =
            ViewBindings.findChildViewById<views.textViewUtils.RobotoRegularTextView>(mileageView, R.id.vehicle_name)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.vehicle_name))
                )
        val vehicleRemoveIcon =
            ViewBindings.findChildViewById<ImageView>(mileageView, R.id.vehicle_remove_icon)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.vehicle_remove_icon))
                )
        val vehicleType =
            ViewBindings.findChildViewById<views.textViewUtils.RobotoRegularTextView>(mileageView, R.id.vehicle_type)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.vehicle_type))
                )
        ViewBindings.findChildViewById<MandatoryTextView>(mileageView, R.id.vehicle_type_label)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.vehicle_type_label))
            )
        val vehicleTypeLayout =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.vehicle_type_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.vehicle_type_layout))
                )
        val viewTrackedDetailsLayout =
            ViewBindings.findChildViewById<LinearLayout>(mileageView, R.id.view_tracked_details_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.view_tracked_details_layout))
                )
        val addLocationsIcon =
            ViewBindings.findChildViewById<ImageView>(mileageView, R.id.ze_add_locations_icon)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(mileageView.resources.getResourceName(R.id.ze_add_locations_icon))
                )
        // The arguments are positional and must keep the constructor's parameter order. Several of
        // them share a view type, so a swap would still compile but would bind the wrong view.
        // This becomes mBinding.taxForm.
        val bindTaxForm =
            TaxFormBinding(
                mileageRoot,
                addAddress,
                addLocation,
                addLocationText,
                addOtherAddress,
                addressLabel,
                bindAddressesView,
                distanceLabel,
                distanceRecordedSoFar,
                distanceValue,
                editAddress,
                editIcon,
                endReading,
                horizontalProgress,
                bindSelectionItem,
                mapProgressbar,
                bindMapType,
                mileageRateFetchingProgressbar,
                mileageRateFetchingView,
                mileageRateLabel,
                mileageRateUnit,
                mileageRateValue,
                mileageType,
                mileageTypeLabel,
                odometerReadingView,
                bindOdometerType,
                routeLayout,
                routeProgress,
                routeSection,
                routeWarning,
                selectRouteLayout,
                selectRouteValue,
                startReading,
                vehicleLayout,
                vehicleName,
                vehicleRemoveIcon,
                vehicleType,
                vehicleTypeLayout,
                viewTrackedDetailsLayout,
                addLocationsIcon
            )
        val personalExpenseView =
            ViewBindings.findChildViewById<View>(view, R.id.personal_expense_checkbox_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.personal_expense_checkbox_view))
                )
        val bindPersonalExpense = PersonalExpenseBinding.bind(personalExpenseView)
        val progressView =
            ViewBindings.findChildViewById<View>(view, R.id.progressbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.progressbar))
                )
        val bindLoadingSpinner = LoadingSpinnerBinding.bind(progressView)
        val receiptView =
            ViewBindings.findChildViewById<View>(view, R.id.receipt_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.receipt_view))
                )
        val bindAttachmentLayout = AttachmentLayoutBinding.bind(receiptView)
        val recordExpenseView =
            ViewBindings.findChildViewById<ScrollView>(view, R.id.record_expense_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.record_expense_view))
                )
        val referenceView =
            ViewBindings.findChildViewById<View>(view, R.id.reference_view_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.reference_view_layout))
                )
        val bindReference = ReferenceBinding.bind(referenceView)
        val reimbursableView =
            ViewBindings.findChildViewById<View>(view, R.id.reimbursable_checkbox_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.reimbursable_checkbox_view))
                )
        val bindReimbursableView = ReimbursableViewBinding.bind(reimbursableView)
        val reportBottomView =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.report_bottom_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.report_bottom_view))
                )
        val reportTopView =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.report_top_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.report_top_view))
                )
        val reportingTagView =
            ViewBindings.findChildViewById<View>(view, R.id.reporting_tag_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.reporting_tag_layout))
                )
        val bindReportingTagContainer = ReportingTagContainerBinding.bind(reportingTagView)
        val rootLayout = view as FrameLayout
        val selectPolicyView =
            ViewBindings.findChildViewById<View>(view, R.id.select_policy_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.select_policy_layout))
                )
        val bindSelectPolicy = PolicySpinnerBinding.bind(selectPolicyView)
        // The selection sheet is the form's bottom sheet (bottom_sheet, whose behaviour the base class drives).
        val selectionBottomSheetView =
            ViewBindings.findChildViewById<View>(view, R.id.bottom_sheet)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.bottom_sheet))
                )
        val bindSelectionBottomSheet = SelectionBottomSheetBinding.bind(selectionBottomSheetView)
        val splitExpenseView =
            ViewBindings.findChildViewById<View>(view, R.id.split_expense_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.split_expense_layout))
                )
        val bindSplitExpense = AttendeesLayoutBinding.bind(splitExpenseView)
        val taxView =
            ViewBindings.findChildViewById<View>(view, R.id.tax_view_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tax_view_layout))
                )
        val bindTaxSettings = TaxSettingsBinding.bind(taxView)
        val topErrorView =
            ViewBindings.findChildViewById<View>(view, R.id.top_error_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.top_error_layout))
                )
        val bindViolationInfo = ViolationInfoBinding.bind(topErrorView)
        val ukMileageVatLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.uk_mileage_vat_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.uk_mileage_vat_layout))
                )
        val ukMileageViews =
            ViewBindings.findChildViewById<View>(view, R.id.uk_mileage_views_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.uk_mileage_views_layout))
                )
        val engineCapacity =
            ViewBindings.findChildViewById<views.textViewUtils.RobotoRegularTextView>(ukMileageViews, R.id.engine_capacity)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(ukMileageViews.resources.getResourceName(R.id.engine_capacity))
                )
        val engineCapacityLayout =
            ViewBindings.findChildViewById<LinearLayout>(ukMileageViews, R.id.engine_capacity_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(ukMileageViews.resources.getResourceName(R.id.engine_capacity_layout))
                )
        val fuelType =
            ViewBindings.findChildViewById<views.textViewUtils.RobotoRegularTextView>(ukMileageViews, R.id.fuel_type)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(ukMileageViews.resources.getResourceName(R.id.fuel_type))
                )
        val reclaimVatCheckbox =
            ViewBindings.findChildViewById<AppCompatCheckBox>(ukMileageViews, R.id.reclaim_vat_checkbok)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(ukMileageViews.resources.getResourceName(R.id.reclaim_vat_checkbok))
                )
        val ukDetailsLayout =
            ViewBindings.findChildViewById<LinearLayout>(ukMileageViews, R.id.uk_details_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(ukMileageViews.resources.getResourceName(R.id.uk_details_layout))
                )
        val ukVatView =
            ViewBindings.findChildViewById<View>(ukMileageViews, R.id.uk_vat_view_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(ukMileageViews.resources.getResourceName(R.id.uk_vat_view_layout))
                )
        // The VAT view inside the mileage views is bound only to check that it exists, and the
        // binding is not kept; mBinding.taxSettings comes from tax_view_layout.
        TaxSettingsBinding.bind(ukVatView)
        // This becomes mBinding.footer, which holds the fuel, engine capacity and reclaim VAT
        // controls that the vehicle and VAT methods read.
        val bindFooter =
            FooterBinding(
                engineCapacity,
                engineCapacityLayout,
                fuelType,
                reclaimVatCheckbox,
                ukDetailsLayout
            )
        // FormBinding takes its parts by position, so their order must match its constructor;
        // recordBinding then gives the base class the same binding.
        mBinding =
            FormBinding(
                rootLayout,
                addDependantLayout,
                addFieldsCommonFlow,
                bindAmountField,
                bindAttachment,
                bindAttendeesCount,
                bottomSheetOverlay,
                bindBranches,
                bindCategory,
                bind,
                customFieldAndTagLayout,
                customFieldHolderView,
                bindDescription,
                entityFieldsCardView,
                expenseCustomFieldRootLayout,
                bindExpenseDate,
                bindLocationField,
                bindTaxForm,
                bindPersonalExpense,
                bindLoadingSpinner,
                bindAttachmentLayout,
                recordExpenseView,
                bindReference,
                bindReimbursableView,
                reportBottomView,
                reportTopView,
                bindReportingTagContainer,
                bindSelectPolicy,
                bindSelectionBottomSheet,
                bindSplitExpense,
                bindTaxSettings,
                bindViolationInfo,
                ukMileageVatLayout,
                bindFooter
            )
        recordBinding = mBinding
        setContentView(mBinding.rootFrame)
        setupToolbar(mBinding.toolbar.toolbar as Toolbar)
        // State is restored before anything reads it. The branches below choose how to start: an
        // entity id with no expense loads that expense, a new record or an empty state builds the
        // form, and a restored expense only refreshes the view and the menu.
        restoreState(savedInstanceState, this)
        // A new expense from a mileage log ("Create expense" of the logs) is saved as that log's expense.
        if (state.isNewRecord) state.expense?.ralnoNiaId = intent.getStringExtra("mileage_log_id")
        if (state.expense == null && !TextUtils.isEmpty(intent.getStringExtra("entity_id"))) {
            loadExpense(intent.getStringExtra("entity_id").toString())
        } else if (state.isNewRecord) {
            populateExpenseForm(true)
        } else if (state.expense != null) {
            refreshViewAndMenu()
        } else {
            populateExpenseForm(true)
        }
        if (state.extras.getBoolean("report_based_expense", false)) {
            mBinding.tagLayout.visibility = View.VISIBLE
        } else {
            mBinding.projectLayout.visibility = View.VISIBLE
        }
        // Places must be initialised before createClient. onMapReady uses placesClient with !!,
        // and clearMapOverlays uses the route map fragment kept here.
        Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.map_api_key))
        placesClient = Places.createClient(this)
        mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_route_fragment) as SupportMapFragment
        // The rest tints controls with the theme colour. The reimbursable switch and the tax
        // radios get state lists that pair the theme colour with an off colour.
        super.applyTintColors()
        val themeColor = BaseExpense.getThemeColor(this)
        val semiTransparentThemeColor = BaseExpense.getThemeColorWithAlpha(this, 0.4f)
        BaseExpense.setSpinnerTint(mBinding.loadingSpinner.root, themeColor)
        BaseExpense.tintToolbarIcons(mBinding.toolbar.toolbar as Toolbar, themeColor)
        mBinding.category.categoryFetchingProgressbar.indeterminateTintList = ColorStateList.valueOf(themeColor)
        mBinding.taxForm.progressC.indeterminateTintList =
            ColorStateList.valueOf(themeColor)
        // The mileage section's progress bars, address row and edit controls take the theme
        // colour too.
        mBinding.taxForm.progressA?.indeterminateTintList = ColorStateList.valueOf(themeColor)
        mBinding.taxForm.progressB?.indeterminateTintList = ColorStateList.valueOf(themeColor)
        mBinding.amountField.itemizeExpense.setTextColor(themeColor)
        mBinding.dateSuggestion.todayDateText.setTextColor(themeColor)
        mBinding.dateSuggestion.yesterdayDateText.setTextColor(themeColor)
        mBinding.dateSuggestion.customDateText.setTextColor(themeColor)
        mBinding.amountField.itemizeExpense.compoundDrawablesRelative[0]?.mutate()?.setTint(themeColor)
        mBinding.taxForm.titleA?.setTextColor(themeColor)
        mBinding.taxForm.iconC?.setColorFilter(themeColor)
        mBinding.taxForm.rowC?.background?.mutate()
            ?.setTint(BaseExpense.getThemeColorWithAlpha(this, 0.1f))
        mBinding.taxForm.iconA?.setColorFilter(themeColor)
        mBinding.taxForm.textC?.setTextColor(themeColor)
        mBinding.reimbursable.reimbursableSwitch.thumbTintList =
            BaseExpense.createStatusColorStateList(
                themeColor,
                ContextCompat.getColor(this, R.color.colorPrimaryWhite)
            )
        mBinding.reimbursable.reimbursableSwitch.trackTintList =
            BaseExpense.createStatusColorStateList(
                semiTransparentThemeColor,
                ContextCompat.getColor(this, R.color.semi_light_gray)
            )
        mBinding.personalExpense.checkBox.buttonTintList = ColorStateList.valueOf(themeColor)
        mBinding.personalExpense.checkBox.buttonTintList = ColorStateList.valueOf(themeColor)
        mBinding.taxSettings.ineligibleForItcCheckBox.buttonTintList = ColorStateList.valueOf(themeColor)
        mBinding.taxSettings.inclusiveRadio.buttonTintList =
            BaseExpense.createStatusColorStateList(
                themeColor,
                ContextCompat.getColor(this, R.color.black_semi_transparent)
            )
        mBinding.taxSettings.exclusiveRadio.buttonTintList =
            BaseExpense.createStatusColorStateList(
                themeColor,
                ContextCompat.getColor(this, R.color.black_semi_transparent)
            )
    }

    var polyline: Polyline? = null

    override fun onStart() {
        // The request handler is registered before the base class's onStart runs.
        getState().requestHandler = this
        super.onStart()
    }

    /**
     * Handles this screen's response codes and then, whatever the code, passes the response to
     * handleResponse in the base class. Code 19 applies the mileage rate from a ResponseHolder, or
     * clears it when the response is null. Code 29 stores the returned routes, hides rowG, enables
     * the route selector and shows the matching route. Code 27 shows the start and stop addresses.
     */
    override fun <T : Any?> request(
        response: T?,
        requestCode: Int?,
        isError: Boolean,
        tag: String
    ) {
        when (requestCode) {
            18 -> {updateDistanceView()}
            19 -> {
                response?.let {
                    applyMileageData((response as ResponseHolder).mileageRate)
                } ?: applyMileageData(null)
            }

            21 -> {
                applyPolicyCurrency()
            }

            22 -> {
               setPlaceholderVisible(true)
            }

            23 -> {
                setPlaceholderVisible(false)
            }

            29->{
                val taxBinding = mBinding.taxForm
                mBinding.taxForm.rowG?.visibility =View.GONE
                mBinding.taxForm.rowRelative?.isEnabled = true
                val responseHolder = response as ResponseHolder
                getState().expense?.routes= responseHolder.routes
                updateRouteDetails()
            }

            // Only the addresses present in the response are written to the form and to the
            // ContentValues. The database row is upserted only for an expense that is already
            // saved, meaning not an add and with an expense id.
            27 -> {
                val values = ContentValues()
                val responseHolder = response as ResponseHolder
                responseHolder.startLoaction?.let {
                    updateAddress(it, true)
                    values.put(
                        "gps_start_address",
                        getState().expense?.gpsStartAddress
                    )
                }
                responseHolder.stopLocation?.let {
                    updateAddress(it, false)
                    values.put(
                        "gps_stop_address",
                        getState().expense?.gpsStopAddress
                    )
                }

                // Store the resolved addresses only for an already saved expense
                if (!TextUtils.isEmpty(getState().expense?.gpsStartAddress) || !TextUtils.isEmpty(
                        getState().expense?.gpsStopAddress
                    )
                ) {
                    if (!getState().isAdd && !TextUtils.isEmpty(getState().expense?.expenseId)) {
                        ExpenseDatabaseHelper.upsertEntityDefault(
                            getState().database,
                            1,
                            getState().expense?.expenseId ?: "",
                            values,
                            true,
                            16
                        )
                    }
                }
            }
        }
        handleResponse(response, requestCode, isError, tag)
    }

    /**
     * Opens the bottom sheet with a cursor list for codes 1019 to 1022, and keeps the code in
     * adapterMode; onDetailLoaded handles the same four codes. Each bundle gives
     * CursorSelectorAdapter the URI, the current value, its column, the search where clause and
     * that clause's arguments. The search clause repeats the list's own conditions and adds a LIKE
     * on the searched column, which buildQuery fills. The vehicle list fills the screen and offers
     * adding a vehicle; the other lists wrap their content.
     */
    override fun showSelectionList(columnBit: Int) {
        super.showSelectionList(columnBit)
        adapterMode = columnBit
        if (columnBit == 1019) {
            mBinding.selectionBottomSheet.let {
                it.bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.selectionBottomSheetTitle.text =
                    getString(com.zoho.expense.R.string.select_vehicle)
                it.addNewDataButton.visibility = View.VISIBLE
                val uri = ContractUris.VehicleListContract.contentUri
                // getVehicleQuery returns the where clause and its arguments, built from the
                // expense's vehicle type.
                val queryPair = getState().getVehicleQuery(getState().expense?.vehicleType)
                val cursorQuery = CursorQuery(
                    this,
                    uri,
                    null,
                    queryPair.first,
                    queryPair.second,
                    "_id ASC"
                )
                val bundle = Bundle()
                bundle.putString("uri", uri.toString())
                bundle.putString(
                    "currentSelectionId",
                    getState().expense?.vehicleId
                )
                bundle.putString(
                    "currentSelectionColumn",
                    "vehicle_id"
                )
                bundle.putString(
                    "searchQueryColumns",
                    queryPair.first + " AND vehicle_name LIKE ?"
                )
                bundle.putSerializable(
                    "selectionArgs",
                    queryPair.second
                )
                attachmentAdapter = CursorSelectorAdapter(
                    this,
                    cursorQuery,
                    adapterMode,
                    bundle,
                    this
                )
                it.bottomSheetListView.setAdapter(
                    attachmentAdapter
                )
            }
        } else if (columnBit == 1020) {

            mBinding.selectionBottomSheet.let {
                it.bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                it.selectionBottomSheetTitle.text =
                    getString(com.zoho.expense.R.string.select_vehicle_type)
                val uri = ContractUris.VehicleTypeListContract.contentUri
                // Vehicle types are limited to the organisation and the current policy; fuel types
                // and engine capacities are limited to the organisation only.
                val selectionArgs=
                    arrayOf(getState().orgId, getState().policyId)
                val cursorQuery = CursorQuery(
                    this,
                    uri,
                    null,
                    "companyID=? AND policy_id=?",
                    selectionArgs,
                    "_id ASC"
                )
                val bundle = Bundle()
                bundle.putString("uri", uri.toString())
                bundle.putString(
                    "currentSelectionId",
                    getState().expense?.vehicleType
                )
                bundle.putString(
                    "currentSelectionColumn",
                    "vehicle_type"
                )
                bundle.putString(
                    "searchQueryColumns",
                    "companyID=? AND policy_id=? AND vehicle_type LIKE ?"
                )
                bundle.putSerializable(
                    "selectionArgs",
                    selectionArgs
                )
                attachmentAdapter = CursorSelectorAdapter(
                    this,
                    cursorQuery,
                    adapterMode,
                    bundle,
                    this
                )
                it.bottomSheetListView.setAdapter(
                    attachmentAdapter
                )
            }
        } else if (columnBit == 1021) {
            mBinding.selectionBottomSheet.let {
                it.bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.selectionBottomSheetTitle.text =
                    getString(com.zoho.expense.R.string.select_fuel_type)
                val uri = ContractUris.FuelTypeListContract.contentUri
                val selectionArgs =
                        arrayOf(getState().orgId)
                val cursorQuery = CursorQuery(
                    this,
                    uri,
                    null,
                    "companyID=?",
                    selectionArgs,
                    "_id ASC"
                )
                val bundle = Bundle()
                bundle.putString("uri", uri.toString())
                bundle.putString(
                    "currentSelectionId",
                    getState().expense?.fuelType
                )
                bundle.putString(
                    "currentSelectionColumn",
                    "fuel_type"
                )
                bundle.putString(
                    "searchQueryColumns",
                    "companyID=? AND fuel_type LIKE ?"
                )
                bundle.putSerializable(
                    "selectionArgs",
                    selectionArgs
                )
                attachmentAdapter = CursorSelectorAdapter(
                    this,
                    cursorQuery,
                    adapterMode,
                    bundle,
                    this
                )
                it.bottomSheetListView.setAdapter(
                    attachmentAdapter
                )
            }
        } else if (columnBit == 1022) {
            mBinding.selectionBottomSheet.let {
                it.bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.selectionBottomSheetTitle.text =
                    getString(com.zoho.expense.R.string.select_engine_capacity)
                val uri = ContractUris.EngineTypeListContract.contentUri
                val selectionArgs =
                        arrayOf(getState().orgId)
                val cursorQuery = CursorQuery(
                    this,
                    uri,
                    null,
                    "companyID=?",
                    selectionArgs,
                    "_id ASC"
                )
                val bundle = Bundle()
                bundle.putString("uri", uri.toString())
                bundle.putString(
                    "currentSelectionId",
                    getState().expense?.engineCapacityRange
                )
                bundle.putString(
                    "currentSelectionColumn",
                    "engine_capacity"
                )
                bundle.putString(
                    "searchQueryColumns",
                    "companyID=? AND engine_capacity LIKE ?"
                )
                bundle.putSerializable(
                    "selectionArgs",
                    selectionArgs
                )
                attachmentAdapter = CursorSelectorAdapter(
                    this,
                    cursorQuery,
                    adapterMode,
                    bundle,
                    this
                )
                it.bottomSheetListView.setAdapter(
                    attachmentAdapter
                )
            }
        }

        // The item click listener is set only for these four codes, before the sheet expands.
        if (columnBit in 1019..1022) mBinding.selectionBottomSheet.bottomSheetListView.onItemClickListener = listeners.ItemClickListener(this)
        expandBottomSheet()
    }

    /**
     * The search of the vehicle, vehicle type, fuel type and engine capacity lists: the list's own
     * selection with the typed text matched anywhere in the searched column.
     */
    override fun buildQuery(mode: Int, constraint: CharSequence, columns: String?, columnCount: Int): Pair<String?, Array<String?>?> {
        val listArgs: Array<out String?> = when (mode) {
            1019 -> getState().getVehicleQuery(getState().expense?.vehicleType).second
            1020 -> arrayOf(getState().orgId, getState().policyId)
            else -> arrayOf(getState().orgId)
        }
        // The arguments follow the where clause's placeholders: the list's own arguments come
        // first, then one pattern for each LIKE. With mode 1021, the text "die" and columnCount 1,
        // the result is the columns with [orgId, "%die%"]. columnCount must equal the number of
        // LIKE placeholders, and a % or _ typed by the user acts as a LIKE wildcard.
        return Pair(columns, arrayOf(*listArgs, *Array<String?>(columnCount) { "%$constraint%" }))
    }

    /**
     * Shows the type chooser, labels its three chips and selects a type: the expense's own type,
     * or, when it has none, maps if the google_maps pref is on and manual otherwise. The maps chip
     * is hidden while that pref is off, but an expense already typed gmaps still gets that
     * selection.
     */
    fun updateLocationSourceLabels() {
        setRouteVisibility(true)

        mBinding.taxForm.includeB?.let {
            it.selectionNameText?.text = getString(com.zoho.expense.R.string.ze_maps)

        }

        mBinding.taxForm.includeA?.let {
            it.selectionNameText?.text = getString(com.zoho.expense.R.string.ze_manual)

        }

        mBinding.taxForm.includeC?.let {
            it.selectionNameText?.text = getString(com.zoho.expense.R.string.odometer)

        }

        if (TextUtils.isEmpty(getState().expense?.mileageType)) {
            if (getState().prefs.getBoolean("google_maps", false)) {
                setMileageType("gmaps")
            } else {
                setMileageType("manual")
            }
        } else {
            setMileageType(getState().expense?.mileageType)
        }

        mBinding.taxForm.includeB?.root?.visibility =
            if(getState().prefs.getBoolean("google_maps", false)){ View.VISIBLE}else{
                View.GONE
            }
    }

    /**
     * true shows progressC and locks and dims the rate field; false hides progressC and sets the
     * field's state and look from canEditMileageRate.
     */
    fun setLoadingState2(isLoading: Boolean) {
        if (isLoading) {
            mBinding.taxForm.progressC.visibility = View.VISIBLE
            mBinding.taxForm.inputC.isEnabled = false
            mBinding.taxForm.mandatoryB.alpha = 0.3f
            mBinding.taxForm.inputC.alpha = 0.4f
        } else {
            mBinding.taxForm.progressC.visibility = View.GONE
            mBinding.taxForm.inputC.isEnabled = getState().canEditMileageRate
            mBinding.taxForm.mandatoryB.alpha = if (getState().canEditMileageRate) 1f else 0.3f
            mBinding.taxForm.inputC.alpha = if (getState().canEditMileageRate) 1f else 0.4f
        }

    }

    /**
     * The final check before saving, which also copies the form into the expense. It starts from
     * validateExpense and continues after failures, so every field error is shown, except for the
     * category check at the end, which returns false with a dialog. An editable rate must be a
     * valid amount. A locked rate must be valid and above zero, otherwise the admin-defined-rate
     * message is shown, as happens for a locked rate of "0".
     */
    override fun isTaxRequired(): Boolean {
        var valid = validateExpense()

        if (getState().canEditMileageRate) {
            if (!ExpenseUtil.isValidAmount(getState().expense?.mileageRate, true)) {
                mBinding.violationInfo.syncErrorInfoView.visibility = View.VISIBLE
                mBinding.violationInfo.syncErrorInfo.text = requireResources().getString(R.string.enter_valid_mileage_rate)
                valid = false
            }
        } else if (ExpenseUtil.isValidAmount(getState().expense?.mileageRate, true)) {
            if (getState().expense?.mileageRate?.toDouble()!! <= 0) {
                mBinding.violationInfo.syncErrorInfoView.visibility = View.VISIBLE
                mBinding.violationInfo.syncErrorInfo.text =
                    requireResources().getString(R.string.zb_mileage_rate_not_defined_admin)
                valid = false
            }
        } else {
            mBinding.violationInfo.syncErrorInfoView.visibility = View.VISIBLE
            mBinding.violationInfo.syncErrorInfo.text = requireResources().getString(R.string.zb_mileage_rate_not_defined_admin)
            valid = false
        }

        if (TextUtils.isEmpty(getState().expense?.mileageType) && getState().isFromGps) {
            getState().expense?.mileageType = "gps"
        }

        // Every type except odometer, including an empty type, takes the distance from inputA;
        // odometer works it out from the readings.
        if (TextUtils.isEmpty(getState().expense?.mileageType) || getState()
                .expense?.mileageType != "odometer"
        ) {
            mBinding.taxForm.inputD.error = null
            mBinding.taxForm.inputB.error = null
            if (ExpenseUtil.isValidAmount(
                    mBinding.taxForm.inputA.text.toString(),
                    true
                )
            ) {
                getState().expense?.distance = mBinding.taxForm.inputA.text.toString().trim { it <= ' ' }
                updateMileageAmount()
            } else {
                mBinding.taxForm.inputA.requestFocusFromTouch()
                mBinding.taxForm.inputA.setError(requireResources().getString(R.string.enter_distance))
                valid = false
            }
        } else {
            mBinding.taxForm.inputA.setError(null)
            if (TextUtils.isEmpty(mBinding.taxForm.inputD.text.toString().trim { it <= ' ' })) {
                mBinding.taxForm.inputD.requestFocusFromTouch()
                mBinding.taxForm.inputD.setError(requireResources().getString(R.string.enter_start_reading))
                valid = false
            } else {
                if (TextUtils.isEmpty(mBinding.taxForm.inputB.text.toString().trim { it <= ' ' })) {
                    mBinding.taxForm.inputB.requestFocusFromTouch()
                    mBinding.taxForm.inputB.setError(requireResources().getString(R.string.enter_end_reading))
                    valid = false
                } else {
                    val hasValidReadings = validateReadings(true)
                    if (hasValidReadings) {
                        getState().expense?.startReading =
                            mBinding.taxForm.inputD.text.toString()
                        getState().expense?.endReading =
                            mBinding.taxForm.inputB.text.toString()
                        // The distance is end minus start in BigDecimal, so readings 1000 and
                        // 1250.5 give "250.5" with no float rounding. The saved start reading is
                        // then cleared, so the next new entry starts blank.
                        val distance = BigDecimal(
                            mBinding.taxForm.inputB.text.toString()
                        ).subtract(BigDecimal(mBinding.taxForm.inputD.text.toString())).toPlainString()
                        mBinding.taxForm.inputA.setText(distance)
                        getState().expense?.distance = distance
                        updateMileageAmount()
                        val editor = getState().defaultPrefs.edit()
                        editor.putString("odometer_start_reading", "")
                        editor.apply()
                    } else {
                        valid = false
                    }
                }
            }
        }

        // For countryIdVatEnabled 205, a bike never reclaims VAT, and the chosen vehicle is saved
        // as previous_vehicle_id, which setupFormFields uses to preselect it later. Reclaiming
        // needs a tax; without one, both the error banner and the tax field show the message.
        // Reclaimed tax is always inclusive, and electric fuel clears the engine capacity.
        if (getState().countryIdVatEnabled == 205) {
            if (!TextUtils.equals(
                    getState().expense?.vehicleType,
                    "bike"
                )
            ) {
                getState().expense?.reclaimVat = mBinding.footer.reclaimVatCheckbox.isChecked
            } else {
                getState().expense?.reclaimVat = false
            }
            val editor = getState().prefs.edit()
            if (!TextUtils.isEmpty(getState().expense?.vehicleId)) {
                editor.putString(
                    "previous_vehicle_id",
                    getState().expense?.vehicleId
                )
                editor.apply()
            }
            if (mBinding.footer.reclaimVatCheckbox.visibility == View.VISIBLE && mBinding.footer.reclaimVatCheckbox.isChecked) {
                if (TextUtils.isEmpty(getState().expense?.taxId)) {
                    findViewById<View>(R.id.sync_error_info_view).visibility = View.VISIBLE
                    (findViewById(R.id.sync_error_info) as RobotoRegularTextView).text =
                        requireResources().getString(
                            R.string.ze_error_entervattoreclaim
                        )
                    mBinding.taxSettings.taxField.error = requireResources().getString(
                        R.string.ze_error_entervattoreclaim
                    )
                    valid = false
                }
                if (TextUtils.equals(
                        getState().expense?.fuelType,
                        "electric"
                    )
                ) {
                    getState().expense?.engineCapacityRange = ""
                }
                getState().expense?.inclusiveTax = true

            }
        }

            getState().expense?.amount =
                mBinding.amountField.amountView.text.toString().trim()
            getState().expense?.currencyId = selectedCurrency?.currency_id
            getState().expense?.mileageRate =
                mBinding.taxForm.inputC.text.toString().trim()
            getState().expense?.personal = mBinding.personalExpense.checkBox.isChecked

            // Personal expenses are recorded with a negative amount
            if (mBinding.personalExpense.checkBox.isChecked) {
                // Only a positive amount is negated, so saving twice does not flip it back: 25.50
                // becomes -25.50, since BigDecimal keeps the scale, and -25.50 stays as it is.
                if (!TextUtils.isEmpty(
                        mBinding.amountField.amountView.text.toString().trim()
                    ) && mBinding.amountField.amountView.text.toString().toDouble() > 0
                ) {
                    mBinding.amountField.amountView.setText(
                        BigDecimal(
                            mBinding.amountField.amountView.text.toString().trim()
                        ).multiply(
                            BigDecimal(
                                -1
                            )
                        ).toString()
                    )

                    getState().expense?.amount =
                        mBinding.amountField.amountView.text.toString().trim()
                }
            }

            when {
                mBinding.taxForm.inputD.hasFocus() -> {
                    if (!TextUtils.isEmpty(mBinding.taxForm.inputD.text.toString().trim())) {
                        updateTaxAmountVisibility()
                    }
                }
                mBinding.taxForm.inputB.hasFocus() -> {
                    if (!TextUtils.isEmpty(mBinding.taxForm.inputB.text.toString().trim())) {
                        updateTaxAmountVisibility()
                    }
                }
            }

        if (getState().isFromGps && getState().isAdd) {
            if (getState().expense != null) {
                var totalDistance: String? = null
                val distance = intent.getStringExtra("distance")
                // Convert the GPS distance to metres
                if (distance != null) {
                    // "3.2" km gives "3200.0" metres and "2" miles gives "3218.68"; without the
                    // distance extra, actualDistance is set to null.
                    totalDistance = if (getState().prefs.getString(
                            "mileage_unit",
                            "km"
                        ) == "km"
                    ) {
                        (distance.toFloat() * 1000f).toString()
                    } else {
                        (distance.toFloat() * 1609.34f).toString()
                    }
                }
                getState().expense?.actualDistance = totalDistance
            }
        }

        // A mapped category that is missing from the report type blocks saving of a non-personal
        // expense, whatever the other checks found.
        if (isCategoryMapped() && getState().expense?.personal == false && !TextUtils.isEmpty(
                getState().expense?.categoryId
            )
        ) {
            val category = getState().expense?.category
            val report = getState().expense?.reportName
            val message = getString(R.string.alert_category_not_associated_in_report_type, category, report)
            showMessageDialog(message)
            return false
        }

        return valid
    }

    /**
     * A mandatory personal flag ticks the box only while the form is untouched (isDirty false), so
     * the user's own choice is not overridden; the box is shown only when the field is enabled.
     */
    override fun updateFieldLabels(render: Boolean) {
        super.updateFieldLabels(render)

        if (getState().isCustomFieldMandatory("is_personal")) {
            if (!isDirty) {
                mBinding.personalExpense.checkBox.isChecked = true
            }
        }
        mBinding.personalExpense.rootLayout.visibility = if (getState().isCustomFieldEnabled(
                "is_personal"
            )
        ) View.VISIBLE else View.GONE
    }

    /**
     * Marks the tax label as required VAT. The reclaim checkbox then decides whether the VAT
     * details and the tax section show, and when they show they are filled from the expense.
     */
    fun updateVatSection() {
        mBinding.taxSettings.taxLabel.text = AppUtils.createRequiredLabel(
            this,
            requireResources().getString(
                R.string.ze_vat
            )
        )
        if (mBinding.footer.reclaimVatCheckbox.isChecked) {
            mBinding.footer.ukDetailsLayout.visibility = View.VISIBLE
            mBinding.taxSettings.root.visibility = View.VISIBLE
            updateVatDetails()
        } else {
            mBinding.footer.ukDetailsLayout.visibility = View.GONE
            mBinding.taxSettings.root.visibility = View.GONE
        }
    }

    /**
     * A bike hides the whole footer and the tax section. For other vehicle types, when the expense
     * is not personal, the reclaim checkbox shows only when the is_tax_registered pref is on, and
     * updateVatSection then follows it. For a personal expense nothing changes.
     */
    fun updateVehicleFields() {
        if (TextUtils.equals(getState().expense?.vehicleType, "bike")) {
            mBinding.footerContainer.visibility = View.GONE
            mBinding.footer.reclaimVatCheckbox.visibility = View.GONE
            mBinding.footer.ukDetailsLayout.visibility = View.GONE
            mBinding.taxSettings.root.visibility = View.GONE
        } else {
            if (!mBinding.personalExpense.checkBox.isChecked) {
                if (getState().prefs.getBoolean("is_tax_registered", false)) {
                    mBinding.footer.reclaimVatCheckbox.visibility = View.VISIBLE
                    mBinding.footerContainer.visibility = View.VISIBLE
                } else {
                    mBinding.footer.reclaimVatCheckbox.visibility = View.GONE
                    mBinding.footerContainer.visibility = View.GONE
                }
                updateVatSection()
            }
        }
    }

    override fun getBottomSheetBinding(): app.binding.SelectionBottomSheetBinding? = mBinding.selectionBottomSheet

    /** The personal switch puts the form in disabled mode (its inputs off) and takes it out again. */
    fun setDisabledMode(disabled: Boolean) {
        setFieldsEnabled(!disabled)
    }

    /**
     * Shows or hides the type chooser (scrollHorizontal) together with its mandatory marker.
     */
    fun setRouteVisibility(visible: Boolean) {
        mBinding.taxForm.mandatoryC.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.taxForm.scrollHorizontal.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Acts only when a tax id is set. It shows the tax section with the tax name and percentage,
     * and, unless countryIdVatEnabled is 205, sets the inclusive or exclusive radio from
     * inclusiveTax. With 205 the radios are not touched, and isTaxRequired marks reclaimed VAT as
     * inclusive.
     */
    fun updateVatDetails() {
        if (!TextUtils.isEmpty(
                getState().expense?.taxId
            )
        ) {
            mBinding.taxSettings.root.visibility = View.VISIBLE
            mBinding.taxSettings.taxField.setText(
                getTaxNameWithPercentage(
                    getState().expense?.taxName,
                    getState().expense?.taxPercentage
                )
            )
            if (getState().countryIdVatEnabled != 205) {
                mBinding.taxSettings.taxTypeLayout.visibility = View.VISIBLE
                if (getState().expense?.inclusiveTax == true) {
                    mBinding.taxSettings.inclusiveRadio.isChecked = true
                } else {
                    mBinding.taxSettings.exclusiveRadio.isChecked = true
                }
            }
        }
    }

    var isAddressApiHandled: Boolean = false

    /**
     * Stores a start address (isStart true) or a stop address in the expense, hides progressA and
     * shows the text, or "-" when it is null or empty. When rawJson exists, its way_points entry 0
     * or 1 gets the address, following the order built in populateExpenseForm; without a
     * way_points array the JSON is left unchanged.
     */
    fun updateAddress(data: String?, isStart: Boolean) {
        if (isStart) {
            state.expense?.gpsStartAddress = data
            mBinding.taxForm.progressA.visibility = View.GONE
            if (!(data.isNullOrEmpty())) {
                mBinding.taxForm.spinnerBinding.startAddress.setText(data)
            } else {
                mBinding.taxForm.spinnerBinding.startAddress.setText("-")
            }
            val expenseObj = state.expense?.rawJson
            if (expenseObj != null) {
                val addressArray = expenseObj.optJSONArray("way_points")
                val obj = addressArray?.get(0) as? JSONObject
                obj?.put("address", state.expense?.gpsStartAddress)
            }

        } else {
            state.expense?.gpsStopAddress = data
            mBinding.taxForm.progressA.visibility = View.GONE
            if (!(data.isNullOrEmpty())) {
                mBinding.taxForm.spinnerBinding.stopAddress.setText(data)
            } else {
                mBinding.taxForm.spinnerBinding.stopAddress.setText("-")
            }
            val expenseObj = state.expense?.rawJson
            if (expenseObj != null) {
                val addressArray = expenseObj.optJSONArray("way_points")
                val stopObj = addressArray?.get(1) as? JSONObject
                stopObj?.put("address", state.expense?.gpsStopAddress)
            }
        }
    }

    /**
     * Shows the stops of a maps-based trip, and does nothing while the google_maps pref is off.
     * With two or more stops on a non-GPS expense, each stop's address comes from the cached
     * place_id_address_map or, when the cache has no address for it, from a Places fetch handled
     * by PlaceFetchCallback. With fewer stops, only the add row for the current type shows: rowB
     * for maps and rowA for any other type.
     */
    fun updateStopsView(canEdit: Boolean) {
        if (state.prefs.getBoolean("google_maps", false)) {
            if ((state.expense?.gpsWaypoints?.size ?: 0) > 1 && state.isFromGps == false) {

                for (stopDetail in state.expense?.gpsWaypoints.orEmpty()) {
                    val placeId = stopDetail.place_id ?: ""
                    // Use the cached address for this place if there is one, else fetch it from Places
                    val addressMapJson =
                        getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                            .getString("place_id_address_map", "{}")
                    // The cached map is read again for each stop; an entry with a non-empty
                    // address skips the Places fetch.
                    val addressMapType = object : TypeToken<HashMap<String, LocationCoordinates>>() {}.type
                    val cachedAddressMap = AppLogger().fromJson<HashMap<String, LocationCoordinates>>(addressMapJson, addressMapType)
                    var coordinates: LocationCoordinates? = cachedAddressMap.get(placeId)
                    if (!(coordinates?.address.isNullOrEmpty())) {
                        stopDetail.address = coordinates?.address
                    } else {
                        val placeId = stopDetail.place_id ?: ""
                        val placeFields = listOf(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.FORMATTED_ADDRESS, Place.Field.PHOTO_METADATAS)
                        val request = FetchPlaceRequest.newInstance(placeId, placeFields)
                        Places.initializeWithNewPlacesApiEnabled(
                            this@RecordMileage,
                            getString(R.string.map_api_key)
                        )
                        val placesClient = Places.createClient(this@RecordMileage)
                        placesClient!!.fetchPlace(request).addOnSuccessListener(ResultDispatcher(2, PlaceFetchCallback(this@RecordMileage, stopDetail))).addOnFailureListener(RecordMileageErrorHandler())
                    }
                }
                mBinding.taxForm.spinnerBinding.intermediateLayout?.visibility = View.VISIBLE
                mBinding.taxForm.rowF?.visibility = View.VISIBLE
                mBinding.taxForm.spinnerBinding.root?.visibility = View.VISIBLE
                if (state.expense?.mileageType == "gmaps") {
                    mBinding.taxForm.rowB?.visibility = View.GONE
                } else {
                    mBinding.taxForm.rowA?.visibility = View.GONE
                }

                // Three stops show the middle address directly. More stops show a chip counting
                // the intermediate stops as size minus 2, so 5 stops give "3 Stops", with
                // ExpenseClickListener attached. Two stops show no middle row.
                if (state.expense?.gpsWaypoints?.size == 3) {
                    mBinding.taxForm.spinnerBinding.intermediateText?.visibility = View.GONE
                    mBinding.taxForm.spinnerBinding.intermediateAddressLayout?.visibility = View.VISIBLE
                    mBinding.taxForm.spinnerBinding.intermediateLayout?.getBackground()?.mutate()
                    mBinding.taxForm.spinnerBinding.intermediateLayout?.background = null
                    mBinding.taxForm.spinnerBinding.intermediateLayout?.setPadding(0, 0, 0, 0)
                    mBinding.taxForm.spinnerBinding.intermediateAddress?.text = state.expense?.gpsWaypoints?.get(1)?.address
                } else {
                    if ((state.expense?.gpsWaypoints?.size ?: 0) - 3 > 0) {
                        mBinding.taxForm.spinnerBinding.intermediateText?.visibility = View.VISIBLE
                        mBinding.taxForm.spinnerBinding.intermediateAddressLayout?.visibility = View.GONE
                        mBinding.taxForm.spinnerBinding.intermediateLayout?.setBackgroundResource(R.drawable.chips_common_curved_corners)
                        mBinding.taxForm.spinnerBinding.intermediateLayout?.setPadding(30, 30, 30, 30)
                        mBinding.taxForm.spinnerBinding.intermediateText?.text = ((state.expense?.gpsWaypoints?.size ?: 0) - 2).toString() + " " + "Stops"
                        mBinding.taxForm.spinnerBinding.intermediateLayout?.setOnClickListener(ExpenseClickListener(5,this))
                    } else {
                        mBinding.taxForm.spinnerBinding.intermediateText?.visibility = View.GONE
                        mBinding.taxForm.spinnerBinding.intermediateAddressLayout?.visibility = View.GONE
                        mBinding.taxForm.spinnerBinding.intermediateLayout?.getBackground()?.mutate()
                        mBinding.taxForm.spinnerBinding.intermediateLayout?.background = null
                        mBinding.taxForm.spinnerBinding.intermediateLayout?.setPadding(0, 0, 0, 0)
                    }
                }

                // Start and stop show the addresses of the first and last stops, which are still
                // null for a stop whose Places fetch has not returned yet.
                mBinding.taxForm.spinnerBinding.startAddress?.text = state.expense?.gpsWaypoints?.get(0)?.address
                mBinding.taxForm.spinnerBinding.stopAddress?.text = state.expense?.gpsWaypoints?.lastOrNull()?.address

                if (state.expense != null) {
                    state.expense?.gpsWaypoints?.get(0)?.place_id
                }
                if (state.expense != null) {
                    state.expense?.gpsWaypoints?.lastOrNull()?.place_id
                }
                // For maps, the stored distance is shown, and the routes link textC is dimmed and
                // disabled.
                if (state.expense?.mileageType == "gmaps") {
                    mBinding.taxForm.inputA.setText(state.expense?.distance)
                    mBinding.taxForm.textC.isEnabled = false
                    mBinding.taxForm.iconA.setAlpha(0.5F)
                    mBinding.taxForm.textC.setAlpha(0.5F)
                }

                // canEdit true, which comes only from setMileageType("gmaps"), requests routes
                // again with a JSON built from the stops by getRouteRequestJson; false reuses the
                // stored routes through updateRouteDetails.
                if (canEdit) {
                    mBinding.taxForm.textC?.visibility = View.VISIBLE
                    mBinding.taxForm.iconA?.visibility = View.VISIBLE
                    mBinding.taxForm.spinnerBinding.root?.isEnabled = false
                    mBinding.taxForm.rowL?.visibility = View.GONE

                    val entry = state
                    val reqParams = HashMap<String, Any>()
                    reqParams.put("json", ExpenseUtil.getRouteRequestJson(entry.expense?.gpsWaypoints ?: ArrayList()))
                    RequestSender.RequestDefaults.submitFetchWithDefaults(entry.networkHandler, 267, null, null, null, null, null, reqParams, null, 0, 446)
                } else {
                    updateRouteDetails()
                }
            } else if (state.isFromGps == false) {
                mBinding.taxForm.rowF?.visibility = View.VISIBLE
                mBinding.taxForm.spinnerBinding.root?.visibility = View.GONE
                if (state.expense?.mileageType == "gmaps") {
                    mBinding.taxForm.rowB?.visibility = View.VISIBLE
                    mBinding.taxForm.rowA?.visibility = View.GONE
                } else {
                    mBinding.taxForm.rowA?.visibility = View.VISIBLE
                    mBinding.taxForm.rowB?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Applies a rate, or clears it when data is null. The field named customer holds the rate and
     * startLocation holds its formatted text, as refreshMileageRates fills them. The
     * recorded-so-far note shows only when there is a comment and either the mileage_band pref is
     * on or distance_travel_limit is above zero. isDirty records whether a rate was applied, and
     * updateDistanceView then shows the rate.
     */
    fun applyMileageData(data: MileageDetails?) {
        if (data != null) {
            if (!data.comment.isNullOrEmpty() && (state.prefs.getBoolean(
                    "mileage_band",
                    false
                ) || state.prefs.getInt("distance_travel_limit", 0) > 0)
            ) {
                mBinding.taxForm.labelB.visibility = View.VISIBLE
                mBinding.taxForm.labelB.text =
                    requireResources().getString(R.string.ze_mileage_recorded_so_far, data.comment)
            } else {
                mBinding.taxForm.labelB.visibility = View.GONE
            }
            state.expense?.mileageRate = data.customer
            state.expense?.mileageRateFormatted = data.startLocation
            state.isDirty = true
        } else {
            mBinding.taxForm.labelB.visibility = View.GONE
            state.isDirty = false
            state.expense?.mileageRate = ""
            state.expense?.mileageRateFormatted = ""
        }
        updateDistanceView()

    }

    /**
     * Puts the expense's rate into inputC. With no rate, "0" is shown with the field locked and
     * dimmed, and the rate watcher stores "0" as the rate. A rate is shown and unlocked only when
     * canEditDistance is true; otherwise the field's look stays as it was.
     */
    fun updateDistanceView() {
        if (TextUtils.isEmpty(state.expense?.mileageRate)) {
            mBinding.taxForm.inputC.setText("0")
            mBinding.taxForm.inputC.setAlpha(0.4F)
            mBinding.taxForm.mandatoryB.setAlpha(0.3F)
            mBinding.taxForm.labelC.setAlpha(0.4F)
            mBinding.taxForm.inputC.setEnabled(false)

        } else {
            mBinding.taxForm.inputC.setText(state.expense?.mileageRate)
            if (canEditDistance == true) {
                mBinding.taxForm.inputC.setAlpha(1F)
                mBinding.taxForm.mandatoryB.setAlpha(1F)
                mBinding.taxForm.labelC.setAlpha(1F)
                mBinding.taxForm.inputC.setEnabled(true)
            }
        }
    }

    /** The amount is the distance times the mileage rate; it is cleared while either is missing or not a number. */
    fun updateMileageAmount() {
        val distance = state.parseNumber(state.expense?.distance)
        val rate = state.parseNumber(state.expense?.mileageRate)
        // With distance "12.5" and rate "0.45" the product is 5.625 before toScaledDecimal. If
        // either value is missing or cannot be parsed, both the expense amount and the amount
        // field are cleared.
        val amount = if (distance != null && rate != null) {
            state.toScaledDecimal(distance.multiply(rate).toPlainString())?.toPlainString() ?: ""
        } else ""
        state.expense?.amount = amount
        mBinding.amountField.amountView.setText(amount)
    }

    /** A date picked: the rate in force on it. */
    override fun updateMileageRate() = refreshMileageRates()

    /**
     * Takes the rate in force on the expense's date for its policy (and vehicle type, where rates
     * go by vehicle type) from the organisation's mileage rates, the latest first.
     */
    fun refreshMileageRates() {
        // With rates by vehicle type, the clause becomes companyID=? AND policy_id=? AND date<=?
        // AND vehicle_type=?. Sorted by date descending, the first row is the newest rate dated on
        // or before the expense date. The query runs on the calling thread, and when no row is
        // found applyMileageData(null) clears the rate.
        var selection = "companyID=? AND policy_id=? AND date<=?"
        // The expense's own policy is used before the state's policy; a missing date or vehicle
        // type is passed as an empty string.
        val args = arrayListOf(state.orgId, state.expense?.policyId ?: state.policyId, state.expense?.date ?: "")
        if (state.prefs.getBoolean("is_vehicle_type_based_mileage_rates", false)) {
            selection += " AND vehicle_type=?"
            args.add(state.expense?.vehicleType ?: "")
        }
        val c = CursorQuery(
            this, ContractUris.MileageRatesContract.contentUri, null, selection, args.toTypedArray(), "date DESC"
        ).loadInBackground()
        var rate: MileageDetails? = null
        if (c != null && c.moveToFirst()) {
            rate = MileageDetails()
            rate.customer = c.getString(c.getColumnIndex("rate"))
            rate.startLocation = c.getString(c.getColumnIndex("rate_formatted"))
        }
        c?.close()
        applyMileageData(rate)
    }

    /** The stops, routes and distance the routes screen sends back go into the expense and the form. */
    fun addPlaceResponseListener(data: Intent, distanceField: EditText) {
        (data.getSerializableExtra("gps_way_points") as? ArrayList<LocationCoordinates>)?.let {
            // Extras that are missing or of another type are skipped, so the expense keeps its
            // earlier waypoints or routes; updateStopsView(false) then refreshes the stops and may
            // show the stored routes.
            state.expense?.gpsWaypoints = it
        }
        (data.getSerializableExtra("routes") as? ArrayList<RoutesItem>)?.let { state.expense?.routes = it }
        data.getStringExtra("distance")?.let { distanceField.setText(it) }
        updateStopsView(false)
    }

    /**
     * Sets the vehicle, tax and rate parts of the form from prefs and state. With rates by vehicle
     * type the type row shows and a missing type defaults to car. statusCode 205 changes the tax
     * texts to VAT and, when tax is enabled, shows the reclaim checkbox preset from
     * reclaim_vat_for_mileage. Codes 203, 208 to 212 and 214 hide the inclusive and exclusive
     * choice, and every other code uses updateTaxSectionVisibility.
     */
    fun setupFormFields() {
        val prefs = getState().prefs
        if (prefs.getBoolean("is_vehicle_type_based_mileage_rates", false)) {
            mBinding.taxForm.rowK.visibility = View.VISIBLE

            if (getState().expense?.vehicleType == null) {
                // Default to "car" when no vehicle type was chosen yet
                getState().expense?.vehicleType = "car"
                // The vehicle type field shows the type just set.
                mBinding.taxForm.labelF.text =
                    getState().expense?.vehicleType
                if (getState().statusCode == 205) {
                    updateVehicleFields()
                }
            }
        }
        // Status 205 relabels the tax section for VAT
        when (getState().statusCode) {
            205 -> {
                mBinding.taxSettings.taxLabel.text = getAppContext().getString(com.zoho.expense.R.string.ze_vat)
                mBinding.taxSettings.inclusiveRadio.text = getAppContext().getString(com.zoho.expense.R.string.ze_vat_inclusive)
                mBinding.taxSettings.exclusiveRadio.text = getAppContext().getString(com.zoho.expense.R.string.ze_vat_exclusive)
                mBinding.taxSettings.taxField.hint = getAppContext().getString(com.zoho.expense.R.string.select_vat)
                if (getState().taxEnabled) {
                    mBinding.footer.reclaimVatCheckbox.visibility = View.VISIBLE
                    mBinding.footerContainer.visibility = View.VISIBLE
                    mBinding.footer.reclaimVatCheckbox.isChecked =
                        getState().prefs.getBoolean(
                            "reclaim_vat_for_mileage",
                            false
                        )
                }
                updateVatSection()
            }
            203, 208, 209, 212, 210, 211, 214 -> {
                mBinding.taxSettings.taxTypeLayout.visibility = View.GONE
            }
            else -> {
                updateTaxSectionVisibility()
            }
        }

        // An expense with no vehicleId takes the previously used vehicle if it is still in the
        // list; a saved id that is no longer listed is ignored.
        if (getState().vehicleEnabled && getState().vehicles(null).size > 0) {
            mBinding.taxForm.rowJ.visibility = View.VISIBLE
            val previousVehicleId = getState().prefs.getString("previous_vehicle_id", "")
            if (getState().expense?.vehicleId == null) {
                if (!TextUtils.isEmpty(previousVehicleId)) {
                    for (vehicle in getState().vehicles(null)) {
                         if (vehicle.vehicleId == previousVehicleId) {
                            getState().expense?.vehicleId = vehicle.vehicleId
                            getState().expense?.vehicleName = vehicle.vehicleName
                            applySelectedVehicle()
                             break
                        }
                    }
                }
            }
        }
        // The rates are read again only when tax is enabled or while editing.
        if (getState().taxEnabled || isEditing) {
            refreshMileageRates()
        }
    }
}
