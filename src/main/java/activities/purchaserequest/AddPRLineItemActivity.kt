package activities.purchaserequest

import activities.base.RootActivity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import api.ApiController
import app.autocomplete3.AutocompleteFragment
import app.common.DialogHelper
import app.common.ExpenseUtil
import app.dialog.DialogOptionsBinding
import app.dratania.ActionClickListener
import app.dratania.DispatchClickListener
import app.dratania.MenuActionListener
import app.dratania.SwitchClickListener
import app.dratania.ToolbarActionListener
import app.forms.CancelClickListener
import app.forms.ImageCaptureClickListener
import app.listeners.AutoCompleteFactory
import app.listeners.ButtonClickListener
import app.lock.LockActivityCallbacks
import app.picker.SelectionBottomSheet
import app.purchaserequest.listeners.CategoryItemClickListener
import app.purchaserequest.listeners.ItemTypeCheckListener
import app.purchaserequest.listeners.LineItemFocusListener
import app.purchaserequest.listeners.LineItemFocusListenerAlt
import app.purchaserequest.listeners.PurchaseRequestItemPresenter
import app.purchaserequest.listeners.PurchaseRunnable
import app.ui3.CustomFieldViewBuilder
import app.ui3.FileUtils
import app.ui3.PasscodeReset
import autocomplete.CursorAutoCompleteAdapter
import binding.PurchaseLineItemBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.autocomplete.AutocompleteObject
import model.purchaserequest.PurchaseRequestLineItem
import model.settings.Currency.Currency
import model.settings.ExpenseCategory
import model.settings.Tax
import response.ResponseHolder
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Adds or edits one line item of a purchase request (extras "line_items", "index", and the
 * choices "expense_categories", "currencies", "taxes"): item, category, rate and currency,
 * quantity, tax, customer, project, vendor and description. Done returns the item and its index.
 */
