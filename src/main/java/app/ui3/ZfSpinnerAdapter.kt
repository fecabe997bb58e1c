/*
 * Shows the given strings with the zf_spinner_item layout in both the closed spinner and its
 * dropdown rows, applying the typeface read from the controller's mCustomFieldCoupler each time a
 * row is built.
 */
package app.ui3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zoho.expense.R

class ZfSpinnerAdapter(
    list: ArrayList<String?>,
    private val controller: CustomFieldViewBuilder,
    activity: Activity
) :
    ArrayAdapter<String>(
        activity,
        R.layout.zf_spinner_item, list
    ) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = super.getDropDownView(position, convertView, parent)
        // The cast requires the root of zf_spinner_item to be a TextView; any other root throws
        // ClassCastException.
        val textView = view as TextView
        val myTypeface = controller.mCustomFieldCoupler.typeface
        textView.typeface = myTypeface
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = super.getView(position, convertView, parent)
        val textView = view as TextView
        val myTypeface = controller.mCustomFieldCoupler.typeface
        textView.typeface = myTypeface
        return view
    }
}
