/*
 * Saves the current report as JSON in the local report repository, then rebuilds the report
 * screen's tabbed pager on the main thread. Four tabs are added in this order: expenses list,
 * details, advance and refunds, and history. The third tab gets edit and record flags worked out
 * from archive state, sharing, entity type and status. setUp must be called from a coroutine, and
 * the database write runs on the caller's dispatcher.
 */
package app.report.listeners

import activities.report.ReportDetails
import android.content.Context
import android.os.Bundle
import advancepayment.details.CommentHistoryFragment
import advancepayment2.DeferredAction
import app.common.ExpenseUtil
import com.zoho.finance.util.ZFViewPagerAdapter as ReportPagerAdapter
import app.expense.managepayments.ExpenseReportFragment as ManagePaymentsFragment
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportPagerSetup(
    private val reportDetails: ReportDetails,
    private val args : Bundle
    ) {

    suspend fun setUp() {

        // The report id falls back to "" when the details or the id are null, and roomDatabase
        // must already be set or the !! throws.
        reportDetails.roomDatabase!!.reportRepository().submitRequest(ReportDetailsEntity(reportDetails.reportDetails?.report_id ?: "", BaseAppDelegate.logger.toJson(reportDetails.reportDetails)))

        withContext(Dispatchers.Main) {
            // Each call creates a fresh adapter, which replaces any earlier one kept on the
            // activity.
            reportDetails.reportViewModel = ReportPagerAdapter(reportDetails.supportFragmentManager)

            val expenseReportListFragment =
                ExpenseReportListFragment()
            // The list fragment and the details fragment both receive the same args bundle.
            expenseReportListFragment.arguments = args

            // The expenses list fragment also serves as the dialog helper, and lists the scanned receipts.
            reportDetails.dialogHelper = expenseReportListFragment
            reportDetails.scannedReceiptStatusHandler = expenseReportListFragment

            reportDetails.reportViewModel?.addFragment(
                expenseReportListFragment,
                reportDetails.getString(R.string.zohoinvoice_android_common_expenses)
            )

            val reportDetailsFragment =
                ReportDetailsFragment()
            reportDetailsFragment.arguments = args
            reportDetails.reportViewModel?.addFragment(
                reportDetailsFragment,
                reportDetails.getString(R.string.ze_details_label)
            )

            // Example: not archived, not shared, entityType 47, status "submitted" gives canEdit
            // true but canRecord false, because entity type 47 blocks recording. With another
            // entity type and status "draft", canEdit is true and canRecord depends on the
            // DeferredAction result.
            val canEdit =
                (reportDetails.reportDetails?.isIs_archived != true) && !reportDetails.shared && (reportDetails.entityType == 47
                        || reportDetails.status == "draft" || reportDetails.status == "recalled" || reportDetails.status == "rejected")
            // The deferred check only runs once the status allows recording.
            val canRecord = !(((reportDetails.reportDetails?.isIs_archived == true) || reportDetails.shared) || reportDetails.entityType == 47)
                    && ((reportDetails.status == "draft" || reportDetails.status == "recalled" || reportDetails.status == "rejected") && lazy(
                DeferredAction(
                    2,
                    reportDetails
                )
            ).value as Boolean)
            val managePaymentsFragmentBundle = Bundle()
            managePaymentsFragmentBundle.putSerializable(
                "expenseReportDetails",
                reportDetails.reportDetails
            )
            managePaymentsFragmentBundle.putBoolean("can_edit", canEdit)
            managePaymentsFragmentBundle.putBoolean("can_record", canRecord)
            reportDetails.reportViewModel?.addFragment(
                ManagePaymentsFragment().apply {
                    arguments =
                        managePaymentsFragmentBundle
                }, "Advance & Refunds"
            )

            if (reportDetails.getSharedPreferences(
                    "ServicePrefs",
                    Context.MODE_PRIVATE
                ).getBoolean("rich_comments", false)
            ) {
                if ((reportDetails.reportDetails?.comments?.size ?: 0) > 0) {

                    val comments = reportDetails.reportDetails?.comments

                    val iterator = comments?.iterator()

                    while (iterator?.hasNext() == true) {

                        val item = iterator.next()

                        // Only items of type "user_comments" are rewritten; null items and items
                        // of other types pass through unchanged.
                        when (item?.type) {
                            "user_comments" -> {
                                // The list is changed in place, so the history tab below receives
                                // the formatted text.
                                item.comments = item.comments?.let {
                                    ExpenseUtil.formatMentions(
                                        it
                                    )
                                }
                            }
                        }

                    }

                }
            }

            reportDetails.reportViewModel?.addFragment(
                CommentHistoryFragment().apply {
                    arguments =
                        Bundle().apply { putSerializable("commentsList", reportDetails.reportDetails?.comments) }
                },
                reportDetails.getString(R.string.ze_common_history)
            )


            // On a repeat call the pager already has an adapter, so its current tab is read here
            // and restored after the new adapter is set. On the first call, position stays 0.
            var position = 0

            if (reportDetails.mBinding.viewPager.adapter != null) {
                position = reportDetails.mBinding.viewPager.currentItem
            }

            reportDetails.mBinding.viewPager.adapter =
                reportDetails.reportViewModel
            // setupWithViewPager builds the tabs from the adapter's page titles, which are the
            // strings passed to addFragment.
            reportDetails.mBinding.tabLayout.setupWithViewPager(reportDetails.mBinding.viewPager)
            reportDetails.mBinding.viewPager.currentItem = position

        }

    }


}
