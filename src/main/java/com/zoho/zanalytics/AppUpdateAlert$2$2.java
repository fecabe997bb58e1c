/*
 * Click listener for the remind-later button: it closes the dialog if it is showing, then calls
 * trackRemindLater, which stores today's date so AppUpdateAlert$2 holds the alert back for the
 * reminder interval.
 */
package com.zoho.zanalytics;

import android.support.v7.app.p;
import android.view.View;

class AppUpdateAlert$2$2 implements View.OnClickListener {
    final AppUpdateAlert$2 this$0;
    final p val$dialog;
    final AppUpdateAlertData val$updateAlertData;

    AppUpdateAlert$2$2(AppUpdateAlert$2 app_update_alert_2, p alertDialog, AppUpdateAlertData data) {
        this.this$0 = app_update_alert_2;
        this.val$dialog = alertDialog;
        this.val$updateAlertData = data;
    }

    @Override
    public void onClick(View view) {
        if (this.val$dialog.isShowing()) {
            this.val$dialog.dismiss();
        }
        AppUpdateAlert.trackRemindLater(this.val$updateAlertData.updateId);
        if (this.this$0.callback != null) {
            // The REMIND_ME_LATER event is selected only when the owning handler has a callback
            // set.
            AppUpdateAlertEvents event = AppUpdateAlertEvents.REMIND_ME_LATER_EVENT;
        }
    }
}
