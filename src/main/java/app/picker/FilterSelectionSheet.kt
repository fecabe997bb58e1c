package app.picker

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.listeners.SheetActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import model.common.FilterModel

/**
 * The lists' filter sheet: the "filter_Title" heading over one row a filter of "filter_List" (the
 * picked one in bold); a tap on another row tells the listener, with the list's "entity", and
 * closes the sheet (SheetActionClickListener, mode 2).
 */
class FilterSelectionSheet : BottomSheetDialogFragment() {

    /** The list the sheet filters. */
    interface FilterPickListener {
        fun onFilterSelected(entityId: Int, filter: FilterModel)
    }

    @JvmField var listener: FilterPickListener? = null
    @JvmField var entityId: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments ?: Bundle()
        entityId = args.getInt("entity")
        @Suppress("UNCHECKED_CAST")
        val filters = args.getSerializable("filter_List") as? ArrayList<FilterModel> ?: ArrayList()
        val context = requireContext()
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(0, padding / 2, 0, padding)
        val title = TextView(context)
        title.text = args.getString("filter_Title")
        title.setTypeface(title.typeface, Typeface.BOLD)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        title.setTextColor(0xFF212121.toInt())
        title.setPadding(padding, padding, padding, padding / 2)
        root.addView(title)
        for (filter in filters) {
            val row = TextView(context)
            row.text = filter.filter_name
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            row.setTextColor(0xFF424242.toInt())
            row.setPadding(padding, padding / 2, padding, padding / 2)
            if (filter.isSelected) {
                row.setTypeface(row.typeface, Typeface.BOLD)
            }
            row.setOnClickListener(SheetActionClickListener(2, filter, this))
            root.addView(row)
        }
        return root
    }

    fun showSheet(manager: FragmentManager, tag: String?) {
        show(manager, tag)
    }

    fun dismissSheet() {
        dismiss()
    }
}
