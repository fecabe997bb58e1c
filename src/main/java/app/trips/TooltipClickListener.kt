package app.trips

import android.view.View
import com.skydoves.balloon.Balloon

/**
 * The info icon of a trip booked through the booking tool: a tap shows the tooltip the summary
 * built for it, below the icon.
 */
class TooltipClickListener(val fragment: TripMoreDetailsFragment, val tooltip: Balloon) : View.OnClickListener {
    override fun onClick(view: View) {
        tooltip.showAlignBottom(view)
    }
}
