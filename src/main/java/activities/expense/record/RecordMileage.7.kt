package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.content.ContentValues
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import callbacks.ContextListener
import com.google.android.gms.maps.model.Polyline
import com.google.android.libraries.places.api.net.PlacesClient
import database.ContractUris
import database.ExpenseDatabaseHelper
import app.binding.FormBinding
import listeners.RequestHandler
import loader.CursorQuery
import app.picker.CursorSelectorAdapter
import response.ResponseHolder

class RecordMileage : BaseRecordExpense(), RequestHandler,
    BaseRecordExpense.TaxSelectionListener, ContextListener {
    lateinit var mBinding: FormBinding
    var polyline: Polyline? = null
    var placesClient: PlacesClient? = null

    override fun onStart() {
        // The handler is registered before super.onStart() so that any request the base class
        // starts there reports back to this screen.
        getState().requestHandler = this
        super.onStart()
    }

    override fun <T : Any> onRequestResult(
        response: T?,
        requestCode: Int?,
        isError: Boolean,
        tag: String
    ) {
        when (requestCode) {
            18 -> {updateDistanceView()}
            19 -> {
                response?.let {
                    // A null response still goes through applyMileageData(null), so the mileage
                    // rate is cleared and not left at an earlier value.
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
                val taxBinding = getDetailsBinding()
                // Once routes arrive, rowG is hidden and the route button is turned back on before
                // the route details are redrawn from the new routes.
                taxBinding?.rowG?.visibility =View.GONE
                taxBinding?.routeButton?.isEnabled = true
                // This cast assumes the response for this request code is always a non-null
                // ResponseHolder; a null or other response would throw here.
                val responseHolder = response as ResponseHolder
                getState().expense?.routes= responseHolder.routes
                updateRouteDetails()
            }

            27 -> {
                val values = ContentValues()
                // Like the route result, this code assumes a non-null ResponseHolder; both
                // endpoint locations may still be null.
                val responseHolder = response as ResponseHolder
                // Each address is added to values only when its location came back, so a response
                // with just one endpoint updates just that column and leaves the other stored
                // address untouched.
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
                    // The write happens only when the expense already has a saved row: in add mode
                    // or without an expenseId there is no record to update yet, so the addresses
                    // stay only on the in-memory expense.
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
        // Every request code, including ones not matched above, still reaches handleResponse after
        // the local handling, so the base class sees every result.
        handleResponse(response, requestCode, isError, tag)
    }

    override fun showSelectionList(columnBit: Int) {
        super.showSelectionList(columnBit)
        if (columnBit == 1019) {
            mBinding.selectionSheet.let {
                // The vehicle list fills the whole screen; the vehicle type, fuel type and engine
                // capacity lists below only wrap their contents.
                it.sheetContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.sheetTitle.text =
                    getString(com.zoho.expense.R.string.select_vehicle)
                it.sheetAction.visibility = View.VISIBLE
                val uri = ContractUris.Vehicles.CONTENT_URI
                // The vehicle list depends on the vehicle type already chosen on the expense.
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
                // The search filter is the base query with one extra LIKE clause, so the picker
                // needs one more argument after those in queryPair.second for the search text.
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
                it.sheetList.setAdapter(
                    attachmentAdapter
                )
            }
        } else if (columnBit == 1020) {

            mBinding.selectionSheet.let {
                it.sheetContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                it.sheetTitle.text =
                    getString(com.zoho.expense.R.string.select_vehicle_type)
                val uri = ContractUris.VehicleTypes.CONTENT_URI
                // The order here must match the two placeholders in both the list query and the
                // search clause: orgId first, then policyId.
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
                it.sheetList.setAdapter(
                    attachmentAdapter
                )
            }
        } else if (columnBit == 1021) {
            mBinding.selectionSheet.let {
                it.sheetContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.sheetTitle.text =
                    getString(com.zoho.expense.R.string.select_fuel_type)
                val uri = ContractUris.FuelTypes.CONTENT_URI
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
                it.sheetList.setAdapter(
                    attachmentAdapter
                )
            }
        } else if (columnBit == 1022) {
            mBinding.selectionSheet.let {
                it.sheetContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.sheetTitle.text =
                    getString(com.zoho.expense.R.string.select_engine_capacity)
                val uri = ContractUris.EngineCapacities.CONTENT_URI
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
                it.sheetList.setAdapter(
                    attachmentAdapter
                )
            }
        }

        // The sheet is expanded for every columnBit, including ones not handled here, after
        // super.showSelectionList has run.
        expandBottomSheet()
    }

    fun updateLocationSourceLabels() {
        setRouteVisibility(true)

        getDetailsBinding()?.includeB?.let {
            it.selectionNameText?.text = getString(com.zoho.expense.R.string.ze_maps)

        }

        getDetailsBinding()?.includeA?.let {
            it.selectionNameText?.text = getString(com.zoho.expense.R.string.ze_manual)


        }



        getDetailsBinding()?.includeC?.let {
            it.selectionNameText?.text = getString(com.zoho.expense.R.string.odometer)


        }


        // A stored mileage type always wins; only when it is empty does the "google_maps"
        // preference pick between "gmaps" and "manual".
        if (TextUtils.isEmpty(getState().expense?.mileageType)) {
            if (getState().prefs.getBoolean("google_maps", false)) {
                setMileageType("gmaps")
            } else {
                setMileageType("manual")
            }
        } else {
            setMileageType(getState().expense?.mileageType)
        }


        // The maps option is hidden when the "google_maps" preference is off, which matches the
        // default of "manual" chosen above in that case.
        getDetailsBinding()?.includeB?.root?.visibility =
            if(getState().prefs.getBoolean("google_maps", false)){ View.VISIBLE}else{
                View.GONE
            }
    }

    /**
     * The fetch button is disabled while loading so the route cannot be requested twice at once;
     * the lower alpha values show it as inactive.
     */
    fun setLoadingState2(isLoading: Boolean) {
        if (isLoading) {
            mBinding.routeLayout.progressBar.visibility = View.VISIBLE
            mBinding.routeLayout.fetchButton.isEnabled = false
            mBinding.routeLayout.fetchIcon.alpha = 0.3f
            mBinding.routeLayout.fetchButton.alpha = 0.4f
        } else {
            mBinding.routeLayout.progressBar.visibility = View.GONE
            mBinding.routeLayout.fetchButton.isEnabled = true
            mBinding.routeLayout.fetchIcon.alpha = 1f
            mBinding.routeLayout.fetchButton.alpha = 1f
        }

    }


}
