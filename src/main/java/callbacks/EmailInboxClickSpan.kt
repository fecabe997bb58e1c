package callbacks

import activities.errorhandler.AppSyncFailureActivity
import android.text.style.ClickableSpan
import android.view.View

/**
 * The inbox address in the pending-invitation message: a tap opens the mail apps, where the
 * invitation waits.
 */
class EmailInboxClickSpan(@JvmField val activity: AppSyncFailureActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.openEmailApp()
    }
}
