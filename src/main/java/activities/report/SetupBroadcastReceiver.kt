/*
 * Applies receipt scan-status broadcasts to the open ReportDetails screen and ignores broadcasts
 * for any other report. Based on the status extra, it finds the matching expense in
 * scanningExpenses, and for scan outcomes also in the report's receipts. It then sets the
 * expense's status and label and asks the screen to redraw it through updateScannedReceipt. Upload
 * failures and in-progress scans match by offline reference id, while scan outcomes match by
 * expense id. That expense id is the one the in-progress step copies onto the expense.
 */
package activities.report

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zoho.expense.R
import listeners.ExpenseRecord as ExpenseDetails

class SetupBroadcastReceiver(private val details: ReportDetails) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // With no report loaded, the right side is null, so only a broadcast that carries no
        // report_id gets past this check.
        if (intent.getStringExtra("report_id") != details.reportDetails?.report_id) {
            return
        }

        // A missing or unknown status matches no branch below, so the broadcast does nothing.
        val status = intent.getStringExtra("status") ?: ""
        val expenseId = intent.getStringExtra("expense_id") ?: ""
        // This value stays nullable, so a broadcast without it matches expenses whose offlineRefId
        // is null.
        val offlineRefId = intent.getStringExtra("unique_offline_ref_id")

        when (status) {
            "failed" -> {
                // Only the first match is used. It is removed from scanningExpenses before
                // updateScannedReceipt is called with true, and its status fields are left
                // unchanged.
                val matching = ArrayList<ExpenseDetails>()
                for (expense in details.scanningExpenses) {
                    if (expense.offlineRefId == offlineRefId) {
                        matching.add(expense)
                    }
                }
                if (matching.isNotEmpty()) {
                    val expense = matching[0]
                    details.scanningExpenses.remove(matching[0])
                    details.updateScannedReceipt(expense, true)
                }
            }
            "sfail" -> {
                // For a scan failure, the first match in each list is marked failed separately,
                // and either list may have no match.
                val matching = ArrayList<ExpenseDetails>()
                for (expense in details.scanningExpenses) {
                    if (expense.expenseId == expenseId) {
                        matching.add(expense)
                    }
                }
                if (matching.isNotEmpty()) {
                    // The status field gets a fixed string, while statusFormatted gets the
                    // localized label for display.
                    matching[0].statusFormatted = details.getString(R.string.ze_scan_failed_label)
                    matching[0].status = "failed"
                    details.updateScannedReceipt(matching[0], false)
                }
                // In the report's receipts the expense id from the broadcast is compared with
                // expenseId, as in the scanning list above.
                val matchingInDetails = details.reportDetails?.let { report ->
                    val filtered = ArrayList<ExpenseDetails>()
                    report.receipts?.let { receipts ->
                        for (expense in receipts) {
                            if (expense.expenseId == expenseId) {
                                filtered.add(expense)
                            }
                        }
                    }
                    filtered
                }
                // This is null when no report is loaded and empty when receipts is null or has no
                // match, and either case skips the update.
                if (matchingInDetails != null && matchingInDetails.isNotEmpty()) {
                    matchingInDetails[0].statusFormatted = details.getString(R.string.ze_scan_failed_label)
                    matchingInDetails[0].status = "failed"
                    details.updateScannedReceipt(matchingInDetails[0], false)
                }
            }
            "ssucc" -> {
                // Matching works as in the failure case, but the counter rises once for each list
                // with a match. An expense found in both lists therefore raises autoScanCount by
                // 2.
                val matching = ArrayList<ExpenseDetails>()
                for (expense in details.scanningExpenses) {
                    if (expense.expenseId == expenseId) {
                        matching.add(expense)
                    }
                }
                if (matching.isNotEmpty()) {
                    matching[0].statusFormatted = details.getString(R.string.ze_autoscan_completed_label)
                    matching[0].status = "Autoscan Completed"
                    details.updateScannedReceipt(matching[0], false)
                    details.autoScanCount++
                }
                val matchingInDetails = details.reportDetails?.let { report ->
                    val filtered = ArrayList<ExpenseDetails>()
                    report.receipts?.let { receipts ->
                        for (expense in receipts) {
                            if (expense.expenseId == expenseId) {
                                filtered.add(expense)
                            }
                        }
                    }
                    filtered
                }
                if (matchingInDetails != null && matchingInDetails.isNotEmpty()) {
                    matchingInDetails[0].statusFormatted = details.getString(R.string.ze_autoscan_completed_label)
                    matchingInDetails[0].status = "Autoscan Completed"
                    details.updateScannedReceipt(matchingInDetails[0], false)
                    details.autoScanCount++
                }
                // The snackbar is shown for every success broadcast for this report, even when
                // neither list had a match.
                details.showAutoScanSnackbar()
            }
            "Scan in progress" -> {
                // Only scanningExpenses is searched here. The first match takes the broadcast's
                // expense_id, which later sfail and ssucc broadcasts use to find it.
                val matching = ArrayList<ExpenseDetails>()
                for (expense in details.scanningExpenses) {
                    if (expense.offlineRefId == offlineRefId) {
                        matching.add(expense)
                    }
                }
                if (matching.isNotEmpty()) {
                    matching[0].status = "Scan in progress"
                    matching[0].statusFormatted = details.getString(R.string.ze_scan_in_progress_label)
                    matching[0].expenseId = expenseId
                    details.updateScannedReceipt(matching[0], false)
                }
            }
        }
    }
}
