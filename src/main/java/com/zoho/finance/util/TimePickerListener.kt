/*
 * Writes the picked time into the text view as zero-padded 24-hour HH:mm text and shows the clear
 * button so the user can remove it again.
 */
package com.zoho.finance.util

import android.app.TimePickerDialog
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.TimePicker

/**Used when time is inputted from CustomField*/
class TimePickerListener(
    private val textView: TextView?,
    private val dateCancelButton:ImageButton?) :
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // For example, hour 9 and minute 5 become "09:05"; padStart only adds zeros and never
        // shortens a value.
        val time = "${hourOfDay.toString().padStart(2,'0')}:${minute.toString().padStart(2,'0')}"
        textView?.setText(time)
        dateCancelButton?.visibility = View.VISIBLE
    }
}
