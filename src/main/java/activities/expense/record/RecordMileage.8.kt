package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import a6.EmptyTextChecker

import com.google.android.libraries.places.api.net.PlacesClient
import com.zoho.expense.R
import views.textViewUtils.RobotoRegularTextView

import listeners.ExpenseEntry
import listeners.RequestHandler
import java.math.BigDecimal
import app.expense.listeners2.RecordMileageListener
import app.binding.FormBinding

import app.common.ExpenseUtil
import app.ui3.AppUtils
import cf.ContextListener

class RecordMileage : BaseRecordExpense(), RequestHandler, BaseRecordExpense.TaxSelectionListener,
    ContextListener {
    lateinit var mBinding: FormBinding
    var placesClient: PlacesClient? = null
    /**
     * A result of RESULT_OK fills the place into field G, while a cancelled result that still
     * carries data fills field m; a cancelled result with no data changes nothing.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult())
    { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                addPlaceResponseListener(intent, mBinding.r.G)
            }
        } else if (result.resultCode == RESULT_CANCELED) {
            val intent = result.data
            if (intent != null) {
                addPlaceResponseListener(intent, mBinding.r.m)
            }
        }
    }
    val recordMileageListener = RecordMileageListener(this)

    /**
     * Runs every mileage check and collects failures in a flag instead of stopping early, so all
     * field errors show together; only the category mapping check returns early.
     */
    override fun isTaxRequired(): Boolean {
        var valid = validateExpense()

        // When the rate is editable, an invalid rate asks the user to enter one; otherwise a
        // missing, invalid or non-positive rate is reported as not set by the admin.
        if (getState().canEditMileageRate) {
            if (!ExpenseUtil.isValidAmount(getState().expense?.mileageRate, true)) {
                mBinding.F.j.visibility = View.VISIBLE
                mBinding.F.i.text = requireResources().getString(R.string.enter_valid_mileage_rate)
                valid = false
            }
        } else if (ExpenseUtil.isValidAmount(getState().expense?.mileageRate, true)) {
            // This branch runs only after the rate passed the amount check, so the non-null
            // assertion holds whenever that check rejects null.
            if (getState().expense?.mileageRate?.toDouble()!! <= 0) {
                mBinding.F.j.visibility = View.VISIBLE
                mBinding.F.i.text =
                    requireResources().getString(R.string.zb_mileage_rate_not_defined_admin)
                valid = false
            }
        } else {
            mBinding.F.j.visibility = View.VISIBLE
            mBinding.F.i.text = requireResources().getString(R.string.zb_mileage_rate_not_defined_admin)
            valid = false
        }

        // An expense started from GPS tracking with no mileage type is tagged "gps" before the
        // type check below, so it follows the typed-distance path.
        if (TextUtils.isEmpty(getState().expense?.mileageType) && getState().isFromGps) {
            getState().expense?.mileageType = "gps"
        }

        // Any mileage type other than "odometer", including an empty one or "gps", takes the
        // distance straight from the distance field instead of computing it from readings.
        if (TextUtils.isEmpty(getState().expense?.mileageType) || getState()
                .expense?.mileageType != "odometer"
        ) {
            mBinding.r.G.error = null
            mBinding.r.m.error = null
            if (ExpenseUtil.isValidAmount(
                    mBinding.r.j.text.toString(),
                    true
                )
            ) {
                getState().expense?.distance = mBinding.r.j.text.toString().trim { it <= ' ' }
                updateMileageAmount()
            } else {
                mBinding.r.j.requestFocusFromTouch()
                mBinding.r.j.setError(requireResources().getString(R.string.enter_distance))
                valid = false
            }
        } else {
            mBinding.r.j.setError(null)
            if (TextUtils.isEmpty(mBinding.r.G.text.toString().trim { it <= ' ' })) {
                mBinding.r.G.requestFocusFromTouch()
                mBinding.r.G.setError(requireResources().getString(R.string.enter_start_reading))
                valid = false
            } else {
                if (TextUtils.isEmpty(mBinding.r.m.text.toString().trim { it <= ' ' })) {
                    mBinding.r.m.requestFocusFromTouch()
                    mBinding.r.m.setError(requireResources().getString(R.string.enter_end_reading))
                    valid = false
                } else {
                    val hasValidReadings = validateReadings(true)
                    if (hasValidReadings) {
                        getState().expense?.startReading =
                            mBinding.r.G.text.toString()
                        getState().expense?.endReading =
                            mBinding.r.m.text.toString()
                        // Distance is derived from the end reading minus the start reading and
                        // written back to the distance field, so the field and the stored distance
                        // agree before the amount is recomputed.
                        val distance = ExpenseEntry.subtractReadings(
                            mBinding.r.G.text.toString(),
                            mBinding.r.m.text.toString()
                        )
                        mBinding.r.j.setText(distance)
                        getState().expense?.distance = distance
                        updateMileageAmount()
                        // After valid readings are stored, the saved start reading in default
                        // prefs is cleared by writing an empty string.
                        val editor = getState().defaultPrefs.edit()
                        editor.putString("odometer_start_reading", "")
                        editor.apply()
                    } else {
                        valid = false
                    }
                }
            }
        }

        // VAT reclaim handling applies only when the VAT country id is 205; bikes can never
        // reclaim VAT there.
        if (getState().countryIdVatEnabled == 205) {
            if (!TextUtils.equals(
                    getState().expense?.vehicleType,
                    "bike"
                )
            ) {
                getState().expense?.reclaimVat = mBinding.H.d.isChecked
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
            // Reclaiming VAT requires a tax to be chosen, and a reclaimed amount is always marked
            // tax-inclusive.
            if (mBinding.H.d.visibility == View.VISIBLE && mBinding.H.d.isChecked) {
                if (TextUtils.isEmpty(getState().expense?.taxId)) {
                    findViewById<View>(R.id.sync_error_info_view).visibility = View.VISIBLE
                    (findViewById(R.id.sync_error_info) as RobotoRegularTextView).text =
                        requireResources().getString(
                            R.string.ze_error_entervattoreclaim
                        )
                    mBinding.E.o.error = requireResources().getString(
                        R.string.ze_error_entervattoreclaim
                    )
                    valid = false
                }
                // Electric vehicles carry no engine capacity range, so it is blanked when VAT is
                // reclaimed.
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
                mBinding.d.b.text.toString().trim()
            getState().expense?.currencyId = selectedCurrency?.currency_id
            getState().expense?.mileageRate =
                mBinding.r.v.text.toString().trim()
            getState().expense?.personal = mBinding.s.a.isChecked

            // Personal expenses are recorded with a negative amount
            if (mBinding.s.a.isChecked) {
                if (!TextUtils.isEmpty(
                        mBinding.d.b.text.toString().trim()
                    ) && mBinding.d.b.text.toString().toDouble() > 0
                ) {
                    mBinding.d.b.setText(
                        BigDecimal(
                            mBinding.d.b.text.toString().trim()
                        ).multiply(
                            BigDecimal(
                                -1
                            )
                        ).toString()
                    )

                    // The amount was stored before the flip, so it is stored again to keep the
                    // negative value.
                    getState().expense?.amount =
                        mBinding.d.b.text.toString().trim()
                }
            }

            when {
                mBinding.r.G.hasFocus() -> {
                    if (!EmptyTextChecker.isEmpty(mBinding.r.G)) {
                        updateTaxAmountVisibility()
                    }
                }
                mBinding.r.m.hasFocus() -> {
                    if (!EmptyTextChecker.isEmpty(mBinding.r.m)) {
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
                    // The GPS distance is read in the user's mileage unit, so it is scaled to
                    // metres by 1000 per km or 1609.34 per mile; for example "2.5" in km gives
                    // "2500.0", and in miles "2.5" gives about "4023.35".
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

        // A mapped category on a non-personal expense with a category id always stops the save
        // with a dialog and returns false, even when every other check passed.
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

    override fun updateFieldLabels(render: Boolean) {
        super.updateFieldLabels(render)

        // A mandatory personal field is ticked by default only while the form has not been edited,
        // so a user's choice is not overwritten.
        if (getState().isCustomFieldMandatory("is_personal")) {
            if (!isDirty) {
                mBinding.s.a.isChecked = true
            }
        }
        mBinding.s.b.visibility = if (getState().isCustomFieldEnabled(
                "is_personal"
            )
        ) View.VISIBLE else View.GONE
    }

    fun updateVatSection() {
        mBinding.E.p.text = AppUtils.createRequiredLabel(
            this,
            requireResources().getString(
                R.string.ze_vat
            )
        )
        // Hiding the VAT details when the reclaim box is unchecked keeps the tax rows out of view
        // until reclaim is chosen.
        if (mBinding.H.d.isChecked) {
            mBinding.H.e.visibility = View.VISIBLE
            mBinding.E.q.visibility = View.VISIBLE
            updateVatDetails()
        } else {
            mBinding.H.e.visibility = View.GONE
            mBinding.E.q.visibility = View.GONE
        }
    }

    /**
     * Bikes hide every VAT control; for other vehicles the VAT controls are updated only when the
     * expense is not personal, and shown only for tax-registered users.
     */
    fun updateVehicleFields() {
        if (TextUtils.equals(getState().expense?.vehicleType, "bike")) {
            mBinding.G.visibility = View.GONE
            mBinding.H.d.visibility = View.GONE
            mBinding.H.e.visibility = View.GONE
            mBinding.E.q.visibility = View.GONE
        } else {
            if (!mBinding.s.a.isChecked) {
                if (getState().prefs.getBoolean("is_tax_registered", false)) {
                    mBinding.H.d.visibility = View.VISIBLE
                    mBinding.G.visibility = View.VISIBLE
                } else {
                    mBinding.H.d.visibility = View.GONE
                    mBinding.G.visibility = View.GONE
                }
                updateVatSection()
            }
        }
    }

    fun setRouteVisibility(visible: Boolean) {
        mBinding.r.x.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.r.w.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The inclusive or exclusive choice is shown only outside country 205, where reclaimed VAT is
     * always inclusive.
     */
    fun updateVatDetails() {
        if (!TextUtils.isEmpty(
                getState().expense?.taxId
            )
        ) {
            mBinding.E.q.visibility = View.VISIBLE
            mBinding.E.o.setText(
                getTaxNameWithPercentage(
                    getState().expense?.taxName,
                    getState().expense?.taxPercentage
                )
            )
            if (getState().countryIdVatEnabled != 205) {
                mBinding.E.s.visibility = View.VISIBLE
                if (getState().expense?.inclusiveTax == true) {
                    mBinding.E.g.isChecked = true
                } else {
                    mBinding.E.b.isChecked = true
                }
            }
        }
    }

}
