/*
 * Handles the trip-wide date dialogs, with one instance per field chosen by isStart. It writes the
 * picked day to the presenter's departure or arrival date as yyyy-MM-dd and shows it in dateView
 * using the preferred display format. Only the start picker checks order, clearing an arrival that
 * now precedes the departure, along with otherDateView.
 */
package app.dratania

import activities.expense.bulkperdiem.RecordBulkDratania
import android.app.DatePickerDialog
import android.text.TextUtils
import android.widget.DatePicker
import android.widget.TextView
import app.common.ExpenseUtil
import java.text.SimpleDateFormat

class TripDateSetListener(val isStart: Boolean, val activity: RecordBulkDratania, val dateView: TextView, val otherDateView: TextView) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        if (isStart) {
            activity.presenter.departureDate = ExpenseUtil.formatDate(year, month, day, "yyyy-MM-dd")
        } else {
            activity.presenter.arrivalDate = ExpenseUtil.formatDate(year, month, day, "yyyy-MM-dd")
        }

        // The display pattern comes from the "date_format" preference and falls back to dd MMM
        // yyyy. The presenter keeps the fixed pattern, which is what the parsing below relies on.
        dateView.text = ExpenseUtil.formatDate(year, month, day, activity.presenter.preferences.getString("date_format", "dd MMM yyyy") as String)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")

        if (isStart) {
            // Clear the arrival date when it is earlier than the new departure date
            val presenter = activity.presenter
            if (!TextUtils.isEmpty(presenter.arrivalDate)) {
                val strDate = dateFormat.parse(presenter.arrivalDate)
                val departure = dateFormat.parse(presenter.departureDate)
                if (strDate.compareTo(departure) == -1) {
                    presenter.arrivalDate = ""
                    otherDateView.setText("")
                }
            }
        }
    }
}
