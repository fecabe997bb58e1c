/*
 * Lays out a padded column of permission rows. Each row reads its grant state from a view model
 * state holder and is paired with the action that requests that permission. The location, location
 * permission, battery optimisation and battery saver rows always appear; physical activity appears
 * from API 29 and notifications from API 33. Each row builds a PermissionData with mask 240,
 * except battery saver, which uses 192 to keep its steps text and its battery_saver_permission
 * key. Every row goes to PermissionsUi.PermissionItem, and a spacer ends the column.
 */
package app.permissions;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.compose.foundation.layout.e_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.e_2$a;

import spacing.TabCallback;
import dimens.DimensionResources;

import androidx.activity.result.ActivityResultLauncher;

import app.home.IndexedAction;

import com.zoho.expense.R;

import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;

import errors.ComposerError;

import kotlin.Unit;

import androidx.compose.ui.node.ComposeUiNode;
import app.compose.SetCompositeKeyHash;

import app.datefilter.MultiActionCallback;

import androidx.compose.runtime.internal.ComposableLambda;

import h2.Arrangement;
import h2.BoxPolicies;

import app.itinerary.ui2.NavigationCallbacks;

import app.coroutine.threading.ComposerSetter;

import nodes.NodeUpdater;

import app.expense.callbacks.StringResources;

import androidx.compose.ui.Alignment;

import mileage.ui.LogNavigationAction;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import up.ResultCallback;

