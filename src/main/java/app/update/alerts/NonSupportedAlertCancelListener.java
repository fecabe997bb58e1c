/*
 * Runs when the dialog that UpdateDataObserver builds for y "4" or "5" is cancelled. It sets the
 * nonSupportedUpdateAlertCancelled preference, which makes the observer skip that dialog on later
 * runs, then reports NON_SUPPORTED_UPDATED_ALERT_IGNORED with the data's r field.
 */
package app.update.alerts;

import android.content.DialogInterface;

import com.zoho.zennonix.appupdates.ZennonixAppUpdateAlertData;
import com.zoho.zennonix.appupdates.c_2;

public final class NonSupportedAlertCancelListener implements DialogInterface.OnCancelListener {
   public final ZennonixAppUpdateAlertData alertData;

   public NonSupportedAlertCancelListener(ZennonixAppUpdateAlertData alertData) {
      this.alertData = alertData;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      ZennonixAppUpdateAlertData data = this.alertData;
      c_2.b_4.e().edit().putBoolean("nonSupportedUpdateAlertCancelled", true).apply();
      c_2.g(data.r, c_2.a_2.NON_SUPPORTED_UPDATED_ALERT_IGNORED);
   }
}
