/*
 * Refreshes the report if ReportDetails already holds one, and otherwise loads it from the local
 * database.
 */
package activities.report

class ReportDetailsRefresher(private val details: ReportDetails) {
    fun invokeSuspend() {
        if (details.reportDetails != null) {
            details.refreshReportDetails()
        } else {
            details.loadReportFromDatabase()
        }
    }
}
