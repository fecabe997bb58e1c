/*
 * Puts the response's first report, its report_id and an isModified flag into the activity's own
 * intent. It then returns that intent as result -1 (RESULT_OK) and finishes the activity.
 */
package activities.report

import java.io.Serializable
import response.ResponseHolder

class ReportResultIntentSetter(private val activity: CreateReport, private val response: Any) {
    fun invokeSuspend() {
        val data = activity.intent
        // The response must be a ResponseHolder with at least one report; otherwise the cast or
        // the index throws.
        data.putExtra("expenseReportDetails", (response as ResponseHolder).expenseReportDetails[0] as Serializable)
        data.putExtra("report_id", response.expenseReportDetails[0].report_id)
        data.putExtra("isModified", true)
        activity.setResult(-1, data)
        activity.finish()
    }
}
