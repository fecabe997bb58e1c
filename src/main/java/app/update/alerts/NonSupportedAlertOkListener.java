/*
 * Button handler added to the y "5" dialog. It does the same as the cancel listener: it sets
 * nonSupportedUpdateAlertCancelled so UpdateDataObserver stops showing the dialog, and reports
 * NON_SUPPORTED_UPDATED_ALERT_IGNORED for field r.
 */
package app.update.alerts;

import android.content.DialogInterface;

import com.zoho.zennonix.appupdates.ZennonixAppUpdateAlertData;
import com.zoho.zennonix.appupdates.c_2;

public final class NonSupportedAlertOkListener implements DialogInterface.OnClickListener {
   public final ZennonixAppUpdateAlertData alertData;

   public NonSupportedAlertOkListener(ZennonixAppUpdateAlertData alertData) {
      this.alertData = alertData;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ZennonixAppUpdateAlertData data = this.alertData;
      c_2.b_4.e().edit().putBoolean("nonSupportedUpdateAlertCancelled", true).apply();
      c_2.g(data.r, c_2.a_2.NON_SUPPORTED_UPDATED_ALERT_IGNORED);
   }
}
