package activities.report

import activities.receipt.ReceiptPhotoUploadActivity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import dagger.hilt.android.AndroidEntryPoint
import app.listeners2.AppleEmailAlert
import app.listeners2.ItineraryClickListener
import listeners.ExpenseRecord
import app.itinerary.ui2.ChoiceClickListener
import app.picker.AttachmentPicker
import app.picker.SelectionBottomSheet
import main.MainNavigationActivity
import model.ExpenseReport.ExpenseReportDetails
import model.settings.template.Template
import app.binding.ActivityReportDetailsBinding
import app.binding.DialogForwardReportBinding
import app.common.ZohoInvoiceGlobal
import app.report.listeners.BindingTextWatcher
import app.report.listeners.DialogDismissClickListener
import app.report.listeners.ExpenseReportListFragment
import app.report.listeners.ForwardReportClickListener
import app.report.listeners.SnackbarClickListener
import response.ResponseHolder
import app.network2.NetworkCallback
import app.camera3.AttachmentCallback
import app.camera3.MultipleAttachmentFragment
import views.textViewUtils.RobotoLightTextView
import views.textViewUtils.RobotoRegularTextView
import app.ui3.AppUtils
import app.ui3.FileUtils
import app.ui3.PermissionHelper

@AndroidEntryPoint
class ReportDetails : Hilt_ReportDetails(), NetworkCallback, AttachmentPicker.AttachmentActionListener, AttachmentCallback,
    AppleEmailAlert.AlertClickHandler, SelectionBottomSheet.SelectionListener {

    lateinit var mBinding: ActivityReportDetailsBinding

    var reportDetails: ExpenseReportDetails?=null
    var defaultReportType: String = "report"
    var shared: Boolean = false
    var isExternalAction: Boolean = false
    var templates: ArrayList<Template>? =null

    var autoScanCount = 0

    var source: String = ""

    var reportId: String = ""
    var entityType = -1    // 47: adhoc approval, which shows the approver notes
    var fileMode: String = "download"
    var status: String? = null
    var expenseEntityId: String? = null

    lateinit var scannedReceiptStatusHandler: ExpenseReportListFragment
    var isAttachmentUploading: Boolean = false

    var pendingPermission = -1


    val onSearchListener = View.OnClickListener {
        mBinding.titleText.visibility = View.GONE
        mBinding.countText.visibility = View.GONE
        mBinding.slabText.visibility = View.GONE
        mBinding.subtitleText.visibility = View.GONE
        mBinding.searchText.visibility = View.VISIBLE
        mBinding.searchIcon.visibility = View.GONE
        mBinding.badgeText.visibility = View.GONE
        mBinding.resendButton.visibility = View.GONE
        mBinding.searchText.bringToFront()
        // The list fragment is created and given its arguments once. Later taps reuse the same
        // instance, so the filter bundle from the launching intent is applied only the first time.
        if (!::scannedReceiptStatusHandler.isInitialized) {
            scannedReceiptStatusHandler = ExpenseReportListFragment()
            val bundle = intent.extras?.apply {
                // Filter values are merged into the intent extras only when the activity was
                // opened from filters and the map is present. If the intent has no extras, the
                // bundle stays null and the fragment gets no arguments.
                if (intent.action == "from_filters" && intent.hasExtra(ZohoInvoice.FILTER_MAP)) {
                    putAll(intent.getBundleExtra(ZohoInvoice.FILTER_MAP))
                }
            }
            scannedReceiptStatusHandler.arguments = bundle
        }
        scannedReceiptStatusHandler.openFragmentSafely(supportFragmentManager, R.id.tab_module_container, LIST_VIEW)
    }

    val onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        // The fetch runs only when the refreshing state was actually switched on, which keeps
        // repeated pull gestures from starting overlapping requests.
        if (setRefreshingState(mBinding.tabContentBinding.swipeRefresh, true)) {
            toggleContentState(true)
            getApiController()
                .submitFetchWithDefaults(214, REPORT, ZohoInvoice.REPORT, REQ_GET_REPORT_DETAILS)
        }
    }

    //Click listeners for report actions
    val deleteListener = View.OnClickListener {
        additionalParams["report_id"] = reportId
        setProgressVisible(true)
        getApiController().submitDeleteWithDefaults(
            183,
            DATA,
            REPORT,
            REPORTS,
            additionalParams
        )
    }
    val archiveListener = View.OnClickListener {
        additionalParams["report_id"] = reportId
        setProgressVisible(true)
        getApiController().submitDeleteWithDefaults(
            212,
            DATA,
            REPORT,
            "${REPORTS}/$reportId/${ZohoInvoice.ARCHIVE_REQUEST}",
            additionalParams
        )
    }

    val forwardListener: View.OnClickListener = View.OnClickListener {
        val dialogBuilder = AlertDialog.Builder(this).create()
        val userList = ZohoInvoiceJsonUtil.getAutoCompleteList(
            ZohoInvoiceGlobal.getUserEmailsFromPrefs(),
            UserAutoCompleteObj::class.java
        ) as ArrayList<AutoCompleteObj>

        // With no saved user emails, no dialog is built and only a message is shown.
        if (userList.size == 0) {
            Toast.makeText(this,resources.getString(R.string.ze_common_forward_user_failure),Toast.LENGTH_SHORT).show()
        } else{
            val forwardView =
                DialogForwardReportBinding.inflate(LayoutInflater.from(this)).apply {
                    title.text = resources.getString(
                        R.string.ze_common_forward,
                        resources.getString(R.string.report)
                    )
                    input.addTextChangedListener(BindingTextWatcher(this))
                }

            @Suppress("DEPRECATION")
            val confirmationText = Html.fromHtml(
                resources.getString(
                    R.string.ze_common_approve_forward_confirmation,
                    resources.getString(R.string.report)
                ) +
                        " <b>" + (userList[0] as UserAutoCompleteObj).text + " (" + (userList[0] as UserAutoCompleteObj).email + ")" + "</b>",
                Html.FROM_HTML_MODE_COMPACT
            )
            forwardView.message.text = confirmationText


            // The autocomplete field is useful only when there is more than one user to pick from.
            // With a single user it is hidden and that user is the recipient.
            if (userList.size > 1) {
                forwardView.autocompleteInput.setAdapter(
                    UserAutoCompleteAdapter(
                        this@ReportDetails,
                        R.layout.user_autocomplete_list_item,
                        userList
                    )
                )
                forwardView.autocompleteInput.setOnItemClickListener { _, _, pos, _ -> // to complete an expense
                    forwardView.message.post {
                        // A position of -1 means no row, so the text falls back to the first user.
                        val userSelectedText = if (pos != -1)
                            Html.fromHtml(
                                resources.getString(
                                    R.string.ze_common_approve_forward_confirmation,
                                    resources.getString(R.string.report)
                                ) +
                                        " <b>" + (userList[pos] as UserAutoCompleteObj).text + " (" + (userList[pos] as UserAutoCompleteObj).email + ")" + "</b>",
                                Html.FROM_HTML_MODE_COMPACT

                            )
                        else Html.fromHtml(
                            resources.getString(
                                R.string.ze_common_approve_forward_confirmation,
                                resources.getString(R.string.report)
                            ) +
                                    " <b>" + (userList[0] as UserAutoCompleteObj).text + " (" + (userList[0] as UserAutoCompleteObj).email + ")" + "</b>",
                            Html.FROM_HTML_MODE_COMPACT

                        )
                        forwardView.message.text = userSelectedText
                    }
                }

            } else {
                forwardView.autocompleteInput.visibility=View.GONE
            }
            // The forward listener is given the first user. A pick from the autocomplete changes
            // only the message text here.
            forwardView.forwardButton.setOnClickListener(ForwardReportClickListener(forwardView,this@ReportDetails,dialogBuilder,userList[0]))

            // Cancel listener
            forwardView.cancelButton.setOnClickListener(ChoiceClickListener(2, this, dialogBuilder))

            // dialog dismiss
            forwardView.message.setOnClickListener(DialogDismissClickListener(dialogBuilder, this))

            dialogBuilder.setView(forwardView.root)

            // The dialog can't be dismissed by tapping outside or pressing back; it closes only
            // through its own buttons or the message tap listener.
            dialogBuilder.setCancelable(false)

            // The 50 px transparent inset gives the dialog a margin from the window edges and
            // hides the default window background.
            val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
            dialogBuilder.window?.setBackgroundDrawable(inset)
            dialogBuilder.show()
        }
    }

    val customStatusListener: ItineraryClickListener = ItineraryClickListener { extras ->
        reportDetails?.let {
            getApiController().submitUpdateWithDefaults(
                186,
                if(it.created_by_role_name == PAYEE) PAYEE else EXPENSE,
                REPORTS,
                "${REPORTS}/${it.report_id}",
                extras,
                reportId
            )
        }
    }

    class NoSwipeBehavior : BaseTransientBottomBar.Behavior() {
        override fun canSwipeDismissView(child: View): Boolean {
            return false
        }
    }

    //Header section update
    fun updateReportHeader() {
        mBinding.badgeText?.text = reportDetails?.report_name

        status = reportDetails?.status
        // A non-empty sub status takes priority over the main status in the label.
        if (reportDetails?.sub_status.isNullOrEmpty())
            mBinding.slabText.text = reportDetails?.status_formatted
        else mBinding.slabText.text = reportDetails?.sub_status_formatted

        val slabColors = ZohoInvoiceGlobal.getStatusColors(getAppResources(), reportDetails?.status)

        // This cast assumes the status label's background is a GradientDrawable. Any other
        // background type throws here.
        val bgDrawable = mBinding.slabText.background as GradientDrawable

        // The colour array is read by position: index 0 fills the label, index 1 colours the text
        // and index 2 colours the stroke. A shorter array throws.
        mBinding.slabText.setTextColor(slabColors[1])
        bgDrawable.run {
            setStroke(2, slabColors[2])
            setColor(slabColors[0])
        }

        mBinding.countText.text = reportDetails?.total_formatted

        mBinding.subtitleText.text = "#" + reportDetails?.report_number

        // The date range is shown only when both the start and end dates are present. Otherwise
        // the title keeps its previous text.
        if (!TextUtils.isEmpty(reportDetails?.start_date) && !TextUtils.isEmpty(reportDetails?.end_date)) {
            val message: String = (reportDetails?.start_date_formatted
                    + "  " + getAppResources().getString(R.string.ze_expense_label_to) + "  "
                    + reportDetails?.end_date_formatted)
            mBinding.titleText.text = message
        }

        // The approver note bar is shown only for entity type 47 when a note exists. It is never
        // hidden here, so it stays visible after a later update that has no note.
        if (!TextUtils.isEmpty(reportDetails?.adhocApproverNotes) && entityType == 47) {
            mBinding.actionBarBinding.root.visibility= View.VISIBLE
            mBinding.actionBarBinding.adhocNoteText.text = getString(R.string.ze_common_note) + (reportDetails?.adhocApproverNotes ?: "")
        }
    }

    val onReceiptClick : View.OnClickListener = View.OnClickListener {
        val intent = Intent()
        // The tapped view's tag is compared with the localized option labels, so the tags set in
        // createOptionItem must be the same resource strings.
        when (getString(R.string.ze_common_create_receipt)) {
            (it?.tag as String?) -> {
                mBinding.actionsMenu.a()
                // A storage status of 0 is the only state in which the receipt upload screen is
                // opened.
                if (AppUtils.getExternalStorageStatus() == 0) {

                    if(!PermissionHelper.hasStoragePermission(this) || !PermissionHelper.hasCameraPermission(this)) {
                        // The pending action is remembered so that it can be resumed after the
                        // permission dialog returns. Both storage and camera permissions are
                        // required.
                        pendingPermission = 3
                        PermissionHelper.showPermissionDialog(4, this)
                        return@OnClickListener
                    }

                    intent.setClass(this, ReceiptPhotoUploadActivity::class.java)
                    intent.putExtra("report_id", reportId)
                    intent.putExtra("src", "from_page_expense_report")
                    startActivityForResult(intent, 11)
                } else {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.zohoinvoice_android_common_storage_nosd_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            resources.getString(R.string.ze_mileage_daily_record) -> openDailyRecord()
            resources.getString(R.string.ze_activity_commute_detection) -> openSelectCommuteDetection()
        }
    }

    fun createLinkOptionItem(id: Int, text: String, tag: String, type: String): LinearLayout {
        val linkLayout = layoutInflater
            .inflate(R.layout.details_bottom_sheet_options_item_holder, null) as LinearLayout
        linkLayout.tag = tag
        // Only the type "link" opens a URL. Every other type falls through to the custom button
        // handler, with the tag as the key.
        if (type == "link")
            linkLayout.setOnClickListener(linkClickListener)
        else
            linkLayout.setOnClickListener(customButtonListener)
        (linkLayout.findViewById<View>(R.id.menu_option) as RobotoLightTextView).text = text
        (linkLayout.findViewById<View>(R.id.menu_option_icon) as AppCompatImageView).setImageResource(id)
        return linkLayout
    }

    fun createOptionItem(id: Int, text: String): LinearLayout {
        val linkLayout = layoutInflater
            .inflate(R.layout.details_bottom_sheet_options_item_holder, null) as LinearLayout
        linkLayout.tag = text
        linkLayout.setOnClickListener(onReceiptClick)
        (linkLayout.findViewById<View>(R.id.menu_option) as RobotoLightTextView).text = text
        (linkLayout.findViewById<View>(R.id.menu_option_icon) as AppCompatImageView).setImageResource(id)
        return linkLayout
    }

    val linkClickListener = View.OnClickListener { v ->
        v?.run {
            @Suppress("DEPRECATION")
            val url: String = Html.fromHtml(tag as String).toString()

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // An intent that no installed app can handle would throw if started, so a message is
            // shown instead.
            if (intent.resolveActivityInfo(packageManager, 0) != null) {
                startActivity(intent)
            } else {
                val message =
                    if (url.contains("mailto")) R.string.zfapps_common_no_email_app_error else R.string.zfapps_common_no_browser_error
                Toast.makeText(this@ReportDetails, getString(message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Only type 1038 is handled. It builds the same forward dialog as the forward action, with the
     * selected user as the recipient.
     */
    override fun onItemSelected3(type: Int, holder: Any) {
        when(type){
            1038 -> {
                val user = holder as UserAutoCompleteObj
                val dialogBuilder = AlertDialog.Builder(this@ReportDetails).create()
                val forwardView =
                    DialogForwardReportBinding.inflate(
                        LayoutInflater.from(this)
                    )
                forwardView.title.text = getAppResources().getString(
                    R.string.ze_common_forward,
                    getAppResources().getString(R.string.report)
                )

                //Edit Text listener to update UI on user input
                val textWatcher = BindingTextWatcher(forwardView)
                forwardView.input.addTextChangedListener(textWatcher)

                @Suppress("DEPRECATION")
                val confirmationText = Html.fromHtml(
                    getAppResources().getString(R.string.ze_common_approve_forward_confirmation,
                        getAppResources().getString(R.string.report)) +
                            " <b>" + user.text + " (" + user.email + ")" + "</b>",
                    Html.FROM_HTML_MODE_COMPACT
                )
                forwardView.message.text = confirmationText

                //Forward listener
                forwardView.forwardButton.setOnClickListener(
                    ForwardReportClickListener(
                        forwardView,
                        this@ReportDetails,
                        dialogBuilder,
                        user
                    )
                )

                // Cancel listener
                forwardView.cancelButton.setOnClickListener(
                    ChoiceClickListener(
                        2,
                        this@ReportDetails,
                        dialogBuilder
                    )
                )

                forwardView.message.setOnClickListener(
                    DialogDismissClickListener(
                        dialogBuilder,
                        this@ReportDetails
                    )
                )
                dialogBuilder.setView(forwardView.root)
                dialogBuilder.setCancelable(false)

                //Dialog background handler
                val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
                dialogBuilder.window?.setBackgroundDrawable(inset)
                dialogBuilder.show()
            }
        }
    }

    fun updateScannedReceipt(expense: ExpenseRecord?, isError: Boolean) {
        if (isError){
            expense?.let {
                scannedReceiptStatusHandler.scanningExpenses.run {
                    // Only the first scanning entry with the same offline reference id is removed,
                    // so a duplicate entry for the same receipt stays in the list.
                    filter { iteratorExpense -> iteratorExpense.offlineRefId == expense.offlineRefId  }.apply {
                        if (this.isNotEmpty()) {
                            scannedReceiptStatusHandler.scanningExpenses.remove(this[0])
                            // The adapter is notified only while the fragment is attached, because
                            // its binding and recycler view are only usable then.
                            if (scannedReceiptStatusHandler.isAdded){
                                scannedReceiptStatusHandler.mBinding.recyclerView.adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            // The upload-failed banner is refreshed on every error, even when the expense is null
            // or no scanning entry matched.
            scannedReceiptStatusHandler.updateUploadFailedBanner()
        }
        else if (expense != null) {
            // A row matches on the offline reference id or on the expense id, and an empty or null
            // id on the row never counts as a match, so two unsaved rows with blank ids are not
            // confused.
            val positionToUpdate = expense?.let { expense ->
                scannedReceiptStatusHandler.expenseList.indexOfFirst { iteratorExpense ->
                    (!iteratorExpense.offlineRefId.isNullOrEmpty() && iteratorExpense.offlineRefId == expense.offlineRefId) || (!iteratorExpense.expenseId.isNullOrEmpty() && iteratorExpense.expenseId == expense.expenseId)
                }
            }
            // The index is written only when a matching row was found, so a record with no
            // matching offline reference or expense id leaves the list unchanged rather than being
            // appended.
            if ((positionToUpdate ?: -1) >= 0 && scannedReceiptStatusHandler.expenseList.size > 0) scannedReceiptStatusHandler.expenseList[positionToUpdate ?: -1] = expense
            if (scannedReceiptStatusHandler.isAdded){
                scannedReceiptStatusHandler.mBinding.recyclerView.adapter?.notifyDataSetChanged()
                scannedReceiptStatusHandler.updateUploadFailedBanner()
            }
        }
    }

    // Shows the report templates, fetching them first when none are loaded
    fun loadTemplates() {
        // A loaded but empty template list is treated like no list at all, and both cases fetch
        // the templates.
        templates?.run {
            if (size > 0) showTemplateList(this)
            else
            {
                getApiController().submitFetchWithDefaults(
                    214,
                    urlParams = "&template_group=expense_report",
                    requestType = "FOREGROUND_REQUEST"
                )
                setProgressVisible(true)
            }
        } ?: run {
            getApiController().submitFetchWithDefaults(
                214,
                urlParams = "&template_group=expense_report",
                requestType = "FOREGROUND_REQUEST"
            )
            setProgressVisible(true)

        }
    }

    override fun onResult(request: Int?, response: Any?, requestTag: String) {
        // Progress and edit mode are reset before any request-specific handling, so every result
        // leaves the screen usable.
        setProgressVisible(false)
        setEditMode(false)

        // This cast assumes every result delivered here is a ResponseHolder.
        val result = response as ResponseHolder
        when (request){
            117 ->{
                handleError(result.code, result.message, requestTag)
                updateAttachments(null)
            }

            190 -> {
                // The approval state is updated before any error from the response is shown.
                onReportApproved()
                handleError(result.code, result.message, requestTag)
            }


            180 -> {
                // Only an external action returns to the main navigation screen and closes this
                // one. Other results for this request do nothing more.
                if(source == "external_action" && isExternalAction ){
                    val intent = Intent(this@ReportDetails, MainNavigationActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }

            else ->{
                handleError(result.code, result.message, requestTag)

                // Every other request ends the loading state after any error has been reported.
                toggleContentState(false)
            }
        }
    }

    fun showAutoScanSnackbar(){
        if (autoScanCount>0){
            setupViews()
            mBinding.tabContentBinding.content.visibility= View.GONE
            mBinding.bottomDivider.visibility= View.GONE

            val autoScanSnackbar : Snackbar = Snackbar.make(findViewById<View>(R.id.root_view), "", BaseTransientBottomBar.LENGTH_INDEFINITE)
            // The snackbar has an indefinite duration and can't be swiped away, so it stays until
            // its refresh control is used.
            autoScanSnackbar.setBehavior(NoSwipeBehavior())
            val clickListener =  SnackbarClickListener(this@ReportDetails , autoScanSnackbar)
            val view = layoutInflater.inflate(R.layout.custom_snackbar_layout, null)
            view.findViewById<RobotoRegularTextView>(R.id.refresh).setOnClickListener(clickListener)
            val text = getString(R.string.ze_report_expense_autoscan_completed)
            // With more than one scan, the plural label is used. For example, a count of 3 shows
            // "3" followed by the plural text.
            val autoScanCountText: String = if ( autoScanCount > 1)
                getString(R.string.ze_report_expense_autoscans_completed)
            else
                text

            view.findViewById<RobotoRegularTextView>(R.id.refresh_count).text= "$autoScanCount $autoScanCountText"
            val snack = autoScanSnackbar.view as Snackbar.SnackbarLayout
            // The default snackbar background is cleared so that only the custom layout added
            // below is visible.
            autoScanSnackbar.view.setBackgroundColor(Color.TRANSPARENT)
            snack.addView(view)
            autoScanSnackbar.show()
        }
        else {
            // This creates and immediately dismisses a fresh snackbar. It does not dismiss one
            // that is already on screen.
            Snackbar.make(findViewById<View>(R.id.root_view), "", Snackbar.LENGTH_INDEFINITE).dismiss()
            mBinding.tabContentBinding.content.visibility= View.VISIBLE
            mBinding.bottomDivider.visibility= View.VISIBLE
        }
    }

    override fun onAlertClick(listener: View.OnClickListener) {
        // The listener is called with a null view, so handlers passed here must not rely on the
        // clicked view.
        listener.onClick(null)
    }

    val customButtonListener: View.OnClickListener = View.OnClickListener { v ->
        additionalParams.clear()

        val alertView = layoutInflater.inflate(R.layout.default_alert_view, null)
        val dialog: AlertDialog = AlertDialog.Builder(this).run {
            setView(alertView)
            create()
        }

        // This assumes the handler is only attached to views that have a tag. A view without one
        // throws.
        when (v!!.tag) {
            ZohoInvoice.DOWNLOAD_EXPENSE_REPORT -> {

                //Show alert dialog first before download
                alertView.findViewById<TextView>(R.id.message_text).text = getString(R.string.ze_report_download_text_alert)
                alertView.findViewById<View>(R.id.accept_button).apply {

                    var mode = ZohoInvoice.PREVIEW
                    val item = v.findViewById<RobotoLightTextView>(R.id.icon_name)
                    // The mode is taken from the button label when the menu item is tapped. It is
                    // stored only after the user accepts, and it is then read when an attachment
                    // is opened.
                    if (item.text == getString(R.string.download)) {
                        mode = ZohoInvoice.DOWNLOAD
                    }
                    setOnClickListener(
                        View.OnClickListener {
                            dialog.dismiss()
                            // Templates are fetched when none are loaded yet; otherwise the cached
                            // list is shown directly.
                            if (templates.isNullOrEmpty())
                                loadTemplates()
                            else
                                showTemplateList(templates!!)
                            fileMode = mode
                        }
                    )
                }
                alertView.findViewById<View>(R.id.cancel_button)
                    .setOnClickListener(View.OnClickListener { dialog.dismiss() })
                dialog.setCancelable(false)
                dialog.show()
                mBinding.actionsMenu.a()
            }

            ZohoInvoice.PHOTO_REPORT_RECEIPTS -> {
                mBinding.actionsMenu.a()
            }
            getString(R.string.ze_expense_adhocleave_expense_report) ->{
                val intent = Intent(this, LeaveChooseExpenseActivity::class.java)
                intent.putExtra(ZohoInvoice.ORGANIZATION,ZohoInvoiceGlobal.getSelectedOrganization())
                startActivityForResult(intent, 11)
            }
        }
    }

    fun openReceiptPhotoUpload(){
        mBinding.actionsMenu.a()
        if (AppUtils.getExternalStorageStatus() == 0) {
            if(!PermissionHelper.hasStoragePermission(this) || !PermissionHelper.hasCameraPermission(this)){
                pendingPermission = 3
                PermissionHelper.showPermissionDialog(4, this)
                return
            }
            val intent = Intent(this, ReceiptPhotoUploadActivity::class.java)
            intent.putExtra("report_id", reportId)
            intent.putExtra("src", "from_page_expense_report")
            startActivityForResult(intent, 11)
        } else {
            Toast.makeText(
                this,
                getAppResources().getString(R.string.zohoinvoice_android_common_storage_nosd_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun dismissProgressDialog() {
        // Dismissing can throw, for example once the window is gone. The error is recorded only
        // when diagnostics sharing is enabled.
        try {
            errorDialog?.dismiss()
        } catch (e: Exception) {
            if (BaseAppDelegate.getInstanceOrNull()?.isDiagnosticsShareEnabled == true)
                ZennonixNonFatals.a(e, null)
        }
    }

    //Attachment function
    fun openAttachment(attachment: AttachmentDetails) {
        if (PermissionHelper.hasStoragePermission(this)) {
            when (AppUtils.getExternalStorageStatus()) {
                0 -> {
                    // With no local file, the attachment is downloaded. Preview mode uses a
                    // different request code than download.
                    if (TextUtils.isEmpty(attachment.fileLocalPath)){
                        toggleContentState(true)
                        val requestCode = if (fileMode == "preview") 183 else 60
                        // Report attachments are looked up by the report id. Any other report type
                        // uses the expense entity id, and an empty id is sent when it is null.
                        val id: String? = if (defaultReportType == "report") reportDetails?.report_id else expenseEntityId
                        val type = if (defaultReportType == "report") "expensereports" else "expenses"
                        getApiController().downloadAttachmentWithDefaults(
                            requestCode,
                            id ?: "",
                            attachment.fileType,
                            attachment.documentID,
                            attachment.documentName,
                            type
                        )
                    } else {
                        if (fileMode == "preview") {
                            val pair = FileUtils.getTemporaryFileUri(this, attachment.uri)
                            val tempUri = pair.first
                            val tempMimeType = pair.second
                            // A preview is opened only when a MIME type could be determined for
                            // the temporary copy.
                            tempMimeType?.run {
                                (supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment)?.previewAttachment(tempUri.toString(),tempMimeType)
                            }
                        } else (supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment)?.openAttachment(attachment.uri,attachment.fileLocalPath)
                    }
                }
                1 -> {
                    Toast.makeText(this, getAppResources().getString(R.string.zohoinvoice_android_common_storage_nosd_error), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(this, getAppResources().getString(R.string.zohoinvoice_android_common_storage_error), Toast.LENGTH_SHORT).show()
                }
            }
        } else PermissionHelper.showPermissionDialog(0,this)
    }

}
