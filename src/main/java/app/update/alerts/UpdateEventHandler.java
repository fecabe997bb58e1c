package app.update.alerts;

import callback.StateCallback;
import com.zoho.zennonix.appupdates.ZennonixAppUpdateAlertData;
import com.zoho.zennonix.appupdates.c_2;
import lg.InstallStateImpl;

/**
 * Maps install-state changes to update analytics; statuses other than 2, 6 and 11 are ignored.
 */
public final class UpdateEventHandler implements StateCallback {
   @Override
   public final void onStateChanged(InstallStateImpl it) {
      int installStatus = it.installStatus();
      com.zoho.zennonix.appupdates.a_2 updateModule = c_2.b_4;
      ZennonixAppUpdateAlertData data;
      switch (installStatus) {
         default:
            return;
         case 2:
            data = updateModule.i();
            // Nothing is recorded when no alert data is held.
            if (data != null) {
               c_2.g(data.r, c_2.a_2.UPDATE_CLICKED);
            }
            return;
         case 6:
            data = updateModule.i();
            if (data != null) {
               // Marks the update as ignored before logging the ignore click.
               c_2.e();
               c_2.g(data.r, c_2.a_2.IGNORE_CLICKED);
            }
            return;
         case 11:
            c_2.e.a();
      }
   }
}
