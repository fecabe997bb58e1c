/*
 * Runnable that copies the custom field's value into the EditText and does nothing when the
 * EditText is null.
 */
package com.zoho.finance.util

import android.widget.EditText
import com.zoho.finance.model.customfields.CustomField

class NullableValueTextUpdater(private val customField: CustomField, private val valueEditText: EditText?) : Runnable {
    override fun run() {
        valueEditText?.setText(customField.value)
    }
}
