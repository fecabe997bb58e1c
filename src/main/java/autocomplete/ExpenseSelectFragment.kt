/*
 * Turns a list of taxes, tax treatments or routes into selectable rows, and the branch taken
 * depends on itemType, which stays fixed for the adapter's life. getItemViewType picks a row
 * layout, and onCreateViewHolder inflates it and fills in only the views that layout has.
 * onBindViewHolder then sets the text, a click listener and the highlight. A row counts as picked
 * when one of its values equals selectedValue: the id or name for a tax, the amount for a
 * treatment, the description for a route. All three listener fields hold the same sheet that was
 * passed in, and each row's click listener receives this adapter.
 */
package autocomplete

import activities.expense.calculatedistancemaps.model.RoutesItem
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.DispatchClickListener
import app.listeners2.ExpandToggleClickListener
import clientapi.expenses.ExpenseLine as TaxTreatment
import com.zoho.expense.R
import app.common.ExpenseUtil
import compat.ContextHelper
import listeners.CustomFieldClickListener
import model.settings.Tax
import app.picker.SelectionBottomSheet
import viewholder.ItemViewHolder

/**
 * Adapter listing taxes, tax treatments or routes for selection,
 * highlighting the entry that matches the selected value.
 *
 * @see ItemViewHolder
 */
