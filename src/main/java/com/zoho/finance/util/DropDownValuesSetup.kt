/*
 * Fills a custom field's multi-select spinner with the values that are not picked yet. The field's
 * values are checked against its ms_value names and the result goes into the shared ObjectRef, so
 * the caller holds the same filtered list. A "None" entry comes first, then the remaining names.
 * The adapter applies the coupler's typeface to both the closed view and the dropdown rows, and
 * the selection is reset to "None".
 */
package com.zoho.finance.util

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.zoho.finance.R
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.customfields.DropDownValue
import kotlin.jvm.internal.Ref

class DropDownValuesSetup(private val customField: CustomField, private val customDropDownValuesArrayList: Ref.ObjectRef<ArrayList<DropDownValue>>,
        private val handler: ZFCustomFieldsHandler, private val linearLayout: LinearLayout?, private val index: Int) : () -> Unit {
    override fun invoke() {
        val spinner = linearLayout?.findViewById<View>(R.id.custom_fields_multi_select_spinner) as AppCompatSpinner?

        // Offer only the values that are not already selected
        customDropDownValuesArrayList.element = ArrayList()
        // Both values and ms_value must be non-null or this throws. Names are matched exactly:
        // with values A, B, C and ms_value [B], the list becomes A, C.
        for (each in customField.values!!) {
            var alreadyExists = false
            for (msValue in customField.ms_value!!) {
                if (each.name == msValue) {
                    alreadyExists = true
                    break
                }
            }
            if (!alreadyExists) {
                customDropDownValuesArrayList.element.add(each)
            }
        }


        // Position 0 is always "None". Values with a null name are skipped here but stay in the
        // ObjectRef list, so spinner position p matches element[p - 1] only when no name is null.
        val items = ArrayList<String>()
        items.add(handler.mActivity.resources.getString(R.string.zohoinvoice_android_common_none))
        for (i in 0 until customDropDownValuesArrayList.element.size) {
            val value = customDropDownValuesArrayList.element[i]
            var item: String? = null
            item = value.name
            if (item != null) {
                items.add(item)
            }
        }
        val adapter = object : ArrayAdapter<String>(handler.mActivity, android.R.layout.simple_spinner_item, items) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val v = super.getDropDownView(position, convertView, parent) as TextView
                v.typeface = handler.mCustomFieldCoupler.getTypeface()
                return v
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val v = super.getView(position, convertView, parent) as TextView
                v.typeface = handler.mCustomFieldCoupler.getTypeface()
                return v
            }
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        if (spinner != null) {
            spinner.adapter = adapter
        }
        // The reset is posted to the spinner's message queue rather than run at once. When the
        // spinner is not found, nothing is scheduled.
        spinner?.post(Runnable {
            spinner.setSelection(0)
        })
    }
}
