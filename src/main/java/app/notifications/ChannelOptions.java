package app.notifications;

import android.app.NotificationChannel;

public final class ChannelOptions {
    /**
     * Notifications on the channel vibrate.
     */
    public static void apply(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
