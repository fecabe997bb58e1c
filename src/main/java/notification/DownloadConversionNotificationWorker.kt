/*
 * Posts a reminder notification only when the app's notifications are enabled, and counts its runs
 * in default shared preferences. doWork registers a channel on Android O and later, builds a tap
 * intent to MainActivity that carries the current counter, and logs an initial or final analytics
 * event when diagnostics are enabled. It then advances the counter and posts the notification.
 * Result.success() is returned every time, even when nothing is posted.
 */
package notification

import activities.MainActivity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.preference.PreferenceManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import zennonix.analytics.EventTracker
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.ui3.AppUtils

class DownloadConversionNotificationWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {


    val context=context
    /**
     * Both channel registration and the builder use this id, so they must match or the
     * notification has no channel on Android O and later.
     */
    val channelId = "download_conversion_notification"

    override fun doWork(): Result {
        val context = applicationContext
        if (NotificationManagerCompat.from(this.context).areNotificationsEnabled()) {
            val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = AppUtils.createChannel(
                    context, channelId,
                    R.string.ze_download_conversion_notification_channel_name,
                    NotificationManager.IMPORTANCE_HIGH,
                    Notification.VISIBILITY_PUBLIC,
                    false
                )
                AppUtils.registerNotificationChannel(context, channel)
            }
            // The count extra holds the counter as read before this run updates it, e.g. 0 on the
            // first run and 1 on the second.
            val i = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("src", "isFromReminderNotifications").putExtra("count",
                    PreferenceManager.getDefaultSharedPreferences(context).getInt("is_download_conversion_notification_shown", 0))
            // FLAG_UPDATE_CURRENT with request code 0 replaces the extras of any existing pending
            // intent, so a tap delivers this run's count. FLAG_IMMUTABLE is required from Android
            // 12.
            val contentIntent = PendingIntent.getActivity(context, 0, i,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val notification= NotificationCompat.Builder(context, channelId)
            notification.setSmallIcon(R.drawable.app_icon_notification)
            notification.setContentTitle("Automate your expenses")
            val bigTextStyle=NotificationCompat.BigTextStyle()
            bigTextStyle.bigText("Simply take a picture of the receipt using the app, and autoscan will do the rest.")
            notification.setStyle(bigTextStyle)
            notification.setContentIntent(contentIntent)
            notification.setPriority(Notification.PRIORITY_HIGH)
            notification.setColor(ContextCompat.getColor(this.context, R.color.colorPrimary))
            notification.setVisibility(Notification.VISIBILITY_PUBLIC)
            notification.setAutoCancel(true)
            // Any stored value above 0 means a reminder was already posted. Values 1 and 2 both
            // take this branch, log the final event and store 2, so every later run repeats the
            // final path.
            if(PreferenceManager.getDefaultSharedPreferences(context).getInt("is_download_conversion_notification_shown", 0)>0)
            {
                try {
                    if (BaseAppDelegate.getInstanceOrNull()?.diagnosticsEnabled == true) {EventTracker.trackEventWithGroup(
                        "final_reminder_notification-DOWNLOAD_CONVERSION", null)
                    }
                } catch (e: Exception) {
                    e.message
                    BaseAppDelegate.getInstanceOrNull()
                }
                val sp = PreferenceManager.getDefaultSharedPreferences(context)
                val editor = sp.edit()
                editor.putInt("is_download_conversion_notification_shown", 2)
                editor.commit()
            }
            else{
                try {
                    if (BaseAppDelegate.getInstanceOrNull()?.diagnosticsEnabled == true) {
                        EventTracker.trackEventWithGroup(
                        "initial_reminder_notification-DOWNLOAD_CONVERSION", null)
                    }
                } catch (e: Exception) {
                    e.message
                    BaseAppDelegate.getInstanceOrNull()
                }
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = sp.edit()
            editor.putInt("is_download_conversion_notification_shown", 1)
            editor.commit()}
            // A fixed id makes this notification replace any earlier reminder still shown, rather
            // than add a second one.
            mNotificationManager.notify(4768, notification.build())
        }
        return Result.success()
    }
}
