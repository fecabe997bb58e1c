package viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the selection sheet's lists: the row with its text, its description and the tick of
 * the selected row (a header row binds only its text).
 */
class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var listItemWithDescription: View
    lateinit var itemText: TextView
    lateinit var description: TextView
    lateinit var selectionTick: View
    lateinit var tick: ImageView
}
