/*
 * Stores a picked date as the line item's departure date in a summary row and shows its display
 * form in the amount text. It clears the arrival date and the note text when the arrival now falls
 * before the new departure, and it does not refresh itineraries.
 */
package app.dratania

import activities.expense.bulkperdiem.RecordBulkDratania
import android.widget.DatePicker
import android.app.DatePickerDialog
import android.text.TextUtils
import app.binding.SummaryItemBinding
import app.common.ExpenseUtil
import model.trips.tripDetails.LineItem
import java.text.SimpleDateFormat

class DepartureDateValidatingSetListener(val lineItem: LineItem?, val activity: RecordBulkDratania, val views: SummaryItemBinding) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        lineItem?.departureDate = ExpenseUtil.formatDate(year, month, day, "yyyy-MM-dd")
        if (lineItem != null) {
            val dateFormat = activity.presenter.preferences.getString("date_format", "dd MMM yyyy") as String
            lineItem.departureDateFormatted = ExpenseUtil.formatDate(year, month, day, dateFormat)
        }
        views.amountText.setText(lineItem?.departureDateFormatted)

        // Compares only when an arrival exists. For example, an arrival on day 3 and a new
        // departure on day 4 gives -1, so the arrival is emptied, while equal days give 0 and keep
        // it.
        val format = SimpleDateFormat("yyyy-MM-dd")
        if (!TextUtils.isEmpty(lineItem?.arrivalDate)) {
            val date1 = format.parse(lineItem?.arrivalDate)
            val date2 = format.parse(lineItem?.departureDate)
            if (date1.compareTo(date2) == -1) {
                lineItem?.arrivalDate = ""
                lineItem?.arrivalDateFormatted = ""
                views.noteText.setText("")
            }
        }
    }
}
