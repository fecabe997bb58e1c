package app.notifications;

import android.app.NotificationChannel;

public final class ChannelConfigurer {
    /**
     * Notifications on the channel light the device's notification light.
     */
    public static void configure(NotificationChannel channel) {
        channel.enableLights(true);
    }
}
