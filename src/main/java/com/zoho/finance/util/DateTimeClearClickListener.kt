package com.zoho.finance.util

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

class DateTimeClearClickListener(
    private val dateTextView: TextView? , private val timeTextView: TextView? , private val dateCancelButton: ImageButton
) : View.OnClickListener
{
    //clears the date and time from the TextViews and hides the cancel button
    override fun onClick(v: View?) {
        // Either TextView may be null; each is cleared on its own and the button is always hidden.
        dateTextView?.text = ""
        timeTextView?.text = ""
        dateCancelButton.visibility = View.GONE
    }

}
