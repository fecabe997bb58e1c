package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes

/**
 * Notification channels (Android O and later): built from a name resource, then registered.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannelHelper {

    @JvmStatic
    fun createChannel(
        context: Context, id: String, @StringRes nameRes: Int, importance: Int,
        lockscreenVisibility: Int, showBadge: Boolean
    ): NotificationChannel {
        val channel = NotificationChannel(id, context.getString(nameRes), importance)
        channel.lockscreenVisibility = lockscreenVisibility
        channel.setShowBadge(showBadge)
        return channel
    }

    @JvmStatic
    fun registerChannel(context: Context, channel: NotificationChannel) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    }
}
