package activities.advancepayment

import activities.base.RootActivity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import api.ApiController
import app.autocomplete3.AutocompleteFragment
import app.binding.PaymentBinding
import app.common.DialogHelper
import app.common.ExpenseUtil
import app.dialog.DialogOptionsBinding
import app.listeners.ActionClickListener
import app.listeners.ActionClickListener2
import app.listeners.ActionClickListener3
import app.listeners.ActionRunnable
import app.listeners.AutoCompleteFactory
import app.listeners.ClickDispatcher
import app.listeners.ClickDispatcher2
import app.listeners.ClickHandler
import app.listeners.ClickListener2
import app.listeners.DateSetListener
import app.listeners.DialogClickListener3
import app.listeners.FormClickListener
import app.listeners.ModeClickListener
import app.listeners.NavigationClickListener
import app.listeners.OptionClickListener
import app.listeners.RecordItemClickListener
import app.listeners.ScreenClickListener
import app.listeners.TravelOptionClickListener
import app.listeners.ViewClickListener
import app.listeners.ViewClickListener2
import app.lock.LockActivityCallbacks
import app.network2.NetworkCallback
import app.picker.CursorSelectorAdapter
import app.picker.SelectionBottomSheet
import app.ui3.FileUtils
import app.ui3.PasscodeReset
import autocomplete.CursorAutoCompleteAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.autocomplete.AutocompleteObject
import model.AdvancePayment.Payment
import model.settings.Currency.Currency
import requests.RequestOptions
import response.ResponseHolder
import service.ZExpenseService
import util.DetachableResultReceiver
import java.util.Calendar

/**
 * Records an advance (or edits one: extra "entity_id"): the user it is paid to, amount and
 * currency, date, paid-through account, reference, trip, customer, project, notes and a receipt.
 * Save hands the payment to [ZExpenseService] (entity 44), which reports back to [onTaskResult].
 */
