package activities.expense.expensedetails

import activities.WrapperFactory
import activities.base.RootActivity
import activities.expense.baseexpense.ExpenseDetails
import activities.receipt.CropImageActivity
import zennonix.analytics.EventTracker
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import attachments.AttachmentActionListener
import app.listeners.ActionClickListener7
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import app.autocomplete.CommentsFragment
import database.ProviderBatchWriter
import app.binding.MainTabsBinding
import app.binding.ViolationLineItemBinding
import java.io.File
import java.util.ArrayList
import model.ExpenseReport.ExpenseReportDetails
import app.network2.RequestSender
import app.picker.BottomSheetTouchListener
import app.expense.listeners.ExpenseDetailsPresenter
import app.expense.listeners.ForegroundRequestHandler
import requests.RequestOptions
import theme.ThemeUtils
import app.ui3.FileUtils

class ExpenseDetailsActivity : RootActivity(), ForegroundRequestHandler, BottomSheetTouchListener.AttachmentActionListener, CommentsFragment.CommentsListener, AttachmentActionListener {

    lateinit var mBinding : MainTabsBinding

    lateinit var mPstr: ExpenseDetailsPresenter

    lateinit var mBottomSheetBehavior : BottomSheetBehavior<View>

    lateinit var mExpViolationBottomSheetBehavior : BottomSheetBehavior<View>

    lateinit var reportBottomSheetBehavior: BottomSheetBehavior<View>

    override fun onPositionSelected(position: Int) {

    }

    fun showViolations(shouldOpenPolicy: Boolean) {
        // The main sheet must be made hideable first, or setting STATE_HIDDEN on it is not allowed
        // and the violation sheet would open over it.
        mBottomSheetBehavior.isHideable=true
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        mBinding.topDivider.visibility=View.VISIBLE
        mExpViolationBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Tabs are shown only when both counts are positive
        if (mPstr.syncRetryCount > 0) {
            if (mPstr.syncFailureCount > 0) {
                mBinding.listSection.tabsLayout.visibility=View.VISIBLE
                mBinding.listSection.titleLayout.visibility=View.GONE
                mBinding.listSection.titleDivider.visibility=View.GONE

                if (shouldOpenPolicy) {
                    // Tab 0 holds the blocking policy views and tab 1 the non-blocking ones, so
                    // the selected tab matches the list being filled.
                    mBinding.listSection.violationTabs.getTabAt(0)?.select()
                    addPolicyViolationViews()
                } else {
                    mBinding.listSection.violationTabs.getTabAt(1)?.select()
                    populateViolationViews()
                }
                return
            }
        }
        // Reached when either count is zero: a single titled list replaces the tabs, and the
        // failure count alone decides which list and title are shown.
        mBinding.listSection.tabsLayout.visibility=View.GONE
        mBinding.listSection.titleLayout.visibility=View.VISIBLE
        mBinding.listSection.titleDivider.visibility=View.VISIBLE
        // A positive failure count lists the non-blocking violations under the warning title;
        // otherwise the blocking list is shown.
        if (mPstr.syncFailureCount > 0) {
            populateViolationViews()
            mBinding.listSection.violationTitle.text=requireResources().getString(R.string.ze_warning_violations)
        } else {
            addPolicyViolationViews()
            mBinding.listSection.violationTitle.text=requireResources().getString(R.string.ze_blocking_violations)
        }
    }

    fun populateViolationViews() {
        // Cleared first so that repeated calls rebuild the list instead of appending duplicate
        // rows.
        mBinding.listSection.violationsContainer.removeAllViews()
        mPstr.expenseDetails?.policy_violations?.forEach {

            // Blocking violations are skipped here; every other type, including a null type, gets
            // a row.
            if (it.type != "block") {
                val curViolation = ViolationLineItemBinding.inflate(layoutInflater)

                val messageToDisplay = "* " + it.display_message

                curViolation.descriptionTv.text=messageToDisplay

                // Only the "duplicate" sub type gets a resolve button; a null sub type compares
                // unequal and hides it.
                val ignoreValue = it.sub_type.equals("duplicate")
                val actionButton = curViolation.actionTv

                if (ignoreValue) {
                    actionButton.visibility=View.VISIBLE
                    actionButton.text=requireResources().getString(R.string.ze_expense_resolve)
                    val background = actionButton.background
                    // The drawable is mutated before tinting so the tint stays on this button and
                    // does not reach other views sharing the same background.
                    background?.mutate()?.setTint(ThemeUtils.getThemeColor(this))

                    actionButton.setOnClickListener(deleteClickListener)
                } else {
                    actionButton.visibility=View.GONE
                }

                mBinding.listSection.violationsContainer.addView(curViolation.rootLayout)
            }
        }

        mPstr.auditInsights?.forEach {
            // Audit reasons never get an action button, but the background is still tinted to
            // match the violation rows.
            it.reasons?.forEach {

                val curViolation = ViolationLineItemBinding.inflate(layoutInflater)

                val messageToDisplay = "* " + it.displayMessage

                curViolation.descriptionTv.text=messageToDisplay
                val actionButton: View = curViolation.actionTv
                actionButton.visibility=View.GONE

                val background = actionButton.background
                background?.mutate()?.setTint(ThemeUtils.getThemeColor(this))

                mBinding.listSection.violationsContainer.addView(curViolation.rootLayout)
            }
        }
    }

