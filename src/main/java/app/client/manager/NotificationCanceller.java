/*
 * Runnable that cancels the notification with id 10436 at most once, guarded by the shared
 * cancelled flag in AvailabilityNotifications.
 */
package app.client.manager;

import android.app.NotificationManager;
import android.content.Context;

import availability.AvailabilityNotifications;
import com.google.android.gms.common.GoogleApiAvailability;

public final class NotificationCanceller implements Runnable {
    public final ConnectionManager manager;

    public NotificationCanceller(ConnectionManager connectionManager) {
        this.manager = connectionManager;
    }

    @Override
    public final void run() {
    	ConnectionManager connectionManager = this.manager;
    	GoogleApiAvailability googleApiConstants = connectionManager.availability;
    	Context context = connectionManager.context;
    	// Only a null check on the availability object; its value is otherwise unused.
    	googleApiConstants.getClass();
        // getAndSet lets only the first caller go on to cancel, even across threads.
        if (!AvailabilityNotifications.cancelled.getAndSet(true)) {
            try {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                // getSystemService may return null, and a SecurityException is swallowed, so the
                // task never throws from here.
                if (notificationManager != null) {
                    notificationManager.cancel(10436);
                }
            } catch (SecurityException e) {
            }
        }
    }
}
