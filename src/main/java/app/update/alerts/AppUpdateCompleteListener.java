/*
 * Checks the result of a completed Task and hands the stored activity and alert data to c_2.b only
 * when all of these hold: the task succeeded, its result is non-null, the result's a field equals
 * 2, and its a(...) call with c_2.c(1) returns non-null. UpdateDataObserver registers it when B is
 * 2 and y is "3". Both values are captured at construction.
 */
package app.update.alerts;

import activities.base.RootActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zoho.zennonix.appupdates.ZennonixAppUpdateAlertData;
import com.zoho.zennonix.appupdates.c_2;

public final class AppUpdateCompleteListener implements OnCompleteListener {
   public final RootActivity activity;
   public final ZennonixAppUpdateAlertData alertData;

   public AppUpdateCompleteListener(RootActivity activity, ZennonixAppUpdateAlertData alertData) {
      this.activity = activity;
      this.alertData = alertData;
   }

   @Override
   public final void onComplete(Task it) {
      RootActivity activity = this.activity;
      ZennonixAppUpdateAlertData alertData = this.alertData;
      if (it.isSuccessful()) {
         com.google.android.play.core.appupdate.a_2 appUpdateInfo = (com.google.android.play.core.appupdate.a_2) it.getResult();
         if (appUpdateInfo != null) {
            if (appUpdateInfo.a == 2) {
               if (appUpdateInfo.a(com.google.android.play.core.appupdate.c_2.c(1)) != null) {
                  c_2.b(c_2.a, activity, alertData);
               }
            }
         }
      }
   }
}
