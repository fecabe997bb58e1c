/*
 * When the dialog shows, its positive button gets a ReasonBoxClickListener bound to the reason
 * field, activity, dialog and 1, replacing the dialog's own handling of that button.
 */
package app.trip.itinerary

import activities.trip.tripoption.TravelOptionSummaryViewActivity
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.expense.listeners.ReasonBoxClickListener

class ReasonBoxShowListener (private val reasonBox: EditText, private val activity: TravelOptionSummaryViewActivity) : DialogInterface.OnShowListener
{
    override fun onShow(di: DialogInterface)
    {
        val DEFAULT_ROW = TravelOptionSummaryViewActivity.DEFAULT_ROW
        val d = di as AlertDialog
        // AlertDialog creates its buttons only once it is shown, which is why this runs in onShow.
        val b = d.getButton(DialogInterface.BUTTON_POSITIVE)
        b.setOnClickListener(ReasonBoxClickListener(reasonBox, activity, di, 1))
    }
}
