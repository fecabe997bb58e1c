/*
 * Shows the field's stored value in the EditText after passing it through
 * FinanceUtil.removeTrailingZero.
 */
package com.zoho.finance.util

import android.widget.EditText
import com.zoho.finance.model.customfields.CustomField

class ZFCustomFieldsHandlerAddCustomFieldView1Runnable16(
    private val field: CustomField,
    private val valueEditText: EditText
): Runnable {
    override fun run() {
        valueEditText.setText(FinanceUtil.removeTrailingZero(field.value))
    }
}
