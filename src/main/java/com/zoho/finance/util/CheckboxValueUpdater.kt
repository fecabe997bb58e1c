/*
 * Runnable that ticks the checkbox only when the field's value is exactly "true"; any other value,
 * including null, unticks it.
 */
package com.zoho.finance.util

import androidx.appcompat.widget.AppCompatCheckBox
import com.zoho.finance.model.customfields.CustomField

class CheckboxValueUpdater(private val customField: CustomField , private val valueSwitch: AppCompatCheckBox) : Runnable {
    override fun run() {
        valueSwitch.isChecked = customField.value == "true"
    }
}
