/*
 * Renders the rows of the permissions list. For each known permission key in the shared
 * permissionList state, it builds a PermissionData with a localized title and description, the
 * current state from the ResultCallback and an icon, and draws it with
 * PermissionsUi.PermissionItem. The keys are checked in a fixed order (device location, location,
 * activity recognition, battery optimization, notifications, battery saver), so rows appear in
 * that order whatever order the list holds. PermissionListLoader and PermissionResumeObserver
 * write the list, and the state flags are read again on each run of this body.
 */
package app.permissions;

import android.content.Context;

import java.util.ArrayList;

import com.zoho.expense.R;

import app.expense.callbacks.MarkerClickListener;
import up.ResultCallback;
import y2.j3_2;
import y2.l1_2;

public final class PermissionItemsList implements st.q_2 {
    public final Context context;
    public final ResultCallback viewModel;
    /**
     * Holds permission keys. Only the six string keys tested below produce rows; any other entry
     * is ignored.
     */
    public final l1_2<ArrayList<String>> permissionList;

    public PermissionItemsList(Context context, ResultCallback viewModel, l1_2<ArrayList<String>> permissionList) {
        this.context = context;
        this.viewModel = viewModel;
        this.permissionList = permissionList;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        y2.j_2 composer;
        i2.b_2 item = (i2.b_2) obj;
        y2.j_2 $this$item = (y2.j_2) obj2;
        int i = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$this$item");
        // The rows are drawn unless the third argument masked with 81 equals 16 and r() returns
        // true. In that case only v() is called.
        if ((i & 81) != 16 || !($this$item.r())) {
            $this$item.e(-396379520);
            j3_2 state = this.permissionList;
            // Membership is tested with contains, so a key listed twice still gives one row and an
            // empty list gives none. Example: a list holding "notification_permission" and then
            // "location_permission" draws the location row first and the notifications row second.
            if (((ArrayList) state.getValue()).contains("enable_device_location_permission")) {
                Context context = this.context;
                String string = context.getString(R.string.location);
                String localStr1 = MarkerClickListener.getLocalizedString(string, "getString(...)", context, R.string.location_desc, "getString(...)");
                ResultCallback viewModel = this.viewModel;
                // Each state flag is unboxed directly, so the viewModel states must hold non-null
                // Booleans.
                boolean booleanValue = ((Boolean) viewModel.deviceLocationGranted.getValue()).booleanValue();
                composer = $this$item;
                // These rows pass the current state as a Boolean in the third slot and null in the
                // slots where the denial handlers pass the steps string and the permission name.
                PermissionsUi.PermissionItem(new PermissionData(string, localStr1, Boolean.valueOf(booleanValue), R.drawable.ic_locations, null, null, false, 240), null, $this$item, 8, 2);
            } else {
                composer = $this$item;
            }
            composer.F();
            composer.e(-396363233);
            if (((ArrayList) state.getValue()).contains("location_permission")) {
                Context context2 = this.context;
                String string2 = context2.getString(R.string.loc_permission);
                String localStr12 = MarkerClickListener.getLocalizedString(string2, "getString(...)", context2, R.string.loc_permission_desc, "getString(...)");
                ResultCallback viewModel2 = this.viewModel;
                boolean booleanValue2 = ((Boolean) viewModel2.locationGranted.getValue()).booleanValue();
                PermissionsUi.PermissionItem(new PermissionData(string2, localStr12, Boolean.valueOf(booleanValue2), R.drawable.ic_accuracy, null, null, false, 240), null, composer, 8, 2);
            }
            composer.F();
            composer.e(-396346942);
            if (((ArrayList) state.getValue()).contains("activity_recognition_permission")) {
                Context context3 = this.context;
                String string3 = context3.getString(R.string.physical_activity);
                String localStr13 = MarkerClickListener.getLocalizedString(string3, "getString(...)", context3, R.string.physical_activity_desc, "getString(...)");
                ResultCallback viewModel3 = this.viewModel;
                boolean booleanValue3 = ((Boolean) viewModel3.activityRecognitionGranted.getValue()).booleanValue();
                PermissionsUi.PermissionItem(new PermissionData(string3, localStr13, Boolean.valueOf(booleanValue3), R.drawable.ic_physical_activity, null, null, false, 240), null, composer, 8, 2);
            }
            composer.F();
            composer.e(-396329584);
            if (((ArrayList) state.getValue()).contains("battery_optimization_permission")) {
                Context context4 = this.context;
                String string4 = context4.getString(R.string.battery_optimization);
                String localStr14 = MarkerClickListener.getLocalizedString(string4, "getString(...)", context4, R.string.battery_optimization_desc, "getString(...)");
                ResultCallback viewModel4 = this.viewModel;
                // batteryOptimizationIgnored takes the same slot that the other rows fill with
                // their granted flag.
                boolean booleanValue4 = ((Boolean) viewModel4.batteryOptimizationIgnored.getValue()).booleanValue();
                PermissionsUi.PermissionItem(new PermissionData(string4, localStr14, Boolean.valueOf(booleanValue4), R.drawable.ic_battery_optimisation, null, null, false, 240), null, composer, 8, 2);
            }
            composer.F();
            composer.e(-396312771);
            if (((ArrayList) state.getValue()).contains("notification_permission")) {
                Context context5 = this.context;
                String string5 = context5.getString(R.string.notification_permission);
                String localStr15 = MarkerClickListener.getLocalizedString(string5, "getString(...)", context5, R.string.notification_permission_desc, "getString(...)");
                ResultCallback viewModel5 = this.viewModel;
                boolean booleanValue5 = ((Boolean) viewModel5.notificationGranted.getValue()).booleanValue();
                PermissionsUi.PermissionItem(new PermissionData(string5, localStr15, Boolean.valueOf(booleanValue5), R.drawable.ic_noifications, null, null, false, 240), null, composer, 8, 2);
            }
            composer.F();
            if (((ArrayList) state.getValue()).contains("battery_saver_permission")) {
                Context context6 = this.context;
                String string6 = context6.getString(R.string.battery_saver);
                String localStr16 = MarkerClickListener.getLocalizedString(string6, "getString(...)", context6, R.string.battery_saver_desc, "getString(...)");
                ResultCallback viewModel6 = this.viewModel;
                // batterySaverOff likewise takes the granted-flag slot for the battery saver row.
                boolean booleanValue6 = ((Boolean) viewModel6.batterySaverOff.getValue()).booleanValue();
                PermissionsUi.PermissionItem(new PermissionData(string6, localStr16, Boolean.valueOf(booleanValue6), R.drawable.ic_battery_saver, null, null, false, 240), null, composer, 8, 2);
            }
        } else {
            $this$item.v();
        }
        return kotlin.Unit.INSTANCE;
    }
}
