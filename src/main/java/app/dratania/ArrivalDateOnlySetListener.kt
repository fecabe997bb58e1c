/*
 * Records a date picked in a summary row as the line item's arrival date. It keeps a fixed
 * yyyy-MM-dd value for storage and a copy in the user's preferred format, and shows the copy in
 * the note text.
 */
package app.dratania

import activities.expense.bulkperdiem.RecordBulkDratania
import android.widget.DatePicker
import android.app.DatePickerDialog
import app.binding.SummaryItemBinding
import app.common.ExpenseUtil
import model.trips.tripDetails.LineItem

class ArrivalDateOnlySetListener(val lineItem: LineItem?, val activity: RecordBulkDratania, val views: SummaryItemBinding) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        lineItem?.arrivalDate = ExpenseUtil.formatDate(year, month, day, "yyyy-MM-dd")
        if (lineItem != null) {
            val dateFormat = activity.presenter.preferences.getString("date_format", "dd MMM yyyy") as String
            lineItem.arrivalDateFormatted = ExpenseUtil.formatDate(year, month, day, dateFormat)
        }
        // With no line item nothing is stored, and the note text is given null.
        views.noteText.setText(lineItem?.arrivalDateFormatted)
    }
}
