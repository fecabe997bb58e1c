package activities.expense.record

import activities.expense.baseexpense.BaseRecordExpense
import activities.expense.baseexpense.ExpenseOtherFragmentActivity
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import boofcv.alg.distort.j_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.zoho.expense.R
import compat.PermissionChecker
import contracts.ActivityForResultContract
import listeners.RequestHandler
import formatting.LabelFormatter
import maps.ContextListener
import maps.MapController
import app.common.ExpenseUtil

class RecordMileage : BaseRecordExpense(), ContextListener, RequestHandler, BaseRecordExpense.TaxSelectionListener {
    /**
     * Holds one entry per addLabeledMarker call, in call order. Entries may be null.
     */
    val markers = ArrayList<Marker?>()

    /**
     * The launcher is created during construction. That fits the rule that
     * registerForActivityResult must be called before the activity is started.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityForResultContract(), j_2(1, this)
    )

    // Highlights the chosen mileage option and adapts the form to that type
    fun setMileageType(type: String?) {
        when (type) {
            "manual" -> {
                binding?.addressLabel?.text = getString(R.string.ze_address)
                binding?.gmapsOption?.container?.backgroundTintList =
                    PermissionChecker.getColorStateList(this, R.color.alice_blue)
                binding?.manualOption?.container?.backgroundTintList =
                    ColorStateList.valueOf(ExpenseUtil.getThemeColor(this))
                binding?.odometerOption?.container?.backgroundTintList =
                    PermissionChecker.getColorStateList(this, R.color.alice_blue)
                binding?.gmapsOption?.label?.setTextColor(resources.getColor(R.color.black_semi_transparent))
                binding?.manualOption?.label?.setTextColor(resources.getColor(R.color.white))
                binding?.odometerOption?.label?.setTextColor(resources.getColor(R.color.black_semi_transparent))
                binding?.gmapsOption?.icon?.setImageDrawable(getDrawable(R.drawable.ic_round))
                binding?.manualOption?.icon?.setImageDrawable(getDrawable(R.drawable.tick))
                binding?.odometerOption?.icon?.setImageDrawable(getDrawable(R.drawable.ic_round))
                // Once the state is expired, the stored mileage type is left unchanged and only
                // the selector's look is switched. The same check guards the other two branches.
                if (!state.expired) {
                    state.record?.mileageType = "manual"
                }
                // The visibility change is posted to the row, so it runs on a later pass of the UI
                // thread and not inside this call.
                binding?.rowF?.post {
                    binding?.rowF?.visibility = View.GONE
                }
                setLoadingState2(false)
                updateStopsView(false)
            }
            "odometer" -> {
                binding?.addressLabel?.text = getString(R.string.ze_address)
                binding?.gmapsOption?.container?.backgroundTintList =
                    PermissionChecker.getColorStateList(this, R.color.alice_blue)
                binding?.manualOption?.container?.backgroundTintList =
                    PermissionChecker.getColorStateList(this, R.color.alice_blue)
                binding?.odometerOption?.container?.backgroundTintList =
                    ColorStateList.valueOf(ExpenseUtil.getThemeColor(this))
                binding?.gmapsOption?.label?.setTextColor(resources.getColor(R.color.black_semi_transparent))
                binding?.manualOption?.label?.setTextColor(resources.getColor(R.color.black_semi_transparent))
                binding?.odometerOption?.label?.setTextColor(resources.getColor(R.color.white))
                binding?.gmapsOption?.icon?.setImageDrawable(getDrawable(R.drawable.ic_round))
                binding?.manualOption?.icon?.setImageDrawable(getDrawable(R.drawable.ic_round))
                binding?.odometerOption?.icon?.setImageDrawable(getDrawable(R.drawable.tick))
                if (!state.expired) {
                    state.record?.mileageType = "odometer"
                }
                // The row is shown through a post, the same way the manual branch hides it. Both
                // changes are queued in the same way, so the later call is the one that takes
                // effect.
                binding?.rowF?.post {
                    binding?.rowF?.visibility = View.VISIBLE
                }
                // The odometer option is the only one that passes true here and also calls
                // validateReadings.
                setLoadingState2(true)
                validateReadings(false)
                updateStopsView(false)
            }
            "gmaps" -> {
                // Only the gmaps option passes the address label through LabelFormatter. The other
                // two use the plain string.
                binding?.addressLabel?.text = LabelFormatter.formatLabel(this, getString(R.string.ze_address))
                binding?.gmapsOption?.container?.backgroundTintList =
                    ColorStateList.valueOf(ExpenseUtil.getThemeColor(this))
                binding?.manualOption?.container?.backgroundTintList =
                    PermissionChecker.getColorStateList(this, R.color.alice_blue)
                binding?.odometerOption?.container?.backgroundTintList =
                    PermissionChecker.getColorStateList(this, R.color.alice_blue)
                binding?.gmapsOption?.label?.setTextColor(resources.getColor(R.color.white))
                binding?.manualOption?.label?.setTextColor(resources.getColor(R.color.black_semi_transparent))
                binding?.odometerOption?.label?.setTextColor(resources.getColor(R.color.black_semi_transparent))
                binding?.gmapsOption?.icon?.setImageDrawable(getDrawable(R.drawable.tick))
                binding?.manualOption?.icon?.setImageDrawable(getDrawable(R.drawable.ic_round))
                binding?.odometerOption?.icon?.setImageDrawable(getDrawable(R.drawable.ic_round))
                // A non-empty route list gives its size. Null or empty gives 0, and then the row
                // is left as it is rather than hidden.
                val size = if (!state.record?.routes.isNullOrEmpty()) state.record?.routes?.size
                    ?: 0 else 0
                if (size > 0) {
                    binding?.rowF?.post {
                        binding?.rowF?.visibility = View.VISIBLE
                    }
                }
                if (!state.expired) {
                    state.record?.mileageType = "gmaps"
                }
                setLoadingState2(false)
                // Only the gmaps option passes true to updateStopsView. The other two pass false.
                updateStopsView(true)
            }
        }
    }

    fun openRoutesScreen() {
        val intent = Intent(this, ExpenseOtherFragmentActivity::class.java)
        // The waypoints, type and routes are read from the record at launch time. The other screen
        // starts from that snapshot of the record.
        intent.putExtra("gps_way_points", state.record?.gpsWaypoints)
        intent.putExtra("mileage_type", state.record?.mileageType)
        intent.putExtra("routes", state.record?.routes)
        // Whatever the routes screen returns is handled by the callback registered in
        // activityResultLauncher, not here.
        activityResultLauncher.launch(intent)
        // Passing 0 as the exit animation leaves this screen in place while the new one slides up
        // over it.
        overridePendingTransition(R.anim.slide_up, 0)
    }

    fun addLabeledMarker(
        index: Int,
        mapController: MapController,
        latlng: LatLng,
    ) {
        val markerOptions = MarkerOptions()
        markerOptions.position(latlng)
        // Centering the anchor puts the middle of the letter icon on the point, not its bottom
        // edge.
        markerOptions.anchor(0.5f, 0.5f)
        // Only indexes 0 to 8 get a marker, lettered A to I. Any other index, including a negative
        // one, adds nothing to the map and yields null.
        val marker: Marker? = when (index) {
            0 -> {
                mapController.addMarker(
                    markerOptions.icon(
                        createMarkerIcon(
                            this,
                            R.drawable.ic_alphabet_a
                        )
                    )
                )
            }
            1 -> {
                mapController.addMarker(
                    markerOptions.icon(
                        createMarkerIcon(
                            this,
                            R.drawable.ic_alphabet_b
                        )
                    )
                )
            }
            2 -> {
                mapController.addMarker(
                    markerOptions.icon(
                        createMarkerIcon(
                            this,
                            R.drawable.ic_alphabet_c
                        )
                    )
                )
            }
            3 -> {
                mapController.addMarker(
                    markerOptions.icon(
                        createMarkerIcon(
                            this,
                            R.drawable.ic_alphabet_d
                        )
                    )
                )
            }
            4 -> {
                mapController.addMarker(
                    markerOptions.icon(
                        createMarkerIcon(
                            this,
                            R.drawable.ic_alphabet_e
                        )
                    )
                )
            }
            5 -> {
                mapController.addMarker(
                    markerOptions.icon(
                        createMarkerIcon(
                            this,
                            R.drawable.ic_alphabet_f
                        )
                    )
                )
            }
            6 -> {
                mapController.addMarker(
                    markerOptions.icon(
                        createMarkerIcon(
                            this,
                            R.drawable.ic_alphabet_g
                        )
                    )
                )
            }
            7 -> {
                mapController.addMarker(
                    markerOptions.icon(
                        createMarkerIcon(
                            this,
                            R.drawable.ic_alphabet_h
                        )
                    )
                )
            }
            8 -> {
                mapController.addMarker(
                    markerOptions.icon(
                        createMarkerIcon(
                            this,
                            R.drawable.ic_alphabet_i
                        )
                    )
                )
            }
            else -> {
                null
            }
        }
        // The result is appended even when it is null, so markers keeps one entry per call. Entry
        // i then always belongs to the i-th call, and a null entry marks an index above 8.
        markers.add(marker)
    }

}
