package activities.expense.record

import activities.base.RootActivity
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.ExpenseAttachmentHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import app.picker.BottomSheetTouchListener
import app.picker.CursorSelectorAdapter
import app.picker.SelectionBottomSheet
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.ArrayList
import model.expense.ExpenseLineItem
import model.settings.ExpenseCategory
import model.settings.Tax
import app.binding.ClaimFormBinding
import app.common.ExpenseUtil
import app.ui3.AppUtils
import app.expense.listeners2.AddLineItemsDateListener
import app.expense.listeners2.AddLineItemsItemClickListener2
import app.expense.listeners2.AddLineItemsGroupCheckedListener
import app.expense.listeners2.RootActivityRunnable

class AddLineItems : RootActivity(), BottomSheetTouchListener.AttachmentActionListener, CursorSelectorAdapter.QueryBuilder, SelectionBottomSheet.SelectionListener {

    lateinit var mBinding: ClaimFormBinding

    var isAddMode: Boolean = true
    lateinit var sharedPreferences: SharedPreferences
    var expenseCategory: ExpenseCategory? = null
    var expenseLineItem: ExpenseLineItem? = null
    var baseCurrency: String? = null
    var selectedCurrency: String? = null
    var currencyCode: String? = null
    var exchangeRate: String? = null
    var policyId: String? = null

    var hasViolations: Boolean = false
    var descriptionBuilder: StringBuilder? = null
    var isEntityLevelTaxSettings: Boolean = false
    var isTaxEnabled: Boolean = false
    var isTaxMandatory: Boolean = false
    var isInclusiveTax: Boolean = false
    var descriptionFieldEnabled: Boolean = false
    var descriptionFieldMandatory: Boolean = false

    var taxList2: ArrayList<Tax> = arrayListOf()

    lateinit var amountTextWatcher: AmountTextWatcher2
    lateinit var descriptionTextWatcher: DescriptionTextWatcher
    lateinit var dropdownListener: DropdownListener

    lateinit var dateSetListener: AddLineItemsDateListener
    lateinit var itemClickListener: AddLineItemsItemClickListener2

    var bottomSheetView: View? = null

    var isItcEligibilityInteraction: Boolean = false
    lateinit var amountTextWatcher2: AmountTextWatcher3
    lateinit var bottomSheetCallback: AddLineItems.BottomSheetCallback
    lateinit var onCheckedChangeListener: AddLineItemsGroupCheckedListener
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    fun resolvePolicyId(): String {
        // An explicit policy id wins only when it differs from the stored default; an empty or
        // matching id falls back to the stored default, which itself defaults to an empty string.
        return if (TextUtils.isEmpty(policyId)) {
            requirePreferences().getString("user_default_policy_id", "") as String
        } else if ((requirePreferences().getString("user_default_policy_id", "") as String) != policyId) {
            policyId ?: ""
        } else {
            requirePreferences().getString("user_default_policy_id", "") as String
        }
    }

    fun requirePreferences(): SharedPreferences {
        return sharedPreferences
    }

    fun isAmountLimitViolated(amountWithoutTax: String?, maxAmount: String?, formattedAmount: String?): Boolean {
        // An empty amount counts as a violation only while adding; in edit mode it is treated as
        // within the limit, and the message carries the formatted limit rather than the exceeded
        // text.
        return if (TextUtils.isEmpty(amountWithoutTax)) {
            if (isAddMode) {
                descriptionBuilder?.append("* ${getString(R.string.ze_expense_amount_limit)} $formattedAmount\n\n")
                true
            } else {
                false
            }
        } else {
            // Both strings must parse as decimals; a blank or non-numeric limit from preferences
            // makes this constructor throw.
            val amount = BigDecimal(amountWithoutTax)
            val maxAmountBigDecimal = BigDecimal(maxAmount)
            // compareTo returns 1 only when the amount is strictly greater than the limit, so an
            // amount equal to the maximum passes. BigDecimal ignores scale here, so "100.00"
            // against "100" is not a violation.
            if (amount.compareTo(maxAmountBigDecimal) == 1) {
                descriptionBuilder?.append("* ${getString(R.string.ze_expense_amount_limit_exceeds)} $formattedAmount\n\n")
                true
            } else {
                false
            }
        }
    }

