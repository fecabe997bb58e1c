/*
 * Selects the spinner entry whose text equals the field's stored value.
 */
package com.zoho.finance.util

import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import com.zoho.finance.model.customfields.CustomField

class ZFCustomFieldsHandlerAddCustomFieldView1Runnable15(
    private val field: CustomField,
    private val customDropdown: AppCompatSpinner,
    private val adapter: ArrayAdapter<String>
): Runnable {
    override fun run() {
        // ArrayAdapter.getPosition returns -1 when field.value is not among the adapter's strings.
        customDropdown.setSelection(adapter.getPosition(field.value))
    }
}
