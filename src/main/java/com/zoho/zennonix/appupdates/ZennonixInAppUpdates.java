/*
 * Static entry point for in-app update handling. It requests update info, shows the update alert
 * dialog, opens the matching store page, and records ignore and remind-later choices in the
 * module's preferences. All shared state lives in static fields: the app-update module supplies
 * the update manager, preferences, installer package and event store. The static initializer sets
 * the dispatcher, the dismiss action and the event handler. showUpdateAlert logs a shown event
 * through logUpdateEvent when it adds a dialog.
 */
package com.zoho.zennonix.appupdates;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import eventstore.UpdateEventDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import modulebase.AppticsModule;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineDispatcher;

import com.google.android.gms.tasks.Task;

import com.zoho.zennonix.appupdates.AppUpdateModule;
import updatecore.UpdateAlertDialog;
import updatecore.UpdateEvent;
import app.update.alerts.UpdateEventHandler;

import updateflow.ActivityTaskListener;

public final class ZennonixInAppUpdates {

    public static final ZennonixInAppUpdates instance;

    /**
     * Static initializers run in textual order, so this is assigned before the static block at the
     * end of the class.
     */
    public static final AppUpdateModule appUpdateModule = AppUpdateModule.instance;

    private ZennonixInAppUpdates() {
    }

    public static final MainCoroutineDispatcher scope;


    public static Function0<Unit> onDismiss;

    public static final UpdateEventHandler updateLock;

    public static final void logUpdateEvent(String uniqueId, int status) {
        AppticsModule module = appUpdateModule;
        // The event pairs the caller's id with AppticsModule's session id and the current time in
        // milliseconds; status is passed through b_2.d first.
        UpdateEvent event = new UpdateEvent(androidx.recyclerview.widget.b_2.d(status), AppticsModule.sessionId, System.currentTimeMillis(), uniqueId);
        // App and device state are attached after construction, then the event is inserted through
        // the DAO held by the module's eventStore.
        event.appState = AppticsModule.Companion.appState();
        event.deviceState = AppticsModule.Companion.deviceState();
        ((UpdateEventDao) module.eventStore.getValue()).insert(event);
    }


    public static void requestUpdateInfo(FragmentActivity activity) {
        // Only a success listener is attached, so a failed info request produces no callback from
        // this method.
        Task appUpdateInfo = appUpdateModule.getUpdateManager().getAppUpdateInfo();
        final Task info_latest = appUpdateInfo;
        ActivityTaskListener along = new ActivityTaskListener(6, activity);
        info_latest.addOnSuccessListener(along);
    }

    public static final void ignoreUpdate() {
        // Sets isUpdateIgnored to true; nothing in this class resets it.
        appUpdateModule.getPreferences().edit().putBoolean("isUpdateIgnored", true).apply();
    }

    public static final void openUpdatePage(FragmentActivity activity, ZennonixAppUpdateAlertData updateData) {
        String cUrl = updateData.customStoreUrl;
        // A non-empty custom store URL takes priority over installer detection and is started
        // without the fallback used below.
        if (cUrl.length() > 0) {
            activity.startActivity((new Intent("android.intent.action.VIEW", Uri.parse(cUrl))));
        } else {
            AppUpdateModule module = appUpdateModule;
            String installer = module.getInstallerPackage();
            String storeUrl;


            store:
            {

                    {
                        if (installer!=null) {
                        switch (installer) {
                            case "com.android.vending":
                                storeUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                                break store;
                            case "com.sec.android.app.samsungapps":
                                storeUrl = "samsungapps://ProductDetail/" + activity.getPackageName();
                                break store;
                            case "com.sec.knox.containeragent":
                                storeUrl = "samsungapps://ProductDetail/" + activity.getPackageName();
                                break store;
                            case "com.amazon.venezia":
                                storeUrl = "amzn://apps/android?p=" + activity.getPackageName();
                                break store;
                        }
                        }

                    }

                storeUrl = "market://details?id=" + activity.getPackageName();
            }
            try {
                Intent intent = (new Intent("android.intent.action.VIEW", Uri.parse(storeUrl)));
                intent.addFlags(268435456);
                intent.addFlags(2097152);
                intent.addFlags(67108864);
                activity.startActivity(intent);

            } catch (ActivityNotFoundException e) {
                // If no app handles the chosen URL, the generic market URL is tried once; a
                // failure there propagates to the caller.
                Intent fallback = (new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
                 activity.startActivity(fallback);
            }

        }

    }

    public static final void showUpdateAlert(AppCompatActivity activity, final ZennonixAppUpdateAlertData updateData) {
        // Without a custom store URL the module's canShowAlert decides; a custom URL skips that
        // check.
        if (updateData.customStoreUrl.length() == 0 && !appUpdateModule.canShowAlert(activity)) {
            return;
        } else {

            // The lookup uses the same tag the transaction adds under, so a dialog already shown
            // is not added a second time.
            if (activity.getSupportFragmentManager().findFragmentByTag("appupdatealert") == null) {

                UpdateAlertDialog alertDialog = new UpdateAlertDialog();
                // Alert types are compared as strings; only "2" and "3" get u1(false).
                if (Objects.equals(updateData.alertType, "3") || Objects.equals(updateData.alertType, "2")) {
                    alertDialog.u1(false);
                }

                Bundle args = new Bundle();
                // The alert data travels to the dialog as a Parcelable under the key updateData.
                args.putParcelable("updateData", updateData);
                alertDialog.l1(args);

                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.addToBackStack("appUpdateAlert");
                // Container id 0 adds the dialog without placing it in a layout container, under
                // the tag checked above.
                transaction.doAddOp(0, alertDialog, "appupdatealert", 1);
                transaction.g(true);

                // Status 1 is logged only when a new dialog was actually added.
                ZennonixInAppUpdates.logUpdateEvent(updateData.updateId, 1);
            }

        }
    }

    public static final void recordRemindLater() {
        // Locale.US keeps the dd/MM/yyyy output in ASCII digits whatever the device locale is.
        SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String today = dateformat.format(new Date());
        AppUpdateModule module = appUpdateModule;
        // A missing counter reads as 0, so the first call stores 1; the date and the count are
        // written in one edit.
        int clicks = module.getPreferences().getInt("remindMeLaterClicks", 0);
        AppUpdateModule target = module;
        String lastShownKey = "updateLastShownDate";
        target.getPreferences().edit().putString(lastShownKey, today).putInt("remindMeLaterClicks", clicks + 1).apply();
    }

    static {
        ZennonixInAppUpdates created = new ZennonixInAppUpdates();
        instance = created;
        // read only so that the dispatcher registry is initialised first
        CoroutineDispatcher background = Dispatchers.getDefault();
        // scope holds the main-thread dispatcher resolved by the coroutines loader.
        scope = MainDispatcherLoader.dispatcher;
        // Dismissal clears the update manager unless a caller assigns a different onDismiss.
        onDismiss = ClearUpdateAction.instance;
        updateLock = new UpdateEventHandler();
    }

}
