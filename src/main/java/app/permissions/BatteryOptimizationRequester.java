/*
 * When invoked, asks the system to let this app ignore battery optimisation by launching the
 * REQUEST_IGNORE_BATTERY_OPTIMIZATIONS settings action through the given launcher. The launcher's
 * owner receives the result; invoke itself returns Unit at once.
 */
package app.permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class BatteryOptimizationRequester implements Function0 {
    public final ActivityResultLauncher $batteryOptimizationLauncher;
    public final Context $context;

    public BatteryOptimizationRequester(ActivityResultLauncher activityResultLauncher, Context context) {
        this.$batteryOptimizationLauncher = activityResultLauncher;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        ActivityResultLauncher launcher = this.$batteryOptimizationLauncher;
        Context context = this.$context;
        Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
        // The action targets one app, named by a package: URI built from the context's own package
        // name.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        launcher.launch(intent);
        return Unit.INSTANCE;
    }
}
