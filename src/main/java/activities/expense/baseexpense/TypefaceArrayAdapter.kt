/*
 * Array adapter that gives both the closed view and every drop-down row the typeface returned by
 * ExpenseUtil.getBarlowMediumTypeface.
 */
package activities.expense.baseexpense

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.common.ExpenseUtil

class TypefaceArrayAdapter(context: Context, resource: Int, objects: MutableList<String>) : ArrayAdapter<String>(context,resource,objects) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast requires the resource layout to be a bare TextView, or a ClassCastException is
        // thrown.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.typeface= ExpenseUtil.getBarlowMediumTypeface(context)
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Same cast and typeface as the drop-down rows, so both look alike.
        val view = super.getView(position, convertView, parent) as TextView
        view.typeface= ExpenseUtil.getBarlowMediumTypeface(context)
        return view
    }

}
