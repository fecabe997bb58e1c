/*
 * Runnable that, each time it runs, copies the custom field's value into the amount EditText as
 * its text.
 */
package com.zoho.finance.util

import android.widget.EditText
import com.zoho.finance.model.customfields.CustomField

class AmountTextUpdater(private val customField: CustomField , private val amount:EditText) : Runnable {
    override fun run() {
        amount.setText(customField.value)
    }
}
