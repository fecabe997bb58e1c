/*
 * Static entry points that record what the user did with an update alert, and that open the store
 * page. Each track method first updates the preferences that AppUpdateAlert$2 checks before
 * showing the next alert. It then sends the action on a new SendUpdateAlertStatsThread only when
 * the engine exists and analytics is enabled, so the local suppression state is kept even when
 * stats are off.
 */
package com.zoho.zanalytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUpdateAlert {

    public static void trackDownload(String updateId) {
        // Clearing the date means no remind-later wait applies to the next alert.
        PrefWrapper.saveString(EngineImpl.getContext(), "appupdate_popup_last_show_date", "", "JProxyHandsetId");
        if (Singleton.engine != null && ZAnalytics.isEnabled()) {
            new AppUpdateAlert$SendUpdateAlertStatsThread(updateId, "download").start();
        }
    }

    public static void trackRemindLater(String updateId) {
        // Stored as dd/MM/yyyy in Locale.US, the same pattern AppUpdateAlert$2 parses to count the
        // days since this tap.
        String currentDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        PrefWrapper.saveString(EngineImpl.getContext(), "appupdate_popup_last_show_date", currentDate, "JProxyHandsetId");
        if (Singleton.engine != null && ZAnalytics.isEnabled()) {
            new AppUpdateAlert$SendUpdateAlertStatsThread(updateId, "later").start();
        }
    }

    public static void trackIgnore(String updateId) {
        PrefWrapper.saveString(EngineImpl.getContext(), "appupdate_popup_last_show_date", "", "JProxyHandsetId");
        // The cancelled flag blocks further alerts until AppUpdateAlert$2 sees a different app
        // version and resets it.
        PrefWrapper.saveBoolean(true, "is_appupdate_cancelled");
        if (Singleton.engine != null && ZAnalytics.isEnabled()) {
            new AppUpdateAlert$SendUpdateAlertStatsThread(updateId, "ignore").start();
        }
    }

    /**
     * An impression changes no stored state; only the stat is sent.
     */
    public static void trackImpression(String updateId) {
        if (Singleton.engine != null && ZAnalytics.isEnabled()) {
            new AppUpdateAlert$SendUpdateAlertStatsThread(updateId, "impression").start();
        }
    }

    static void openStoreListing(Context context) {
        String packageName = context.getPackageName();
        boolean isOpened = false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName));
            List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo info : queryIntentActivities) {
                if (info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                    ActivityInfo activityInfo = info.activityInfo;
                    ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                    // NEW_TASK is needed because the given context need not be an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setComponent(componentName);
                    context.startActivity(intent);
                    isOpened = true;
                    break;
                }
            }
        } catch (Exception e) {
            // An exception leaves isOpened false, so the finally block still opens the web
            // listing.
            e.printStackTrace();
        } finally {
            // Fall back to the web listing when the Play Store app could not be opened
            if (!isOpened) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }
}
