package app.itinerary.ui2

import android.app.Dialog
import android.view.View

/**
 * A dialog's dismissing choice; type picks the screen: 2 is the report details' forward dialog,
 * whose cancel closes it.
 */
class ChoiceClickListener(@JvmField val type: Int, @JvmField val target: Any, @JvmField val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            2 -> dialog.dismiss()
        }
    }
}
