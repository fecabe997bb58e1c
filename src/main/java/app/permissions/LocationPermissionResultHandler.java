/*
 * Handles the Boolean outcome of the fine location request by writing into the shared
 * ResultCallback and the askNextPermission state. A grant stores one granted flag and sets the
 * state to TRUE so the flow moves on. A denial leaves the state alone and stores a PermissionData
 * for the location rationale instead. Its permanentlyDeclined flag depends on whether this
 * permission was marked as requested on an earlier denial.
 */
package app.permissions;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import app.expense.callbacks.MarkerClickListener;

import com.zoho.expense.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import permissions.ResultCallback;

import mileage.tracking.TrackingUtilKt;

import y2.l1_2;

// Result callback for the fine location permission request. On grant, records whether the needed
// location access is held and asks for the next permission; on denial, shows the location
// permission rationale.
public final class LocationPermissionResultHandler implements Function1 {
    public final ResultCallback permissionRequester;
    public final Context context;
    public final l1_2 askNextPermissionState;

    public LocationPermissionResultHandler(Context context, ResultCallback permissionRequester, l1_2 askNextPermissionState) {
        this.permissionRequester = permissionRequester;
        this.context = context;
        this.askNextPermissionState = askNextPermissionState;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean granted = ((Boolean) obj).booleanValue();
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        l1_2 askNextPermission = this.askNextPermissionState;
        Intrinsics.checkNotNullParameter(askNextPermission, "$askNextPermission$delegate");
        ResultCallback permissionRequester = this.permissionRequester;

        if (granted) {
            String permission;
            // On API 29 and above the stored flag is true only when r5.a_2.a returns 0 for the
            // background permission, whatever was just granted; below 29 the fine permission is
            // checked.
            if (Build.VERSION.SDK_INT >= 29) {
                permission = "android.permission.ACCESS_BACKGROUND_LOCATION";
            } else {
                permission = "android.permission.ACCESS_FINE_LOCATION";
            }
            permissionRequester.setLocationGranted(r5.a_2.a(context, permission) == 0);
            askNextPermission.setValue(Boolean.TRUE);
        } else {
            AppCompatActivity activity = TrackingUtilKt.findActivity(context);
            // A context with no activity counts as having no rationale.
            boolean showRationale = activity != null && p5.a_2.f(activity, "android.permission.ACCESS_FINE_LOCATION");
            String title = context.getString(R.string.loc_permission);
            String description = MarkerClickListener.getLocalizedString(title, "getString(...)", context, R.string.loc_permission_desc, "getString(...)");
            String steps;
            if (Build.VERSION.SDK_INT >= 29) {
                steps = context.getString(R.string.location_permission_dialog_steps);
            } else {
                steps = context.getString(R.string.location_permission_dialog_steps_for_below_10);
            }
            Intrinsics.checkNotNullExpressionValue(steps, "getString(...)");
            // True only after a denial where p5.a_2.f is false and the permission was already
            // marked as requested; a first denial that shows a rationale always gives false.
            boolean permanentlyDeclined = !showRationale && permissionRequester.wasPermissionRequested("android.permission.ACCESS_FINE_LOCATION");
            permissionRequester.setPermissionRequest(new PermissionData(title, description, null, R.drawable.ic_accuracy, steps, "android.permission.ACCESS_FINE_LOCATION", permanentlyDeclined, 68));
            // The permission is marked only when a rationale applies, so permanentlyDeclined can
            // become true on a later denial only after such an earlier one.
            if (showRationale) {
                permissionRequester.markPermissionRequested("android.permission.ACCESS_FINE_LOCATION");
            }
        }
        return Unit.INSTANCE;
    }
}
