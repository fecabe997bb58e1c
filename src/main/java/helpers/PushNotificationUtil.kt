package helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zoho.expense.R
import common.AppDelegate

/**
 * Push messages shown as one notification: the messages not opened yet are kept, and the
 * notification opens the main screen with the message's rfid and action (one message) or with the
 * list of them (several).
 */
object PushNotificationUtil {

    private const val CHANNEL_ID = "ze_push_notifications"
    private const val NOTIFICATION_ID = 1001

    /** The messages shown and not opened yet, oldest first. */
    @JvmField
    val pendingNotifications = ArrayList<String>()

    @JvmStatic
    fun showNotification(message: String, rfid: String?, action: String?) {
        val context: Context = AppDelegate.getInstance()
        pendingNotifications.add(message)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.notifications), NotificationManager.IMPORTANCE_HIGH))
        }
        val single = pendingNotifications.size == 1
        // The main screen reads these extras: a single message opens its record by its rfid.
        val intent = Intent().setClassName(context, "main.MainNavigationActivity")
            .putExtra("external_action", "ga_category_push_notification")
            .putExtra("is_single_notification", single)
            .putExtra("push_notification_rfid", rfid)
            .putExtra("push_notification_action", action)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.app_icon_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
        if (!single) {
            val style = NotificationCompat.InboxStyle()
            for (line in pendingNotifications) style.addLine(line)
            builder.setStyle(style).setNumber(pendingNotifications.size)
        }
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    @JvmStatic
    fun clearNotifications() {
        pendingNotifications.clear()
        NotificationManagerCompat.from(AppDelegate.getInstance()).cancel(NOTIFICATION_ID)
    }

    /** Whether the user lets the app post notifications. */
    @JvmStatic
    fun isPushEnabled(): Boolean = NotificationManagerCompat.from(AppDelegate.getInstance()).areNotificationsEnabled()
}
