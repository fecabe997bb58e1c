package activities.report

import activities.base.RootActivity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import api.ApiController
import app.autocomplete3.AutocompleteFragment
import app.binding.CreateReportBinding
import app.click.ClickHandler
import app.common.ExpenseUtil
import app.dialog.DialogOptionsBinding
import app.expense.attachments.ActionClickListener
import app.expense.callbacks.ActionRunnable
import app.listeners.AutoCompleteFactory
import app.listeners.ClickListener2
import app.listeners.FormClickListener
import app.listeners2.ActionClickListener3
import app.listeners2.ActionClickListener4
import app.listeners2.OnClickListenerWrapper
import app.lock.LockActivityCallbacks
import app.network2.NetworkCallback
import app.picker.SelectionBottomSheet
import app.report.listeners.CreateReportDismissListener
import app.report.listeners.ReportActionClickListener
import app.report.listeners.ReportDateSetListener
import app.report.listeners.TagFocusListener
import app.report.listeners.TagItemClickListener
import app.binding.ReportingTagItemBinding
import app.expense.listeners2.ReportingTagClearListener
import model.reportingtags.ReportingTagDetails
import app.ui.FocusChangeHandler
import app.ui.PickerDateListener
import app.ui.listeners.DropdownItemClickListener
import app.ui3.FileUtils
import app.ui3.PasscodeReset
import autocomplete.CursorAutoCompleteAdapter
import clientapi.expensereports.ExpenseReportExtras
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import com.zoho.expense.database.ZExpenseRoomDatabase
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.autocomplete.AutocompleteObject
import concurrency.ApplicationScope
import model.ExpenseReport.ExpenseReportDetails
import model.trips.tripDetails.TripDetails
import response.ResponseHolder
import java.util.Calendar

/**
 * Creates a report, or edits one (extra "entity_id"): name, start and end date, claim type, trip,
 * customer, project, description and a receipt. Save sends the report's JSON (request 16); the
 * saved report is cached and returned to the caller as "expenseReportDetails".
 */
