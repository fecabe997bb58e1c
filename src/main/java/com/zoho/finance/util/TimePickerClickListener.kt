/*
 * Passes a click on a time field to the handler's time picker, together with the view's current
 * text, the view itself and the clear button.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

class TimePickerClickListener(
    private val timeTextView: TextView,
    private val dateCancelButton: ImageButton?,
    private val handler: ZFCustomFieldsHandler,
    private val linearLayout: LinearLayout,
    private val index: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        handler.callTimePicker(timeTextView.text.toString(), timeTextView, dateCancelButton)
    }
}
