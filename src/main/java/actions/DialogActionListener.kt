package actions

import activities.base.RootActivity
import android.view.View

/**
 * The button of the base screen's dialogs; type picks the dialog: 1 is the invalid ticket dialog,
 * whose button closes it and signs the user out.
 */
class DialogActionListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            1 -> {
                val activity = target as RootActivity
                activity.errorDialog?.dismiss()
                activity.checkGcmRegistration()
            }
        }
    }
}
