/*
 * Shows the expenses of one report inside the ReportDetails screen. onCreate loads the
 * preferences, onCreateView inflates the binding and reads the arguments (report id, entity code,
 * shared flag, scanning entries), and onActivityCreated then opens the databases and loads the
 * cached report JSON on the IO dispatcher. Back on the main thread, receipts, scanning entries and
 * expenses are merged into one list and handed, with summary totals, to ExpenseListAdapter.
 * Tapping an expense opens its details for a result, and edit or upload results make the host
 * activity reload through onReportApproved.
 */
package app.report.listeners

import activities.expense.expensedetails.ExpenseDetailsActivity
import activities.report.ReportDetails
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import listeners.ExpenseRecord
import app.listeners2.ExpenseActionClickListener
import app.listeners2.ExpenseClickListener as ExpenseViewClickListener
import app.binding.RecyclerBinding
import app.common.ExpenseUtil
import app.di2.StringViewModel
import base.BaseFragment
import com.zoho.expense.R
import com.zoho.expense.database.ZExpenseRoomDatabase
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.comments.CommentDetails
import common.AppDelegate
import database.ExpenseDatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ExpenseReport.ExpenseReportDetails
import autocomplete.ExpenseListAdapter

class ExpenseReportListFragment : BaseFragment(), ExpenseListAdapter.ExpenseClickListener {

    /**
     * Comes from the "report_id" argument; when it is empty, onActivityCreated loads nothing and
     * the list stays unset.
     */
    private var reportId: String? = null
    /**
     * Set only by updateUploadFailedBanner, and it keeps the list visible even when the report has
     * no expenses.
     */
    private var uploadFailedCount = 0
    private lateinit var mPref: SharedPreferences
    private lateinit var mDBAccessor: ExpenseDatabaseHelper
    lateinit var mBinding: RecyclerBinding
    var reportDetails: ExpenseReportDetails? = null
    /**
     * Stays -1 until the "entity" argument is read; a value of 47 picks the approvals source
     * passed to the details screen.
     */
    private var entity = -1
    private var shared = false
    /**
     * Entries from the "scanningExpensesLocal" argument, placed between receipts and expenses in
     * the merged list.
     */
    var scanningExpenses: ArrayList<ExpenseRecord> = ArrayList()
    var expenseList: ArrayList<ExpenseRecord> = ArrayList()
    private lateinit var roomDatabase: ZExpenseRoomDatabase
    val viewModel by activityViewModels<StringViewModel>()
    private val EDIT_REQUEST_CODE = 1
    val uploadRequestCode = 2

