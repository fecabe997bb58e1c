/*
 * ArrayAdapter of strings for a custom field spinner. Both the closed view and each dropdown row
 * get the typeface from handler.mCustomFieldCoupler.
 */
package com.zoho.finance.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

class ZFCustomFieldsHandlerAddCustomFieldViewRunLambda9(
    private val values: ArrayList<String>,
    context: Context,
    resource: Int,
    objects: List<String>,
    private val handler: ZFCustomFieldsHandler,
    private val linearLayout: LinearLayout?,
    private val index: Int
) : ArrayAdapter<String>(context, resource, objects) {

    /**
     * The item layout must make ArrayAdapter return a TextView, because the result is cast before
     * the typeface is applied.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.typeface = handler.mCustomFieldCoupler.typeface
        return view
    }

    /**
     * The same typeface is set here as in getDropDownView, so the closed spinner matches its open
     * rows.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.typeface = handler.mCustomFieldCoupler.typeface
        return view
    }
}
