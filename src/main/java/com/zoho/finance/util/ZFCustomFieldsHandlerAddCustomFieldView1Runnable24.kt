/*
 * Copies the field's stored value into the EditText, or does nothing if the EditText is null.
 */
package com.zoho.finance.util

import android.widget.EditText
import com.zoho.finance.model.customfields.CustomField

class ZFCustomFieldsHandlerAddCustomFieldView1Runnable24(
    private val field: CustomField,
    private val valueEditText: EditText?
): Runnable {
    override fun run() {
        valueEditText?.setText(field.value)
    }
}
