/*
 * Runs the same date-picking flow as a plain date field, extended for a field that holds both a
 * date and a time. After a date is set, the handler's time picker opens at once if the paired time
 * view is still empty. Before the dialog opens, the calendar is moved to the date already shown.
 * Both dialog buttons use the dialog's own handling.
 */
package com.zoho.finance.util

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.zoho.finance.R
import java.util.Calendar

class DateTimePickerClickListener(
    private val dateTextView: TextView,
    private val calendar: Calendar,
    private val dateFormat: String,
    private val dateCancelButton: ImageButton?,
    private val timeTextView: TextView?,
    private val handler: ZFCustomFieldsHandler,
    private val linearLayout: LinearLayout,
    private val index: Int
) :
    View.OnClickListener {
    
    override fun onClick(v: View) {
        val selectedDate = dateTextView.text
        // When there is no date yet, the calendar's current fields are written back, so the dialog
        // opens on the calendar's day.
        if (TextUtils.isEmpty(selectedDate)) {
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)
            calendar.set(year, month, day)
        } else {
            // The parse gives day, month and year at indexes 0 to 2, and a null entry throws. The
            // month goes to Calendar.set unchanged, so it must be zero-based.
            val dateMonthYear = FinanceUtil
                .getDateMonthYearFromCustomizedDate(dateFormat, selectedDate.toString())
            val date = dateMonthYear[0]
            val month = dateMonthYear[1]
            val year = dateMonthYear[2]
            calendar.set(year!!, month!!, date!!)
        }
        
        val datePicker = DatePickerDialog(handler.mActivity,
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(datePickerParam: DatePicker?, year: Int,
                                       monthOfYear: Int, dayOfMonth: Int) {
                    dateTextView.text =FinanceUtil.getCustomizedDate(dateFormat, year, monthOfYear, dayOfMonth)
                    dateCancelButton?.visibility = View.VISIBLE
                    // Ask for the time right away when none has been chosen yet
                    if (TextUtils.isEmpty(timeTextView?.text.toString())) {
                        // When timeTextView is null, timeTextView?.text.toString() yields the
                        // string "null", which is not empty. In that case the time picker is not
                        // opened.
                        handler.callTimePicker(timeTextView?.text.toString(), timeTextView, dateCancelButton)
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        
        // Only the positive button triggers onDateSet, and only then does the time picker step
        // above run.
        datePicker.setButton(
            DialogInterface.BUTTON_POSITIVE,
            handler.mActivity.resources
                .getString(R.string.zohoinvoice_android_common_ok), datePicker
        )
        datePicker.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            handler.mActivity.resources
                .getString(R.string.zohoinvoice_android_common_cancel), datePicker
        )
        datePicker.show()
    }
}
