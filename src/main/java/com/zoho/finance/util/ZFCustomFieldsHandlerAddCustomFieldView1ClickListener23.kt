/*
 * Forwards any click to the wrapped ZFCustomFieldsHandlerAddCustomFieldView1Lambda20 action,
 * ignoring the clicked view.
 */
package com.zoho.finance.util

import android.view.View

class ZFCustomFieldsHandlerAddCustomFieldView1ClickListener23(
    private val onCancelSelected: ZFCustomFieldsHandlerAddCustomFieldView1Lambda20
):View.OnClickListener {
    override fun onClick(v: View?) {
        onCancelSelected.invoke()
    }
}
