/*
 * Captures ten values when built. Each time it is invoked with no arguments, it null-checks nine
 * of them, all but permissionRequester, and then passes all ten unchanged to
 * PermissionsUi.handlePermissionRequest in constructor order. It holds no state of its own and
 * returns Unit.INSTANCE, so every call repeats the same request with the same launchers, state
 * holders and completion callback.
 */
package app.permissions;

import android.content.Context;

import coupler.AppCoupler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import permissions.ResultCallback;

import y2.l1_2;

// Defers to PermissionsUi.handlePermissionRequest with the captured launchers and state.
public final class PermissionRequestAction implements Function0 {
    public final ResultCallback permissionRequester;
    public final Context context;
    /**
     * These five holders share the type b0.k_2, so swapping two of them in a constructor call
     * compiles and silently swaps them in handlePermissionRequest too.
     */
    public final b0.k_2 locationPermissionState;
    public final b0.k_2 physicalPermissionState;
    public final b0.k_2 batteryOptimizationLauncher;
    public final b0.k_2 notificationPermissionState;
    public final AppCoupler appCoupler;
    public final Function0 onCompleted;
    /**
     * Passed through here without being read.
     */
    public final l1_2 askNextPermissionDelegate;
    public final b0.k_2 locationSettingsLauncher;

    public PermissionRequestAction(
            ResultCallback permissionRequester,
            Context context,
            b0.k_2 locationPermissionState,
            b0.k_2 physicalPermissionState,
            b0.k_2 batteryOptimizationLauncher,
            b0.k_2 notificationPermissionState,
            AppCoupler appCoupler,
            Function0 onCompleted,
            l1_2 askNextPermissionDelegate,
            b0.k_2 locationSettingsLauncher) {
        this.permissionRequester = permissionRequester;
        this.context = context;
        this.locationPermissionState = locationPermissionState;
        this.physicalPermissionState = physicalPermissionState;
        this.batteryOptimizationLauncher = batteryOptimizationLauncher;
        this.notificationPermissionState = notificationPermissionState;
        this.appCoupler = appCoupler;
        this.onCompleted = onCompleted;
        this.askNextPermissionDelegate = askNextPermissionDelegate;
        this.locationSettingsLauncher = locationSettingsLauncher;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // Each check throws with the captured name, such as $context, if that value is null;
        // permissionRequester is the only field that is not checked.
        Intrinsics.checkNotNullParameter(context, "$context");
        b0.k_2 locationPS = this.locationPermissionState;
        Intrinsics.checkNotNullParameter(locationPS, "$locationPS");
        b0.k_2 physicalPS = this.physicalPermissionState;
        Intrinsics.checkNotNullParameter(physicalPS, "$physicalPS");
        b0.k_2 batteryOptimizationLauncher = this.batteryOptimizationLauncher;
        Intrinsics.checkNotNullParameter(batteryOptimizationLauncher, "$batteryOptimizationLauncher");
        b0.k_2 notificationPS = this.notificationPermissionState;
        Intrinsics.checkNotNullParameter(notificationPS, "$notificationPS");
        AppCoupler appCoupler = this.appCoupler;
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        Function0 onCompleted = this.onCompleted;
        Intrinsics.checkNotNullParameter(onCompleted, "$onCompleted");
        l1_2 askNextPermission = this.askNextPermissionDelegate;
        Intrinsics.checkNotNullParameter(askNextPermission, "$askNextPermission$delegate");
        b0.k_2 locationSettingsLauncher = this.locationSettingsLauncher;
        Intrinsics.checkNotNullParameter(locationSettingsLauncher, "$locationSettingsLauncher");

        // The returned value is discarded, so the effects of this call are the whole effect of the
        // action.
        PermissionsUi.handlePermissionRequest(this.permissionRequester, context, locationPS, physicalPS, batteryOptimizationLauncher, notificationPS, appCoupler, onCompleted, askNextPermission, locationSettingsLauncher);
        return Unit.INSTANCE;
    }
}
