/*
 * Shows a channel's notifications in full on the lock screen; 1 is Notification.VISIBILITY_PUBLIC.
 */
package app.chat2;

import android.app.NotificationChannel;

public final class NotificationChannelHelper {
    public static void setPublicOnLockscreen(NotificationChannel notificationChannel) {
        notificationChannel.setLockscreenVisibility(1);
    }
}
