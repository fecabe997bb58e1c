package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.zoho.expense.R
import model.expense.LocationCoordinates

/**
 * The stops of the distance map, one row each: its address (or the "choose location" hint while
 * empty), a remove icon and a drag handle. Row events go to [listener]; [removeEmptyLocationCode]
 * is the request code the screen gave for removing a stop.
 */
class LocationItemListener(
    val context: Context?,
    val locations: ObservableArrayList<LocationCoordinates>?,
    val removeEmptyLocationCode: Int
) : RecyclerView.Adapter<LocationItemListener.ItemViewHolder>() {

    var listener: Callback? = null

    interface Callback {
        fun onItemClick(position: Int, coordinates: LocationCoordinates)
        fun onStartDrag(event: MotionEvent, viewHolder: ItemViewHolder)
        fun onItemRemove(position: Int, coordinates: LocationCoordinates)
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val locationText: TextView = view.findViewById(R.id.location_text)
        val removeIcon: ImageView = view.findViewById(R.id.remove_icon)
        val dragHandle: ImageView = view.findViewById(R.id.drag_handle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.distance_location_item, parent, false))

    override fun getItemCount(): Int = locations?.size ?: 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val list = locations ?: return
        val item = list[position]
        holder.locationText.text = if (TextUtils.isEmpty(item.address)) "" else item.address
        // An empty row has nothing to remove while only the start and end rows are left.
        holder.removeIcon.visibility =
            if (TextUtils.isEmpty(item.address) && itemCount <= 2) View.INVISIBLE else View.VISIBLE
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) listener?.onItemClick(index, list[index])
        }
        holder.removeIcon.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) listener?.onItemRemove(index, list[index])
        }
        holder.dragHandle.setOnTouchListener { _, event ->
            listener?.onStartDrag(event, holder)
            false
        }
    }
}
