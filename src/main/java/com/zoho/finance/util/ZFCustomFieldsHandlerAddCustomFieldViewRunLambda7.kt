/*
 * Renders a multi-select custom field's chosen values as removable chips inside the flexlayout
 * container. Each chip's delete button removes its entry from ms_value. That click then calls the
 * adapter refresh (ZFCustomFieldsHandlerAddCustomFieldViewRunLambda6) and this same rebuild. The
 * ms_box_layout is shown only while at least one value remains. ms_value must be non-null whenever
 * this runs.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.zoho.finance.R
import com.zoho.finance.model.customfields.CustomField

internal class ZFCustomFieldsHandlerAddCustomFieldViewRunLambda7(
    private val field: CustomField,
    private val setAdapter: ZFCustomFieldsHandlerAddCustomFieldViewRunLambda6,
    private val handler: ZFCustomFieldsHandler,
    private val linearLayout: LinearLayout?,
    private val index: Int
): () -> Unit {
    // Rebuilds one chip per selected multi-select value
    override fun invoke() {
        val flexboxLayout = linearLayout?.findViewById<FlexboxLayout>(R.id.flexlayout)
        // Clearing first keeps repeated rebuilds from adding duplicate chips.
        flexboxLayout?.removeAllViews()
        field.ms_value!!.forEachIndexed { i, entry ->
            val item = handler.mActivity.layoutInflater.inflate(handler.mChipsLayout, flexboxLayout, false)
            val chipsTV = item.findViewById<TextView>(R.id.value)
            chipsTV?.post(Runnable {
                item.findViewById<TextView>(R.id.value).text = entry
            })
            // The captured pos stays correct because each removal triggers a full rebuild. For
            // example, deleting index 0 of [A, B] leaves [B], whose chip then gets index 0.
            val pos = i
            item.findViewById<ImageView>(R.id.delete_entry).setOnClickListener(
                object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        field.ms_value!!.removeAt(pos)
                        setAdapter.invoke()
                        this@ZFCustomFieldsHandlerAddCustomFieldViewRunLambda7.invoke()
                    }
                })
            flexboxLayout?.addView(item)
        }
        // For example, after the last chip is deleted the size is 0, so the box is hidden.
        if (field.ms_value!!.size > 0) {
            linearLayout?.findViewById<LinearLayout>(R.id.ms_box_layout)?.visibility = View.VISIBLE
        } else {
            linearLayout?.findViewById<LinearLayout>(R.id.ms_box_layout)?.visibility = View.GONE
        }
    }
}
