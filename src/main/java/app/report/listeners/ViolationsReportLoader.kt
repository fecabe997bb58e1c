/*
 * Loads the cached report for the activity's report id and parses it into ExpenseReportDetails. On
 * the main thread it then stores the report and its violation fields on the activity before
 * redrawing.
 */
package app.report.listeners

import activities.report.ReportViolationsActivity
import com.zoho.expense.database.ZExpenseRoomDatabase
import com.zoho.finance.common.BaseAppDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ExpenseReport.ExpenseReportDetails

class ViolationsReportLoader(
    private val database: ZExpenseRoomDatabase,
    private val activity: ReportViolationsActivity
    ) {

    // Reads the cached report JSON and refreshes the violation views on the main thread.
    suspend fun fetchAndUpdateReportDetailsFromDB() {
        // A null report id is looked up as "".
        val entity = database.reportRepository().fetchById(activity.reportId ?: "")
        val details: ExpenseReportDetails? = BaseAppDelegate.logger.fromJson(ExpenseReportDetails::class.java, entity)
        withContext(Dispatchers.Main) {
            // When parsing yields null, the activity keeps its old state and no views are
            // refreshed.
            if (details != null) {
                activity.reportDetails = details
                activity.warningViolation = activity.reportDetails!!.warningViolation
                activity.violationType = activity.reportDetails!!.blockingViolation
                activity.setupViews()
                activity.updateViolationsView()
            }
        }
    }

}
