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
import androidx.core.widget.d_2
import boofcv.alg.distort.j_2
import callbacks.ContextListener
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
import res.DrawableLoader
import util.EmptyTextChecker
import validation.ValueChecks

class RecordMileage : BaseRecordExpense(),
    RequestHandler,
    BaseRecordExpense.TaxSelectionListener,
    ContextListener {

    companion object {
        private const val DEFAULT_POSITION = 0

        @JvmStatic
        fun createMarkerIcon(mileage: RecordMileage, drawableId: Int): BitmapDescriptor {
            val drawable = DrawableLoader.Impl.load(mileage, drawableId)!!
            // Bounds must be set before drawing, or the drawable renders with empty bounds into
            // the bitmap.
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

    lateinit var mBinding: FormBinding

    var routePolyline: Polyline? = null
    var selectedRouteIndex = 0 // Track index of the selected route

    var mapFragment: SupportMapFragment? = null
    var placesClient: PlacesClient? = null
    var canEditDistance = false

    val routePoints = ArrayList<LatLng>()
    val routePolylines = ArrayList<Polyline>()
    val markers = ArrayList<Marker>()

    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            j_2(1, this)
        )

    private val distanceWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // An empty or blank field is stored as "0" so the expense distance is never an empty
            // string.
            state.expense?.distance =
                if (TextUtils.isEmpty(mBinding.form.inputA.text.toString().trim())) "0" else {
                    mBinding.form.inputA.text.toString().trim()
                }

            updateDistance()

            configureFieldEditability()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private val endReadingWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Note that this watcher writes the end-reading field into mileageRate, with blank
            // text stored as "0".
            state.expense?.mileageRate =
                if (TextUtils.isEmpty(mBinding.form.inputC.text.toString().trim())) "0" else {
                    mBinding.form.inputC.text.toString().trim()
                }

            updateDistance()

            configureFieldEditability()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private val odometerStartWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The computed distance is cleared when either reading is missing or the pair fails
            // validation, so a stale distance never outlives bad readings.
            if (EmptyTextChecker.isEmpty(mBinding.form.inputD) || EmptyTextChecker.isEmpty(mBinding.form.inputB)) {
                mBinding.form.inputA.setText("")
            } else {
                if (!validateReadings(false)) {
                    mBinding.form.inputA.setText("")
                }
            }

            // Remember the start reading for new entries that are not recorded by GPS
            if (state.isAdd && !state.isFromGps) {
                state.defaultPrefs.edit().putString(
                    "odometer_start_reading",
                    if (EmptyTextChecker.isEmpty(mBinding.form.inputD)) "" else mBinding.form.inputD.text.toString()
                ).apply()
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    val autoTrackListener = ExpenseCheckedListener(this)

    val syncGpsListener = MileageCheckedListener(this)

    val routeSelectionListener = RecordMileageCheckedListener(this)

    private val policySpinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val policies = state.getPolicies()
            // Guards against a spinner position beyond the policy list, which can happen while the
            // list and the adapter are out of step.
            if (position >= policies.size) {
                return
            }
            val policyId = policies[position].policy_id
            state.expense?.policyId = policyId

            // Choosing the user's default policy restores the default currency and, while editing,
            // the mileage category; any other policy drops the vehicle choice.
            val defaultPolicyId = state.prefs.getString("user_default_policy_id", "") as String
            if (defaultPolicyId == policyId) {
                state.expense?.currencyCode = state.defaultCurrencyCode
                applyCurrency(state.defaultCurrencyCode)
                if (isEditing) {
                    onCategorySelected(
                        state.prefs.getString("mileage_category_id", "") as String
                    )
                    // Report-based expenses keep their record fields when the policy changes;
                    // others are reset.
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

            // Runs for every selection so fields that depend on the category follow the new
            // policy.
            checkCategoryDependentField()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    fun updateRouteDetails() {
        val routeCount = state.expense?.routes?.size ?: 0

        if (routeCount > 0) {
            ValueChecks.checkNotNull(formBinding?.rowH)

            // Index of the route whose formatted distance equals the entered distance, -1 if none
            val selectedDistance = state.expense?.routes
                ?.indexOfFirst { route ->
                    val distanceMeters = route?.distanceMeters ?: "0"
                    // Routes store distance in meters as text, and the comparison is against the
                    // entered distance string, so both sides must use the same "%.2f" format;
                    // 12500 meters in km mode gives "12.50", in miles about "7.77".
                    String.format(
                        "%.2f",
                        if (getSharedPreferences("ServicePrefs", 0).getString("mileage_unit", "km") == "km")
                            distanceMeters.toFloat() / 1000.0f
                        else
                            distanceMeters.toFloat() / 1609.34f
                    ) == state.expense?.distance
                }

            // indexOfFirst yields -1 when no route's formatted distance matches, so only a real
            // match takes this branch; a null routes list also counts as 0 and lands here.
            if ((selectedDistance ?: 0) >= 0) {
                formBinding?.let { form ->
                    val distanceMeters =
                        state.expense?.routes?.get(selectedDistance!!)?.distanceMeters ?: "0"
                    form.inputA.text = String.format(
                        "%.2f",
                        if (getSharedPreferences("ServicePrefs", 0).getString("mileage_unit", "km") == "km")
                            distanceMeters.toFloat() / 1000.0f
                        else
                            distanceMeters.toFloat() / 1609.34f
                    )
                }
                formBinding?.let { form ->
                    form.labelD.text =
                        state.expense?.routes?.get(selectedDistance!!)?.description
                }

                // Remember which route matched so later route selection and drawing start from the
                // one whose distance is already in the field.
                this.selectedRouteIndex = selectedDistance!!
                formBinding?.rowI?.post(
                    MileageTaskRunnable(
                        DEFAULT_POSITION,
                        this
                    )
                )
            } else {
                // No route matches the entered distance, so the first route fills the distance and
                // description instead.
                formBinding?.let { form ->
                    val distanceMeters =
                        state.expense?.routes?.get(DEFAULT_POSITION)?.distanceMeters ?: "0"
                    form.inputA.text = String.format(
                        "%.2f",
                        if (getSharedPreferences("ServicePrefs", 0).getString("mileage_unit", "km") == "km")
                            distanceMeters.toFloat() / 1000.0f
                        else
                            distanceMeters.toFloat() / 1609.34f
                    )
                }
                formBinding?.let { form ->
                    form.labelD.text =
                        state.expense?.routes?.get(DEFAULT_POSITION)?.description
                }

                // Only existing entries whose distance is locked get the extra post; new entries
                // and editable distances keep the first route without it.
                if (!state.isAdd && !this.canEditDistance) {
                    formBinding?.rowI?.post(d_2(this, 1))
                }
            }

            // With a single route there is nothing to choose, so the route row is disabled and
            // dimmed.
            if ((state.expense?.routes?.size ?: 0) == 1) {
                formBinding?.rowRelative?.isEnabled = false
                formBinding?.rowRelative?.alpha = 0.5f // Disabled look
            } else {
                formBinding?.rowRelative?.isEnabled = true
                formBinding?.rowRelative?.alpha = 1f // Enabled look
            }

            // Overlays from the previous route set are cleared once the fields reflect the current
            // routes.
            clearMapOverlays()
        }
    }

    fun applySelectedVehicle() {
        // Takes the first vehicle whose id matches the expense; if none matches, indexing [0]
        // throws.
        val vehicle = state.getVehicles(null)
            .filter { it.id == state.expense?.vehicleId }[0]

        mBinding.form.vehicleName.setText(vehicle.name)
        val mileageType = vehicle.mileageType

        // Mileage-log and GPS entries keep their own type and hide odometer fields and the mode
        // choice, whatever the vehicle's default mode is.
        if (state.expense?.mileageType == "mileage_log") {
            setModeSelectionVisible(false)
            mBinding.form.odometerRow.visibility = View.GONE
            state.expense?.mileageType = "mileage_log"
        } else if (state.isFromGps) {
            setModeSelectionVisible(false)
            mBinding.form.odometerRow.visibility = View.GONE
            state.expense?.mileageType = "gps"
        } else if (!TextUtils.isEmpty(mileageType)) {
            when (mileageType) {
                "odometer" -> {
                    setModeSelectionVisible(false)
                    mBinding.form.odometerRow.visibility = View.VISIBLE
                    setMileageMode("odometer")
                }
                "gmaps" -> {
                    setModeSelectionVisible(false)
                    mBinding.form.odometerRow.visibility = View.GONE
                    setMileageMode("gmaps")
                }
                "manual" -> {
                    setModeSelectionVisible(false)
                    mBinding.form.odometerRow.visibility = View.GONE
                    setMileageMode("manual")
                }
            }
        } else {
            // Without a vehicle mileage type, the user may pick the mode, starting from the
            // default.
            setModeSelectionVisible(true)
            selectDefaultMileageMode()
        }

        // When rates depend on vehicle type, a vehicle that already has a type fixes and locks
        // that field.
        if (state.prefs.getBoolean("is_vehicle_type_based_mileage_rates", false)) {
            if (!TextUtils.isEmpty(vehicle.vehicleTypeId)) {
                mBinding.form.vehicleType.isEnabled = false
                mBinding.form.vehicleType.alpha = 0.5f
                mBinding.form.vehicleType.setText(vehicle.vehicleTypeName)
                state.expense?.vehicleTypeId = vehicle.vehicleTypeId
            } else {
                mBinding.form.vehicleType.isEnabled = true
                mBinding.form.vehicleType.alpha = 1f
            }
        }

        // Only for country id 205 are fuel type and engine capacity filled from the vehicle and
        // locked; empty values leave those fields editable.
        if (state.countryId == 205) {
            if (!TextUtils.isEmpty(vehicle.vehicleTypeId)) {
                onVehicleTypeSelected()
            }

            if (!TextUtils.isEmpty(vehicle.fuelTypeId)) {
                mBinding.vehicleSection.fuelTypeView.isEnabled = false
                mBinding.vehicleSection.fuelTypeView.alpha = 0.5f
                mBinding.vehicleSection.fuelTypeView.setText(vehicle.fuelTypeName)
                state.expense?.fuelTypeId = vehicle.fuelTypeId
                onFuelTypeSelected()
            } else {
                mBinding.vehicleSection.fuelTypeView.isEnabled = true
                mBinding.vehicleSection.fuelTypeView.alpha = 1f
            }

            if (!TextUtils.isEmpty(vehicle.engineCapacityId)) {
                mBinding.vehicleSection.engineCapacityView.isEnabled = false
                mBinding.vehicleSection.engineCapacityView.alpha = 0.5f
                mBinding.vehicleSection.engineCapacityView.setText(vehicle.engineCapacityName)
                state.expense?.engineCapacityId = vehicle.engineCapacityId
            } else {
                mBinding.vehicleSection.engineCapacityView.isEnabled = true
                mBinding.vehicleSection.engineCapacityView.alpha = 1f
            }
        }
    }
}