class RecordAdvancePayment : RootActivity(), NetworkCallback, SelectionBottomSheet.SelectionListener,
    AutocompleteFragment.AutocompleteListener, CursorSelectorAdapter.QueryBuilder {

    @JvmField var binding: PaymentBinding? = null
    val mBinding: PaymentBinding get() = binding!!

    @JvmField var payment: Payment? = null
    @JvmField var source: String? = null

    @JvmField var year = -1
    @JvmField var month = -1
    @JvmField var dayOfMonth = -1

    /** The currency code the exchange rate was last fetched for. */
    @JvmField var currencyCode: String? = null
    @JvmField var selectedCurrency: Currency? = null

    @JvmField var photoPath: String? = null
    @JvmField var photoUri: Uri? = null
    @JvmField val accountRequestCode = 1
    @JvmField val cameraRequestCode = 3
    private val pickFileRequestCode = 2

    var currencyAdapter: CursorSelectorAdapter? = null
    val dateSetListener = DateSetListener(this)
    var datePickerDialog: DatePickerDialog? = null
    lateinit var serviceIntent: Intent
    private lateinit var apiController: ApiController
    private var sheetBehavior: BottomSheetBehavior<View>? = null

    /** Which picker the sheet shows: 1006 currency, 1026 customer, 1023 project. */
    private var pickerType = 0

    val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            currencyAdapter?.filter?.filter(s.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setSupportActionBar(findViewById(R.id.record_advance_toolbar))
        supportActionBar?.title = getString(R.string.rap_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        source = intent.getStringExtra("src")
        apiController = ApiController(this, this)
        val resultReceiver = DetachableResultReceiver(Handler(Looper.getMainLooper()))
        resultReceiver.receiver = this
        serviceIntent = Intent(this, ZExpenseService::class.java)
        serviceIntent.putExtra("com.zoho.expense.extra.STATUS_RECEIVER", resultReceiver)

        val newPayment = Payment()
        newPayment.setAdvance_payment_id(intent.getStringExtra("entity_id"))
        newPayment.setReport_id(intent.getStringExtra("report_id"))
        newPayment.setUser_id(intent.getStringExtra("userID"))
        newPayment.setTrip_id(intent.getStringExtra("trip_id"))
        newPayment.setReimbursement_entity_id(intent.getStringExtra("reimbursement_entity_id"))
        payment = newPayment

        val c = Calendar.getInstance()
        year = c[Calendar.YEAR]; month = c[Calendar.MONTH]; dayOfMonth = c[Calendar.DAY_OF_MONTH]
        updateDateField()

        mBinding.userText.setOnClickListener(ActionClickListener2(0, this))
        mBinding.userRemove.setOnClickListener(FormClickListener(0, this))
        mBinding.amountLayout.currencyCode.setOnClickListener(ActionClickListener(0, this))
        mBinding.date.setOnClickListener(ClickDispatcher2(0, this))
        mBinding.paidThrough.setOnClickListener(ClickListener2(0, this))
        mBinding.paymentLayout.clearButton.setOnClickListener(ScreenClickListener(0, this))
        mBinding.tripText.setOnClickListener(ActionClickListener3(0, this))
        mBinding.tripRemove.setOnClickListener(ModeClickListener(0, this))
        mBinding.customerText.setOnClickListener(ViewClickListener2(this, 0))
        mBinding.customerRemove.setOnClickListener(ClickDispatcher(0, this))
        mBinding.projectText.setOnClickListener(NavigationClickListener(0, this))
        mBinding.projectRemove.setOnClickListener(OptionClickListener(0, this))
        mBinding.overlay.setOnClickListener(ViewClickListener(0, this))
        mBinding.attachReceipt.setOnClickListener { showAttachmentOptions() }
        mBinding.pickerLayout.itemList.onItemClickListener = RecordItemClickListener(this)

        sheetBehavior = BottomSheetBehavior.from(mBinding.pickerLayout.container)
        sheetBehavior?.isHideable = true
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        if (!TextUtils.isEmpty(newPayment.advance_payment_id)) {
            // An advance being edited is loaded first (request 163).
            setProgressVisible(true)
            apiController.sendRequest(163, "", "&advance_payment_id=${newPayment.advance_payment_id}&formatneeded=true",
                "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", HashMap(), "", 0)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        menu.add(0, R.id.save, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        hideKeyboard()
        when (item.itemId) {
            R.id.save -> ActionRunnable(0, this).run()
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        errorDialog = DialogHelper.showWarningWithoutTitle(this, getString(R.string.zb_common_leavingpagewarning),
            getString(R.string.zohoinvoice_android_common_yes), getString(R.string.zohoinvoice_android_common_no),
            ClickHandler(0, this), null)
        errorDialog?.show()
    }

    fun updateDateField() {
        val format = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("date_format", "MM/dd/yyyy")
        mBinding.date.text = ExpenseUtil.formatDate(year, month, dayOfMonth, format)
        payment?.setDate(ExpenseUtil.formatDate(year, month, dayOfMonth, "yyyy-MM-dd"))
    }

    /** Copies the form into [payment]; false (the amount marked when [showErrors]) when no amount is given. */
    fun validateAndCollect(showErrors: Boolean): Boolean {
        val amount = mBinding.amountLayout.amount.text.toString().trim()
        if (!ExpenseUtil.isValidAmount(amount, false)) {
            if (showErrors) {
                mBinding.amountLayout.amount.error = getString(R.string.rap_amount_error)
                mBinding.amountLayout.amount.requestFocus()
            }
            return false
        }
        val current = payment ?: Payment().also { payment = it }
        current.setAmount(amount)
        current.setReference_number(mBinding.paymentLayout.editText.text.toString())
        current.setNotes(mBinding.notes.text.toString())
        updateDateField()
        return true
    }

    fun setCurrency(code: String?) {
        payment?.setCurrency_code(code)
        mBinding.amountLayout.currencyCode.text = code
        hideCurrencyPickerView()
        // A currency other than the one the rate was fetched for needs its rate.
        if (code != currencyCode) fetchExchangeRate()
    }

    /** Asks for the rate of the payment's currency on its date (request 5). */
    fun fetchExchangeRate() {
        val code = payment?.currency_code ?: return
        currencyCode = code
        apiController.sendRequest(5, "", "&currency_code=$code&date=${payment?.date ?: ""}", "FOREGROUND_REQUEST",
            RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", 0)
    }

    fun expandBottomSheet() {
        hideKeyboard()
        sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        mBinding.overlay.visibility = View.VISIBLE
    }

    /** Whether the amount row's currency code is hidden: the picker's code field then shows it. */
    val isCurrencyCodeHidden: Boolean get() = mBinding.amountLayout.currencyCode.visibility != View.VISIBLE

    fun hideCurrencyPickerView() {
        hideKeyboard()
        mBinding.pickerLayout.searchField.removeTextChangedListener(searchTextWatcher)
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        mBinding.overlay.visibility = View.GONE
    }

    /** The user picker (1027) is a selection sheet; customers (1026) open in this screen's sheet. */
    fun openAutoCompleteForType(type: Int) {
        if (type == 1027) {
            val bundle = Bundle()
            bundle.putBoolean("is_auto_complete", true)
            bundle.putInt("bottomSheetConstant", 1027)
            bundle.putString("title", getString(R.string.select_user))
            bundle.putString("currentSelectionId", payment?.user_id ?: "")
            val sheet = SelectionBottomSheet()
            sheet.arguments = bundle
            sheet.listener = this
            sheet.show(supportFragmentManager, "bottom_sheet_fragment")
        } else {
            showPicker(type, "autocomplete/contacts", "", R.string.select_customer, payment?.customer_id, payment?.customer_name)
        }
    }

    /** Projects (1023), of the chosen customer when there is one. */
    fun openSelectionList(type: Int) {
        val params = if (TextUtils.isEmpty(payment?.customer_id)) "" else "&customer_id=${payment?.customer_id}"
        showPicker(type, "autocomplete/projects", params, R.string.select_project, payment?.project_id, payment?.project_name)
    }

    private fun showPicker(type: Int, path: String, params: String, title: Int, id: String?, name: String?) {
        pickerType = type
        mBinding.pickerLayout.title.text = getString(title)
        mBinding.pickerLayout.searchLayout.visibility = View.GONE
        mBinding.pickerLayout.itemList.visibility = View.GONE
        val prefs = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val url = ExpenseUtil.buildApiUrl(path, params, prefs.getString("dc_basedomain", ""),
            prefs.getString("dc_prefix", "eu"), prefs.getBoolean("is_prefix", false))
        val selected = DefaultAutoCompleteObj()
        selected.setId(id ?: "")
        selected.setText(name ?: "")
        val selector = AutoCompleteFactory.newInstance(
            ExpenseUtil.buildSelectorBundle(url, "default_autocomplete", selected, type, null, false, null, false, true, 240))
        selector.listener = this
        supportFragmentManager.beginTransaction().replace(R.id.autocomplete_frame_layout, selector, "autocomplete").commit()
        expandBottomSheet()
    }

    fun selectUser(id: String, name: String) {
        payment?.setUser_id(id)
        payment?.setUser_name(name)
        mBinding.userText.text = name
        mBinding.userRemove.visibility = if (TextUtils.isEmpty(id)) View.GONE else View.VISIBLE
    }

    fun selectTrip(id: String, name: String) {
        payment?.setTrip_id(id)
        payment?.setTrip_number(name)
        mBinding.tripText.text = name
        mBinding.tripRemove.visibility = if (TextUtils.isEmpty(id)) View.GONE else View.VISIBLE
    }

    fun selectCustomer(id: String, name: String) {
        payment?.setCustomer_id(id)
        payment?.setCustomer_name(name)
        mBinding.customerText.text = name
        mBinding.customerRemove.visibility = if (TextUtils.isEmpty(id)) View.GONE else View.VISIBLE
    }

    fun selectProject(id: String, name: String) {
        payment?.setProject_id(id)
        payment?.setProject_name(name)
        mBinding.projectText.text = name
        mBinding.projectRemove.visibility = if (TextUtils.isEmpty(id)) View.GONE else View.VISIBLE
    }

    private fun showAttachmentOptions() {
        val options = DialogOptionsBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(options.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        options.cameraOption.setOnClickListener(DialogClickListener3(this, dialog, 0))
        options.galleryOption.setOnClickListener(TravelOptionClickListener(this, dialog, 0))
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

    private fun attachReceipt(uri: Uri?, path: String?) {
        if (uri == null) {
            Toast.makeText(this, getString(R.string.receipt_unabletoget), Toast.LENGTH_SHORT).show()
            return
        }
        val attachment = AttachmentDetails()
        attachment.setUri(uri.toString())
        attachment.setFileLocalPath(path)
        attachment.setDocumentName(FileUtils.getFileNameFromUri(this, uri))
        payment?.setDocuments(arrayListOf(attachment))
        mBinding.attachReceipt.text = attachment.getDocumentName()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            cameraRequestCode -> attachReceipt(photoUri, photoPath)
            pickFileRequestCode -> attachReceipt(data?.data, null)
            accountRequestCode -> {
                // The account list returns "id" and "name".
                payment?.setAccount_id(data?.getStringExtra("id"))
                payment?.setAccount_name(data?.getStringExtra("name"))
                mBinding.paidThrough.text = data?.getStringExtra("name")
            }
        }
    }

    override fun onTaskResult(resultCode: Int, resultData: Bundle) {
        if (resultCode == 3 && resultData.containsKey("add_or_update_advance")) {
            setProgressVisible(false)
            // The trip's advances (TripTransactionsFragment) reload on "isAdvancePaymentUpdated".
            setResult(RESULT_OK, intent.putExtra("advance", resultData.getSerializable("add_or_update_advance"))
                .putExtra("isAdvancePaymentUpdated", true))
            finish()
        } else {
            super.onTaskResult(resultCode, resultData)
        }
    }

    // The currency list's search.
    override fun buildQuery(mode: Int, constraint: CharSequence, columns: String?, columnCount: Int): Pair<String?, Array<String?>?> {
        val orgId = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_id", "")
        return Pair("companyID=? AND currency_name_formatted LIKE ?", arrayOf(orgId, "%$constraint%"))
    }

    // Picks from the user sheet (1027) and the trip sheet (1025).
    override fun onItemSelected3(bottomSheetType: Int, selectedItem: Any?) {
        when (selectedItem) {
            is DefaultAutoCompleteObj -> if (bottomSheetType == 1025) selectTrip(selectedItem.id ?: "", selectedItem.text ?: "")
            is com.zoho.finance.autocomplete.model.UserAutoCompleteObj ->
                selectUser(selectedItem.id ?: "", selectedItem.text ?: "")
        }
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
        if (pickerType == 1026) selectCustomer(id, name) else selectProject(id, name)
        hideCurrencyPickerView()
    }

    override fun createAdapter(cursor: Cursor?, entity: String, isMultiSelectNeeded: Boolean, selected: Any, selectedList: HashMap<*, *>, context: Context?): CursorAutoCompleteAdapter =
        CursorAutoCompleteAdapter(cursor, entity, isMultiSelectNeeded, selected, selectedList as HashMap<String, ArrayList<Any>>, null, context, pickerType)

    override fun onAutocompleteResults(results: ArrayList<AutocompleteObject>) {}

    override fun queryCache(searchText: String): Cursor? = null

    // ApiController: onError is its success callback, onResult carries the failures.
    override fun onError(requestId: Int?, error: Any?) {
        setProgressVisible(false)
        val holder = error as ResponseHolder
        when (requestId) {
            163 -> holder.paymentDetails?.let { loaded ->
                payment = loaded
                mBinding.amountLayout.amount.setText(loaded.amount)
                mBinding.amountLayout.currencyCode.text = loaded.currency_code
                currencyCode = loaded.currency_code
                mBinding.paidThrough.text = loaded.account_name
                mBinding.paymentLayout.editText.setText(loaded.reference_number)
                mBinding.notes.setText(loaded.notes)
                loaded.date?.split("-")?.mapNotNull { it.trim().toIntOrNull() }?.takeIf { it.size == 3 }?.let { (y, m, d) ->
                    year = y; month = m - 1; dayOfMonth = d
                }
                updateDateField()
                selectUser(loaded.user_id ?: "", loaded.user_name ?: "")
                selectTrip(loaded.trip_id ?: "", loaded.trip_number ?: "")
                selectCustomer(loaded.customer_id ?: "", loaded.customer_name ?: "")
                selectProject(loaded.project_id ?: "", loaded.project_name ?: "")
            }
            5 -> holder.exchangeRate?.rate?.let { payment?.setExchange_rate(it) }
        }
    }

    override fun onResult(requestId: Int?, data: Any?, tag: String) {
        setProgressVisible(false)
        val holder = data as ResponseHolder
        handleError(holder.code, holder.message, tag)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_STATE = 0
    }
}
