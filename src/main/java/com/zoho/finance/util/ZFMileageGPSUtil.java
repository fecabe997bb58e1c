/*
 * recordGPS is the entry point; it asks PlayServiceUtil for the availability code. On code 0 it
 * also creates the mileage-tracking notification channel on Android O and later, then returns
 * true. On codes 1 to 3 it returns false and shows a dialog whose positive button opens the store
 * listing for the Play services package.
 */
package com.zoho.finance.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.zoho.finance.R;
import com.zoho.finance.constants.ZFStringConstants;

import androidx.appcompat.app.AlertDialog;

/**
 * Checks to make before starting to record a GPS mileage.
 */

public final class ZFMileageGPSUtil {

    public final Activity mActivity;

    /**
     * Built once in the constructor and reused by every dialog recordGPS shows.
     */
    public final DialogInterface.OnClickListener onOkClickListener;

    public ZFMileageGPSUtil(Activity activity) {
        mActivity = activity;
        onOkClickListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details?id=com.google.android.gms"));
                intent.addFlags(268435456);
                intent.addFlags(67108864);
                try
                {
                    // Any failure to launch the store is swallowed, so the tap only closes the
                    // dialog.
                    mActivity.startActivity(intent);
                }
                catch (Exception ignored) {
                    /*ignored*/
                }
            }
        };
    }

    private boolean checkPlayServices() {
        boolean isSucceed = true;
        int result = PlayServiceUtil.checkPlayServices(mActivity);
        switch (result) {
            case 0:
                // Notification channels exist only from API 26, so older devices skip this step.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    NotificationChannel channel = FinanceUtil.buildNotificationChannel(
                            mActivity, ZFStringConstants.zf_mileage_tracking_channel_id,
                            R.string.notification_channel_mileage_tracking_name,
                            NotificationManager.IMPORTANCE_LOW,
                            1,
                            false
                    );
                    FinanceUtil.createChannel(mActivity, channel);
                }
                break;
            // Play services missing, needing an update or disabled
            case 1:
            case 2:
            case 3:
                isSucceed = false;
                break;
            // Codes outside 0 to 3 leave isSucceed true and create no channel.
            default:
                break;
        }
        return isSucceed;
    }

    public final boolean recordGPS() {
        boolean isSucceed;
        if (checkPlayServices()) {
            isSucceed = true;
        } else {
            isSucceed = false;
            // Shown only on failure; cancel has no listener, and the caller still receives false.
            AlertDialog dialog = ZFDialogUtil.createInfoDialogWithoutTile(mActivity,
                    mActivity.getString(R.string.zf_common_install_gps),
                    R.string.proceed, R.string.zohoinvoice_android_common_cancel,
                    onOkClickListener, null);
            dialog.show();
        }
        return isSucceed;
    }
}
