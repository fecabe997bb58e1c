package viewholders

import advancepayment.details.MixedClickListener
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import app.comments2.LoadingViewHolder
import app.lookup.CursorRecyclerAdapter
import com.zoho.expense.R

/**
 * A row of the autocomplete lists: users (name, email, photo, check box), trips, purchase requests
 * and other entities (title); each row layout holds the views of its kind, the others are null.
 * A tap toggles the check box and reports the row to the list's listener.
 */
class AutoCompleteViewHolder(view: View, listener: CursorRecyclerAdapter.OnItemStateListener) : LoadingViewHolder(view) {
    val name: TextView? = view.findViewById(R.id.autocomplete_name)
    val email: TextView? = view.findViewById(R.id.autocomplete_email)
    val photo: ImageView? = view.findViewById(R.id.autocomplete_photo)
    val placeholder: View? = view.findViewById(R.id.autocomplete_placeholder)
    val checkBox: CompoundButton? = view.findViewById(R.id.autocomplete_checkbox)
    val selectedIcon: View? = view.findViewById(R.id.selection_tick)
    val title: TextView? = view.findViewById(R.id.autocomplete_title)
    val tripName: TextView? = view.findViewById(R.id.trip_name)
    val tripText: TextView? = view.findViewById(R.id.trip_text)
    val destination: TextView? = view.findViewById(R.id.trip_destination)
    val startDate: TextView? = view.findViewById(R.id.trip_start_date)
    val endDate: TextView? = view.findViewById(R.id.trip_end_date)
    val cardView: View? = view.findViewById(R.id.trip_card)
    val requestNumber: TextView? = view.findViewById(R.id.pr_number)
    val amount: TextView? = view.findViewById(R.id.pr_amount)
    val accountName: TextView? = view.findViewById(R.id.pr_account_name)
    val detailText: TextView? = view.findViewById(R.id.pr_item_name)
    val description: TextView? = view.findViewById(R.id.pr_description)
    val divider: View? = view.findViewById(R.id.pr_divider)
    val highlight: View? = view.findViewById(R.id.item_holder)

    /** The check box the row's tap toggles. */
    @JvmField
    val compoundButton: CompoundButton? = checkBox

    init {
        view.setOnClickListener(MixedClickListener(2, listener, this))
    }
}
