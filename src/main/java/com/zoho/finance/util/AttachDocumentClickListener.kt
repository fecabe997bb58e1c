/*
 * Forwards an attach click to the handler's coupler with the row index and field id; a null
 * customfield_id throws on click.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.LinearLayout
import com.zoho.finance.model.customfields.CustomField

class AttachDocumentClickListener(private val customField: CustomField, private val handler: ZFCustomFieldsHandler, private val linearLayout: LinearLayout, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        handler.mCustomFieldCoupler.onAttachDocumentClick(index, customField.customfield_id!!)
    }

}
