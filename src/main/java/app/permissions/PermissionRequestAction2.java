/*
 * Click action for a permission row. It chooses how to request the permission in $data, then
 * records the attempt through the callback. The battery saver key opens the battery saver
 * settings, a permanently declined permission opens the app's details settings, and any other key
 * starts the launcher that matches the permission string. Every branch passes updatePermissionData
 * a copy with isPermissionAsked set to true.
 */
package app.permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import up.ResultCallback;

public final class PermissionRequestAction2 implements Function0 {
    public final ActivityResultLauncher $backgroundLocationPS;
    public final ResultCallback $callback;
    public final Context $context;
    public final PermissionData $data;
    public final ActivityResultLauncher $locationPS;
    public final ActivityResultLauncher $notificationPS;
    public final ActivityResultLauncher $physicalPS;

    /**
     * The permissionLauncher parameter is stored as $locationPS and is used only for fine
     * location.
     */
    public PermissionRequestAction2(PermissionData permissionData, Context context, ResultCallback resultCallback, ActivityResultLauncher permissionLauncher, ActivityResultLauncher physicalPS, ActivityResultLauncher notificationPS, ActivityResultLauncher backgroundLocationPS) {
        this.$data = permissionData;
        this.$context = context;
        this.$callback = resultCallback;
        this.$locationPS = permissionLauncher;
        this.$physicalPS = physicalPS;
        this.$notificationPS = notificationPS;
        this.$backgroundLocationPS = backgroundLocationPS;
    }

    @Override
    public final Object invoke() {
        String permission = this.$data.permission;
        // This check comes before isPermanentlyDeclined, so the battery saver row always goes to
        // its settings screen whatever that flag says.
        if (Intrinsics.areEqual(permission, "battery_saver_permission")) {
            this.$context.startActivity(new Intent("android.settings.BATTERY_SAVER_SETTINGS"));
            this.$callback.updatePermissionData(PermissionData.markPermissionAsked(this.$data));
        } else if (this.$data.isPermanentlyDeclined) {
            // A permanently declined permission can only be granted from the app's system settings.
            this.$context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.$context.getPackageName(), (String) null)));
            this.$callback.updatePermissionData(PermissionData.markPermissionAsked(this.$data));
        } else {
            // The string switch needs a non-null permission. An empty or unknown key reaches
            // default and launches nothing, yet the data is still marked as asked below.
            switch (permission) {
                case "android.permission.POST_NOTIFICATIONS":
                    this.$notificationPS.launch(permission);
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                    this.$locationPS.launch(permission);
                    break;
                case "android.permission.ACTIVITY_RECOGNITION":
                    this.$physicalPS.launch(permission);
                    break;
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    this.$backgroundLocationPS.launch(permission);
                    break;
                default:
                    break;
            }
            // The data is marked as asked right after launching, without waiting for the
            // launcher's result.
            this.$callback.updatePermissionData(PermissionData.markPermissionAsked(this.$data));
        }
        return Unit.INSTANCE;
    }
}
