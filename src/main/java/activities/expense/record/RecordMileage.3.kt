package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import analytics.AnalyticsTracker
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.libraries.places.api.net.PlacesClient
import com.zoho.expense.R
import com.zoho.finance.database.ZFinanceDB
import common.AppDelegate
import listeners.RequestHandler
import app.binding.FormBinding
import app.expense.listeners2.ExpenseCheckedListener
import app.expense.listeners2.MileageCheckedListener
import app.expense.listeners2.RecordMileageCheckedListener
import app.expense.listeners2.RecordMileageGroupCheckedListener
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

class RecordMileage : BaseRecordExpense(), RequestHandler, BaseRecordExpense.TaxSelectionListener,
    OnMapReadyCallback {

    var canEditDistance = false

    lateinit var mBinding: FormBinding

    var routePolyline: Polyline? = null
    var placesClient: PlacesClient? = null
    var isMapReady = false

    val routePoints = ArrayList<LatLng>()

    val routeSelectionListener = RecordMileageCheckedListener(this)

    val categorySelectionListener = MileageCheckedListener(this)

    val autoTrackListener = ExpenseCheckedListener(this)

    override fun populateExpenseForm(isEditable: Boolean) {
        super.populateExpenseForm(isEditable)
        super.bindClickListeners()
        mBinding.details.distanceInput.addTextChangedListener(distanceWatcher)
        mBinding.details.endReadingInput.addTextChangedListener(endReadingWatcher)
        mBinding.details.odometerStartInput.addTextChangedListener(odometerStartWatcher)
        mBinding.details.startReadingInput.addTextChangedListener(odometerStartWatcher)
        mBinding.routeSection.routeCheckBox.setOnCheckedChangeListener(routeSelectionListener)
        mBinding.autoTrackSection.autoTrackCheckBox.setOnCheckedChangeListener(autoTrackListener)
        mBinding.categorySection.categoryCheckBox.setOnCheckedChangeListener(categorySelectionListener)
        mBinding.policySection.policySpinner.onItemSelectedListener = policySpinnerListener
        mBinding.details.locationStartButton.setOnClickListener {
            getStartAddress()
        }
        mBinding.details.locationEndButton.setOnClickListener {
            getEndAddress()
        }
        mBinding.details.locationTripButton.setOnClickListener {
            calculateTripDistance()
        }
        mBinding.routeSection.routeActionButton.setOnClickListener {
            // The same button either opens the map or updates the route, and which one runs
            // depends on its current label text.
            if (mBinding.routeSection.routeActionButton.text == resources.getString(R.string.view_maps)) {
                launchInActivity(OLASingleMap.getOLAMapIntent(this, routePoints))
            } else {
                btnRouteUpdateOnTap()
            }
        }
        mBinding.routeSection.routeInfoButton.setOnClickListener {
            val infoDialog = RouteInfoDialog(this)
            infoDialog.setData(supportFragmentManager)
        }
        taxBinding?.rowL?.setOnClickListener {
            selectDate()
        }
        taxBinding?.rowB?.setOnClickListener {
            selectLocation()
        }
        taxBinding?.rowA?.setOnClickListener {
            selectFrom()
        }
        taxBinding?.rowC?.setOnClickListener {
            selectTo()
        }
        taxBinding?.rowRelative?.setOnClickListener {
            selectTime()
        }
        taxBinding?.includeB?.button?.setOnClickListener {
            selectUnitRate()
        }
        taxBinding?.includeA?.button?.setOnClickListener {
            selectOdometerStart()
        }
        taxBinding?.includeC?.button?.setOnClickListener {
            selectOdometerEnd()
        }
        mBinding.groupSection.groupCheckBox.setOnCheckedChangeListener(RecordMileageGroupCheckedListener(this))
        updateLocationSourceLabels()
        BaseRecordExpense.applyStoredFlag(this)
        // The distance passed in the intent overrides the field, but only when it is not empty.
        intent.getStringExtra("distance")?.let {
            if (!TextUtils.isEmpty(it)) {
                mBinding.details.distanceInput.setText(intent.getStringExtra("distance"))
            }
        }
        // The stepper is shown but kept disabled and dimmed on this screen.
        mBinding.stepper.plusButton.isEnabled = false
        mBinding.stepper.minusButton.isEnabled = false
        mBinding.stepper.plusButton.alpha = 0.4f
        mBinding.stepper.stepperLabel.alpha = 0.3f
        mBinding.stepper.minusButton.alpha = 0.4f
        // An empty permission map means no editing; a missing "configure_mileage_rate" key makes
        // the cast to Boolean throw.
        canEditDistance = if (AppDelegate.getInstance().settingPermissions.size > 0
            && AppDelegate.getInstance().settingPermissions["configure_mileage_rate"] as Boolean
        ) {
            true
        } else false
        if (canEditDistance) {
            mBinding.details.endReadingInput.isEnabled = true
        } else {
            mBinding.details.endReadingInput.isEnabled = false
            mBinding.details.endReadingInput.alpha = 0.4f
            mBinding.details.rateLabel.alpha = 0.3f
        }
        mBinding.details.rateInfoText.text = getAppResources().getString(
            R.string.mileage_rate_info,
            getState().prefs.getString("mileage_unit", "")
        )
        if (getState().isFromGps) {
            setRouteVisibility(false)
            mBinding.details.routeInfo.visibility = View.GONE
        } else {
            // A new manual expense starts the odometer at the last saved start reading.
            if (getState().isAdd) mBinding.details.odometerStartInput.setText(
                getState().defaultPrefs.getString(
                    "odometer_start_reading",
                    ""
                )
            )
        }
        bindDateField(false)
        applyCurrency(null)
        // A new expense with no category gets the default mileage category from preferences.
        if (getState().expense?.categoryId == null) onCategorySelected(
            getState().prefs.getString(
                "mileage_category_id",
                ""
            ) as String
        )
        setupFormFields()
        refreshRecordDetails()
        if (getState().expense?.mileageType != "mileage_log" && getState().isFromGps && getState().prefs.getBoolean(
                "route_image_for_gps_expenses",
                false
            ) && TextUtils.isEmpty(intent.getStringExtra("mileage_log_id"))
        ) {
            // This block runs only for a non-log GPS expense whose route image setting is on and
            // which came without a mileage log id.
            val locationDBO = ZFinanceDB.getInstance(this)
            val locations =
                ArrayList<LocationCoordinates>()
            val allLocations = locationDBO.secondaryDao.all
            // Stored points are copied into the form only when adding, so an edited expense keeps
            // the coordinates it already carries.
            if (allLocations.size > 0 && getState().isAdd) {
                var coordinateString = ""
                // Each point adds "lat,lon|" to the string, so two points give
                // "12.5,77.1|12.6,77.2|" with a trailing bar.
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
                // The string built here is read back below, where it is split on "|" and then on
                // ",".
                getState().expense?.gpsCoordinates = coordinateString
            }
            // The map and addresses are set up whenever coordinates exist, whether they came from
            // the stored points or from the saved expense.
            if (!TextUtils.isEmpty(getState().expense?.gpsCoordinates)) {
                taxBinding?.rowL?.visibility =
                    View.VISIBLE
                val pathArray: List<String>? =
                    getState().expense?.gpsCoordinates?.split("|")
                pathArray.let {
                    // routePoints is filled here only if the stored points did not already fill
                    // it, so no point is added twice.
                    if (routePoints.isEmpty()) {
                        if (it != null) {
                            for (path in it) {
                                // Splitting on "|" leaves an empty last item because of the
                                // trailing bar, and that item is skipped.
                                if (!TextUtils.isEmpty(path)) {
                                    // Each item must hold "lat,lon"; an item without a comma or
                                    // number throws, and nothing here catches it.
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
                (mBinding.mapSection.mapContainer.mapView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // These margins are in raw pixels, not dp.
                    topMargin = 50
                    leftMargin = 40
                    rightMargin = 40
                    bottomMargin = 100
                }.let {
                    mBinding.mapSection.mapContainer.mapView.layoutParams = it
                }
                val supportMapFragment =
                    supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
                // The map is drawn in the onMapReady callback, which runs after this method
                // returns.
                supportMapFragment.getMapAsync(this)
                val startLocString = getState().expense?.gpsStartAddress
                // A saved address is shown as it is; only a missing one is looked up again from
                // coordinates.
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
            // Any failure while building the JSON is only reported to analytics, so the form still
            // opens and rawJson may be left partly filled.
            try {
                // Create an array to put the points in
                if (locations.size > 0 && getState().isAdd) {
                    // Six fractional digits and US symbols keep the decimal point a dot in every
                    // locale; for example 12.3456789 is written as "12.345679".
                    val pointRounding = DecimalFormat("#.######", DecimalFormatSymbols(Locale.US))
                    // rawJson is replaced, not merged, so data already in it is lost on add.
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
                    JSONArray().also { wayPointsArray ->
                        val dateFormat: DateFormat =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                        // Way point 0 is the first stored location and way point 1 is the last;
                        // with a single location both describe the same point.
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
                    // A saved GPS time zone is preferred, and the device zone is used when none is
                    // stored.
                    var timeZone = getState().defaultPrefs.getString("gps_time_zone", "") as String
                    if (TextUtils.isEmpty(timeZone)) timeZone = TimeZone.getDefault().id
                    getState().expense?.rawJson?.put("time_zone", timeZone)
                    // The expense is flagged as mocked if even one stored point was mocked.
                    getState().expense?.gpsLocationMocked =
                        allLocations.asSequence().filter { it.isMocked }.count() > 0
                }
            } catch (e: Exception) {
                val metadata: MutableMap<String, String> =
                    HashMap()
                metadata["exception"] = e.toString()
                AnalyticsTracker.trackScreenWithProperties(
                    "construct_json_exception-MAP_VIEW",
                    metadata
                )
            }
        }
    }

}
