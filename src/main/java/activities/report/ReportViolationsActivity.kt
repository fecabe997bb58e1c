/*
 * Shows policy and field violations for either a trip or an expense report, chosen by whether the
 * launching intent carries "trip_details". On the trip path, onCreate fills tripDetails and builds
 * the views at once. On the report path, it starts a ViolationsReportLoader on the IO dispatcher
 * with the database and this activity, and it does not call setupViews or updateViolationsView
 * itself. Violations become inflated line items in an expense container and a report container,
 * switched by a tab bar. A shared bottom sheet lists either violated expenses (showExpenses) or
 * overlapping trips (the 234 branch of onError). Attachment downloads go through mAPIController
 * with id 60 or 183, and on completion the file is handed to the fragment tagged
 * "multiple_attachments".
 */
package activities.report

import activities.base.RootActivity
import app.listeners2.OnClickListenerWrapper
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.network2.NetworkCallback
import app.camera3.AttachmentActionListener
import app.camera3.MultipleAttachmentFragment
import app.binding.AttachmentBinding
import app.binding.BannerBinding
import app.binding.LoadingSpinnerBinding
import binding.ReportViolationsBinding
import binding.ViolatedExpensesBottomSheetBinding
import app.binding.ViolationLineItemBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.zoho.expense.R
import com.zoho.expense.database.ZExpenseRoomDatabase
import com.zoho.finance.model.AttachmentDetails
import app.common.ExpenseUtil
import app.common.FileUtils
import app.binding.ToolbarBinding
import listeners.ExpenseRecord
import receipt.ImageRequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listeners.ClickDispatcher
import app.listeners.ActionClickListener as CloseClickListener
import app.listeners.ModeClickListener
import app.listeners.NavigationClickListener
import app.listeners.OptionClickListener
import app.listeners.ViewClickListener2
import model.ExpenseReport.ExpenseReportDetails
import model.trips.tripDetails.TripDetails
import api.ApiController
import requests.RequestOptions
import app.expense.attachments.MultiActionClickListener
import app.report.listeners.AuditInsightClickListener
import app.report.listeners.ExpenseFieldClickListener
import app.report.listeners.ViolationImageLoadCallback as ImageLoadCallback
import app.report.listeners.PolicyViolationClickListener
import app.report.listeners.ReportActionClickListener
import app.report.listeners.ViolationsBottomSheetCallback
import app.report.listeners.ViolationsReportLoader
import app.report.listeners.ViolationsTabSelectedListener
import response.ResponseHolder
import app.ui3.AppUtils
import app.ui3.ImageLoader
import app.ui3.PermissionHelper
import views.textViewUtils.RobotoLightTextView
import views.textViewUtils.RobotoMediumTextView
import views.textViewUtils.RobotoRegularTextView
import views.textViewUtils.RobotoSlabRegularTextView

/**
 * The activity is its own NetworkCallback and AttachmentActionListener, so request outcomes arrive
 * in onResult and onError and attachment actions arrive in the overrides near the end. Most
 * listener objects built here also receive this activity as their target.
 */
class ReportViolationsActivity : RootActivity(), NetworkCallback, AttachmentActionListener {

    /**
     * Chooses which list updateViolationsView shows and which title setupViews sets. Zero selects
     * the expense/warning side. When both this and warningViolation are non-zero, the tab bar is
     * shown instead.
     */
    var violationType: Int = 0
    var warningViolation: Int = 0
    /**
     * Set to true only after a trip screen returns as modified, and sent back as the "isModified"
     * extra when the trip request finds no overlapping trips.
     */
    var isModified = false
    /**
     * Read from the "report_id" extra; when it is null or empty, no database load is started.
     */
    var reportId: String? = null
    @JvmField
    var attachmentReportId: String? = null
    /**
     * Holds "from_page_trips" or "from_page_expense_report". showExpenseViolations uses it to pick
     * between reportDetails and tripDetails, so only the lateinit matching it is ever read there.
     */
    var sourcePage: String = ""
    lateinit var tripDetails: TripDetails
    /**
     * Either "download" or "preview". It is written just before openAttachment and read again in
     * onError when the download finishes, so the value at completion time decides how the file is
     * opened.
     */
    var attachmentAction = "download"
    lateinit var reportDetails: ExpenseReportDetails
    @JvmField
    var attachmentsFragment : MultipleAttachmentFragment? = null
    lateinit var mAPIController: ApiController
    lateinit var mBinding: ReportViolationsBinding
    /**
     * Shared buffer cleared by loadTripViolations and getExpensesByIds; getExpensesByIds returns
     * this same list instance rather than a new one.
     */
    val selectedExpenses: ArrayList<ExpenseRecord> = ArrayList()
    /**
     * The three request codes are matched in onActivityResult to decide whether to finish with
     * RESULT_OK or reload trip violations.
     */
    val requestCodeExpense = 1
    @JvmField
    val requestCodeReport = 2
    val requestCodeTrip = 3