class CreateReport : RootActivity(), NetworkCallback, SelectionBottomSheet.SelectionListener,
    AutocompleteFragment.AutocompleteListener {

    @JvmField
    var binding: CreateReportBinding? = null

    val mBinding: CreateReportBinding get() = binding!!

    @JvmField
    var reportDetails: ExpenseReportDetails? = null

    /** The claim types and other choices of the report form, once loaded. */
    var reportEditPage: ExpenseReportExtras? = null

    var reportId: String? = null
    var isCreateMode = true

    lateinit var mAPIController: ApiController
    lateinit var mPref: SharedPreferences

    @JvmField var startDay = -1
    @JvmField var startMonth = -1
    @JvmField var startYear = -1
    @JvmField var endDay = -1
    @JvmField var endMonth = -1
    @JvmField var endYear = -1

    @JvmField var receiptPath: String? = null
    @JvmField var receiptUri: Uri? = null
    @JvmField val REQUEST_CAMERA_RECEIPT = 3
    private val pickFileRequestCode = 2

    /** The reporting tag field last focused. */
    var bottomSheetView: View? = null

    /** Which picker the selection sheet shows: 1026 customer, 1023 project. */
    @JvmField var selectedAutoCompleteIndex = 0

    private var sheetBehavior: BottomSheetBehavior<View>? = null

    fun getActivityContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateReportBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mPref = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        mAPIController = ApiController(this, this)
        reportId = intent.getStringExtra("entity_id")
        isCreateMode = TextUtils.isEmpty(reportId)
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.title = getString(if (isCreateMode) R.string.cr_new_report else R.string.cr_edit_report)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val details = ExpenseReportDetails()
        details.setReport_id(reportId)
        // A report started from a trip carries the trip, and that trip's policy.
        val trip = intent.getSerializableExtra("tripdetails") as? TripDetails
        val tripId = trip?.tripId ?: intent.getStringExtra("trip_id")
        val tripName = trip?.tripNumber ?: intent.getStringExtra("trip_number")
        details.setPolicy_id(trip?.policy_id ?: intent.getStringExtra("policy_id"))
        reportDetails = details
        if (!TextUtils.isEmpty(tripId)) {
            setTrip(tripId ?: "", tripName ?: "")
        }

        val c = Calendar.getInstance()
        startYear = c[Calendar.YEAR]; startMonth = c[Calendar.MONTH]; startDay = c[Calendar.DAY_OF_MONTH]
        endYear = startYear; endMonth = startMonth; endDay = startDay
        mBinding.dateView.text = formatDate(startYear, startMonth, startDay)
        mBinding.endDateText.text = formatDate(endYear, endMonth, endDay)

        mBinding.dateView.setOnClickListener {
            DatePickerDialog(this, PickerDateListener(1, this), startYear, startMonth, startDay).show()
        }
        mBinding.endDateText.setOnClickListener {
            DatePickerDialog(this, ReportDateSetListener(this), endYear, endMonth, endDay).show()
        }
        mBinding.claimTypeView.onFocusChangeListener = FocusChangeHandler(2, this)
        mBinding.claimTypeView.onItemClickListener = DropdownItemClickListener(this, 1)
        mBinding.claimTypeClear.setOnClickListener(ActionClickListener3(5, this))
        mBinding.tripText.setOnClickListener(ActionClickListener(6, this))
        mBinding.tripRemove.setOnClickListener(ClickHandler(5, this))
        mBinding.customerText.setOnClickListener(ActionClickListener4(4, this))
        mBinding.projectText.setOnClickListener(OnClickListenerWrapper(5, this))
        mBinding.projectRemove.setOnClickListener(app.listeners.ClickHandler(6, this))
        mBinding.overlay.setOnClickListener(FormClickListener(5, this))
        mBinding.attachReceipt.setOnClickListener { showAttachmentOptions() }

        sheetBehavior = BottomSheetBehavior.from(mBinding.autoCompleteLayout.listContainer)
        sheetBehavior?.isHideable = true
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        // The report form (claim types, reporting tags and, for an existing report, its values)
        // comes from the server.
        setProgressVisible(true)
        val formParams = (if (isCreateMode) "" else "&report_id=$reportId") + "&formatneeded=true"
        mAPIController.sendRequest(61, "", formParams, "FOREGROUND_REQUEST",
            requests.RequestOptions.RequestPriority.HIGH, "", HashMap(), "", 0)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        menu.add(0, R.id.save, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        hideKeyboard()
        when (item.itemId) {
            R.id.save -> ActionRunnable(1, this).run()
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /** Leaving asks first, so typed values are not dropped silently. */
    override fun onBackPressed() {
        errorDialog = app.common.DialogHelper.showWarningWithoutTitle(this, getString(R.string.zb_common_leavingpagewarning),
            getString(R.string.zohoinvoice_android_common_yes), getString(R.string.zohoinvoice_android_common_no),
            ClickListener2(6, this), null)
        errorDialog?.show()
    }

    /**
     * Copies the form into [reportDetails]; with [showErrors] a missing name is marked on its
     * field. False when the report can't be saved.
     */
    fun validateAndCollectForm(showErrors: Boolean): Boolean {
        val name = mBinding.reportName.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            if (showErrors) {
                mBinding.reportName.error = getString(R.string.cr_report_name_error)
                mBinding.reportName.requestFocus()
            }
            return false
        }
        val details = reportDetails ?: ExpenseReportDetails().also { reportDetails = it }
        details.setReport_name(name)
        details.setDescription(mBinding.description.text.toString())
        details.setStart_date(ExpenseUtil.formatDate(startYear, startMonth, startDay, "yyyy-MM-dd"))
        details.setEnd_date(ExpenseUtil.formatDate(endYear, endMonth, endDay, "yyyy-MM-dd"))
        return true
    }

    /** Whether claim types decide the report form (they reload it when one is picked). */
    fun isExpenseReportLayoutEnabled(): Boolean = mPref.getBoolean("is_expense_report_layout_enabled", false)

    /** Typed text that names no claim type is cleared; one that does is picked. */
    fun resolveClaimTypeFromText() {
        val typed = mBinding.claimTypeView.text.toString()
        val match = reportEditPage?.claimTypes?.firstOrNull { it.claim_type_name == typed }
        if (match == null) {
            mBinding.claimTypeView.setText("")
        } else {
            reportDetails?.setClaim_type_id(match.claim_type_id)
            reportDetails?.setClaim_type_name(match.claim_type_name)
        }
    }

    fun clearClaimType() {
        reportDetails?.setClaim_type_id("")
        reportDetails?.setClaim_type_name("")
        mBinding.claimTypeView.setText("")
        mBinding.claimTypeView.isEnabled = true
    }

    private fun showClaimTypes() {
        val claimTypes = reportEditPage?.claimTypes ?: return
        mBinding.autocompleteInputLayout.visibility = View.VISIBLE
        mBinding.claimTypeClear.visibility = View.VISIBLE
        mBinding.claimTypeView.setAdapter(ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line,
            claimTypes.map { it.claim_type_name }))
    }

    /**
     * One row per active reporting tag (or one already chosen): the tag's options to pick from and
     * a clear button. The shown tags become the report's tags.
     */
    private fun showReportingTags(tags: ArrayList<ReportingTagDetails>?) {
        mBinding.tagsContainer.removeAllViews()
        val shownTags = ArrayList<ReportingTagDetails>()
        for (tag in tags.orEmpty()) {
            if (tag.is_active() != true && TextUtils.isEmpty(tag.getSeleced_tag_option_id())) continue
            val index = shownTags.size
            shownTags.add(tag)
            val tagBinding = ReportingTagItemBinding.inflate(layoutInflater)
            tagBinding.nameText.text = tag.getTag_name()
            val options = tag.getTag_options().orEmpty().map { it.getTag_option_name() }
            val field = tagBinding.autocompleteText
            field.threshold = 1
            field.setAdapter(ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, options))
            field.onItemClickListener = TagItemClickListener(this)
            field.onFocusChangeListener = TagFocusListener(this)
            // The field's id is the tag's index; the row's tag is the tag's id.
            field.id = index
            tagBinding.root.tag = tag.getTag_id()
            tagBinding.removeButton.setOnClickListener(ReportingTagClearListener(this, tag, tagBinding, index, 2))
            if (!TextUtils.isEmpty(tag.getSeleced_tag_option_id())) {
                field.setText(tag.getSeleced_tag_option_name())
                field.isEnabled = false
            }
            mBinding.tagsContainer.addView(tagBinding.root)
        }
        reportDetails?.setTags(shownTags)
    }

    fun setTrip(id: String, name: String) {
        reportDetails?.setTripId(id)
        reportDetails?.setTripName(name)
        mBinding.tripText.text = name
        mBinding.tripRemove.visibility = if (TextUtils.isEmpty(id)) View.GONE else View.VISIBLE
    }

    fun setProject(id: String, name: String) {
        reportDetails?.setProject_id(id)
        reportDetails?.setProject_name(name)
        mBinding.projectText.text = name
        mBinding.projectRemove.visibility = if (TextUtils.isEmpty(id)) View.GONE else View.VISIBLE
    }

    private fun setCustomer(id: String, name: String) {
        reportDetails?.setCustomer_id(id)
        reportDetails?.setCustomer_name(name)
        mBinding.customerText.text = name
    }

    /** Puts the customer or project picker ([index] 1026 or 1023) into the selection sheet. */
    fun showAutoCompleteFragment(path: String, params: String, selected: DefaultAutoCompleteObj, index: Int) {
        val url = ExpenseUtil.buildApiUrl(path, params, mPref.getString("dc_basedomain", ""),
            mPref.getString("dc_prefix", "eu"), mPref.getBoolean("is_prefix", false))
        val selector = AutoCompleteFactory.newInstance(
            ExpenseUtil.buildSelectorBundle(url, "default_autocomplete", selected, index, null, false, null, false, true, 240))
        selector.listener = this
        supportFragmentManager.beginTransaction().replace(R.id.autocomplete_frame_layout, selector, "autocomplete").commit()
    }

    fun showBottomSheet() {
        hideKeyboard()
        sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        mBinding.overlay.visibility = View.VISIBLE
    }

    fun hideBottomSheet() {
        hideKeyboard()
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        mBinding.overlay.visibility = View.GONE
    }

    private fun showAttachmentOptions() {
        val options = DialogOptionsBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(options.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        options.cameraOption.setOnClickListener(ReportActionClickListener(this, dialog, 0))
        options.galleryOption.setOnClickListener(CreateReportDismissListener(this, dialog))
        dialog.show()
    }

    fun launchFilePicker() {
        val fileIntent = Intent(Intent.ACTION_GET_CONTENT)
        fileIntent.type = "*/*"
        // Set before leaving for the picker so the app lock is not asked for on return.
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
        reportDetails?.setAttachmentDetails(arrayListOf(attachment))
        mBinding.attachReceipt.text = attachment.getDocumentName()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        if (requestCode == REQUEST_CAMERA_RECEIPT) {
            attachReceipt(receiptUri, receiptPath)
        } else if (requestCode == pickFileRequestCode) {
            attachReceipt(data?.data, null)
        }
    }

    // Selection sheet (trip) and autocomplete picker (customer, project) results.
    override fun onItemSelected3(bottomSheetType: Int, selectedItem: Any?) {
        val item = selectedItem as? DefaultAutoCompleteObj ?: return
        if (bottomSheetType == 1025) {
            setTrip(item.id ?: "", item.text ?: "")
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
        if (selectedAutoCompleteIndex == 1026) setCustomer(id, name) else setProject(id, name)
        hideBottomSheet()
    }

    override fun createAdapter(cursor: Cursor?, entity: String, isMultiSelectNeeded: Boolean, selected: Any, selectedList: HashMap<*, *>, context: Context?): CursorAutoCompleteAdapter =
        CursorAutoCompleteAdapter(cursor, entity, isMultiSelectNeeded, selected, selectedList as HashMap<String, ArrayList<Any>>, null, context, selectedAutoCompleteIndex)

    override fun onAutocompleteResults(results: ArrayList<AutocompleteObject>) {}

    override fun queryCache(searchText: String): Cursor? = null

    // ApiController: onError is its success callback, onResult carries the failures.
    override fun onError(requestId: Int?, error: Any?) {
        setProgressVisible(false)
        val holder = error as ResponseHolder
        when (requestId) {
            61 -> {
                reportEditPage = holder.expenseReportMEditpage
                reportEditPage?.expenseReportDetails?.takeIf { !isCreateMode }?.let { loaded ->
                    reportDetails = loaded
                    mBinding.reportName.setText(loaded.report_name)
                    mBinding.description.setText(loaded.description)
                    mBinding.claimTypeView.setText(loaded.claim_type_name)
                    setTrip(loaded.tripId ?: "", loaded.tripName ?: "")
                    setProject(loaded.project_id ?: "", loaded.project_name ?: "")
                    setCustomer(loaded.customer_id ?: "", loaded.customer_name ?: "")
                }
                showClaimTypes()
                showReportingTags(reportDetails?.tags ?: reportEditPage?.reportingTags)
            }
            16 -> {
                if (holder.expenseReportDetails.isEmpty()) {
                    // The reply named no report: the caller gets what was sent.
                    holder.expenseReportDetails = arrayListOf(reportDetails!!)
                }
                val database = ZExpenseRoomDatabase.getInstance(this)
                ApplicationScope.launch { SaveReportRecordJob(database, holder, this@CreateReport).invokeSuspend() }
            }
        }
    }

    override fun onResult(requestId: Int?, data: Any?, tag: String) {
        setProgressVisible(false)
        val holder = data as ResponseHolder
        handleError(holder.code, holder.message, tag)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