class AddPRLineItemActivity : RootActivity(), SelectionBottomSheet.SelectionListener,
    AutocompleteFragment.AutocompleteListener {

    @JvmField var mBinding: PurchaseLineItemBinding? = null
    private val b: PurchaseLineItemBinding get() = mBinding!!

    lateinit var presenter: PurchaseRequestItemPresenter

    @JvmField val categoryRequestCode = 1
    @JvmField val currencyRequestCode = 2
    private val pickFileRequestCode = 3
    private val cameraRequestCode = 2

    @JvmField var customFieldsHelper: CustomFieldViewBuilder? = null
    @JvmField var autocompleteFragment: AutocompleteFragment? = null

    /** Which autocomplete the sheet shows: 1023 project, 1026 customer, 1034 item, 1035 vendor. */
    private var autocompleteType = 0
    private var sheetBehavior: BottomSheetBehavior<View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = PurchaseLineItemBinding.inflate(layoutInflater)
        // RootActivity's theme has no action bar, and this layout no toolbar: the green theme's bar holds the title and up
        setTheme(R.style.GreenTheme)
        setContentView(b.root)
        supportActionBar?.title = getString(R.string.pr_item_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        presenter = PurchaseRequestItemPresenter()
        presenter.view = this
        presenter.requestHandler = ApiController(this, presenter)
        presenter.preferences = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        presenter.lineItem = intent.getSerializableExtra("line_items") as? PurchaseRequestLineItem ?: PurchaseRequestLineItem()
        presenter.itemIndex = intent.getIntExtra("index", -1)
        presenter.expenseCategories = intent.getSerializableExtra("expense_categories") as? ArrayList<ExpenseCategory>
        presenter.currencies = intent.getSerializableExtra("currencies") as? ArrayList<Currency>
        presenter.taxes = intent.getSerializableExtra("taxes") as? ArrayList<Tax>
        presenter.currencyCode = intent.getStringExtra("currency_code")
        fillForm()

        b.itemPick.setOnClickListener(app.ui.ClickHandler(2, this))
        b.itemClear.setOnClickListener(ToolbarActionListener(4, this))
        b.customerClear.setOnClickListener(ActionClickListener(4, this))
        b.projectClear.setOnClickListener(MenuActionListener(3, this))
        b.categoryLayout.categoryText.setOnClickListener(SwitchClickListener(4, this))
        b.amountLayout.currencyText.setOnClickListener(listeners.ClickDispatcher(4, this))
        b.amountLayout.input.onFocusChangeListener = LineItemFocusListener(this)
        b.quantityLayout.editText.onFocusChangeListener = LineItemFocusListenerAlt(this)
        b.taxLayout.input.setOnClickListener(listeners.ActionClickListener2(4, this))
        b.taxLayout.clearTaxIcon.setOnClickListener(ButtonClickListener(3, this))
        b.taxLayout.taxDetailsLayout.setOnCheckedChangeListener(ItemTypeCheckListener(this))
        b.customerLayout.input.setOnClickListener(com.zoho.accounts.zohoaccounts.ActionClickListener4(3, this))
        b.projectLayout.input.setOnClickListener(com.zoho.accounts.zohoaccounts.ActionClickListener3(4, this))
        b.vendorLayout.input.setOnClickListener(app.ui.ViewClickListener(1, this))
        b.attachReceipt.setOnClickListener { showAttachmentOptions() }
        b.footer.submitButton.setOnClickListener { PurchaseRunnable(this, 0).run() }
        b.overlay.setOnClickListener { hideSelectionSheet() }

        sheetBehavior = BottomSheetBehavior.from(b.sheetContainer)
        sheetBehavior?.isHideable = true
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun fillForm() {
        val item = presenter.lineItem ?: return
        b.nameLayout.input.text = item.name
        b.categoryLayout.categoryText.text = item.accountName
        b.amountLayout.input.setText(item.price?.toPlainString())
        b.amountLayout.currencyText.text = presenter.getCurrencyById(item.currencyId)?.currency_code ?: presenter.currencyCode
        b.quantityLayout.editText.setText((item.quantity ?: 1.0).toString())
        b.customerLayout.input.text = item.customerName
        b.projectLayout.input.text = item.projectName
        b.vendorLayout.input.text = item.vendorName
        b.descriptionLayout.input.text = item.description
        if (!TextUtils.isEmpty(item.taxId)) {
            b.taxLayout.selectedTax.text = item.taxName
            b.taxLayout.clearTaxIcon.visibility = View.VISIBLE
            b.taxLayout.taxDetailsLayout.visibility = View.VISIBLE
            b.taxLayout.taxDetailsLayout.check(if (item.isInclusiveTax) R.id.inclusive else R.id.exclusive)
        }
        updateItemTotal()
    }

    override fun onBackPressed() {
        errorDialog = DialogHelper.showWarningWithoutTitle(this, getString(R.string.zb_common_leavingpagewarning),
            getString(R.string.zohoinvoice_android_common_yes), getString(R.string.zohoinvoice_android_common_no),
            DispatchClickListener(5, this), null)
        errorDialog?.show()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /** The list sheet for categories ([categoryRequestCode]) or currencies ([currencyRequestCode]). */
    fun populateSelectionList(code: Int) {
        hideKeyboard()
        val items: ArrayList<Any> = ArrayList(if (code == categoryRequestCode) presenter.expenseCategories ?: arrayListOf()
        else presenter.currencies ?: arrayListOf())
        val adapter = ListArrayAdapter(this, items, code)
        b.sheetTitle.text = getString(if (code == categoryRequestCode) R.string.pr_category else R.string.select_currency)
        b.sheetList.visibility = View.VISIBLE
        b.sheetList.adapter = adapter
        b.sheetList.onItemClickListener = CategoryItemClickListener(this, adapter)
        showSheet()
    }

    /** An autocomplete in the sheet: 1023 projects, 1026 customers, 1034 items, 1035 vendors. */
    fun showSelectionSheet(type: Int) {
        autocompleteType = type
        val item = presenter.lineItem
        val (path, title, id, name) = when (type) {
            1023 -> listOf("autocomplete/projects", getString(R.string.select_project), item?.projectId, item?.projectName)
            1026 -> listOf("autocomplete/contacts", getString(R.string.select_customer), item?.customerId, item?.customerName)
            1034 -> listOf("autocomplete/items", getString(R.string.pr_item_name), item?.itemId, item?.name)
            else -> listOf("autocomplete/vendors", getString(R.string.pr_vendor), item?.vendorId, item?.vendorName)
        }
        b.sheetTitle.text = title
        b.sheetList.visibility = View.GONE
        val prefs = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val params = if (type == 1023 && !TextUtils.isEmpty(item?.customerId)) "&customer_id=${item?.customerId}" else ""
        val url = ExpenseUtil.buildApiUrl(path, params, prefs.getString("dc_basedomain", ""),
            prefs.getString("dc_prefix", "eu"), prefs.getBoolean("is_prefix", false))
        val selected = DefaultAutoCompleteObj()
        selected.setId(id ?: "")
        selected.setText(name ?: "")
        val selector = AutoCompleteFactory.newInstance(
            ExpenseUtil.buildSelectorBundle(url, "default_autocomplete", selected, type, null, false, null, false, true, 240))
        selector.listener = this
        autocompleteFragment = selector
        supportFragmentManager.beginTransaction().replace(R.id.autocomplete_frame_layout, selector, "autocomplete").commit()
        showSheet()
    }

    private fun showSheet() {
        sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        b.overlay.visibility = View.VISIBLE
    }

    fun hideSelectionSheet() {
        hideKeyboard()
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        b.overlay.visibility = View.GONE
    }

    fun setItem(id: String, name: String) {
        presenter.lineItem?.setItemId(id)
        presenter.lineItem?.setName(name)
        b.nameLayout.input.text = name
    }

    fun setCustomer(id: String, name: String) {
        presenter.lineItem?.setCustomerId(id)
        presenter.lineItem?.setCustomerName(name)
        b.customerLayout.input.text = name
        b.customerLayout.input.error = null
    }

    fun setProject(id: String, name: String) {
        presenter.lineItem?.setProjectId(id)
        presenter.lineItem?.setProjectName(name)
        b.projectLayout.input.text = name
        b.projectLayout.input.error = null
    }

    private fun setVendor(id: String, name: String) {
        presenter.lineItem?.setVendorId(id)
        presenter.lineItem?.setVendorName(name)
        b.vendorLayout.input.text = name
        b.vendorLayout.input.error = null
    }

    fun setTaxInclusive(inclusive: Boolean) {
        presenter.lineItem?.setInclusiveTax(inclusive)
        computeTaxAmount()
    }

    private fun rate(): BigDecimal {
        val text = b.amountLayout.input.text.toString().trim()
        return if (ExpenseUtil.isValidAmount(text, false)) BigDecimal(text) else BigDecimal.ZERO
    }

    private fun quantity(): BigDecimal {
        val text = b.quantityLayout.editText.text.toString().trim()
        return if (ExpenseUtil.isValidAmount(text, true)) BigDecimal(text) else BigDecimal.ONE
    }

    /**
     * The tax of rate × quantity at the item's tax percentage: added on top when exclusive, the
     * part of the amount that is tax when inclusive.
     */
    fun updateTaxAmount() {
        val item = presenter.lineItem ?: return
        if (TextUtils.isEmpty(item.taxPercentage)) {
            item.setTaxAmount("")
            return
        }
        val amount = rate().multiply(quantity())
        val percentage = BigDecimal(item.taxPercentage)
        val tax = if (item.isInclusiveTax) {
            amount.subtract(amount.multiply(BigDecimal(100)).divide(BigDecimal(100).add(percentage), 10, RoundingMode.HALF_UP))
        } else {
            amount.multiply(percentage).divide(BigDecimal(100), 10, RoundingMode.HALF_UP)
        }
        item.setTaxAmount(presenter.formatCurrencyAmount(tax.toPlainString()).toPlainString())
    }

    /** Rate × quantity, with an exclusive tax added; shown below the form. */
    fun updateItemTotal() {
        val item = presenter.lineItem ?: return
        var total = rate().multiply(quantity())
        if (!item.isInclusiveTax && !TextUtils.isEmpty(item.taxAmount)) {
            total = total.add(BigDecimal(item.taxAmount))
        }
        val rounded = presenter.formatCurrencyAmount(total.toPlainString())
        item.setItemTotal(rounded)
        item.setItemTotalInclusiveOfTax(rounded.toPlainString())
        b.itemTotal.text = getString(R.string.pr_total) + " " + rounded.toPlainString()
    }

    fun computeTaxAmount() {
        updateTaxAmount()
        updateItemTotal()
    }

    private fun showAttachmentOptions() {
        val options = DialogOptionsBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(options.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        options.cameraOption.setOnClickListener(ImageCaptureClickListener(1, this, dialog))
        options.galleryOption.setOnClickListener(CancelClickListener(1, this, dialog))
        dialog.show()
    }

    fun launchFilePicker() {
        val fileIntent = Intent(Intent.ACTION_GET_CONTENT)
        fileIntent.type = "*/*"
        BaseAppDelegate.getInstance().checkAppLock()
        LockActivityCallbacks.activityChanged = true
        PasscodeReset.isPasscodeReset = true
        startActivityForResult(Intent.createChooser(fileIntent, getString(R.string.expense_receipt_pick_from)), pickFileRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        val uri: Uri? = if (requestCode == cameraRequestCode) presenter.cameraImageUri else data?.data
        if (uri == null) {
            Toast.makeText(this, getString(R.string.receipt_unabletoget), Toast.LENGTH_SHORT).show()
            return
        }
        presenter.uri = uri
        val attachment = AttachmentDetails()
        attachment.setUri(uri.toString())
        attachment.setFileLocalPath(if (requestCode == cameraRequestCode) presenter.cameraImagePath else null)
        attachment.setDocumentName(FileUtils.getFileNameFromUri(this, uri))
        b.attachReceipt.text = attachment.getDocumentName()
    }

    /** The presenter's results: 3 the item loaded, 2 a request finished. */
    fun updateView(data: Any? = null, taskId: Int) {
        when (taskId) {
            2 -> setProgressVisible(false)
            3 -> fillForm()
        }
    }

    fun showNetworkStatus(tag: String, status: Int, data: Any?) {
        val holder = data as? ResponseHolder ?: return
        handleError(holder.code, holder.message, tag)
    }

    // The tax sheet (1036).
    override fun onItemSelected3(bottomSheetType: Int, selectedItem: Any?) {
        val tax = selectedItem as? Tax ?: return
        presenter.lineItem?.setTaxId(tax.tax_id)
        presenter.lineItem?.setTaxName(tax.tax_name_with_percentage)
        presenter.lineItem?.setTaxPercentage(tax.tax_percentage)
        b.taxLayout.selectedTax.text = tax.tax_name_with_percentage
        b.taxLayout.input.error = null
        b.taxLayout.clearTaxIcon.visibility = View.VISIBLE
        b.taxLayout.taxDetailsLayout.visibility = View.VISIBLE
        computeTaxAmount()
    }

    override fun onItemsSelected(bottomSheetType: Int, selectedItems: ArrayList<Any?>) {}

    override fun onItemSelected2(id: Int, item: Any) {
        val selected = item as? DefaultAutoCompleteObj ?: return
        onPicked(selected.id ?: "", selected.text ?: "")
    }

    override fun onCursorLoaded(id: Int, cursor: Cursor) {
        cursor.moveToPosition(id)
        onPicked(cursor.getString(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("text")))
    }

    private fun onPicked(id: String, name: String) {
        when (autocompleteType) {
            1023 -> setProject(id, name)
            1026 -> setCustomer(id, name)
            1034 -> setItem(id, name)
            else -> setVendor(id, name)
        }
        hideSelectionSheet()
    }

    override fun createAdapter(cursor: Cursor?, entity: String, isMultiSelectNeeded: Boolean, selected: Any, selectedList: HashMap<*, *>, context: Context?): CursorAutoCompleteAdapter =
        CursorAutoCompleteAdapter(cursor, entity, isMultiSelectNeeded, selected, selectedList as HashMap<String, ArrayList<Any>>, null, context, autocompleteType)

    override fun onAutocompleteResults(results: ArrayList<AutocompleteObject>) {}

    override fun queryCache(searchText: String): Cursor? = null

    /** The rows of the category or currency sheet; [selectionType] tells which. */
    inner class ListArrayAdapter(context: Context, items: ArrayList<Any>, @JvmField val selectionType: Int) :
        ArrayAdapter<Any>(context, android.R.layout.simple_list_item_1, items) {

        lateinit var filteredListItems: ArrayList<Any>

        init {
            filteredListItems = items
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val row = filteredListItems[position]
            (view as android.widget.TextView).text = when (row) {
                is ExpenseCategory -> row.category_name
                is Currency -> row.currency_name_formatted
                else -> row.toString()
            }
            return view
        }
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
        const val initMarker = 0
    }
}