class ExpenseSelectFragment(
    val context: Context, val selectedValue: String?, val allItems: ArrayList<Any>?,
    val itemType: Int, val listener: SelectionBottomSheet
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts out as the same list as allItems, and because it is a var the rows shown can be
     * swapped without touching allItems. A null list yields zero rows.
     */
    var displayItems = allItems

    /** The sheet the rows report a pick to, as the row click listener reads it. */
    @JvmField
    val adapter: SelectionBottomSheet = listener

    /** The sheet that hears a picked row: a tax through callback, any other row through selectionListener. */
    @JvmField
    val callback: SelectionBottomSheet = listener
    @JvmField
    val selectionListener: SelectionBottomSheet = listener

    override fun getItemCount(): Int {
        return displayItems?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Returns 2 only for tax rows whose is_tax_type() is true, so they get the subtitle
        // layout. Every other row gets 1. In the tax branch every item must be a Tax, or the cast
        // throws.
        var type = 1
        when(itemType) {
            // taxes: tax type headers use the subtitle layout
            1036 -> {
                val item = displayItems?.get(position) as Tax
                if (item.is_tax_type()) {
                    type = 2
                    return type
                }
            }
        }
        return type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder below, which always
        // builds an ItemViewHolder.
        val viewHolder = holder as ItemViewHolder
        val themeColor = ExpenseUtil.getThemeColor(context)
        // A 10% alpha shade of the theme colour fills a highlighted row, while the full theme
        // colour draws its border and tints the tick.
        val alpha_color = ExpenseUtil.getThemeColorWithAlpha(context, 0.1f)
            when (itemType) {
                // taxes
                1036 -> {
                    val item = displayItems?.get(position) as Tax
                    // Header rows have only itemText bound, so the else branch sets only that. The
                    // selection views exist only in the type 1 layout.
                    if (!item.is_tax_type()) {
                        // This is null when the background is not a GradientDrawable, and then the
                        // ?. calls skip the fill and stroke while the tick is still shown or
                        // hidden.
                        val drawable = viewHolder?.listItemWithDescription?.background as? GradientDrawable
                        // Shows the name with percentage when there is one, and falls back to the
                        // plain name when it is null or empty.
                        if (TextUtils.isEmpty(item.getTax_name_with_percentage())) viewHolder.itemText.setText(item.getTax_name())
                        else viewHolder.itemText.setText(item.getTax_name_with_percentage())
                        val marginParams = viewHolder.itemText.layoutParams as ViewGroup.MarginLayoutParams
                        // Indents tax rows under their headers. The value is in pixels, which is
                        // what MarginLayoutParams take.
                        marginParams.setMarginStart(60)
                        viewHolder.itemText.layoutParams = marginParams
                        viewHolder.itemView.setOnClickListener(ExpandToggleClickListener(1, this, item))
                        // A tax matches by id or by name, so a selectedValue of "Sales" highlights
                        // a tax named Sales whatever its id. A null or empty selectedValue
                        // highlights nothing.
                        if (!TextUtils.isEmpty(selectedValue) && (item.getTax_id() == selectedValue || selectedValue == item.getTax_name())) {
                            viewHolder.selectionTick.visibility = View.VISIBLE
                            drawable?.setColor(alpha_color)
                            drawable?.setStroke(2, themeColor)
                            viewHolder.tick.setColorFilter(themeColor)
                        } else {
                            // Resets the fill to white and the stroke to zero width, because a
                            // recycled holder may still carry the highlight from a row bound
                            // earlier.
                            drawable?.setColor(ContextHelper.ColorResolver.getColor(context, R.color.white))
                            drawable?.setStroke(0, ContextHelper.ColorResolver.getColor(context, R.color.white))
                            viewHolder.selectionTick.visibility = View.GONE
                        }
                    } else {
                        viewHolder.itemText.setText(item.getTax_type_formatted())
                    }
                }
                // tax treatments
                1028 -> {
                    val item = displayItems?.get(position) as TaxTreatment
                    // The row title is the item's currencyCode, and the subtitle is its
                    // description, which is hidden when empty.
                    viewHolder.itemText.setText(item.currencyCode)
                    val drawable = viewHolder?.listItemWithDescription?.background as? GradientDrawable
                    if (TextUtils.isEmpty(item.description))
                        viewHolder.description.visibility = View.GONE
                    else {
                        viewHolder.description.visibility = View.VISIBLE
                        viewHolder.description.text = item.description
                    }
                    // Uses plain == with no empty check, unlike the other branches, so a null
                    // selectedValue matches an item whose amount is also null.
                    if (item.amount == selectedValue) {
                        viewHolder.selectionTick.visibility = View.VISIBLE
                        drawable?.setColor(alpha_color)
                        drawable?.setStroke(2, themeColor)
                        viewHolder.tick.setColorFilter(themeColor)

                    } else {
                        drawable?.setColor(ContextHelper.ColorResolver.getColor(context, R.color.white))
                        drawable?.setStroke(0, ContextHelper.ColorResolver.getColor(context, R.color.white))
                        viewHolder.selectionTick.visibility = View.GONE
                    }
                    viewHolder.itemView.setOnClickListener(DispatchClickListener(3, this, item))
                }
                // routes
                1039 -> {
                    val item = displayItems?.get(position) as RoutesItem
                    val drawable = viewHolder?.listItemWithDescription?.background as? GradientDrawable
                    viewHolder.itemText.setText(item.description)
                    viewHolder.itemView.setOnClickListener(CustomFieldClickListener(this, item, 1))
                    // Routes match only on description, the same text shown as the row title.
                    if (!TextUtils.isEmpty(selectedValue) && item.description == selectedValue) {
                        viewHolder.selectionTick.visibility = View.VISIBLE
                        drawable?.setColor(alpha_color)
                        drawable?.setStroke(2, themeColor)
                        viewHolder.tick.setColorFilter(themeColor)
                    } else {
                        drawable?.setColor(ContextHelper.ColorResolver.getColor(context, R.color.white))
                        drawable?.setStroke(0, ContextHelper.ColorResolver.getColor(context, R.color.white))
                        viewHolder.selectionTick.visibility = View.GONE
                    }
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // Any type other than 1 gets the subtitle layout, and getItemViewType only ever returns 1
        // or 2.
        val v: View = if (type == 1)
            inflater.inflate(R.layout.list_item_with_description, parent, false)
        else
            inflater.inflate(R.layout.list_subtitle_view, parent, false)

        val viewHolder = ItemViewHolder(v)
        // The subtitle layout binds only its title into itemText and leaves the other holder
        // fields unset, which is why onBindViewHolder touches only itemText for header rows.
        if (type == 1) {
            viewHolder.listItemWithDescription = v.findViewById(R.id.list_item_with_description)
            viewHolder.itemText = v.findViewById(R.id.item)
            viewHolder.description = v.findViewById(R.id.description)
            viewHolder.selectionTick = v.findViewById(R.id.selection_tick)
            viewHolder.tick = v.findViewById(R.id.tick)
        } else
            viewHolder.itemText = v.findViewById(R.id.title)
        return viewHolder

    }


}
