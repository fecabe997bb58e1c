/*
 * Removes an attached document from a custom field row when clicked. The attach button reappears,
 * the attachment preview in the row is hidden, and the field's value is cleared to an empty
 * string.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.zoho.finance.R
import com.zoho.finance.model.customfields.CustomField

class AttachButtonClickListener(
    private val customField: CustomField,
    private val attachBtn: Button?,
    private val handler: ZFCustomFieldsHandler,
    private val linearLayout: LinearLayout,
    private val index: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        attachBtn?.visibility = View.VISIBLE
        // The cast needs attachment_view_layout to be a RelativeLayout inside this row; if the
        // view is missing, findViewById returns null and the cast throws.
        val attachmentView = linearLayout.findViewById<View>(R.id.attachment_view_layout) as RelativeLayout
        attachmentView.visibility = View.GONE
        customField.value = ""
    }
}