    /**
     * Created only in setupViews. onBackPressed checks isInitialized because the report path can
     * reach the back key before setupViews has run.
     */
    lateinit var mExpBottomSheetBehavior: BottomSheetBehavior<View>
    @JvmField
    val attachmentListener = NavigationClickListener(5, this)
    val tripClickListener = ClickDispatcher(6, this)
    val expenseClickListener = ViewClickListener2(this, 6)

    /**
     * Builds the view binding by hand from child lookups, reads the intent to pick the trip or
     * report path, then tints the toolbar icon, spinner and tab indicator with the theme colour.
     * The tinting runs on both paths.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every requireChildView call throws NullPointerException with the resource name if the id
        // is missing. That includes the calls whose result is thrown away, which serve only as
        // presence checks.
        val view = layoutInflater.inflate(R.layout.report_violations_layout, null, false)
        val attachmentLayout = AttachmentBinding.bind(requireChildView(view, R.id.attachment_layout))
        val bottomSheetScreenOverlay = requireChildView<View>(view, R.id.bottom_sheet_screen_overlay)
        val commonToolbar = ToolbarBinding.bind(requireChildView(view, R.id.common_toolbar))
        val expViolationsRootview = requireChildView<LinearLayout>(view, R.id.exp_violations_rootview)
        val expenseHeader =
            requireChildView<views.textViewUtils.RobotoRegularTextView>(view, R.id.expense_header)
        val expenseViolationView = requireChildView<LinearLayout>(view, R.id.expense_violation_view)
        val progressbar = LoadingSpinnerBinding.bind(requireChildView(view, R.id.progressbar))
        requireChildView<views.textViewUtils.RobotoRegularTextView>(view, R.id.report_header)
        val reportViolationsRootview = requireChildView<LinearLayout>(view, R.id.report_violations_rootview)
        val reportsViolationView = requireChildView<LinearLayout>(view, R.id.reports_violation_view)
        requireChildView<ScrollView>(view, R.id.root_view)
        val tabLayout = requireChildView<TabLayout>(view, R.id.tab_layout)
        val tabLayoutCardview = requireChildView<MaterialCardView>(view, R.id.tab_layout_cardview)
        val bottomSheetView = requireChildView<View>(view, R.id.violated_expenses_bottom_sheet_view)
        requireChildView<LinearLayout>(bottomSheetView, R.id.bottom_layout)
        val bottomSheetTitle = requireChildView<RobotoRegularTextView>(bottomSheetView, R.id.bottom_sheet_title)
        val bottomSheetTitleLayout =
            requireChildView<RelativeLayout>(bottomSheetView, R.id.bottom_sheet_title_layout)
        val closeBottomSheet = requireChildView<AppCompatImageView>(bottomSheetView, R.id.close_bottom_sheet)
        val expenseViolationDescription =
            requireChildView<RobotoRegularTextView>(bottomSheetView, R.id.expense_violation_description)
        val expensesRootLayout = requireChildView<LinearLayout>(bottomSheetView, R.id.expenses_root_layout)
        val listLine = requireChildView<View>(bottomSheetView, R.id.list_line)
        val tripViolationDescription =
            BannerBinding.bind(requireChildView(bottomSheetView, R.id.trip_violation_description))
        // The cast throws ClassCastException unless the included bottom-sheet root is a
        // LinearLayout.
        val violatedExpensesBottomSheet = ViolatedExpensesBottomSheetBinding(
            bottomSheetView as LinearLayout, bottomSheetTitle, bottomSheetTitleLayout,
            closeBottomSheet, expenseViolationDescription, expensesRootLayout, listLine, tripViolationDescription
        )
        // The root must be a CoordinatorLayout, because BottomSheetBehavior.from in setupViews
        // needs the sheet to be a direct child with coordinator layout params.
        val rootLayout = view as CoordinatorLayout
        mBinding = ReportViolationsBinding(
            rootLayout, attachmentLayout, bottomSheetScreenOverlay, commonToolbar, expViolationsRootview,
            expenseHeader, expenseViolationView, progressbar, reportViolationsRootview, reportsViolationView,
            tabLayout, tabLayoutCardview, violatedExpensesBottomSheet
        )
        setContentView(rootLayout)

        // With a null intent, neither path runs and only the colour tinting below happens.
        intent?.let {
            if (it.hasExtra("trip_details")) {
                // Guarded by hasExtra, so the cast fails only if the extra holds a different
                // Serializable type.
                tripDetails = it.getSerializableExtra("trip_details") as TripDetails
                sourcePage = "from_page_trips"
                warningViolation = tripDetails.warningViolation
                mBinding.expenseHeader.text = getString(R.string.ze_trips)

                // setupViews must come first: it creates mExpBottomSheetBehavior and registers the
                // tab listener before updateViolationsView selects a tab.
                setupViews()
                updateViolationsView()
            } else {
                reportId = it.getStringExtra("report_id")
                sourcePage = "from_page_expense_report"

                // TextUtils.isEmpty treats null and "" alike. The load is launched on
                // Dispatchers.IO so the database reads stay off the main thread.
                if (!TextUtils.isEmpty(reportId)) {
                    val db = ZExpenseRoomDatabase.getInstance(this)
                    lifecycleScope.launch(Dispatchers.IO) { ViolationsReportLoader(db, this@ReportViolationsActivity).fetchAndUpdateReportDetailsFromDB() }
                }
            }
        }

        val accentColor = ExpenseUtil.getThemeColor(this)
        (mBinding.commonToolbar.toolbar as Toolbar).navigationIcon?.mutate()?.setTint(accentColor)
        ExpenseUtil.setSpinnerTint(mBinding.progressbar.root, accentColor)
        mBinding.tabLayout.setSelectedTabIndicatorColor(accentColor)
    }

    // Finds a required child view and fails the same way a generated view binding does.
    private fun <T : View> requireChildView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

    fun collapseBottomSheet() {
        mExpBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
    }


    /**
     * Clears the selection buffer and requests the trip again under id 234, appending
     * "&formatneeded=true". The spinner is shown even when tripId is null, and the 234 branch of
     * onError is where it is hidden.
     */
    fun loadTripViolations() {
        selectedExpenses.clear()
        tripDetails.tripId?.let { mAPIController.submitFetch(234, it, "&formatneeded=true", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", 0) }
        mBinding.progressbar.root.visibility = View.VISIBLE
    }

    /**
     * Must run before anything that touches mAPIController or mExpBottomSheetBehavior. It wires
     * the toolbar as the action bar, the close button, the tab listener and the sheet callback.
     */
    fun setupViews() {
        setSupportActionBar(mBinding.commonToolbar.toolbar as Toolbar)
        mAPIController = ApiController(applicationContext, this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = requireResources().getString(R.string.ze_violations)

        // The generic title is overridden in two cases. With violationType 0, the title becomes
        // warning violations. With violationType 1 and warningViolation 0, it becomes blocking
        // violations. With both non-zero, it stays "violations".
        if (violationType == 0) {
            supportActionBar?.title = requireResources().getString(R.string.ze_warning_violations)
        } else if (warningViolation == 0) {
            supportActionBar?.title = requireResources().getString(R.string.ze_blocking_violations)
        }

        mExpBottomSheetBehavior = BottomSheetBehavior.from(mBinding.violatedExpensesBottomSheet.root)
        mBinding.violatedExpensesBottomSheet.closeBottomSheet.setOnClickListener(OptionClickListener(7, this))

        val violationsTabSelectedListener = ViolationsTabSelectedListener(this)
        mBinding.tabLayout.addOnTabSelectedListener(violationsTabSelectedListener)


        val behaviorCallback = ViolationsBottomSheetCallback(this)

        mExpBottomSheetBehavior.addBottomSheetCallback(behaviorCallback)
    }

    /**
     * The cast throws ClassCastException if a callback delivers anything other than a
     * ResponseHolder. Id 234 only shows the response message. Ids 60 and 183 stop the attachment
     * spinner and pass code, message and tag to handleError.
     */
    override fun onResult(id: Int, responseHolder: Any?, requestTag: String) {
        val responseHolder = responseHolder as ResponseHolder
        when (id) {
            234 -> {
                Toast.makeText(
                    this,
                    responseHolder.message,
                    Toast.LENGTH_LONG
                ).show()
            }
            60, 183 -> {
                this.setLoading(false)
                this.handleError(responseHolder.code, responseHolder.message, requestTag)
            }
        }
    }

    /**
     * While loading, the container is made INVISIBLE rather than GONE, so it keeps its space and
     * the layout does not jump when the spinner is swapped back.
     */
    fun setLoading(loading: Boolean) {
        when (loading) {
            true -> {
                mBinding.attachmentLayout.progressBar.visibility = View.VISIBLE
                mBinding.attachmentLayout.attachmentContainer.visibility = View.INVISIBLE
            }
            false -> {
                mBinding.attachmentLayout.progressBar.visibility = View.GONE
                mBinding.attachmentLayout.attachmentContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rebuilds the bottom sheet as a list of expense rows under the given title, hides the trip
     * banner, and then shows the overlay and expands the sheet.
     */
    fun showExpenses(title: String?, expenseRecords: ArrayList<ExpenseRecord>) {
        mBinding.violatedExpensesBottomSheet.expenseViolationDescription.visibility = View.VISIBLE
        mBinding.violatedExpensesBottomSheet.tripViolationDescription.root.visibility = View.GONE
        mBinding.violatedExpensesBottomSheet.expenseViolationDescription.text = title
        // Clearing first stops rows from piling up when the sheet is opened again with another set
        // of expenses.
        mBinding.violatedExpensesBottomSheet.expensesRootLayout.removeAllViews()
        expenseRecords.forEachIndexed { counter, expenseRecord ->
            val rootview = mBinding.violatedExpensesBottomSheet.expensesRootLayout
            val expenseItem =
                layoutInflater.inflate(R.layout.expenses_list_item_under_report_details, null, false)
            val dividerView = requireChildView<View>(expenseItem, R.id.divider_view)
            val expenseAmount = requireChildView<RobotoMediumTextView>(expenseItem, R.id.expense_amount)
            val expenseAttachment = requireChildView<AppCompatImageView>(expenseItem, R.id.expense_attachment)
            val expenseCategory = requireChildView<RobotoRegularTextView>(expenseItem, R.id.expense_category)
            requireChildView<LinearLayout>(expenseItem, R.id.expense_category_name)
            val expenseComment = requireChildView<AppCompatImageView>(expenseItem, R.id.expense_comment)
            val expenseDate = requireChildView<RobotoLightTextView>(expenseItem, R.id.expense_date)
            val expenseItemLayout = requireChildView<ConstraintLayout>(expenseItem, R.id.expense_item_layout)
            requireChildView<CardView>(expenseItem, R.id.expense_item_rootview)
            val expensePolicyViolation = requireChildView<ImageView>(expenseItem, R.id.expense_policy_violation)
            val expenseReceipt = requireChildView<AppCompatImageView>(expenseItem, R.id.expense_receipt)
            val expenseReceiptCount =
                requireChildView<RobotoSlabRegularTextView>(expenseItem, R.id.expense_receipt_count)
            requireChildView<FrameLayout>(expenseItem, R.id.expense_receipt_view)
            val expenseStatusOrMerchant =
                requireChildView<RobotoLightTextView>(expenseItem, R.id.expense_status_or_merchant)
            val indicators = requireChildView<LinearLayout>(expenseItem, R.id.indicators)
            val receiptLoadingError = requireChildView<ImageView>(expenseItem, R.id.receipt_loading_error)
            requireChildView<RobotoLightTextView>(expenseItem, R.id.receipt_name)
            val reimbursableExpense = requireChildView<AppCompatImageView>(expenseItem, R.id.reimbursable_expense)
            val itemRoot = expenseItem as LinearLayout

            val rcpts = expenseRecord.attachments
            // Resets the receipt image, tint and alpha to a neutral state before this row decides
            // what to show.
            expenseReceipt.setImageDrawable(null)
            expenseReceipt.setColorFilter(null)
            expenseReceipt.alpha = 1f
            // A null attachments list counts as zero, so such an expense falls through to the
            // empty-receipt icon.
            if ((rcpts?.size ?: 0) > 0) {
                expenseReceipt.setOnClickListener(MultiActionClickListener(this, expenseRecord, rcpts, 1))
                // Set again for every row that has receipts, so the last row's listener is the one
                // left on the shared close button.
                mBinding.attachmentLayout.closeButton.setOnClickListener(CloseClickListener(6, this))
                val expenseId = expenseRecord.expenseId
                // Only the first attachment supplies the thumbnail; any others show up only as a
                // count.
                val documentId = rcpts!![0].documentID
                val fileType = rcpts[0].fileType
                val fileLocalPath = rcpts[0].fileLocalPath ?: ""
                val hasMultipleAttachments = rcpts.size > 1
                receiptLoadingError.visibility = View.GONE
                expenseReceiptCount.visibility = View.GONE

                // The extension test ignores case, so "PNG" or "Jpeg" also load as images. Any
                // other type gets an icon from FileUtils.getReceiptFileIcon.
                if (fileType.equals("jpg", true)
                    || fileType.equals("gif", true)
                    || fileType.equals("png", true)
                    || fileType.equals("jpeg", true)
                    || fileType.equals("bmp", true)
                ) {
                    // A null or empty local path means the file is not on the device, so a remote
                    // URL is built from the expense id and the first document id.
                    if (TextUtils.isEmpty(fileLocalPath)) {
                        try {
                            val url = AppUtils.buildAttachmentUrl(this, expenseId, "expenses", "api/v1/", documentId, "")
                            // For remote images the dimming and count badge are left to the
                            // ImageLoadCallback, which receives hasMultipleAttachments and the
                            // count and error views.
                            ImageLoader.loadImageWithOptions(
                                expenseReceipt,
                                0,
                                url,
                                R.drawable.ic_empty_receipt,
                                R.drawable.ic_empty_receipt,
                                ImageRequestOptions(),
                                0,
                                3,
                                false,
                                false,
                                false,
                                true,
                                this,
                                ImageLoadCallback(hasMultipleAttachments, expenseReceipt, this, expenseReceiptCount, receiptLoadingError)
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        ImageLoader.loadImageWithDefaults(
                            ImageLoader.instance,
                            expenseReceipt,
                            3,
                            fileLocalPath,
                            R.drawable.ic_empty_receipt,
                            null,
                            ImageRequestOptions(),
                            0,
                            false,
                            true,
                            null,
                            null,
                            0
                        )
                        // For a local image or a non-image icon, a second attachment is shown at
                        // once by dimming the thumbnail and revealing the count badge.
                        if (hasMultipleAttachments) {
                            expenseReceipt.setColorFilter(
                                getColor(
                                    R.color.color_black_shade_1
                                )
                            )
                            expenseReceiptCount.visibility = View.VISIBLE
                        }
                    }
                } else {
                    val icon =
                        FileUtils.getReceiptFileIcon(fileType)
                    expenseReceipt.setImageDrawable(getDrawable(icon))
                    if (hasMultipleAttachments) {
                        expenseReceipt.setColorFilter(
                            getColor(
                                R.color.color_black_shade_1
                            )
                        )
                        expenseReceiptCount.visibility = View.VISIBLE
                    }
                }
                // The badge counts the extra files beyond the shown one: three attachments give
                // "+2".
                if (rcpts.size > 1) {
                    expenseReceiptCount.text = "+" + (rcpts.size - 1)
                }
            } else {
                expenseReceipt.setImageDrawable(getDrawable(R.drawable.ic_empty_receipt))
            }
            // More than one line item marks the expense as split. Two line items show the split
            // label, and one or none show the category.
            if ((expenseRecord.lineItems?.size ?: 0) > 1) {
                expenseCategory.text = this@ReportViolationsActivity.getString(R.string.ze_common_split)
            } else {
                expenseCategory.text = expenseRecord.category
            }
            expenseStatusOrMerchant.text =
                expenseRecord.merchantName ?: ""
            expenseAmount.text = expenseRecord.amountFormatted
            expenseDate.text = expenseRecord.dateFormatted
            // Each indicator icon turns on the shared indicators row. The violation icon shows for
            // a policy violation or a duplicateStatus of exactly "duplicate".
            if (expenseRecord.policyViolated || expenseRecord.duplicateStatus == "duplicate") {
                indicators.visibility = View.VISIBLE
                expensePolicyViolation.visibility = View.VISIBLE
            }
            if (expenseRecord.reimbursable) {
                indicators.visibility = View.VISIBLE
                reimbursableExpense.visibility = View.VISIBLE
            }
            if ((expenseRecord.attachments?.size ?: 0) > 0) {
                indicators.visibility = View.VISIBLE
                expenseAttachment.visibility = View.VISIBLE
            }
            if (expenseRecord.lastSyncTime > 0L) {
                indicators.visibility = View.VISIBLE
                expenseComment.visibility = View.VISIBLE
            }
            // Only the last row loses its divider: with three records, counter 2 hides it.
            if (counter == expenseRecords.size - 1) {
                dividerView.visibility = View.GONE
            }

            // One shared listener serves every row, and each row carries its own ExpenseRecord in
            // its tag.
            expenseItemLayout.setOnClickListener(expenseClickListener)
            expenseItemLayout.tag = expenseRecord
            rootview.addView(itemRoot)
        }
        mBinding.bottomSheetScreenOverlay.visibility = View.VISIBLE
        mExpBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Fills the report tab from reportDetails, which must already be set or the lateinit access
     * throws. Report field validations go to the report container. Expense field validations and
     * "block" policy violations go to the expense container.
     */
    fun showReportViolations() {
        mBinding.expViolationsRootview.removeAllViews()
        mBinding.reportViolationsRootview.removeAllViews()
        val fieldVal = reportDetails.fieldValidations
        fieldVal?.let {
            val reportFieldValidations = it.reportFieldValidations
            // The report section's visibility changes only when the list is non-null; otherwise it
            // keeps whatever state it had.
            reportFieldValidations?.let { reportFieldValidations ->
                mBinding.reportViolationsRootview.removeAllViews()
                for (violations in reportFieldValidations) {
                    val itemBinding = ViolationLineItemBinding.inflate(layoutInflater)
                    itemBinding.descriptionTv.text = violations.displayMessage
                    // Every report-level row gets the same update label and the same listener
                    // instance type built with id 6.
                    val btnText = requireResources().getString(R.string.trip_update)
                    itemBinding.actionTv.text = btnText
                    itemBinding.actionTv.background?.mutate()?.setTint(ExpenseUtil.getThemeColor(this))
                    itemBinding.actionTv.setOnClickListener(OnClickListenerWrapper(6, this))
                    mBinding.reportViolationsRootview.addView(itemBinding.rootLayout)
                }
                if (reportFieldValidations.size > 0) {
                    mBinding.reportsViolationView.visibility = View.VISIBLE
                }else
                    mBinding.reportsViolationView.visibility = View.GONE
            }
            // Expense field validations get one listener per row that carries that row's
            // validation.
            val expFieldValidations = it.expFieldValidations
            expFieldValidations?.let { expFieldValidate ->
                mBinding.expViolationsRootview.removeAllViews()
                for (violations in expFieldValidate) {
                    val itemBinding = ViolationLineItemBinding.inflate(layoutInflater)
                    itemBinding.actionTv.background?.mutate()?.setTint(ExpenseUtil.getThemeColor(this))
                    itemBinding.descriptionTv.text = violations.displayMessage
                    itemBinding.actionTv.setOnClickListener(ExpenseFieldClickListener(this, violations))
                    mBinding.expViolationsRootview.addView(itemBinding.rootLayout)
                }
            }
        }

        // Blocking policy violations go after the expense field validations in the same container,
        // so this tab can show the expense section too.
        val policyViolations = reportDetails.policy_violations

        policyViolations?.let {
            for (violations in policyViolations) {
                if (violations.type == "block") {
                    val itemBinding = ViolationLineItemBinding.inflate(layoutInflater)
                    itemBinding.descriptionTv.text = violations.display_message
                    itemBinding.actionTv.background?.mutate()?.setTint(ExpenseUtil.getThemeColor(this))
                    itemBinding.actionTv.setOnClickListener(PolicyViolationClickListener(this, violations))
                    mBinding.expViolationsRootview.addView(itemBinding.rootLayout)
                }
            }
        }

        // The expense section is shown only when at least one row of either kind was added.
        if (mBinding.expViolationsRootview.childCount > 0) {
            mBinding.expenseViolationView.visibility = View.VISIBLE
        } else
            mBinding.expenseViolationView.visibility = View.GONE
    }

    /**
     * Shows tabs only when both violationType and warningViolation are non-zero. For example,
     * violationType 1 with warningViolation 0 hides the tabs and shows report violations, while
     * violationType 0 shows expense violations.
     */
    fun updateViolationsView() {
        if (violationType != 0 && warningViolation != 0) {
            // A missing "isblockingViolation" extra defaults to true, which selects tab 0 and the
            // report list.
            if (intent.getBooleanExtra("isblockingViolation", true)) {
                mBinding.tabLayout.getTabAt(0)?.select()
                showReportViolations()
            } else {
                mBinding.tabLayout.getTabAt(1)?.select()
                showExpenseViolations()
            }
            mBinding.tabLayoutCardview.visibility = View.VISIBLE
        } else {
            mBinding.tabLayoutCardview.visibility = View.GONE
            if (violationType == 0) {
                showExpenseViolations()
            } else {
                showReportViolations()
            }
        }
    }

    /**
     * Fills the expense tab with every policy violation whose type is not "block", plus audit
     * insights on the report path, and always hides the report section.
     */
    fun showExpenseViolations() {
        mBinding.expViolationsRootview.removeAllViews()
        mBinding.reportViolationsRootview.removeAllViews()
        // Reading only the lateinit that matches sourcePage avoids touching the other one, which
        // is never set on that path.
        val policyViolations = if (sourcePage == "from_page_expense_report")
            reportDetails.policy_violations
        else
            tripDetails.policy_violations
        policyViolations?.let {
            for (violations in policyViolations) {
                if (violations.type != "block") {
                    val itemBinding = ViolationLineItemBinding.inflate(layoutInflater)
                    itemBinding.descriptionTv.text = violations.display_message
                    itemBinding.actionTv.background?.mutate()?.setTint(ExpenseUtil.getThemeColor(this))
                    if (sourcePage == "from_page_expense_report") {
                        itemBinding.actionTv.setOnClickListener(ReportActionClickListener(this, violations, 1))
                    } else {
                        // On the trip path, an action button appears only for a sub_type of
                        // "duplicate"; every other row has no action.
                        if (violations.sub_type == "duplicate") {
                            itemBinding.actionTv.visibility = View.VISIBLE
                            itemBinding.actionTv.setOnClickListener(ModeClickListener(6, this))
                        } else
                            itemBinding.actionTv.visibility = View.GONE
                    }

                    mBinding.expViolationsRootview.addView(itemBinding.rootLayout)
                }
            }
        }

        // Audit insights exist only on reports, and only those whose violation_type is "violated"
        // are listed.
        if (sourcePage == "from_page_expense_report") {
            val auditInsights = reportDetails.auditInsights
            auditInsights?.let {
                for (audits in auditInsights) {
                    if (audits.violation_type == "violated") {
                        val itemBinding = ViolationLineItemBinding.inflate(layoutInflater)
                        itemBinding.descriptionTv.text = audits.display_message
                        itemBinding.actionTv.background?.mutate()?.setTint(ExpenseUtil.getThemeColor(this))
                        itemBinding.actionTv.setOnClickListener(
                            AuditInsightClickListener(
                                this,
                                audits
                            )
                        )
                        mBinding.expViolationsRootview.addView(itemBinding.rootLayout)
                    }
                }
            }
        }

        if (mBinding.expViolationsRootview.childCount > 0) {
            mBinding.expenseViolationView.visibility = View.VISIBLE
        } else
            mBinding.expenseViolationView.visibility = View.GONE
        mBinding.reportsViolationView.visibility = View.GONE
    }

    /**
     * These attachment callbacks are accepted and ignored.
     */
    override fun onImageSelected(position: Int, imageUri: Uri, imagePath: String) {}
    override fun onAttachmentsLoaded(attachments: ArrayList<AttachmentDetails>) {}
    override fun onAttachmentDeleted(position: Int) {}
    override fun onPositionSelected(position: Int) {}
    override fun onDocumentUpdated(position: Int, fileName: String) {}
    override fun onAttachmentOpened(attachmentDetails: AttachmentDetails, position: Int) {}
    override fun onAttachmentsChanged() {}

    /**
     * A removal callback triggers a download. The action is set first because onError reads it
     * when the file arrives.
     */
    override fun onAttachmentRemoved(mAttachment: AttachmentDetails, position: Int) {
        attachmentAction = "download"
        openAttachment(mAttachment)
    }

    override fun onAttachmentEdited(mAttachment: AttachmentDetails, position: Int) {
        attachmentAction = "preview"
        openAttachment(mAttachment)
    }

    /**
     * Starts an attachment download only with storage permission and a storage status of 0. Status
     * 1 shows the no-SD message, and any other value shows the generic storage error.
     */
    fun openAttachment(mAttachment: AttachmentDetails) {
        if (PermissionHelper.hasStoragePermission(this)) {
            val status = AppUtils.getExternalStorageStatus()
            if (status == 0) {
                this.setLoading(true)
                // The response id encodes the action: 60 for download and 183 for preview. Both
                // ids are handled together in onResult and onError.
                var respId = 60
                if (attachmentAction == "preview")
                    respId = 183
                mAPIController.downloadAttachment(respId, attachmentReportId.orEmpty(), mAttachment.fileType, mAttachment.documentID, mAttachment.documentName, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, HashMap(), "expenses", "", 0)
            } else {
                val errorId: Int = if (status == 1)
                    R.string.zohoinvoice_android_common_storage_nosd_error
                else
                    R.string.zohoinvoice_android_common_storage_error
                Toast.makeText(this, requireResources().getString(errorId), Toast.LENGTH_SHORT).show()
            }
        } else {
            // Without permission, only the dialog is shown; the user has to trigger the attachment
            // again after granting.
            PermissionHelper.showPermissionDialog(0, this)
        }
    }
    /**
     * The expense request finishes with RESULT_OK when the child reports a modification, whatever
     * its result code. The report request finishes on RESULT_OK. The trip request reloads
     * violations when the child reports a modification.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeExpense) {
            // Missing result data returns early, leaving this screen open with no result set.
            val modified = data?.getBooleanExtra("isModified", false) ?: return
            if (modified) {
                setResult(RESULT_OK)
                finish()
            }
        }else if (requestCode == requestCodeReport && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        } else if (requestCode == requestCodeTrip && resultCode == RESULT_OK) {
            val modified = data?.getBooleanExtra("isModified", false) ?: return
            if (modified) {
                // Recorded so the final result can tell the caller that a trip changed, even
                // though this screen stays open to reload.
                isModified = true
                loadTripViolations()
            }
        }
    }

    /**
     * Back first closes an open attachment overlay, then hides an expanded sheet, and only then
     * finishes.
     */
    override fun onBackPressed() {
        if (::mExpBottomSheetBehavior.isInitialized && mExpBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            if (mBinding.attachmentLayout.rootLayout.visibility == View.VISIBLE) {
                // The sheet is made hideable while the overlay closes, so a later
                // collapseBottomSheet to STATE_HIDDEN can take effect.
                mExpBottomSheetBehavior.isHideable = true
                setLoading(false)
                mBinding.attachmentLayout.rootLayout.visibility = View.GONE
            } else {
                collapseBottomSheet()
            }
        } else {
            finish()
        }
    }

    /**
     * Home finishes the activity but still returns the superclass result instead of true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The cast expects a ResponseHolder. Id 234 hides the main spinner and either lists the
     * returned trips in the bottom sheet or, when there are none, finishes with the isModified
     * flag. Ids 60 and 183 hand the downloaded file to the attachments fragment.
     */
    override fun onError(id: Int, error: Any?) {
        val responseHolder = error as ResponseHolder
        when (id) {
            234 -> {
                mBinding.progressbar.root.visibility = View.GONE
                // When the list is non-empty, the bottom sheet is reused for trips: the banner
                // replaces the expense description and the title changes to overlapping trips.
                if (responseHolder.trips.size > 0) {
                    val list = ArrayList<TripDetails>(responseHolder.trips)
                    mBinding.violatedExpensesBottomSheet.tripViolationDescription.root.visibility = View.VISIBLE
                    mBinding.violatedExpensesBottomSheet.tripViolationDescription.bannerDescription.text = getString(R.string.ze_violated_trip_description)
                    mBinding.violatedExpensesBottomSheet.expenseViolationDescription.visibility = View.GONE
                    mBinding.violatedExpensesBottomSheet.expensesRootLayout.removeAllViews()
                    mBinding.violatedExpensesBottomSheet.bottomSheetTitle.text = getString(R.string.ze_overlapping_trips)

                    for (trip in list) {
                        val rootview = mBinding.violatedExpensesBottomSheet.expensesRootLayout
                        // Inflating with the container as parent but attachToRoot false applies
                        // its layout params; the row is added manually below.
                        val expenseItem = layoutInflater.inflate(R.layout.trips_violation_list_item, mBinding.violatedExpensesBottomSheet.expensesRootLayout, false)
                        val tripDestination = requireChildView<RobotoRegularTextView>(expenseItem, R.id.trip_destination)
                        val tripDestinationPin = requireChildView<ImageView>(expenseItem, R.id.trip_destination_pin)
                        val tripDuration = requireChildView<RobotoLightTextView>(expenseItem, R.id.trip_duration)
                        requireChildView<LinearLayout>(expenseItem, R.id.trip_header)
                        val tripItemRoot = expenseItem as LinearLayout
                        requireChildView<LinearLayout>(expenseItem, R.id.trip_location_view)
                        val tripNumber = requireChildView<RobotoMediumTextView>(expenseItem, R.id.trip_number)
                        val tripStatus = requireChildView<RobotoSlabRegularTextView>(expenseItem, R.id.trip_status)

                        val status = trip.status
                        // The row background must be a GradientDrawable or the cast throws. Its
                        // stroke is a 2-pixel line in the list_line colour.
                        val gradientDrawable = tripItemRoot.background as GradientDrawable
                        gradientDrawable.setStroke(2, resources.getColor(R.color.list_line))
                        tripNumber.text = trip.tripNumber
                        tripDuration.text = trip.startDateFormatted+" "+requireResources().getString(R.string.ze_expense_label_to)+" "+trip.endDateFormatted

                        val shape = (tripStatus.background as GradientDrawable)
                        // The status colour array is read by position: 0 fills the badge, 1
                        // colours its text, 2 colours its border.
                        val colorsArray = ExpenseUtil.getStatusColors(requireResources(), status)
                        shape.setColor(colorsArray[0])
                        tripStatus.setTextColor(colorsArray[1])
                        shape.setStroke(2, colorsArray[2])
                        // A non-empty sub_status wins: its formatted form replaces the main status
                        // text.
                        if (!TextUtils.isEmpty(trip.sub_status))
                            tripStatus.text = trip.sub_status_formatted
                        else
                            tripStatus.text = trip.statusFormatted

                        // The city is joined with the formatted country when both are present, for
                        // example "Lyon, France". With only a country, the formatted country is
                        // shown. Otherwise the city alone is shown, possibly empty.
                        if (!TextUtils.isEmpty(trip.destinationCity) && !TextUtils.isEmpty(trip.destinationCountry)) {
                            tripDestination.text = "${trip.destinationCity}, ${trip.destinationCountryFormatted}"
                        } else if (!TextUtils.isEmpty(trip.destinationCountry))
                            tripDestination.text = trip.destinationCountryFormatted
                        else
                            tripDestination.text = trip.destinationCity

                        // The pin hides only when both city and country are empty.
                        tripDestinationPin.visibility =
                            if (TextUtils.isEmpty(trip.destinationCity) && TextUtils.isEmpty(trip.destinationCountry))
                                View.GONE
                            else
                                View.VISIBLE

                        tripItemRoot.setOnClickListener(tripClickListener)
                        tripItemRoot.tag = trip
                        rootview.addView(tripItemRoot)
                    }
                    mBinding.bottomSheetScreenOverlay.visibility = View.VISIBLE
                    mExpBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                } else {
                    // No overlapping trips ends the screen, returning RESULT_OK and whether any
                    // trip was edited here.
                    Toast.makeText(this, getString(R.string.ze_no_overlapping_trips), Toast.LENGTH_LONG).show()
                    val res = Intent()
                    res.putExtra("isModified", isModified)
                    setResult(RESULT_OK, res)
                    finish()
                }
            }

            // A null uri or path returns before the spinner is reset. Otherwise attachmentAction
            // picks preview or open, and if no fragment has the "multiple_attachments" tag,
            // nothing opens.
            60, 183 -> {
                val uri = responseHolder.uri ?: return
                val path = responseHolder.path ?: return
                this.setLoading(false)
                if (attachmentAction == "preview") {
                    (supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment)?.previewAttachment(uri, path)
                }else
                    (supportFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment)?.openAttachment(uri, path)
            }
        }
    }

    /**
     * Fills selectedExpenses with the report's expenses in the order of the given ids. Unknown ids
     * are skipped, and a repeated id adds the same record twice. A null expenses list throws
     * through the !! operator. Each id scans the list from the start and stops at its first match.
     */
    fun getExpensesByIds(expenses: ArrayList<String>): ArrayList<ExpenseRecord> {
        selectedExpenses.clear()
        for (expenseId in expenses) {
            for (expense in reportDetails.expenses!!) {
                if (expense.expenseId == expenseId) {
                    selectedExpenses.add(expense)
                    break
                }
            }
        }
        return selectedExpenses
    }
    companion object {
        const val DEFAULT_TAB = 0
    }
}
