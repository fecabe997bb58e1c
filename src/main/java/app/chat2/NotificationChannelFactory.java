/*
 * Creates a notification channel with the given id, a fixed display name and importance 4, which
 * is NotificationManager.IMPORTANCE_HIGH.
 */
package app.chat2;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {
    public static NotificationChannel createSalesIqChannel(String str) {
        return new NotificationChannel(str, "Zoho SalesIQ", 4);
    }
}