    override fun onExpenseSelected(expense: ExpenseRecord?) {
        // An expense still uploading cannot be opened, so a toast asks the user to wait.
        if (expense?.status == "uploading") {
            Toast.makeText(
                requireHostActivity(),
                getString(R.string.ze_receipt_upload_wait),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val intent = Intent(mActivity, ExpenseDetailsActivity::class.java)
            // The server id is preferred and the offline reference id is the fallback; isOffline
            // is true whenever expenseId is null or empty, e.g. expenseId null with offlineRefId
            // "r1" sends "r1" and true.
            intent.putExtra("entity_id", expense?.expenseId ?: expense?.offlineRefId)
            intent.putExtra(
                "isOffline",
                TextUtils.isEmpty(expense?.expenseId)
            )
            intent.putExtra(
                "src",
                if (entity == 47) "from_page_expense_report_approvals" else "from_page_expense_report"
            )
            intent.putExtra("count", reportDetails?.expenses?.size)
            intent.putExtra("shared", shared)
            val entityId = expense?.expenseId.toString()
            // Only the user comments that belong to the selected expense are passed on
            val neededComments: MutableList<CommentDetails> = ArrayList()
            // A comment is kept only if its entity_id equals this expense id and its type is
            // "user_comments".
            if ((reportDetails?.comments?.size ?: 0) > 0) {
                for (details in reportDetails?.comments.orEmpty()) {
                    if (details.entity_id == entityId && details.type == "user_comments") {
                        neededComments.add(details)
                    }
                }
            }
            // The list is cast to ArrayList so the extra is stored as a Serializable.
            intent.putExtra("commentsList", neededComments as ArrayList)
            // The result returns with EDIT_REQUEST_CODE and is handled in onActivityResult.
            startActivityForResult(intent, EDIT_REQUEST_CODE)
        }
    }

    override fun onActionSelected(entityId: String?, filePath: java.util.ArrayList<*>?) {
        // With any host other than ReportDetails, the action is ignored.
        val activity = requireActivity() as? ReportDetails ?: return
        if (ExpenseUtil.isNetworkConnected(activity)) {
            // The host's entity id and report type are set before the attachments fragment is
            // shown, so it opens for this expense.
            activity.expenseEntityId = entityId
            activity.defaultReportType = "expense"
            activity.setAttachmentLayoutVisible(true)
            activity.showAttachmentsFragment(filePath as ArrayList<AttachmentDetails>, true)
        } else {
            Toast.makeText(
                activity,
                activity.requireResources()
                    .getString(R.string.need_internet_perform_action),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both database handles are created here, so updateUploadFailedBanner can only run after
        // this point.
        this.mDBAccessor = ExpenseDatabaseHelper(this.requireHostActivity().applicationContext)
        this.roomDatabase = ZExpenseRoomDatabase.getInstance(requireHostActivity())
        if (TextUtils.isEmpty(this.reportId)) {
            return
        }
        // Read the cached report on a background thread, then render it on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            // The stored report JSON is fetched by id and parsed into ExpenseReportDetails off the
            // main thread.
            reportDetails = BaseAppDelegate.logger
                .fromJson(
                    ExpenseReportDetails::class.java,
                    roomDatabase.reportRepository().fetchById(reportId ?: "")
                )
            withContext(Dispatchers.Main) {
                // If nothing was parsed, the inflated layout is left as it is.
                if (reportDetails != null) {
                    // Runs before the visibility checks below so uploadFailedCount is already
                    // current.
                    updateUploadFailedBanner()
                    val layoutManager = LinearLayoutManager(context)
                    mBinding.recyclerView.layoutManager = layoutManager
                    // Order: receipts, then scanning entries, then expenses; e.g. 2 receipts, 1
                    // scanning and 3 expenses give 6 entries, with the expenses at positions 3 to
                    // 5.
                    expenseList = ArrayList<ExpenseRecord>()
                    reportDetails?.receipts?.let {expenseList.addAll(it) }
                    expenseList.addAll(scanningExpenses)
                    reportDetails?.expenses?.let { expenseList.addAll(it) }
                    // Summary values read by ExpenseListAdapter under these keys.
                    val attributes = HashMap<String, Any?>()
                    attributes["totalAmount"] = reportDetails?.total_formatted
                    attributes["non_reimburse_amount"] =
                        reportDetails?.non_reimbursable_total_formatted
                    attributes["reimbursement_amount"] =
                        reportDetails?.amountToReimburseFormatted
                    attributes["advance_payment_list"] =
                        reportDetails?.advance_payments
                    attributes["advancepayments"] =
                        reportDetails?.rcyAppliedAdvanceTotalFormatted
                    attributes["expenses"] =
                        if ((reportDetails?.expenses?.size ?: 0) >= 1) true else false
                    // A refund total is added only for reports with personal expenses, when the
                    // preference allows refunds, at least one refund exists and its formatted
                    // total is non-null.
                    if (reportDetails?.hasPersonalExpense == true) {
                        if (mPref.getBoolean(
                                "can_apply_refund_for_personal_expense",
                                false
                            )
                        ) {
                            if ((reportDetails?.refundsList?.size
                                    ?: 0) > 0
                            ) {
                                reportDetails?.rcyRefundTotalFormatted?.let{
                                    attributes["refund"] =
                                        it
                                }
                            }
                        }
                    }
                    mBinding.recyclerView.adapter = ExpenseListAdapter(
                        this@ExpenseReportListFragment.requireHostActivity(),
                        attributes,
                        expenseList,
                        this@ExpenseReportListFragment
                    )
                    // The thresholds use the adapter's item count, but the label shows only the
                    // number of expenses.
                    if ((mBinding.recyclerView.adapter?.itemCount ?: 0) > 1) {
                        mBinding.expenseCountView.visibility = View.VISIBLE
                        mBinding.expenseCount.text =
                            reportDetails?.expenses?.size.toString()
                        if ((mBinding.recyclerView.adapter?.itemCount ?: 0) > 10) {
                            mBinding.summaryButton.visibility = View.VISIBLE
                        }
                    }
                    // The list is shown only when expenses exist, but the next check can turn it
                    // back on.
                    if ((reportDetails?.expenses?.size ?: 0) > 0) {
                        mBinding.recyclerView.visibility = View.VISIBLE
                        mBinding.emptyView.visibility = View.GONE
                    } else {
                        mBinding.recyclerView.visibility = View.GONE
                        mBinding.emptyView.visibility = View.VISIBLE
                    }
                    // Scanning, failed or receipt-only entries still have to be listed
                    if (scanningExpenses.size > 0 || uploadFailedCount > 0 || (reportDetails?.receipts?.size
                            ?: 0) > 0
                    ) {
                        mBinding.recyclerView.visibility = View.VISIBLE
                        mBinding.emptyView.visibility = View.GONE
                    }
                    // Both click listeners get the same code 5 and this fragment.
                    mBinding.uploadFailed.setOnClickListener(ExpenseViewClickListener(5,this@ExpenseReportListFragment))
                    mBinding.summaryButton.setTextColor(
                        ExpenseUtil.getThemeColor(requireHostActivity())
                    )
                    mBinding.summaryButton.setOnClickListener(
                        ExpenseActionClickListener(5,this@ExpenseReportListFragment)
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After an upload, any returned reference ids are stored on the host before it reloads.
        if (requestCode == uploadRequestCode) {
            val uploadingExpensesId = data?.getSerializableExtra("uploadingExpensesId") as ArrayList<String>?
            if (uploadingExpensesId != null) {
                (requireHostActivity() as ReportDetails).pendingReferenceIds = uploadingExpensesId
            }
            (requireHostActivity() as ReportDetails).onReportApproved()
        } else if (requestCode == EDIT_REQUEST_CODE && data?.getBooleanExtra(
                "isModified",
                false
            ) == true
        ) {
            (requireHostActivity() as ReportDetails).onReportApproved()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so the refund check in onActivityCreated finds it initialized.
        mPref = requireContext().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.expenses_list_screen_under_report_details, container, false)
        // Each required view is looked up by id, and a missing one throws with that id's resource
        // name.
        mBinding = RecyclerBinding(
            view as LinearLayout,
            view.findViewById(R.id.empty_view) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.empty_view)}"
            ),
            view.findViewById(R.id.expense_count) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.expense_count)}"
            ),
            view.findViewById(R.id.expense_count_view) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.expense_count_view)}"
            ),
            view.findViewById(R.id.recyclerView) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.recyclerView)}"
            ),
            view.findViewById(R.id.summary_button) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.summary_button)}"
            ),
            view.findViewById(R.id.upload_failed) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.upload_failed)}"
            ),
            view.findViewById(R.id.upload_failed_tv) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.upload_failed_tv)}"
            ))
        // When arguments exist, "scanningExpensesLocal" must be present, since the non-null cast
        // fails on null; "entity" becomes 0 if absent.
        arguments?.let {
            this.entity = it.getInt("entity")
            this.shared = it.getBoolean("shared", false)
            this.scanningExpenses = it.getSerializable("scanningExpensesLocal") as ArrayList<ExpenseRecord>
            this.reportId = it.getString("report_id")
        }
        return mBinding.root
    }

    /**
     * Needs reportDetails with a report_id, which holds because it is called only after the null
     * check in onActivityCreated.
     */
    fun updateUploadFailedBanner() {
        // Expenses of this report that were stored locally but are not currently uploading
        var cursor = ExpenseDatabaseHelper.queryWithSelection(mDBAccessor,
            "companyID=? AND report_id=? AND scan_status!=? ",
            arrayOf(AppDelegate.getInstance().orgId, reportDetails?.report_id!!, "uploading")
        )

        // With no matching rows, the banner and uploadFailedCount keep their earlier values.
        if (cursor.count > 0) {
            uploadFailedCount = cursor.count
            mBinding.uploadFailed.visibility = View.VISIBLE
            mBinding.uploadFailedTv.text = getString(
                R.string.ze_report_expense_upload_failed_banner_label,
                uploadFailedCount.toString()
            )
        }
        // The cursor is closed on both paths once its count has been read.
        cursor.close()
    }
}
