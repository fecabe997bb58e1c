/*
 * Passes each focus change to the wrapped ZFCustomFieldsHandlerAddCustomFieldView1Lambda19,
 * keeping only the focus flag and dropping the view.
 */
package com.zoho.finance.util

import android.view.View

class ZFCustomFieldsHandlerAddCustomFieldView1FocusChangeListener22(
    private val onAutoCompleteChange: ZFCustomFieldsHandlerAddCustomFieldView1Lambda19
): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        onAutoCompleteChange.invoke(hasFocus)
    }
}
