/*
 * Click listener for the alert's ignore button: it closes the dialog if it is still showing, then
 * calls AppUpdateAlert.trackIgnore, which also blocks later alerts until the app version changes.
 */
package com.zoho.zanalytics;

import android.support.v7.app.p;
import android.view.View;

class AppUpdateAlert$2$1 implements View.OnClickListener {
    final AppUpdateAlert$2 this$0;
    final p val$dialog;
    final AppUpdateAlertData val$updateAlertData;

    AppUpdateAlert$2$1(AppUpdateAlert$2 app_update_alert_2, p alertDialog, AppUpdateAlertData data) {
        this.this$0 = app_update_alert_2;
        this.val$dialog = alertDialog;
        this.val$updateAlertData = data;
    }

    @Override
    public void onClick(View view) {
        if (this.val$dialog.isShowing()) {
            this.val$dialog.dismiss();
        }
        AppUpdateAlert.trackIgnore(this.val$updateAlertData.updateId);
        if (this.this$0.callback != null) {
            // The IGNORE event is selected only when the owning handler has a callback set.
            AppUpdateAlertEvents event = AppUpdateAlertEvents.IGNORE_EVENT;
        }
    }
}
