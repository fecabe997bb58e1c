package picker

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import model.expense.LocationCoordinates

/**
 * The route of a mileage expense in a bottom sheet: the distance first, then each recorded point of the route with its
 * address and the time it was recorded. The mileage form's route row and an expense's details open it with the points
 * ([waypoints]) and the distance text ([distanceText]) set.
 */
class AddressBottomSheetFragment : BottomSheetDialogFragment() {
    @JvmField
    var waypoints: ArrayList<LocationCoordinates>? = null
    @JvmField
    var distanceText: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val rows = LinearLayout(context)
        rows.orientation = LinearLayout.VERTICAL
        rows.setPadding(padding, padding, padding, padding)
        rows.addView(TextView(context).apply {
            text = distanceText
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        })
        waypoints?.forEach { point ->
            rows.addView(TextView(context).apply {
                // A point without an address shows its coordinates instead.
                val place = point.address ?: "${point.latitude}, ${point.longitude}"
                text = if (point.time_formatted.isNullOrEmpty()) place else "$place\n${point.time_formatted}"
                setPadding(0, padding / 2, 0, padding / 2)
            })
        }
        return ScrollView(context).apply { addView(rows) }
    }
}
