/*
 * Shows an in-app update prompt for one host activity and reports what happened. A response from
 * Executors arrives through a main-looper Handler and is kept in respObject. showAppUpdateAlert
 * then checks stored preferences, the response's option and its alert type to pick a fragment
 * alert, a plain dialog, or the update manager flow. Outcomes go to the optional UpdatePopupStatus
 * through sendPopupStatus, and as event names through sendCallbacks, which AppUpdateEventNotifier
 * turns back into AppUpdateAlertEvents for the registered AlertInfoCallBack. The host must forward
 * its saved Bundle to the constructor and call the matching doOnActivity methods for save, result,
 * resume and destroy.
 */
package com.zoho.zanalytics.inappupdates;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zoho.zanalytics.ZAInfo;
import com.zoho.zanalytics.ZAnalytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import r0.b.k.g;
import r0.p.d.n;
import r0.p.d.v;
import r0.t.a.a;

import x0.e.a.d.a.a.u;
import x0.e.a.d.a.a.w;
import x0.e.a.d.a.d.b;
import x0.e.a.d.a.d.c;
import x0.e.a.d.a.d.d;
import x0.e.a.d.a.k.e;

import static com.zoho.zanalytics.inappupdates.AppUpdateAlertEvents.*;

public class AppUpdateAlert {

    /**
     * Host activity used for preferences, fragment transactions, dialogs and starting update
     * flows; only checkAndShowVersionAlert checks it for null.
     */
    public AppCompatActivity activity = null;
    public a localBroadcastManager;
    /**
     * Last update response, taken from message.obj in checkAndShowVersionAlert or restored from
     * the Bundle. It may be AppUpdateAlertData, AppUpdateNotSupportedFallbackData or another
     * object. Once set, checkAndShowVersionAlert reuses it instead of fetching again, and every
     * showAppUpdateAlert call in this class passes it.
     */
    public Object respObject = null;
    /**
     * True when the handler message had arg1 == 1. While true, only option "3" alerts are shown,
     * and fallback alerts of type 1 are skipped.
     */
    public boolean isServedFromCache = false;
    /**
     * Set only when an alert of type 2 with option "3" is shown on API 21 or above. It makes the
     * fragment path wait for the update manager check, and makes a cancelled 601 result show the
     * alert again.
     */
    public boolean isAndroidForceUpdate = false;
    /**
     * Set right after the update manager starts a flow. From then on showAppUpdateAlert returns
     * early, and the value survives recreation through the saved Bundle.
     */
    public boolean isPlayCoreUpdateFlowStarted = false;
    public boolean installAutomaticallyUponFlexibleDownload = true;
    /**
     * Created lazily by getAppUpdateManager wherever it is null; androidPlayCoreUpdateFlow
     * replaces it on every call.
     */
    public x0.e.a.d.a.a.b appUpdateManager;
    // For new custom built alert
    public g alertDialog;
    public AppUpdateAlertUI alertUI;
    public UpdatePopupStatus updatePopupStatus = null;
    /**
     * Registered on localBroadcastManager by registerCallbacks and unregistered in
     * doOnActivityDestroy.
     */
    public AppUpdateEventNotifier eventNotifier = new AppUpdateEventNotifier();
    /**
     * event to notify the listeners about the alert function. status() method will
     * be triggered
     */
    public AlertInfoCallBack callBack = null;
    /**
     * Turns numeric install states into flexible-flow events. It is attached only in the flow type
     * 1 branch of androidPlayCoreUpdateFlow and detached in doOnActivityDestroy.
     */
    public c installStateUpdatedListener = new c() {
        @Override
        public void onStateUpdate(b installState) {
            // State values not listed below fall through and broadcast nothing.
            switch (((d) installState).a) {
                case 0:
                    sendCallbacks(FLEXIBLE_FLOW_UNKNOWN);
                    break;
                case 1:
                    sendCallbacks(FLEXIBLE_FLOW_PENDING);
                    break;
                case 2:
                    sendCallbacks(FLEXIBLE_FLOW_DOWNLOADING);
                    break;
                case 3:
                    sendCallbacks(FLEXIBLE_FLOW_INSTALLING);
                    break;
                case 4:
                    sendCallbacks(FLEXIBLE_FLOW_INSTALLED);
                    break;
                case 5:
                    sendCallbacks(FLEXIBLE_FLOW_FAILED);
                    break;
                case 6:
                    sendCallbacks(FLEXIBLE_FLOW_CANCELLED);
                    if (respObject != null && respObject instanceof AppUpdateAlertData) {
                        // Ignore trigger only when update is cancelled
                        sendIgnoreTrigger(((AppUpdateAlertData) respObject).getUpdateId());
                    }
                    break;
                case 11:
                    sendCallbacks(FLEXIBLE_FLOW_DOWNLOADED);
                    // installFlexibleUpdate creates the manager if needed, so this works even if
                    // the field was cleared.
                    if (installAutomaticallyUponFlexibleDownload)
                        installFlexibleUpdate();
                    break;
            }
        }
    };

