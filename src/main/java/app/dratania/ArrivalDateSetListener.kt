/*
 * Stores a picked date as the line item's arrival date, in both the storage form and the display
 * form, and shows it in the first label. It then drops a departure date that now falls before it,
 * and finally asks the activity to rebuild its itineraries.
 */
package app.dratania

import activities.expense.bulkperdiem.RecordBulkDratania
import android.widget.DatePicker
import android.app.DatePickerDialog
import android.text.TextUtils
import app.binding.LabelGroupBinding
import app.common.ExpenseUtil
import model.trips.tripDetails.LineItem
import java.text.SimpleDateFormat

class ArrivalDateSetListener(val lineItem: LineItem?, val activity: RecordBulkDratania, val views: LabelGroupBinding) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        lineItem?.arrivalDate = ExpenseUtil.formatDate(year, month, day, "yyyy-MM-dd")
        if (lineItem != null) {
            val dateFormat = activity.presenter.preferences.getString("date_format", "dd MMM yyyy") as String
            lineItem.arrivalDateFormatted = ExpenseUtil.formatDate(year, month, day, dateFormat)
        }

        views.labelOne.setText(lineItem?.arrivalDateFormatted)

        // Both stored dates use this pattern, so the comparison is between calendar days. For
        // example, a departure on day 5 against an arrival on day 7 gives -1, so the departure and
        // its label are cleared.
        val format = SimpleDateFormat("yyyy-MM-dd")
        if (!TextUtils.isEmpty(lineItem?.departureDate)) {
            val date1 = format.parse(lineItem?.departureDate)
            val date2 = format.parse(lineItem?.arrivalDate)
            if (date1.compareTo(date2) == -1) {
                lineItem?.departureDate = ""
                lineItem?.departureDateFormatted = ""
                views.labelThree.setText("")
            }
        }

        // Runs after any clearing, so the itineraries see the final pair of dates.
        activity.populateItineraries()
    }


}
