/*
 * Click listener for the update button: it closes the dialog, records a download through
 * trackDownload, then opens either the server-given store URL or the app's store listing.
 */
package com.zoho.zanalytics;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.p;
import android.view.View;

class AppUpdateAlert$2$3 implements View.OnClickListener {
    final AppUpdateAlert$2 this$0;
    final p val$dialog;
    final AppUpdateAlertData val$updateAlertData;

    AppUpdateAlert$2$3(AppUpdateAlert$2 app_update_alert_2, p alertDialog, AppUpdateAlertData data) {
        this.this$0 = app_update_alert_2;
        this.val$dialog = alertDialog;
        this.val$updateAlertData = data;
    }

    @Override
    public void onClick(View view) {
        if (this.val$dialog.isShowing()) {
            this.val$dialog.dismiss();
        }
        AppUpdateAlert.trackDownload(this.val$updateAlertData.updateId);
        // optString leaves storeUrl empty rather than null when the response has no storeurl, so
        // that case also lands here and uses the store lookup in openStoreListing.
        if (this.val$updateAlertData.storeUrl == null || this.val$updateAlertData.storeUrl.isEmpty()) {
            AppUpdateAlert.openStoreListing(EngineImpl.getContext());
        } else {
            // A non-empty URL is opened as given; if no installed app handles that URI,
            // startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(this.val$updateAlertData.storeUrl));
            EngineImpl.getContext().startActivity(intent);
        }
        if (this.this$0.callback != null) {
            AppUpdateAlertEvents event = AppUpdateAlertEvents.UPDATE_EVENT;
        }
    }
}
