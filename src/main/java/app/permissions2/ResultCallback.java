/*
 * ViewModel that exposes each runtime permission's grant status as a Compose snapshot state, plus
 * a rationale state, so UI that reads them recomposes when they change. The states are seeded from
 * PermissionChecker at construction and reread together by refreshPermissions. Per-permission
 * "asked" flags persist in the private "PermissionPrefs" preferences file, independent of the
 * states.
 */
package app.permissions2;

import android.content.SharedPreferences;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.lifecycle.ViewModel;

import common.Hilt_AppDelegate;

import mileage.PermissionChecker;

import app.permissions.PermissionData;

import y2.m3_2;

public final class ResultCallback extends ViewModel {

    public final SharedPreferences prefs;

    /**
     * Starts as null; setRationale stores the PermissionData whose explanation should be shown.
     */
    public final ParcelableSnapshotMutableState rationaleState;
    public final ParcelableSnapshotMutableState storageState;
    public final ParcelableSnapshotMutableState cameraState;
    public final ParcelableSnapshotMutableState locationState;
    public final ParcelableSnapshotMutableState notificationState;
    public final ParcelableSnapshotMutableState contactsState;
    public final ParcelableSnapshotMutableState phoneState;
    public final ParcelableSnapshotMutableState microphoneState;
    public final Hilt_AppDelegate context;


    public ResultCallback(Hilt_AppDelegate context) {
        this.context = context;

        // Initialize SharedPreferences
        SharedPreferences sharedPreferences = context.getSharedPreferences("PermissionPrefs", 0);
        this.prefs = sharedPreferences;

        // Initialize Compose State Objects
        m3_2 policy = m3_2.a;
        this.rationaleState = fw.a_2.q(null, policy);
        this.storageState = fw.a_2.q(PermissionChecker.isStorageGranted(context), policy);
        this.cameraState = fw.a_2.q(PermissionChecker.isCameraGranted(context), policy);
        this.locationState = fw.a_2.q(PermissionChecker.isLocationGranted(context), policy);
        this.notificationState = fw.a_2.q(PermissionChecker.isNotificationGranted(context), policy);
        this.contactsState = fw.a_2.q(PermissionChecker.isContactsGranted(context), policy);
        this.phoneState = fw.a_2.q(PermissionChecker.isPhoneGranted(context), policy);
        this.microphoneState = fw.a_2.q(PermissionChecker.isMicrophoneGranted(context), policy);
    }

    /**
     * Keys are "asked_" plus the permission name, e.g. "asked_android.permission.CAMERA"; a
     * permission never marked reads as false. A null name makes concat throw NullPointerException.
     */
    public final boolean isAsked(String permission) {
        return prefs.getBoolean("asked_".concat(permission), false);
    }

    public final void markAsked(String permission) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an isAsked call right after this already sees true.
        prefs.edit().putBoolean("asked_".concat(permission), true).apply();
    }

    public final void setStorageGranted(boolean granted) {
        storageState.setValue(granted);
    }

    public final void setNotificationGranted(boolean granted) {
        notificationState.setValue(granted);
    }

    public final void setRationale(PermissionData pd) {
        rationaleState.setValue(pd);
    }

    /**
     * Rechecks all seven permissions and pushes each result into its state; only the microphone
     * result is returned, so callers learn nothing about the others from the return value.
     */
    public final boolean refreshPermissions() {
        Hilt_AppDelegate ctx = this.context;
        setStorageGranted(PermissionChecker.isStorageGranted(ctx));
        cameraState.setValue(PermissionChecker.isCameraGranted(ctx));
        locationState.setValue(PermissionChecker.isLocationGranted(ctx));
        setNotificationGranted(PermissionChecker.isNotificationGranted(ctx));
        contactsState.setValue(PermissionChecker.isContactsGranted(ctx));
        phoneState.setValue(PermissionChecker.isPhoneGranted(ctx));
        Boolean micGranted = PermissionChecker.isMicrophoneGranted(ctx);
        microphoneState.setValue(micGranted);

        return micGranted;
    }
}
