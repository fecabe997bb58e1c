package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zoho.expense.R

/** The views of zf_mileage_gps that the GPS screen reads and sets. */
class ZfMileageGpsBinding private constructor(val root: View) {
    val mapContainer: FrameLayout = root.findViewById(R.id.gps_map_container)
    val gpsOffLayout: LinearLayout = root.findViewById(R.id.gps_off_layout)
    val enableGpsButton: Button = root.findViewById(R.id.enable_gps_button)
    val statusText: TextView = root.findViewById(R.id.gps_status_text)
    val distanceText: TextView = root.findViewById(R.id.gps_distance_text)
    val timeText: TextView = root.findViewById(R.id.gps_time_text)
    val startAddress: TextView = root.findViewById(R.id.gps_start_address)
    val endAddress: TextView = root.findViewById(R.id.gps_end_address)
    val trackButton: Button = root.findViewById(R.id.gps_track_button)
    val discardButton: Button = root.findViewById(R.id.gps_discard_button)
    val convertButton: Button = root.findViewById(R.id.gps_convert_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ZfMileageGpsBinding =
            ZfMileageGpsBinding(inflater.inflate(R.layout.zf_mileage_gps, null, false))
    }
}
