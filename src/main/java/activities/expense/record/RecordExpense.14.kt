package activities.expense.record

import activities.ListActivity
import activities.expense.baseexpense.BaseRecordExpense
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.FormLayoutBinding2
import clientapi.expenses.NamedFlag
import com.zoho.expense.R
import app.common.DialogHelper
import database.ContractUris
import com.zoho.livechat.android.ui.fragments.ExpenseAttachmentHandler
import listeners.RequestHandler
import loader.CursorQuery
import model.merchant.MerchantDetails
import api.parsers.ExchangeRateHolder
import app.picker.CursorSelectorAdapter
import response.ResponseHolder

class RecordExpense : BaseRecordExpense(), RequestHandler, BaseRecordExpense.TaxSelectionListener {

    // Id of the item row picked for removal
    var itemCount = 0
    val lineItems: ArrayList<NamedFlag> = ArrayList()
    lateinit var mBinding: FormLayoutBinding2
    val layoutResId = 6
    val paidThroughRequestCode = 4
    val fragmentManager = ExpenseAttachmentHandler(this, this)

    /**
     * Itemized expenses put their fields in the project section; the rest use the policy section.
     */
    fun getFieldsLayout(): LinearLayout = if (state.isItemized) mBinding.projectSection.fieldsLayout else mBinding.policySection.fieldsLayout



    fun onPaidthroughClick(view: View) {
        val intent = Intent(this, ListActivity::class.java)
        intent.putExtra("entity", 32)
        // On a null selectedCurrency this sends the text "null", not an empty extra.
        intent.putExtra("currency_selected", selectedCurrency?.currency_code.toString())
        startActivityForResult(intent, paidThroughRequestCode)
    }


    fun onPaymentModeClick(view: View) {
        val intent = Intent(this, ListActivity::class.java)
        intent.putExtra("entity", 58)
        startActivityForResult(intent, layoutResId)
    }

    fun onRemoveItemClick(view: View) {
        val parentView = view.parent.parent as View
        // The id of the row two levels above the button is kept in itemCount for the delete dialog
        // to act on.
        itemCount = parentView.id
        errorDialog = DialogHelper.showDeleteDialog(this,
            stringResources.getString(R.string.zohoexpense_android_common_delete, stringResources.getString(R.string.item)),
            stringResources.getString(R.string.delete_expense_item), fragmentManager)
        errorDialog.show()
    }

    fun onRemoveMerchantClick(view: View) {
        // Blanking both merchant fields and the text keeps the stored merchant and the shown name
        // the same.
        state.expense!!.merchantId = ""
        state.expense!!.merchantName = ""
        mBinding.dateSection.merchantText.setText("")
    }




    override fun onStart() {
        // state.activity is set before super.onStart so base-class start logic sees this activity.
        state.activity = this
        super.onStart()
    }

