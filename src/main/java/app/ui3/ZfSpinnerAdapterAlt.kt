/*
 * Works the same way as ZfSpinnerAdapter: an ArrayAdapter over zf_spinner_item that sets the
 * controller's mCustomFieldCoupler typeface on every collapsed and dropdown row it returns.
 */
package app.ui3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zoho.expense.R

class ZfSpinnerAdapterAlt(list: ArrayList<String?>, private val controller: CustomFieldViewBuilder, activity: Activity) :
    ArrayAdapter<String>(
        activity,
        R.layout.zf_spinner_item, list
    ) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = super.getDropDownView(position, convertView, parent)
        val textView = view as TextView
        val myTypeface = controller.mCustomFieldCoupler.typeface
        textView.typeface = myTypeface
        return view

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = super.getView(position, convertView, parent)
        val textView = view as TextView
        // The typeface is read again on each call, so a change in the coupler shows up on rows
        // drawn afterwards.
        val myTypeface = controller.mCustomFieldCoupler.typeface
        textView.typeface = myTypeface
        return view

    }
}
