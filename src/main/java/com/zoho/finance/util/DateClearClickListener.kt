package com.zoho.finance.util

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

class DateClearClickListener( private val dateTextView: TextView? , private val dateCancelButton: ImageButton) : View.OnClickListener
{
    //clears the date from the TextView and hides the cancel button
    override fun onClick(v: View?) {
        // A null TextView is skipped, but the cancel button is still hidden.
        dateTextView?.text = ""
        dateCancelButton.visibility = View.GONE
    }

}