    override fun <T: Any?> request(data: T?, requestCode: Int?, mFlag: Boolean, tag: String) {
        if (requestCode == 22) {
            setPlaceholderVisible(true)
        } else if (requestCode == 23) {
            setPlaceholderVisible(false)
        } else if (requestCode == 5) {
            val rate = (data as? ExchangeRateHolder)
            // A null holder or an empty rate clears the stored rate and shows the layout so the
            // rate can be typed in by hand.
            if (rate == null || TextUtils.isEmpty(rate.rate)) {
                state.expense?.exchangeRate = ""
                val layout = currentLayout
                layout?.visibility = View.VISIBLE
                activeEditText?.setText("")
            } else {
                state.expense!!.exchangeRate = rate.rate
                updateExchangeRateView()
            }
        } else if (requestCode == 15) {
            setTaxSectionVisible(false)
        } else if (requestCode == 21) {
            // The expense is loaded from the response only when none is held yet, so an expense
            // already being edited is kept.
            if (state.expense == null) {
                val holder = data as? ResponseHolder
                val details = holder?.expenseDetails
                details?.expenseId?.let { loadExpense(it) }
            }
            applyPolicyCurrency()
        } else if (requestCode == 16) {
            val merchant = (data as? MerchantDetails?)
            val fromReceipt = state.isAdd
            // The category is taken from the merchant only while adding, and only when the
            // category_dependent_field preference is off.
            if (fromReceipt && !state.prefs.getBoolean("category_dependent_field", false)) {
                mBinding.expenseSection.categoryContainer.visibility = View.GONE
                val categoryId = merchant?.category_id
                // The merchant's category is applied only if it is non-empty and found by
                // state.findExpenseCategory.
                if (TextUtils.isEmpty(categoryId).not() && state.findExpenseCategory(categoryId.toString()) != null) {
                    onCategorySelected(categoryId.toString())
                    recordRecentValue()
                }
            }
            // With GST and vendor sync both on, the GSTIN always follows the picked merchant and
            // is cleared when the merchant has none.
            if (state.isGstEligible && state.prefs.getBoolean("is_vendor_sync_enabled", false)) {
                mBinding.billableSection.gstinContainer.visibility = View.GONE
                if (TextUtils.isEmpty(merchant?.gst_no).not()) {
                    mBinding.billableSection.gstinText.setText(merchant?.gst_no)
                    state.expense?.gstIn = merchant?.gst_no
                } else {
                    mBinding.billableSection.gstinText.setText("")
                    state.expense?.gstIn = ""
                }
            }
        } else if (requestCode == 28) {
            mBinding.projectSection.itemsContainer.visibility = View.VISIBLE
            mBinding.projectSection.itemsProgress.visibility = View.GONE
            state.expense?.isItemsLoading = false
            // When mFlag is set the line items are fetched again; otherwise the view is redrawn
            // from the items already held.
            if (mFlag) {
                state.fetchLineItems()
            } else {
                updateLineItemsView()
            }
        }
        // Every request code, handled above or not, is passed on to handleResponse after this
        // activity's own updates.
        handleResponse(data, requestCode, mFlag, tag)
    }

    /**
     * Extends the base implementation by switching the merchant picker into a
     * tall, text-searchable list when the user opens the Merchant selection.
     */
    override fun showSelectionList(requestCode: Int) {
        super.showSelectionList(requestCode)
        if (requestCode == 1002) {
            mBinding.commentSection.pickerContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            mBinding.commentSection.pickerTitle.text = resources.getString(R.string.select_merchant)
            mBinding.commentSection.pickerSearch.visibility = View.VISIBLE
            mBinding.commentSection.pickerClose.visibility = View.VISIBLE
            val uri = ContractUris.Merchants.CONTENT_URI
            val queryArgs = Bundle()
            queryArgs.putString("uri", uri.toString())
            queryArgs.putString("currentSelectionId", state.expense?.merchantId)
            queryArgs.putString("currentSelectionColumn", "merchant_id")
            queryArgs.putString("searchQueryColumns", "companyID=? AND merchant_name LIKE ?")
            // Merchants are limited to the current organisation and sorted by name without regard
            // to case.
            listAdapter = CursorSelectorAdapter(this, CursorQuery(this, uri, null, "companyID=?", arrayOf(state.orgId), "merchant_name COLLATE NOCASE ASC"), requestCode, queryArgs, this)
            mBinding.commentSection.pickerList.adapter = listAdapter
        }
        // The bottom sheet is expanded for every picker, not just the merchant one.
        expandBottomSheet()
    }

    fun initViews() {
        updateGstVisibility()
        resetTaxSection()
        // The reimbursement toggle is hidden for itemized expenses.
        mBinding.reimbursementSection.reimbursementToggle.visibility = if (state.isItemized) View.GONE else View.VISIBLE
        mBinding.reimbursementSection.reimbursementSwitch.visibility = View.VISIBLE
        mBinding.categoryLayout.visibility = View.VISIBLE
        mBinding.mapSection.mapContainer.visibility = View.VISIBLE
        mBinding.mapSection.mapLabel.text = getString(R.string.ze_common_invoiceno)
        if (state.isItemized) {
            renderLineItems(true)
        }
        refreshTaxOptions(false)
    }
}
