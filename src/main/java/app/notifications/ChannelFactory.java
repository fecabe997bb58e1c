package app.notifications;

import android.app.NotificationChannel;

public final class ChannelFactory {
    public static NotificationChannel create(int importance, String id, CharSequence name) {
        return new NotificationChannel(id, name, importance);
    }
}
