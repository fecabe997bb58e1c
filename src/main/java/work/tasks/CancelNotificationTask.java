/*
 * Runnable that cancels one notification through the foreground service's notification manager,
 * letting the cancel run on whichever thread executes it.
 */
package work.tasks;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationTask implements Runnable {
   public final SystemForegroundService service;
   public final int notificationId;

   public CancelNotificationTask(SystemForegroundService service, int notificationId) {
      this.service = service;
      this.notificationId = notificationId;
   }

   @Override
   public final void run() {
      service.mNotificationManager.cancel(notificationId);
   }
}
