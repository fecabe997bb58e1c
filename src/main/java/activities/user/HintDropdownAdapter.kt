/*
 * Adapts a list of strings where the first entry acts as a hint. Both the closed view and each
 * dropdown row get the Barlow medium typeface from ExpenseUtil. Position 0 is tinted with the hint
 * colour and every other position is black.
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

class HintDropdownAdapter(
    context: Context,
    resource: Int,
    objects: MutableList<String>
) : ArrayAdapter<String>(context, resource, objects) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast needs the view built from the resource layout to be a TextView, and a recycled
        // convertView is passed through to the superclass.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        val adapterContext = context
        view.typeface = ExpenseUtil.getBarlowMediumTypeface(adapterContext)
        // The colour is set for every position, not only position 0, because a recycled row may
        // still carry the colour of the row it last showed.
        view.setTextColor(
            ContextCompat.getColor(
                context,
                if (position == 0) R.color.zf_hint_color else R.color.Black
            )
        )
        return view
    }

    /**
     * The closed spinner view applies the same styling as the dropdown rows, so a selected hint
     * still shows in the hint colour.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        val adapterContext = context
        view.typeface = ExpenseUtil.getBarlowMediumTypeface(adapterContext)
        view.setTextColor(
            ContextCompat.getColor(
                context,
                if (position == 0) R.color.zf_hint_color else R.color.Black
            )
        )
        return view
    }
}
