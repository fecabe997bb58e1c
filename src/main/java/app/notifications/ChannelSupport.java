package app.notifications;

import android.os.Build;

/**
 * Notification channels exist from API 26 (O) on.
 */
public final class ChannelSupport {
    public static void verify() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            throw new UnsupportedOperationException("Notification channels need API 26");
        }
    }
}