    /**
     * One listener instance is shared by every resolve button built in populateViolationViews.
     */
    val deleteClickListener = ActionClickListener7(3, this)

    override fun onDocumentUpdated(requestCode: Int, filePath : String?) {
        val intent = Intent(this, CropImageActivity::class.java)
        intent.putExtra("file_path", filePath)
        startActivityForResult(intent, requestCode)
    }

    override fun onCommentAdded(comment: String?, tempCommentID : String) {
        val pstr = mPstr
        val hashMap = WrapperFactory.newHashMap("id", tempCommentID)
        val formData = WrapperFactory.newHashMap("comments", comment)
        // The expense id may be null when the details are not loaded; the comment is then sent
        // without it.
        formData.put("expense_id", pstr.expenseDetails?.expenseId)
        hashMap.put("form_data", formData)

        // The report id is put into a string, so a null id becomes the text "null" rather than
        // failing.
        RequestSender.RequestDefaults.submitCreateWithDefaults(pstr.apiController, 165, ("${pstr.expenseDetails?.reportId}"), "&formatneeded=true", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, "", hashMap, "expensereports", 256)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that come back without an Intent are ignored for every request code, including a
        // cancelled crop.
        data?.let {
            when (requestCode) {
                2 -> {

                    // A deletion takes precedence, so the modified flag is not checked for a
                    // deleted expense.
                    if (it.getBooleanExtra("deleted", false)) {
                        onExpenseDeleted(false)
                    } else {
                        val isModified = it.getBooleanExtra("isModified", false)
                        if (isModified) {
                            populateExpenseDetails()
                        }
                    }
                }

                1 -> {
                    val isModified = it.getBooleanExtra("isModified", false)
                    if (isModified) {
                        mPstr.hasCommentChanges = true
                        val expenseDetails = it.getSerializableExtra("expense_details") as ExpenseDetails
                        // An expense with no server id is tracked by its offline reference and
                        // switches the screen to offline mode; a missing offline id then throws.
                        if (TextUtils.isEmpty(expenseDetails.expenseId)) {
                            mPstr.entityId = expenseDetails.offlineRefId!!
                            mPstr.isOfflineMode = true
                        } else {
                            mPstr.isOfflineMode = false
                            mPstr.entityId = "${expenseDetails.expenseId}"
                        }
                        loadExpenseDetails()

                        // The local copy is rewritten only when the screen was opened with this
                        // flag, and after loadExpenseDetails so the refreshed details are written.
                        val shouldUpdateLocalDB = mPstr.launchIntent.getBooleanExtra("Type.All,Status.All", false)
                        if (shouldUpdateLocalDB) {
                            val list = ArrayList<ExpenseDetails>().apply {
                                add(mPstr.expenseDetails!!)
                            }

                            ProviderBatchWriter.writeExpenses(list, contentResolver, mPstr.getOrgId(), false, true, false, true)
                        }
                    }
                }

                3 -> {
                    finishWithResult()
                }

                4 -> {
                    finish()
                }

                5 -> {
                    if (it.getSerializableExtra("expenseReportDetails") != null) {
                        val expenseReportDetails = it.getSerializableExtra("expenseReportDetails") as? ExpenseReportDetails
                        // The double-bang throws when the extra is not report details or carries
                        // no report id.
                        val reportId = expenseReportDetails?.report_id!!
                        mPstr.associateExpensesWithReport(reportId)
                        mPstr.reportList?.add(expenseReportDetails)
                        try {
                            // Analytics failures are caught so they cannot break the report
                            // association that has already run.
                            if (BaseAppDelegate.getInstance()?.isDiagnosticsEnabled == true) {
                                EventTracker.trackEventWithGroup("report_created_from_expense_details-WhatsNext", null)
                            }
                        } catch (exception: Exception) {
                            exception.message
                            BaseAppDelegate.getInstance()
                        }
                    }
                }

                6 -> {

                    // The syncing flag is set from the result even when false, so an unmodified
                    // result clears it.
                    mPstr.isSyncing = it.getBooleanExtra("isModified", false)
                    if (it.getBooleanExtra("isModified", false)) {
                        mPstr.fetchExpenseDetails()
                    }
                }

                99, 100, 101 -> {
                    val filePath = it.getStringExtra("file_path")
                    if (!TextUtils.isEmpty(filePath)) {
                        // Request code 101 passes true for the attachment's boolean flag; 99 and
                        // 100 pass false.
                        mPstr.attachmentsCallback?.addSingleAttachment(FileUtils.getFileProviderUri(File(filePath!!))!!, requestCode == 101, filePath)
                    } else {
                        // An empty or missing path shows a toast instead of adding an attachment.
                        Toast.makeText(this, requireResources().getString(R.string.receipt_unabletoget), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back closes one layer at a time, in this order: violation sheet, report sheet, drawer,
        // then the overlay once details are loaded, and only then finishes.
        hideKeyboard()
        if (mExpViolationBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            hideViolationSheet()
        } else if (reportBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            showReportSheet()
        } else if (mBinding.drawerSection.rootLayout.visibility == View.VISIBLE) {
            mBinding.drawerSection.rootLayout.setVisibility(View.GONE)
        } else if (mPstr.isLoaded) {
            showOverlay(false)
        } else {
            finishWithResult()
        }
    }

}
