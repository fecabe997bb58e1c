/*
 * The contract for the in-app update feature. It covers app and device facts (version, installer,
 * SDK level, Play services availability), the Play AppUpdateManager and preferences, the current
 * alert data, remote update config as LiveData, a suspending alert fetch, and reporting of update
 * actions by update id.
 */
package com.zoho.zennonix.appupdates;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import com.google.android.play.core.appupdate.AppUpdateManager;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

public interface AppUpdateModule {
    String getAppVersion();

    ZennonixAppUpdateAlertData getAlertData();

    AppUpdateManager getAppUpdateManager();

    String getInstallerPackage();

    SharedPreferences getAppUpdatePrefs();

    int getSdkVersion();

    boolean isPlayServicesAvailable(Context context);

    /**
     * In Kotlin suspend form, this returns either the data or the COROUTINE_SUSPENDED marker, with
     * the result delivered later through the continuation.
     */
    Object fetchAlertData(Continuation<? super ZennonixAppUpdateAlertData> continuation);

    LiveData<JSONObject> observeUpdateConfig();

    void sendUpdateStats(String updateId, AppUpdateHelper.UpdateAction stats);

    void setAlertData(ZennonixAppUpdateAlertData zennonixAppUpdateAlertData);
}
