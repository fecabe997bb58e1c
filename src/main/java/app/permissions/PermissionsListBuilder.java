/*
 * Receives an i2.d0_2 list scope through q and hands its e method a single composable lambda with
 * key -759370997. The lambda wraps a PermissionListContent2 built from the stored context, view
 * model and five launchers, and q returns Unit. Each call to q builds a fresh
 * PermissionListContent2 from the same unchanged fields.
 */
package app.permissions;

import android.content.Context;

import viewmodel.ResultCallback;

public final class PermissionsListBuilder implements st.l_2 {
    public final Context context;
    public final ResultCallback viewModel;
    public final b0.k_2 locationSettingsLauncher;
    public final b0.k_2 locationPS;
    public final b0.k_2 physicalPS;
    public final b0.k_2 batteryOptimizationLauncher;
    public final b0.k_2 notificationPS;

    public PermissionsListBuilder(Context context, ResultCallback viewModel, b0.k_2 locationSettingsLauncher, b0.k_2 locationPS,
            b0.k_2 physicalPS, b0.k_2 batteryOptimizationLauncher, b0.k_2 notificationPS) {
        this.context = context;
        this.viewModel = viewModel;
        this.locationSettingsLauncher = locationSettingsLauncher;
        this.locationPS = locationPS;
        this.physicalPS = physicalPS;
        this.batteryOptimizationLauncher = batteryOptimizationLauncher;
        this.notificationPS = notificationPS;
    }

    @Override
    public final Object q(Object obj) {
        i2.d0_2 listScope = (i2.d0_2) obj;
        // Arguments are passed positionally in the same order as this class's constructor, so the
        // launcher roles line up only while both constructors keep that order.
        PermissionListContent2 content = new PermissionListContent2(context, viewModel, locationSettingsLauncher, locationPS,
                physicalPS, batteryOptimizationLauncher, notificationPS);
        listScope.e(null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-759370997, true, content));
        return kotlin.Unit.INSTANCE;
    }
}
