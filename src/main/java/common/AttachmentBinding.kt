package common

import android.app.NotificationManager
import android.content.Context
import com.zoho.finance.common.BaseAppDelegate

/** The app's shown push notifications: cleared when the user signs out. */
object AttachmentBinding {
    @JvmStatic
    fun clear() {
        val context = BaseAppDelegate.getInstanceOrNull() ?: return
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }
}
