package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import listeners.Expense
import listeners.RequestHandler
import model.expense.ExpenseLineItem
import model.settings.Tax
import model.trips.tripDetails.AttendeesDetails
import app.binding.FormLayoutBinding2
import app.common.ExpenseUtil
import views.textViewUtils.RobotoRegularTextView

/**
 * Activity form for recording an expense; it reacts to currency changes, VAT treatment and results
 * from the picker and line-item screens.
 */
class RecordExpense : BaseRecordExpense(), BaseRecordExpense.TaxSelectionListener, RequestHandler {

    var taxes: ArrayList<Tax>? = null
    var hasOverseasGoods: Boolean = false
    lateinit var mBinding: FormLayoutBinding2
    val layoutResId: Int
    val paidThroughRequestCode: Int
    val requestCodeAttendees: Int
    val addLineItemRequestCode: Int
    val editLineItemRequestCode: Int

    override fun onFieldSelectionChanged(
            currencyCode: String,
            to_currency_code: Boolean,
    ) {
        val policyId: String? = getState().getPolicyId()
        val defaultPolicyId: String = getState().prefs.getString(
                "user_default_policy_id",
                ""
        ) as String
        // The currency-label-only path applies only under the default policy or when the approval
        // section is hidden. It also requires the expense to have no report, or the default
        // currency to equal the report currency. Every other case falls through to exchange-rate
        // handling.
        if (policyId == defaultPolicyId || mBinding.approvalSection.container.visibility != View.VISIBLE) {
            val record: Expense? = getState().expense
            if (TextUtils.isEmpty(record?.reportId)) {
                updateCurrencyLabel(currencyCode, to_currency_code)
                return
            }
            val defaultCurrency: String? = getState().defaultCurrencyCode
            val record1: Expense? = getState().expense
            if (defaultCurrency == record1?.reportCurrencyCode) {
                updateCurrencyLabel(currencyCode, to_currency_code)
                return
            }
        }
        val record2: Expense? = getState().expense
        // If the chosen currency equals the report currency, no conversion is needed. The rate is
        // cleared, the rate fields are hidden, and the visible rate is set to 1.
        if (currencyCode == record2?.reportCurrencyCode) {
            getState().expense?.exchangeRate = ""
            getCurrentLayout()?.setVisibility(View.GONE)
            mBinding.paymentSection.exchangeRateLayout.visibility = View.GONE
            getActiveEditText()?.setText("1")
        } else {
            getFcyLabelView().setText(requireResources().getString(R.string.fcy_label, currencyCode))
            getCurrencyTextView().setText(getState().expense?.reportCurrencyCode)
            // A currency that is unchanged, and not a to-currency change, keeps the existing rate.
            // This avoids a refetch.
            if (to_currency_code.not() && TextUtils.isEmpty(getState().expense?.currencyCode).not()) {
                val record3: Expense? = getState().expense
                if (record3?.currencyCode == currencyCode) {
                    updateExchangeRateView()
                    return
                }
            }
            // Offline, the rate is cleared and the rate layout is shown empty, so it can be
            // entered by hand.
            if (ExpenseUtil.isNetworkConnected(this)) {
                setTaxSectionVisible(true)
                val record4: Expense? = getState().expense
                getState().fetchExchangeRates(
                        currencyCode,
                        record4?.reportCurrencyId.toString()
                )
            } else {
                getState().expense?.exchangeRate = ""
                getCurrentLayout()?.setVisibility(View.VISIBLE)
                getActiveEditText()?.setText("")
            }
        }
    }

    fun updateVatSection() {
        val record: Expense? = getState().expense

        // An overseas treatment with the acquisition switch on resets the form and locks the tax
        // field, dimming its section. The return skips the re-enable below.
        if (record?.taxTreatment == getString(R.string.overseas)) {
            if (mBinding.reimbursementSection.acquisitionSwitch.isChecked) {
                resetFormFields()

                mBinding.policySection.taxField.isEnabled = false

                mBinding.policySection.taxLayout.isClickable = false

                mBinding.policySection.taxTreatmentLabel.setVisibility(View.GONE)

                mBinding.policySection.container.alpha = 0.5f
                return
            }
        }

        mBinding.policySection.taxField.isEnabled = true
        mBinding.policySection.taxLayout.isClickable = true
        mBinding.policySection.container.alpha = 1.0f

        val record1: Expense? = getState().expense
        if (!TextUtils.isEmpty(record1?.taxId)) {
            val record3: Expense? = getState().expense
            if (!TextUtils.isEmpty(record3?.taxTreatment)) {
                val record4: Expense? = getState().expense
                // Any treatment other than "home_country", when a tax is set, shows a label. The
                // label reads acquisition VAT when the switch is on and reverse charge otherwise.
                if (record4?.taxTreatment != "home_country") {
                    mBinding.policySection.taxTreatmentLabel.visibility = View.VISIBLE
                    if (mBinding.reimbursementSection.acquisitionSwitch.isChecked) {
                        mBinding.policySection.taxTreatmentLabel.text = getString(R.string.ze_acquisition_vat)
                    } else {
                        mBinding.policySection.taxTreatmentLabel.text = getString(R.string.ze_common_reversecharge)
                    }
                }
            }
        }
    }

