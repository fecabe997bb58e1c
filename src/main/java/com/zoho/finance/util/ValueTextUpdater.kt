/*
 * Runnable that copies the custom field's value into a non-null EditText as its text each time it
 * runs.
 */
package com.zoho.finance.util

import android.widget.EditText
import com.zoho.finance.model.customfields.CustomField

class ValueTextUpdater(private val customField: CustomField , private val valueEditText: EditText) : Runnable{
    override fun run() {
        valueEditText.setText(customField.value)
    }
}
