package gps.tracking

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.gps.service.ZFLocationForegroundService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The GPS tracking notification and the tracking event log of the location service.
 */
object MileageNotification {

    /**
     * Stores [event] with the device state in the tracking log, off the calling thread.
     */
    @JvmStatic
    fun runInBackground(context: Context, event: String) {
        CoroutineScope(Dispatchers.IO).launch { AddTrackingEventInDB(null, event, context).addTrackingEventInDB() }
    }

    /**
     * The ongoing notification shown while the service tracks: tapping it opens the app's launch
     * screen, its Stop action sends "mileage_action_stop" to the service.
     */
    @JvmStatic
    fun buildTrackingNotification(context: Context): Notification {
        val title = String(Character.toChars(0x1F698)) + " " + context.getString(R.string.mileage_tracking_main_text)
        val delegate = BaseAppDelegate.getInstanceOrNull()
        val launchIntent = delegate?.launchIntent ?: Intent()
        launchIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        val contentIntent = PendingIntent.getActivity(
            context, 0, launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val stopIntent = Intent(context, ZFLocationForegroundService::class.java)
        stopIntent.action = "mileage_action_stop"
        val stopPendingIntent = PendingIntent.getService(
            context, 0, stopIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return NotificationCompat.Builder(context, "zf-mileage")
            .setSmallIcon(delegate?.defaultIconResId ?: R.drawable.mileage_tracking_driving)
            .setContentTitle(title)
            .setTicker(context.getString(R.string.mileage_tracking_ticker_message))
            .setContentText(context.getString(R.string.mileage_tracking_subtext))
            .setContentIntent(contentIntent)
            .setColor(context.resources.getColor(R.color.green_theme_color))
            .setOngoing(true)
            .setAutoCancel(false)
            .addAction(R.drawable.mileage_tracking_driving, "Stop", stopPendingIntent)
            .build()
    }
}
