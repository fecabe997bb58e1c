/*
 * Responds to install state changes by status code. Status 2 reports UPDATE_CLICKED, and status 6
 * records an ignored update and reports IGNORE_CLICKED; both act only when the module holds alert
 * data. Status 11 calls completeUpdate on the module's update manager, and any other status does
 * nothing.
 */
package app.update.alerts;

import callback.StateCallback;
import com.zoho.zennonix.appupdates.ZennonixAppUpdateAlertData;
import com.zoho.zennonix.appupdates.AppUpdateHelper;
import com.zoho.zennonix.appupdates.AppUpdateModuleImpl;
import lg.InstallStateImpl;

public final class UpdateEventHandler implements StateCallback {
   @Override
   public final void onStateChanged(InstallStateImpl it) {
      int installStatus = it.installStatus();
      // appUpdateModule is a static field, so every handler reads the same alert data.
      AppUpdateModuleImpl updateModule = AppUpdateHelper.appUpdateModule;
      ZennonixAppUpdateAlertData data;
      switch (installStatus) {
         default:
            return;
         case 2:
            data = updateModule.getAlertData();
            if (data != null) {
               AppUpdateHelper.sendUpdateEvent(data.updateId, AppUpdateHelper.UpdateAction.UPDATE_CLICKED);
            }
            return;
         case 6:
            data = updateModule.getAlertData();
            if (data != null) {
               AppUpdateHelper.ignoreUpdate();
               AppUpdateHelper.sendUpdateEvent(data.updateId, AppUpdateHelper.UpdateAction.IGNORE_CLICKED);
            }
            return;
         case 11:
            // The downloaded update is installed.
            updateModule.getAppUpdateManager().completeUpdate();
      }
   }
}