    override fun closeBottomSheet() {
        mBinding.searchLayout.searchInput.setText("")
        hideKeyboard()
        mBinding.bottomSheetOverlay.visibility = View.GONE
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun checkPolicyViolations(): Boolean {
        // Violation state and the message text are rebuilt on every call, so repeated checks do
        // not stack old messages.
        hasViolations = false
        descriptionBuilder = StringBuilder()

        // A category is loaded from the line item only when none is set yet; if it stays null, the
        // shared "ServicePrefs" policy below is used instead.
        if (expenseCategory == null) {
            loadCategory(expenseLineItem?.categoryID)
        }

        val category = expenseCategory
        if (category != null && category.can_override_settings) {
            // Check maximum amount
            if (category.is_maximum_amount_required) {
                // A stored line item amount takes priority over what is typed in the amount field.
                var amount = expenseLineItem?.itemAmount ?: mBinding.amountInput.text.toString()

                // Currency conversion
                selectedCurrency?.let { currency ->
                    if (currencyCode != null && !isAddMode) {
                        if (baseCurrency != currencyCode && !TextUtils.isEmpty(amount)) {
                            amount = BigDecimal(amount).multiply(BigDecimal(exchangeRate)).toString()
                        }
                    } else {
                        if (baseCurrency != currency && !TextUtils.isEmpty(amount)) {
                            amount = BigDecimal(amount).multiply(BigDecimal(exchangeRate)).toString()
                        }
                    }
                }

                // When a tax is set, compare the tax-adjusted amount instead
                if (!TextUtils.isEmpty(expenseLineItem?.tax_id) && isInclusiveTax == false) {
                    amount = getTaxAdjustedAmount()
                }

                if (isAmountLimitViolated(amount, category.maximum_allowed_amount, category.maximum_allowed_amount_formatted)) {
                    // The line item is only ever marked as violated here; a passing check never
                    // clears an earlier flag.
                    hasViolations = true
                    expenseLineItem?.isPolicyViolated = true
                }
            }

            // Check description
            if (category.is_description_required) {
                // The description becomes mandatory for labelling purposes even when it is filled
                // in.
                descriptionFieldMandatory = true

                // A stored description, even an empty one, is used in place of the field text, and
                // it is not trimmed.
                val description = if (expenseLineItem?.itemDescription != null) {
                    expenseLineItem?.itemDescription
                } else {
                    mBinding.descriptionLayout.descriptionInput.text.toString().trim()
                }

                if (TextUtils.isEmpty(description)) {
                    hasViolations = true
                    expenseLineItem?.isPolicyViolated = true
                    descriptionBuilder?.append("* ${getString(R.string.ze_expense_notesviolation)}\n")
                }
            }
        } else {
            // Use default preferences
            val claimPolicy = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

            if (claimPolicy.getBoolean("is_maximum_amount_required", false)) {
                var amount = expenseLineItem?.itemAmount ?: mBinding.amountInput.text.toString()

                selectedCurrency?.let { currency ->
                    if (currencyCode != null && !isAddMode) {
                        if (baseCurrency != currencyCode && !TextUtils.isEmpty(amount)) {
                            amount = BigDecimal(amount).multiply(BigDecimal(exchangeRate)).toString()
                        }
                    } else {
                        if (baseCurrency != currency && !TextUtils.isEmpty(amount)) {
                            amount = BigDecimal(amount).multiply(BigDecimal(exchangeRate)).toString()
                        }
                    }
                }

                if (!TextUtils.isEmpty(expenseLineItem?.tax_id) && isInclusiveTax == false) {
                    amount = getTaxAdjustedAmount()
                }

                if (isAmountLimitViolated(amount, claimPolicy.getString("maximum_allowed_amount", ""), claimPolicy.getString("maximum_allowed_amount_formatted", ""))) {
                    hasViolations = true
                    expenseLineItem?.isPolicyViolated = true
                }
            }

            if (claimPolicy.getBoolean("is_description_required", false)) {
                descriptionFieldMandatory = true

                val description = if (expenseLineItem?.itemDescription != null) {
                    expenseLineItem?.itemDescription
                } else {
                    mBinding.descriptionLayout.descriptionInput.text.toString().trim()
                }

                if (TextUtils.isEmpty(description)) {
                    hasViolations = true
                    expenseLineItem?.isPolicyViolated = true
                    descriptionBuilder?.append("* ${getString(R.string.ze_expense_notesviolation)}\n")
                }
            }
        }

        return hasViolations
    }

    fun updateTaxCheckboxState() {
        // During an ITC eligibility interaction the checkbox is only re-enabled when unchecked;
        // outside it the box is forced checked and locked.
        if (isItcEligibilityInteraction) {
            if (!mBinding.taxLayout.taxCheckbox.isChecked) {
                mBinding.taxLayout.taxCheckbox.isChecked = false
                mBinding.taxLayout.taxCheckbox.isEnabled = true
            }
        } else {
            mBinding.taxLayout.taxCheckbox.isChecked = true
            mBinding.taxLayout.taxCheckbox.isEnabled = false
        }
    }

    fun updateDate(mYear: Int, mMonth: Int, mDay: Int) {
        // The indicator fades out over 200 ms before the runnable runs.
        mBinding.dateLayout.dateIndicator.animate()?.alpha(0f)?.setDuration(200)?.withEndAction(RootActivityRunnable(this, 0))
        val strDate = ExpenseUtil.formatDate(mYear, mMonth, mDay, requirePreferences().getString("date_format", "MM/dd/yyyy"))
        // The pattern pads to at least two digits, so the stored date takes the form yyyy-MM-dd,
        // e.g. 2024, month 0, day 5 gives "2024-01-05".
        val decimalFormat = DecimalFormat("#00.###")
        decimalFormat.isDecimalSeparatorAlwaysShown = false

        // The month is zero-based, as in the date picker, so one is added before formatting.
        expenseLineItem?.setDate("${mYear}-${decimalFormat.format((mMonth + 1).toLong())}-${decimalFormat.format(mDay.toLong())}")
        mBinding.dateLayout.dateText.setText(strDate)
    }

    fun resetSearchText() {
        // The search text is cleared only when the handler reports the input as not valid.
        if (!ExpenseAttachmentHandler.isValid(mBinding.searchLayout.searchInput)) {
            mBinding.searchLayout.searchInput.setText("")
        }
    }

    /**
     * Clears the selected tax and the tax exemption.
     */
    fun clearTax() {
        expenseLineItem?.tax_id = ""
        expenseLineItem?.tax_name = ""
        mBinding.taxLayout.taxInput.setText("")
        expenseLineItem?.itemTax_percentage = ""
        mBinding.taxLayout.taxCheckbox.isChecked = false
        mBinding.taxLayout.taxExemptLayout.visibility = View.GONE
        mBinding.taxLayout.taxInput.isEnabled = true
        mBinding.taxLayout.taxContainer.alpha = 1f
        mBinding.taxLayout.taxExemptInfo.visibility = View.GONE
        // Passing null mirrors a tap on the remove-exemption control with no view attached, after
        // the tax fields have been reset.
        onRemoveTaxExemptClick(null)
    }

    /**
     * Shows or hides the tax and description fields and marks their labels when mandatory.
     */
    fun updateFieldLabels() {
        // Tax visibility and the mandatory label change only under entity-level tax settings;
        // otherwise the tax row is left as it is.
        if (isEntityLevelTaxSettings) {
            mBinding.taxLayout.taxRow.visibility = if (isTaxEnabled) View.VISIBLE else View.GONE
            mBinding.taxLayout.taxLabel.text = if (isTaxMandatory)
                AppUtils.getMandatoryLabel(this, requireResources().getString(R.string.tax))
            else
                requireResources().getString(R.string.tax)
        }
        mBinding.descriptionLayout.descriptionContainer.visibility = if (descriptionFieldEnabled) View.VISIBLE else View.GONE
        mBinding.descriptionLayout.descriptionLabel.text = if (descriptionFieldMandatory)
            AppUtils.getMandatoryLabel(this, requireResources().getString(R.string.description))
        else
            requireResources().getString(R.string.description)
    }
}
