/*
 * Runnable that puts the service into the foreground with the given notification, choosing the
 * startForeground overload by the running API level.
 */
package work.tasks;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class StartForegroundTask implements Runnable {
   public final SystemForegroundService service;
   public final int notificationId;
   public final Notification notification;
   public final int foregroundServiceType;

   public StartForegroundTask(SystemForegroundService service, int notificationId, Notification notification, int foregroundServiceType) {
      this.service = service;
      this.notificationId = notificationId;
      this.notification = notification;
      this.foregroundServiceType = foregroundServiceType;
   }

   @Override
   public final void run() {
      int sdkInt = Build.VERSION.SDK_INT;
      Notification notification = this.notification;
      int notificationId = this.notificationId;
      // Held as a plain Service since startForeground is a Service method.
      Service service = this.service;
      // The foreground service type can only be passed on API 29 and above.
      if (sdkInt >= 29) {
         service.startForeground(notificationId, notification, foregroundServiceType);
      } else {
         // Below API 29 the stored foregroundServiceType is not used; only the id and notification
         // are passed.
         service.startForeground(notificationId, notification);
      }
   }
}