import runtime.ComposableContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class PermissionListContent2 implements Function3 {
    /**
     * The String permission launchers return a Boolean grant result; the Intent and
     * IntentSenderRequest launchers return an ActivityResult.
     */
    public final ActivityResultLauncher<Intent, ActivityResult> $batteryOptimizationLauncher;
    public final ActivityResultLauncher<String, Boolean> $locationPermLauncher;
    public final ActivityResultLauncher<IntentSenderRequest, ActivityResult> $locationSettingsLauncher;
    public final ActivityResultLauncher<String, Boolean> $notificationPermLauncher;
    public final ActivityResultLauncher<String, Boolean> $physicalPermLauncher;
    public final ResultCallback $viewModel;
    /**
     * Despite its name this field holds a Context; it supplies every string and is handed to the
     * location and battery optimisation requesters.
     */
    public final Context $viewModel_hideActiveTrackingNBanner;

    /**
     * The parameter order differs from the field order: callers pass the settings, location
     * permission, physical activity, battery optimisation and notification launchers, in that
     * order.
     */
    public PermissionListContent2(Context context, ResultCallback resultCallback, ActivityResultLauncher<IntentSenderRequest, ActivityResult> activityResultLauncher, ActivityResultLauncher<String, Boolean> activityResultLauncher2, ActivityResultLauncher<String, Boolean> activityResultLauncher3, ActivityResultLauncher<Intent, ActivityResult> activityResultLauncher4, ActivityResultLauncher<String, Boolean> activityResultLauncher5) {
        this.$viewModel_hideActiveTrackingNBanner = context;
        this.$viewModel = resultCallback;
        this.$locationSettingsLauncher = activityResultLauncher;
        this.$locationPermLauncher = activityResultLauncher2;
        this.$physicalPermLauncher = activityResultLauncher3;
        this.$batteryOptimizationLauncher = activityResultLauncher4;
        this.$notificationPermLauncher = activityResultLauncher5;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int modifier = ((Number) p2).intValue();
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((modifier & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion baseModifier = Modifier.Companion.r;
            // Padding from a dimension resource is applied to the whole column, not to each row.
            Modifier paddedModifier = e_2.f(baseModifier, DimensionResources.dimensionResource(R.dimen.mt_dimen_16dp, composer));
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = BoxPolicies.measurePolicy(Arrangement.Top, Alignment.AlignmentKey.Start, composer);
            composer.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            e_2$a nodeConstructor = ComposeUiNode.Companion.nodeConstructor;
            ComposableLambda materializer = LayoutNodeBuilder.materializerOf(paddedModifier);
            // With no applier, the helper reports the error and throw null stops the lambda before
            // any node is touched.
            if (composer.getApplier() == null) {
                ComposerError.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // The column node is created on first composition and reused on later ones.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(columnPolicy, ComposeUiNode.Companion.measurePolicySetter, composer);
            ComposerSetter.set(localMap, ComposeUiNode.Companion.densitySetter, composer);
            SetCompositeKeyHash setCompositeKeyHash = ComposeUiNode.Companion.compositeKeyHashSetter;
            // The key hash is written only on insert or when the remembered value differs.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                NodeUpdater.updateCompositeKeyHash(compoundKeyHash, composer, Integer.valueOf(compoundKeyHash), setCompositeKeyHash);
            }
            // Here the materializer is invoked directly, and the content group is opened just
            // after it.
            materializer.invoke(new ComposableContent<>(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            Context context = this.$viewModel_hideActiveTrackingNBanner;
            ResultCallback viewModel = this.$viewModel;
            String locationTitle = context.getString(R.string.location);
            // The description comes from StringResources.getLocalizedString, given the title and
            // the description resource; the grant state is read from locationState each time this
            // lambda runs.
            PermissionsUi.PermissionItem(new PermissionData(locationTitle, StringResources.getLocalizedString(locationTitle, "getString(...)", context, R.string.location_desc, "getString(...)"), (Boolean) viewModel.locationState.getValue(), R.drawable.ic_locations, null, null, false, 240), new LocationSettingsRequester(context, viewModel, this.$locationSettingsLauncher), composer, 8, 0);
            String locationPermissionTitle = context.getString(R.string.loc_permission);
            // Tapping this row goes through NavigationCallbacks built around the location
            // permission launcher, not the settings check used by the row above.
            PermissionsUi.PermissionItem(new PermissionData(locationPermissionTitle, StringResources.getLocalizedString(locationPermissionTitle, "getString(...)", context, R.string.loc_permission_desc, "getString(...)"), (Boolean) viewModel.locationPermissionState.getValue(), R.drawable.ic_accuracy, null, null, false, 240), new NavigationCallbacks(3, this.$locationPermLauncher), composer, 8, 0);
            // Each conditional row sits in its own replaceable group, so the slot layout stays
            // consistent whether or not the row is emitted.
            composer.startReplaceableGroup(-1484876909);
            // Read once and used for both version checks below.
            int sdkInt = Build.VERSION.SDK_INT;
            // Activity recognition is a runtime permission from Android 10.
            if (sdkInt >= 29) {
                String physicalActivityTitle = context.getString(R.string.physical_activity);
                PermissionsUi.PermissionItem(new PermissionData(physicalActivityTitle, StringResources.getLocalizedString(physicalActivityTitle, "getString(...)", context, R.string.physical_activity_desc, "getString(...)"), (Boolean) viewModel.physicalActivityState.getValue(), R.drawable.ic_physical_activity, null, null, false, 240), new IndexedAction(3, this.$physicalPermLauncher), composer, 8, 0);
            }
            composer.endReplaceableGroup();
            String batteryOptimizationTitle = context.getString(R.string.battery_optimization);
            // BatteryOptimizationRequester opens the system exemption request for this app's
            // package.
            PermissionsUi.PermissionItem(new PermissionData(batteryOptimizationTitle, StringResources.getLocalizedString(batteryOptimizationTitle, "getString(...)", context, R.string.battery_optimization_desc, "getString(...)"), (Boolean) viewModel.batteryOptimizationState.getValue(), R.drawable.ic_battery_optimisation, null, null, false, 240), new BatteryOptimizationRequester(this.$batteryOptimizationLauncher, context), composer, 8, 0);
            composer.startReplaceableGroup(-1484826465);
            // Notifications are a runtime permission from Android 13.
            if (sdkInt >= 33) {
                String notificationTitle = context.getString(R.string.notification_permission);
                PermissionsUi.PermissionItem(new PermissionData(notificationTitle, StringResources.getLocalizedString(notificationTitle, "getString(...)", context, R.string.notification_permission_desc, "getString(...)"), (Boolean) viewModel.notificationState.getValue(), R.drawable.ic_noifications, null, null, false, 240), new MultiActionCallback(3, this.$notificationPermLauncher), composer, 8, 0);
            }
            composer.endReplaceableGroup();
            // The battery saver group is always emitted, so that row appears on every API level.
            composer.startReplaceableGroup(-1484786364);
            String string = context.getString(R.string.battery_saver);
            String string2 = context.getString(R.string.battery_saver_desc);
            Boolean value = (Boolean) viewModel.batterySaverState.getValue();
            String string3 = context.getString(R.string.battery_saver_steps);
            // Mask 192 sets only bits 64 and 128, so every argument is kept, including string3 and
            // the key, and isPermanentlyDeclined becomes false.
            PermissionData batterySaverData = new PermissionData(string, string2, value, R.drawable.ic_battery_saver, string3, "battery_saver_permission", false, 192);
            // The same batterySaverData instance goes to both the row and LogNavigationAction, so
            // the action gets exactly the data the row shows.
            PermissionsUi.PermissionItem(batterySaverData, new LogNavigationAction(1, viewModel, batterySaverData), composer, 8, 0);
            composer.endReplaceableGroup();
            // A trailing spacer from a dimension resource leaves room below the last row.
            TabCallback.Spacer(f_2.f(baseModifier, DimensionResources.dimensionResource(R.dimen.mt_dimen_100dp, composer)), composer);
            // These ends close the content group, the column node and the two outer groups, in
            // reverse order of opening.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
