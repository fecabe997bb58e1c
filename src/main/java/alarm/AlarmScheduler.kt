/*
 * Schedules a one-shot exact alarm that wakes the device five minutes later and broadcasts to
 * AlarmReceiver. scheduleIfPermitted checks the Android 12 exact-alarm permission first, and both
 * paths report their outcome through MileageNotification.runInBackground.
 */
package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import com.zoho.finance.gps.receiver.AlarmReceiver
import gps.tracking.MileageNotification

object AlarmScheduler {
    fun scheduleIfPermitted(context: Context) {
        val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // From Android 12, exact alarms need permission, and without it the scheduling call would
        // throw a SecurityException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarm.canScheduleExactAlarms()) {
                scheduleExactAlarm(alarm, context)
            } else {
                MileageNotification.runInBackground(context,"Alarm Permission not granted")
            }
        } else {
            scheduleExactAlarm(alarm, context)
        }
    }

    fun scheduleExactAlarm(alarm: AlarmManager, context: Context) {
        val alarmIntent = Intent(context, AlarmReceiver::class.java)
        // The fixed request code 0 and FLAG_UPDATE_CURRENT reuse one PendingIntent, so
        // rescheduling replaces the pending alarm instead of adding another.
        val pendingIntent = PendingIntent.getBroadcast(context,
            0,
            alarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE)

        val triggerTime = SystemClock.elapsedRealtime() + 5 * 60 * 1000 // 5 minutes

        alarm.setExactAndAllowWhileIdle(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            triggerTime,
            pendingIntent
        )

        MileageNotification.runInBackground(context,"Alarm Registered")
    }
}