    /**
     * Creates localBroadcastManager from the activity, then restores the four keys that
     * doOnActivitySavedInstanceState writes. Keys that are missing leave the field defaults in
     * place. The booleans are written only when respObject was non-null, so a Bundle without
     * respObject restores no flags either.
     */
    public AppUpdateAlert(final AppCompatActivity fragmentActivity, Bundle savedInstanceState) {
        this.activity = fragmentActivity;
        localBroadcastManager = a.a(fragmentActivity);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("respObject")) {
                // Returns whichever parcelable type was stored: AppUpdateAlertData or
                // AppUpdateNotSupportedFallbackData.
                respObject = savedInstanceState.getParcelable("respObject");
            }
            if (savedInstanceState.containsKey("isAndroidForceUpdate")) {
                isAndroidForceUpdate = savedInstanceState.getBoolean("isAndroidForceUpdate");
            }
            if (savedInstanceState.containsKey("isPlayCoreUpdateFlowStarted")) {
                isPlayCoreUpdateFlowStarted = savedInstanceState.getBoolean("isPlayCoreUpdateFlowStarted");
            }
            if (savedInstanceState.containsKey("isServedFromCache")) {
                isServedFromCache = savedInstanceState.getBoolean("isServedFromCache");
            }
        }
    }

    /**
     * flowType comes from Integer.parseInt(option) in showAppUpdateAlert, so it is "1" or "2" in
     * practice. Option "3" takes the fragment path and "4" returns earlier. Any other number
     * reaches the callback but matches neither branch, so no event or popup status is sent.
     */
    private void androidPlayCoreUpdateFlow(final int flowType, final String updateId) {
        // Checked before a manager is created, so no update info request is made when the check
        // fails.
        if (!isGooglePlayServiceAvailable()) {
            sendPopupStatus(false);
            sendCallbacks(PLAY_SERVICE_NOT_AVAILABLE);
            return;
        }
        appUpdateManager = getAppUpdateManager(activity);
        // The request is asynchronous, so popup status and events are reported from inside
        // onComplete, after this method has returned.
        appUpdateManager.b().a(new x0.e.a.d.a.k.a<x0.e.a.d.a.a.a>() {
            @Override
            public void onComplete(@NonNull e<x0.e.a.d.a.a.a> appUpdateInfoTask) {
                if (appUpdateInfoTask.d()) {
                    x0.e.a.d.a.a.a appUpdateInfo = appUpdateInfoTask.b();
                    try {
                        // Option 1 starts a flexible update, option 2 an immediate one
                        if (flowType == 1) {
                            if (((u) appUpdateInfo).c == 2 && appUpdateInfo.a(0)) {
                                // Request code 599 routes the activity result to the 599 branch of
                                // doOnActivityResult. The started flag set next blocks further
                                // alerts in showAppUpdateAlert.
                                appUpdateManager.a(appUpdateInfo, 0, activity, 599);
                                isPlayCoreUpdateFlowStarted = true;
                                sendImpressionTrigger(updateId);
                                sendPopupStatus(true);
                            } else {
                                sendPopupStatus(false);
                                sendCallbacks(CRITERIA_FOR_IMPRESSION_FAILED_EVENT);
                            }
                            // Registered after either outcome of the check above, so install state
                            // updates still reach the callbacks when this call did not start a
                            // flow.
                            appUpdateManager.a(installStateUpdatedListener);
                            // Install status 11 is a flexible download that has already finished,
                            // so it is installed right away when automatic install is on.
                            if (((u) appUpdateInfo).d == 11 && installAutomaticallyUponFlexibleDownload) {
                                appUpdateManager.a();
                            }
                        } else if (flowType == 2) {
                            if ((((u) appUpdateInfo).c == 2 || ((u) appUpdateInfo).c == 3) && appUpdateInfo.a(1)) {
                                // Request code 601 routes the result to the 601 branch of
                                // doOnActivityResult. Unlike flow type 1, no install state
                                // listener is attached here.
                                appUpdateManager.a(appUpdateInfo, 1, activity, 601);
                                isPlayCoreUpdateFlowStarted = true;
                                sendImpressionTrigger(updateId);
                                sendPopupStatus(true);
                            } else {
                                sendPopupStatus(false);
                                sendCallbacks(CRITERIA_FOR_IMPRESSION_FAILED_EVENT);
                            }
                        }
                    } catch (Exception e) {
                        // A failure while starting a flow is reported as IMPRESSION_FAILED_EVENT,
                        // while a failed eligibility check gets
                        // CRITERIA_FOR_IMPRESSION_FAILED_EVENT.
                        sendPopupStatus(false);
                        sendCallbacks(IMPRESSION_FAILED_EVENT);
                    }
                } else {
                    // If the info request itself fails, its exception is printed and the outcome
                    // is reported as an impression failure.
                    appUpdateInfoTask.a().printStackTrace();
                    sendPopupStatus(false);
                    sendCallbacks(IMPRESSION_FAILED_EVENT);
                }
            }
        });
    }

    /**
     * Builds a manager from the activity through w.a(context). Callers store the result in
     * appUpdateManager.
     */
    private x0.e.a.d.a.a.b getAppUpdateManager(@NonNull Activity context) {
        return w.a(context).f.a();
    }

    /**
     * Returns false when the ZAnalytics class cannot be loaded by name. The public check methods
     * throw IllegalStateException in that case.
     */
    private boolean isZAnalyticsEnabled() {
        try {
            Class.forName("com.zoho.zanalytics.ZAnalytics");
        } catch (Exception exception) {
            return false;
        }
        return true;
    }

    /**
     * Opens the respective apps play-store page
     *
     * @param context
     */
    public static void openPlayStore(Context context) {
        final String appPackageName = context.getPackageName();
        boolean success = false;

        try {
            final Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            final PackageManager manager = context.getPackageManager();
            // An empty list skips the loop, leaving success false, so the web fallback runs.
            final List<ResolveInfo> infos = manager.queryIntentActivities(marketIntent, 0);

            for (final ResolveInfo info : infos) {
                if (info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                    final ComponentName componentName = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);

                    // make sure it does NOT open in the stack of your activity
                    // task reparenting if needed
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    // if the Google Play was already open in a search result
                    // this make sure it still go to the app page you requested
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // this make sure only the Google Play app is allowed to
                    // intercept the intent
                    marketIntent.setComponent(componentName);
                    context.startActivity(marketIntent);
                    success = true;
                    break;
                }
            }

        } catch (Exception ignore) {
        } finally {
            if (!success) {
                Intent otherMarketIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                context.startActivity(otherMarketIntent);
            }
        }
    }

    /**
     * Broadcasts the enum name under the listener action. Nothing is delivered unless
     * registerCallbacks has registered eventNotifier, and the call returns silently when the
     * manager is null.
     */
    private void sendCallbacks(AppUpdateAlertEvents statusEnum) {
        if (localBroadcastManager == null) {
            return;
        }
        Intent intent = new Intent("com.zoho.zanalytics.inappupdates.listener");
        intent.putExtra("event", statusEnum.name());
        localBroadcastManager.a(intent);
    }

    /**
     * @throws IllegalStateException if the ZAnalytics dependency is missing
     */
    public void checkAndShowVersionAlert() {
        if (isZAnalyticsEnabled()) {
            if (alertDialog != null && alertDialog.isShowing()) {
                // close a dialog that is still showing
                alertDialog.dismiss();
            }
            // To handle Amazon and Samsung app store deployment
            if (activity == null) return;
            // This early check covers three installer names; showAppUpdateAlert repeats it and
            // adds two more.
            PackageManager packageManager = activity.getPackageManager();
            String installerPackageName = packageManager.getInstallerPackageName(activity.getPackageName());
            if (installerPackageName != null && (installerPackageName.equals("com.amazon.venezia") || installerPackageName.equals("com.sec.android.app.samsungapps") || installerPackageName.equals("com.sec.knox.containeragent"))) {
                return;
            }

            // The main looper makes showAppUpdateAlert run on the UI thread whatever thread
            // Executors posts from. The message carries the response in obj and the cache flag in
            // arg1, where 1 means cached.
            final Handler handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    try {
                        respObject = message.obj;
                        isServedFromCache = message.arg1 == 1;
                        showAppUpdateAlert(respObject);
                    } catch (Exception e) {
                        sendCallbacks(IMPRESSION_FAILED_EVENT);
                    }
                }
            };
            // The tag matches the one showAppUpdateAlert uses when it adds the alert fragment, so
            // after recreation the existing fragment is found here.
            AppUpdateAlertFragment alertFragment = (AppUpdateAlertFragment) activity.getSupportFragmentManager().b("appupdatealert");
            if (alertFragment == null) {
                /**
                 * Show the already known response instead of checking again
                 */
                if (respObject != null) {
                    // Failures here are swallowed without any event or popup status.
                    try {
                        showAppUpdateAlert(respObject);
                    } catch (Exception e) {
                    }
                    return;
                }
                Executors.checkForUpdates(handler);
            } else {
                // On success the existing fragment gets the new update info; on failure the
                // fragment is dismissed.
                if (appUpdateManager == null) appUpdateManager = getAppUpdateManager(activity);
                appUpdateManager.b().a(new x0.e.a.d.a.k.a<x0.e.a.d.a.a.a>() {
                    @Override
                    public void onComplete(@NonNull e<x0.e.a.d.a.a.a> appUpdateInfoTask) {
                        if (appUpdateInfoTask.d()) {
                            alertFragment.setAppUpdateInfo(appUpdateInfoTask.b());
                        } else {
                            alertFragment.dismiss();
                        }
                    }
                });
            }
        } else {
            throw new IllegalStateException("In App Updates needs ZAnalytics dependency");
        }
    }

    /**
     * @param versionInfoCallBack
     * @throws IllegalStateException if the ZAnalytics dependency is missing
     */
    public void checkForUpdates(final VersionInfoCallBack versionInfoCallBack) {
        if (isZAnalyticsEnabled()) {
            Handler handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    Object responseAlertInfo = message.obj;
                    if (responseAlertInfo instanceof AppUpdateAlertData) {
                        versionInfoCallBack.newUpdateFound((AppUpdateAlertData) responseAlertInfo);
                    } else if (responseAlertInfo instanceof Exception) {
                        // If no new versions found or download errors(Exceptions)
                        versionInfoCallBack.noUpdateFound();
                    } else if (responseAlertInfo instanceof AppUpdateNotSupportedFallbackData) {
                        versionInfoCallBack.newUnSupportedUpdateFound((AppUpdateNotSupportedFallbackData) responseAlertInfo);
                    }
                }
            };
            // Uses the same Executors entry point as checkAndShowVersionAlert, but with a handler
            // that only dispatches by type.
            Executors.checkForUpdates(handler);
        } else {
            throw new IllegalStateException("In App Updates needs ZAnalytics dependency");
        }
    }

    /**
     * Function called when {@link AppCompatActivity#onDestroy()} of activity is
     * called
     */
    public void doOnActivityDestroy() {
        if (appUpdateManager != null && installStateUpdatedListener != null)
            appUpdateManager.b(installStateUpdatedListener);
        try {
            // Undoes the two-argument registration in registerCallbacks. Exceptions are ignored,
            // for example when no receiver was registered or the manager is null.
            localBroadcastManager.a(eventNotifier);
        } catch (Exception e) {
        }
        Executors.stopAllService();
    }

    /**
     * Function called when {@link AppCompatActivity#onActivityResult(int, int, Intent)} is called
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void doOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 601) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    sendCallbacks(IMMEDIATE_FLOW_INSTALLED);
                    // Dismiss the alert dialog once the update is installed
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    sendCallbacks(IMMEDIATE_FLOW_CANCELLED);
                    if (isAndroidForceUpdate) {
                        try {
                            /**
                             * Make sure updateAlert is shown back when user cancels the update in
                             * forced version alert
                             */
                            showAppUpdateAlert(respObject);
                        } catch (Exception e) {
                        }
                    }
                    break;
                case 1:
                    // In-app update failed
                    sendCallbacks(IMMEDIATE_FLOW_FAILED);
                    break;
            }
            if (respObject != null && respObject instanceof AppUpdateAlertData) {
                // resultCode 0 equals Activity.RESULT_CANCELED, so cancelling the immediate flow
                // also records a remind-me-later. It stores today's date and raises the click
                // count, for example from 2 to 3.
                if (resultCode == 0) sendLaterTrigger(((AppUpdateAlertData) respObject).getUpdateId());
            }
        } else if (requestCode == 599) {
            // In the flexible flow only a cancel result is handled; other result codes send
            // nothing here.
            if (resultCode == 0) {
                if (respObject != null && respObject instanceof AppUpdateAlertData) {
                    // Ignore trigger only when update is cancelled
                    sendIgnoreTrigger(((AppUpdateAlertData) respObject).getUpdateId());
                }
                sendCallbacks(FLEXIBLE_FLOW_CANCELLED);
            }
        }
    }

    /**
     * Function called when {@link AppCompatActivity#onResume()} is called
     */
    public void doOnActivityResume() {
        // Exceptions are swallowed, including a null option. A type 2 alert on an older API was
        // changed to type 1 by showAppUpdateAlert, so it is shown again here too.
        try {
            // Show a forced update alert again when the user comes back to the activity
            if (respObject != null && respObject instanceof AppUpdateAlertData && (((AppUpdateAlertData) respObject).getOption().equals("3"))) {
                // Only option "3" alerts of type 0 or 1 are shown again; forced type 2 alerts are
                // not re-shown here.
                if ((((AppUpdateAlertData) respObject).getAlertType() == 1 || ((AppUpdateAlertData) respObject).getAlertType() == 0)) {
                    showAppUpdateAlert(respObject);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Function called when {@link AppCompatActivity#onSaveInstanceState(Bundle)} is called
     *
     * @param outState
     */
    public void doOnActivitySavedInstanceState(Bundle outState) {
        // Nothing is written when respObject is null. A response of any other type writes no
        // parcelable, but the three flags are still saved.
        if (respObject != null) {
            if (respObject instanceof AppUpdateAlertData)
                outState.putParcelable("respObject", (AppUpdateAlertData) respObject);
            else if (respObject instanceof AppUpdateNotSupportedFallbackData)
                outState.putParcelable("respObject", (AppUpdateNotSupportedFallbackData) respObject);
            outState.putBoolean("isAndroidForceUpdate", isAndroidForceUpdate);
            outState.putBoolean("isPlayCoreUpdateFlowStarted", isPlayCoreUpdateFlowStarted);
            outState.putBoolean("isServedFromCache", isServedFromCache);
        }
    }

    /**
     * The same install call runs automatically for state 11 when
     * installAutomaticallyUponFlexibleDownload is true.
     */
    public void installFlexibleUpdate() {
        if (appUpdateManager == null) appUpdateManager = getAppUpdateManager(activity);
        appUpdateManager.a();
    }

    public boolean isGooglePlayServiceAvailable() {
        // A result of 0 from the check on the activity counts as available; any other value counts
        // as unavailable.
        return x0.e.a.b.c.b.d.a(activity) == 0;
    }

    /**
     * To capture callbacks of version alert
     *
     * @param callBack
     */
    public void registerCallbacks(AlertInfoCallBack callBack) {
        // The callback is stored before the null check, but without a manager the receiver is
        // never registered, so it gets no events.
        this.callBack = callBack;
        if (localBroadcastManager == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zoho.zanalytics.inappupdates.listener");
        // The action string must match the one sendCallbacks puts on each intent.
        localBroadcastManager.a(eventNotifier, intentFilter);
    }

    /**
     * Send ignore trigger when update option is "NEVER AGAIN (IGNORE)"
     *
     * @param updateId The ID of update
     */
    public void sendIgnoreTrigger(String updateId) {
        // Stored before the analytics gate, so the ignore is remembered even without stats.
        // showAppUpdateAlert then skips this update version unless the option is "2" or "3".
        PrefWrapper.setData(true, "is_appupdate_cancelled");
        if (ZAInfo.getAppContext() != null && ZAnalytics.isEnabled()) {
            Executors.sendStats(updateId, "ignore");
        }
    }

    /**
     * Send impression trigger when popup is shown to the user after all validations
     *
     * @param updateId the updateId to send
     */
    public void sendImpressionTrigger(String updateId) {
        // Stats are sent only when the app context exists and ZAnalytics is enabled. The same gate
        // applies to the later, ignore and download triggers.
        if (ZAInfo.getAppContext() != null && ZAnalytics.isEnabled()) {
            Executors.sendStats(updateId, "impression");
        }
    }

    /**
     * Send later trigger when option is "REMIND ME LATER"
     *
     * @param updateId Update id of the update which is received from the listener
     */
    public void sendLaterTrigger(String updateId) {
        // The date is written with the same pattern and Locale.US that showAppUpdateAlert parses
        // with, so the two strings match.
        String currDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        PrefWrapper.setStringPrefrences(activity, "appupdate_popup_last_show_date", currDate, "JProxyHandsetId");
        // The running count is compared in showAppUpdateAlert with appupdate_to_force_time to
        // decide when to force the update.
        PrefWrapper.setData(PrefWrapper.getIntData("appupdate_remind_me_clicks") + 1, "appupdate_remind_me_clicks");
        if (ZAInfo.getAppContext() != null && ZAnalytics.isEnabled()) {
            Executors.sendStats(updateId, "later");
        }
    }

    /**
     * Sends the popup appearing status to the user
     *
     * @param isPopupAppeared popup status
     */
    public void sendPopupStatus(boolean isPopupAppeared) {
        // With no UpdatePopupStatus set, the status is dropped.
        if (updatePopupStatus != null) updatePopupStatus.isPopupAppeared(isPopupAppeared);
    }

    /**
     * Send update trigger when user clicks on "UPDATE NOW"
     *
     * @param updateId Update id of the update which is received from the listener
     */
    public void sendUpdateTrigger(String updateId) {
        if (ZAInfo.getAppContext() != null && ZAnalytics.isEnabled()) {
            // Called from the update button of the plain dialog before the store page opens.
            Executors.sendStats(updateId, "download");
        }
    }

    /**
     * Custom UI for AppUpdate Alert
     *
     * @param alertUI the ui to be set
     */
    public void setAlertUI(AppUpdateAlertUI alertUI) {
        // A null value makes showAppUpdateAlert build a default AppUpdateAlertUI on each call.
        this.alertUI = alertUI;
    }

    /**
     * Automatically install an downloaded flexible update immediately once it is downloaded
     * (completed)
     */
    public void setInstallAutomaticallyUponFlexibleDownload(boolean installAutomatically) {
        // Read when state 11 arrives and right after a flexible flow is requested, so a change
        // only affects later events.
        installAutomaticallyUponFlexibleDownload = installAutomatically;
    }

    /**
     * To set a callback to capture popup appearing status
     *
     * @param updatePopupStatus
     */
    public void setUpdatePopupStatus(UpdatePopupStatus updatePopupStatus) {
        // Called by every sendPopupStatus, both when a popup is shown and when one is held back.
        this.updatePopupStatus = updatePopupStatus;
    }

    /**
     * @param alertData response of the update check
     */
    public void showAppUpdateAlert(Object alertData) {
        if (ZAInfo.getAppContext() == null) {
            sendPopupStatus(false);
            return;
        }
        // To handle Amazon app store deployment, Samsung App Store & Xiomi Store deployment
        PackageManager packageManager = ZAInfo.getAppContext().getPackageManager();
        String installerPackageName = packageManager.getInstallerPackageName(ZAInfo.getAppContext().getPackageName());
        // Listed installers report popup false and send no event.
        if (installerPackageName != null && (installerPackageName.equals("com.amazon.venezia") || installerPackageName.equals("com.sec.android.app.samsungapps") || installerPackageName.equals("com.sec.knox.containeragent") || installerPackageName.equals("com.xiaomi.market") || installerPackageName.equals("com.miui.miuilite"))) {
            sendPopupStatus(false);
            return;
        }
        if (isPlayCoreUpdateFlowStarted) {
            // To avoid showing alerts and sending IMPRESSION trigger in activity pause it after
            // PlayCore update flow is started. Once an update is completed / cancelled /
            // failed the PlayCore flow becomes non applicable
            sendPopupStatus(false);
            return;
        }
        /**
         * If AppUpdate alert
         */
        if (alertData instanceof AppUpdateAlertData) {
            final AppUpdateAlertData data = (AppUpdateAlertData) alertData;
            // Option "4" is never shown.
            if (data.getOption().equalsIgnoreCase("4")) {
                sendCallbacks(CRITERIA_FOR_IMPRESSION_FAILED_EVENT);
                sendPopupStatus(false);
                return;
            }
            // Stored before the checks below, so the force comparison uses the threshold from this
            // response.
            PrefWrapper.setData(data.getToForceTime(), "appupdate_to_force_time");

            // A change in the running app version clears the ignore flag and the last shown date
            // and stores the available version. In this branch the reminder interval and force
            // checks are skipped.
            if (!PrefWrapper.getStringPreferences(activity, "appupdate_version", "JProxyHandsetId").equalsIgnoreCase(ZAInfo.getAppVersionName())) {
                // If App is at "X" version and available update version is "Y". User cancels the
                // update and upgrades the app to "Y",then all values will be reset
                PrefWrapper.setStringPrefrences(activity, "appupdate_version", ZAInfo.getAppVersionName(), "JProxyHandsetId");
                PrefWrapper.setData(false, "is_appupdate_cancelled");
                PrefWrapper.setStringPrefrences(activity, "appupdate_popup_last_show_date", "", "JProxyHandsetId");
                PrefWrapper.setStringPrefrences(activity, "available_update_version", data.getCurrentVersion(), "JProxyHandsetId");
            } else if (PrefWrapper.getBooleanPreferences(activity, "is_appupdate_cancelled", "JProxyHandsetId") && PrefWrapper.getStringPreferences(activity, "available_update_version", "JProxyHandsetId").equalsIgnoreCase(data.getCurrentVersion()) && !data.getOption().equals("3") && !data.getOption().equals("2")) {
                // The user already ignored this update version
                sendCallbacks(CRITERIA_FOR_IMPRESSION_FAILED_EVENT);
                sendPopupStatus(false);
                return;
            } else {
                // If the update is newly available
                PrefWrapper.setStringPrefrences(activity, "available_update_version", data.getCurrentVersion(), "JProxyHandsetId");
                // An empty date, whether cleared on a version change or never stored, skips both
                // the reminder and the force checks.
                String lastShownDate = PrefWrapper.getStringPreferences(activity, "appupdate_popup_last_show_date", "JProxyHandsetId");
                try {
                    if (!lastShownDate.isEmpty()) {
                        DateFormat dfDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        String today = dfDate.format(new Date());
                        // Both dates are parsed at midnight, so the span is a whole number of
                        // days. Math.round absorbs a 23 or 25 hour day, since 0.96 and 1.04 both
                        // round to 1. For example, a popup last shown three days ago gives 3.
                        int daysDifference = (int) Math.round((dfDate.parse(today).getTime() - dfDate.parse(lastShownDate).getTime()) / (1000.0 * 60 * 60 * 24));
                        // Don't show the popup before the reminder interval has passed, unless the
                        // update is forced
                        if (daysDifference < Integer.parseInt(data.getReminder()) && !data.getOption().equals("3")) {
                            sendCallbacks(CRITERIA_FOR_IMPRESSION_FAILED_EVENT);
                            sendPopupStatus(false);
                            return;
                        }
                        // A threshold of 0 turns forcing off. With threshold 2 and 3 remind
                        // clicks, 3 > 2, so the option becomes "3". That change stays on the
                        // response object, which is respObject, so it also affects later resume
                        // and saved state.
                        if ((PrefWrapper.getIntData("appupdate_remind_me_clicks") > PrefWrapper.getIntData("appupdate_to_force_time")) && PrefWrapper.getIntData("appupdate_to_force_time") != 0) {
                            // Force the update once remind me later was clicked more often than allowed
                            data.setOption("3");
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            // Returns without popup status or event.
            if (isServedFromCache && !data.getOption().equalsIgnoreCase("3"))
                return;
            // On API 21 and above, a non-forced type 2 alert starts the update manager flow with
            // the option as flow type. A forced one sets isAndroidForceUpdate and continues to the
            // fragment path. Below API 21 the alert type is changed to 1 on the data itself.
            if (data.getAlertType() == 2) {
                if (Build.VERSION.SDK_INT >= 21) {
                    if (!data.getOption().equalsIgnoreCase("3")) {
                        androidPlayCoreUpdateFlow(Integer.parseInt(data.getOption()), data.getUpdateId());
                        return;
                    } else {
                        isAndroidForceUpdate = true;
                    }
                } else {
                    data.setAlertType(1);
                }
            }
            if (data.getAlertType() == 1 || (data.getAlertType() == 2 && isAndroidForceUpdate)) {
                final n fragManager = activity.getSupportFragmentManager();
                final AppUpdateAlertFragment alertFragment = new AppUpdateAlertFragment();
                // Options "3" and "2" make the fragment alert non-cancelable; option "1" does so
                // only when the UI says it is not cancelable.
                if (data.getOption().equalsIgnoreCase("3") || data.getOption().equalsIgnoreCase("2")) {
                    alertFragment.setCancelable(false);
                }
                AppUpdateAlertUI ui = alertUI == null ? new AppUpdateAlertUI() : alertUI;
                // The custom UI decides whether a never again alert can be cancelled
                if (!ui.isCancelable() && data.getOption().equalsIgnoreCase("1")) {
                    alertFragment.setCancelable(false);
                }
                // The response, the UI and the force flag reach the fragment as arguments under
                // these keys.
                Bundle bundle = new Bundle();
                bundle.putParcelable("versionAlertData", data);
                bundle.putParcelable("alertUi", ui);
                bundle.putBoolean("isAndroidForceUpdate", isAndroidForceUpdate);
                alertFragment.setArguments(bundle);
                // The forced path adds the fragment only inside the asynchronous callback, after
                // the same eligibility check the immediate flow uses.
                if (isAndroidForceUpdate) {
                    // Force updates are check with PlayCore update manager. If the criteria is not satisfied then
                    // the alert is not shown.
                    if (appUpdateManager == null) appUpdateManager = getAppUpdateManager(activity);
                    appUpdateManager.b().a(new x0.e.a.d.a.k.a<x0.e.a.d.a.a.a>() {
                        @Override
                        public void onComplete(@NonNull e<x0.e.a.d.a.a.a> appUpdateInfoTask) {
                            if (appUpdateInfoTask.d()) {
                                x0.e.a.d.a.a.a appUpdateInfo = appUpdateInfoTask.b();
                                if ((((u) appUpdateInfo).c == 2 || ((u) appUpdateInfo).c == 3) && appUpdateInfo.a(1)) {
                                    alertFragment.setAppUpdateInfo(appUpdateInfoTask.b());
                                    try {
                                        v ft = new r0.p.d.a(fragManager);
                                        // Uses the tag checkAndShowVersionAlert looks up, so a
                                        // later check refreshes this fragment instead of fetching
                                        // again.
                                        ft.a("appUpdateAlert");
                                        Fragment fragment = fragManager.b("appupdatealert");
                                        if (fragment != null) {
                                            // Replace an alert that is already shown
                                            ft.c(fragment);
                                        }
                                        ft.a(alertFragment, "appupdatealert").b();
                                        sendImpressionTrigger(data.getUpdateId());
                                        sendPopupStatus(true);
                                    } catch (Exception e) {
                                        sendPopupStatus(false);
                                    }
                                } else {
                                    sendPopupStatus(false);
                                }
                            } else {
                                sendPopupStatus(false);
                            }
                        }
                    });
                } else {
                    try {
                        v ft = new r0.p.d.a(fragManager);
                        ft.a("appUpdateAlert");
                        Fragment fragment = fragManager.b("appupdatealert");
                        if (fragment != null) {
                            // Replace an alert that is already shown
                            ft.c(fragment);
                        }
                        // 1: add operation
                        ft.a(0, alertFragment, "appupdatealert", 1);
                        ft.b();
                        sendImpressionTrigger(data.getUpdateId());
                        sendPopupStatus(true);
                    } catch (Exception e) {
                    }
                }
            } else if (data.getAlertType() == 0) {
                // Plain alert dialog built from the update data
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                g.a builder = new g.a(activity);
                if (data.getOption().equalsIgnoreCase("3") || data.getOption().equalsIgnoreCase("2")) {
                    builder.a.o = false;
                }
                builder.a.f = data.getFeatureTitle();
                builder.a.h = data.getFeature();
                builder.c(data.getUpdateNowText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendUpdateTrigger(data.getUpdateId());
                        // A non-empty custom store URL is opened with a VIEW intent; otherwise
                        // openPlayStore picks the store app or its web page.
                        if (data.getCustomStoreUrl() != null && !data.getCustomStoreUrl().isEmpty()) {
                            Intent viewIntent = new Intent("android.intent.action.VIEW");
                            viewIntent.setData(Uri.parse(data.getCustomStoreUrl()));
                            activity.startActivity(viewIntent);
                        } else openPlayStore(activity);
                        sendCallbacks(ZA_UPDATE_EVENT);
                    }
                });
                /* show remind me later button only when option is "2" or "1" */
                if (data.getOption().equalsIgnoreCase("2") || data.getOption().equalsIgnoreCase("1")) {
                    builder.b(data.getRemindLaterText(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendLaterTrigger(data.getUpdateId());
                            sendCallbacks(ZA_REMIND_ME_LATER_EVENT);
                        }
                    });
                }
                /* show never again button only when option is "1" */
                if (data.getOption().equalsIgnoreCase("1")) {
                    builder.a(data.getNeverAgainText(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendIgnoreTrigger(data.getUpdateId());
                            sendCallbacks(ZA_IGNORE_EVENT);
                        }
                    });
                }
                // A cancel only broadcasts ZA_IGNORE_EVENT. Unlike the never-again button, it
                // neither stores the ignore flag nor sends the ignore stat.
                DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // For ignore cancel case
                        sendCallbacks(ZA_IGNORE_EVENT);
                    }
                };
                builder.a.p = onCancelListener;
                // Kept in the field so checkAndShowVersionAlert and a successful 601 result can
                // dismiss it later.
                alertDialog = builder.a();
                alertDialog.show();
                sendImpressionTrigger(data.getUpdateId());
                sendPopupStatus(true);
            }
        } else if (alertData instanceof AppUpdateNotSupportedFallbackData) {
            // A new app version clears the unsupported-cancelled flag, so the fallback alert may
            // show again.
            if (!PrefWrapper.getStringPreferences(activity, "appupdate_version", "JProxyHandsetId").equalsIgnoreCase(ZAInfo.getAppVersionName())) {
                PrefWrapper.setStringPrefrences(activity, "appupdate_version", ZAInfo.getAppVersionName(), "JProxyHandsetId");
                PrefWrapper.setData(false, "appupdate_unsupported_cancelled");
            }
            // Once the continue button has set the flag, the fallback alert stays hidden for this
            // app version.
            if (PrefWrapper.getBooleanPreferences(activity, "appupdate_unsupported_cancelled", "JProxyHandsetId")) {
                sendPopupStatus(false);
                return;
            }
            final AppUpdateNotSupportedFallbackData fallbackData = (AppUpdateNotSupportedFallbackData) alertData;
            // AlertType = 0: For no alerts
            if (fallbackData.getAlertType() == 0) {
                sendCallbacks(ZA_UNSUPPORTED_UPDATE);
                sendPopupStatus(false);
                return;
            }
            // An alert with AlertType = 1 is not shown for a cached response
            if (!(isServedFromCache && fallbackData.getAlertType() == 1)) {
                g.a builder = new g.a(activity);
                builder.a.f = fallbackData.getTitle();
                builder.a.h = fallbackData.getDescription();
                // AlertType = 1: For continue button alert
                if (fallbackData.getAlertType() == 1) {
                    // Continue stores the cancelled flag and sends the ignore stat straight
                    // through Executors.sendStats.
                    builder.c(fallbackData.getContinueBtText(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PrefWrapper.setData(true, "appupdate_unsupported_cancelled");
                            sendCallbacks(ZA_UNSUPPORTED_UPDATE_CONTINUE_EVENT);
                            Executors.sendStats(fallbackData.getUpdateId(), "ignore");
                        }
                    });
                } else { // Other alert types can't be cancelled
                    builder.a.o = false;
                }
                // A cancel broadcasts the continue event but stores no flag, so the alert can
                // appear again.
                DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // For cancel case
                        sendCallbacks(ZA_UNSUPPORTED_UPDATE_CONTINUE_EVENT);
                    }
                };
                builder.a.p = onCancelListener;
                alertDialog = builder.a();
                alertDialog.show();
                sendPopupStatus(true);
            }
        }
    }

    /**
     * Reads callBack when each broadcast arrives, so a callback replaced through registerCallbacks
     * takes effect at once. The event name always comes from sendCallbacks, which sends only enum
     * names.
     */
    public class AppUpdateEventNotifier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("event") && callBack != null) {
                callBack.status(AppUpdateAlertEvents.valueOf(intent.getStringExtra("event")));
            }
        }
    }

    public interface AlertFlowCompleteListener {
        void onComplete();
    }

    public interface AlertInfoCallBack {
        void status(AppUpdateAlertEvents event);
    }

    /**
     * Update data calls newUpdateFound, an Exception calls noUpdateFound, and fallback data calls
     * newUnSupportedUpdateFound.
     */
    public interface VersionInfoCallBack {
        void newUpdateFound(AppUpdateAlertData data);

        void noUpdateFound();

        void newUnSupportedUpdateFound(AppUpdateNotSupportedFallbackData data);

    }

    /**
     * callback for the status of the popup i.e., the popup appeared or not. whenever popup status
     * is decided {@link #isPopupAppeared(boolean)} will be triggered
     */
    public interface UpdatePopupStatus {
        void isPopupAppeared(boolean isAppeared);
    }
}
