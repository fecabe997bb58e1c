/*
 * Coordinates in-app update prompts. It turns a server JSON payload into
 * ZennonixAppUpdateAlertData, shows one alert dialog fragment for it, and opens a store page for
 * the update. It also records the user's choice in the module's preferences (ignored flag,
 * remind-later date and count) and as update events sent through AppUpdateModuleImpl. All shared
 * state lives in static fields set once in the static block, plus the preferences reached through
 * AppUpdateModuleImpl.INSTANCE. parseUpdateAlertData builds the data object that showUpdateAlert
 * and openStore then consume.
 */
package com.zoho.zennonix.appupdates;

import activities.base.RootActivity;

import app.update.alerts.UpdateEventHandler;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zoho.zennonix.core.ZennonixModule;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import app.customfields.AppUpdateListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;

import com.google.android.gms.tasks.Task;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class AppUpdateHelper {
    public final static AppUpdateHelper INSTANCE = new AppUpdateHelper();
    public static final AppUpdateModuleImpl appUpdateModule = AppUpdateModuleImpl.INSTANCE;
    public static final MainCoroutineDispatcher appUpdateManager;
    public static final NoOpAction ignoreAction;
    /**
     * The only mutable static. It starts as StartUpdateAction, whose invoke calls completeUpdate
     * on the module's update manager, and callers can reassign it.
     */
    public static Function0<Unit> onUpdateDismissed;
    public static final UpdateEventHandler updateLock;

    public static final String getLastNetworkResponse(AppUpdateHelper appUpdateHelper) {
        appUpdateHelper.getClass();
        AppUpdateModuleImpl appUpdateModuleImpl = AppUpdateModuleImpl.INSTANCE;
        // The cached response is returned only when it was stored under API version "V2". Any
        // other or missing version gives null, as does a missing cached response.
        if (Intrinsics.areEqual(appUpdateModuleImpl.getAppUpdatePrefs().getString("cachedFromAPIVersion", null), "V2")) {
            return appUpdateModuleImpl.getAppUpdatePrefs().getString("lastNetworkResponse", null);
        }
        return null;
    }

    public static final void showUpdateAlert(AppUpdateHelper appUpdateHelper, RootActivity rootActivity, ZennonixAppUpdateAlertData zennonixAppUpdateAlertData) {
        appUpdateHelper.getClass();
        // At most one alert is added per fragment manager. If a fragment tagged "appupdatealert"
        // is already present, the call returns without showing or reporting anything, so repeated
        // calls do not stack dialogs.
        if (rootActivity.getSupportFragmentManager().findFragmentByTag("appupdatealert") != null) {
            LinkedHashSet modules = ZennonixModule.modules;
            ZennonixModule.Companion.isDebugMode();
            return;
        }
        AppUpdateDialog appUpdateDialog = new AppUpdateDialog();
        // Options "2" and "3" make the dialog non-cancelable, so back press and outside taps
        // cannot dismiss it; any other option value leaves it cancelable.
        if (Intrinsics.areEqual(zennonixAppUpdateAlertData.option, "3") || Intrinsics.areEqual(zennonixAppUpdateAlertData.option, "2")) {
            appUpdateDialog.setCancelable(false);
        }
        Bundle bundle = new Bundle();
        // The data travels as a Parcelable argument under "updateData", the same key
        // UpdateAlertDialogFragment reads back, so it is kept when the fragment is recreated.
        bundle.putParcelable("updateData", zennonixAppUpdateAlertData);
        appUpdateDialog.setArguments(bundle);
        FragmentManager supportFragmentManager = rootActivity.getSupportFragmentManager();
        supportFragmentManager.getClass();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The back-stack name "appUpdateAlert" differs in case from the fragment tag
        // "appupdatealert"; only the tag is used by the duplicate check above.
        transaction.addToBackStack("appUpdateAlert");
        transaction.add(appUpdateDialog, "appupdatealert");
        // commitAllowingStateLoss lets this run after the activity has saved its state instead of
        // throwing, at the cost that the alert may not be restored. The commit is asynchronous, so
        // the impression below can be sent before the dialog is attached.
        transaction.commitAllowingStateLoss();
        sendUpdateEvent(zennonixAppUpdateAlertData.updateId, UpdateAction.IMPRESSION);
    }

    public static ZennonixAppUpdateAlertData parseUpdateAlertData(JSONObject jSONObject) {
        try {
            Intrinsics.checkNotNullParameter(jSONObject, "<this>");
            JSONObject optJSONObject = jSONObject.optJSONObject("popupinfo");
            JSONObject optJSONObject2 = jSONObject.optJSONObject("updatedetails");
            // updateid, latestversion and option use getString, so a missing key throws
            // JSONException. That exception reaches the caller unchanged through rethrow; every
            // other field is optional.
            String string = jSONObject.getString("updateid");
            Intrinsics.checkNotNullExpressionValue(string, "this.getString(\"updateid\")");
            String string4 = jSONObject.getString("latestversion");
            Intrinsics.checkNotNullExpressionValue(string4, "this.getString(\"latestversion\")");
            // optString returns an empty string for an absent key, so the "" fallbacks only take
            // effect when popupinfo itself is missing.
            String string2 = optJSONObject != null ? optJSONObject.optString("title") : null;
            if (string2 == null) {
                string2 = "";
            }
            String string3 = optJSONObject != null ? optJSONObject.optString("description") : null;
            if (string3 == null) {
                string3 = "";
            }
            String string5 = optJSONObject != null ? optJSONObject.optString("remindmelater") : null;
            if (string5 == null) {
                string5 = "";
            }
            // Update button text is updatenow if present and not blank, else installlater if not
            // blank, else "". Example: {"updatenow":"  ","installlater":"Install"} gives
            // "Install".
            String string6 = (optJSONObject == null || (string6 = optJSONObject.optString("updatenow")) == null || StringsKt.isBlank(string6)) ? (optJSONObject == null || (string6 = optJSONObject.optString("installlater")) == null || StringsKt.isBlank(string6) || (string6 = optJSONObject.optString("installlater")) == null) ? "" : string6 : optJSONObject.optString("updatenow");
            if (string6 == null) {
                string6 = "";
            }
            String string7 = optJSONObject != null ? optJSONObject.optString("ignore") : null;
            String str = string7 != null ? string7 : "";
            String string8 = jSONObject.getString("option");
            Intrinsics.checkNotNullExpressionValue(string8, "this.getString(\"option\")");
            // Without updatedetails, reminder defaults to "0" and toforce to 0. With it, absent
            // keys give "" and 0 from optString and optInt.
            String string9 = optJSONObject2 != null ? optJSONObject2.optString("reminder") : null;
            if (string9 == null) {
                string9 = "0";
            }
            int optInt = optJSONObject2 != null ? optJSONObject2.optInt("toforce") : 0;
            // popupType is read only for options "1", "2" or "3" and only when updatedetails
            // exists, with an absent key giving 0. Any other option, e.g. "4", yields -1.
            int popupType = (Intrinsics.areEqual(jSONObject.getString("option"), "1") || Intrinsics.areEqual(jSONObject.getString("option"), "2") || Intrinsics.areEqual(jSONObject.getString("option"), "3")) && optJSONObject2 != null ? optJSONObject2.optInt("popuptype") : -1;
            String string10 = optJSONObject2 != null ? optJSONObject2.optString("storeurl") : null;
            return new ZennonixAppUpdateAlertData(string, string4, string2, string3, string5, string6, str, string8, string9, optInt, popupType, string10 == null ? "" : string10);
        } catch (Throwable th) {
            // rethrow never returns normally, so this throw only ends the method; the caller
            // receives the original exception, not a wrapper.
            throw rethrow(th);
        }
    }

    public static void requestUpdateInfo(FragmentActivity fragmentActivity) {
        // The update info request runs asynchronously. This method returns at once, and the
        // outcome is handled by the AppUpdateListener built with the value 3 and the activity.
        Task appUpdateInfoTask = appUpdateModule.getAppUpdateManager().getAppUpdateInfo();
        Intrinsics.checkNotNullExpressionValue(appUpdateInfoTask, "appUpdateModule.updateManager.appUpdateInfo");
        LinkedHashSet modules = ZennonixModule.modules;
        ZennonixModule.Companion.isDebugMode();
        appUpdateInfoTask.addOnCompleteListener(new AppUpdateListener(3, fragmentActivity));
    }

    public static void ignoreUpdate() {
        LinkedHashSet modules = ZennonixModule.modules;
        ZennonixModule.Companion.isDebugMode();
        // apply writes the flag asynchronously. Nothing in this class clears it, and repeated
        // calls leave the same state.
        appUpdateModule.getAppUpdatePrefs().edit().putBoolean("isUpdateIgnored", true).apply();
    }

    public static void openStore(FragmentActivity fragmentActivity, ZennonixAppUpdateAlertData zennonixAppUpdateAlertData) {
        String str2 = zennonixAppUpdateAlertData.customStoreUrl;
        try {
            // A non-empty custom store URL takes priority and is opened directly, skipping the
            // installer lookup. If no activity handles it, the exception goes to the outer catch,
            // which only logs and never tries the other URLs.
            if (str2.length() > 0) {
                fragmentActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str2)));
                LinkedHashSet modules = ZennonixModule.modules;
                ZennonixModule.Companion.isDebugMode();
                return;
            }
            AppUpdateModuleImpl appUpdateModuleImpl = AppUpdateModuleImpl.INSTANCE;
            String installerPackage = appUpdateModuleImpl.getInstallerPackage();
            String str = "market://details?id=" + fragmentActivity.getPackageName();
            if (installerPackage != null) {
                // Known installer packages switch to that store's own URI scheme or, in the last
                // case, to an https details page; the two packages in the first group share one
                // URL.
                switch (installerPackage) {
                    case "com.sec.android.app.samsungapps":
                    case "com.sec.knox.containeragent":
                        str = "samsungapps://ProductDetail/" + fragmentActivity.getPackageName();
                        break;
                    case "com.amazon.venezia":
                        str = "amzn://apps/android?p=" + fragmentActivity.getPackageName();
                        break;
                    case "com.android.vending":
                        str = "https://play.google.com/store/apps/details?id=" + fragmentActivity.getPackageName();
                        break;
                }
            }
            LinkedHashSet modules = ZennonixModule.modules;
            ZennonixModule.Companion.isDebugMode();
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                // These flags are set only on the installer-based intent, not on the custom URL
                // intent or the fallback intent.
                intent.addFlags(268435456);
                intent.addFlags(2097152);
                intent.addFlags(67108864);
                fragmentActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                String concat = "ZennonixAppUpdate: \n ".concat(ExceptionsKt.stackTraceToString(e));
                Intrinsics.checkNotNullParameter(concat, "message");
                LinkedHashSet moduleSet = ZennonixModule.modules;
                if (ZennonixModule.Companion.isDebugMode()) {
                    // The stack trace is logged only in debug mode; otherwise the failure leaves
                    // no trace.
                    Log.e("Zennonix Debug", concat, null);
                }
                fragmentActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + fragmentActivity.getPackageName())));
                ZennonixModule.Companion.isDebugMode();
            }
        } catch (Exception e2) {
            String concat2 = "ZennonixAppUpdate: \n ".concat(ExceptionsKt.stackTraceToString(e2));
            Intrinsics.checkNotNullParameter(concat2, "message");
            LinkedHashSet modules = ZennonixModule.modules;
            if (ZennonixModule.Companion.isDebugMode()) {
                Log.e("Zennonix Debug", concat2, null);
            }
            ignoreAction.getClass();
            Unit unit = Unit.INSTANCE;
            ZennonixModule.Companion.isDebugMode();
        }
    }

    public static void sendUpdateEvent(String str, UpdateAction updateAction) {
        AppUpdateModuleImpl appUpdateModuleImpl = AppUpdateModuleImpl.INSTANCE;
        // Reporting is delegated entirely to AppUpdateModuleImpl.sendUpdateStats with the same id
        // and action.
        appUpdateModuleImpl.sendUpdateStats(str, updateAction);
        LinkedHashSet modules = ZennonixModule.modules;
        ZennonixModule.Companion.isDebugMode();
    }

    public static void saveRemindMeLater() {
        // Locale.US fixes the digits and separators of the stored date whatever the device locale.
        // The day itself comes from the device's default time zone.
        String format = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "format.format(Date())");
        AppUpdateModuleImpl appUpdateModuleImpl = AppUpdateModuleImpl.INSTANCE;
        // The click counter starts at 0 when absent and goes up by one per call, e.g. 2 becomes 3.
        // The date and the counter are written in one apply, so they change together.
        int i = appUpdateModuleImpl.getAppUpdatePrefs().getInt("remindMeLaterClicks", 0);
        appUpdateModuleImpl.getAppUpdatePrefs().edit().putString("updateLastShownDate", format).putInt("remindMeLaterClicks", i + 1).apply();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        appUpdateManager = Dispatchers.getMain();
        ignoreAction = NoOpAction.INSTANCE;
        // onUpdateDismissed starts as StartUpdateAction, while ignoreAction and updateLock stay
        // fixed for the life of the process.
        onUpdateDismissed = StartUpdateAction.INSTANCE;
        updateLock = new UpdateEventHandler();
    }

    public enum UpdateAction {
        IMPRESSION("impression"),
        UPDATE_CLICKED("download"),
        IGNORE_CLICKED("ignore"),
        REMIND_LATER_CLICKED("later"),
        /**
         * IGNORE_CLICKED and NON_SUPPORTED_UPDATED_ALERT_IGNORED share the value "ignore", so
         * anything that sees only value cannot tell them apart.
         */
        NON_SUPPORTED_UPDATED_ALERT_IGNORED("ignore");

        /**
         * The string carried with the action, which can differ from the constant name;
         * UPDATE_CLICKED, for example, carries "download".
         */
        public final String value;

        UpdateAction(String str) {
            this.value = str;
        }
    }
}
