/*
 * Opens a date picker for a custom date field and writes the chosen date back into the field's
 * text view in the configured format. Before the dialog opens, the shared Calendar is moved to the
 * date already shown, or kept at its current day when the view is empty, so the dialog starts
 * there. Picking a date also shows the clear button.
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

class DatePickerClickListener(
    private val dateTextView: TextView,
    private val calendar: Calendar,
    private val dateFormat: String,
    private val dateCancelButton: ImageButton?,
    private val handler: ZFCustomFieldsHandler,
    private val linearLayout: LinearLayout,
    private val index: Int
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val selectedDate = dateTextView.text
        // When the view is empty, the calendar's own fields are read and set back, so its day is
        // unchanged.
        if (TextUtils.isEmpty(selectedDate)) {
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val month = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)
            calendar.set(year, month, day)
        } else {
            // The parsed array is read by index as day, month, year, and any null entry throws at
            // the !! below. Calendar.set takes a zero-based month, so the dialog opens on the
            // right month only if the parsed month is zero-based too.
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
                    // monthOfYear comes from the dialog zero-based, so March arrives as 2.
                    dateTextView.text = FinanceUtil.getCustomizedDate(
                        dateFormat, year,
                        monthOfYear, dayOfMonth
                    )
                    dateCancelButton?.visibility = View.VISIBLE
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // The dialog itself is the click listener for both buttons. Only OK delivers onDateSet;
        // Cancel closes the dialog and leaves the text view as it was.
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
