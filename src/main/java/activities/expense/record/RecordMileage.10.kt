package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.text.TextUtils
import android.view.View
import cf.ContextListener
import listeners.RequestCallback
import app.binding.FormBinding

class RecordMileage : BaseRecordExpense(), ContextListener,
    BaseRecordExpense.TaxSelectionListener,
    RequestCallback {

    lateinit var mBinding: FormBinding

    fun setupFormFields() {
        val prefs = getState().prefs
        if (prefs.getBoolean("is_vehicle_type_based_mileage_rates", false)) {
            mBinding.recordSection.lazyCategoryPicker.visibility = View.VISIBLE

            if (getState().expense?.vehicleType == null) {
                // Default to "car" when no vehicle type was chosen yet
                getState().expense?.vehicleType = "car"
                // The label comes from the first distance rate whose unit equals the vehicle type
                // just set, so it throws if no rate exists for "car".
                mBinding.recordSection.lazyTaxPanel.text =
                    getState().distanceRates().filter { it.unit == getState().expense?.vehicleType }
                        .get(0).vehicleType
                // Status 205 needs the vehicle fields refreshed after the default type is set.
                if (getState().statusCode == 205) {
                    updateVehicleFields()
                }
            }
        }
        // Status 205 relabels the tax section for VAT
        when (getState().statusCode) {
            205 -> {
                mBinding.lazyFooterSection.taxLabel.text = getAppContext().getString(com.zoho.expense.R.string.ze_vat)
                mBinding.lazyFooterSection.taxInclusiveOption.text = getAppContext().getString(com.zoho.expense.R.string.ze_vat_inclusive)
                mBinding.lazyFooterSection.taxExclusiveOption.text = getAppContext().getString(com.zoho.expense.R.string.ze_vat_exclusive)
                mBinding.lazyFooterSection.taxPicker.hint = getAppContext().getString(com.zoho.expense.R.string.select_vat)
                if (getState().taxEnabled) {
                    mBinding.lazyRowList.reclaimVatCheckbox.visibility = View.VISIBLE
                    mBinding.lazyFormView.visibility = View.VISIBLE
                    // The reclaim checkbox starts from the saved preference, unchecked when none
                    // is stored.
                    mBinding.lazyRowList.reclaimVatCheckbox.isChecked =
                        getState().prefs.getBoolean(
                            "reclaim_vat_for_mileage",
                            false
                        )
                }
                updateVatSection()
            }
            // These status codes hide the tax type choice entirely.
            203, 208, 209, 212, 210, 211, 214 -> {
                mBinding.lazyFooterSection.taxTypeLayout.visibility = View.GONE
            }
            else -> {
                updateTaxSectionVisibility()
            }
        }


        // The vehicle row is shown only when vehicles are enabled and at least one vehicle exists.
        if (getState().vehicleEnabled && getState().vehicles(null).size > 0) {
            mBinding.recordSection.lazyRowList.visibility = View.VISIBLE
            // A stored previous vehicle is restored only into an expense that has no vehicle yet,
            // so an existing choice is never overwritten.
            val previousVehicleId = getState().prefs.getString("previous_vehicle_id", "")
            if (getState().expense?.vehicleId == null) {
                if (!TextUtils.isEmpty(previousVehicleId)) {
                    for (vehicle in getState().vehicles(null)) {
                         // The first matching vehicle wins; if none matches, the expense keeps no
                         // vehicle and no policy is applied.
                         if (vehicle.vehicleId == previousVehicleId) {
                            getState().expense?.vehicleId = vehicle.vehicleId
                            getState().expense?.vehicleName = vehicle.vehicleName
                            applyPolicyToForm()
                             break
                        }
                    }
                }
            }
        }
        // Rates are refreshed when tax is enabled or an existing expense is being edited.
        if (getState().taxEnabled || isEditing) {
            refreshMileageRates()
        }
    }
}
