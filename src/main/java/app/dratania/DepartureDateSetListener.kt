/*
 * Stores a picked date as the line item's departure date, once as yyyy-MM-dd for storage and once
 * in the preferred display format. It shows the display form in the third label and refreshes the
 * activity's itineraries; unlike the arrival listener, it makes no ordering check.
 */
package app.dratania

import activities.expense.bulkperdiem.RecordBulkDratania
import android.widget.DatePicker
import android.app.DatePickerDialog
import app.binding.LabelGroupBinding
import app.common.ExpenseUtil
import model.trips.tripDetails.LineItem

class DepartureDateSetListener(val lineItem: LineItem?, val activity: RecordBulkDratania, val views: LabelGroupBinding) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        lineItem?.departureDate =ExpenseUtil.formatDate(year, month, day, "yyyy-MM-dd")
        if (lineItem != null) {
            val dateFormat = activity.presenter.preferences.getString("date_format", "dd MMM yyyy") as String
            lineItem.departureDateFormatted= ExpenseUtil.formatDate(year, month, day, dateFormat)
        }
        views.labelThree.setText(lineItem?.departureDateFormatted)
        activity.populateItineraries()
    }
}
