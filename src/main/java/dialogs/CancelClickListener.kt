package dialogs

import android.app.Dialog
import android.view.View

/**
 * The cancel button of a screen's dialog; type picks the dialog: 1 is the purchase request's
 * forward dialog, which it closes.
 */
class CancelClickListener(@JvmField val type: Int, @JvmField val target: Any, @JvmField val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            1 -> dialog.dismiss()
        }
    }
}
