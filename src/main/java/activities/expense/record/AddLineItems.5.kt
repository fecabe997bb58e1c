package activities.expense.record

import activities.base.RootActivity
import advancepayment.details.DialogActionListener
import android.content.CursorLoader
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.binding.ClaimFormBinding
import app.expense.listeners2.ActivityFocusChangeListener
import app.expense.listeners2.AddLineItemTagItemClickListener
import app.expense.listeners2.AddLineItemsGroupCheckedListener
import app.expense.listeners2.AddLineItemsItemClickListener
import app.listeners2.ActionClickListener
import app.listeners2.OnClickListenerWrapper
import app.picker.BottomSheetTouchListener
import app.picker.CursorSelectorAdapter
import app.picker.SelectionBottomSheet
import app.ui3.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import common.AppDelegate
import database.ContractUris
import java.util.ArrayList
import java.util.Arrays
import model.expense.ExpenseLineItem
import model.settings.ExpenseCategory
import model.settings.Tax
import model.trips.tripDetails.AttendeesDetails

class AddLineItems : RootActivity(), BottomSheetTouchListener.AttachmentActionListener,
    CursorSelectorAdapter.QueryBuilder, SelectionBottomSheet.SelectionListener {

    var isMexico: Boolean = false
    var isKenya: Boolean = false
    var isGermany: Boolean = false
    var isSouthAfrica: Boolean = false
    var isSingapore: Boolean = false
    var expenseCategory: ExpenseCategory? = null
    var expenseLineItem: ExpenseLineItem? = null
    var selectedCurrency:String? = null
    var claimTypeId:String? = null
    var companyId: String? = null
    var isReverseChargeTax:Boolean = false
    var selectedCountry:String? = null
    var isGstEnabled:String? = null
    var isTaxRegistered:Boolean = false
    var isTaxMandatory:Boolean = false
    var gstEnabled :Boolean = false
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    var bottomSheetView: View? = null
    lateinit var mBinding: ClaimFormBinding
    var taxList:ArrayList<Tax> = ArrayList()
    var taxList2:ArrayList<Tax> = ArrayList()
    var attendeesRequestCode = 0

    lateinit var attachmentLauncher: AddLineItemsItemClickListener
    lateinit var pickerLauncher: ActivityFocusChangeListener
    lateinit var filePickerLauncher: AddLineItemTagItemClickListener
    lateinit var onClickListener: OnClickListenerWrapper
    lateinit var dropdownListener: DropdownListener
    lateinit var amountTextWatcher2: AmountTextWatcher
    lateinit var onCheckedChangeListener: AddLineItemsGroupCheckedListener

    fun applyCategorySelection() {
        expenseLineItem?.setCategory_icon(expenseCategory?.getCategory_icon())
        expenseLineItem?.setCategoryID(expenseCategory?.getCategory_id())
        expenseLineItem?.setCategoryName(expenseCategory?.getCategory_name())
        expenseLineItem?.setCategory_name_with_accountcode(expenseCategory?.getCategory_name_with_account_code())
        expenseLineItem?.setPage_layout_id(expenseCategory?.getPage_layout_id())

        // The field shows the name with the account code, while the line item also stores the
        // plain category name.
        mBinding.categoryPicker.categoryName.setText(expenseCategory?.getCategory_name_with_account_code())
        // The page layout is applied before the form is refreshed, so the refresh sees the new
        // layout.
        applyPageLayoutFields(expenseCategory?.getPage_layout_id())
        refreshFormFields()
    }

    fun applyVatRules() {
        // This value is only assigned a string resource before it is used; the empty start value
        // is never read.
        var outOfScopeVAT:String? = ""
        if (!TextUtils.isEmpty(selectedCountry)) {
            if (selectedCountry == "vat_not_registered") {
                clearTaxSelection()
                outOfScopeVAT = getString(R.string.ze_kenya_vat_outofscope)
                applyTaxExemption("OUTOFSCOPE", outOfScopeVAT)
                mBinding.attachmentSection.taxField.setText(
                    getString(
                        R.string.ze_kenya_vat_outofscope
                    )
                )
                updateTaxFields()
            } else if (selectedCountry == getString(R.string.overseas)) {
                // Without the "yes" option or an exemption, only the tax is reset
                if (!mBinding.yesOption.isChecked
                    && TextUtils.isEmpty(expenseLineItem?.getTax_exemption_id())) {
                    // A reverse-charge tax is left as it is; any other tax is cleared.
                    if (!isReverseChargeTax) {
                        clearTaxSelection()
                        updateTaxFields()
                    }
                    return
                }

                clearTaxSelection()
                outOfScopeVAT = getString(R.string.ze_kenya_vat_outofscope)
                applyTaxExemption("OUTOFSCOPE", outOfScopeVAT)
                mBinding.attachmentSection.taxField.setText(
                    getString(
                        R.string.ze_kenya_vat_outofscope
                    )
                )
                updateTaxFields()
            }
        }
    }

    fun loadTaxes() {
        val taxName = ArrayList<String>()
        val taxId = ArrayList<String>()
        // When taxList2 is empty, taxList is kept and taxId stays empty, so the containment check
        // below clears the current tax.
        if (taxList2.size > 0) {
            for (tax in taxList2)
                // The !! means a tax with no name or ID throws here.
                taxName.add(tax.getTax_name_with_percentage()!!)
            for (tax in taxList2) {
                taxId.add(tax.getTax_id()!!)
            }
            taxList = taxList2
        }
        // A tax ID that is no longer offered is dropped so the line item does not keep a stale
        // tax.
        if (!taxId.contains(expenseLineItem?.getTax_id())) {
            clearTaxSelection()
        }
    }

    fun applyTaxExemption(s: String, applyTaxExemption: String?) {
        // loadInBackground runs the query on the calling thread and blocks until the cursor is
        // returned.
        val taxCursor = CursorLoader(
            applicationContext, ContractUris.TaxExemptions.CONTENT_URI, null,
            "tax_exemption_code=? AND companyID=?", arrayOf(s, companyId), null
        ).loadInBackground()
        if (taxCursor != null) {
            // Only the first matching exemption row is used. If none match, the line item keeps
            // its old exemption but the field text is still set.
            if (taxCursor.moveToNext()) {
                expenseLineItem?.setTax_exemption_id(taxCursor.getString(taxCursor.getColumnIndex("tax_exemption_id")))

                expenseLineItem?.setTaxExemptionCode(
                    taxCursor.getString(
                        taxCursor.getColumnIndex(
                            "tax_exemption_code"
                        )
                    )
                )
            }
        }
        mBinding.attachmentSection.taxField.setText(applyTaxExemption)
    }

    fun loadTaxOptions() {
        val taxCursor = CursorLoader(
            applicationContext, ContractUris.Taxes.CONTENT_URI, null,
            "companyID=? AND deleted=?", arrayOf((applicationContext as AppDelegate).companyID, "0"), null
        ).loadInBackground()

        // When the company has no taxes, taxList is left as it was, with no exemption option
        // added.
        if (taxCursor.count>0) {
            taxList = ArrayList()
            // These branches are checked in order, so only one exemption option is ever added,
            // ahead of the real taxes.
            if (gstEnabled && isGstEnabled == "gst_enabled") {
                addExemptTaxOption(getString(R.string.ze_taxexempt))
            } else if (isMexico || isSingapore) {
                addExemptTaxOption(getString(R.string.ze_nontaxable))
            } else if (isGermany) {
                addExemptTaxOption(getString(R.string.ze_vatexempt))
            } else if (isSouthAfrica && selectedCountry != getString(R.string.overseas)) {
                addExemptTaxOption(getString(R.string.ze_vatexempt))
            } else if (isKenya) {
                // The Kenya option has an empty ID and type so that it does not match any stored
                // tax.
                val t = Tax()
                t.setTax_name(getString(R.string.ze_taxexempt))
                t.setTax_id("")
                t.setTax_type("")
                t.setTax_name_with_percentage(getString(R.string.ze_taxexempt))
                taxList.add(t)
            }
            while (taxCursor.moveToNext()) {
                taxList.add(Tax(taxCursor))
            }
        }
        taxCursor.close()
    }

    override fun buildQuery(
        opsMode: Int,
        constraint: CharSequence,
        orderKey: String?,
        noOfCols: Int
    ): Pair<String?, Array<String?>?> {
        // orderKey is used as the base selection; for mode 1003 the category filter and policy
        // clause are added to it.
        var selectionString = orderKey
        // Slot 0 holds the company ID, so the arguments need one more slot than the number of
        // searched columns.
        val noOfExtraCols = (noOfCols + 1)
        var arguments = arrayOfNulls<String?>(noOfExtraCols)
        arguments[0] = companyId

        when (opsMode) {
            // Category search is also limited to the report's policy
            1003 -> {
                if(!TextUtils.isEmpty(claimTypeId)) {
                    val schemeArgument = arrayOfNulls<String?>(noOfExtraCols)
                    schemeArgument[0] = companyId
                    val schemeParams = getCategoryFilter()
                    // An empty or missing category filter returns a null selection and null
                    // arguments.
                    if(schemeParams?.size?:0<=0)
                        return Pair(null, null)
                    // Only the first entry of the filter map is used; its key is the SQL clause
                    // and its value holds that clause's arguments.
                    var arg = schemeParams?.entries?.iterator()?.next()
                    selectionString = "$selectionString AND (${arg?.key}) AND policy_id=?"
                    Arrays.fill(schemeArgument, 1, noOfExtraCols, "%$constraint%")
                    // Argument layout is company ID, then one search pattern per column, then the
                    // filter's arguments, then the policy ID. For example, with 2 columns and a
                    // filter with 3 arguments this is 3 + 3 + 1 = 7 slots.
                    arguments = arrayOfNulls(noOfExtraCols + (arg?.value?.size?:0) + 1)
                    System.arraycopy(schemeArgument, 0, arguments, 0, noOfExtraCols)
                    System.arraycopy(arg?.value, 0, arguments, noOfExtraCols,(arg?.value?.size?:0))
                    arguments[noOfExtraCols+  (arg?.value?.size?:0)] = getPolicyId()
                }
                else {
                    // Without a claim type the policy ID sits at slot 1, right after the company
                    // ID, so the patterns start at slot 2.
                    arguments = arrayOfNulls(noOfCols + 2)
                    arguments[0] = companyId
                    arguments[1] = getPolicyId()
                    Arrays.fill(arguments, 2, noOfCols + 2, "%$constraint%");
                }
            }
            else -> {
                // Every slot after the company ID gets the same "%constraint%" pattern, giving a
                // substring match on each column.
                Arrays.fill(arguments, 1, arguments.size, "%$constraint%");
            }
        }

        return Pair<String?, Array<String?>?>(selectionString, arguments)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, intentData: Intent?) {
        super.onActivityResult(requestCode, resultCode, intentData)

        // A cancelled result with no intent skips all of this, including the listener setup below.
        intentData?.let {
            if (requestCode == attendeesRequestCode) {
                // The extra is only read after a null check, so a result without attendees leaves
                // the line item unchanged.
                if (it.getSerializableExtra("attendees") != null) {

                    // A payload of a different type becomes null instead of throwing.
                    val attendeesList = it.getSerializableExtra("attendees") as? ArrayList<AttendeesDetails>

                    expenseLineItem?.setAttendeesManagement(attendeesList)

                    // A missing split_type throws, because a null cannot be cast to a non-null
                    // String.
                    expenseLineItem?.setSplitType(it.getSerializableExtra("split_type") as String)
                    // The attendee count is shown only when a split type is set and at least one
                    // attendee is present; otherwise the add button is shown again.
                    if (expenseLineItem?.getSplitType() != null && (expenseLineItem?.getAttendeesManagement()?.size ?: 0) > 0) {
                        mBinding.attendeesSection.addAttendeesButton.visibility = View.GONE
                        mBinding.attendeesSection.attendeesCountLayout.visibility = View.VISIBLE
                        mBinding.attendeesSection.attendeesLabel.text = getString(
                            R.string.ze_allocate_attendees_count,
                            expenseLineItem?.getAttendeesManagement()?.size.toString()
                        )
                    } else {
                        mBinding.attendeesSection.addAttendeesButton.visibility = View.VISIBLE
                        mBinding.attendeesSection.attendeesCountLayout.visibility = View.GONE
                        mBinding.attendeesSection.attendeesLabel.text = getString(R.string.ze_allocate_add_attendees)
                    }

                }
            }



            // This runs on every result that has data, so the same watcher can be added more than
            // once.
            mBinding.tagField.amountInput.addTextChangedListener(amountTextWatcher2)
            mBinding.tagField.primaryActionButton.setOnClickListener(ActionClickListener(3, this))
            mBinding.tagField.secondaryActionButton.setOnClickListener(DialogActionListener(4, this))
            // The VAT row and the option group listener are set up only for tax-registered German
            // accounts.
            if (isGermany && isTaxRegistered) {
                mBinding.amountLayout.visibility = View.VISIBLE
                mBinding.attachmentSection.taxLabel.text =
                    if (isTaxMandatory) AppUtils.createRequiredLabel(
                        this,
                        resources.getString(R.string.ze_vat)
                    ) else resources.getString(R.string.ze_vat)


                mBinding.optionGroup.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
    }

    override fun onBackPressed() {
        hideKeyboard()
        val behavior = bottomSheetBehavior
        // An expanded bottom sheet takes the first back press; only the next one closes the
        // screen.
        if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            hideBottomSheet()
        } else {
            finish()
        }
    }
}
