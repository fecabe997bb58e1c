/*
 * Runnable that posts or replaces a notification with the given id through the foreground
 * service's notification manager.
 */
package work.tasks;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotifyTask implements Runnable {
   public final SystemForegroundService service;
   public final int notificationId;
   public final Notification notification;

   public NotifyTask(SystemForegroundService service, int notificationId, Notification notification) {
      this.service = service;
      this.notificationId = notificationId;
      this.notification = notification;
   }

   @Override
   public final void run() {
      // Posting again with an id already shown updates that notification instead of adding
      // another.
      service.mNotificationManager.notify(notificationId, notification);
   }
}
