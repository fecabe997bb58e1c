/*
 * Resets the spinner to its first entry when run.
 */
package com.zoho.finance.util

import androidx.appcompat.widget.AppCompatSpinner

class ZFCustomFieldsHandlerAddCustomFieldView1Runnable14(
    private val customDropdown: AppCompatSpinner
): Runnable {
    override fun run() {
        customDropdown.setSelection(0)
    }
}
