package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.location.Geocoder
import android.text.TextUtils
import android.view.View
import app.binding.FormBinding
import callbacks.ContextListener
import app.common.ExpenseUtil
import query.CursorQuery
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.libraries.places.api.net.PlacesClient
import database.ContractUris
import dispatch.AsyncDispatcher
import helpers.ExplorerUtil
import java.util.Locale
import model.settings.Tax
import listeners.RequestHandler
import app.ui3.AppUtils

class RecordMileage : BaseRecordExpense(), RequestHandler, BaseRecordExpense.TaxSelectionListener,
    ContextListener {

    override fun bindExpenseViews() {
        super.bindExpenseViews()

        // Show vehicle row if vehicles are configured
        if (state.isVehicleConfigured && state.getVehicles(
                null
            ).size > 0
        ) {
            mBinding.vehicleSection.vehicleRow.visibility = View.VISIBLE
            val vehicleId = state.expense?.vehicleId
            if (!TextUtils.isEmpty(vehicleId)) {
                mBinding.vehicleSection.vehicleRow.visibility = View.VISIBLE
                val vehicleDetails = state
                    .getVehicles(null)
                var i = 0
                val len = vehicleDetails.size
                while (i < len) {
                    // applyPolicyToForm runs only when the saved vehicleId is still among the
                    // configured vehicles, and at most once because of the break.
                    if (state.expense?.vehicleId == vehicleDetails[i].vehicleId) {
                        applyPolicyToForm()
                        break
                    }
                    i++
                }
            }
        } else {
            mBinding.vehicleSection.vehicleRow.visibility = View.GONE
        }

        // Fuel and engine details only apply to country 205
        if (state.countryId == 205) {
            if (mBinding.fuelSection.fuelTypeView.isEnabled) {
                val fuelType = state.expense?.fuelType
                if (!TextUtils.isEmpty(fuelType)) {
                    mBinding.fuelSection.fuelTypeView.setText(
                        state.fuelTypes.filter { s -> s.name == state.expense?.fuelType }[0].code
                    )
                    updateElectricFuelVisibility()
                }
            }
            if (mBinding.fuelSection.engineCapacityView.isEnabled) {
                val engineCapacityRange = state.expense?.engineCapacityRange
                if (!TextUtils.isEmpty(engineCapacityRange)) {
                    mBinding.fuelSection.engineCapacityView.setText(
                        state.engineCapacities.filter { s -> s.searchText == state.expense?.engineCapacityRange }[0].sortBy
                    )
                }
            }
            if (mBinding.vehicleSection.vehicleTypeView.isEnabled) {
                val vehicleType = state.expense?.vehicleType
                if (!TextUtils.isEmpty(vehicleType)) {
                    updateVehicleFields()
                }
            }
            // A bike hides the fuel group and forces electric off, so no stale reclaim choice
            // stays checked on a bike expense.
            if (state.expense?.vehicleType == "bike") {
                mBinding.fuelGroup.visibility = View.GONE
                mBinding.fuelSection.electricCheckBox.visibility = View.GONE
                mBinding.fuelSection.electricCheckBox.isChecked = false
            } else if (!mBinding.personalSection.personalCheckBox.isChecked) {
                mBinding.fuelGroup.visibility = View.VISIBLE
                mBinding.fuelSection.electricCheckBox.visibility = View.VISIBLE
                mBinding.fuelSection.electricCheckBox.isChecked = state.expense?.reclaimVat ?: false
                updateVatSection()
            }
        } else {
            updateVatDetails()
        }
        if (state.prefs.getBoolean("is_vehicle_type_based_mileage_rates", false)) {
            if (mBinding.vehicleSection.vehicleTypeView.isEnabled) {
                val vehicleTypeOk = state.expense?.vehicleType
                if (!TextUtils.isEmpty(vehicleTypeOk)) {
                    mBinding.vehicleSection.vehicleTypeView.setText(
                        state.vehicleTypes.filter { s -> s.unit == state.expense?.vehicleType }[0].vehicleType
                    )
                }
            }
        }

        // Set mileage type
        if (state.expense?.mileageType == "odometer") {
            setMileageType("odometer")
            mBinding.vehicleSection.odometerView.setText(state.expense?.startReading)
            mBinding.vehicleSection.endReadingView.setText(state.expense?.endReading)
        }
        mBinding.vehicleSection.distanceView.setText(state.expense?.distance)
        mBinding.vehicleSection.rateView.setText(state.expense?.mileageRate)
        refreshRateDetails()

        // This is set after the mileage fields are filled, so any earlier logic in this method
        // sees the checkbox's previous state.
        mBinding.personalSection.personalCheckBox.isChecked = state.expense?.personal ?: false
        if (mBinding.vatSection.vatContainer.visibility == View.VISIBLE) {
            val taxId = state.expense?.taxId
            // The VAT detail row is shown only when both a tax id and a tax amount text exist.
            // Otherwise it keeps its current visibility.
            if (!TextUtils.isEmpty(taxId) && !TextUtils.isEmpty(state.taxAmountText)) {
                mBinding.vatSection.vatDetailRow.visibility = View.VISIBLE
                mBinding.vatSection.vatNumberText.setText(state.taxAmountText)
                mBinding.vatSection.vatValueText.setText(state.defaultCurrencyCode)
            }
        }
    }

    override fun applyPolicyCurrency() {
        super.applyPolicyCurrency()
        if (isEditing) {
            state.expense?.categoryId = state.expensePreferences?.createdByName
        }
        refreshViewAndMenu()
        setupFormFields()
        // Clearing the flag here makes the categoryId overwrite above happen only on the first
        // policy apply after editing starts.
        isEditing = false
    }

    override fun onDetailLoaded(loaderId: Int, rowId: Long) {
        super.onDetailLoaded(loaderId, rowId)
        if (loaderId == 1019) {
            val c = CursorQuery(
                this, ExplorerUtil.appendId(
                    ContractUris.vehicles.uri,
                    "/",
                    rowId
                ), null, null, null, null
            ).execute()
            // If moveToFirst is false there is no matching row, and the expense stays unchanged.
            if (c != null && c.moveToFirst()) {
                state.expense?.vehicleId = c.getString(c.getColumnIndex("vehicle_id"))
                state.expense?.vehicleName = c.getString(c.getColumnIndex("vehicle_name"))
                applyPolicyToForm()
                refreshMileageRates()
            }
            // The cursor is closed whether or not a row was found.
            if (c != null) {
                c.close()
            }
        } else if (loaderId == 1020) {
            val c = CursorQuery(
                this, ExplorerUtil.appendId(
                    ContractUris.vehicleTypes.uri,
                    "/",
                    rowId
                ), null, null, null, null
            ).execute()
            if (c != null && c.moveToFirst()) {
                state.expense?.vehicleType = c.getString(c.getColumnIndex("vehicle_type"))
                mBinding.vehicleSection.vehicleTypeView.setText(
                    c.getString(
                        c.getColumnIndex("vehicle_type_formatted")
                    )
                )
                // Vehicle-dependent fuel fields are refreshed only for this country, as in
                // bindExpenseViews.
                if (state.countryId == 205) {
                    updateVehicleFields()
                }
                // Rates are recomputed after the vehicle type is stored, so they use the new type.
                refreshMileageRates()
            }
            if (c != null) {
                c.close()
            }
        } else if (loaderId == 1021) {
            val c = CursorQuery(
                this, ExplorerUtil.appendId(
                    ContractUris.fuelTypes.uri,
                    "/",
                    rowId
                ), null, null, null, null
            ).execute()
            if (c != null && c.moveToFirst()) {
                mBinding.fuelSection.fuelTypeView.setText(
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
                this, ExplorerUtil.appendId(
                    ContractUris.engineCapacities.uri, "/",
                    rowId
                ), null, null, null, null
            ).execute()
            if (c != null && c.moveToFirst()) {
                mBinding.fuelSection.engineCapacityView.setText(
                    c
                        .getString(
                            c
                                .getColumnIndex("engine_capacity_formatted")
                        )
                )
                // The stored value comes from "engine_capacity", and the displayed text comes from
                // the separate formatted column.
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
        // The field validation result is kept unless a later check fails. Each failing check shows
        // a single dialog and returns at once.
        var returnStatus = validateFields()
        if (mBinding.vatSection.vatContainer.visibility == View.VISIBLE
            && state.isCustomFieldMandatory("tax")
        ) {
            if (TextUtils.isEmpty(state.expense?.taxId) && TextUtils.isEmpty(state.expense?.taxName)) {
                returnStatus = false
                val error = requireResources().getString(com.zoho.expense.R.string.ze_expense_error_tax)
                showMessageDialog(error)
                return returnStatus
            }
        }
        if (state.expense?.mileageType == "gmaps") {
            // A null waypoint list counts as zero, so a "gmaps" expense with no waypoints fails
            // validation.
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

    lateinit var mBinding: FormBinding

    //Google maps
    var routePolyline: Polyline? = null
    var mapFragment: SupportMapFragment? = null
    var placesClient: PlacesClient? = null
    val routePoints: ArrayList<LatLng> = ArrayList()
    val routePolylines: ArrayList<Polyline> = ArrayList()
    val markers: ArrayList<Marker> = ArrayList()

    fun clearMapOverlays() {

        // Markers and polylines are removed from the map before their lists are cleared, so no
        // overlay is left drawn without a reference.
        this.markers.forEach { marker ->
            marker?.remove()
        }
        this.markers.clear()
        this.routePolylines.forEach { polyline ->
            polyline.remove()
        }
        this.routePolylines.clear()
        // The single route polyline is removed, but the field keeps its reference.
        this.routePolyline?.remove()
        this.mapFragment?.t0(this)
    }

    fun reverseGeocodeLocation(isToLocation: Boolean) {
        // This needs at least one saved waypoint, or, when the waypoint list is null, at least one
        // route point; otherwise the index access throws.
        var latitude =
            state.expense?.gpsWaypoints?.get(0)?.latitude
                ?: routePoints[0].latitude.toString()

        var longitude =
            state.expense?.gpsWaypoints?.get(0)?.longitude
                ?: routePoints[0].longitude.toString()

        // The lookup always uses the first point whichever location is requested.
        if (!isToLocation) {
            latitude =
                state.expense?.gpsWaypoints?.first()?.latitude
                    ?: routePoints.first().latitude.toString()

            longitude =
                state.expense?.gpsWaypoints?.first()?.longitude
                    ?: routePoints.first().longitude.toString()
        }

        if (AppUtils.isNetworkAvailable(this)) {
            if (Geocoder.isPresent()) {
                // This changes the process-wide default locale, so the Geocoder below, and
                // everything else that uses the default, work in the user's locale.
                Locale.setDefault(ExpenseUtil.getUserLocale(this))
                AsyncDispatcher.launch {
                    // The lookup runs off the main thread. A null or empty result becomes an empty
                    // address.
                    val address = Geocoder(this@RecordMileage, Locale.getDefault())
                        .getFromLocation(latitude.toDouble(), longitude.toDouble(), 1)
                        ?.firstOrNull()?.getAddressLine(0) ?: ""
                    updateAddress(address, isToLocation)
                }
            }
        } else {
            // With no network, the address is cleared to an empty string rather than left stale.
            // If a Geocoder is not present, nothing is updated.
            updateAddress("", isToLocation)
        }
    }


    // Hides the fuel divider for electric fuel
    fun updateElectricFuelVisibility() {
        // Only the exact lowercase value "electric" hides the divider.
        mBinding.fuelSection.fuelDivider.visibility =
            if ("electric" == state.expense?.fuelType) View.GONE else View.VISIBLE
    }

    override fun onTaxSelected(selectedTax: Tax) {
        Tax()
    }

    fun clearVehicleSelection() {
        // This does nothing when no vehicle is selected, so rates are not refreshed needlessly.
        if (!TextUtils.isEmpty(state.expense?.vehicleId)) {
            mBinding.vehicleSection.vehicleNameView.setText("")
            state.expense?.vehicleId = ""
            state.expense?.vehicleName = ""
            if (state.prefs.getBoolean("is_vehicle_type_based_mileage_rates", false)) {
                // The type field is set back to enabled and fully opaque, so the user can choose a
                // type again without a vehicle.
                mBinding.vehicleSection.vehicleTypeView.isEnabled = true
                mBinding.vehicleSection.vehicleTypeView.alpha = 1f
            }
            if (state.countryId == 205) {
                // The fuel and engine fields become editable again only where they apply.
                mBinding.fuelSection.fuelTypeView.isEnabled = true
                mBinding.fuelSection.fuelTypeView.alpha = 1f
                mBinding.fuelSection.engineCapacityView.isEnabled = true
                mBinding.fuelSection.engineCapacityView.alpha = 1f
            }
            refreshMileageRates()
            // The location source labels are refreshed only for expenses that are not from GPS.
            if (!state.isFromGps) updateLocationSourceLabels()
        }
    }

}
