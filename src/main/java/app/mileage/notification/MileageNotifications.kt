/*
 * Implements the tracking service and map factory contracts with fixed behaviour, and holds static
 * helpers for mileage tracking. The helpers build notifications on the mileage tracking channel,
 * post them through the system NotificationManager, and compute angles: an arctangent of y over x
 * and two angle differences. The companion functions hold no state and need no call order.
 */
package app.mileage.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import androidx.core.app.NotificationCompat
import com.zoho.expense.R
import factory.MapFactory
import java.util.TreeSet
import kotlin.math.abs
import kotlin.math.atan

class MileageNotifications : TrackingService, MapFactory {

    /**
     * Always reports enabled, and shutdown below does nothing, so an instance keeps no lifecycle
     * state.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    override fun shutdown() {
    }

    /**
     * A TreeSet with natural ordering, so added elements must be mutually Comparable.
     */
    override fun newSortedSet(): Any = TreeSet<Any>()

    companion object {

        @JvmStatic
        fun atan2Double(y: Double, x: Double): Double {
            if (x == 0.0) {
                return if (y >= 0) Math.PI / 2 else -Math.PI / 2
            }
            return atan(y / x)
        }

        @JvmStatic
        fun atan2Float(y: Float, x: Float): Float {
            if (x == 0f) {
                return if (y >= 0f) {
                    (Math.PI / 2).toFloat()
                } else {
                    (-Math.PI / 2).toFloat()
                }
            }

            // Computed in double, then narrowed to float.
            return atan((y / x).toDouble()).toFloat()
        }

        @JvmStatic
        fun buildDrivingNotification(
            context: Context,
            title: String?,
            text: String?,
            pendingIntent: PendingIntent?,
            smallIcon: Int?,
        ): Notification {
            // Auto-cancel is on, so the notification is dismissed when tapped. A null smallIcon
            // falls back to the driving drawable, and the content intent is set only when one is
            // given.
            val builder = NotificationCompat.Builder(context, "mileage_tracking_channel_id")
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(smallIcon ?: R.drawable.mileage_tracking_driving)
                .setAutoCancel(true)
                .setColor(context.resources.getColor(R.color.colorPrimary))

            pendingIntent?.let {
                builder.setContentIntent(it)
            }
            return builder.build()
        }

        @JvmStatic
        fun buildDrivingNotificationFromWrapper(
            context: ContextWrapper,
            title: String?,
            text: String?,
            pendingIntent: PendingIntent?,
            smallIcon: Int?,
        ): Notification {
            // Unlike buildDrivingNotification, this notification is ongoing and not
            // auto-cancelled, so it stays shown until code removes it.
            val builder = NotificationCompat.Builder(context, "mileage_tracking_channel_id")
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(smallIcon ?: R.drawable.mileage_tracking_driving)
                .setAutoCancel(false)
                .setColor(context.resources.getColor(R.color.colorPrimary))
                .setOngoing(true)

            pendingIntent?.let {
                builder.setContentIntent(it)
            }
            return builder.build()
        }

        // Posting again with the same id replaces the notification already shown under that id.
        @JvmStatic
        fun postNotification(
            context: Context,
            id: Int,
            notification: Notification?,
        ) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(id, notification)
        }

        /** Returns the smallest angle between two, chooses direction that gives lesser angle. */
        @JvmStatic
        public fun angleDifference(sourceA: Double, sourceB: Double): Double {
            // Example: 3.0 and -3.0 give 6.0, which is above PI and is folded to 2PI - 6.0 ≈
            // 0.283. Swapping them gives -6.0, which is folded to -2PI + 6.0 and made positive,
            // giving the same 0.283.
            var angleToCompute: Double = sourceA - sourceB

            if (angleToCompute > Math.PI) {
                angleToCompute = 2 * Math.PI - angleToCompute
            } else if (angleToCompute < -Math.PI) {
                angleToCompute = -2 * Math.PI - angleToCompute
            }

            return abs(angleToCompute)
        }

        @JvmStatic
        public fun shortestAngle(sourceA: Double, sourceB: Double): Double {
            // Differences above PI/2 are folded as PI - difference, so angles PI apart count as 0.
            // A difference of 2.0 gives PI - 2.0 ≈ 1.14.
            val difference: Double = abs(sourceA - sourceB)
            return if (difference <= Math.PI / 2) {
                difference
            } else {
                Math.PI - difference
            }
        }
    }
}