    /**
     * Itemized expenses show currency in the project section and single expenses in the payment
     * section. getFcyLabelView follows the same rule.
     */
    fun getCurrencyTextView(): RobotoRegularTextView {
        return if (getState().isItemized) mBinding.projectSection.currencyCode else mBinding.paymentSection.currencyCode
    }

    /**
     * Returns the id of the last state whose text matches destinationOfSupplyFormatted, or an
     * empty string if none matches.
     */
    fun findStateId(): String {
        var stateId = ""
        val stateDetailsList = getState().getStates()
        val stateDetailsListSize = stateDetailsList.size
        for (i in 0 until stateDetailsListSize) {
            if (stateDetailsList.get(i).getStateText() == getState().expense?.destinationOfSupplyFormatted) {
                stateId = stateDetailsList.get(i).getId()
            }
        }

        return stateId
    }

    fun getFcyLabelView(): RobotoRegularTextView {
        return if (getState().isItemized) mBinding.projectSection.fcyLabel else mBinding.paymentSection.fcyLabel
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A null intent, as from a cancelled picker, leaves the form unchanged.
        if (intent != null) {
            if (requestCode == layoutResId) {
                val record: Expense = getState().expense!!
                record.paymentMode = intent.getStringExtra("name")
                mBinding.customerSection.valueText.text = intent.getStringExtra("name")
            } else if (requestCode == paidThroughRequestCode) {
                val record: Expense = getState().expense!!
                record.paidThroughAccountId = intent.getStringExtra("id")
                val record1: Expense = getState().expense!!
                record1.paidThroughAccountName = intent.getStringExtra("name")
                mBinding.paidThroughSection.valueText.text = intent.getStringExtra("name")
            } else {
                val editCode: Int = editLineItemRequestCode

                val addCode: Int = addLineItemRequestCode
                var position: Int = 0
                if (requestCode == addCode || requestCode == editCode) {
                    val record: Expense = getState().expense!!
                    // A null lineItems becomes a fresh list here. The list is written back onto
                    // the expense only after the add below succeeds.
                    val lineItems: ArrayList<ExpenseLineItem> = record.lineItems ?: ArrayList()
                    position = lineItems.size
                    if (requestCode == editCode) {
                        // The edit result's "view_id" is one-based, so 1 maps to index 0. A
                        // missing extra gives -1 - 1 = -2, which makes removeAt throw, and the
                        // toast below is shown instead.
                        position = intent.getIntExtra("view_id", -1) - 1
                        try {
                            lineItems.removeAt(position)
                        } catch (e: Exception) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    R.string.item_remove_exception_message,
                                    Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else if (requestCode == addCode && position == 1) {
                        val record: Expense = getState().expense!!
                        if (TextUtils.isEmpty(record.lineItems!!.get(0).categoryID)) {
                            lineItems.removeAt(0)
                            position = 0
                        }
                    }
                    val serializableExtra: Any? = intent.getSerializableExtra("expenseLineItem")
                    val expenseLineItem: ExpenseLineItem =
                            serializableExtra as ExpenseLineItem

                    // For Germany, an overseas goods item clears the tax on every existing line
                    // item and sets hasOverseasGoods. This check runs before the new item is
                    // inserted, so the new item keeps its own tax fields.
                    if (getState().isGermanyRegistered()) {
                        if (expenseLineItem.product_type == "goods"
                                && getState().expense?.taxTreatment
                            == getString(R.string.overseas)
                        ) {
                            val size: Int = getState().expense?.lineItems?.size ?: 0

                            for (i in 0 until size) {
                                getState().expense?.lineItems?.get(i)?.setTax_id("")
                                getState().expense?.lineItems?.get(i)?.setTax_name("")
                                getState().expense?.lineItems?.get(i)?.setItemTax_percentage("")
                            }
                            hasOverseasGoods = true
                        }
                    }
                    // The item is inserted at the computed position: the end for an add, or the
                    // edited item's old slot. If the edit removal failed, a bad index also fails
                    // here, and the error is reported instead of crashing.
                    try {
                        lineItems.add(position, expenseLineItem)
                        getState().expense!!.lineItems = lineItems
                        if (mBinding.projectSection.container.getVisibility() == View.VISIBLE) {
                            renderLineItems(true)
                        }
                    } catch (e2: Exception) {
                        e2.message

                        Toast.makeText(
                                getApplicationContext(),
                                e2.message,
                                Toast.LENGTH_SHORT
                        ).show()

                        val instance: BaseAppDelegate? = BaseAppDelegate.InstanceAccess.getInstanceOrNull()
                        if (instance != null && instance.diagnosticsEnabled) {
                            ZennonixNonFatals.a(e2, null)
                        }
                    }
                    if (getState().isSouthAfricaRegistered()) {
                        if (getState().expense?.taxTreatment == getString(R.string.overseas)) {
                            val count: Int = getState().expense?.lineItems?.size ?: 0
                            var j: Int = 0
                            var tempCount = 0
                            // For South Africa overseas, the first goods item found disables the
                            // exemption switch. It then clears tax and applies the OUTOFSCOPE
                            // exemption on every line item, and the loop breaks. tempCount only
                            // reaches count when no goods item exists.
                            while (j < count) {
                                val item: ExpenseLineItem? = getState().expense?.lineItems?.get(j)
                                if (item?.product_type != "goods") {
                                    tempCount++
                                    j++
                                    continue
                                }
                                mBinding.reimbursementSection.taxExemptionSwitch.setChecked(false)
                                mBinding.reimbursementSection.taxExemptionLayout.alpha = 0.5f
                                mBinding.reimbursementSection.taxExemptionSwitch.setClickable(false)
                                for (k in 0 until count) {
                                    getState().expense?.lineItems?.get(k)?.setTax_id("")
                                    getState().expense?.lineItems?.get(k)?.setTax_name("")
                                    getState().expense?.lineItems?.get(k)?.setItemTax_percentage("")
                                    loadTaxExemption("OUTOFSCOPE")
                                    getState().expense?.lineItems?.get(k)?.setTax_exemption_id(
                                            getState().expense?.taxExemptionId ?: ""
                                    )
                                }
                                break
                            }

                            // Every line item is a non-goods item
                            if (count == tempCount) {
                                mBinding.reimbursementSection.taxExemptionLayout.alpha = 1.0f
                                mBinding.reimbursementSection.taxExemptionSwitch.isClickable = true
                                for (k in 0 until count) {
                                    getState().expense?.lineItems?.get(k)?.setTax_exemption_id("")
                                }
                            }
                        }
                    }
                    // Position 0 means the item is now first, so its page layout id is stored on
                    // the expense and the page layout is reloaded.
                    if (position == 0) {
                        getState().expense?.deletedAt = expenseLineItem.page_layout_id
                        initPageLayout()
                    }
                } else if (requestCode == requestCodeAttendees && intent.getSerializableExtra("attendees") != null) {
                    // Attendee results always go to the first line item. The !! throws if the
                    // expense has no line items, and the cast throws if "split_type" is missing.
                    val arrayList = intent.getSerializableExtra("attendees") as? ArrayList<AttendeesDetails>
                    getState().expense?.lineItems!!.get(0).attendeesManagement = arrayList

                    getState().expense?.lineItems!!.get(0).splitType = intent.getSerializableExtra("split_type") as String

                    if ((arrayList?.size
                                    ?: 0) > 0
                    ) {
                        val currentString: String? = getState().expense?.lineItems!!.get(
                                0
                        ).attendeesManagement?.size.toString()
                        mBinding.attendeesSection.addAttendeesLayout.visibility = View.GONE
                        mBinding.attendeesSection.attendeesCountLayout.visibility = View.VISIBLE
                        mBinding.attendeesSection.attendeesLabel.text = getString(
                                R.string.ze_allocate_attendees_count,
                                currentString
                        )
                    } else {
                        mBinding.attendeesSection.addAttendeesLayout.visibility = View.VISIBLE
                        mBinding.attendeesSection.attendeesCountLayout.visibility = View.GONE
                        mBinding.attendeesSection.attendeesLabel.text =
                                getString(R.string.ze_allocate_add_attendees)
                    }
                }
            }
        }
    }
}
