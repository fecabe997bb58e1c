/*
 * Acts on one PermissionData when invoked and picks one of three paths from its permission string
 * and its isPermanentlyDeclined flag. The battery-saver id and a permanently declined request each
 * open a system settings screen and store a copy made by markPermissionAsked, so a request stays
 * set. Every other request goes to the launcher that matches its permission name, if there is one,
 * and the stored request is then cleared to null.
 */
package app.permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import permissions.ResultCallback;

// Launches the correct OS permission UI based on the permission ID.
// Battery saver opens its settings screen; if permission.isPermanentlyDeclined, opens App Settings
// instead of re-prompting.
public final class PermissionRequestHandler implements Function0 {
    public final PermissionData request;
    public final Context context;
    public final ResultCallback permissionRequester;
    public final b0.k_2 locationPermissionState;
    public final b0.k_2 physicalPermissionState;
    public final b0.k_2 notificationPermissionState;
    public final b0.k_2 backgroundLocationPermissionState;

    public PermissionRequestHandler(
            PermissionData request,
            Context context,
            ResultCallback permissionRequester,
            b0.k_2 locationPermissionState,
            b0.k_2 physicalPermissionState,
            b0.k_2 notificationPermissionState,
            b0.k_2 backgroundLocationPermissionState) {
        this.request = request;
        this.context = context;
        this.permissionRequester = permissionRequester;
        this.locationPermissionState = locationPermissionState;
        this.physicalPermissionState = physicalPermissionState;
        this.notificationPermissionState = notificationPermissionState;
        this.backgroundLocationPermissionState = backgroundLocationPermissionState;
    }

    @Override
    public final Object invoke() {
        // request itself is not null-checked, so a null request fails at the field read below.
        PermissionData request = this.request;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        b0.k_2 locationPS = this.locationPermissionState;
        Intrinsics.checkNotNullParameter(locationPS, "$locationPS");
        b0.k_2 physicalPS = this.physicalPermissionState;
        Intrinsics.checkNotNullParameter(physicalPS, "$physicalPS");
        b0.k_2 notificationPS = this.notificationPermissionState;
        Intrinsics.checkNotNullParameter(notificationPS, "$notificationPS");
        b0.k_2 backgroundLocationPS = this.backgroundLocationPermissionState;
        Intrinsics.checkNotNullParameter(backgroundLocationPS, "$backgroundLocationPS");

        String permission = request.permission;
        // Battery saver is tested first, so its settings screen opens even when
        // isPermanentlyDeclined is also set.
        boolean isBatterySaver = Intrinsics.areEqual(permission, "battery_saver_permission");
        ResultCallback permissionRequester = this.permissionRequester;
        if (isBatterySaver) {
            context.startActivity(new Intent("android.settings.BATTERY_SAVER_SETTINGS"));
            permissionRequester.setPermissionRequest(PermissionData.markPermissionAsked(request));
        } else if (request.isPermanentlyDeclined) {
            // The Uri is package:<this app's package name>, which points the details screen at
            // this app.
            context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null)));
            permissionRequester.setPermissionRequest(PermissionData.markPermissionAsked(request));
        } else {
            // Java throws NullPointerException when switching on a null string, so a null
            // permission fails here on this path.
            switch (permission) {
                case "android.permission.POST_NOTIFICATIONS":
                    // Each launcher receives the same permission string that it was chosen by.
                    notificationPS.a(permission);
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                    locationPS.a(permission);
                    break;
                case "android.permission.ACTIVITY_RECOGNITION":
                    physicalPS.a(permission);
                    break;
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    backgroundLocationPS.a(permission);
                    break;
                // Unmatched ids launch nothing but still reach the line that clears the request.
                default:
                    break;
            }
            // The request is cleared here whether or not a launcher was found, unlike on the two
            // settings paths above.
            permissionRequester.setPermissionRequest(null);
        }
        return Unit.INSTANCE;
    }
}
