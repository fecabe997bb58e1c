/*
 * Styles an ArrayAdapter of strings for hint-first lists, the same way HintDropdownAdapter does.
 * It applies the Barlow medium typeface to closed and dropdown views, draws position 0 in the hint
 * colour and draws all other positions in black.
 */
package activities.user

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zoho.expense.R

import app.common.ExpenseUtil

class HintSpinnerAdapter(
    context: Context,
    resource: Int,
    objects: MutableList<String>
) : ArrayAdapter<String>(context, resource, objects) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast requires the resource layout's view to be a TextView.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.typeface = ExpenseUtil.getBarlowMediumTypeface(context)
        // Colour is chosen per position on each call, because views are recycled between rows.
        view.setTextColor(
            ContextCompat.getColor(
                context,
                if (position == 0) R.color.zf_hint_color else R.color.Black
            )
        )
        return view
    }

    /**
     * Without this override the selected hint in the closed spinner would not get the hint colour.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.typeface = ExpenseUtil.getBarlowMediumTypeface(context)
        view.setTextColor(
            ContextCompat.getColor(
                context,
                if (position == 0) R.color.zf_hint_color else R.color.Black
            )
        )
        return view
    }
}
