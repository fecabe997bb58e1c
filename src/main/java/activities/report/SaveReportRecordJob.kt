/*
 * Saves the response's first report to the local database as JSON keyed by its report_id. Then, on
 * the main dispatcher, it hands the response to ReportResultIntentSetter, which returns it to the
 * caller and finishes.
 */
package activities.report

import app.report.listeners.ReportDetailsEntity
import com.zoho.expense.database.ZExpenseRoomDatabase
import com.zoho.finance.common.BaseAppDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import response.ResponseHolder

class SaveReportRecordJob(private val database: ZExpenseRoomDatabase, private val response: Any, private val report: CreateReport) {
    suspend fun invokeSuspend() {
        // A null report_id is stored under an empty key rather than failing.
        database.reportDetailsDao().submitRequest(ReportDetailsEntity((response as ResponseHolder).expenseReportDetails[0].report_id ?: "", BaseAppDelegate.logger.toJson(response.expenseReportDetails[0])))
        // The switch to Main is needed because the next step edits the activity's intent and
        // finishes it.
        withContext(Dispatchers.Main) {
            ReportResultIntentSetter(report, response).invokeSuspend()
        }
    }
}
